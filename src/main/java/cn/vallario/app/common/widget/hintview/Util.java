/*
 * Converts dp to whole pixels by the screen density, rounding half up: 3dp at density 1.5 gives 5.
 */
package cn.vallario.app.common.widget.hintview;

import android.content.Context;

class Util {
    static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
