/*
 * Fills a LinkDialog through its setters, presses its buttons and checks the HTML anchor built
 * from the Link it holds, including language suffixes. The second test edits an existing Link
 * through a modal show on another thread.
 */
package kim.html;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;

import kim.Gui;

import org.junit.jupiter.api.Test;

class LinkDialogTest {

	@Test
	void addLinkGivesAnAnchorWithItsTargetAndLanguages() {
		LinkDialog d = new LinkDialog(new Frame(), "Link");
		d.setURL("http://example.org/");
		d.setName("Example");
		d.setTarget("_blank");
		d.setLanguage("German");
		Gui.press(d.addLink);
		assertTrue(d.getAction());
		assertEquals("<A HREF=\"http://example.org/\" TARGET=\"_blank\">Example</A>", d.getHTML());
		// getHTML(true, code) shows a language through the system property named language, a dot
		// and the code, so German appears as the value set here.
		System.setProperty("German.nl", "Duits");
		assertEquals("<A HREF=\"http://example.org/\" TARGET=\"_blank\">Example</A> (in: Duits)",
				d.getLink().getHTML(true, "nl"));
		d.setLanguage2("Dutch");
		Gui.press(d.addLink);
		// Two languages are joined by "; ". getHTML(true) without a code shows them as set.
		assertEquals("<A HREF=\"http://example.org/\" TARGET=\"_blank\">Example</A> (in: German; Dutch)", d.getHTML(true));

		Gui.press(d.cancel);
		assertFalse(d.getAction());
		// A Link made with two arguments writes an empty TARGET.
		assertEquals("<A HREF=\"x\" TARGET=\"\">x</A>", new Link("x", "x").toString());
	}

	@Test
	void showEditsALink() throws Exception {
		LinkDialog d = new LinkDialog(new Frame(), "Link");
		Link old = new Link("Old", "http://old/", "", "English", "French");
		// show(Link) is modal and blocks, so it runs on its own thread. It loads the link into the
		// fields, and Update stores the edit while keeping the unchanged URL.
		Thread shown = new Thread(() -> d.show(old));
		shown.start();
		Gui.waitUntil(d::isShowing);
		assertEquals("English", d.getLanguage());
		assertEquals("French", d.getLanguage2());
		d.setName("New");
		Gui.press(Gui.button(d, "Update"));
		shown.join(5000);
		assertEquals("New", d.getLink().getName());
		assertEquals("http://old/", d.getLink().getURL());
		assertFalse(shown.isAlive());
	}
}
