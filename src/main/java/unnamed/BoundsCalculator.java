/*
 * Grows an axis-aligned box so it covers points mapped through a 4x4 matrix.
 */
package unnamed;

public class BoundsCalculator {
    /**
     * When true, the divide by w is skipped and w is taken as 1.
     */
    public boolean affine;
    /**
     * Column-major 4x4: indices 0, 4 and 12 give x, 1, 5 and 13 give y, and 3, 7 and 15 give w.
     */
    public double[] matrix;
    // min x, max x, min y, max y
    public double[] bounds;

    public void include(double x, double y) {
        double[] m = matrix;
        double w = affine ? 1.0 : m[3] * x + m[7] * y + m[15];
        double tx = (m[0] * x + m[4] * y + m[12]) / w;
        double ty = (m[1] * x + m[5] * y + m[13]) / w;
        // This only widens the box, so bounds must already hold starting values. With the identity
        // matrix, point (2, 3) gives tx 2 and ty 3.
        bounds[0] = Math.min(bounds[0], tx);
        bounds[1] = Math.max(bounds[1], tx);
        bounds[2] = Math.min(bounds[2], ty);
        bounds[3] = Math.max(bounds[3], ty);
    }
}
