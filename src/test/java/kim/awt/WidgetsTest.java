/*
 * Exercises AWT widgets without ever showing a window. Key and mouse handlers are called directly,
 * repaint is overridden to record that it was called, painting goes into an offscreen
 * BufferedImage, and sizes are checked after a FlowLayout pass on a Panel that is never made
 * visible.
 */
package kim.awt;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import kim.awt.canvas.TextCanvas;
import kim.awt.choice.FixedSizeChoice;
import kim.awt.choice.PreLoadChoice;
import kim.awt.label.DoubleLabel;
import kim.awt.list.FixedSizeList;
import kim.awt.list.PreLoadList;
import kim.awt.list.SortedList;
import kim.awt.panel.FixedSizePanel;

import org.junit.jupiter.api.Test;

class WidgetsTest {

	/**
	 * Builds a key press for a character, with its extended key code, so that a widget's key
	 * listener can be called directly.
	 */
	private static KeyEvent typed(java.awt.Component c, char key) {
		return new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.getExtendedKeyCodeForChar(key), key);
	}

	@Test
	void preLoadedItemsAndTypedLetterJump() {
		PreLoadChoice choice = new PreLoadChoice("languages");
		// Index 0 holds a prompt item, ahead of the items loaded for the name passed to the
		// constructor.
		assertEquals("--make a choice--", choice.getItem(0));
		// Typing g selects the item German.
		choice.getKeyListeners()[0].keyPressed(typed(choice, 'g'));
		assertEquals("German", choice.getSelectedItem());

		PreLoadList list = new PreLoadList("languages", 5, true);
		assertEquals("Dutch", list.getItem(3));
		list.select(0);
		list.select(3);
		list.getKeyListeners()[0].keyPressed(typed(list, 'e'));
		assertEquals(2, list.getSelectedIndexes().length);
		// deselectAll clears every selection of the multiple-mode list, including the two made
		// above.
		list.deselectAll();
		assertEquals(0, list.getSelectedIndexes().length);
	}

	@Test
	void sortedListKeepsItemsInOrder() {
		// The third argument turns on case-sensitive order, in which capitals sort before lower
		// case, as char codes do.
		SortedList sensitive = new SortedList(5, true, true);
		SortedList insensitive = new SortedList(5, true, false);
		for (String item : new String[] {"b", "B", "a", "c", "A"}) {
			sensitive.add(item);
			insensitive.add(item);
		}
		assertArrayEquals(new String[] {"A", "B", "a", "b", "c"}, sensitive.getItems());
		// Equal items keep the order in which they were added.
		assertArrayEquals(new String[] {"a", "A", "b", "B", "c"}, insensitive.getItems());
		sensitive.select(1);
		sensitive.select(4);
		sensitive.deselectAll();
		assertEquals(0, sensitive.getSelectedIndexes().length);
	}

	@Test
	void doubleLabelTogglesAndPostsAction() {
		// One-element arrays let the anonymous classes below record calls, since they can only use
		// effectively final locals.
		Object[] posted = new Object[1];
		// The parent overrides the old action(Event, Object) hook, which receives the event that
		// the label posts up the component chain.
		Panel parent = new Panel() {
			public boolean action(Event e, Object arg) {
				posted[0] = arg;
				return true;
			}
		};
		boolean[] repainted = new boolean[1];
		DoubleLabel label = new DoubleLabel("More", Color.blue, Color.red, Color.green) {
			public void repaint() {
				repainted[0] = true;
			}
		};
		parent.add(label);
		// A mouse press posts the label's text as the action argument and switches the foreground
		// to the fourth constructor colour.
		label.mouseDown(null, 5, 5);
		assertEquals("More", posted[0]);
		assertEquals(Color.green, label.getForeground());
		// After a click, leaving the label keeps the clicked colour.
		label.mouseExit(null, 0, 0);
		assertEquals(Color.green, label.getForeground());
		repainted[0] = false;
		// setText must repaint. The repaint override records the call, so no peer is needed.
		label.setText("Less");
		assertTrue(repainted[0]);
	}

	/** The number of separate bands of rows that hold ink. */
	private static int inkBands(TextCanvas canvas, int height) {
		// A new TYPE_INT_RGB image is all zero, which getRGB reports as opaque black.
		BufferedImage image = new BufferedImage(200, height, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = image.getGraphics();
		g.setFont(canvas.getFont());
		canvas.paint(g);
		int bands = 0;
		boolean before = false;
		for (int y = 0; y < height; y++) {
			boolean ink = false;
			// A pixel counts as ink when it is anything other than opaque black.
			for (int x = 0; x < 200; x++) ink |= image.getRGB(x, y) != 0xFF000000;
			// A band starts on each row with ink whose previous row had none. For example, two
			// lines of text with a gap between them give 2.
			if (ink && !before) bands++;
			before = ink;
		}
		return bands;
	}

	@Test
	void textCanvasSizesAndStepsByFontHeight() {
		boolean[] repainted = new boolean[1];
		TextCanvas canvas = new TextCanvas("HHH\nHHH", 200, 100) {
			public void repaint() {
				repainted[0] = true;
			}
		};
		canvas.setFont(new Font("Dialog", Font.PLAIN, 30));
		// At 30 points the two HHH lines are painted one font height apart, so they form two
		// separate bands.
		assertEquals(2, inkBands(canvas, 100));
		canvas.setString("one");
		assertTrue(repainted[0]);
		// One made with a size alone paints nothing until it is given its text.
		TextCanvas empty = new TextCanvas(200, 100);
		empty.setFont(canvas.getFont());
		assertEquals(0, inkBands(empty, 100));

		Panel p = new Panel(new FlowLayout());
		p.add(canvas);
		p.setSize(300, 200);
		p.doLayout();
		// FlowLayout gives a component its preferred size, which for the canvas is the 200 by 100
		// passed to the constructor.
		assertEquals(new Dimension(200, 100), canvas.getSize());
	}

	@Test
	void fixedSizeWidgetsKeepTheirSize() {
		Panel p = new Panel(new FlowLayout());
		FixedSizeList list = new FixedSizeList(50, 60);
		FixedSizeChoice choice = new FixedSizeChoice(70, 20);
		FixedSizePanel panel = new FixedSizePanel(30, 40);
		// An item this long would widen an ordinary list, but the fixed list must keep 50 by 60.
		list.add("one item that is far longer than fifty pixels");
		p.add(list);
		p.add(choice);
		p.add(panel);
		p.setSize(400, 200);
		p.doLayout();
		assertEquals(new Dimension(50, 60), list.getSize());
		assertEquals(new Dimension(70, 20), choice.getSize());
		assertEquals(new Dimension(30, 40), panel.getSize());
	}
}
