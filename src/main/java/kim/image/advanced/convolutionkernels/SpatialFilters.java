package kim.image.advanced.convolutionkernels;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DataBufferByte;
import java.awt.image.WritableRaster;

import kim.math.sort.HeapSortAlgorithm;

/**
 * Contains moving average (mean) and rank filters.
 * Mean filter is convolution with constant (arithmetic mean) kernel.
 */
public class SpatialFilters {

	/**
	 * Smoothes image by popping center of kernel with median of pixels underneath.
	 * Rank of N = (n^2 -1)/2 where n x n is the kernel size.
	 * 
	 * @param image
	 * @param kernelSize Square kernel matrix size.
	 */
	public static BufferedImage medianSmoothing(BufferedImage image, 
			int kernelSize) throws KernelSizeException {

		if (kernelSize % 2 != 1) {
			throw new KernelSizeException();
		}
		// Index of the middle value. A 3x3 kernel gives (9-1)/2 = 4, the fifth of nine sorted
		// values.
		int N = (kernelSize * kernelSize -1)/2;
		return NthOrderSmoothing(image, kernelSize, N);
	}

	/**
	 * Smoothes image by popping center of kernel with Nth order statistic 
	 * of pixels underneath.This will require ranking of all the kernel values.
	 * 
	 * @param image
	 * @param kernelSize Square kernel matrix size.
	 * @param N the rank. N=0 is minimum filter; N=n^2-1 is maximum filter.
	 */
	public static BufferedImage NthOrderSmoothing(BufferedImage image, 
			int kernelSize, int N) throws KernelSizeException{

		
        if(kernelSize % 2 != 1){
            throw new KernelSizeException("Even number of pixels");
        }
        if(N >= kernelSize*kernelSize){
        	throw new KernelSizeException("N out of range of squared kernel size");
        }
        
        int edge = (kernelSize-1)/2;
        ColorModel cm = image.getColorModel();
        boolean isAlphaPremultiplied = cm.isAlphaPremultiplied();

        // Values are read from ras and written to rasNew, so a smoothed pixel never feeds its
        // neighbours.
        WritableRaster ras = image.copyData(null);
        WritableRaster rasNew = image.copyData(null);
        DataBufferByte db = (DataBufferByte)ras.getDataBuffer();
        DataBufferByte dbNew = (DataBufferByte)rasNew.getDataBuffer();
        byte[] data = db.getData();
        
        int width = image.getWidth();
        int height = image.getHeight();
        
        // Allocated once and reused for every pixel, kernelSize*kernelSize long. They are filled
        // row by row through count.
        int[] values = new int[kernelSize*kernelSize];
        int[] sortedValues = new int[kernelSize*kernelSize];
        
        for(int j = edge; j < height-edge; j++){
            for(int i = edge; i < width-edge; i++){
                int count = 0;
                for(int x = j-edge; x <= j+edge; x++){
                    for(int y = i-edge; y <= i+edge; y++){
                        values[count] = (data[x*width+y]&0xff);
                        count++;
                    }
                }
                // If the sort throws, the error is printed and the pixel takes sortedValues from
                // the previous pixel. For the first pixel that is all zeros.
                try {
                	sortedValues = HeapSortAlgorithm.sort(values);
				} catch (Exception e) {
					e.printStackTrace();
				}
                
                // index N holds the (N+1)th smallest value because of 0 indexing
                dbNew.setElem(j*width+i, (byte)sortedValues[N]);
            }    
        }
        return new BufferedImage(cm, rasNew, isAlphaPremultiplied, null);
	}

	/**
	 * Smoothes greyscale int image by popping center of kernel with median of pixels underneath.
	 * Rank of N = (n^2 -1)/2 where n x n is the kernel size.
	 * 
	 * @param data
	 * @param kernelSize Square kernel matrix size.
	 */
	public static int[][] medianSmoothing(int[][] data, int kernelSize) throws KernelSizeException{
		if(kernelSize % 2 != 1){
			throw new KernelSizeException();
		}
		
		int N = (kernelSize * kernelSize -1)/2;
		return NthOrderSmoothing(data, kernelSize, N);
	}

