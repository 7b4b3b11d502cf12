package kim.stats;

import kim.math.sort.HeapSortAlgorithm;

public class Median {
	// Bepaalt de mediaan van een object van het raeel type double en
	// geeft die terug
	public static double get(double[] value) {
		try {
			value = HeapSortAlgorithm.sort(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		int n = value.length;
		// Odd length returns the middle element (n=5 gives index 2); even length averages the two
		// middle ones.
		if (n%2 == 1) return value[n/2]; 
		else return 0.5*(value[n/2 - 1] + value[n/2]);
	}
	// Bepaalt de mediaan van een object van het integer type en
	// geeft die terug
	public static int get(int[] value) {
		try {
			value = HeapSortAlgorithm.sort(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		int n = value.length;
		// Integer division truncates the average, so middle values 3 and 4 give 3.
		if (n%2 == 1) return value[n/2]; 
		else return (value[n/2 - 1] + value[n/2])/2;
	}
}
