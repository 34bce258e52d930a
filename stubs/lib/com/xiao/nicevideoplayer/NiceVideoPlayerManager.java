/* Stand-in for the NiceVideoPlayer library (not served by the registry): keeps the video view
 * that is playing, so a screen can release it. The stand-in player has no full-screen mode, so a
 * back press is never taken by the player. */
package com.xiao.nicevideoplayer;

import android.widget.VideoView;

public class NiceVideoPlayerManager {
    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();
    private VideoView currentPlayer;

    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    /** Registers the video view that plays now; a video widget calls this when it starts. */
    public void setCurrentNiceVideoPlayer(VideoView player) {
        if (currentPlayer != null && currentPlayer != player) {
            currentPlayer.stopPlayback();
        }
        currentPlayer = player;
    }

    /** True when the player used the back press (leaving full screen); never, without full screen. */
    public boolean onBackPressd() {
        return false;
    }

    /** Stops the current video and forgets it. */
    public void releaseNiceVideoPlayer() {
        if (currentPlayer != null) {
            currentPlayer.stopPlayback();
            currentPlayer = null;
        }
    }
}
