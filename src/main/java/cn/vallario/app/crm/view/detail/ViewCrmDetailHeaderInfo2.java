/*
 * Shows the secondary fields of a CRM detail record (phone, card number, birthday, source, remark)
 * along with an expand toggle. The constructor attaches the listeners, initData stores the
 * relation that the phone's call menu needs, and setData fills the text fields. mIsExpand is the
 * single source of truth for the toggle; setExpand updates it together with the expandable
 * section, the arrow and the label.
 */
package cn.vallario.app.crm.view.detail;

import android.content.Context;
import android.util.AttributeSet;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.crm.model.detail.ItemCrmDetail;
import cn.vallario.app.crm.view.DialogCrmCallMenu;
import cn.vallario.app.databinding.ViewCrmDetailHeaderInfo2Binding;

public class ViewCrmDetailHeaderInfo2 extends BaseBindingLinearLayout<ViewCrmDetailHeaderInfo2Binding> {
    private ItemCrmDetail mDetail;
    private ItemCrmRelative mRelative;
    /**
     * Starts collapsed, and only setExpand changes it.
     */
    private boolean mIsExpand = false;

    public ViewCrmDetailHeaderInfo2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initListener();
    }

    public ViewCrmDetailHeaderInfo2(Context context) {
        this(context, null);
    }

    public ViewCrmDetailHeaderInfo2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initListener() {
        b.tvNumber.setOnClickListener(view -> {
            if (mDetail != null) {
                // Opens the same call menu as the header's call button. It needs a BaseActivity
                // host and mRelative set through initData.
                new DialogCrmCallMenu((BaseActivity) mContext, mRelative.sourceRole, mRelative.targetRole, mRelative.targetId, mDetail.phone).show();
            }
        });
        // Flips the current state; for example, the first tap turns false into true.
        b.layExpand.setOnClickListener(view -> setExpand(!mIsExpand));
    }

    @Override
    protected void resizeView() {
        resizePadding(b.layInfo2, 12, 5, 12, 0);
        resizeMargin(b.layInfo2, 0, 6, 0, 0);
        resizeText(b.tvNumberKey, 13);
        resizePadding(b.tvNumberKey, 0, 12, 10, 12);
        resizeText(b.tvNumber, 13);
        resizeText(b.tvCardNumKey, 13);
        resizePadding(b.tvCardNumKey, 0, 12, 10, 12);
        resizeText(b.tvCardNum, 13);
        resizeText(b.tvBirthdayKey, 13);
        resizePadding(b.tvBirthdayKey, 0, 12, 10, 12);
        resizeText(b.tvBirthday, 13);
        resizeText(b.tvSourceKey, 13);
        resizePadding(b.tvSourceKey, 0, 12, 10, 12);
        resizeText(b.tvSource, 13);
        resizeText(b.tvRemarkKey, 13);
        resizePadding(b.tvRemarkKey, 0, 12, 10, 12);
        resizeText(b.tvRemark, 13);
        resizePadding(b.layExpand, 20, 19, 20, 8);
        resizeView(b.ivExpandArrow, 10, 10);
        resizeText(b.tvExpand, 12);
        resizeMargin(b.tvExpand, 4, 0, 0, 0);
    }

    /**
     * Keeps three views in step with the flag. True shows layExpandable, rotates the arrow 180
     * degrees and switches the label to collapse; false reverses all three.
     */
    private void setExpand(boolean isExpand) {
        mIsExpand = isExpand;
        b.layExpandable.setVisibility(mIsExpand ? VISIBLE : GONE);
        b.ivExpandArrow.setRotation(mIsExpand ? 180 : 0);
        b.tvExpand.setText(mIsExpand ? R.string.txt_crm_detail_info_collapse : R.string.txt_crm_detail_info_expand);
    }

    public void initData(ItemCrmRelative relative) {
        mRelative = relative;
    }

    /**
     * Requires a non-null detail. It leaves the expand state untouched, so a section the user
     * opened stays open across refreshes.
     */
    public void setData(ItemCrmDetail detail) {
        mDetail = detail;

        b.tvNumber.setText(mDetail.phone);
        b.tvCardNum.setText(mDetail.cardNumber);
        b.tvBirthday.setText(mDetail.birth);
        b.tvSource.setText(mDetail.source);
        b.tvRemark.setText(mDetail.remark);
    }
}
