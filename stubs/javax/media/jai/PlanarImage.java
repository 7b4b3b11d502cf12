/*
 * Stand-in for Java Advanced Imaging (JAI), which no package registry serves here.
 * It holds only the members that kim calls; the decoding and encoding is done by javax.imageio.
 */
package javax.media.jai;

import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;

/**
 * A RenderedImage that holds its own copy of the pixels of its source.
 */
public class PlanarImage extends BufferedImage {

    public PlanarImage(RenderedImage source) {
        super(source.getColorModel(), source.copyData(null),
                source.getColorModel().isAlphaPremultiplied(), null);
    }
}
