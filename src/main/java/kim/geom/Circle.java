package kim.geom;

import java.awt.geom.Ellipse2D;

/**
 * Another simple geometry class.
 * The Ellipse2D.Double class does not have a method to set the diameter or radius, nor the centre.
 * This class adds these three methods to the original Ellipse2D.Double class.
 * Circle is exactly the same as Ellipse2D.Double, the latter has been used as a superclass.
 * See the documentation of Ellipse2D.Double for more methods.
 */
public class Circle extends Ellipse2D.Double {
    private static final long serialVersionUID = 1L;

    /**
     * Create a new Circle.
     * 
     * @param x
     *            the x-coordinate of the centre
     * @param y
     *            the y-coordinate of the centre
     * @param diameter
     *            the diameter
     */
    public Circle(double x, double y, double diameter) {

        // Converts the centre to the bounding-box corner. For example, centre (10,10) with
        // diameter 4 gives corner (8,8).
        super(x - diameter / 2, y - diameter / 2, diameter, diameter);

    }

    /**
     * Set the centre of the Circle.
     * 
     * @param x
     *            the x-coordinate of the centre
     * @param y
     *            the y-coordinate of the centre
     */
    public void setCenter(double x, double y) {

        // height stands in for width because this class's methods keep the two equal.
        this.x = x - this.height / 2;
        this.y = y - this.height / 2;
    }

    /**
     * Set the diameter of the Circle.
     * 
     * @param diameter
     *            the diameter
     */
    public void setDiameter(double diameter) {

        // keep the centre in place
        x += (this.width - diameter) / 2;
        // Both shifts use the old width and height, so they must run before those change. For
        // example, growing from diameter 4 to 6 at corner 8 moves the corner to 7, and the centre
        // stays at 10.
        y += (this.height - diameter) / 2;
        this.height = diameter;
        this.width = diameter;
    }

}
