/*
 * A list filled at construction from a text file named after the list argument in the
 * kim/preloadfiles directory, with tabs and line breaks separating items. A key listener scrolls
 * to the first item whose lowercased first character matches the typed key.
 */
package kim.awt.list;

import java.awt.List;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.StringTokenizer;

import kim.io.file.ReadDataFile;

public class PreLoadList extends List {
	
	public PreLoadList(String list, int rows, boolean multi) {
	    
	    super(rows, multi);
	    
		// Stays empty when reading fails, so the list is then built with no items.
		String data = "";
		
	    try {
			
			data = ReadDataFile.getData("kim" + File.separator + "preloadfiles" + File.separator + list + ".txt");
			
	    } catch (FileNotFoundException fnfe) {System.out.println(fnfe);}
	    catch (IOException ioe) {System.out.println(ioe);}
		
		StringTokenizer st = new StringTokenizer(data, "\t\n\r");
        
		while(st.hasMoreTokens()){
		    
			add(st.nextToken());
		}
		
		addKeyListener(new KeyListener(){
		
			public void keyTyped(KeyEvent e){}
			public void keyReleased(KeyEvent e){}
		
			public void keyPressed(KeyEvent e){
			
				char keyChar = e.getKeyChar();
			
				String[] listItems = getItems();
			
				for(int x=0; x<listItems.length; x++){
				
					// Since the item's first character is lowercased, only a lowercase key can
					// match a letter: typing b finds Banana. The select or deselect below
					// reapplies the item's current selection.
					if(keyChar==listItems[x].toLowerCase().charAt(0)){
					
						boolean visible = isIndexSelected(x);
		                makeVisible(x);
		                if(visible){
							select(x);
						}else{
							deselect(x);
						}
		                break;
					}
				}
			}
		});
	}
	
	public void deselectAll() {
		
		int[] indexes = getSelectedIndexes();
		for(int x=0; x<indexes.length; x++) deselect(indexes[x]);
	}
}
