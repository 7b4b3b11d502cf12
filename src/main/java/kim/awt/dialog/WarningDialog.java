package kim.awt.dialog;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;

/**
 * Modal message box with a single OK button. It uses the old AWT event methods, so handleEvent and
 * gotFocus are what react to input.
 */
public class WarningDialog extends Dialog {
	
	private Panel okay = new Panel();
    private Button oke = new Button("OK");
    private Label warningL = new Label("", Label.CENTER);
    
	public WarningDialog(Frame f, String title, String message) {
		
		super(f, title, true);
		
		warningL.setText(message);
		
		setLayout(new BorderLayout(15,15));
		
		add("Center", warningL);
		
		okay.setLayout(new FlowLayout(FlowLayout.CENTER, 15,15));
		okay.add(oke);
		
		add("South", okay);
		
		validate();
		pack();
	}
	
	/**
	 * Only an action event closes the dialog, and here that comes from the OK button. Every other
	 * event goes on to the default handling, which calls gotFocus.
	 */
	public boolean handleEvent(Event event) {
		switch(event.id) {
			case Event.ACTION_EVENT:
				// the OK button was pressed: close the dialog
				hide();
				dispose();
				super.hide();
				super.dispose();
				return true;
			default:
				return super.handleEvent(event);
		}
	}
	
	/**
	 * Moves focus onto OK so that keyboard input acts on the button.
	 */
	public boolean gotFocus(Event e, Object arg) {
		oke.requestFocus();
		return true;
	}
	
	public void setText(String s) {
		warningL.setText(s);
		validate();
	}
	
	/**
	 * Fixed 400 by 150 size, which pack in the constructor uses.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(400, 150);
	}
	
	public Dimension getMinimumSize() {
		return new Dimension(400, 150);
	}
}
