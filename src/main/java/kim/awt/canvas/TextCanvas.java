package kim.awt.canvas;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.StringTokenizer;

/**
   A simple Canvas object that displays a Text.
 */
public class TextCanvas extends Canvas
{
	private int width;
	private int height;
	private String text;
	
	/**
	  @param newText: The text displayed as a series of lines object.
	  @param newWidth: The width of the space in which the lines must be fitted.
	  @param newHeight: The height of the space in which the lines must be fitted.
	 */
    public TextCanvas(String newText,int newWidth, int newHeight)
    {
		this.text= newText;
        this.width= newWidth;
        this.height= newHeight;
    }
	/**
	  @param newWidth: The width of the space in which the lines must be fitted.
	  @param newHeight: The height of the space in which the lines must be fitted.
	*/
    public TextCanvas(int newWidth, int newHeight)
	{
            // The text is empty until setString is called.
            text   = "";
            width  = newWidth;
            height = newHeight;
	}
	/**
	   Sets the size reported for this canvas, and its bounds.
	  @param newWidth: The width of the space in which the lines must be fitted.
	  @param newHeight: The height of the space in which the lines must be fitted.
	*/
	public void setSize(int newWidth, int newHeight)
	{
            super.setSize(newWidth, newHeight);
            width  = newWidth;
            height = newHeight;
	}
	/**
	   @return A new Dimension object that specifies the preferred size for the Canvas.
	 */
	public Dimension preferredSize()
	{
            return new Dimension(width, height);
	}
	/**
	   @return A new Dimension object that specified the minimum size for the Canvas.
	 */
	public Dimension minimumSize()
	{
            return new Dimension(width,height);
	}
	/**
	   @param newText: The text to display on the Canvas.
	*/
	public void setString(String newText)
	{
        text = newText;
        repaint();
	}
	/**
	   @param f: Font used to display the text.
	 */
    public void setFont(Font f)
    {
		super.setFont(f);
    }
	
	public void paint(Graphics g)
    {
		// Consecutive line breaks give no empty tokens, so blank lines are dropped and "\r\n"
		// counts as one break.
		StringTokenizer st = new StringTokenizer(text, "\r\n", false);
		FontMetrics fm = getFontMetrics(getFont());
		int count = 0;
		while (st.hasMoreTokens())
		{
			// Each baseline sits one font height below the previous one; with height 12 the
			// baselines are 12, 24, 36.
			g.drawString(st.nextToken(), 5, fm.getHeight() * (count + 1));
			count++;
		}
    }
}
