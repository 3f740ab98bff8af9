/*
 * Shows the indicator position as white, centred text of the form "current/total" instead of drawn
 * shapes, and keeps only the total count as state.
 */
package cn.vallario.app.common.widget.hintview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class TextHintView extends TextView implements HintView {

    private int length;

    public TextHintView(Context context) {
        super(context);
    }

    public TextHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(int length) {
        this.length = length;
        setTextColor(0xFFFFFFFF);
        setGravity(Gravity.CENTER);
        // setCurrent reads length, so it must be stored first.
        setCurrent(0);
    }

    @Override
    public void setCurrent(int current) {
        // The index is zero-based but shown one-based: index 2 with length 5 reads "3/5".
        String text = String.format("%s/%s", current + 1, length);
        setText(text);
    }

    @Override
    public int getLength() {
        return length;
    }
}
