/*
 * A feedback dialog that collects a name, e-mail, subject and question and mails them over SMTP.
 * Pressing Send fills data on the event thread and then starts a new thread on run, which opens
 * the socket, goes through the SMTP commands and disposes the dialog once the final dot is
 * answered. Reset clears the fields, while Cancel and closing the window hide and dispose the
 * dialog.
 */
package kim.net.mail;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import kim.awt.dialog.WarningDialog;
import kim.util.GridBag;

public class Mail extends Dialog implements Runnable {
  private TextField name     =new TextField (25);
  private TextField Email    =new TextField (25);
  private TextField subject  =new TextField (25);
  private TextArea question  =new TextArea (8, 35);
  private Button send        =new Button ("Send");
  private Button reset       =new Button ("Reset");
  private Button cancel      =new Button ("Cancel");
  private Label nameL        =new Label  ("Name:");
  private Label EmailL       =new Label  ("E-mail:");
  private Label subjectL     =new Label  ("Subject");
  private Label questionL    =new Label  ("Feedback");
  private Label questionL2   =new Label  ("or question:");
  /**
   * Message text built by dataPrepare and read by run, so it has to be filled before the send
   * thread starts.
   */
  private String data;
  private Label feedback     =new Label  ("Send e-mail");
  private Frame parent;
  Socket socket;
  DataInputStream streamIn;
  PrintStream streamOut;

  public Mail(Frame owner, String title, boolean modal) {
    super(owner, title, modal);
    parent=owner;

    feedback.setFont(new Font("Helvetica", Font.BOLD, 16));

    setLayout(new GridBagLayout());    GridBag.constrain (this, feedback,   0, 1, 4, 1);
    GridBag.constrain (this, nameL,      0, 2, 1, 1);
    GridBag.constrain (this, name,       1, 2, 3, 1);
    GridBag.constrain (this, EmailL,     0, 3, 1, 1);
    GridBag.constrain (this, Email,      1, 3, 3, 1);
    GridBag.constrain (this, subjectL,   0, 4, 1, 1);
    GridBag.constrain (this, subject,    1, 4, 3, 1);
    GridBag.constrain (this, questionL,   0, 5, 1, 1);
    GridBag.constrain (this, questionL2, 0, 6, 1, 1);
    GridBag.constrain (this, question,   1, 5, 3, 2);
    GridBag.constrain (this, send,       1, 7, 1, 1,
                       GridBagConstraints.CENTER, 0, 0, 5);
    GridBag.constrain (this, reset,      2, 7, 1, 1,
                       GridBagConstraints.CENTER, 5, 0, 5);
    GridBag.constrain (this, cancel,     3, 7, 1, 1,
                       GridBagConstraints.CENTER, 5, 0, 5);

    Dimension d=Toolkit.getDefaultToolkit().getScreenSize();

    // Fixed size of 400 by 350, centred on the screen: on a 1920 by 1080 screen the dialog moves
    // to 760, 365.
    resize(400,350);
    move((d.width-400)/2, (d.height-350)/2);
  }

  private void dataPrepare() { //neatness when e-mailing.

    // The empty line ends the header block, so only Subject is a header and the From, E-mail and
    // question lines are body text.
    data = "Subject : " + subject.getText() + "\n\n"; //Subject + empty line.
    data += "From: " + name.getText() + "\n";
    data += "E-mail: " + Email.getText() + "\n";
    data += "question: " + question.getText() + "\n";
  }

  /**
   * The port comes from the mail.smtp.port system property, or 25 when it is unset; run takes the
   * host from mail.smtp.host.
   */
  int SMTPport=Integer.getInteger("mail.smtp.port",25);
  String hostname;
  String incoming;

  public void run() {
      try {
        hostname=InetAddress.getLocalHost().toString();
      } catch (UnknownHostException uhe) {
        hostname="/unknown";
      }
      try {
        System.out.println("Socket creation");
        socket=new Socket(System.getProperty("mail.smtp.host","smtp-b.example"),SMTPport);
        System.out.println("Socket found");
        streamIn=new DataInputStream(socket.getInputStream());
        streamOut=new PrintStream(socket.getOutputStream());

        //Handshakes
        incoming=streamIn.readLine();
        doCommand("HELO smtp-b.example",true);
        doCommand("MAIL FROM: <BandFinder@hostname>",true);
        doCommand("RCPT TO: <feedback@smtp-b.example>",true);
        doCommand("DATA",true);
        // Sent without waiting for a reply, because the server answers only after the terminating
        // dot sent by the next command.
        doCommand(dotStuff(data),false);
        doCommand(".",true);
        // doCommand swallows its own I/O errors, so only a failure in opening the socket or
        // reading the greeting skips this dispose and leaves the dialog open.
        dispose();
      } catch (UnknownHostException uhe) {
        System.out.println("Unknown host");
        WarningDialog wd=new WarningDialog(parent,"Could not send e-mail!","The e-mail could not be send due to some error.");
        wd.show();
      } catch (IOException ioe) {
        System.out.println(ioe);
      } finally {
        // The connection is closed whether the mail went or not.
        try {
          if (socket!=null) socket.close();
        } catch (IOException e) {}
      }
    System.out.println("Reached end....");
  }

  /**
   * Doubles a dot at the start of each line, so ".end" becomes "..end" and a user line holding
   * just a dot cannot close DATA early.
   */
  private static String dotStuff(String s) {
    if (s == null) return s;
    StringBuilder sb = new StringBuilder(s.length());
    boolean lineStart = true;
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (lineStart && c == '.') sb.append('.');
      sb.append(c);
      lineStart = (c == '\n' || c == '\r');
    }
    return sb.toString();
  }

  private void doCommand(String command, boolean ExpectingResponse) {
    String theTransaction=new String();
    try {
      // Bare LF line ends from the text area become CRLF as SMTP requires, and then the command
      // gets its own closing CRLF.
      streamOut.print(command.replaceAll("\r?\n", "\r\n") + "\r\n");
      streamOut.flush();
      if (ExpectingResponse) {
        theTransaction=streamIn.readLine();
          System.out.println(theTransaction);
        }
    } catch (IOException e) {
      // On failure a lone dot line is written, which closes an open DATA block. The error is not
      // passed on, so run goes on with its next command.
      streamOut.print("\r\n.\r\n");
    }
  }

  /*****************************************************************
      M A N A G E     W I N D O W     E V E N T S
   *****************************************************************/

  public boolean handleEvent(Event e) {
    switch (e.id) {
      case Event.ACTION_EVENT:
        if (e.target==send) {
          dataPrepare();
          System.out.println(data);

          // The socket work runs on a separate thread so the AWT event thread is not blocked while
          // it waits for the server.
          Thread s=new Thread(this);
          s.start();

          return true;
        } else if (e.target==reset) {
          name.setText("");
          Email.setText("");
          subject.setText("");
          question.setText("");
          return true;
        } else if (e.target!=cancel) {
          break;
        }
      // Send and Reset return above and other action events break out; Cancel falls through here
      // and closes the dialog.
      case Event.WINDOW_DESTROY:
         hide();
         dispose();
         return true;
    }
    return super.handleEvent(e);
  }
}
