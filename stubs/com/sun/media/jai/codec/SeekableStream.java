/*
 * Stand-in for Java Advanced Imaging (JAI), which no package registry serves here.
 * It holds only the members that kim calls; the decoding and encoding is done by javax.imageio.
 */
package com.sun.media.jai.codec;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * An InputStream, so that ImageIO.createImageInputStream accepts it.
 */
public abstract class SeekableStream extends FilterInputStream {

    protected SeekableStream(InputStream in) {
        super(in);
    }
}
