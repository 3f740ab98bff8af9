/*
 * A selectable attribute tag in a FlowLayout with three looks, normal, checked and not enabled,
 * each a background resource paired with a text color. initTag fills them with defaults,
 * setTagEnable and setChecked switch between them, and setChecked does nothing while the tag is
 * not enabled.
 */
package cn.vallario.app.mall.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;

public class TagMallGoodsDetailAttribute extends TextView {

    private FlowLayout.LayoutParams mLayoutParams;

    private int mNormalBgRes,
            mCheckedBgRes,
            mNotEnableBgRes;

    private int mNormalTextColor,
            mCheckedTextColor,
            mNotEnableTextColor;

    private boolean mIsChecked,
            mIsTagEnable;


    public TagMallGoodsDetailAttribute(Context context) {
        super(context);
    }

    /**
     * Call only after the tag is added to a FlowLayout, because getLayoutParams is cast to
     * FlowLayout.LayoutParams; the height is fixed at 35dp while the width wraps the text.
     */
    public void initTag(String text) {

        mLayoutParams = (FlowLayout.LayoutParams) getLayoutParams();

        setText(text);

        initMargin(0, 0,
                ScreenUtils.dp2px(15), ScreenUtils.dp2px(10));
        initPadding(ScreenUtils.dp2px(11), 0, ScreenUtils.dp2px(11), 0);

        setBackground(R.drawable.shape_mall_goods_detail_attribute_normal,
                R.drawable.shape_mall_goods_detail_attribute_checked,
                R.drawable.shape_mall_goods_detail_attribute_not_enable);
        setTextColor(Color.parseColor("#808080"),
                getContext().getResources().getColor(R.color.mall_base_red),
                Color.parseColor("#cccccc"));
        setGravity(Gravity.CENTER);
        setTextSize(12);

        mLayoutParams.height = ScreenUtils.dp2px(35);
        mLayoutParams.width = LayoutParams.WRAP_CONTENT;
    }

    public void initPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    public void initMargin(int left, int top, int right, int bottom) {
        mLayoutParams.setMargins(left, top, right, bottom);
    }

    /**
     * Stores all three backgrounds and shows the normal one at once.
     */
    public void setBackground(int normalBgRes,
                                 int checkedBgRes,
                                 int notEnableBgRes) {
        mNormalBgRes = normalBgRes;
        mCheckedBgRes = checkedBgRes;
        mNotEnableBgRes = notEnableBgRes;
        setBackgroundResource(mNormalBgRes);
    }

    /**
     * The single-argument setTextColor calls below go to TextView; this one only stores the three
     * colors and shows the normal one.
     */
    public void setTextColor(int normalTextColor,
                             int checkedTextColor,
                             int notEnableTextColor) {
        mNormalTextColor = normalTextColor;
        mCheckedTextColor = checkedTextColor;
        mNotEnableTextColor = notEnableTextColor;
        setTextColor(mNormalTextColor);
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public boolean isTagEnable() {
        return mIsTagEnable;
    }

    /**
     * mIsTagEnable starts false, so setTagEnable(true) must come before any check takes effect.
     */
    public void setChecked(boolean checked) {
        if (!isTagEnable()) {
            return;
        }
        if (checked) {
            setTextColor(mCheckedTextColor);
            setBackgroundResource(mCheckedBgRes);
        } else {
            setTextColor(mNormalTextColor);
            setBackgroundResource(mNormalBgRes);
        }
        mIsChecked = checked;
    }

    /**
     * Either branch resets the look to normal or not enabled; mIsChecked is left as it was, so
     * isChecked keeps its last value.
     */
    public void setTagEnable(boolean enable) {
        if (enable) {
            setEnabled(true);
            setTextColor(mNormalTextColor);
            setBackgroundResource(mNormalBgRes);
        } else {
            setEnabled(false);
            setTextColor(mNotEnableTextColor);
            setBackgroundResource(mNotEnableBgRes);
        }
        mIsTagEnable = enable;
    }
}
