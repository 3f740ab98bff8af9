/*
 * Builds in code a notice strip for the top of the screen, with a fixed title and the description
 * text passed in. Every size goes through dp or spToPx, which multiply by
 * App.getInstance().viewRatio(). show() sets up the window just before display so that it neither
 * dims, takes focus nor catches touches. This leaves the system permission prompt beneath it
 * usable.
 */
package cn.vallario.app.common.util.permission;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.App;
import cn.vallario.app.R;
import cn.vallario.app.common.util.ScreenUtils;

class PermissionDescriptionDialog extends Dialog {

    private final TextView mTvTitle;
    private final TextView mTvContent;

    PermissionDescriptionDialog(Context context) {
        super(context, R.style.CustomDialogNoDim);

        // Design units are multiplied by this ratio; with a ratio of 3 the horizontal padding of
        // 15 becomes 45 px.
        float dpRatio = App.getInstance().viewRatio();

        LinearLayout llRoot = new LinearLayout(context);
        llRoot.setOrientation(LinearLayout.VERTICAL);
        llRoot.setPadding(dp(dpRatio, 15), dp(dpRatio, 12), dp(dpRatio, 15), dp(dpRatio, 12));
        llRoot.setElevation(dp(dpRatio, 4));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F5F5F5"));
        bg.setCornerRadius(dp(dpRatio, 10));
        // The rounded grey background lives on the root view; the window background is made
        // transparent in show() so the corners show through.
        llRoot.setBackground(bg);

        mTvTitle = new TextView(context);
        mTvTitle.setText(R.string.common_permission_description_title);
        mTvTitle.setTextColor(Color.parseColor("#222222"));
        mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        // The size is already scaled by the ratio, so it is set in pixels to avoid a second
        // scaling from the sp unit.
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, spToPx(dpRatio, 15));
        mTvTitle.setIncludeFontPadding(false);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleLp.bottomMargin = dp(dpRatio, 8);
        llRoot.addView(mTvTitle, titleLp);

        mTvContent = new TextView(context);
        mTvContent.setTextColor(Color.parseColor("#555555"));
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, spToPx(dpRatio, 13));
        mTvContent.setLineSpacing(dp(dpRatio, 5), 1f);
        mTvContent.setIncludeFontPadding(false);
        mTvContent.setTextIsSelectable(false);
        llRoot.addView(mTvContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(llRoot);
        setCanceledOnTouchOutside(false);
        // The user cannot close it; it disappears only when PermissionDescription calls dismiss().
        setCancelable(false);
    }

    /**
     * Returns this so it can be chained before show().
     */
    PermissionDescriptionDialog setContent(String content) {
        mTvContent.setText(content);
        return this;
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            float ratio = App.getInstance().viewRatio();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A dim of zero keeps the screen beneath unshaded.
            window.setDimAmount(0f);
            // 顶部提示条，不获取焦点也不拦截触摸
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            );
            window.setGravity(Gravity.TOP);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is the screen width minus 24 units, for example 1080 - 72 = 1008 px with a
            // ratio of 3.
            lp.width = ScreenUtils.getScreenWidth() - dp(ratio, 24);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // With TOP gravity, y offsets the window below the status bar plus 8 units, for
            // example 72 + 24 = 96 px.
            lp.y = ScreenUtils.getStatusBarHeight(getContext()) + dp(ratio, 8);
            window.setAttributes(lp);
        }
        super.show();
    }

    private static int dp(float dpRatio, double dp) {
        // The cast truncates toward zero, so 4.5 px becomes 4.
        return (int) (dp * dpRatio);
    }

    /**
     * Kept as a float because text sizes accept fractional pixels.
     */
    private static float spToPx(float dpRatio, float sp) {
        return sp * dpRatio;
    }
}
