/*
 * Shows one labelled detail row: a key, a value, and an optional tappable detail area on the
 * right. resizeView sets the sizes, margins and text sizes of the bound child views through the
 * base class helpers. setData fills the texts and shows the detail area only when a click listener
 * is given.
 */
package cn.vallario.app.order.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.ViewGroupCourseDetailInfoLineBinding;

public class ViewGroupCourseDetailInfoLine extends BaseBindingLinearLayout<ViewGroupCourseDetailInfoLineBinding> {
    public ViewGroupCourseDetailInfoLine(Context context) {
        this(context, null);
    }

    public ViewGroupCourseDetailInfoLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewGroupCourseDetailInfoLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void resizeView() {
        resizeHeight(b.layLine, 44);
        resizeMargin(b.layLine, 0, 2, 0, 0);
        resizeText(b.tvKey, 13);
        resizeMargin(b.tvKey, 17, 0, 8, 0);
        resizeText(b.tvValue, 13);
        resizePadding(b.layDetail, 5, 0, 10, 0);
        resizeText(b.tvDetail, 13);
        resizeView(b.ivDetail, 15, 10);
    }

    /**
     * The two-argument form always hides the detail area.
     */
    public void setData(String key, String value) {
        setData(key, value, null);
    }

    public void setData(String key, String value, View.OnClickListener onClickListener) {
        b.tvKey.setText(key);
        // Null, empty or whitespace-only values show the placeholder string instead. For example,
        // "  " shows the placeholder, while " 3 " shows "3".
        if (value == null || TextUtils.isEmpty(value.trim())) {
            b.tvValue.setText(mContext.getString(R.string.txt_data_loaded_empty_info));
        } else {
            b.tvValue.setText(value.trim());
        }
        // The listener goes on the whole detail area, not only on its icon.
        if (onClickListener == null) {
            b.layDetail.setVisibility(GONE);
        } else {
            b.layDetail.setVisibility(VISIBLE);
            b.layDetail.setOnClickListener(onClickListener);
        }
    }
}
