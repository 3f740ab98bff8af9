package cn.vallario.app.common.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtils {

    /**
     * Amount with two decimals, rounded half up and without grouping, so it parses back with
     * Double.parseDouble: 25 gives "25.00", 3.14159 gives "3.14", 2.005 gives "2.01".
     */
    public static String money(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0.00";
        }
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The text itself, or replacement when the text is null or empty.
     */
    public static String replaceEmpty(String text, String replacement) {
        return TextUtils.isEmpty(text) ? replacement : text;
    }
}
