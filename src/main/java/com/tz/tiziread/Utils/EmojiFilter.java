/*
 * An InputFilter that removes emoji characters from typed or pasted text and shows a toast
 * whenever it removes any.
 */
package com.tz.tiziread.Utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public class EmojiFilter implements InputFilter {

    /**
     * Matches the pictograph and symbol blocks plus variation selector 16, the zero-width joiner
     * and tag characters, so joined emoji sequences leave no stray parts.
     */
    static final Pattern EMOJI = Pattern.compile("[\\x{1F000}-\\x{1FAFF}\\x{2600}-\\x{27BF}\\x{2B00}-\\x{2BFF}\\x{FE0F}\\x{200D}\\x{E0020}-\\x{E007F}]");

    private final Context context;

    public EmojiFilter(Context context) {
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence input = source.subSequence(start, end);
        if (!EMOJI.matcher(input).find()) {
            return null;
        }
        ToastUtil.show(context, "不支持输入表情");
        return EMOJI.matcher(input).replaceAll("");
    }
}
