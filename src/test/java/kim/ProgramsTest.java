/*
 * Runs each program with a main in a separate JVM through Gui.run, with JUnit's temporary
 * directory as its working directory, after writing its input files there. Relative file names in
 * the arguments and inside the programs therefore resolve in that directory, and each check reads
 * back the files the program wrote or the text it printed.
 */
package kim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * The programs with a main, started as the README says.
 */
class ProgramsTest {
	/**
	 * JUnit gives each test method a new empty directory here.
	 */
	@TempDir
	File dir;

	@Test
	void transposeWritesTreeConFile() throws Exception {
		File in = new File(dir, "bands.txt");
		// The first line holds the column names, then tab-separated rows, with an empty line
		// between the rows.
		Files.writeString(in.toPath(), "a\tb\tc\n1\t0\t5\n\n0\t0\t2\n");
		Gui.run(dir, "kim.math.Transpose", in.getPath());
		// The output starts with the row count 2, where the empty line is not counted. Each column
		// name follows on its own line, then its values joined together; column c holds 5 and 2
		// and is written as 11.
		assertEquals("2\na\n10\nb\n00\nc\n11\n", Files.readString(new File(dir, "bands.tc").toPath()));
	}

	@ParameterizedTest
	@ValueSource(strings = {"kim.stats.StretchData", "kim.stats.RotateData"})
	void dataLinesAreRepeatedNumberTimes(String program) throws Exception {
		// The second value on each line is its repeat count. The first line is written twice
		// without it, the line with count 0 is dropped, and the two-value last line is the
		// incomplete group.
		Files.writeString(new File(dir, "run.txt").toPath(), "1 2 10 3\n4 0 5 6\n7 1 8 9\n5 1\n");
		String out = Gui.run(dir, program, "run.txt");
		assertEquals("1\t10\t3\n1\t10\t3\n7\t8\t9\n", Files.readString(new File(dir, "run.tot").toPath()));
		// The incomplete last group is reported.
		assertTrue(out.contains("HELP"), out);
		// With no file argument the program prints its usage text first.
		assertTrue(Gui.run(dir, program).startsWith("Usage"));
	}

	@Test
	void jpgTestRoundTripsThroughJai() throws Exception {
		// Where backslash is not a path separator, this whole Windows-style path is one file name
		// inside dir. The program, started with dir as its working directory, finds it under that
		// same relative name.
		String from = "D:\\sample\\copytest\\from\\";
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(dir, from + "ind1037.jpg"));
		String out = Gui.run(dir, "kim.image.JPGTest");
		assertFalse(out.contains("Exception"), out);
		// Each of the three files the program writes must read back with the source's width of 40.
		for (String name : new String[] {"create.jpg", "fileStore.jpg", "streams.jpg"}) {
			assertEquals(40, ImageIO.read(new File(dir, from + name)).getWidth(), name);
		}
	}

	@Test
	void imageFileMainRoundTripsTiff() throws Exception {
		ImageIO.write(new BufferedImage(20, 10, BufferedImage.TYPE_BYTE_GRAY), "tiff", new File(dir, "C:\\sample\\java\\original.tif"));
		String out = Gui.run(dir, "kim.image.ImageFile");
		assertTrue(out.contains("Loaded saved file"), out);
		// The copy the program saves must keep the source height of 10.
		assertEquals(10, ImageIO.read(new File(dir, "C:\\sample\\java\\create.tif")).getHeight());
	}
}
