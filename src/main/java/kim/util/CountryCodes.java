/*
 * Loads code and country pairs from the text file kim/util/internetCountryCodes.txt into the
 * static allCountries table, keyed by country with the code as value.
 */
package kim.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.StringTokenizer;

import kim.io.file.ReadDataFile;

public class CountryCodes implements Serializable {
	 static final long serialVersionUID = -6598336445710859950L;
	/**
	 * Shared by every instance: each construction reloads into the same table, so repeated country
	 * names overwrite earlier codes.
	 */
	public static Hashtable allCountries = new Hashtable();

	public CountryCodes() {
		String data = "";
		try {
			data = ReadDataFile.getData("kim" +File.separator +"util" +File.separator +"internetCountryCodes.txt" );
		}
		catch ( FileNotFoundException fnfe ) {
			System.out.println( fnfe );
		}

	      catch ( IOException ioe ) {
        	      System.out.println( ioe );
        	}
		// If reading failed, data is still empty and nothing is added.
		StringTokenizer st = new StringTokenizer(data,"\t\n\r");
		String code="";
		String country="";
		while ( st.hasMoreTokens()) {
			code = st.nextToken();
			country = st.nextToken();
			allCountries.put(country, code );
		}
	}
}
