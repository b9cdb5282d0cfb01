package com.tz.tiziread.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

public class AppUtils {

    private static final long MIN_CLICK_INTERVAL_MS = 500;
    /**
     * Starting at minus the interval accepts the first click even when elapsedRealtime is near 0:
     * 100 - (-500) = 600, which is not below 500.
     */
    private static long lastClickTime = -MIN_CLICK_INTERVAL_MS;
    private static long lastClickTime2 = -MIN_CLICK_INTERVAL_MS;
    /**
     * Characters removed by setEditTextInputSpeChat, full-width punctuation included; the hyphen
     * at the end of the class is a literal.
     */
    private static final Pattern SPECIAL_CHARS = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"-]");

    /**
     * True means a repeat to ignore. Ignored clicks do not move the timestamp, so the window
     * counts from the last accepted click: accepted at 1000, a tap at 1400 returns true and one at
     * 1500 returns false.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isFastClick2() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime2 < MIN_CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime2 = now;
        return false;
    }

    public static String StrIsEmpty(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** "9.90" -> "9.9", "10.00" -> "10"; integers are left as they are. */
    public static String DeleteRMBZero(Object price) {
        // Null becomes "" through StrIsEmpty, and surrounding whitespace is removed first.
        String s = StrIsEmpty(price).trim();
        if (s.contains(".")) {
            s = s.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return s;
    }

    /** Real plus defined count; from ten thousand on shown in 万 with one decimal ("1.2万"). */
    public static String intChange2Str(int count, int definedCount) {
        // Summed as a long so two large ints cannot overflow. 9999 gives "9999"; 12345 gives 1.2
        // and "1.2万"; 10000 gives 1.0, stripped to "1万"; 99960 rounds half up to "10万".
        long total = (long) count + definedCount;
        if (total < 10000) {
            return String.valueOf(total);
        }
        return BigDecimal.valueOf(total).divide(BigDecimal.valueOf(10000), 1, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString() + "万";
    }

    public static String intChange2Str2(int count, int definedCount) {
        return intChange2Str(count, definedCount);
    }

    /**
     * True for any trimmed, optionally signed decimal in int range; null, "", "12a" and
     * "2147483648" give false.
     */
    public static boolean isInteger_32(String value) {
        if (value == null) {
            return false;
        }
        try {
            Integer.parseInt(value.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String filter(String text) {
        // Null gives "", otherwise every match of EmojiFilter.EMOJI is removed.
        return text == null ? "" : EmojiFilter.EMOJI.matcher(text).replaceAll("");
    }

    /**
     * Each position is an independent digit 0 to 9; a length of 0 or less gives "".
     */
    public static String getRandom(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    public static String getLocalIpAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi != null && wifi.isWifiEnabled() && wifi.getConnectionInfo() != null) {
            int ip = wifi.getConnectionInfo().getIpAddress();
            if (ip != 0) {
                // The Wi-Fi address int keeps the first octet in its lowest byte, so the bytes are
                // printed from low to high.
                return String.format(Locale.US, "%d.%d.%d.%d", ip & 0xff, ip >> 8 & 0xff, ip >> 16 & 0xff, ip >> 24 & 0xff);
            }
        }
        try {
            // Falls back to the first non-loopback IPv4 address of any interface; any exception,
            // and the case of no match, end at the loopback text.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return "127.0.0.1";
    }

    public static String getAppVersionName(Context context, String packageName) {
        try {
            String name = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            // A null versionName is returned as "" so callers get no null.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        // Opens the store page for appPkg in the given store app; startActivity throws
        // ActivityNotFoundException if that package cannot handle the intent.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        intent.setPackage(marketPkg);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getCopy(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm == null ? null : cm.getPrimaryClip();
        // Returns "" when the clipboard, its clip or the first item's text is missing.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }

    public static void clearClipboard(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // Replaces the clip with an empty plain-text one.
            cm.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }

    public static void DuplicateRemoval(List<String> list) {
        // The LinkedHashSet keeps first occurrences in their original order, and the list is then
        // refilled in place so callers keep their reference.
        List<String> unique = new ArrayList<>(new LinkedHashSet<>(list));
        list.clear();
        list.addAll(unique);
    }

    public static void setEditTextInputSpace(EditText editText) {
        addFilter(editText, (source, start, end, dest, dstart, dend) ->
                source.toString().contains(" ") ? source.toString().replace(" ", "") : null);
    }

    public static void setEditTextInputSpeChat(EditText editText) {
        addFilter(editText, (source, start, end, dest, dstart, dend) ->
                SPECIAL_CHARS.matcher(source).find() ? SPECIAL_CHARS.matcher(source).replaceAll("") : null);
    }

    /**
     * Appends to the existing filters instead of replacing them, so limits already set on the
     * field stay in force.
     */
    private static void addFilter(EditText editText, InputFilter filter) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }

    public static void verifyStoragePermissions(Activity activity) {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Only the write permission is checked, but both are requested together, with request code
        // 1.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, permissions, 1);
        }
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** A file path for a picked image: file URIs as they are, content URIs copied into the cache dir. */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Every call writes a new file named with the current milliseconds; nothing here deletes
        // it.
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Any failure, including a null stream from the resolver, is logged and yields null
            // rather than a path.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
        return file.getPath();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // False when there is no manager or no active network.
        return info != null && info.isConnected();
    }
}
