/*
 * Colors the status bar and switches its icons between light and dark. setColor clears the
 * translucent-status flag and paints the bar with a color darkened by an alpha amount. The
 * two-argument form uses a default of 15, and setColorNoTranslucent uses 0 to keep the color as
 * given. setStatusBarIconColor uses WindowInsetsControllerCompat on Android 11 and later and the
 * older system UI visibility flags below that.
 */
package cn.vallario.app.common.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.core.view.WindowInsetsControllerCompat;

public class StatusBarUtils {
    /**
     * Darkening amount on a 0–255 scale; 15 scales each channel by 240/255.
     */
    private static final int DEFAULT_STATUS_BAR_ALPHA = 15;

    public static void setColor(Activity activity, @ColorInt int color, int alpha) {
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //设置状态栏颜色
        activity.getWindow().setStatusBarColor(calculateStatusColor(color,alpha));
    }

    /**
     * 设置根布局参数
     */
    private static void setRootView(Activity activity) {
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        ViewGroup childView = (ViewGroup) parent.getChildAt(0);
        childView.setFitsSystemWindows(true);
        childView.setClipToPadding(true);
    }

    /**
     * 生成一个和状态栏大小相同的彩色矩形条
     */
    private static View createStatusBarView(Activity activity, @ColorInt int color,int alpha) {
        // 绘制一个和状态栏一样高的矩形
        View statusBarView = new View(activity);
        //状态栏高度
        int statusBarHeight = ScreenUtils.getStatusBarHeight(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(calculateStatusColor(color,alpha));
        return statusBarView;
    }

    /**
     * 设置状态栏颜色
     */
    public static void setColor(Activity activity, @ColorInt int color) {
        setColor(activity, color, DEFAULT_STATUS_BAR_ALPHA);
    }

    /**
     * 非半透明状态栏
     */
    public static void setColorNoTranslucent(Activity activity, @ColorInt int color) {
        setColor(activity, color, 0);
    }

    /**
     * 设置状态栏图标为深色和白色,true表示白色
     */
    public static void setStatusBarIconColor(Activity activity,boolean flag) {
        // 获取根view当前SystemUiVisibility
        final View rootView = activity.getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(activity.getWindow(), rootView);
            // A light status bar appearance means dark icons, so true (white icons) maps to false.
            windowInsetsControllerCompat.setAppearanceLightStatusBars(!flag);
        } else {
            final int oldVis = rootView.getSystemUiVisibility();
            //修改状态栏颜色
            int newVis = flag ? oldVis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : oldVis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            // 更新系统UI
            rootView.setSystemUiVisibility(newVis);
        }
    }

    /**
     * Scales each RGB channel by 1 - alpha/255 with rounding and forces full opacity, discarding
     * the input's own alpha byte; e.g. 0xFF3366CC with alpha 15 uses 240/255 and gives 0xFF3060C0
     * (51→48, 102→96, 204→192). Alpha 0 returns the channels unchanged but fully opaque.
     */
    private static int calculateStatusColor(@ColorInt int color, int alpha) {
        float a = 1 - alpha / 255f;
        int red = color >> 16 & 0xff;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        red = (int) (red * a + 0.5);
        green = (int) (green * a + 0.5);
        blue = (int) (blue * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }
}
