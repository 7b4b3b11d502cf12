/*
 * Stand-in for Java Advanced Imaging (JAI), which no package registry serves here.
 * It holds only the members that kim calls; the decoding and encoding is done by javax.imageio.
 */
package com.sun.media.jai.codec;

import java.awt.image.RenderedImage;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

import com.sun.media.jai.codecimpl.util.ImagingException;

public class ImageDecoder {
    private final String name;
    private final SeekableStream src;

    ImageDecoder(String name, SeekableStream src) {
        this.name = name;
        this.src = src;
    }

    /**
     * Decodes the first image of the stream, which stays open.
     */
    public RenderedImage decodeAsRenderedImage() throws IOException {
        Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName(name);
        if (!readers.hasNext()) {
            throw new ImagingException("No decoder for " + name, null);
        }
        ImageReader reader = readers.next();
        reader.setInput(ImageIO.createImageInputStream(src), true);
        return reader.read(0);
    }
}
