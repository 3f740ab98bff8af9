/*
 * Binds each club layout item by showing one of four container groups and filling its rows with
 * button views built from the item's button list. onBindItem picks the group from item.type. The
 * two refreshLayout overloads match a LinearLayout's children against a slice of buttons: a child
 * is reused when the button accepts it, replaced otherwise, and surplus children are dropped.
 */
package cn.vallario.app.club.view.clubbtn.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.vallario.app.club.model.ItemClubBtn;
import cn.vallario.app.club.model.ItemClubLayout;
import cn.vallario.app.club.view.clubbtn.BaseClubBtnView;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.databinding.ItemClubBtnLayoutBinding;

import java.util.List;

public class AdapterClubBtnLayout extends BaseBindingAdapter<ItemClubLayout, ItemClubBtnLayoutBinding> {

    public AdapterClubBtnLayout(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(ItemClubBtnLayoutBinding b, ItemClubLayout item, int position) {
        // 首先全隐藏
        b.lay1.setVisibility(View.GONE);
        b.lay2.setVisibility(View.GONE);
        b.lay3.setVisibility(View.GONE);
        b.lay4.setVisibility(View.GONE);

        // Types 1, 4, 5, 6 and 7 put every button into the single row lay1, and any type outside 1
        // to 7 leaves all groups hidden.
        if (item.type == 1
                || item.type == 4
                || item.type == 5
                || item.type == 6
                || item.type == 7) {
            b.lay1.setVisibility(View.VISIBLE);
            refreshLayout(b.lay1, item.btns);
        } else if (item.type == 2) {
            b.lay2.setVisibility(View.VISIBLE);
            // Type 2 splits buttons as indices 0-1, 2 and 3; with only 3 buttons, lay211 and lay22
            // fill but lay212 is skipped.
            refreshLayout(b.lay211, item.btns, 0, 2);
            refreshLayout(b.lay22, item.btns, 2, 3);
            refreshLayout(b.lay212, item.btns, 3, 4);
        } else if (item.type == 3) {
            b.lay3.setVisibility(View.VISIBLE);
            refreshLayout(b.lay31, item.btns, 0, 1);
            refreshLayout(b.lay321, item.btns, 1, 3);
            refreshLayout(b.lay322, item.btns, 3, 4);
        }
    }

    private void refreshLayout(LinearLayout layout, List<ItemClubBtn> btns, int from, int to) {
        // When the list is too short for the whole slice, the layout is left as it was, keeping
        // any children from a previous bind.
        if (btns.size() < to) {
            return;
        }

        refreshLayout(layout, btns.subList(from, to));
    }

    private void refreshLayout(LinearLayout layout, List<ItemClubBtn> btns) {
        for (int i = 0; i < btns.size(); i++) {
            BaseClubBtnView btnView;
            ItemClubBtn btn = btns.get(i);
            // Children are matched to buttons by index, so the child at position i is only ever
            // reused for the button at position i.
            if (layout.getChildAt(i) == null) {
                btnView = btn.createBtnView(mContext);
                if (btnView == null) {
                    continue;
                }
                layout.addView(btnView);
            } else {
                btnView = (BaseClubBtnView) layout.getChildAt(i);
                if (!btn.isViewRight(btnView)) {
                    layout.removeViewAt(i);

                    btnView = btn.createBtnView(mContext);
                    if (btnView == null) {
                        continue;
                    }
                    layout.addView(btnView, i);
                }
            }
            btnView.setData(btn);
        }

        // Trims leftovers from a previous bind; with 4 children and 2 buttons this removes the 2
        // children starting at index 2.
        if (layout.getChildCount() > btns.size()) {
            layout.removeViews(btns.size(), layout.getChildCount() - btns.size());
        }
    }

    /**
     * Using the position as the view type means no two positions share a type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
