/* Stand-in for a Glide-style image loader class; only what library-internal files use. */
package bitmap;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface DataSourceSetter {
    void initializeExtractor(MediaExtractor extractor, Object input) throws IOException;

    void initializeRetriever(MediaMetadataRetriever retriever, Object input);
}
