/*
 * Filter chip that shows a label with an arrow and switches both between an unchosen grey look and
 * a chosen theme-colored look. The constructor reads the first label and chosen flag from XML
 * attributes and installs the one real click listener, which drops rapid repeat taps before
 * forwarding to the callback given to setOnClickListener. The label saved at construction or
 * through setDefault is what showDefault restores, together with the unchosen colors.
 */
package cn.vallario.app.crm.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import cn.vallario.app.App;
import cn.vallario.app.R;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.ViewCrmFilterOneBinding;

public class ViewCrmFilterOne extends BaseBindingLinearLayout<ViewCrmFilterOneBinding> {

    /**
     * Callback stored by the overridden setOnClickListener; only the wrapper installed in the
     * constructor calls it, so callers cannot bypass the fast-click check.
     */
    private OnClickListener mClickListener;
    /**
     * Label that showDefault restores; it is null when the XML attribute is missing, which setText
     * accepts.
     */
    private String mDefaultText = "";

    public ViewCrmFilterOne(Context context) {
        this(context, null);
    }

    public ViewCrmFilterOne(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmFilterOne(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ViewCrmFilterOne);

        mDefaultText = typedArray.getString(R.styleable.ViewCrmFilterOne_vcfo_text);
        setText(mDefaultText);
        boolean chosen = typedArray.getBoolean(R.styleable.ViewCrmFilterOne_vcfo_chosen, false);
        setChosen(chosen);

        // Both attribute values must be read before recycling the array.
        typedArray.recycle();

        // Calls the superclass setter directly, because the override below only stores the
        // callback. When App.isFastClick reports a fast click the tap is swallowed and the
        // callback never runs.
        super.setOnClickListener(v -> {
            if (App.isFastClick())
                return;

            if (mClickListener != null)
                mClickListener.onClick(v);
        });
    }

    @Override
    protected void resizeView() {
        resizeHeight(b.tvFilter, 40);
        resizePadding(b.tvFilter, 0, 0, 8, 0);
        resizeText(b.tvFilter, 13);
        // The negative left margin pulls the arrow back toward the label's right padding of 8.
        resizeMargin(b.ivFilterArrow, -6, 0, 0, 0);
        resizeView(b.ivFilterArrow, 6, 4);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        mClickListener = l;
    }

    public void setText(int resId) {
        setText(mContext.getString(resId));
    }

    /**
     * Labels longer than 8 characters drop to size 11 so they fit: a 9-character label gets 11, an
     * 8-character label keeps 13, and null keeps 13.
     */
    public void setText(String text) {
        b.tvFilter.setText(text);

        if (text != null && text.length() > 8)
            resizeText(b.tvFilter, 11);
        else
            resizeText(b.tvFilter, 13);
    }

    public void setText(String text, boolean chosen) {
        setText(text);
        setChosen(chosen);
    }

    public void showDefault() {
        setText(mDefaultText);
        setChosen(false);
    }

    /**
     * Replaces the label that later showDefault calls restore, applies it at once, and clears the
     * chosen state.
     */
    public void setDefault(String text) {
        mDefaultText = text;
        showDefault();
    }

    /**
     * Entries are matched in order, so the pressed state must come before the empty catch-all set;
     * reversing them would hide the pressed color. The same list tints the arrow, so the label and
     * arrow always change color together.
     */
    public void setChosen(boolean chosen) {
        int[] colors = new int[]{
                chosen ? ContextCompat.getColor(mContext, R.color.theme_color_pressed)
                        : Color.parseColor("#aa333333"),
                chosen ? ContextCompat.getColor(mContext, R.color.theme_color)
                        : Color.parseColor("#333333")
        };
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{}
        };
        ColorStateList colorList = new ColorStateList(states, colors);

        b.tvFilter.setTextColor(colorList);
        b.ivFilterArrow.setImageTintList(colorList);
    }
}
