/*
 * A list that keeps its items in ascending order by inserting each added item before the first
 * existing item that compares greater, optionally ignoring case. Typing a key scrolls to the first
 * item that starts with it.
 */
package kim.awt.list;

import java.awt.List;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class SortedList extends List{
	
    boolean caseSensitive = true;
    
	public SortedList(int rows, boolean multi, boolean caseSensitive) {
	    
	    super(rows, multi);
		
		this.caseSensitive = caseSensitive;
		
		addKeyListener(new KeyListener(){
		
			public void keyTyped(KeyEvent e){}
			public void keyReleased(KeyEvent e){}
		
			public void keyPressed(KeyEvent e){
			
				char keyChar = e.getKeyChar();
			
				String[] listItems = getItems();
			
				for(int x=0; x<listItems.length; x++){
				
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
	
	public void add(String item) {
	
	    boolean itemAdded = false;
	    int items = getItemCount();
		
		if(items!=0){
		
			if(caseSensitive){
			
				for(int x=0; x<items; x++){
			
					// Case-sensitive order follows character codes, so Zebra goes before apple.
					// The strict less-than places a new item after equal ones already present.
					if(item.compareTo(getItem(x))<0){
				
						super.add(item, x);
						itemAdded = true;
						break;
					}
				}
			}else{
			
				for(int x=0; x<items; x++){
			
					if(item.toLowerCase().compareTo(getItem(x).toLowerCase())<0){
				
						super.add(item, x);
						itemAdded = true;
						break;
					}
				}
			}
			
		}else {
		
			super.add(item);
			itemAdded = true;
		}
		
		// Reached when no existing item compares greater: adding cherry to apple and banana
		// appends it at the end.
		if(!itemAdded) super.add(item);
	}
	
	public void deselectAll() {
		
		int[] indexes = getSelectedIndexes();
		for(int x=0; x<indexes.length; x++) deselect(indexes[x]);
	}
}
