/*
 * Stand-in for Java Advanced Imaging (JAI), which no package registry serves here.
 * It holds only the members that kim calls; the decoding and encoding is done by javax.imageio.
 */
package com.sun.media.jai.codec;

import java.awt.image.RenderedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import com.sun.media.jai.codecimpl.util.ImagingException;

public class ImageEncoder {
    private final String name;
    private final OutputStream dst;

    ImageEncoder(String name, OutputStream dst) {
        this.name = name;
        this.dst = dst;
    }

    /**
     * Writes the image to the stream, which stays open.
     */
    public void encode(RenderedImage im) throws IOException {
        if (!ImageIO.write(im, name, dst)) {
            throw new ImagingException("No encoder for " + name, null);
        }
    }
}
