/*
 * Stand-in for Java Advanced Imaging (JAI), which no package registry serves here.
 * It holds only the members that kim calls; the decoding and encoding is done by javax.imageio.
 */
package javax.media.jai;

import java.awt.image.RenderedImage;

/**
 * Hands its source on unchanged; layout, configuration and compute type are not used.
 */
public class NullOpImage extends OpImage {

    public NullOpImage(RenderedImage source, Object layout, Object configuration, int computeType) {
        super(source);
    }
}
