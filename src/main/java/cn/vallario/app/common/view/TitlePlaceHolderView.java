/*
 * Empty layout that sizes itself to the status bar padding, the title height, or both added
 * together, chosen by the tphv_type attribute. The height is recomputed on every measure and
 * written into the layout params, and getPlaceHolderHeight returns it.
 */
package cn.vallario.app.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ScreenUtils;

public class TitlePlaceHolderView extends RelativeLayout {

    private static final int F_STATUS_HEIGHT = 1; // 状态高度
    private static final int F_TITLE_HEIGHT = 2; // 标题高度

    public TitlePlaceHolderView(Context context) {
        this(context, null);
    }

    public TitlePlaceHolderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitlePlaceHolderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttr(context, attrs);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        // Without attributes the type stays 0, which onMeasure treats as status bar plus title.
        if (null == attrs) {
            return;
        }

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitlePlaceHolderView);
        mType = array.getInt(R.styleable.TitlePlaceHolderView_tphv_type, 0);

        array.recycle();
    }

    private int mType;
    private int mCurrentHeight;

    public int getPlaceHolderHeight() {
        return mCurrentHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int statusPaddingTop = ScreenUtils.getStatusBarPadding(getContext());
        final float titleContentHeight = getResources().getDimension(R.dimen.title_height);

        if(mType == F_STATUS_HEIGHT) {
            mCurrentHeight = statusPaddingTop;
        }else if(mType == F_TITLE_HEIGHT){
            mCurrentHeight = (int) titleContentHeight;
        } else {
            // Any type other than 1 or 2 sums both: for example 24 px of status padding and a 48.5
            // px title give 72, the fraction dropped by the cast.
            mCurrentHeight = (int) (titleContentHeight + statusPaddingTop);
        }

        // This changes the layout params, not the size measured in this pass, so the new height
        // applies when the parent measures again.
        getLayoutParams().height = mCurrentHeight;
    }
}
