/*
 * Round-trips grey images through ImageFile's save and load overloads for files, JAI seekable
 * streams and ImageIO streams. It also paints ScrollableImagePane's view into an offscreen image
 * to check zoom and image replacement, and reads RotateImage output with PixelGrabber.
 */
package kim.image;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;
import java.awt.image.RenderedImage;
import java.io.File;

import javax.imageio.stream.FileImageInputStream;
import javax.imageio.stream.FileImageOutputStream;

import com.sun.media.jai.codec.FileSeekableStream;
import com.sun.media.jai.codec.SeekableStream;

import kim.awt.graphics.RotateImage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImageTest {
	@TempDir
	File dir;

	/**
	 * Only row 0 gets a ramp, pixel x taking 10 times x, so x = 19 holds 190 and x = 6 holds 60;
	 * all other rows stay 0.
	 */
	private static BufferedImage grey(int width, int height) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY);
		for (int x = 0; x < width; x++) image.getRaster().setSample(x, 0, 0, 10 * x);
		return image;
	}

	@Test
	void imagesSaveAndLoadThroughFilesAndStreams() throws Exception {
		File file = new File(dir, "a.tif");
		ImageFile.save(grey(20, 10), file, "tiff");
		assertEquals(190, ImageFile.load(file).getRaster().getSample(19, 0, 0));
		assertEquals(190, ImageFile.load(file, "tiff").getRaster().getSample(19, 0, 0));
		// The caller opens and closes this stream around the load.
		SeekableStream stream = new FileSeekableStream(file);
		assertEquals(20, ImageFile.load(stream, "tiff").getWidth());
		stream.close();

		File png = new File(dir, "b.png");
		FileImageOutputStream out = new FileImageOutputStream(png);
		ImageFile.save(grey(7, 3), out, "png");
		// The ImageIO output stream is closed before the file is read back.
		out.close();
		FileImageInputStream in = new FileImageInputStream(png);
		assertEquals(60, ImageFile.load(in, "png").getRaster().getSample(6, 0, 0));
		in.close();

		// Saving over a larger file leaves only the new image.
		File small = new File(dir, "small.tif"), over = new File(dir, "over.tif");
		ImageFile.save(grey(7, 3), small, "tiff");
		ImageFile.save(grey(20, 10), over, "tiff");
		ImageFile.save(grey(7, 3), over, "tiff");
		// Matching the length of a freshly written small file shows that saving over a file
		// replaces all of its old content.
		assertEquals(small.length(), over.length());
		ImageFile.save(grey(20, 10), over, "tiff");
		// The cast selects the RenderedImage overload, so both save paths are checked for
		// truncation.
		ImageFile.save((RenderedImage) grey(7, 3), over, "tiff");
		assertEquals(small.length(), over.length());
	}

	private static BufferedImage shown(ScrollableImagePane pane) {
		Component view = pane.getViewport().getView();
		// The view is never laid out, so it is given its preferred size before being painted.
		view.setSize(view.getPreferredSize());
		BufferedImage screen = new BufferedImage(view.getWidth(), view.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics g = screen.getGraphics();
		view.paint(g);
		g.dispose();
		return screen;
	}

	@Test
	void scrollableImagePaneScalesAndReplacesTheImage() throws Exception {
		File first = new File(dir, "a.tif"), second = new File(dir, "b.tif");
		BufferedImage square = grey(20, 10);
		// A block of grey 128 covers x 4 to 15 and y 2 to 9.
		for (int x = 4; x < 16; x++)
			for (int y = 2; y < 10; y++) square.getRaster().setSample(x, y, 0, 128);
		ImageFile.save(square, first, "tiff");
		ImageFile.save(grey(8, 6), second, "tiff");
		ScrollableImagePane pane = new ScrollableImagePane(first, 2f);
		// A 20 by 10 image at scale 2 gives 40 by 20.
		assertEquals(new Dimension(40, 20), pane.getViewport().getView().getPreferredSize());
		// The grey shown on screen is the grey in the file, zoomed or not.
		assertEquals(0xFF808080, shown(pane).getRGB(20, 10));
		pane.rescaleImage(0.5f);
		// The new scale applies to the source size, 20 by 10, not to the zoomed view: 0.5 gives 10
		// by 5, and (5, 3) maps back to (10, 6).
		assertEquals(new Dimension(10, 5), pane.getViewport().getView().getPreferredSize());
		assertEquals(0xFF808080, shown(pane).getRGB(5, 3));
		pane.set(second);
		// The 8 by 6 image shows at 4 by 3, so set keeps the current scale of 0.5.
		assertEquals(new Dimension(4, 3), pane.getViewport().getView().getPreferredSize());
	}

	@Test
	void rotates270DegreesAnticlockwise() throws Exception {
		BufferedImage icon = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
		for (int x = 0; x < 10; x++)
			for (int y = 0; y < 10; y++) icon.setRGB(x, y, 0xFFC8C8C8);
		icon.setRGB(9, 0, Color.black.getRGB());
		icon.setRGB(3, 5, Color.red.getRGB());
		Image rotated = RotateImage.getRotatedImage(icon, 270);
		int[] pixels = new int[100];
		new PixelGrabber(rotated, 0, 0, 10, 10, pixels, 0, 10).grabPixels();
		// Pixel (x, y) lands at (y, 9 - x): black at (9, 0) moves to (0, 0), index 0, and red at
		// (3, 5) moves to (5, 6), index 65.
		assertEquals(Color.black.getRGB(), pixels[0]);
		// Other colours become grey.
		assertEquals(0xFFC8C8C8, pixels[6 * 10 + 5]);
		int black = 0;
		for (int p : pixels) if (p == Color.black.getRGB()) black++;
		// Only one black pixel remains, so the rotation moves pixels rather than copying them.
		assertEquals(1, black);

		// A wider image turns on its side whole.
		BufferedImage wide = new BufferedImage(12, 4, BufferedImage.TYPE_INT_ARGB);
		wide.setRGB(11, 0, Color.black.getRGB());
		Image turned = RotateImage.getRotatedImage(wide, 270);
		// Passing -1 for width and height grabs the whole image at its own size; true asks for
		// default RGB pixels.
		PixelGrabber grabber = new PixelGrabber(turned, 0, 0, -1, -1, true);
		grabber.grabPixels();
		assertEquals(4, grabber.getWidth());
		assertEquals(12, grabber.getHeight());
		// With width 12 the mapping is (y, 11 - x), so black at (11, 0) again lands at index 0.
		assertEquals(Color.black.getRGB(), ((int[]) grabber.getPixels())[0]);
	}
}
