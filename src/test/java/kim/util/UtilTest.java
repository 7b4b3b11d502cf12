/*
 * Tests the kim.util helpers: the CountryCodes map, the About and JAbout dialogs, TabSet and Tabs.
 * The dialog tests check that the TextCanvas keeps its given size and that OK disposes the dialog.
 * Tabs is tested without a window: clicks go straight to mouseDown, repaint is overridden to
 * record calls, and paint draws into a BufferedImage whose pixels are checked.
 */
package kim.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JFrame;

import kim.Gui;
import kim.awt.canvas.TextCanvas;

import org.junit.jupiter.api.Test;

class UtilTest {

	@Test
	void countryCodesMapCountryToCode() {
		// The map is read through the static field only after the constructor has run.
		new CountryCodes();
		assertEquals("nl", CountryCodes.allCountries.get("Netherlands"));
		assertEquals("uk", CountryCodes.allCountries.get("United Kingdom"));
		assertTrue(CountryCodes.allCountries.size() > 200);
	}

	@Test
	void aboutDialogsShowTheTextAndCloseOnOk() throws Exception {
		TextCanvas text = new TextCanvas("kim\nversion 1", 200, 60);
		About about = new About(new Frame(), "About", true, text);
		// Gui.show shows the modal dialog on another thread, since showing it blocks; that thread
		// is joined after OK.
		Thread shown = Gui.show(about);
		assertEquals(200, text.getWidth());
		assertEquals(60, text.getHeight());
		Gui.press(Gui.button(about, "OK"));
		shown.join(5000);
		assertFalse(about.isDisplayable());

		TextCanvas jtext = new TextCanvas("kim", 200, 60);
		JAbout jabout = new JAbout(new JFrame(), "About", false, jtext);
		jabout.setVisible(true);
		Gui.waitUntil(jabout::isShowing);
		assertEquals(200, jtext.getWidth());
		Gui.all(jabout.getContentPane(), JButton.class).get(0).doClick();
		assertFalse(jabout.isDisplayable());
	}

	@Test
	void tabSetTurnsItsLetterBlackOnFirstPress() {
		TabSet tab = new TabSet("Data", Color.red, Color.white, 25, 200);
		// The first press returns false and turns the letter black; a second press returns true.
		assertFalse(tab.mouseDown(null, 100, 10));
		assertEquals(Color.black, tab.letterColor);
		assertTrue(tab.mouseDown(null, 100, 10));
	}

	@Test
	void tabsSelectByClickAndDrawNoDiagonal() {
		boolean[] repainted = new boolean[1];
		// repaint is overridden so that the test can see setActiveTab ask for a repaint without a
		// window on screen.
		Tabs tabs = new Tabs(6, 1, 600, 23, new String[] {"A", "B", "C", "D", "E", "F"}, Color.yellow) {
			public void repaint() {
				repainted[0] = true;
			}
		};
		// Tabs start 98 pixels apart; a click in the middle of the third selects it.
		assertTrue(tabs.mouseDown(null, 2 * 98 + 54, 12));
		assertEquals(3, tabs.getActiveTab());
		// A click at x 599, y 1, at the top right edge, returns false.
		assertFalse(tabs.mouseDown(null, 599, 1));
		// Cleared so that only the repaint caused by setActiveTab counts.
		repainted[0] = false;
		tabs.setActiveTab(1);
		assertTrue(repainted[0]);

		// The white highlight covers the left slant and top edge only: none of it crosses the
		// lower left part of the active first tab, clear of its label.
		tabs.setFont(new Font("Dialog", Font.PLAIN, 12));
		// The image is one pixel wider and taller than the 600 by 23 tabs, so that drawing on
		// their right and bottom edges still lands inside it.
		BufferedImage image = new BufferedImage(601, 24, BufferedImage.TYPE_INT_RGB);
		tabs.paint(image.getGraphics());
		// Every pixel for x 13 to 39 and y 12 to 21 must keep the yellow fill of the tab.
		for (int y = 12; y < 22; y++) {
			for (int x = 13; x < 40; x++) {
				assertEquals(Color.yellow.getRGB(), image.getRGB(x, y), x + "," + y);
			}
		}
	}
}
