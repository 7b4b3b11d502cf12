/*
 * Stand-in for Java Advanced Imaging (JAI), which no package registry serves here.
 * It holds only the members that kim calls; the decoding and encoding is done by javax.imageio.
 */
package com.sun.media.jai.codec;

/**
 * Default JPEG encode parameters; the encoder uses those of ImageIO.
 */
public class JPEGEncodeParam {
}
