/*
 * A modal yes/no dialog over a frame that shows a message. Yes or No records the answer and hides
 * the dialog, which lets a modal show call return, and getAction reports the answer. Closing the
 * window disposes it without recording anything, so getAction keeps its previous value, which is
 * false if no button was ever pressed.
 */
package kim.awt.dialog;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class ConfirmDialog extends Dialog implements ActionListener {
	private Button yes = new Button("Yes");
	private Button no = new Button("No");
	private Label warningL = new Label("");
	private Panel buttons = new Panel();
	private Frame frame;
	private boolean delete;
  
	public ConfirmDialog(Frame f, String title, String message) {
		super(f, title, true);
		frame = f;
		warningL.setText(message);
		addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					dispose();
				}
			});																	   
		yes.addActionListener(this);
		no.addActionListener(this);
		setLayout(new BorderLayout(15, 15));
		add("Center", warningL);
		buttons.setLayout(new FlowLayout(FlowLayout.CENTER, 15, 15));
		buttons.add(no);
		buttons.add(yes);
		add("South", buttons);
		validate();
		pack();
	}
	  
	public void actionPerformed(ActionEvent e) {
		// This matches on the action command, which defaults to the button label, so relabelling a
		// button changes these checks.
		if (e.getActionCommand().equals("No")) {
			delete = false;
			hide();
		} else if (e.getActionCommand().equals("Yes")) {
			delete = true;
			hide();
		}
	}
	public boolean getAction(){
		return delete;
	}
	/**
	 * pack in the constructor sizes the dialog from this fixed 300 by 150.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(300, 150);
	}
  
	public Dimension getMinimumSize() {
		return new Dimension(300, 150);
	}
}
