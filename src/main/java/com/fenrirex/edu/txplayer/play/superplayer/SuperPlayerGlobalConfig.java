package com.fenrirex.edu.txplayer.play.superplayer;

/**
 * Player settings shared by every player view: float window, its place and size, how many
 * videos to keep cached, hardware acceleration and render mode.
 */
public class SuperPlayerGlobalConfig {

    public static class TXRect {
        public int x;
        public int y;
        public int width;
        public int height;
    }

    private static SuperPlayerGlobalConfig instance;

    public boolean enableFloatWindow = true;
    /**
     * All zeros until a caller sets it.
     */
    public TXRect floatViewRect = new TXRect();
    /**
     * 0 until a caller sets it.
     */
    public int maxCacheItem;
    public boolean enableHWAcceleration = true;
    /** 0 fills the view, 1 keeps the video's aspect inside it. */
    public int renderMode = 1;

    /**
     * Built on first use. The method is synchronized so that concurrent first calls share one
     * instance.
     */
    public static synchronized SuperPlayerGlobalConfig getInstance() {
        if (instance == null) {
            instance = new SuperPlayerGlobalConfig();
        }
        return instance;
    }
}
