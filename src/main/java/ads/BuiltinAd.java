package ads;

import builtinads.AdContent;

import listeners.AdResultListener;

/**
 * One built-in ad: its place in AdRegistry.ads, how often it was shown, what it shows and what its
 * call to action does once the ad screen returns.
 */
public final class BuiltinAd {
    public final int index;
    public int count;
    public final AdContent content;
    public final Action action;

    public interface Action {
        void run(AdResultListener listener);
    }

    public BuiltinAd(int index, AdContent content, Action action) {
        this.index = index;
        this.content = content;
        this.action = action;
    }
}
