/*
 * Shows a bar that summarises the confirmed filters. showFilterOnes makes the bar visible and
 * lists the filter names, and showTotal fills the count text. The Reset button blanks both texts,
 * hides the bar and notifies the FilterSelectedCallback.
 */
package cn.vallario.app.crm.view.memberlist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.vallario.app.R;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.crm.model.memberlist.ItemCrmMemberFilterOne;
import cn.vallario.app.databinding.ViewCrmMemberTopFilterSelectedBinding;

import java.util.ArrayList;

public class ViewCrmMemberTopFilterSelected extends BaseBindingLinearLayout<ViewCrmMemberTopFilterSelectedBinding> {

    private FilterSelectedCallback mCallback;

    public ViewCrmMemberTopFilterSelected(Context context) {
        this(context, null);
    }

    public ViewCrmMemberTopFilterSelected(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmMemberTopFilterSelected(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
    }

    /**
     * Sets text sizes, paddings and the reset icon size through the base-class sizing helpers
     * rather than from the layout.
     */
    private void initView() {
        resizeText(b.tvTotal, 13);
        resizeText(b.tvReset, 12);
        b.tvFilter.setPadding(realPx(10), realPx(8), realPx(10), realPx(8));
        b.layReset.setPadding(realPx(10), realPx(6), realPx(10), realPx(6));
        resizeView(b.ivReset, 10, 10);
    }

    private void initListener() {
        b.tvReset.setOnClickListener(v -> onResetClick());
    }

    public void setCallBack(FilterSelectedCallback callBack) {
        mCallback = callBack;
    }

    /**
     * Names are joined in list order with a full-width comma. An empty list still makes the bar
     * visible, with empty text.
     */
    public void showFilterOnes(ArrayList<ItemCrmMemberFilterOne> filters) {
        setVisibility(VISIBLE);
        ArrayList<String> names = new ArrayList<>();
        for (ItemCrmMemberFilterOne item : filters) names.add(item.name);
        b.tvFilter.setText(TextUtils.join("，", names));
    }

    /**
     * Both texts are cleared, so the total stays blank until showTotal runs again. mCallback must
     * be set before Reset can be tapped.
     */
    private void onResetClick() {
        b.tvFilter.setText("");
        b.tvTotal.setText("");
        setVisibility(GONE);
        mCallback.onFilterReset();
    }

    /**
     * The total string is inserted unchanged into the formatted resource.
     */
    public void showTotal(String total) {
        b.tvTotal.setText(mContext.getString(R.string.txt_crm_member_filter_selected_total, total));
    }

    public interface FilterSelectedCallback {
        void onFilterReset();
    }
}
