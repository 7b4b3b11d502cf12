/*
 * Shows an AWT dialog with a caller-supplied canvas above an OK button, sized from the canvas and
 * centred on screen; the OK button or a window-close event hides and disposes it.
 */
package kim.util;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Toolkit;

public class About extends Dialog {
	private Button OK = new Button("OK");
	private Canvas at;

	public About( Frame parent, String title, boolean modal, Canvas aboutText) {
		super(parent, title, modal);
		at = aboutText;    	
	    	Dimension atD = at.preferredSize();
    		int w = atD.width;
	    	// The extra 100 pixels of height leave room for the OK button below the canvas.
	    	int h = atD.height+100;
    		resize(w,h);
    
    		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
	    	move((d.width - w) / 2,(d.height - h) / 2);
    
    		setLayout(new FlowLayout());
    
    		add(at);
    		add(OK);       
  	}
  	
  	public boolean handleEvent(Event e) {
    		switch(e.id) {
    		case Event.WINDOW_DESTROY:
    			hide();
    			dispose();
			return true;
  		}
  		return super.handleEvent(e);
  	}
    	
    	public boolean action( Event e, Object o) {
    		if (e.target == OK) {
    			hide();
    			dispose();
    			return true;
    		}
    		// Actions from anything other than OK are left unhandled here.
    		return false;
  	}
}
