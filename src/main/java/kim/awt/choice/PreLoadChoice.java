/*
 * Fills a Choice with a prompt item followed by each token of a text file under kim/preloadfiles
 * named after the list. A pressed key selects the first item whose lowercased first character
 * equals that key.
 */
package kim.awt.choice;

import java.awt.Choice;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.StringTokenizer;

import kim.io.file.ReadDataFile;

public class PreLoadChoice extends Choice
{
	public PreLoadChoice(String list)
	{
		String data = "";
		// If the file cannot be read, the exception is printed and data stays empty, so the prompt
		// is the only item.
		try
		{
			data = ReadDataFile.getData(
				"kim"+File.separator+"preloadfiles"+File.separator+list+".txt");
		}
		catch (FileNotFoundException fnfe)
		{
			System.out.println(fnfe);
		}
		catch (IOException ioe)
		{
			System.out.println(ioe);
		}
		add("--make a choice--");
		StringTokenizer st = new StringTokenizer(data, "\t\n\r");
		while (st.hasMoreTokens())
			add(st.nextToken());
		addKeyListener(new KeyListener()
			{
				public void	keyPressed(KeyEvent e)
				{
					char keyChar=e.getKeyChar();
					int items=getItemCount();
					for(int x=0;x<items;x++)
					{
						if(keyChar==getItem(x).toLowerCase().charAt(0))
						{
							select(x);
							break;
						}
					}
				}
				public void keyReleased(KeyEvent e){}
				public void keyTyped(KeyEvent e){}
			});
	}
}
