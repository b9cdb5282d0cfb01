/*
 * Process-wide player settings kept in mutable static fields: background playback, a cache switch,
 * a cache folder and cache limits, shared by every reader.
 */
package com.tz.tiziread.AliPlayer.view.constants;

public class GlobalPlayerConfig {
    public static final String CACHE_DIR_PATH = "/video_cache";

    public static class PlayConfig {
        public static boolean mEnablePlayBackground = false;
    }

    public static class PlayCacheConfig {
        public static boolean mEnableCache = false;
        public static String mDir;
        public static long mMaxDurationS = 100;
        public static int mMaxSizeMB = 200;
    }
}
