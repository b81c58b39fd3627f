/* Stand-in for a Glide-style image loader class; only what library-internal files use. */
package gif;

/** A GIF drawable: its state holds the frame loader, which holds the decoder. */
public class AnimatedGif {
    public State state;

    public static class State {
        public FrameLoader frameLoader;
    }

    public static class FrameLoader {
        public Object decoder;
    }
}
