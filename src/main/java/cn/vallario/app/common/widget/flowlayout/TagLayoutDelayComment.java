/*
 * Builds a pill-shaped selectable text tag for a FlowLayout. initTag sets the text, size, padding
 * and margins, then calls setChecked(false) to paint the unchecked look. setChecked stores the
 * state and swaps in a new background whose stroke colour, like the text colour, follows that
 * state. The class itself does not change the state on clicks, so the owner calls setChecked.
 */
package cn.vallario.app.common.widget.flowlayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import cn.vallario.app.Constant;

/**
 * A checkable tag of the delayed comment dialog: outlined grey when off, in the theme colour when
 * on. initTag must run after the view is added to a FlowLayout, since it sets the margins on the
 * FlowLayout's params.
 */
public class TagLayoutDelayComment extends AppCompatTextView {
    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_NORMAL_STROKE = Color.parseColor("#DDDDDD");

    private boolean mIsChecked;

    public TagLayoutDelayComment(Context context) {
        super(context);
    }

    public void initTag(String text) {
        setText(text);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int paddingH = dp2px(12);
        int paddingV = dp2px(6);
        setPadding(paddingH, paddingV, paddingH, paddingV);

        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof FlowLayout.LayoutParams) {
            ((FlowLayout.LayoutParams) lp).setMargins(0, 0, dp2px(10), dp2px(10));
        }
        // Ends in the unchecked look, so calling initTag again also clears a checked state.
        setChecked(false);
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public void setChecked(boolean isChecked) {
        mIsChecked = isChecked;
        int color = isChecked ? Constant.BASE_COLOR_1 : COLOR_NORMAL;
        // A fresh drawable is made on each call, with a white fill and 15dp corners, so the two
        // states never share one background object.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp2px(15));
        bg.setStroke(dp2px(1), isChecked ? Constant.BASE_COLOR_1 : COLOR_NORMAL_STROKE);
        setBackground(bg);
        setTextColor(color);
    }

    /**
     * Rounds half up: 15dp at density 1.5 is 22.5, plus 0.5, cast to 23 pixels.
     */
    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
