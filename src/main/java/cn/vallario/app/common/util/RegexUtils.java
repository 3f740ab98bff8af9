/*
 * Two string validators built on regular expressions.
 */
package cn.vallario.app.common.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {
    public static boolean checkPhone(CharSequence input){
        // Accepts only six or more ASCII digits: "123456" passes, while "12345" and "+86123456"
        // fail.
        return  input != null &&  input.length() > 0
               && Pattern.matches("^\\d{6,}$", input);
    }
    public static boolean isDouble(String input){
        if (TextUtils.isEmpty(input)) {  //处理input为null
            return false;
        }
        // Accepts an optional sign, then digits, then an optional fraction with at least one
        // digit: "-3.14" passes, "1." and ".5" fail.
        Pattern pattern = Pattern.compile("[+-]?\\d+(\\.\\d+)?");
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }
}
