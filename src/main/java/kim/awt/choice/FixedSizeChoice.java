/*
 * A Choice that reports the fixed width and height given to its constructor as both its preferred
 * and minimum size, whatever items it holds.
 */
package kim.awt.choice;

import java.awt.Choice;
import java.awt.Dimension;

public class FixedSizeChoice extends Choice
{
	int width;
	int height;

	public FixedSizeChoice(int newWidth, int newHeight)
	{
		width=newWidth;
		height=newHeight;
	}
	public Dimension preferredSize(){return new Dimension(width,height);}
	public Dimension minimumSize(){return new Dimension(width,height);}
}
