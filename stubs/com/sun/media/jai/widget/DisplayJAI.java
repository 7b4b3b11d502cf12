/*
 * Stand-in for Java Advanced Imaging (JAI), which no package registry serves here.
 * It holds only the members that kim calls; the decoding and encoding is done by javax.imageio.
 */
package com.sun.media.jai.widget;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.RenderedImage;

import javax.swing.JPanel;

/**
 * Shows a RenderedImage at its own size.
 */
public class DisplayJAI extends JPanel {
    private static final long serialVersionUID = 1L;
    private RenderedImage image;

    public DisplayJAI(RenderedImage image) {
        set(image);
    }

    public void set(RenderedImage image) {
        this.image = image;
        setPreferredSize(new Dimension(image.getWidth(), image.getHeight()));
        revalidate();
        repaint();
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        ((Graphics2D) g).drawRenderedImage(image, new AffineTransform());
    }
}
