/*
 * Stand-in for Java Advanced Imaging (JAI), which no package registry serves here.
 * It holds only the members that kim calls; the decoding and encoding is done by javax.imageio.
 */
package com.sun.media.jai.codec;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileSeekableStream extends SeekableStream {

    public FileSeekableStream(File file) throws IOException {
        super(new FileInputStream(file));
    }
}
