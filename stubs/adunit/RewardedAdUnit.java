/* Stand-in for a Unity Ads (SCAR adapter) class; only what library-internal files use. */
package adunit;

public class RewardedAdUnit {
    public Listener listener;

    /** Told when the user earns the reward. */
    public interface Listener {
        void onUserEarnedReward();
    }
}
