package cn.vallario.app.moments.view;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可折叠的文字：超过指定行数时折叠，并在排版后告知监听者文字是否超出
 */
public class CollapsableTextView extends TextView {

    private OnOverSizeChangedListener mListener;
    private int mCollapsedLines = Integer.MAX_VALUE;
    private int mPosition;
    private Object mCheckTag;
    /**
     * Set by setCheckText and cleared by the first layout after it, so each text is measured
     * once.
     */
    private boolean mNeedCheck;

    public CollapsableTextView(Context context) {
        super(context);
    }

    public CollapsableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnOverLineChangedListener(OnOverSizeChangedListener listener) {
        mListener = listener;
    }

    /**
     * Shows the text collapsed to maxLines. After the next layout the listener is told whether the
     * full text needs more lines, with the position and tag given here.
     */
    public void setCheckText(CharSequence text, int maxLines, int position, Object tag) {
        mCollapsedLines = maxLines;
        mPosition = position;
        mCheckTag = tag;
        mNeedCheck = true;
        setMaxLines(maxLines);
        setText(text);
        requestLayout();
    }

    public void expand() {
        setMaxLines(Integer.MAX_VALUE);
    }

    public void collapse() {
        setMaxLines(mCollapsedLines);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!mNeedCheck) {
            return;
        }
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width <= 0) {
            return;
        }
        mNeedCheck = false;
        final boolean overSize = getFullLineCount(width) > mCollapsedLines;
        final int position = mPosition;
        final Object tag = mCheckTag;
        // The listener changes other views' visibility, which must not happen inside this layout
        // pass.
        post(() -> {
            if (mListener != null) {
                mListener.onChanged(overSize, position, tag);
            }
        });
    }

    private int getFullLineCount(int width) {
        CharSequence text = getText();
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
        return layout.getLineCount();
    }

    public interface OnOverSizeChangedListener {
        /**
         * @param overSize the full text needs more lines than the collapsed limit
         * @param position the position given to setCheckText
         * @param tag      the tag given to setCheckText
         */
        void onChanged(boolean overSize, int position, Object tag);
    }
}
