package kim.image.advanced.convolutionkernels;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DataBufferByte;
import java.awt.image.WritableRaster;

/**
 * This class deals with erosion and dilation of grayscale intensity images with square kernels.
 * These methods can be used with binary images.
 */
public class GrayscaleMorphology {
    
    /**
     * Erodes an image with an NxN mask.
     * @param image Image to be eroded.
     * @param kernelSize Size of kernel to use as mask.
     */
    public static BufferedImage erosion(BufferedImage image, int kernelSize) throws KernelSizeException{
        // Rejects even, zero and negative sizes, since a negative odd % 2 is -1. For example, size
        // 3 gives edge 1.
        if(kernelSize % 2 != 1){
            throw new KernelSizeException();
        }
        
        int edge = (kernelSize-1)/2;
        ColorModel cm = image.getColorModel();
        boolean isAlphaPremultiplied = cm.isAlphaPremultiplied();

        // Two copies are made. Minima are read from ras and written to rasNew, so an
        // already-eroded pixel never feeds its neighbours.
        WritableRaster ras = image.copyData(null);
        WritableRaster rasNew = image.copyData(null);
        // Needs a byte-backed raster such as TYPE_BYTE_GRAY. Any other buffer type throws
        // ClassCastException.
        DataBufferByte db = (DataBufferByte)ras.getDataBuffer();
        DataBufferByte dbNew = (DataBufferByte)rasNew.getDataBuffer();
        byte[] data = db.getData();
        
        int width = image.getWidth();
        int height = image.getHeight();
        // 1000 is above any unsigned byte value, 0..255, so the first window value always replaces
        // it.
        int newVal = 1000;
                
        // Pixels within edge of any side keep their copied input values. A 5x5 kernel leaves a
        // 2-pixel frame unchanged. An image smaller than the kernel is returned unchanged.
        for(int j = edge; j < height-edge; j++){
            for(int i = edge; i < width-edge; i++){
                newVal = 1000;
                for(int x = j-edge; x <= j+edge; x++){
                    for(int y = i-edge; y <= i+edge; y++){
                        // x is the row and y the column. The index assumes one byte per pixel and
                        // a scanline of exactly width bytes. &0xff reads the byte as 0..255.
                        newVal = Math.min(newVal, (data[x*width+y]&0xff));
                    }
                }
                // The cast stores 0..255 back into a byte. For example, 200 becomes -56, which
                // reads as 200 again with &0xff.
                dbNew.setElem(j*width+i, (byte)newVal);
            }    
        }
        return new BufferedImage(cm, rasNew, isAlphaPremultiplied, null);      
    }
    
    /**
     * Erodes greyscale data with an NxN mask.
     * @param data Mono byte (w.r.t. color bands) grey BMP data.
     * @param kernelSize Size of kernel to use as mask.
     */
    public static int[][] erosion(int[][] data, int kernelSize) throws KernelSizeException{
        if(kernelSize % 2 != 1){
            throw new KernelSizeException();
        }
        
        int edge = (kernelSize-1)/2;
        int columns = data[0].length;
        int rows = data.length;
        
        // Border cells of the new array are never written, so they stay 0.
        int[][] greyData = new int[rows][columns];
        // Works as a cap. A window whose values all exceed 1000 yields 1000.
        int newVal = 1000;
                
        for(int j = edge; j < rows-edge; j++){
            for(int i = edge; i < columns-edge; i++){
                newVal = 1000;
                for(int x = j-edge; x <= j+edge; x++){
                    for(int y = i-edge; y <= i+edge; y++){
                        newVal = Math.min(newVal, (data[x][y]));
                    }
                }
                greyData[j][i] = newVal;
            }
        }
        return greyData;
    }
    
    /**
     * Dilates an image with an NxN mask.
     * @param image Image to be dilated.
     * @param kernelSize Size of kernel to use as mask.
     */
    public static BufferedImage dilation(BufferedImage image, int kernelSize) throws KernelSizeException{
        if(kernelSize % 2 != 1){
            throw new KernelSizeException();
        }
        
        int edge = (kernelSize-1)/2;
        ColorModel cm = image.getColorModel();
        boolean isAlphaPremultiplied = cm.isAlphaPremultiplied();

        WritableRaster ras = image.copyData(null);
        WritableRaster rasNew = image.copyData(null);
        DataBufferByte db = (DataBufferByte)ras.getDataBuffer();
        DataBufferByte dbNew = (DataBufferByte)rasNew.getDataBuffer();
        byte[] data = db.getData();
        
        int width = image.getWidth();
        int height = image.getHeight();
        // Overwritten before use by -1000 inside the loop.
        int newVal = 0;
                
        for(int j = edge; j < height-edge; j++){
            for(int i = edge; i < width-edge; i++){
                // -1000 is below any unsigned byte value, so the first window value always
                // replaces it.
                newVal = -1000;
                for(int x = j-edge; x <= j+edge; x++){
                    for(int y = i-edge; y <= i+edge; y++){
                        newVal = Math.max(newVal, (data[x*width+y]&0xff));
                    }
                }
                dbNew.setElem(j*width+i, (byte)newVal);
            }    
        }
        return new BufferedImage(cm, rasNew, isAlphaPremultiplied, null);      
    }
    
    /**
     * Dilates greyscale data with an NxN mask.
     * @param data Mono byte (w.r.t. color bands) grey BMP data.
     * @param kernelSize Size of kernel to use as mask.
     */
    public static int[][] dilation(int[][] data, int kernelSize) throws KernelSizeException{
        if(kernelSize % 2 != 1){
            throw new KernelSizeException();
        }
        
        int edge = (kernelSize-1)/2;
        int columns = data[0].length;
        int rows = data.length;
        
        int[][] greyData = new int[rows][columns];
        // Works as a floor. A window whose values all lie below -1000 yields -1000.
        int newVal = -1000;
                
        for(int j = edge; j < rows-edge; j++){
            for(int i = edge; i < columns-edge; i++){
                newVal = -1000;
                for(int x = j-edge; x <= j+edge; x++){
                    for(int y = i-edge; y <= i+edge; y++){
                        newVal = Math.max(newVal, (data[x][y]));
                    }
                }
                greyData[j][i] = newVal;
            }
        }
        return greyData;
    }
}
