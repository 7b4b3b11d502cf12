/*
 * Turns a whitespace-separated table of four-integer records (replica, number, days, habitat) into
 * a .tot file with one tab-separated replica, days, habitat line per counted item, repeating each
 * record number times.
 */
package kim.stats;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class StretchData {
	private static String filename = "";
	public static void main(String[] args) {
		if(args.length!=1) {
			System.out.println("Usage: java StretchData <filename>");
			System.exit(0);
		}
		try {
			filename = args[0];
			File f = new File(filename);
			DataInputStream dis = new DataInputStream(new FileInputStream(f));
			String data = "";
			String nextLine = "";
			// Each line gets its newline back; without it the last token of one line would run
			// into the first token of the next.
			while ((nextLine=dis.readLine())!=null) {
				data = data + nextLine + "\n";
			}
			dis.close();
			PrintStream ps = new PrintStream(new FileOutputStream(new StringTokenizer(filename, ".",false).nextToken() + ".tot"));
			StringTokenizer st = new StringTokenizer(data);
			while(st.hasMoreTokens()) {
				// Records are read four tokens at a time, so a token total not divisible by four
				// makes a nextToken throw NoSuchElementException, reported by the last catch.
				int replica = Integer.parseInt(st.nextToken());
				int number = Integer.parseInt(st.nextToken());
				int days = Integer.parseInt(st.nextToken());
				int habitat = Integer.parseInt(st.nextToken());
				for(int i=0; number>i; i++) ps.println(replica + "\t" + days + "\t" + habitat);

			}
			ps.close();
			System.out.println("File successfully converted and saved!");
		} catch(FileNotFoundException e0) {
			System.out.println("File not found on: " + filename);
		} catch(IOException e1) {
			System.out.println("IOexception");
		} catch(NoSuchElementException e2) {
			System.out.println("HELP" + e2.getMessage());
		}
	}


}
