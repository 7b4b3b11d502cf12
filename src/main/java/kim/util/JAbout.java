/*
 * Shows a Swing dialog with a caller-supplied canvas above an OK button in a flow layout, sized to
 * the canvas's preferred size plus 100 pixels of height and centred on screen.
 */
package kim.util;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;

public class JAbout extends JDialog {
	private JButton OK = new JButton("OK");
	private Canvas at;

	public JAbout( JFrame parent, String title, boolean modal, Canvas aboutText) { 
		super(parent, title, modal);
		at = aboutText;    	
	    	Dimension atD = at.getPreferredSize();
    		int w = atD.width;
	    	int h = atD.height+100;
    		setSize(w,h);
    
    		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
	    	// On a 1920 by 1080 screen a 300 by 200 dialog is placed at 810, 440.
	    	setLocation((d.width - w) / 2,(d.height - h) / 2);
    
    		getContentPane().setLayout(new FlowLayout());  
    
    		getContentPane().add(at);
    		getContentPane().add(OK);       
		// The OK button and the window's close request both dispose the dialog, releasing its
		// window resources.
		OK.addActionListener
		(
			new ActionListener()
			{
	  			public void actionPerformed(ActionEvent e)
				{
					dispose();
	  			}
			}
		);
		this.addWindowListener
                (
                        new WindowAdapter()
                        {
                                public void windowClosing(WindowEvent e)
                                {
                                        dispose();
                                }
                        }

                );
  	}

  
}
