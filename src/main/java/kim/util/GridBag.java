package kim.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * Adds a component to a container that has a GridBagLayout, at a grid cell with a span and
 * insets.
 */
public class GridBag {

	public static void constrain(Container container, Component component,
		int gridx, int gridy, int gridwidth, int gridheight)
	{
		constrain(container, component, gridx, gridy, gridwidth, gridheight, 0, 0, 0, 0);
	}

	public static void constrain(Container container, Component component,
		int gridx, int gridy, int gridwidth, int gridheight,
		int top, int left, int bottom, int right)
	{
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = gridx;
		c.gridy = gridy;
		c.gridwidth = gridwidth;
		c.gridheight = gridheight;
		c.insets = new Insets(top, left, bottom, right);
		container.add(component, c);
	}
}
