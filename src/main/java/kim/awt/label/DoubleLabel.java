/*
 * A clickable text label drawn on a canvas next to a small triangle. The mouse entering and
 * leaving switch between the highlight and basic colours. Each click sends an action event
 * carrying the text, flips the triangle between its two shapes and swaps the basic and followed
 * colours.
 */
package kim.awt.label;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Polygon;

public class DoubleLabel extends Canvas {  
	
	private Color basic;
	private Color highLighted;
	private Color replace;
	private Color followed;
	private String text;
	
	public DoubleLabel (String t, Color b, Color h, Color f) {
	
		setFont(new Font("Helvetica", Font.ITALIC, 12));
        text = t;
        highLighted = h;
        basic = b;
        followed = f;
        setForeground(b);
	}
	
	public void setText(String t) {
	
		text = t;
		repaint();
	}
	
	public boolean mouseEnter(Event e, int x, int y) {

		setForeground(highLighted);
		repaint();
		return true;
	}
	
	public boolean mouseExit(Event e, int x, int y) {
		
		setForeground(basic);
		repaint();
		return true;
	}
	
	/**
	 * Click counter; its parity picks which triangle paint draws.
	 */
	int i = 0;
	
	int[] arrow1Y = new int[] {6, 12, 18, 6};
	int[] arrow1X = new int[] {6, 12, 6, 6};
	int[] arrow2X = new int[] {3, 15, 9, 3};
	int[] arrow2Y = new int[] {9, 9, 15, 9};
	int pointCount = 4;   // number of points in x and y array
	
	Polygon[] arrows = new Polygon[2];
	
	{
		// Field initialisers run in textual order, so the coordinate arrays must be declared above
		// this block or the polygons would be built from null arrays.
		arrows[0] = new Polygon(arrow1X, arrow1Y, pointCount);
		arrows[1] = new Polygon(arrow2X, arrow2Y, pointCount);
	}
	
	public boolean mouseDown(Event e, int x, int y) {

		deliverEvent(new Event(this, Event.ACTION_EVENT, text));
		i = i+1;
		setForeground(followed);
		// Swap through replace: with basic B and followed F, a click shows F and leaves basic F
		// and followed B, so the next click shows B again and mouseExit restores the current basic
		// colour.
		replace = followed;
		followed = basic;
		basic = replace;
		repaint();
		return false;
	}
	
	public void paint(Graphics g) {
		
		g.fillPolygon(arrows[i % 2]);
		g.drawString(text, 20, 15);	
	}
    
    public Dimension preferredSize() {
    	
		return new Dimension(100, 20);
	}
	
    public Dimension minimumSize() {
    	
		return new Dimension(100, 20);
	}
    
	public String getText() {
		
		return text;
	}
}
