/*
 * Shows each AWT dialog modally on a separate thread with Gui.show and presses its buttons with
 * dispatched action events. It then checks the answer the dialog recorded, and that the showing
 * thread ended, which means the dialog closed.
 */
package kim.awt.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Event;
import java.awt.Frame;

import kim.Gui;

import org.junit.jupiter.api.Test;

class DialogsTest {

	@Test
	void confirmDialogTellsYesFromNo() throws Exception {
		ConfirmDialog d = new ConfirmDialog(new Frame(), "Delete", "Delete it?");
		Thread shown = Gui.show(d);
		Gui.press(Gui.button(d, "Yes"));
		shown.join(5000);
		assertFalse(shown.isAlive());
		assertTrue(d.getAction());
		// Pressing No after the dialog has closed still changes the answer to false.
		Gui.press(Gui.button(d, "No"));
		assertFalse(d.getAction());
	}

	@Test
	void warningDialogClosesOnOk() throws Exception {
		WarningDialog d = new WarningDialog(new Frame(), "Warning", "Disk full");
		Thread shown = Gui.show(d);
		Gui.press(Gui.button(d, "OK"));
		shown.join(5000);
		assertFalse(shown.isAlive());
		// OK disposes of the dialog, not only hides it.
		assertFalse(d.isDisplayable());
	}

	@Test
	void inlogDialogKeepsNameAndPassword() throws Exception {
		InlogDialog d = new InlogDialog(new Frame(), "Login", "Please login!");
		Thread shown = Gui.show(d);
		// The fields are set directly through package access, as typed text would be.
		d.userName.setText("alice");
		d.password.setText("secret");
		Gui.press(d.submit);
		shown.join(5000);
		assertFalse(shown.isAlive());
		assertEquals("alice", d.getUserName());
		assertEquals("secret", d.getPassword());

		// Enter stores them too, once both are filled.
		InlogDialog enter = new InlogDialog(new Frame(), "Login", "Please login!");
		enter.userName.setText("bob");
		enter.password.setText("pw");
		// Key 10 is the line feed that Enter sends. The dialog is never shown, so only keyDown's
		// own handling is checked.
		enter.keyDown(new Event(enter, Event.KEY_PRESS, null), 10);
		assertEquals("bob", enter.getUserName());
		assertEquals("pw", enter.getPassword());
	}
}
