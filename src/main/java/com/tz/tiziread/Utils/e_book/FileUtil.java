package com.tz.tiziread.Utils.e_book;

import java.io.File;

public class FileUtil {

    /** The file's size in whole megabytes. */
    public static long getFileSize(File file) {
        return file.length() / (1024 * 1024);
    }
}
