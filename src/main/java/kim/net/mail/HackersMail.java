/*
 * Sends one mail to a fixed recipient over a raw SMTP connection on its own thread. The
 * constructor stores the text that goes into the Subject line, setText supplies the body, and
 * start() then runs the dialogue. Host and port come from the mail.smtp.host and mail.smtp.port
 * system properties. Server replies are read into incoming but never checked.
 */
package kim.net.mail;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.Socket;

public class HackersMail extends Thread {

  Socket socket;
  DataInputStream streamIn;
  PrintStream streamOut;
  int SMTPport=Integer.getInteger("mail.smtp.port",25);
  String hostname;
  String incoming;
  boolean debug = false;
  String to;
  String text;

  public HackersMail(String recipient) {
    to=recipient;
  }

  public void setText(String s) {
    text=s;
  }

  public void run() {
    try {
      socket=new Socket(System.getProperty("mail.smtp.host","smtp-a.example"),SMTPport);
      streamIn=new DataInputStream(socket.getInputStream());
      streamOut=new PrintStream(socket.getOutputStream());

      //Handshakes
      incoming=streamIn.readLine();
      doCommand("HELO smtp-a.example",true);
      doCommand("MAIL FROM:<hackers@smtp-a.example>",true);
      doCommand("RCPT TO:<owner@smtp-a.example>",true);
      doCommand("DATA",true);
      // The trailing "\n" becomes CRLF and doCommand adds another, so "Subject : x.\n" is sent as
      // "Subject : x.\r\n\r\n". The empty line puts the text below into the body.
      doCommand(dotStuff("Subject : " + to + ".\n"),false);
      doCommand(dotStuff(text),false);
      doCommand(".",true);
      doCommand("QUIT",true);
    } catch (IOException e) {
      // A failed send is reported on the console.
      System.out.println(e);
    } finally {
      // The connection is closed whether the mail went or not.
      try {
        if (socket!=null) socket.close();
      } catch (IOException e) {}
    }
    this.stop();
  }

  /**
   * Doubles a dot at the start of any line, so ".x\n.y" becomes "..x\n..y" and no body line can
   * end DATA early; null is returned unchanged.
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

  private void doCommand(String command, boolean ExpectingResponse) throws IOException {
    streamOut.print(String.valueOf(command).replaceAll("\r?\n", "\r\n") + "\r\n");
    streamOut.flush();
    if (ExpectingResponse) incoming=streamIn.readLine();
  }
}
