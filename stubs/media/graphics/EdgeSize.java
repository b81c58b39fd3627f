/* Stand-in for a Material-style shape drawing class; only what library-internal files use. */
package media.graphics;

import android.graphics.RectF;

public interface EdgeSize {
    float measure(RectF bounds);
}
