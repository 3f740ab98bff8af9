/*
 * Draws one selectable staff tag for a flow layout: a single-line text view that swaps its text
 * color and background when checked. initTag must run after the view has FlowLayout.LayoutParams,
 * since it casts and edits them, and initMargin writes to those same params. setBackground and
 * setTextColor store the normal and checked values and apply the normal ones, and setChecked then
 * switches between the stored pairs.
 */
package cn.vallario.app.crm.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;

public class TagLayoutReceptionistEliminateChooseStaff extends AppCompatTextView {
    
    private boolean mIsChecked;
    private int mNormalBgRes;
    private int mCheckedBgRes;
    private FlowLayout.LayoutParams mLayoutParams;
    private int mNormalTextColor;
    private int mCheckedTextColor;

    public TagLayoutReceptionistEliminateChooseStaff(Context context) {
        super(context);
    }

    /**
     * 初始化Tag设置
     */
    public void initTag(String name) {
        // Fails if the params are missing or of another type, so the tag must be added to a
        // FlowLayout or given such params before this call.
        this.mLayoutParams = (FlowLayout.LayoutParams) getLayoutParams();
        setText(name);
        setMaxLines(1);

        setEllipsize(TextUtils.TruncateAt.END);
        initPadding(ScreenUtils.dp2px(10), 0, ScreenUtils.dp2px(10), 0);
        initMargin(ScreenUtils.dp2px(15), ScreenUtils.dp2px(15), 0, 0);
        setBackground(R.drawable.shape_receptionist_eliminate_choose_staff_normal
                , R.drawable.shape_receptionist_eliminate_choose_staff_checked);
        setTextColor(Color.parseColor("#2c2c2c")
                , Constant.BASE_COLOR_1);
        setGravity(Gravity.CENTER);
        setTextSize(14);
        // The minimum width is a third of the screen less 63dp, so on a 360dp-wide screen it is
        // (360 - 63) / 3 = 99dp. The maximum keeps the tag 31dp narrower than the screen.
        setMinWidth((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(63)) / 3);
        setMaxWidth(ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(31));
        mLayoutParams.height = ScreenUtils.dp2px(39);
        mLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 设置默认内间距
     */
    public void initPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    /**
     * 设置默认外间距
     */
    public void initMargin(int left, int top, int right, int bottom) {
        mLayoutParams.setMargins(left, top, right, bottom);
    }

    /**
     * 设置背景色
     *
     * @param normalBgRes 正常背景
     * @param checkedBgRes 选中背景
     */
    public void setBackground(int normalBgRes, int checkedBgRes) {
        mNormalBgRes = normalBgRes;
        mCheckedBgRes = checkedBgRes;
        setBackgroundResource(mNormalBgRes);
    }

    /**
     * 设置字体颜色
     *
     * @param colorNormal 正常颜色
     * @param colorChecked 选中颜色
     */
    public void setTextColor(int colorNormal, int colorChecked) {
        mNormalTextColor = colorNormal;
        mCheckedTextColor = colorChecked;
        setTextColor(colorNormal);
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    /**
     * 设置选中状态
     *
     * @param isChecked 选中状态
     */
    public void setChecked(boolean isChecked) {
        // The stored colors and backgrounds are 0 until setTextColor and setBackground have run,
        // so initTag has to come before the first setChecked.
        if (isChecked) {
            setTextColor(mCheckedTextColor);
            setBackgroundResource(mCheckedBgRes);
        } else {
            setTextColor(mNormalTextColor);
            setBackgroundResource(mNormalBgRes);
        }

        mIsChecked = isChecked;
    }
}
