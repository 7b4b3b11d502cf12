/*
 * Stand-in for Java Advanced Imaging (JAI), which no package registry serves here.
 * It holds only the members that kim calls; the decoding and encoding is done by javax.imageio.
 */
package com.sun.media.jai.codecimpl.util;

public class ImagingException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public ImagingException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * @return the innermost cause, or this exception when it has none.
     */
    public Throwable getRootCause() {
        Throwable root = this;
        while (root.getCause() != null) {
            root = root.getCause();
        }
        return root;
    }
}
