package com.cyrarix.moonrise.desktop;

/**
 * Stand-in for the ad network, which is a service outside this project and is not rebuilt here.
 * It plays nothing: the ad counts as watched, unless the game was started with
 * -Dads.offline=true, in which case the ad could not be loaded.
 */
public class AdNetwork {

    public interface Listener {
        void onAdClosed(boolean watched);
    }

    public void show(Listener listener) {
        listener.onAdClosed(!Boolean.getBoolean("ads.offline"));
    }
}
