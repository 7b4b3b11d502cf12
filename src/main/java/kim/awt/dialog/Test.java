/*
 * Shows a JavaFileDialog filtered for Java class and source files, prints the chosen directory and
 * file, then exits.
 */
package kim.awt.dialog;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class Test extends Frame
{
	private JavaFileDialog jfd=new JavaFileDialog(this,"Test");
	public Test()
	{
		super.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				dispose();
				System.exit(0);
			}
		});//anonymous class
		jfd.setFilenameFilter("Java Class File",".class");
		jfd.setFilenameFilter("Java Source File",".java");
		// Because the dialog is modal, show returns only after it has been hidden or disposed.
		jfd.show();
		System.out.println("Selected directory: "+jfd.getDirectory());
		System.out.println("Selected file: "+jfd.getFile());
		jfd.dispose();
		System.exit(0);
	}
	public static void main(String[]args)
	{
		System.out.println("Starting App");
		new Test();
	}
}
