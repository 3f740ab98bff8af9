/*
 * Lists staff members with an avatar, a name and a check mark, letting the user pick one or
 * several. Selection is kept on each item's isChosen flag. Clicks change those flags and redraw
 * the list, and getChosenStaffs collects the flagged items.
 */
package cn.vallario.app.crm.view.detail;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.crm.model.addmember.ItemStaff;
import cn.vallario.app.databinding.ItemCrmDetailStaffBindChooseBinding;

import java.util.ArrayList;

public class AdapterCrmDetailStaffBindChooseList extends BaseBindingAdapter<ItemStaff, ItemCrmDetailStaffBindChooseBinding> {
    /**
     * Read both on click and on bind, so it decides the selection rule and whether checkbox or
     * radio icons are drawn; set it before data is shown.
     */
    private boolean mIsMulti;

    public AdapterCrmDetailStaffBindChooseList(@NonNull Context context) {
        super(context);

        setClickListener(new OnItemClickListener<ItemStaff>() {
            @Override
            public void onClick(ItemStaff item, int position) {
                // Multi mode toggles only the tapped row.
                if (mIsMulti) {
                    item.isChosen = !item.isChosen;
                } else {
                    // In single mode, tapping the row already chosen does nothing, so a choice
                    // cannot be cleared. Otherwise every flag is cleared first, then only the
                    // tapped row is marked.
                    if (item.isChosen) return;
                    for (ItemStaff staff : getItems()) {
                        staff.isChosen = false;
                    }
                    item.isChosen = true;
                }
                // Whole list is redrawn because in single mode a row other than the tapped one
                // loses its mark.
                notifyDataSetChanged();
            }

            @Override
            public void onLongClick(ItemStaff item, int position) {

            }
        });
    }

    public void setIsMulti(boolean isMulti) {
        mIsMulti = isMulti;
    }

    @Override
    protected void onBindItem(ItemCrmDetailStaffBindChooseBinding b, ItemStaff item, int position) {
        b.tvName.setText(item.name);
        ImageUtils.loadImage(mContext, item.avatar, b.ivAvatar, R.drawable.default_avatar);
        if (mIsMulti) {
            b.ivCheck.setImageResource(item.isChosen ? R.drawable.ic_crm_detail_staff_bind_checkbox : R.drawable.ic_crm_detail_staff_bind_checkbox_not);
        } else {
            b.ivCheck.setImageResource(item.isChosen ? R.drawable.ic_crm_detail_staff_bind_radio : R.drawable.ic_crm_detail_staff_bind_radio_not);
        }
    }

    @Override
    protected void resizeView(ItemCrmDetailStaffBindChooseBinding b, int position) {
        resizeView(b.ivAvatar, 58, 58);
        resizeMargin(b.ivAvatar, 17, 12, 17, 12);

        resizeText(b.tvName, 17);

        resizeView(b.ivCheck, 52, 52);
        resizePadding(b.ivCheck, 17, 17, 17, 17);
    }

    /**
     * Returns flagged items in list order; an empty result means nothing is chosen.
     */
    public ArrayList<ItemStaff> getChosenStaffs() {
        ArrayList<ItemStaff> results = new ArrayList<>();
        for (ItemStaff item : getItems()) {
            if (item.isChosen) results.add(item);
        }
        return results;
    }
}
