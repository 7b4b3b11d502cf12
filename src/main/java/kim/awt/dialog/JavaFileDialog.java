package kim.awt.dialog;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FilenameFilter;
import java.util.Hashtable;

/**
	A file dialog class much like a FileDialog.  This dialog only displays
	directories and the files with the extensions that you want it to.
*/
public class JavaFileDialog extends Dialog
{
	// Constants
	
	public static final int LOAD = 0;
	public static final int SAVE = 1;
	
	// Variables
	
	private Choice searchIn, fileTypes;
	private TextField fileName;
	private List fileList;
	private Label searchInL, fileNameL, fileTypesL;
	private Button open, save, up, cancel;
	private int mode = LOAD;
	private Panel bottom, bottomRight, bottomLeft, bottomCenter, top;
	private File current;
	private String[] files;
	private File selectedFile;
	private File selectedDir;
	private Hashtable connections;
	private String filterText;
    
	/**
		Creates a FileDialog with a specific title, and a set LOAD/SAVE mode.
		
		@param parent: the parent frame of this Dialog
		@param title: the title displayed at the top of this Dialog
		@param mode: defines either load or save mode (JavaFileDialog.LOAD or JavaFileDialog.SAVE)
		@param multFile:
			true: allows multiple files to be selected at one time
			false: only single files can be opened
	*/
	public JavaFileDialog(Frame parent, String title,  int mode, boolean multFile)
	{
		super(parent, title, true);
		// Initalization
		searchIn         = new Choice();
		fileTypes        = new Choice();
		fileName         = new TextField(25);
		fileList         = new List(10);
		searchInL        = new Label("Seach in:");
		fileNameL        = new Label("File name:");
		fileTypesL       = new Label("File type:");
		open             = new Button("Open");
		save             = new Button("Save");
		up               = new Button("Up");
		cancel           = new Button("Cancel");
		bottom      = new Panel();
		bottomRight = new Panel();
		bottomLeft  = new Panel();
		bottomCenter  = new Panel();
		top = new Panel();
		// Listing starts in the working directory.
		current = new File(".");
		connections = new Hashtable();
		filterText = "";
		setResizable(false);
		fileList.setMultipleMode(multFile);
		addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					// Closing the window only hides the dialog and leaves selectedFile as it was,
					// null if nothing was chosen.
					setVisible(false);
				}
			});
		cancel.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e)
				{
					// Cancel disposes without setting a result, so getFile returns null.
					dispose();
				}
			});
		up.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e)
				{
					System.out.println("One directory up");
				}
			});
		fileName.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e)
				{
					String s = fileName.getText();
					System.out.println(s + "; " + e);
					// Typing text and pressing Enter uses it as the filter and refreshes the list.
					filterText = s;
					getFiles();
				}
			});
		open.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e)
				{
					String s = fileList.getSelectedItem();
					if(s==null)
						s="";
					// No selection is treated as an empty name.
					if(new File(current,s).isDirectory())
					{
						current=new File(current,s);
						getFiles();
					} else
					{
						// Holds the bare name only; callers combine it with getDirectory.
						selectedFile=new File(s);
						selectedDir=current;
						dispose();
					}
				}
			});
		save.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e)
				{
					// Saves under the name typed in File name, in the folder being browsed.
					selectedFile=new File(fileName.getText());
					selectedDir=current;
					dispose();
				}
			});
		fileList.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent e){
					String[] s=fileList.getSelectedItems();
					String singleFileText = "";
					String multiFileText = "";
					int numberOfFiles = 0;
					
					if (s.length > 0)
					{
						for(int x=0;x<s.length;x++)
						{
							File tempFile = new File(current, s[x]);
							if(!tempFile.isDirectory())	// not directory
							{
								numberOfFiles++;
								singleFileText = s[x];
								// One file is shown bare; several become a quoted list: "a.txt",
								// "b.txt".
								if (numberOfFiles == 1)
								multiFileText = "\""+s[x]+"\"";
								else
									multiFileText += ", \""+s[x]+"\"";
							}
						}
						if(numberOfFiles==1)
							fileName.setText(singleFileText);
						else
							fileName.setText(multiFileText);
					}
					else
					{
						fileName.setText("");
					}
					
				}
			});
		fileList.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					// Double click or Enter on an item opens a directory or picks a file and
					// closes.
					File tempFile=new File(current,e.getActionCommand());
					if(tempFile.isDirectory())
					{
						current=tempFile;
						getFiles();
					} else
					{
						selectedFile=new File(e.getActionCommand());
						selectedDir=current;
						dispose();
					}
				}
			});
		fileTypes.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent e)
				{
					filterText=(String)connections.get(fileTypes.getSelectedItem());
					getFiles();
				}
			});
		setSize(400,300);
		setLayout(new BorderLayout(15,15));
		bottomLeft.setLayout(new BorderLayout(5,5));
		bottomLeft.add("North",fileNameL);
		bottomLeft.add("Center",fileTypesL);
		bottomCenter.setLayout(new BorderLayout(5,5));
		bottomCenter.add("North",fileName);
		bottomCenter.add("Center",fileTypes);
		bottomRight.setLayout(new BorderLayout(5,5));
		if(mode==LOAD)
			bottomRight.add("North",open);
		else
			bottomRight.add("North",save);
		bottomRight.add("Center",cancel);
		bottom.add(bottomLeft);
		bottom.add(bottomCenter);
		bottom.add(bottomRight);
		top.add(searchInL);
		top.add(searchIn);
		top.add(up);
		add("South",bottom);
		add("Center",fileList);
		// Adds "All Files (*.*)" as the first file type; getFiles turns ".*" into an empty filter
		// that matches every name.
		setFilenameFilter("All Files",".*");
		getFiles();
	}
	
	/**
		Creates a FileDialog with LOAD mode and not set title (title = "").
		
		@param parent: the parent frame of this Dialog
	*/
	public JavaFileDialog(Frame parent)
	{
		this(parent,"",LOAD,false);
	}
	
	/**
		Creates a FileDialog with a specific title and LOAD mode.
		
		@param parent: the parent frame of this Dialog
		@param title: the title displayed at the top of this Dialog
	*/
	public JavaFileDialog(Frame parent, String title)
	{
		this(parent,title,LOAD,false);
	}
	
	/**
		Creates a FileDialog with a specific title, LOAD mode, and whether
		or not multiple files can be selected at one time.
		
		@param parent: the parent frame of this Dialog
		@param title: the title displayed at the top of this Dialog
		@param multFile:
			true: allows multiple files to be selected at one time
			false: only single files can be opened
	*/
	public JavaFileDialog(Frame parent, String title,  boolean multFile)
	{
		this(parent,title,LOAD,multFile);
	}
	
	/**
		Sets a custom filename filter.  Thus only files of this extension will be
		displayed.  For multiple filters, just use this method again with a different extension.
		
		@param fileDescription: title that will appear in the combo box
		@param filter: the extension to filter by (ie. .class, .java, .html)
	*/
	public void setFilenameFilter(String fileDescription,String filter)
	{
		// Builds the key shown in the list, e.g. "Java Class File (*.class)", and maps it to its
		// extension.
		String s=fileDescription+" (*"+filter+")";
		fileTypes.add(s);
		if(filter!=null)
			connections.put(s,filter);
		// The last filter added becomes active, is shown in the type list and lists its files.
		filterText = filter;
		fileTypes.select(s);
		getFiles();
	}
	
	/*
		Fills the file list from the current directory, followed by drive
		entries. The available drives are hard to find without native code.
	*/
	void getFiles()
	{
		fileList.removeAll();
		// An empty suffix makes endsWith true for every name.
		if (filterText.equals(".*"))
			filterText = "";
		// A leading star is blanked and trimmed: "*.java" becomes ".java".
		filterText = filterText.replace('*',' ').trim();
		files=current.list(new FilenameFilter(){
				public boolean accept(File f,String s)
				{
					// Directories are always listed, whatever the filter.
					if(s.endsWith(filterText)||new File(current,s).isDirectory())
						return true;
					System.out.println(f+"\\"+s);
					return false;
				}
			});
		// Choosing ".." builds the path current/.., which moves up one level.
		fileList.add(".");
		fileList.add("..");
		for(int x=0;x<files.length;x++)
			fileList.add(files[x]);
		// A: is always listed without a check; C to Z are added only when their probe exists.
		fileList.add("(A:\\)");
		for(char letter='C';letter<='Z';letter++)
		{
			File disk=new File(letter+":\\");
			if(disk.exists())
				fileList.add(""+letter+":\\");
		}
	}
	
	/**
		Gets the file name selected after closing the dialog.
		
		@return a File object with the name of the selected file
		@returns null if "canceled" was pressed
	*/
	public File getFile()
	{
		return selectedFile;
	}
	
	/**
		Gets the extended information from the FileDialog after the
		file was selected.
		
		@return the directory associated with the selected file
	*/
	public File getDirectory()
	{
		return selectedDir;
	}
	
	/**
		Returns the Preferred Size of this Dialog.
		
		@return the preferred Dimension of this Dialog
	*/
	public Dimension getPreferredSize()
	{
		return new Dimension(450,350);
	}
	
	/**
		Returns the Minimum Size of this Dialog.
		
		@return the min. Dimension of this Dialog
	*/
	public Dimension getMinimumSize()
	{
		return new Dimension(450,350);
	}
	
}
