/*
 * Builds a placeholder view in code: a vertical, centred LinearLayout holding an image above a
 * grey caption. XML attributes supply the caption, image and image size through initVariable,
 * which must run before initView because initView reads those fields; the public setters change
 * the views afterwards.
 */
package cn.vallario.app.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ScreenUtils;

public class EmptyPage extends LinearLayout {
    private String text;
    private int imgRes;
    private int imgWidth;
    private int imgHeight;
    private ImageView ivEmpty;
    private TextView tvEmpty;

    public EmptyPage(Context context) {
        super(context);
        // No attributes here, so text stays null and imgRes stays 0; initView turns that 0 into
        // the default drawable.
        imgWidth = ScreenUtils.dp2px(92);
        imgHeight = ScreenUtils.dp2px(92);
        initView();
    }

    public EmptyPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVariable(attrs);
        initView();
    }

    public EmptyPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVariable(attrs);
        initView();
    }

    private void initVariable(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.EmptyPage);
        text = ta.getString(R.styleable.EmptyPage_emptyText);
        // Falls back to the default drawable and 92dp sides when the attributes are absent.
        imgRes = ta.getResourceId(R.styleable.EmptyPage_emptyImage, R.drawable.ic_empty_normal);
        imgWidth = ta.getDimensionPixelSize(R.styleable.EmptyPage_emptyImageWidth, ScreenUtils.dp2px(92));
        imgHeight = ta.getDimensionPixelSize(R.styleable.EmptyPage_emptyImageHeight, ScreenUtils.dp2px(92));
        ta.recycle();
    }

    private void initView() {
        // Gives an id only when none was set, so lookups by R.id.lay_empty find it without
        // replacing an explicit id.
        if (getId() == NO_ID) {
            setId(R.id.lay_empty);
        }

        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);

        this.ivEmpty = new ImageView(getContext());
        addView(ivEmpty, imgWidth, imgHeight);
        ivEmpty.setImageResource(0 == imgRes ? R.drawable.ic_empty_normal : imgRes);

        this.tvEmpty = new TextView(getContext());
        addView(tvEmpty);
        tvEmpty.setTextColor(Color.parseColor("#bfbfbf"));
        tvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvEmpty.setGravity(Gravity.CENTER_HORIZONTAL);

        // addView created these params, so changing the returned object takes effect at the next
        // layout without calling setLayoutParams.
        LayoutParams params = (LayoutParams) tvEmpty.getLayoutParams();
        params.width = LayoutParams.WRAP_CONTENT;
        params.topMargin = ScreenUtils.dp2px(20);

        // A null text, as from the one-argument constructor, shows an empty caption.
        tvEmpty.setText(text);
    }

    public void setText(String str) {
        tvEmpty.setText(str);
    }

    public void setText(@StringRes int id) {
        tvEmpty.setText(id);
    }

    public void setImage(@DrawableRes int id) {
        ivEmpty.setImageResource(id);
    }

    public TextView getTextView() {
        return tvEmpty;
    }
}
