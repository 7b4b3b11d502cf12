package kim.image.advanced.convolutionkernels;

/**
 * Thrown when a kernel size is even, or a rank lies outside the squared kernel size.
 */
public class KernelSizeException extends Exception {
    private static final long serialVersionUID = 1L;

    public KernelSizeException() {
        super();
    }

    public KernelSizeException(String message) {
        super(message);
    }
}
