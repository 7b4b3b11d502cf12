/*
 * A panel that reports the width and height given to its constructor as both its preferred and its
 * minimum size.
 */
package kim.awt.panel;

import java.awt.Dimension;
import java.awt.Panel;

public class FixedSizePanel extends Panel {
	
	int width, height;
	
	public FixedSizePanel (int a, int b) {
		
		width = a;
		height = b;
	}
	
	public Dimension preferredSize() {
    	
		return new Dimension(width, height);
	}
	
    public Dimension minimumSize() {
    	
		return new Dimension(width, height);
	}

}
