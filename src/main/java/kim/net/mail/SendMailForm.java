package kim.net.mail;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class SendMailForm {
  URL url;
  String data;

  public SendMailForm(URL address, String message) {
    url=address;
    data=message;
  }

  public void verstuur() {
      try {
        URLConnection uc=url.openConnection();
        uc.setDoInput(true);
        uc.setDoOutput(true);
        uc.setAllowUserInteraction(false);

        DataOutputStream dos=new DataOutputStream(uc.getOutputStream());
        // writeBytes keeps only the low byte of each char, so text outside Latin-1 is altered when
        // sent.
        dos.writeBytes(data);
        dos.close();

        String serverOut=""; String nextLine="";
        // For HTTP the request is only sent once the input stream is requested; the collected
        // reply is not used and errors are printed.
        DataInputStream dis=new DataInputStream(uc.getInputStream());
        while ((nextLine=dis.readLine())!=null) {
          serverOut+="\r\n"+nextLine;
        }
        dis.close();
      } catch (MalformedURLException e) {
        System.out.println(e);
      } catch (IOException e) {
        System.out.println(e);
      }
  }
}
