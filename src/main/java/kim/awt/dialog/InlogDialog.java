/*
 * A modal login dialog over a frame with a header, a username field and a masked password field,
 * handled through the old AWT event methods. Submit, or Enter once both fields are filled, stores
 * the text for getUserName and getPassword and closes the dialog. Cancel closes it without reading
 * the fields.
 */
package kim.awt.dialog;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

import kim.util.GridBag;

public class InlogDialog extends Dialog{
	Label message = new Label("Please login!");
	TextField userName = new TextField(15);
	TextField password = new TextField(15);
	Label userNameL = new Label("Username");
	Label passwordL = new Label("Password");
	Panel buttons = new Panel();
	Panel invoer = new Panel();
	Button submit = new Button("Submit");
	Button cancel = new Button("Cancel");
	String user;
	String pass;
    /**
     * Creates a modal login dialog
     * @param title - The title of the window
     * @param header - The header above the textfields
     */
	public InlogDialog(Frame f, String title, String header){
		super(f, title, true);
		setLayout(new BorderLayout(2, 2));
		invoer.setLayout(new GridBagLayout());
		message.setText(header);
		// Each typed character shows as '*'.
		password.setEchoChar('*');
		buttons.setLayout(new FlowLayout(FlowLayout.CENTER, 15, 15));
		buttons.add(submit);
		buttons.add(cancel);
		
		// Labels sit in column 0 and fields in column 1, and the header spans both columns of row
		// 0.
		GridBag.constrain(invoer, message, 0, 0, 2, 1);
		GridBag.constrain(invoer, userNameL, 0, 1, 1, 1);
		GridBag.constrain(invoer, userName, 1, 1, 1, 1);
		GridBag.constrain(invoer, passwordL, 0, 2, 1, 1);
		GridBag.constrain(invoer, password, 1, 2, 1, 1);
		
		add("Center", invoer);
		add("South", buttons);
		
		validate();
		pack();
	}
    
	/**
	 * Old AWT event model. Submit stores both fields for the getters and closes the dialog.
	 */
	public boolean action(Event event, Object arg) {
		if (event.target == submit) {
			user = userName.getText();
			pass = password.getText();
			hide(); dispose(); super.hide(); super.dispose();
			return true;
		} else if (event.target == cancel) {
			hide(); dispose(); super.hide(); super.dispose();
			return false;
		}
		return false;
	}
	
    public boolean keyDown(Event event, int key) {
		if(key == Event.ENTER) {
			// Each field is stored as it is tested, so Enter with only a username stores that
			// username and leaves the dialog open. The password is read only when the username is
			// non-empty.
			if (!(user = userName.getText()).equals("") &&
				!(pass = password.getText()).equals("")) {
				hide(); dispose(); super.hide(); super.dispose();
				return true;
			}
		}
		// Other keys, and Enter with an empty field, go to the default handling.
		return super.keyDown(event, key);
	}

    /**
     * @return the user entered username
     */
	public String getUserName() {
		return user;
	}
    /**
     * @return the user entered password
     */
	public String getPassword() {
		return pass;
	}
}
