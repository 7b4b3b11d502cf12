package kim.image;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.RenderedImage;

/**
 * Scales images with Java2D.
 */
public class ScalableImage {

    /**
     * Draws the image scaled, with bilinear interpolation, into an image of the source's colour
     * model, so only the size changes.
     * @param scale A value of 1 means unscaled; 2 means twice as big.
     */
    public static RenderedImage rescale(BufferedImage image, float scale) {
        ColorModel cm = image.getColorModel();
        BufferedImage scaled = new BufferedImage(cm, cm.createCompatibleWritableRaster(
                (int) Math.ceil(image.getWidth() * scale), (int) Math.ceil(image.getHeight() * scale)),
                cm.isAlphaPremultiplied(), null);
        Graphics2D g = scaled.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawRenderedImage(image, AffineTransform.getScaleInstance(scale, scale));
        g.dispose();
        return scaled;
    }
}
