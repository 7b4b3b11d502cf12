/*
 * Draws a row of overlapping trapezoid tabs and tracks which one is selected. uitrekenen turns
 * width, height and tab count into per-tab polygons and bottom segments that mouseDown hit-tests
 * and paint draws, so it must run before either, as the constructor ensures. activeTab is
 * one-based, so lookups use activeTab-1.
 */
package kim.util;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;

public class Tabs extends Canvas
{
    protected Color textInactive = new Color(80,80,80);
	protected Color textActive = Color.black;
    protected Color backgroundColor = new Color(100,100,100);
    protected Color tabInactiveColor = new Color(150,150,150);
    protected Color tabActiveColor;
   
    Image tabImage;
 
    int width = 600;
    int height = 23;
    int numberOfTabs = 6;
    /**
     * Must stay between 1 and numberOfTabs, since paint and mouseDown index with activeTab-1.
     */
    int activeTab = 2;
    String text[];
    int[] tabStart = new int[numberOfTabs];
   
    int tabWidth;
 
    Polygon whitePolygon[] = new Polygon[numberOfTabs];
    Polygon blackPolygon[] = new Polygon[numberOfTabs];
    int[][] lines = new int[numberOfTabs][4];
    int x;
    int y;
   
    public void init()
    {
    		// Keeps the current background as the active-tab colour before replacing it with
    		// backgroundColor.
    		tabActiveColor = super.getBackground();
        uitrekenen();
        setBackground(backgroundColor);
    }
   
    public Tabs ( int count, int active, int w, int h, String[] labels, Color color )
    {
	    width = w;
	    height = h;
    		numberOfTabs = count;
    		// arrays vergroten als er meer tabs zijn dan de standaard
    		if (numberOfTabs > tabStart.length)
    		{
    			// Smaller counts keep the default six-slot arrays, whose extra slots the loops
    			// never reach.
    			tabStart = new int[numberOfTabs];
    			whitePolygon = new Polygon[numberOfTabs];
    			blackPolygon = new Polygon[numberOfTabs];
    			lines = new int[numberOfTabs][4];
    		}
    		activeTab = active;
    		text = labels;
    		tabActiveColor = color;
        uitrekenen();
        setBackground(backgroundColor);
    }
   
    public void uitrekenen()
    {
    		// Tabs overlap by height/2 so their slanted edges meet: width 600, height 23 and six
    		// tabs give 589/6 + 11 = 109 wide, starting every 98 pixels, with the last ending at
    		// 599.
    		tabWidth = (width-(height/2)) / numberOfTabs + (height/2);
    		for (int i=0; i<numberOfTabs; i++)
    		{
    			tabStart[i] = (i * (tabWidth-(height/2)));
       		int j = tabStart[i];
	    		int xPoints[] = { j, (height/2)+j, j+tabWidth-(height/2), j+tabWidth, tabStart[i]};
    			int yPoints[] = { height, 0, 0, height, height};
	    		blackPolygon[i] = new Polygon(xPoints, yPoints, 5);
    			// Its first three points, the left slope and top edge, form the white highlight.
    			whitePolygon[i] = new Polygon(xPoints, yPoints, 3);
    			// Bottom segment, redrawn in the active colour so the selected tab opens into the
    			// area below.
    			lines[i][0] = j;
    			lines[i][1] = height;
    			lines[i][2] = tabWidth + j;
    			lines[i][3] = height;
    		}
    }
    
    public boolean mouseDown(Event event, int mouseX, int mouseY)
    {
    		//checkt of er geklikt is op de tab do zo ja dan returnt ie true
       boolean tru = false;
       // Clicking the active tab counts as handled; otherwise the first tab in index order
       // containing the point wins, so an overlap goes to the left tab, and a miss returns false.
       if(blackPolygon[activeTab-1].inside (mouseX, mouseY) == false)
       {
       		for(int k=0; k<numberOfTabs; k++)
       		{
       			if(blackPolygon[k].inside (mouseX, mouseY) == true)
       			{
       				activeTab = k+1;
       				repaint();
       				tru = true;
       				k = numberOfTabs;
       			}
       		}
     }
     else
     {
     		tru = true;
     }
     return tru;
    }
   
    public Dimension preferredSize()
	{
		// The extra row keeps the separator drawn at y = height inside the canvas.
		return new Dimension(width, height+1);
	}

	public Dimension minimumSize()
	{
		return new Dimension(width, height+1);
	}
   
    public void paint(Graphics g)
    {
		FontMetrics fontmetrics = getFontMetrics(getFont());
  	   	// Drawing right to left lets each tab cover its right neighbour's slope; the active tab is
  	   	// drawn last, on top.
  	   	for (int i=numberOfTabs-1; i>=0; i--)
  	   	{
  	   		// Height 23 and a 14-pixel font give baseline 15; a 40-pixel label in a 109-pixel tab
  	   		// starts 34 pixels in.
  	   		y = (height - 1) - fontmetrics.getHeight()/2;
     	    		x = (tabWidth - fontmetrics.stringWidth(text[i]))/2;
     	    		g.setColor(tabInactiveColor);
     	    		g.fillPolygon(blackPolygon[i]);
   	   		g.setColor (Color.black);
   	   		g.drawPolygon(blackPolygon[i]);
   	   		g.setColor(textInactive );
   	   		g.drawString(text[i], tabStart[i]+x, y);
   	   		g.setColor(Color.white);
   	   		g.drawPolyline(whitePolygon[i].xpoints, whitePolygon[i].ypoints, whitePolygon[i].npoints);
  			}
       	x = (tabWidth - fontmetrics.stringWidth(text[activeTab-1]))/2;
       	g.setColor(Color.black);
      	g.drawLine(0,height,width,height);
      	g.setColor(tabActiveColor);
      	g.fillPolygon(blackPolygon[activeTab-1]);
      	g.setColor (Color.black);
      	g.drawPolygon(blackPolygon[activeTab-1]);
      	g.setColor(tabActiveColor);
       	g.drawLine(lines[activeTab-1][0], lines[activeTab-1][1], lines[activeTab-1][2], lines[activeTab-1][3]);
       	g.setColor(Color.white);
      	g.drawPolyline(whitePolygon[activeTab-1].xpoints, whitePolygon[activeTab-1].ypoints, whitePolygon[activeTab-1].npoints);
      	g.setColor(Color.black);
      	g.drawString(text[activeTab-1], tabStart[activeTab-1]+x, y);
      }
    
    public int getActiveTab () {
      	return activeTab;
    }
   
    public void setActiveTab (int x) {
      	// One-based like activeTab.
      	activeTab = x;
      	repaint();
    }
}
