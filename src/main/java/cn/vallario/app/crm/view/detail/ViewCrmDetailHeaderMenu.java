/*
 * Shows a card on the CRM detail screen that lists the detail's menu entries in a RecyclerView.
 * initData creates the adapter, and setData later fills it, so initData must be called first. The
 * whole view is hidden when there are no menus. Tapping the card opens the detail's more-card URL
 * in the web activity.
 */
package cn.vallario.app.crm.view.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.crm.model.detail.ItemCrmDetail;
import cn.vallario.app.databinding.ViewCrmDetailHeaderMenuBinding;

public class ViewCrmDetailHeaderMenu extends BaseBindingLinearLayout<ViewCrmDetailHeaderMenuBinding> {
    private AdapterCrmDetailHeaderMenu mAdapter;
    private ItemCrmDetail mDetail;

    public ViewCrmDetailHeaderMenu(Context context) {
        this(context, null);
    }

    public ViewCrmDetailHeaderMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmDetailHeaderMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Nothing happens until setData has stored a detail, or when that detail has no more-card
        // URL.
        b.layView.setOnClickListener(v -> {
            if (mDetail != null && !TextUtils.isEmpty(mDetail.moreCardUrl)) {
                // 更多卡片
                ActivityWeb.start(mContext, mDetail.moreCardUrl, "");
            }
        });
    }

    @Override
    protected void resizeView() {
        resizeMargin(b.layView, 0, 6, 0, 0);
        resizePadding(b.layView, 12, 0, 12, 0);

        resizeText(b.tvTitle, 15);
        resizeMargin(b.tvTitle, 0, 10, 0, 10);
        resizeHeight(b.layDivider, 1);

        resizeMargin(b.rvMenu, 0, 8, 0, 8);
    }

    public void initData(ItemCrmRelative relative) {
        // The adapter is kept in mAdapter because setData pushes menus into it; calling setData
        // before this line would dereference a null adapter.
        b.rvMenu.setAdapter(mAdapter = new AdapterCrmDetailHeaderMenu(mContext, relative));
    }

    public void setData(ItemCrmDetail detail) {
        mDetail = detail;
        // detail and detail.menus must be non-null here; an empty menu list hides the whole card.
        setVisibility(detail.menus.size() > 0 ? VISIBLE : GONE);

        // 菜单
        mAdapter.setData(detail.menus);
    }
}
