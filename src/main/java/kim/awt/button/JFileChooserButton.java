package kim.awt.button;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 This class is a button that opens a file selection dialog.
*/
public class JFileChooserButton extends JButton
{
	private static final long serialVersionUID = 1L;
	private File dir;
	private FileFilter ff;
	private int type;
	private boolean multiple;
	private File selectedFile;
	private File[] selectedFiles;
	private String name;

	/**
	   Creates a button that opens a JFileChooser.
	   @param newName: The name of the property for the property listener.
	   @param newCurrentDirectory: Directory updated at run-time. Use
	   setRootDir to update.
	   @param newFileFilter: A filter to select specific kinds of files.
	   @param newFileSelectionMode: JFileChooser.FILES_ONLY,
	   JFileChooser.DIRECTORIES_ONLY, JFileChooser.FILES_AND_DIRECTORIES.
	   @param newMultipleMode: If true, multiple files selection allowed.
	 */
	public JFileChooserButton(String newName,
		String newCurrentDirectory,
		FileFilter newFileFilter,
		int newFileSelectionMode,
		boolean newMultipleMode){
		this("...",newName,newCurrentDirectory,newFileFilter,newFileSelectionMode,newMultipleMode);
	}
	/**
	   Creates a button that opens a JFileChooser.
	   @param newButtonText: The button text.
	   @param newName: The name of the property for the property listener.
	   @param newCurrentDirectory: Directory updated at run-time. Use
	   setRootDir to update.
	   @param newFileFilter: A filter to select specific kinds of files.
	   @param newFileSelectionMode: JFileChooser.FILES_ONLY,
	   JFileChooser.DIRECTORIES_ONLY, JFileChooser.FILES_AND_DIRECTORIES.
	   @param newMultipleMode: If true, multiple files selection allowed.
	 */
	public JFileChooserButton(String newButtonText, String newName, String newCurrentDirectory, FileFilter newFileFilter, int newFileSelectionMode, boolean newMultipleMode)
	{
		this(newButtonText, newName,new File(newCurrentDirectory),newFileFilter,newFileSelectionMode,newMultipleMode);
	}

	/**
	   Creates a button that opens a JFileChooser.
	   @param newName: The name of the property for the property listener.
	   @param newCurrentDirectory: Directory updated at run-time. Use
	   setRootDir to update.
	   @param newFileFilter: A filter to select specific kinds of files.
	   @param newFileSelectionMode: JFileChooser.FILES_ONLY,
	   JFileChooser.DIRECTORIES_ONLY, JFileChooser.FILES_AND_DIRECTORIES.
	   @param newMultipleMode: If true, multiple files selection allowed.
	 */
	public JFileChooserButton(String newName,
		File newCurrentDirectory,
		FileFilter newFileFilter,
		int newFileSelectionMode,
		boolean newMultipleMode){
		this("...",newName,newCurrentDirectory,newFileFilter,newFileSelectionMode,newMultipleMode);
	}
	/**
	   Creates a button that opens a JFileChooser.
	   @param newButtonText: The button text.
	   @param newName: The name of the property for the property listener.
	   @param newCurrentDirectory: Directory updated at run-time. Use
	   setRootDir to update.
	   @param newFileFilter: A filter to select specific kinds of files.
	   @param newFileSelectionMode: JFileChooser.FILES_ONLY,
	   JFileChooser.DIRECTORIES_ONLY, JFileChooser.FILES_AND_DIRECTORIES.
	   @param newMultipleMode: If true, multiple files selection allowed.
	 */
	public JFileChooserButton(String newButtonText, String newName,
		File newCurrentDirectory,
		FileFilter newFileFilter,
		int newFileSelectionMode,
		boolean newMultipleMode)
	{
		super(newButtonText);
		this.name=newName;
		dir=newCurrentDirectory;
		ff=newFileFilter;
		type=newFileSelectionMode;
		multiple=newMultipleMode;
		// Opens on the button's action, from a click or the keyboard, only while it is enabled.
		addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					selectFile();
				}
			});
	}
	/**
	   @return the selected file filename of JFileChooser.
	 */
	public File getSelectedFile(){return selectedFile;}
	/**
	   @return the selectedFiles files of JFileChooser.
	 */
	public File[] getSelectedFiles(){return selectedFiles;}
	/**
	   Initialize the JFileChooser with the setup as selected for this button.
	 */
	private void selectFile(){
		// After a selection dir holds the chosen file rather than a directory, and the next dialog
		// starts from it.
		JFileChooser fc  =new JFileChooser(dir);
		if(ff!=null)fc.setFileFilter(ff);
		fc.setFileSelectionMode(type);
		fc.setApproveButtonText("Select");
		fc.setMultiSelectionEnabled(multiple);
		fc.setDialogTitle("Open file");
		// Cancel or closing the dialog leaves the selection as it was.
		if(fc.showOpenDialog(this)!=JFileChooser.APPROVE_OPTION)return;
		// Only the field matching the current mode is updated; the first chosen file becomes the
		// next starting point.
		if(multiple && fc.getSelectedFiles()!=null && fc.getSelectedFiles().length>0){
			selectedFiles=fc.getSelectedFiles();
			dir=selectedFiles[0];
		} else if(!multiple && fc.getSelectedFile()!=null){
			selectedFile=fc.getSelectedFile();
			dir=selectedFile;
		} else{
			selectedFiles=null;
			selectedFile=null;
		}
		// Old and new values always differ, so listeners are notified after every approved dialog,
		// even when the selection was cleared; they must read getSelectedFile or getSelectedFiles
		// to learn the result.
		super.firePropertyChange(name,false,true);//object propertyname, object oldvalue, object newvalue
	}
	/**
	   Updates the current directory setup before opening JFileChooser.
	   @param newRootDir: Directory to open JFileChooser with.
	 */
	public void setRootDir(File newRootDir)
	{
		// Takes effect the next time the dialog opens.
		this.dir=newRootDir;
	}
}
