/*
 * Pairs a slider with a formatted number field and keeps the two in step, both bounded by the same
 * min and max. A slider change writes its value to the field, and Enter in the field commits a
 * valid number to the slider.
 */
package kim.awt.composite;

import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.NumberFormatter;

import kim.util.JGridBag;

public class JSliderPanel extends JPanel implements ChangeListener, ActionListener
{
	private JSlider s;
	private JFormattedTextField ftf;
	public final static int INTEGER = 1;
	
	private NumberFormat numberFormat;

	public JSliderPanel(int min, int max, int start, int major, int minor, int type)
	{
		super();
		super.setLayout(new GridBagLayout());
		s=new JSlider(min,max,start);
		if( type == INTEGER )
			numberFormat = NumberFormat.getIntegerInstance();
		else
			numberFormat = NumberFormat.getNumberInstance();
		

		NumberFormatter formatter = new NumberFormatter(numberFormat);
		// With these limits, a typed number outside min to max counts as an invalid edit.
		formatter.setMinimum(new Integer(min));
		formatter.setMaximum(new Integer(max));
		ftf = new JFormattedTextField(formatter);
		ftf.setValue(new Integer(start));
		ftf.setColumns(5);
		s.setMajorTickSpacing(major);
		s.setMinorTickSpacing(minor);
		s.setPaintTicks(true);
		s.setPaintLabels(true);
		s.addChangeListener(this);
		ftf.addActionListener(this);
		JGridBag.add(this,ftf,0,0,1,1);
		JGridBag.add(this,s,1,0,1,1);
	}
	public void actionPerformed(ActionEvent e)
	{
		// An invalid entry beeps and selects all the text for retyping, and the slider stays where
		// it was.
		if (!ftf.isEditValid())
		{ //The text wasn't a valid number.
			Toolkit.getDefaultToolkit().beep();
			ftf.selectAll();
		}
		else
		{
			try
			{
				ftf.commitEdit();
				s.setValue(((Number)ftf.getValue()).intValue());
			}
			catch (ParseException exc)
			{
			}
		}
	}

	
	// Now implementing ChangeListener...
	public void	stateChanged(ChangeEvent e)
	{
		JSlider source = (JSlider)e.getSource();
		int value = source.getValue();
		// While the knob is being dragged, only the text is rewritten, so the field's committed
		// value changes once, when the drag ends.
		if (!source.getValueIsAdjusting())
			ftf.setValue(new Integer(value));
		else
			ftf.setText(String.valueOf(value));
	}
}
