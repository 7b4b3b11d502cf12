/*
 * Tests the mail classes against an in-process GreenMail SMTP server, which is registered as a
 * JUnit extension and which the mail.smtp.host and mail.smtp.port system properties point at
 * before each test. The SendMail and HackersMail tests start the mail thread, join it, and then
 * read the messages the server received. closedPort points the port at one where nothing listens,
 * to check how a failed connection ends. The form tests drive the Mail dialog through the Gui
 * helpers and capture System.out to know when the sending thread has finished. The last test
 * checks with a small HTTP server that SendMailForm posts its body.
 */
package kim.net.mail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.TextArea;
import java.awt.TextComponent;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.List;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.sun.net.httpserver.HttpServer;

import jakarta.mail.internet.MimeMessage;
import kim.Gui;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

class MailTest {
	@RegisterExtension
	static GreenMailExtension greenMail = new GreenMailExtension(ServerSetupTest.SMTP);

	/**
	 * System properties are shared by the whole process, so each test sets them again; closedPort
	 * replaces the port afterwards for the tests that need a refused connection.
	 */
	@BeforeEach
	void pointAtGreenMail() {
		System.setProperty("mail.smtp.host", "127.0.0.1");
		System.setProperty("mail.smtp.port", "" + ServerSetupTest.SMTP.getPort());
	}

	/**
	 * Waits up to 5 seconds for at least one message, fails the test if none comes, and returns
	 * the first one.
	 */
	private static MimeMessage received() {
		assertTrue(greenMail.waitForIncomingEmail(5000, 1));
		return greenMail.getReceivedMessages()[0];
	}

	/**
	 * Port 0 asks the system for a free port; closing the socket at once leaves a port with no
	 * listener, so connecting to it is refused.
	 */
	private static void closedPort() throws Exception {
		ServerSocket socket = new ServerSocket(0);
		System.setProperty("mail.smtp.port", "" + socket.getLocalPort());
		socket.close();
	}

	@Test
	void sendMailDeliversSubjectAndBody() throws Exception {
		// Two mails on their way at once each keep their own connection.
		SendMail mail = new SendMail("Results"), other = new SendMail("Results");
		mail.setText("first line\n.starts with a dot\nlast line");
		other.setText("second mail");
		mail.start();
		other.start();
		// A join that times out does not fail the test; delivery is checked by the wait for two
		// messages below.
		mail.join(5000);
		other.join(5000);
		assertTrue(greenMail.waitForIncomingEmail(5000, 2));
		String bodies = "";
		for (MimeMessage message : greenMail.getReceivedMessages()) {
			// The subject arrives with a period added: "Results" becomes "Results.".
			assertEquals("Results.", message.getSubject());
			bodies += GreenMailUtil.getBody(message);
		}
		// The bodies are joined because the two threads may deliver in either order; the line that
		// starts with a dot must come through with the dot kept.
		assertTrue(bodies.contains("\n.starts with a dot") && bodies.contains("second mail"), bodies);
	}

	@Test
	void hackersMailDeliversSubjectAndBody() throws Exception {
		HackersMail mail = new HackersMail("Break-in");
		mail.setText("someone got in");
		mail.start();
		mail.join(5000);
		MimeMessage message = received();
		assertEquals("Break-in.", message.getSubject());
		assertTrue(GreenMailUtil.getBody(message).contains("someone got in"));
	}

	@Test
	void mailWithoutTextStillArrives() throws Exception {
		HackersMail hackers = new HackersMail("No text");
		hackers.start();
		hackers.join(5000);
		SendMail mail = new SendMail("No text");
		mail.start();
		mail.join(5000);
		assertTrue(greenMail.waitForIncomingEmail(5000, 2));
		for (MimeMessage message : greenMail.getReceivedMessages()) assertEquals("No text.", message.getSubject());
	}

	@Test
	void unreachableServerEndsQuietly() throws Exception {
		closedPort();
		SendMail mail = new SendMail("Results");
		mail.setText("lost");
		mail.start();
		mail.join(5000);
		// The thread must end within the join timeout even though the connection fails, and no
		// message may reach the server.
		assertFalse(mail.isAlive());
		assertEquals(0, greenMail.getReceivedMessages().length);
	}

	/** Fills the form, presses the button, and returns what Mail's thread printed. */
	private static String press(Mail mail, String button, String... fields) throws Exception {
		// Fields are filled in the order Gui.all gives the text components; for the feedback form
		// the assertions show this is name, e-mail, subject and question.
		List<TextComponent> texts = Gui.all(mail, TextComponent.class);
		for (int i = 0; i < fields.length; i++) texts.get(i).setText(fields[i]);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped so that the sending thread's output is captured; the finally block
		// restores it even when the wait fails.
		System.setOut(new PrintStream(printed, true));
		try {
			Gui.press(Gui.button(mail, button));
			// Only Send is waited for, until the thread prints "Reached end"; the tests check
			// Reset and Cancel right after the press.
			if (button.equals("Send")) Gui.waitUntil(() -> printed.toString().contains("Reached end"));
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	void feedbackFormIsMailed() throws Exception {
		Mail mail = new Mail(new Frame(), "Feedback", false);
		mail.setVisible(true);
		press(mail, "Send", "Kim", "kim@example.org", "Bands", "Why?\n.dot");
		MimeMessage message = received();
		assertEquals("Bands", message.getSubject());
		// Line ends are turned into "\n" so that the check for "Why?\n.dot" matches.
		String body = GreenMailUtil.getBody(message).replace("\r\n", "\n");
		assertTrue(body.contains("From: Kim") && body.contains("E-mail: kim@example.org") && body.contains("question: Why?\n.dot"), body);
		// After a successful send the dialog has been disposed.
		assertFalse(mail.isDisplayable());
	}

	@Test
	void feedbackFormResetsAndCloses() throws Exception {
		closedPort();
		Mail mail = new Mail(new Frame(), "Feedback", false);
		mail.setVisible(true);
		String printed = press(mail, "Send", "Kim", "kim@example.org", "Bands", "Why?");
		// When the connection is refused, the error text is printed and the dialog stays open.
		assertTrue(printed.contains("Connection refused"), printed);
		assertTrue(mail.isDisplayable());

		press(mail, "Reset");
		for (TextComponent text : Gui.all(mail, TextComponent.class)) assertEquals("", text.getText());
		TextField name = Gui.all(mail, TextField.class).get(0);
		// Simulates Enter in the name field; the dialog must still be open afterwards.
		name.dispatchEvent(new ActionEvent(name, ActionEvent.ACTION_PERFORMED, ""));
		assertTrue(mail.isDisplayable());
		press(mail, "Cancel");
		assertFalse(mail.isDisplayable());
	}

	@Test
	void sendMailFormPostsItsMessage() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// An array, so that the handler lambda can store what it saw: [0] holds the method and [1]
		// the body.
		String[] request = new String[2];
		server.createContext("/form", exchange -> {
			request[0] = exchange.getRequestMethod();
			request[1] = new String(exchange.getRequestBody().readAllBytes());
			// The length 2 matches the two bytes of "ok" written next.
			exchange.sendResponseHeaders(200, 2);
			exchange.getResponseBody().write("ok".getBytes());
			exchange.close();
		});
		server.start();
		try {
			new SendMailForm(new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/form"), "name=kim&text=hi").verstuur();
		} finally {
			server.stop(0);
		}
		assertEquals("POST", request[0]);
		assertEquals("name=kim&text=hi", request[1]);
	}
}
