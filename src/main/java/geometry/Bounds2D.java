/*
 * Rectangle whose centre is computed once; arguments go left, right, top, bottom, so Bounds2D(0,
 * 10, 0, 4) centres at (5, 2).
 */
package geometry;

public final class Bounds2D {
    public final double left;
    public final double top;
    public final double right;
    public final double bottom;
    public final double centerX;
    public final double centerY;

    public Bounds2D(double left, double right, double top, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        centerX = (left + right) / 2;
        centerY = (top + bottom) / 2;
    }

    public final boolean contains(double x, double y) {
        // Edges count as inside; inverted bounds contain nothing.
        return left <= x && x <= right && top <= y && y <= bottom;
    }
}
