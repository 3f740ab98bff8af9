package cn.vallario.app.common.widget.flowlayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small grey label for one tag of an action. initTag must run after the view is added to a
 * FlowLayout, since it sets the margins on the FlowLayout's params.
 */
public class ActionTagLayout extends AppCompatTextView {

    public ActionTagLayout(Context context) {
        super(context);
    }

    public void initTag(String text) {
        setText(text);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setTextColor(Color.parseColor("#808080"));
        int paddingH = dp2px(6);
        int paddingV = dp2px(2);
        setPadding(paddingH, paddingV, paddingH, paddingV);

        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F2F2F2"));
        bg.setCornerRadius(dp2px(2));
        setBackground(bg);

        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof FlowLayout.LayoutParams) {
            ((FlowLayout.LayoutParams) lp).setMargins(0, dp2px(4), dp2px(6), 0);
        }
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
