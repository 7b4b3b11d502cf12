/*
 * Converts a tab-separated table into a TreeCon input file: the first line gives the sample names,
 * and each further non-empty line is one band of integer cells. The constructor does all the work,
 * from reading the file into values to writing the .tc file, and then ends the JVM, so the Frame
 * is never shown. main only picks the file name, either from the single argument or from a file
 * dialog.
 */
package kim.math;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.StringTokenizer;

import kim.io.file.ReadDataFile;

/**
 *
 * Transpose simply changes a matrix so that cells holding 0 stay 0s
 * and all other cells are replaced by 1s. It writes the transposed matrix
 * to a file to be loaded by TreeCon.
 */
public class Transpose extends Frame {
  String data;
  int [][] values; //First is band, second is sample
  String [] samples;

  public Transpose(String fileName) {
    System.out.println("Read data");

    try {
      data=ReadDataFile.getData(fileName);
      System.out.println("Start filling matrix");
      // StringTokenizer skips empty tokens, so blank lines are not counted as bands.
      StringTokenizer lines=new StringTokenizer(data,"\n",false);
      StringTokenizer names=new StringTokenizer(lines.nextToken(),"\t");
      int sampleCounter=0; int sampleCount=names.countTokens();
      samples=new String[sampleCount];
      System.out.println("Number of samples: " + sampleCount);

      // The count is taken after the header line was consumed, so bandCount is the number of data
      // lines.
      int bandCounter=0; int bandCount=lines.countTokens();
      values=new int[bandCount][sampleCount];
      System.out.println("Number of bands: " + bandCount);

      while (names.hasMoreTokens()) {
        samples[sampleCounter]=names.nextToken();
        sampleCounter++;
      }

      bandCounter=0;
      while (lines.hasMoreTokens()) {
        StringTokenizer cells=new StringTokenizer(lines.nextToken(),"\t");
        sampleCounter=0;
        while (cells.hasMoreTokens()) {
          // A cell that is not an integer throws NumberFormatException, which the catches below do
          // not handle.
          values[bandCounter][sampleCounter]=new Integer(cells.nextToken()).intValue();
          sampleCounter++;
        }
        bandCounter++;
      }

      System.out.println("Writing TreeCon file");
      int dot=fileName.lastIndexOf(".");
      // For example "runs/data.txt" becomes "runs/data", and the output goes to "runs/data.tc".
      String baseName=dot>=0 ? fileName.substring(0,dot) : fileName;
      PrintStream uitvoer=new PrintStream(new FileOutputStream(baseName + ".tc"));
      uitvoer.println(bandCount);
      int binary=0;
      for(int x=0;x<sampleCount;x++) {
        uitvoer.println(samples[x]);
        for (int y=0;y<bandCount;y++) {
          // Any nonzero cell, negative included, becomes 1. A header "A\tB" with rows "0\t5" and
          // "3\t0" writes 2, then A with 01 and B with 10.
          if (values[y][x]==0) binary=0; else binary=1;
          uitvoer.print(binary);
        }
        uitvoer.println("");
      }
    uitvoer.close();
    System.exit(0);
    } catch (FileNotFoundException fnfe) {
      System.out.println(fnfe);
      System.exit(1);
    } catch (IOException ioe) {
      System.out.println(ioe);
      System.exit(1);
    }
  }

  public static void main(String[] args) {
    System.out.println("Starting App");
    if (args.length==1) {
      new Transpose(args[0]); // Console
    } else {
      Frame f=new Frame();
      FileDialog fd=new FileDialog(f,"Open file for Transposer!");
      fd.show();
      if (fd.getFile()==null) System.exit(2);
      String fileName = fd.getDirectory()+fd.getFile();
      new Transpose(fileName); // File dialog
    }
  }
}
