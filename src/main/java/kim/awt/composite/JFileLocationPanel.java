package kim.awt.composite;

import java.awt.GridBagLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

import kim.awt.button.JFileChooserButton;
import kim.util.JGridBag;

/**
	A text field for a file name with a JFileChooserButton. The name given to the
	constructor is used by JFileChooserButton as the name of the fired property.
*/
public class JFileLocationPanel extends JPanel{
	private static final long serialVersionUID = 1L;
	private JFileChooserButton select;
	private JTextField tf;
	private File currentDirectory;

	public JFileLocationPanel (String name, File newCurrentDirectory, FileFilter ff, int type)
	{
		super();
		super.setLayout(new GridBagLayout());
		currentDirectory=newCurrentDirectory;
		// Single-selection mode, so only getSelectedFile is read.
		select  =new JFileChooserButton("...", name, currentDirectory, ff, type, false);
		tf=new JTextField(30);
		JGridBag.add(this,tf,1,0,1,1,0,0,0,0);
		JGridBag.add(this,select,2,0,1,1,0,0,0,0);
		// Called for every property change of the button; only the named one is passed on.
		select.addPropertyChangeListener(new PropertyChangeListener(){
				public void propertyChange(PropertyChangeEvent e){
					if(name.equals(e.getPropertyName())){
						File f=select.getSelectedFile();
						if(f!=null)
							tf.setText(f.toString());
						// Values always differ, so panel listeners are notified of each choice.
						firePropertyChange(name,false,true);
					}

				}
			});
	}
	
	/**
	 * With doTest a path that does not exist shows a message and returns null; without it the text
	 * is returned unchecked.
	 */
	public String getText(boolean doTest){
		File f=new File(tf.getText());
		if(doTest){
			if(f.exists()==true){
				return tf.getText();
			}else{
				JOptionPane.showMessageDialog(this,f+" is an invalid filename!");
				return null;
			}
		}else{
			return tf.getText();
		}
	}
	public void setEnabled(boolean b){
		super.setEnabled(b);
		select.setEnabled(b);
		tf.setEnabled(b);
	}
	public void	setText(File file){tf.setText(file.toString());}
	public void setText(String newFilename){tf.setText(newFilename);}
	/**
	  Enter directory name, enter a filename with an extension, or enter a extension filter (ie *.class).
	*/
	public void setText(String filename, String dirorExt){
		// When the file does not exist the text field is left unchanged.
		File file=new File(filename);
		if(file.exists()){
			// Extensions are compared from the last dot, ignoring case: "b.TXT" with "*.txt" is
			// accepted, a name without a dot is not.
			if(dirorExt.indexOf("*.")!=-1){
				if(filename.lastIndexOf('.')!=-1 && filename.substring(filename.lastIndexOf('.')).equalsIgnoreCase(dirorExt.substring(dirorExt.lastIndexOf('.')))){
					tf.setText(filename);
				}else{
					tf.setText("");
				}
			}else{
				// Otherwise the file's own name must equal dirorExt, ignoring case.
				if(file.getName().equalsIgnoreCase(dirorExt)){
					tf.setText(filename);
				}else{
					tf.setText("");
				}
			}
		}
	}
	public void setRootDir(File newRootDir){
		currentDirectory=newRootDir;
		select.setRootDir(currentDirectory);
	}
}
