package kim.image;

import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;

/**
 * Scales images with Java2D.
 */
public class ScalableImage {

    /**
     * @param scale A value of 1 means unscaled; 2 means twice as big.
     */
    public static RenderedImage rescale(BufferedImage image, float scale) {
        AffineTransformOp op = new AffineTransformOp(
                AffineTransform.getScaleInstance(scale, scale), AffineTransformOp.TYPE_BILINEAR);
        return op.filter(image, null);
    }
}
