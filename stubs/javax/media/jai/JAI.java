/*
 * Stand-in for Java Advanced Imaging (JAI), which no package registry serves here.
 * It holds only the members that kim calls; the decoding and encoding is done by javax.imageio.
 */
package javax.media.jai;

import java.awt.image.RenderedImage;
import java.awt.image.renderable.ParameterBlock;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import com.sun.media.jai.codecimpl.util.ImagingException;

public class JAI {

    /**
     * "fileload": reads the file whose path is the block's first parameter.
     */
    public static PlanarImage create(String opName, ParameterBlock args) {
        if (!"fileload".equalsIgnoreCase(opName)) {
            throw new IllegalArgumentException(opName);
        }
        String path = (String) args.getObjectParameter(0);
        try {
            RenderedImage image = ImageIO.read(new File(path));
            if (image == null) {
                throw new ImagingException("No decoder for " + path, null);
            }
            return new PlanarImage(image);
        } catch (IOException e) {
            throw new ImagingException(path, e);
        }
    }

    /**
     * "filestore": writes the image to the path in the format; the encode parameters are not used.
     */
    public static void create(String opName, RenderedImage image, Object path, Object format, Object param) {
        if (!"filestore".equalsIgnoreCase(opName)) {
            throw new IllegalArgumentException(opName);
        }
        try {
            if (!ImageIO.write(image, (String) format, new File((String) path))) {
                throw new ImagingException("No encoder for " + format, null);
            }
        } catch (IOException e) {
            throw new ImagingException((String) path, e);
        }
    }
}
