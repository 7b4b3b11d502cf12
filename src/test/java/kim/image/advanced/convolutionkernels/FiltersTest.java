/*
 * Checks grayscale morphology and spatial filters on a fixed 4 by 6 grid and on the same values
 * held in a TYPE_BYTE_GRAY image. image and values convert between the two forms through band 0 of
 * the raster.
 */
package kim.image.advanced.convolutionkernels;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.image.BufferedImage;
import java.util.Random;

import org.junit.jupiter.api.Test;

class FiltersTest {

	private static final int[][] DATA = {
		{9, 1, 5, 3, 7, 2},
		{4, 8, 6, 0, 2, 5},
		{3, 7, 1, 9, 4, 6},
		{5, 2, 8, 4, 6, 1}};

	private static BufferedImage image(int[][] values) {
		BufferedImage image = new BufferedImage(values[0].length, values.length, BufferedImage.TYPE_BYTE_GRAY);
		for (int y = 0; y < values.length; y++)
			for (int x = 0; x < values[0].length; x++) image.getRaster().setSample(x, y, 0, values[y][x]);
		return image;
	}

	private static int[][] values(BufferedImage image) {
		int[][] values = new int[image.getHeight()][image.getWidth()];
		for (int y = 0; y < values.length; y++)
			for (int x = 0; x < values[0].length; x++) values[y][x] = image.getRaster().getSample(x, y, 0);
		return values;
	}

	@Test
	void erosionAndDilationTakeWindowMinimumAndMaximum() throws Exception {
		int[][] eroded = GrayscaleMorphology.erosion(DATA, 3);
		int[][] dilated = GrayscaleMorphology.dilation(DATA, 3);
		// The result keeps the input's four rows.
		assertEquals(4, eroded.length);
		// At (1, 1) the 3 by 3 window covers rows 0 to 2 and columns 0 to 2, whose minimum is 1.
		// Edge columns, where the window does not fit, are 0 in the array result.
		assertArrayEquals(new int[] {0, 1, 0, 0, 0, 0}, eroded[1]);
		assertArrayEquals(new int[] {0, 8, 9, 9, 9, 0}, dilated[2]);
		// In the image result the edge pixels keep their source values instead, 4 and 5 in row 1.
		assertArrayEquals(new int[] {4, 1, 0, 0, 0, 5}, values(GrayscaleMorphology.erosion(image(DATA), 3))[1]);
		assertArrayEquals(new int[] {3, 8, 9, 9, 9, 6}, values(GrayscaleMorphology.dilation(image(DATA), 3))[2]);
	}

	@Test
	void evenKernelsAndRanksOutOfRangeAreRefused() {
		// An even size is refused, and so is size 0. A rank of 9 lies outside the 0 to 8 ranks of
		// a 3 by 3 window.
		assertThrows(KernelSizeException.class, () -> GrayscaleMorphology.erosion(DATA, 2));
		assertThrows(KernelSizeException.class, () -> GrayscaleMorphology.dilation(image(DATA), 4));
		assertThrows(KernelSizeException.class, () -> SpatialFilters.medianSmoothing(DATA, 2));
		assertThrows(KernelSizeException.class, () -> SpatialFilters.averageSmoothing(DATA, 0));
		assertThrows(KernelSizeException.class, () -> SpatialFilters.NthOrderSmoothing(DATA, 3, 9));
		assertThrows(KernelSizeException.class, () -> SpatialFilters.NthOrderSmoothing(image(DATA), 3, 9));
	}

	@Test
	void medianOfImageMatchesMedianOfData() throws Exception {
		int[][] random = new int[6][6];
		// A fixed seed makes the random grid the same on every run.
		Random r = new Random(1);
		for (int[] row : random)
			for (int x = 0; x < 6; x++) row[x] = r.nextInt(256);
		int[][] fromImage = values(SpatialFilters.medianSmoothing(image(random), 3));
		int[][] fromData = SpatialFilters.medianSmoothing(random, 3);
		// Only inner cells are compared, since edge cells differ between the array and image
		// forms.
		for (int y = 1; y < 5; y++)
			for (int x = 1; x < 5; x++) assertEquals(fromData[y][x], fromImage[y][x], x + "," + y);
		// N = 8 is the maximum filter.
		assertEquals(8, SpatialFilters.NthOrderSmoothing(DATA, 3, 8)[2][1]);
	}

	@Test
	void averageSmoothingKeepsTheShapeOfTheData() throws Exception {
		double[][] average = SpatialFilters.averageSmoothing(DATA, 3);
		assertEquals(4, average.length);
		assertEquals(6, average[0].length);
		// The 3 by 3 window at (1, 1) sums to 9+1+5+4+8+6+3+7+1 = 44.
		assertEquals(44 / 9.0, average[1][1], 1e-9);
		double[][] doubles = {{1, 2, 3}, {4, 5, 6}, {7, 8, 9}, {1, 1, 1}};
		// The window at (1, 1) holds 1 to 9, which sum to 45, so the mean is 5.
		assertEquals(5.0, SpatialFilters.averageSmoothing(doubles, 3)[1][1], 1e-9);
		// A kernel of size 1 leaves each value unchanged, so (0, 2) stays 3.
		assertEquals(3, SpatialFilters.averageSmoothing(doubles, 1)[0][2], 1e-9);
	}
}
