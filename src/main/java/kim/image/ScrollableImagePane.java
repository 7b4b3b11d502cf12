package kim.image;

import com.sun.media.jai.codec.FileSeekableStream;
import com.sun.media.jai.codec.SeekableStream;
import com.sun.media.jai.widget.DisplayJAI;

import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.JScrollPane;

/**
 * Controls zooming in to and out of an image.
 */
public class ScrollableImagePane extends JScrollPane{
    
    private final static long serialVersionUID = 1L;
    private BufferedImage image = null;
    private SeekableStream newImage = null;
    private SeekableStream oldImage = null;
    private RenderedImage scaledImage = null;
    private DisplayJAI imagePanel;
    /**
     * Replaced by the constructor's argument before any use.
     */
    private float scale = 1.1f;
    /**
     * Stays true until the first DisplayJAI is made. The first display creates the panel and sets
     * the viewport; later displays reuse the panel through set().
     */
    private boolean start = true;

    /**
     * Creates a scrollable image pane with the image at <code>fileLocation</code>.
     * @param fileLocation The file of the image to display in the pane.
     * @param scale Scale to view image at. A value of 1 means unscaled.
     */
    public ScrollableImagePane(File fileLocation, float scale) throws FileNotFoundException, IOException {
    	this.scale = scale;
    	newImage(fileLocation, scale);
    }

    /**
     * Rescales the loaded image to <code>scale</code>.
     * @param scale A value of 1 means unscaled ie the image is at 100% of the size.
     * A value of 2 means the image is twice as big as the original, not twice as small.
     */
    public void rescaleImage(float scale){
    	this.scale = scale;
        // Always scales from the loaded image, not from the last scaled one, so repeated zooms do
        // not compound.
        scaledImage = ScalableImage.rescale(image, scale);
        if(start){
            this.imagePanel = new DisplayJAI(scaledImage);
            this.setViewportView(imagePanel);
            start = false;
        }
        else{
        	this.imagePanel.set(scaledImage);
        }
    }
    
    /**
     * Displays new image in pane with current zooming applied.
     * @param fileLocation File of the new image to display in pane.
     */
    public void set(File fileLocation) throws FileNotFoundException, IOException {
        newImage(fileLocation, this.scale);
    }

    /**
     * Loads new image at <code>scale</code> and displays it in pane.
     * @param fileLocation File of the new image to display in pane.
     * @param scale Scale to view image at. A value of 1 means unscaled.
     */
    private void newImage(File fileLocation, float scale) throws FileNotFoundException, IOException{
    	this.scale = scale;
        // The previous stream is kept open until the new image is shown, then closed below.
        // ImageFile.load leaves its stream open, so this class owns it.
        oldImage = newImage;
        newImage = new FileSeekableStream(fileLocation);
        // Always loads with the tiff reader, whatever the file name. A file it rejects leaves the
        // shown image and its stream as they were.
        try {
            image = ImageFile.load(newImage, "tiff");
        } catch (IOException e) {
            newImage.close();
            newImage = oldImage;
            throw e;
        }
        
        // Exact float compare. Only exactly 1 shows the image unscaled.
        if(scale == 1.0f){
        	if(start) {
        		this.imagePanel = new DisplayJAI(image);
        		this.setViewportView(imagePanel);
        	}
        	else
        		this.imagePanel.set(image);
        }
        else
            rescaleImage(scale);
        // When the first load uses a scale other than 1, rescaleImage has already cleared start.
        // That load then reaches the null branch and prints.
        if(start){
        	start = false;
        }
        else if(oldImage != null){
        	oldImage.close();
        }
        else{
        	System.out.println("ScrollableImagePane.newImage(): oldImage == null");
        }
        	
    }
}
