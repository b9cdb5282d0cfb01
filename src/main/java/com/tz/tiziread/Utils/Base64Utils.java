/*
 * Decodes Base64 text with Android's default flags and reads the bytes as a UTF-8 string.
 */
package com.tz.tiziread.Utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Utils {

    public static String decodeToString(String base64) {
        return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
