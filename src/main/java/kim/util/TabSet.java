/*
 * Paints one 200 by 25 pixel tab with a centred label on a canvas. The shape comes from fixed
 * point tables: paint fills one in black and outlines the other, then writes the label in
 * letterColor. A mouse press turns a coloured label black.
 */
package kim.util;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

// TabSet tekent een enkele tab met een label.
public class TabSet extends Canvas 
{
    protected int line_height;
    protected int line_width;
    protected int line_ascent;
    protected int margin_width;
    protected int margin_height;
    protected int imageHeight;
    protected int imageWidth;
    protected int hoogte;
    protected int breedte;
    protected Image achterGrond;
    protected String labelText;
    protected Color letterColor;
	
	
    	/**
    	 * Sixteen outline points running from the bottom-left corner over the curved top to the
    	 * bottom-right corner, closed along y 25.
    	 */
    	int []xas1 ={ 0, 2, 4, 6, 8, 12, 22, 100, 178, 188, 192, 194, 196, 198, 200, 0 };
    	int []yas ={25, 12, 7, 5, 4, 3, 2, 1, 2, 3, 4, 5, 7, 12, 25, 25};

    	/**
    	 * The same curve followed by the canvas's top corners, so the fill covers the corners
    	 * between the curved top and the canvas edge.
    	 */
    	int []xx1 ={ 0, 2, 4, 6, 8, 12, 22, 100, 178, 188, 192, 194, 196, 198, 200, 200, 0, 0 };
    	int []yy ={25, 12, 7, 5, 4, 3, 2, 1, 2, 3, 4, 5, 7, 12, 25, 0, 0, 25};
    
	int punten = 16; // aantal punten van de tab-rand
	int punten2= 18; // aantal punten van de tab-grond
	int []xas2 = new int[punten];
    	int []xas3 = new int[punten];

	int []xx2 = new int[punten2];
	int []xx3 = new int[punten2];
	protected void init() 
	{
		// Fills copies of both tables shifted right by 200 and 400 pixels.
		for (int i=0; i<punten; i++){
			xas3[i] = 400+xas1[i];
			xas2[i] = 200+xas1[i];
		}
		for (int i=0; i<punten2; i++){
			xx3[i]= 400+xx1[i];
			xx2[i]= 200+xx1[i];
		}
	}
   
	// meet de afmetingen van het label
	protected void measure() 
	{
		FontMetrics fm = getFontMetrics(getFont());
		if (fm == null)
			return;
		line_height = fm.getHeight();       
		line_ascent = fm.getAscent();
	    	line_width = fm.stringWidth(labelText);       
	}
    
	// constructor met letter- en achtergrondkleur
	public TabSet(String label, Color letter, Color backGround, int hoogte, int breedte) 
	{       
		labelText = label;
		setBackground(backGround);
	    	letterColor = letter;
		imageHeight = hoogte;
		imageWidth = breedte; 
	}

	// constructor met standaardkleuren
	public TabSet(String label, int hoogte, int breedte) 
	{       
		this(label, Color.black, Color.white, hoogte, breedte);
	}
    
	public TabSet(String label) 
	{   
		this(label, Color.black, Color.white, 0, 0);
	}
    
	// verander letterkleur als muisknop is ingedrukt 
	public boolean mouseDown(Event event, int x, int y) 
	{
	   	// Returns false after recolouring, and true once the label is already black.
	   	if(letterColor != Color.black)
		{
			letterColor = Color.black;
			repaint();
			return false;
		}
		else
		{
			return true;
		}
	}
    
	public void addNotify() 
	{
		super.addNotify();
		// Measuring waits until the canvas is in a container, where getFont can inherit its
		// parent's font.
		measure();
	}
    
	public Dimension preferredSize() 
	{
		return new Dimension(imageWidth, imageHeight);
	}

	public Dimension minimumSize() 
	{
		return new Dimension(imageWidth, imageHeight);
	}
    
	public void paint(Graphics g) 
	{
		FontMetrics fm = getFontMetrics(getFont());
		if (fm == null)
			return;

	 	// Baseline centred in the 25-pixel height: a 15-pixel font gives 15 + 5 = 20, and a
	 	// 60-pixel label starts at x 70.
	 	int y = fm.getHeight() + (25-fm.getHeight())/2;
    	    	int x = (200 - fm.stringWidth(labelText))/2;
            g.setColor(Color.black);
    	    	g.fillPolygon(xx1, yy, punten2);
	    	g.drawPolygon(xas1, yas, punten);
	    	g.setColor(letterColor);
	    	g.drawString(labelText, x, y);
		g.setColor(Color.black);
	}
}
