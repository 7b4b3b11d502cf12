/*
 * Stand-in for Java Advanced Imaging (JAI), which no package registry serves here.
 * It holds only the members that kim calls; the decoding and encoding is done by javax.imageio.
 */
package com.sun.media.jai.codec;

import java.io.OutputStream;

public abstract class ImageCodec {

    /**
     * @param name An ImageIO format name, such as "JPEG" or "tiff".
     */
    public static ImageDecoder createImageDecoder(String name, SeekableStream src, Object param) {
        return new ImageDecoder(name, src);
    }

    public static ImageEncoder createImageEncoder(String name, OutputStream dst, Object param) {
        return new ImageEncoder(name, dst);
    }
}
