/*
 * Binds each coaching-session order to a list row with a cover, title, type line, time and info
 * panel, status icon and text, up to four member avatars and two buttons. resizeView sets fixed
 * sizes and shapes through the base class helpers. onBindItem resets and refills each per-item
 * view, because a recycled row can still hold the previous order's state. Whether the order is 2N,
 * its schedule value and the current role from GlobalModels decide which panels, labels and
 * buttons show. showInfo fills the optional info rows, and onAlternateAdded raises a row's counter
 * and redraws the list.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.App;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.crm.activity.ActivityCrmCoachAlternate;
import cn.vallario.app.crm.activity.ActivityCrmCoachAlternateAdd;
import cn.vallario.app.crm.model.ItemCrmCoachOrder;
import cn.vallario.app.databinding.ItemCrmCoachOrderBinding;

public class AdapterCrmCoachOrderList extends BaseBindingAdapter<ItemCrmCoachOrder, ItemCrmCoachOrderBinding> {
    public AdapterCrmCoachOrderList(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemCrmCoachOrderBinding binding, int position) {
        // The numbers below go to the base resize helpers or realPx rather than being used as raw
        // pixels, so the shadow, corners and stroke are converted the same way as margins and
        // text.
        resizeMargin(binding.layShape, 0, 2, 0, 0);
        binding.layShape.setShadowLimit(realPx(6));
        binding.layShape.setCornerRadius(realPx(3));

        resizeHeight(binding.layTop, 68);
        resizeView(binding.iv, 41, 41);
        resizeMargin(binding.iv, 13, 0, 10, 0);
        resizeText(binding.tvTitle, 14);
        resizeMargin(binding.tvTitle, 0, 0, 0, 4);
        resizeText(binding.tvType, 12);
        resizeText(binding.tvStatus, 12);
        resizeMargin(binding.tvStatus, 5, 0, 0, 0);
        resizeView(binding.ivStatus, 45, 45);

        resizeMargin(binding.layCenter, 13, 0, 13, 0);
        resizePadding(binding.layCenter, 9, 13, 9, 13);
        binding.layCenter.getShapeDrawableBuilder().setRadius(realPx(5)).intoBackground();

        resizeText(binding.tvInfoTitle1, 13);
        resizeText(binding.tvInfo1, 13);
        resizeMargin(binding.layInfo2, 0, 6, 0, 0);
        resizeText(binding.tvInfoTitle2, 13);
        resizeText(binding.tvInfo2, 13);
        resizeMargin(binding.layInfo3, 0, 6, 0, 0);
        resizeText(binding.tvInfoTitle3, 13);
        resizeText(binding.tvInfo3, 13);

        resizeMargin(binding.layBottom, 13, 10, 13, 10);
        // The four avatar slots are all 25 wide, and their left margins step by 13 (0, 13, 26,
        // 39), so each slot starts 13 after the previous one.
        resizeView(binding.ivStudent1, 25, 25);
        resizeMargin(binding.ivStudent2, 13, 0, 0, 0);
        resizeView(binding.ivStudent2, 25, 25);
        resizeMargin(binding.ivStudent3, 26, 0, 0, 0);
        resizeView(binding.ivStudent3, 25, 25);
        resizeMargin(binding.ivStudent4, 39, 0, 0, 0);
        resizeView(binding.ivStudent4, 25, 25);
        resizeText(binding.tvStudent, 13);
        resizeMargin(binding.tvStudent, 4, 0, 0, 0);

        resizeView(binding.btnView, 85, 33);
        resizeText(binding.btnView, 13);
        binding.btnView.getShapeDrawableBuilder()
                .setRadius(realPx(3))
                .setStrokeSize(realPx(1))
                .intoBackground();
        resizeView(binding.btnAdd, 85, 33);
        resizeText(binding.btnAdd, 13);
        binding.btnAdd.getShapeDrawableBuilder()
                .setRadius(realPx(3))
                .intoBackground();
        resizeMargin(binding.btnAdd, 5, 0, 0, 0);
    }

    @Override
    protected void onBindItem(ItemCrmCoachOrderBinding binding, ItemCrmCoachOrder item, int position) {
        ImageUtils.loadImage(mContext, item.courseCover, binding.iv, R.drawable.default_img);

        // The default title covers only non-2N orders without a title; a 2N order with an empty
        // title shows an empty title.
        if (!item.is2N() && TextUtils.isEmpty(item.courseTitle)) {
            binding.tvTitle.setText(R.string.txt_crm_coach_order_item_title_default);
        } else {
            binding.tvTitle.setText(item.courseTitle);
        }

        // Directors see the tag combined with the coach name; other roles, or orders without a
        // coach name, see the tag alone.
        if (GlobalModels.getCurrentRole() == RoleType.Director && !TextUtils.isEmpty(item.coachName)) {
            binding.tvType.setText(mContext.getString(R.string.txt_crm_coach_order_item_coach, item.tagStr, item.coachName));
        } else {
            binding.tvType.setText(item.tagStr);
        }

        // Both extra info rows are reset on every bind because the row may be recycled. INVISIBLE
        // rather than GONE keeps their space, so the panel height stays the same between orders,
        // and showInfo turns on only the rows this order needs.
        binding.layInfo2.setVisibility(View.INVISIBLE);
        binding.layInfo3.setVisibility(View.INVISIBLE);

        // Times arrive in seconds, and multiplying by 1000L makes the product a long before it
        // reaches DateUtils. The text reads date, weekday, then start-end in HH:mm, separated by
        // full-width spaces; a 09:00 start and 10:30 end ends in 09:00-10:30.
        binding.tvInfo1.setText(String.format("%s　%s　%s-%s",
                item.date,
                DateUtils.getWeek(mContext, item.fromTime * 1000L),
                DateUtils.formatDate(item.fromTime * 1000L, "HH:mm"),
                DateUtils.formatDate(item.toTime * 1000L, "HH:mm")));

        // Every schedule value from 3 up counts as cancelled and hides the add button. Values 3, 4
        // and 5 choose the coach, student and staff cancellation texts, and any other value, such
        // as 6, falls to the system text.
        if (item.schedule >= 3) {//已取消
            binding.ivStatus.setImageResource(R.drawable.ic_crm_coach_order_status_canceled);
            binding.btnAdd.setVisibility(View.GONE);
            binding.tvStatus.setTextColor(Color.parseColor("#394B8A"));

            if (item.schedule == 3) {
                binding.tvStatus.setText(R.string.txt_crm_coach_order_item_cancel_by_coach);
            } else if (item.schedule == 4) {
                binding.tvStatus.setText(R.string.txt_crm_coach_order_item_cancel_by_student);
            } else if (item.schedule == 5) {
                binding.tvStatus.setText(R.string.txt_crm_coach_order_item_cancel_by_staff);
            } else {
                binding.tvStatus.setText(R.string.txt_crm_coach_order_item_cancel_by_sys);
            }
        } else {
            // Active orders show the add button again, undoing a GONE left by a cancelled order
            // bound earlier to this row; the director check at the end can still hide it.
            binding.btnAdd.setVisibility(View.VISIBLE);

            // Only a 2N order whose greaterLimit is 1 gets the coloured status text; every other
            // active order clears the label.
            if (item.is2N() && item.greaterLimit == 1) {
                binding.tvStatus.setTextColor(Color.parseColor("#C89A72"));
                binding.tvStatus.setText(R.string.txt_crm_coach_order_item_can_open);
            } else {
                binding.tvStatus.setText("");
            }

            // 2N orders show the lowerLimit member count in the second row. Other orders show the
            // pay type, and the price row appears only when a pay type string exists; otherwise
            // the third row stays invisible from the reset above.
            if (item.is2N()) {
                showInfo(binding.layInfo2, R.string.txt_crm_coach_order_item_member_count, String.valueOf(item.lowerLimit));
            } else {
                showInfo(binding.layInfo2, R.string.txt_crm_coach_order_item_pay_type, item.payTypeStr);

                if (!TextUtils.isEmpty(item.payTypeStr)) {
                    showInfo(binding.layInfo3, R.string.txt_crm_coach_order_item_pay_price, item.payMoney);
                }
            }

            if (item.schedule == 1) {//预约待确认
                binding.ivStatus.setImageResource(R.drawable.ic_crm_coach_order_status_confirming);
            } else if (item.schedule == 2) {//预约已确认
                binding.ivStatus.setImageResource(R.drawable.ic_crm_coach_order_status_confirmed);
            }
        }

        // The name label is cleared first and set only for non-2N orders, from the first member,
        // so group orders show avatars without a name. vipInfo must be non-null, since size() is
        // called on it.
        binding.tvStudent.setText("");
        ImageView[] ivMembers = new ImageView[]{binding.ivStudent1, binding.ivStudent2, binding.ivStudent3, binding.ivStudent4};
        // Only the first three slots are filled here; with two members, for example, slots 1 and 2
        // show avatars and slot 3 is hidden.
        for (int i = 0; i < 3; i++) {
            if (i < item.vipInfo.size()) {
                ivMembers[i].setVisibility(View.VISIBLE);
                ImageUtils.loadImage(mContext, item.vipInfo.get(i).avatar, ivMembers[i], R.drawable.default_avatar);

                if (!item.is2N() && i == 0) {
                    binding.tvStudent.setText(item.vipInfo.get(i).realname);
                }
            } else {
                ivMembers[i].setVisibility(View.GONE);
            }
        }

        // The fourth slot is used only by 2N orders with at least four members. Exactly four
        // members shows the fourth avatar, and five or more show the "more" icon, so six members
        // appear as three avatars plus that icon. Non-2N orders never show this slot.
        if (item.is2N() && item.vipInfo.size() >= 4) {
            ivMembers[3].setVisibility(View.VISIBLE);

            if (item.vipInfo.size() == 4) {
                ImageUtils.loadImage(mContext, item.vipInfo.get(3).avatar, ivMembers[3], R.drawable.default_avatar);
            } else {
                ivMembers[3].setImageResource(R.drawable.ic_crm_coach_order_item_member_more);
            }
        } else {
            ivMembers[3].setVisibility(View.GONE);
        }

        // The view button label carries readyCount in parentheses, such as label(2);
        // onAlternateAdded increases that count.
        binding.btnView.setText(String.format("%s(%s)", mContext.getString(R.string.txt_crm_coach_order_item_btn_view), item.readyCount));
        // Listeners are set again on every bind so that each lambda captures this row's current
        // item. App.isFastClick drops rapid repeat taps before a screen opens.
        binding.btnView.setOnClickListener(view -> {
            if (App.isFastClick()) return;
            ActivityCrmCoachAlternate.start(mContext, item.id);
        });
        binding.btnAdd.setOnClickListener(view -> {
            if (App.isFastClick()) return;
            ActivityCrmCoachAlternateAdd.start(mContext, item);
        });

        // This check runs last so it overrides the VISIBLE set in the active branch, which means
        // directors never get the add button.
        if (GlobalModels.getCurrentRole() == RoleType.Director) {
            binding.btnAdd.setVisibility(View.GONE);
        }
    }

    /**
     * The layout's first child must be the title TextView and its second the value TextView, or
     * the casts fail. A null or empty value shows as "-", so the value is never blank.
     */
    private void showInfo(LinearLayout layout, int title, String value) {
        layout.setVisibility(View.VISIBLE);
        ((TextView) layout.getChildAt(0)).setText(title);
        if (TextUtils.isEmpty(value)) {
            ((TextView) layout.getChildAt(1)).setText("-");
        } else {
            ((TextView) layout.getChildAt(1)).setText(value);
        }
    }

    /**
     * Finds the first item with a matching id, increases its readyCount and redraws the whole
     * list, which refreshes that row's view button label. If no id matches, nothing changes, and
     * with duplicate ids only the first is updated.
     */
    public void onAlternateAdded(int id) {
        for (ItemCrmCoachOrder item : getItems()) {
            if (item.id == id) {
                item.readyCount++;
                notifyDataSetChanged();
                break;
            }
        }
    }
}
