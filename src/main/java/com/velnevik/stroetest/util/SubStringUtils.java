package com.velnevik.stroetest.util;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

public class SubStringUtils {

    /**
     * Shows a price such as "￥12.50": the first character ("￥") and the part from the decimal
     * point on in smallSp, the whole-number part in bigSp.
     */
    public static void setTextSize(TextView textView, String text, int bigSp, int smallSp) {
        SpannableString span = new SpannableString(text);
        int dot = text.indexOf('.');
        int end = dot == -1 ? text.length() : dot;
        span.setSpan(new AbsoluteSizeSpan(smallSp, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(bigSp, true), 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(smallSp, true), end, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    /**
     * Sets the text colour from a colour resource.
     */
    public static void setTextColor(Context context, TextView textView, @ColorRes int colorRes) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
