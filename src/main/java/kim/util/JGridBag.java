package kim.util;

import javax.swing.JComponent;

/**
 * GridBag for Swing panels: adds a component to a panel that has a GridBagLayout.
 */
public class JGridBag {

	public static void add(JComponent container, JComponent component,
		int gridx, int gridy, int gridwidth, int gridheight)
	{
		GridBag.constrain(container, component, gridx, gridy, gridwidth, gridheight);
	}

	public static void add(JComponent container, JComponent component,
		int gridx, int gridy, int gridwidth, int gridheight,
		int top, int left, int bottom, int right)
	{
		GridBag.constrain(container, component, gridx, gridy, gridwidth, gridheight, top, left, bottom, right);
	}
}
