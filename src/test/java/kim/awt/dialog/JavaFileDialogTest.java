/*
 * Checks the AWT file dialog in two ways. First, it runs in a child JVM through this class's main,
 * which drives the dialog of kim.awt.dialog.Test from a second thread and prints what it sees.
 * Second, it works directly in the test JVM, dispatching item and action events to the list, text
 * field and buttons, then reading getFile and getDirectory.
 */
package kim.awt.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Choice;
import java.awt.Frame;
import java.awt.List;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import kim.Gui;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JavaFileDialogTest {

	/** Starts kim.awt.dialog.Test and, as its user, opens A.java from the dialog it shows. */
	public static void main(String[] args) throws Exception {
		// Test.main shows the dialog and blocks, so this thread waits for the dialog to appear,
		// prints its type choice and listing, selects A.java and presses Open.
		new Thread(() -> {
			try {
				JavaFileDialog d = Gui.window(JavaFileDialog.class);
				List list = Gui.all(d, List.class).get(0);
				System.out.println("Type: " + Gui.all(d, Choice.class).get(0).getSelectedItem());
				System.out.println("Listed: " + Arrays.asList(list.getItems()));
				list.select(Arrays.asList(list.getItems()).indexOf("A.java"));
				Gui.press(Gui.button(d, "Open"));
			} catch (InterruptedException e) {
			}
		}).start();
		kim.awt.dialog.Test.main(args);
	}

	@TempDir
	File dir;

	@Test
	void testProgramPrintsTheChosenFile() throws Exception {
		// B.txt must be left out of the listing by the default Java file type.
		new File(dir, "A.java").createNewFile();
		new File(dir, "B.txt").createNewFile();
		// Drives are probed by their root names, which on Linux are plain names in the working directory.
		new File(dir, "Z:\\").createNewFile();
		String out = Gui.run(dir, "kim.awt.dialog.JavaFileDialogTest");
		// The printed listing ends with the drive entries, the last being the Z:\ entry made
		// above.
		assertTrue(out.contains("(A:\\), Z:\\]"), out);
		assertTrue(out.contains("Type: Java Source File (*.java)"), out);
		assertFalse(out.contains("B.txt,"), out);
		// The chosen directory is printed as the relative "." followed by the chosen file name.
		assertTrue(out.contains("Selected directory: .\nSelected file: A.java"), out);
	}

	private static void select(List list, String item) {
		// select alone fires no ItemEvent, so one is dispatched as a user's click would send it.
		list.select(Arrays.asList(list.getItems()).indexOf(item));
		list.dispatchEvent(new ItemEvent(list, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
	}

	private static void doubleClick(List list, String item) {
		// An action event on an AWT List is what a double click on an item sends.
		list.dispatchEvent(new ActionEvent(list, ActionEvent.ACTION_PERFORMED, item));
	}

	@Test
	void browsesFiltersAndPicks() throws Exception {
		// The dialog starts in the working directory, so the folder to browse lies there.
		Path folder = Files.createTempDirectory(Path.of("."), "browse");
		try {
			Files.createDirectory(folder.resolve("inner"));
			Files.createFile(folder.resolve("a.txt"));
			Files.createFile(folder.resolve("b.java"));
			JavaFileDialog d = new JavaFileDialog(new Frame(), "Open", true);
			List list = Gui.all(d, List.class).get(0);
			TextField fileName = Gui.all(d, TextField.class).get(0);
			select(list, folder.getFileName().toString());
			// Open with a directory selected enters that directory and lists its contents.
			Gui.press(Gui.button(d, "Open"));
			assertTrue(Arrays.asList(list.getItems()).containsAll(java.util.List.of("inner", "a.txt", "b.java")));

			select(list, "inner");
			// Selecting a directory leaves the name field empty, while selecting a file fills it
			// in.
			assertEquals("", fileName.getText());
			select(list, "a.txt");
			assertEquals("a.txt", fileName.getText());

			fileName.setText("*.java");
			// Enter on a wildcard pattern in the name field filters the listing.
			fileName.dispatchEvent(new ActionEvent(fileName, ActionEvent.ACTION_PERFORMED, "*.java"));
			assertFalse(Arrays.asList(list.getItems()).contains("a.txt"));
			assertTrue(Arrays.asList(list.getItems()).contains("b.java"));

			doubleClick(list, "inner");
			doubleClick(list, "..");
			doubleClick(list, "b.java");
			assertEquals(new File("b.java"), d.getFile());
			// The returned directory keeps inner/.. as it was walked, without normalising it.
			assertEquals(folder.resolve("inner").resolve("..").toFile(), d.getDirectory());
		} finally {
			// The contents go first and the empty name, which resolves to the folder itself, goes
			// last, because a directory must be empty before it can be deleted.
			for (String name : new String[] {"inner", "a.txt", "b.java", ""}) Files.delete(folder.resolve(name));
		}
	}

	@Test
	void saveTakesTheTypedNameAndCancelGivesNull() {
		JavaFileDialog save = new JavaFileDialog(new Frame(), "Save", JavaFileDialog.SAVE, false);
		Gui.all(save, TextField.class).get(0).setText("out.txt");
		Gui.press(Gui.button(save, "Save"));
		assertEquals(new File("out.txt"), save.getFile());
		// Nothing was browsed, so the directory is still the starting ".".
		assertEquals(new File("."), save.getDirectory());

		JavaFileDialog load = new JavaFileDialog(new Frame());
		Gui.press(Gui.button(load, "Cancel"));
		assertNull(load.getFile());
		// Cancel leaves the file null and disposes of the dialog.
		assertFalse(load.isDisplayable());
	}
}
