/*
 * Loads and saves JPEG images through Java Advanced Imaging in two ways: the "fileload" and
 * "filestore" operations in load2 and save2, and a codec decoder or encoder working on streams in
 * load and save. All four are static, so no state is shared. main copies one source JPEG to three
 * new files, each with a different pairing of these methods, and reads each copy back. It prints
 * the file length and the image after every step, and for stream loads it prints both before and
 * after the stream is closed.
 */
package kim.image;

import com.sun.media.jai.codec.FileSeekableStream;
import com.sun.media.jai.codec.ImageCodec;
import com.sun.media.jai.codec.ImageDecoder;
import com.sun.media.jai.codec.ImageEncoder;
import com.sun.media.jai.codec.JPEGEncodeParam;
import com.sun.media.jai.codec.SeekableStream;
import com.sun.media.jai.codecimpl.util.ImagingException;

import java.awt.image.RenderedImage;
import java.awt.image.renderable.ParameterBlock;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.media.jai.JAI;
import javax.media.jai.NullOpImage;
import javax.media.jai.OpImage;
import javax.media.jai.PlanarImage;

public class JPGTest {
	
	public JPGTest() {
		
	}
	
	public static PlanarImage load2(File fileLocation, String opname) throws IOException {
		// The file's path string is the only parameter passed to the "fileload" operation.
		ParameterBlock pb = new ParameterBlock().add(fileLocation.toString());
		return JAI.create("fileload", pb);
	}
	
    public static PlanarImage load( SeekableStream inputStream, String opname)
        throws IOException {
        
        // Null parameters leave the decoder on its codec defaults. The stream belongs to the
        // caller and is not closed here; main closes it after the image is printed.
        ImageDecoder dec = ImageCodec.createImageDecoder(opname, inputStream, null);
        
        RenderedImage im = dec.decodeAsRenderedImage();
        // Stays null, and null is returned, when the decoder yields no image. Otherwise the result
        // is wrapped in a NullOpImage with the I/O-bound hint, so it can be returned as a
        // PlanarImage.
        NullOpImage image = null;
        if (im != null) {
        	image = 
                new NullOpImage(im, null, null, OpImage.OP_IO_BOUND);
        }
        
        return image;
        
    }
    
    public static void save2(PlanarImage image, File fileLocation, String opname) throws IOException {
    	// Always writes JPEG, with null encoding parameters, through the "filestore" operation.
    	JAI.create("filestore", image, fileLocation.toString(), "JPEG", null);	
    }
    
    public static void save(PlanarImage image, File fileLocation,
				String opname) throws IOException {
		// Creates the file, or truncates an existing one. The finally block closes it whether
		// encoding succeeds or fails.
		FileOutputStream outputStream = new FileOutputStream(fileLocation);

		try {
			JPEGEncodeParam param = new JPEGEncodeParam();
			ImageEncoder enc = ImageCodec.createImageEncoder(opname,
					outputStream, param);
			enc.encode(image);
			
		} catch (ImagingException ie) {
			// Both causes are printed before the exception is rethrown to the caller.
			System.out.println(ie.getRootCause());
			System.out.println(ie.getCause());
			throw ie;
		} finally {
			outputStream.close();
		}
	}
    
    public static void main(String[] args) {
    	File oldFile = new File("D:\\sample\\copytest\\from\\ind1037.jpg");
    	File create = new File("D:\\sample\\copytest\\from\\create.jpg");
    	File streams = new File("D:\\sample\\copytest\\from\\streams.jpg");
    	File fileStore = new File("D:\\sample\\copytest\\from\\fileStore.jpg");
    
    	try {
    		
    		// normal load and save
    		System.out.println("(1) Load with filenames and JAI.create():");
    		PlanarImage in = JPGTest.load2(oldFile, "JPEG");
    		System.out.println("Loaded original file (" + oldFile.length() + "):"+ in);
    		
    		System.out.println("Save file with encode.");
    		JPGTest.save(in, create, "JPEG");
    		PlanarImage in3 = JPGTest.load2(create, "JPEG");
    		System.out.println("Loaded saved file (" + create.length() +  "):" + in3);
    
    		
    		// load with decode and streams
    		System.out.println("\n(2) Load with decode and streams:");
    		SeekableStream oldFileInputStream = new FileSeekableStream(oldFile);
    		PlanarImage in1 = JPGTest.load(oldFileInputStream, "JPEG");
    		System.out.println("Loaded original file (same as before) stream open (" + oldFile.length() + "): "+ in1);
    		oldFileInputStream.close();
    		System.out.println("Loaded original file (same as before) stream closed (" + oldFile.length() + "): "+ in1);
    
    		
    		// save with JAI.create()
    		System.out.println("\nSave file with JAI.create(\"filestore\".");
    		
    		// The image loaded from the stream is saved with "filestore" here, then with the
    		// encoder below, so the two saved copies can be compared by length.
    		JPGTest.save2(in1, fileStore, "JPEG");
    		SeekableStream newFileInputStream2 = new FileSeekableStream(fileStore);
    		PlanarImage in4 = JPGTest.load(newFileInputStream2, "JPEG");
    	    System.out.println("Loaded saved file; stream open (" + fileStore.length() + "): " + in4);
    	    newFileInputStream2.close();
    	    System.out.println("Loaded saved file; stream closed (" + fileStore.length() + "): " + in4);
    	    
    	    
    	    // load and save with decode/encode
    		System.out.println("\nSave file with encode.");
    	    JPGTest.save(in1, streams, "JPEG");
    	    SeekableStream newFileInputStream = new FileSeekableStream(streams);
    	    PlanarImage in2 = JPGTest.load(newFileInputStream, "JPEG");
    	    System.out.println("Loaded saved file; stream open (" + streams.length() + "): " + in2);
    	    newFileInputStream.close();
    	    System.out.println("Loaded saved file; stream closed (" + streams.length() + "): " + in2);
    
    	} catch (Exception e ) {
    		e.printStackTrace();
    	}
    }
    
}
