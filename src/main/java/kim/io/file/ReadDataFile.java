package kim.io.file;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class ReadDataFile {
private ReadDataFile() {}

  public static String getData(File file) throws FileNotFoundException, IOException {
    StringBuilder data=new StringBuilder();

    // Reading File
    BufferedReader dis=new BufferedReader(new FileReader(file));
    String nextLine="";
    // Every line, the last included, gets a trailing "\n", so an empty file yields "" and a
    // one-line file ends with a newline. The file is closed also when a read fails.
    try {
      while ((nextLine=dis.readLine()) != null) {
        data.append(nextLine).append("\n");
      }
    } finally {
      dis.close();
    }

    return data.toString();
  }

  public static String getData(String fileName) throws FileNotFoundException, IOException {
    return getData(new File(fileName));
  }
}
