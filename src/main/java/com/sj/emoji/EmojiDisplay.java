package com.sj.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Finds emoji characters in text and shows them as their pictures. */
public class EmojiDisplay {

    /** The emoji code point ranges: symbols 0x2600..0x27BF and pictographs 0x1F300..0x1F6FF. */
    private static final Pattern EMOJI_RANGE = Pattern.compile("[\\x{2600}-\\x{27BF}\\x{1F300}-\\x{1F6FF}]");

    public static Matcher getMatcher(CharSequence text) {
        return EMOJI_RANGE.matcher(text);
    }

    /** Puts the picture emoji_0x{emojiHex}, fontSize square, over text[start, end) when the app has it. */
    public static void emojiDisplay(Context context, Spannable spannable, String emojiHex, int fontSize, int start,
                                    int end) {
        String name = "emoji_0x" + emojiHex;
        int resId = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        if (resId == 0) {
            resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        }
        if (resId == 0) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            return;
        }
        drawable.setBounds(0, 0, fontSize, fontSize);
        spannable.setSpan(new EmojiSpan(drawable), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }
}
