/*
 * Loads the number typeface from assets on first use, caches it in a static field and applies it
 * to text views; later calls reuse that instance whatever context is passed.
 */
package cn.vallario.app.club.view.clubbtn;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class ClubFontUtils {
    private static Typeface sNumberFont;

    public static Typeface getNumberFont(Context context) {
        if (sNumberFont == null) {
            sNumberFont = Typeface.createFromAsset(context.getAssets(), "fonts/DirectorNumber.TTF");
        }
        return sNumberFont;
    }

    public static void setNumberFont(TextView textView) {
        textView.setTypeface(getNumberFont(textView.getContext()));
    }
}
