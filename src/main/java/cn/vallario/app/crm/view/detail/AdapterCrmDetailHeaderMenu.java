/*
 * Adapter for the menu entries of a detail header, each drawn as an icon with a label below it. A
 * click is routed by the entry's type string: four known types open their own screens for the
 * relative held by the adapter, and any other type opens the entry's url in the web screen. Long
 * clicks are ignored.
 */
package cn.vallario.app.crm.view.detail;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.vallario.app.club.activity.ActivityPhysicalTest;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.crm.activity.ActivityCrmDetailCallRecordList;
import cn.vallario.app.crm.activity.ActivityCrmDetailCourseRecordList;
import cn.vallario.app.crm.activity.ActivityCrmOrderRecord;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.crm.model.detail.ItemCrmDetailMenu;
import cn.vallario.app.databinding.ItemCrmDetailHeaderMenuBinding;

public class AdapterCrmDetailHeaderMenu extends BaseBindingAdapter<ItemCrmDetailMenu, ItemCrmDetailHeaderMenuBinding> {
    /**
     * Passed to each dedicated record screen; the physical test screen receives only its targetId.
     */
    private final ItemCrmRelative mRelative;

    public AdapterCrmDetailHeaderMenu(@NonNull Context context, @NonNull ItemCrmRelative relative) {
        super(context);
        mRelative = relative;
        setClickListener(new OnItemClickListener<ItemCrmDetailMenu>() {
            @Override
            public void onClick(ItemCrmDetailMenu item, int position) {
                // The type strings are matched exactly, so a type spelled differently falls
                // through to the web page branch.
                switch (item.type) {
                    case "callRecord":
                        ActivityCrmDetailCallRecordList.start(mContext, mRelative);
                        break;
                    case "classRecord":
                        ActivityCrmDetailCourseRecordList.start(mContext, mRelative);
                        break;
                    case "physicalTestRecord":
                        ActivityPhysicalTest.redirectToActivity(mContext, mRelative.targetId);
                        break;
                    case "bookedRecord":
                        ActivityCrmOrderRecord.start(mContext, mRelative);
                        break;
                    default:
                        // Every other menu opens its web page
                        ActivityWeb.start(mContext, item.url, null);
                        break;
                }
            }

            @Override
            public void onLongClick(ItemCrmDetailMenu item, int position) {

            }
        });
    }

    @Override
    protected void resizeView(ItemCrmDetailHeaderMenuBinding b, int position) {
        resizePadding(b.layItem, 2, 9, 2, 9);
        resizeView(b.iv, 28, 28);
        resizeText(b.tv, 11);
        resizeMargin(b.tv, 0, 10, 0, 0);
    }

    @Override
    protected void onBindItem(ItemCrmDetailHeaderMenuBinding b, ItemCrmDetailMenu item, int position) {
        b.tv.setText(item.name);
        // The icon comes from the entry's img value and the label from its name.
        ImageUtils.loadImage(mContext, item.img, b.iv, 0);
    }
}
