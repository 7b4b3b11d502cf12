/*
 * Rotates an image through its pixel data: the pixels are grabbed into an int array, copied into a
 * new array in rotated order and turned back into an image by the default toolkit. Only an angle
 * of 270 builds a new image, and a failed grab returns the input unchanged.
 */
package kim.awt.graphics;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

public class RotateImage {

	public static Image getRotatedImage(Image image, int angle) {
		
		Toolkit tk = Toolkit.getDefaultToolkit();
		int x, y;
		int index = 0;
		// Grabs the whole image, whatever its size, as default RGB pixels.
		PixelGrabber pg = new PixelGrabber(image, 0,0,-1,-1,true);
		try {
		    pg.grabPixels();
		} catch (InterruptedException e) {
		    System.err.println("Interrupted while waiting for pixels!");
		    return image;
		}
		if ((pg.status() & ImageObserver.ABORT) != 0) {
		    System.err.println("Image fetch aborted or errored!");
		    return image;
		}
		int w = pg.getWidth(),
		    h = pg.getHeight();
		int[] pixels = (int[]) pg.getPixels();
		
		int[] pixelsnew = new int[(h*w) + 1];
		
		// generate rotated image; every colour other than grey (200,200,200) or black becomes that grey
		if(angle==270){
			// Each source column, from right to left, becomes an output row: with w=3 and h=2,
			// output pixels 0 and 1 are source (2,0) and (2,1).
			for(x=w-1; x>=0; x--)
				for(y=0; y<h; y++){
			 		
			 		pixelsnew[index] = pixels[x+(y*w)];
			 		if(!(pixelsnew[index]==0xFFC8C8C8 || pixelsnew[index]==Color.black.getRGB())) pixelsnew[index] = 0xFFC8C8C8;
					index++;
				}
		
			// Width and height swap here: the new image is h wide and w high, with h pixels per
			// scan line.
			image = tk.createImage(new MemoryImageSource(h, w, pixelsnew, 0, h));
			return image;
			
		}
		else System.err.println("Not yet inplemented!");

		return image;
		
	}
}
