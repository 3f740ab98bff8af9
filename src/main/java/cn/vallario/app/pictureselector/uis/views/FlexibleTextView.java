package cn.vallario.app.pictureselector.uis.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text placed on a picture in the picture editor (ps_fragment_edit).
 */
public class FlexibleTextView extends AppCompatTextView {

    public FlexibleTextView(Context context) {
        super(context);
    }

    public FlexibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
