/*
 * Checks four small utilities: heap sort of int and double arrays, median of int and double
 * arrays, a circle that keeps its centre when its diameter changes, and reading a whole text file
 * into one string.
 */
package kim;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import kim.geom.Circle;
import kim.io.file.ReadDataFile;
import kim.math.sort.HeapSortAlgorithm;
import kim.stats.Median;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataTest {

	@Test
	void heapSortSortsAscendingWithTies() throws Exception {
		// Three equal 3s and a negative value check that ties are all kept and that negatives sort
		// first.
		assertArrayEquals(new int[] {-2, 1, 3, 3, 3, 7, 9}, HeapSortAlgorithm.sort(new int[] {3, 9, 3, -2, 7, 3, 1}));
		assertArrayEquals(new double[] {0.5, 0.5, 1, 2}, HeapSortAlgorithm.sort(new double[] {2, 0.5, 1, 0.5}));
		// An empty array comes back empty rather than throwing.
		assertArrayEquals(new int[] {}, HeapSortAlgorithm.sort(new int[] {}));
	}

	@Test
	void medianOfOddAndEvenCounts() {
		// Sorted, the values are 1, 3, 5, so the middle one, 3, is the median.
		assertEquals(3, Median.get(new int[] {5, 1, 3}));
		// The int median of 3 and 4 is truncated.
		assertEquals(3, Median.get(new int[] {4, 1, 3, 9}));
		// Sorted, the values are 1, 3, 4, 9, so the double median is the mean of 3 and 4.
		assertEquals(3.5, Median.get(new double[] {4, 1, 3, 9}));
	}

	@Test
	void circleKeepsCentreAndDiameter() {
		Circle c = new Circle(10, 10, 4);
		// The constructor's third value is the diameter: centre 10 minus radius 2 gives the left
		// edge 8.
		assertEquals(8, c.getX());
		c.setDiameter(6);
		assertEquals(10, c.getCenterX());
		assertEquals(6, c.getWidth());
		// Moving the centre leaves the diameter of 6 as it was.
		c.setCenter(0, 1);
		assertEquals(1, c.getCenterY());
		assertEquals(6, c.getHeight());
	}

	@Test
	void readDataFileEndsEveryLine(@TempDir File dir) throws Exception {
		File file = new File(dir, "a.txt");
		// The first line ends in CR LF and the last line has no ending; both come back ending in a
		// plain newline.
		Files.writeString(file.toPath(), "one\r\ntwo");
		assertEquals("one\ntwo\n", ReadDataFile.getData(file.getPath()));
		// The File overload throws FileNotFoundException for a missing file.
		assertThrows(FileNotFoundException.class, () -> ReadDataFile.getData(new File(dir, "none")));
	}
}
