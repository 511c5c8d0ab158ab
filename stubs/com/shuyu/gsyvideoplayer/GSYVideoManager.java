package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

/**
 * Stand-in for GSYVideoPlayer's video manager (not served by any registry): it knows the player
 * that plays now, and releaseAllVideos() stops it.
 */
public class GSYVideoManager {
    private static WeakReference<StandardGSYVideoPlayer> current;

    /**
     * Called by a player that starts playing; the one before it stops.
     */
    public static void setCurrent(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer previous = current != null ? current.get() : null;
        if (previous != null && previous != player) previous.release();
        current = new WeakReference<>(player);
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = current != null ? current.get() : null;
        if (player != null) player.release();
        current = null;
    }
}
