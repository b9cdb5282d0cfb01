/*
 * Measures and empties the app's internal and external cache dirs. Both public methods walk the
 * pair from cacheDirs: sizing sums file lengths recursively and formats the total, while clearing
 * deletes everything inside each dir but keeps the dirs themselves.
 */
package com.tz.tiziread.Utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

public class DataCleanManager {

    private static File[] cacheDirs(Context context) {
        // The external cache dir is null when shared storage is unavailable, so both walkers check
        // for null.
        return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
    }

    /** The size of the internal and external cache dirs, as "512B", "1.2KB", "3.4MB" or "1.1GB". */
    public static String getTotalCacheSize(Context context) {
        long size = 0;
        for (File dir : cacheDirs(context)) {
            size += sizeOf(dir);
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        for (File dir : cacheDirs(context)) {
            File[] children = dir == null ? null : dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Children go first because File.delete fails on a non-empty directory; for a plain file,
     * listFiles gives null.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    private static String formatSize(long bytes) {
        String[] units = {"KB", "MB", "GB"};
        if (bytes < 1024) {
            return bytes + "B";
        }
        double value = bytes;
        int unit = -1;
        // Starts at unit -1 so the first division lands on KB: 3,565,158 bytes gives 3481.6, then
        // 3.4, hence "3.4MB". Beyond GB the value stays in GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
