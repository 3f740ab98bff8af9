/*
 * Restricts what can be typed into a text field to a numeric pattern with a limited number of
 * decimal places and a maximum value. Android passes each proposed edit to filter. It returns ""
 * to reject the edit, the replaced slice of dest to leave the text unchanged, or a replacement
 * string. The checks run in order: deletions, repeated leading zeros, the pattern and
 * decimal-point rules, and finally the maximum, tested against the full text the edit would
 * produce.
 */
package cn.vallario.app.common.util.keyboard;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberInputFilter implements InputFilter {
    private static final String POINTER = ".";
    public static final String TYPE_NUMBER_DECIMAL = "([0-9]|\\.)*";
    public static final String TYPE_NUMBER = "([0-9])*";
    public static int POINTER_LENGTH = 2;
    public static int MAX_VALUE = Integer.MAX_VALUE;

    Pattern pattern;
    private final int maxValue;
    private final int pointerLength;

    /**
     * Also overwrites the static MAX_VALUE and POINTER_LENGTH, so those hold the values of the
     * most recently built filter.
     */
    public NumberInputFilter(String patternInput, int maxValue, int pointerLength) {
        pattern = Pattern.compile(patternInput);
        this.maxValue = maxValue;
        this.pointerLength = pointerLength;
        MAX_VALUE = maxValue;
        POINTER_LENGTH = pointerLength;
    }

    @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String lSource = source.toString();
        String lDest = dest.toString();
        if (TextUtils.isEmpty(lSource)) {
            // An empty source means a deletion. Removing the "5" of "5.3" (point at index 1)
            // inserts "0", so the text becomes "0.3" instead of ".3".
            if (dstart == 0 && lDest.indexOf(POINTER) == 1) {
                return "0";
            }
            return "";
        }
        // Blocks a second leading zero, such as typing 0 at position 0 or 1 of "0".
        if ("0".contentEquals(source) && lDest.startsWith("0") && dstart <= 1) {
            return "";
        }
        Matcher matcher = pattern.matcher(source);
        if (lDest.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.contentEquals(source)) {
                    return "";
                } else {
                    int index = lDest.indexOf(POINTER);
                    // len counts the point plus its decimals. With pointerLength 2, "1.23" gives
                    // index 1 and len 3, so further digits after the point are refused, while
                    // "1.2" still accepts one more.
                    int len = lDest.trim().length() - index;
                    if (len > pointerLength && dstart > index) {
                        return "";
                    }
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.contentEquals(source)) {
                    // A point is refused if it would leave more than pointerLength digits after
                    // it. For "12345" with 2 it may only go at index 3 or later; at index 0 of ""
                    // or "5" it becomes "0.", which skips the maximum check.
                    if (dstart < lDest.length() - pointerLength) {
                        return "";
                    } else {
                        if (dstart == 0) {
                            return "0.";
                        }
                    }
                }
            }
        }
        // 检查是否超过最大额度
        String input = lDest.substring(0, dstart) + lSource + lDest.substring(dend, lDest.length());
        double value;
        try {
            // A pasted "1.2.3" passes the decimal pattern but fails to parse here, so it is
            // rejected.
            value = Double.parseDouble(input);
        } catch (NumberFormatException e) {
            return "";
        }
        if (value > maxValue) {
            ToastUtils.show(R.string.toast_input_over_the_top_amount);
            // Returning the replaced slice keeps the field's text as it was.
            return dest.subSequence(dstart, dend);
        }
        return lSource;
    }
}
