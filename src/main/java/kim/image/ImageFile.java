package kim.image;

import com.sun.media.jai.codec.SeekableStream;

import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.IIOException;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriter;
import javax.imageio.stream.FileImageInputStream;
import javax.imageio.stream.FileImageOutputStream;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

/**
 * Loads and saves images to file or to stream. Change the ImageIO.* phrases to JAI phrases to load with the
 * Java Advanced Imaging library.
 */
public class ImageFile {
    
    /**
     * Holds no state; every method is static.
     */
    public ImageFile() {
        
    }
    
    /**
     * Reads only image 0 of the stream. The caller keeps ownership of inputStream, and this method
     * leaves it open; only the image input stream made on it is closed.
     */
    public static BufferedImage load(SeekableStream inputStream, String opname)
        throws IIOException, IOException {
        
        Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName(opname);
        // If no reader is registered for opname, next() throws NoSuchElementException, not
        // IIOException.
        ImageReader reader = readers.next();
        ImageInputStream iis = ImageIO.createImageInputStream(inputStream);
        // True means seek forward only, so images before the current one cannot be read again.
        reader.setInput(iis, true);
        try {
            return reader.read(0);
        } finally {
            iis.close();
        }
    }
    
    public static BufferedImage load( File f) throws IIOException,
    IOException {
    
        // ImageIO.read returns null when no registered reader accepts the file.
        return ImageIO.read(f);
    }
    
    public static BufferedImage load(File f, String opname) throws IIOException,
            IOException {
        
        Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName(opname);
        ImageReader reader = readers.next();
        ImageInputStream iis = ImageIO.createImageInputStream(f);
        reader.setInput(iis, true);
        // The stream is closed once the image is read, or once the read fails.
        try {
            return reader.read(0);
        } finally {
            iis.close();
        }
    }
    
    public static BufferedImage load(FileImageInputStream fileStream, String opname) throws IIOException,
            IOException {
        
        Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName(opname);
        ImageReader reader = readers.next();
        System.out.println(reader);
        // fileStream belongs to the caller, who must close it after read returns.
        reader.setInput(fileStream, true);
        return reader.read(0);
    }
    
    public static void save(BufferedImage image, File fileLocation, String opname) throws IIOException,
            IOException {
        Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName(opname);
        ImageWriter writer = writers.next();
        
        // The stream writes over the file without truncating it, so an older file goes first.
        fileLocation.delete();
        ImageOutputStream ios = ImageIO.createImageOutputStream(fileLocation);
        writer.setOutput(ios);
        try {
            writer.write(image);
        } finally {
            ios.close();
        }
    }
    
    /**
     * The stream stays open. The caller must flush and close it for the bytes to reach the file.
     */
    public static void save(BufferedImage image, FileImageOutputStream fileStream,
            String opname) throws IIOException, IOException {
        
        Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName(opname);
        ImageWriter writer = writers.next();
        writer.setOutput(fileStream);
        writer.write(image);
    }
    
    /**
     * BufferedImage implements RenderedImage. Overload resolution picks the BufferedImage versions
     * when the argument's static type is BufferedImage.
     */
    public static void save(RenderedImage image, FileImageOutputStream fileStream,
            String opname) throws IIOException, IOException {
        
        Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName(opname);
        ImageWriter writer = writers.next();
        writer.setOutput(fileStream);
        writer.write(image);
    }
    
    public static void save(RenderedImage image, File fileLocation,
            String opname) throws IIOException, IOException {
        
        Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName(opname);
        ImageWriter writer = writers.next();
        fileLocation.delete();
        ImageOutputStream ios = ImageIO.createImageOutputStream(fileLocation);
        writer.setOutput(ios);
        try {
            writer.write(image);
        } finally {
            ios.close();
        }
    }
    
    public static void main(String[] args) {
        File oldFile = new File("C:\\sample\\java\\original.tif");
        File newFile = new File("C:\\sample\\java\\create.tif");
        
        // Loads the original, saves it as TIFF and loads the saved file back.
        try {
            BufferedImage in = ImageFile.load(oldFile);
            System.out.println("Loaded original file (" + oldFile.length() + "): " + in);
            ImageFile.save(in, newFile, "tiff");
            BufferedImage in2 = ImageFile.load(newFile);
            System.out.println("Loaded saved file (" + newFile.length() + "): " + in2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
}
