/* Stand-in for an ExoPlayer-style listener holder; only what MultiTagAdapter's merged role uses. */
package events;

public class ListenerHolder {
    public Object listener;
    public boolean released;
}
