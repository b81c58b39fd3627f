/* Stand-in for a Glide-style image loader class; only what library-internal files use. */
package bitmap;

import android.graphics.Bitmap;

import pool.BitmapRecycler;

public interface DecodeListener {
    void onDecodeComplete(Bitmap bitmap, BitmapRecycler pool);
}
