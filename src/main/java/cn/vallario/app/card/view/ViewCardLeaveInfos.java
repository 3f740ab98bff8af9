/*
 * Shows a card's leave summary in three label/value columns: days and times used, the totals
 * allowed, and the days for the current request. setLeaveInfo fills all three from an
 * ItemMemberCard.Leave and resets the third to 0. setCurrentLeaveDays then updates only that third
 * value, so it has to be called after setLeaveInfo, or its value is overwritten.
 */
package cn.vallario.app.card.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.vallario.app.R;
import cn.vallario.app.card.model.ItemMemberCard;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.ViewCardLeaveInfosBinding;

/**
 * 会员卡请假信息条
 */
public class ViewCardLeaveInfos extends BaseBindingLinearLayout<ViewCardLeaveInfosBinding> {

    public ViewCardLeaveInfos(Context context) {
        this(context, null);
    }

    public ViewCardLeaveInfos(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCardLeaveInfos(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void resizeView() {
        // The three columns share text size 11 and an 8 top margin on their values, and differ
        // only in left padding (9, 15 and 16).
        resizeHeight(b.getRoot(), 56);
        resizeMargin(b.getRoot(), 0, 5, 0, 25);
        resizePadding(b.getRoot(), 20, 0, 20, 0);

        resizePadding(b.layInfos1, 9, 0, 0, 4);
        resizeText(b.tvInfos1, 11);
        resizeMargin(b.tvInfos1Value, 0, 8, 0, 0);
        resizeText(b.tvInfos1Value, 11);

        resizePadding(b.layInfos2, 15, 0, 0, 4);
        resizeText(b.tvInfos2, 11);
        resizeMargin(b.tvInfos2Value, 0, 8, 0, 0);
        resizeText(b.tvInfos2Value, 11);

        resizePadding(b.layInfos3, 16, 0, 0, 4);
        resizeText(b.tvInfos3, 11);
        resizeMargin(b.tvInfos3Value, 0, 8, 0, 0);
        resizeText(b.tvInfos3Value, 11);
    }

    public void setLeaveInfo(ItemMemberCard.Leave leaveInfo) {
        // Used days and used count are passed together into one format string, so both show in a
        // single value text.
        b.tvInfos1Value.setText(mContext.getString(R.string.txt_card_leave_info1_value,
                leaveInfo.usedDays, leaveInfo.usedCount));

        // 总天数/总次数，-1 表示不限
        String totalDays = (leaveInfo.totalDays == -1)
                ? mContext.getString(R.string.txt_card_leave_info2_no_limit)
                : String.valueOf(leaveInfo.totalDays);
        // Each total is formatted on its own, so one can be unlimited while the other is a number;
        // for example, totalDays 30 with totalCount -1 shows "30" beside the no-limit text.
        String totalCount = (leaveInfo.totalCount == -1)
                ? mContext.getString(R.string.txt_card_leave_info2_no_limit)
                : String.valueOf(leaveInfo.totalCount);
        b.tvInfos2Value.setText(mContext.getString(R.string.txt_card_leave_info2_value,
                totalDays, totalCount));

        // 本次请假天数默认为0
        b.tvInfos3Value.setText(mContext.getString(R.string.txt_card_leave_info3_value, 0));
    }

    /**
     * 更新本次请假天数
     */
    public void setCurrentLeaveDays(int currentDays) {
        // Only the third value changes, so the used and total figures from setLeaveInfo stay as
        // they are.
        b.tvInfos3Value.setText(mContext.getString(R.string.txt_card_leave_info3_value, currentDays));
    }
}
