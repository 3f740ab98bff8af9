/*
 * Forwards the relative and the detail to the header's child views, which render the info
 * sections, cards, task center and menu. initData hands the relative to every child except
 * layCards, which takes no relative. setData ignores a null detail, so the children keep whatever
 * they last displayed.
 */
package cn.vallario.app.crm.view.detail;

import android.content.Context;
import android.util.AttributeSet;

import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.crm.model.detail.ItemCrmDetail;
import cn.vallario.app.databinding.ViewCrmDetailHeaderBinding;

public class ViewCrmDetailHeader extends BaseBindingLinearLayout<ViewCrmDetailHeaderBinding> {
    public ViewCrmDetailHeader(Context context) {
        this(context,null);
    }

    public ViewCrmDetailHeader(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ViewCrmDetailHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initData(ItemCrmRelative relative) {
        b.layInfo1.initData(relative);
        b.layInfo2.initData(relative);
        b.layInfo3.initData(relative);
        b.layTaskCenter.initData(relative);
        b.layMenu.initData(relative);
    }

    public void setData(ItemCrmDetail detail) {
        if (detail==null)return;

        b.layInfo1.setData(detail);
        b.layInfo2.setData(detail);
        b.layInfo3.setData(detail);
        b.layCards.setData(detail);
        // The task center takes three separate fields rather than the whole detail object.
        b.layTaskCenter.setData(detail.name,detail.taskCenter,detail.taskCount);
        b.layMenu.setData(detail);
    }
}
