/* Stand-in for a Material-style shape drawing class; only what library-internal files use. */
package media.graphics;

import android.graphics.Path;

/** Builds an edge path; reset starts it at (0, startY) with a shadow arc of the given angles. */
public class PathBuilder {
    public final Path path = new Path();
    public float startAngle;
    public float sweepAngle;

    public void reset(float startY, float startAngle, float sweepAngle) {
        path.reset();
        path.moveTo(0, startY);
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
    }
}