	/**
	 * Smoothes greyscale int image by popping center of kernel with Nth order statistic 
	 * of pixels underneath.This will require ranking of all the kernel values.
	 * 
	 * @param data
	 * @param kernelSize Square kernel matrix size.
	 * @param N the rank. N=0 is minimum filter; N=n^2-1 is maximum filter.
	 */
	public static int[][] NthOrderSmoothing(int[][] data, int kernelSize, int N) 
	throws KernelSizeException{
        if(kernelSize % 2 != 1){
            throw new KernelSizeException("Even number of pixels");
        }
        if(N >= kernelSize*kernelSize){
        	throw new KernelSizeException("N out of range of squared kernel size");
        }
		
		int edge = (kernelSize-1)/2;
		// These are exclusive loop bounds. For length 10 and edge 1, indices 1..8 are filtered.
		int width = data.length - edge;
		int height = data[0].length - edge;
		// Same shape as the input. Border cells are never written and stay 0.
		int[][] smoothedData = new int[data.length][data[0].length];
		int[] values = new int[kernelSize*kernelSize];
        
        for(int i = edge; i < width; i++){
            for(int j = edge; j < height; j++){
                int count = 0;
                for(int x = i-edge; x <= i+edge; x++){
                    for(int y = j-edge; y <= j+edge; y++){
                        values[count] = (data[x][y]);
                        count++;
                    }
                }
                try {
                	HeapSortAlgorithm.sort(values);
				} catch (Exception e) {
					e.printStackTrace();
				}
                
                // index N holds the (N+1)th smallest value because of 0 indexing
                smoothedData[i][j] = values[N];
            } 
        }
        
		return smoothedData;
	}

	/**
	 * Smoothes double image by popping center of kernel with average of pixels underneath.
	 * This will weight each pixel equally because the kernel values will be equal (1/9 etc).
	 * 
	 * @param data The image matrix.
	 * @param kernelSize Square kernel matrix size.
	 * 
	 */
	public static double[][] averageSmoothing(double[][] data, int kernelSize) 
	throws KernelSizeException{
		
		if(kernelSize % 2 != 1){
			throw new KernelSizeException();
		}
		
		int edge = (kernelSize-1)/2;
		// Equal weights. Size 3 gives 9 pixels, each weighted 1/9.
		int kernelPixels = kernelSize*kernelSize;
		int columns = data[0].length - edge;
		int rows = data.length - edge;
		// Cells outside the filtered region stay 0.0.
		double[][] smoothedData = new double[data.length][data[0].length];
		double sum = 0;
		
        // The loops skip a border of width edge, so every window is full and dividing by
        // kernelPixels is exact.
        for(int j = edge; j < rows; j++){
            for(int i = edge; i < columns; i++){
                sum = 0;
                for(int x = j-edge; x <= j+edge; x++){
                    for(int y = i-edge; y <= i+edge; y++){
                        sum += data[x][y];
                    }
                }
                smoothedData[j][i] = sum/kernelPixels;
            }
       }    
       return smoothedData;
	}

	/**
	 * Smoothes int image by popping center of kernel with average of pixels underneath.
	 * This will weight each pixel equally because the kernel values will be equal (1/9 etc).
	 * 
	 * @param data The image matrix.
	 * @param kernelSize Square kernel matrix size.
	 * 
	 */
	public static double[][] averageSmoothing(int[][] data, int kernelSize) 
	throws KernelSizeException{
		
		if(kernelSize % 2 != 1){
			throw new KernelSizeException();
		}
		
		int edge = (kernelSize-1)/2;
		int kernelPixels = kernelSize*kernelSize;
		int columns = data[0].length - edge;
		int rows = data.length - edge;
		double[][] smoothedData = new double[data.length][data[0].length];
		double sum = 0;
		
        for(int j = edge; j < rows; j++){
            for(int i = edge; i < columns; i++){
                sum = 0;
                for(int x = j-edge; x <= j+edge; x++){
                    for(int y = i-edge; y <= i+edge; y++){
                        // Each int is widened to double before adding, so the sum cannot overflow
                        // an int.
                        sum += data[x][y];
                    }
                }
                // This is double division. A sum of 10 over 9 pixels gives about 1.111.
                smoothedData[j][i] = sum/kernelPixels;
            }
       }    
       return smoothedData;
	}

}
