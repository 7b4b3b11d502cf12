/*
 * Stand-in for Java Advanced Imaging (JAI), which no package registry serves here.
 * It holds only the members that kim calls; the decoding and encoding is done by javax.imageio.
 */
package javax.media.jai;

import java.awt.image.RenderedImage;

/**
 * An image made by an operation; kim names its compute type.
 */
public abstract class OpImage extends PlanarImage {

    /**
     * The operation is limited by input and output, such as reading a file.
     */
    public static final int OP_IO_BOUND = 2;

    protected OpImage(RenderedImage source) {
        super(source);
    }
}
