/*
 * Drives Swing composite widgets as a user would. A button click opens a modal file chooser, which
 * is found through Gui.window and Gui.all and then worked on the event thread with invokeAndWait.
 * Results are read after waiting for the button or panel to take the choice, because that happens
 * on the event thread once the modal dialog returns. A slider panel is also checked for keeping
 * its slider and text field in step.
 */
package kim.awt.composite;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import kim.Gui;
import kim.awt.button.JFileChooserButton;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SwingWidgetsTest {
	@TempDir
	File dir;

	/** Clicks the button and returns the chooser that it opens. */
	private static JFileChooser open(JButton button) throws Exception {
		// doClick opens a modal dialog and blocks until it closes, so it is queued on the event
		// thread with invokeLater. Gui.window then polls until the dialog is showing.
		SwingUtilities.invokeLater(button::doClick);
		return Gui.all(Gui.window(JDialog.class).getContentPane(), JFileChooser.class).get(0);
	}

	@Test
	void chooserButtonsKeepTheirOwnModeAndIgnoreCancel() throws Exception {
		File a = new File(dir, "a.txt"), b = new File(dir, "b.txt");
		a.createNewFile();
		b.createNewFile();
		// The last argument turns on multiple selection; the button below returns both files.
		JFileChooserButton multiple = new JFileChooserButton("files", dir, null, JFileChooser.FILES_ONLY, true);
		JFileChooserButton single = new JFileChooserButton("file", dir, null, JFileChooser.FILES_ONLY, false);
		List<String> fired = new ArrayList<>();
		// The listener records each firing of the file property, so it can be shown that Cancel
		// fires none.
		single.addPropertyChangeListener("file", e -> fired.add(e.getPropertyName()));

		JFileChooser chooser = open(multiple);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFiles(new File[] {a, b});
			chooser.approveSelection();
		});
		Gui.waitUntil(() -> multiple.getSelectedFiles() != null);
		assertArrayEquals(new File[] {a, b}, multiple.getSelectedFiles());

		JFileChooser cancelled = open(single);
		SwingUtilities.invokeAndWait(() -> {
			cancelled.setSelectedFile(a);
			cancelled.cancelSelection();
		});
		Gui.waitUntil(() -> !cancelled.isShowing());
		// An empty invokeAndWait lets every event queued before it run, so anything the button
		// does after the dialog closes is done before the asserts.
		SwingUtilities.invokeAndWait(() -> {});
		assertNull(single.getSelectedFile());
		assertEquals(List.of(), fired);
	}

	@Test
	void fileLocationPanelTakesTheChosenFile() throws Exception {
		File a = new File(dir, "a.txt");
		a.createNewFile();
		JFileLocationPanel panel = new JFileLocationPanel("location", dir, null, JFileChooser.FILES_ONLY);
		List<String> fired = new ArrayList<>();
		panel.addPropertyChangeListener("location", e -> fired.add(e.getPropertyName()));
		// Turning the panel off and on must not fire the location property.
		panel.setEnabled(false);
		assertFalse(panel.isEnabled());
		assertEquals(List.of(), fired);
		panel.setEnabled(true);

		JFileChooser chooser = open(Gui.all(panel, JFileChooserButton.class).get(0));
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(a);
			chooser.approveSelection();
		});
		// One firing means the chosen file has reached the panel's text.
		Gui.waitUntil(() -> fired.size() == 1);
		assertEquals(a.toString(), panel.getText(true));

		panel.setText(new File(dir, "gone.txt"));
		String[] text = new String[1];
		// getText(true) on a missing file shows a modal message and blocks, so it runs on its own
		// thread. The test reads the message and clicks the message's first button.
		Thread asked = new Thread(() -> text[0] = panel.getText(true));
		asked.start();
		JOptionPane message = Gui.all(Gui.window(JDialog.class).getContentPane(), JOptionPane.class).get(0);
		assertEquals(new File(dir, "gone.txt") + " is an invalid filename!", message.getMessage());
		SwingUtilities.invokeAndWait(() -> Gui.all(message, JButton.class).get(0).doClick());
		asked.join(5000);
		// Once the message is dismissed, getText(true) returns null for the missing file.
		assertNull(text[0]);

		// A file with no extension does not match an extension filter.
		File readme = new File(dir, "README");
		readme.createNewFile();
		panel.setText(readme.getPath(), "*.txt");
		// With false no message is shown, and a file that does not match the filter gives an empty
		// string.
		assertEquals("", panel.getText(false));
	}

	@Test
	void sliderAndFieldKeepInStep() throws Exception {
		JSliderPanel panel = new JSliderPanel(0, 100, 78, 10, 5, JSliderPanel.INTEGER);
		JSlider slider = Gui.all(panel, JSlider.class).get(0);
		JFormattedTextField field = Gui.all(panel, JFormattedTextField.class).get(0);
		field.setText("30");
		// postActionEvent commits the text as Enter would, which moves the slider.
		field.postActionEvent();
		assertEquals(30, slider.getValue());
		slider.setValue(55);
		// Moving the slider updates the field's value.
		assertEquals(55, ((Number) field.getValue()).intValue());
		// Text outside the slider's range is not taken.
		field.setText("300");
		field.postActionEvent();
		assertEquals(55, slider.getValue());
	}
}
