/*
 * Lets the user choose which of an order's VIP students can see an entry: all of them, none, or a
 * hand-picked subset from a student list. init must run first, because it builds the adapter that
 * the row taps and getVisibleUsers rely on. It then derives the starting choice from the given id
 * lists. Tapping one of the three rows calls setVisibleType, which redraws the rows and shows or
 * hides the student list. getVisibleUsers turns the current choice into a list of students.
 */
package cn.vallario.app.crm.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.crm.adapter.AdapterCrmCoachAlternateAddStudents;
import cn.vallario.app.crm.model.ItemCrmCoachOrder;
import cn.vallario.app.crm.model.ItemCrmCoachOrderStudent;
import cn.vallario.app.databinding.ViewCrmAlternateVipVisibleBinding;

import java.util.ArrayList;

public class ViewCrmAlternateVipVisible extends BaseBindingLinearLayout<ViewCrmAlternateVipVisibleBinding> {
    private ItemCrmCoachOrder mItem;
    private AdapterCrmCoachAlternateAddStudents mAdapter;
    /**
     * Holds the last value passed to setVisibleType; it stays 0 until init picks a starting type.
     */
    private int mVisibleType;

    public ViewCrmAlternateVipVisible(Context context) {
        this(context, null);
    }

    public ViewCrmAlternateVipVisible(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmAlternateVipVisible(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Each row tap maps to the type code documented on setVisibleType.
        b.layVisibleAll.setOnClickListener(v -> setVisibleType(0));
        b.layVisibleDisable.setOnClickListener(v -> setVisibleType(1));
        b.layVisiblePart.setOnClickListener(v -> setVisibleType(2));
    }

    @Override
    protected void resizeView() {
        resizeMargin(b.layVisibleFrame, 12, 9, 12, 0);
        b.layVisibleFrame.setShadowLimit(realPx(5));
        b.layVisibleFrame.setCornerRadius(realPx(3));
        resizeMargin(b.layVisible, 15, 0, 15, 0);
        resizeHeight(b.layVisibleAll, 52);
        resizeView(b.ivVisibleAll, 14, 14);
        resizeMargin(b.tvVisibleAll, 6, 0, 0, 0);
        resizeText(b.tvVisibleAll, 12);
        resizeText(b.tvVisibleAllInfo, 12);
        resizeHeight(b.layVisibleDisable, 52);
        resizeView(b.ivVisibleDisable, 14, 14);
        resizeMargin(b.tvVisibleDisable, 6, 0, 0, 0);
        resizeText(b.tvVisibleDisable, 12);
        resizeHeight(b.layVisiblePart, 52);
        resizeView(b.ivVisiblePart, 14, 14);
        resizeMargin(b.tvVisiblePart, 6, 0, 0, 0);
        resizeText(b.tvVisiblePart, 12);
        resizeWidth(b.ivVisiblePartArrow, 38);
        resizePadding(b.ivVisiblePartArrow, 30, 0, 0, 0);

        resizePadding(b.rvStudents, 0, 4, 0, 20);
    }

    /**
     * Null id lists are treated as empty. The starting type comes from the combined size of both
     * lists. A total of 0 gives none. A total equal to the number of students in vipInfo gives
     * all, and anything else gives the partial choice. With three students, one visible id and one
     * other id sum to 2 and select type 2; two plus one sum to 3 and select type 0. Only 2N orders
     * show the 2N section and pre-check students in the adapter.
     */
    public void init(ItemCrmCoachOrder order, ArrayList<Integer> visibleUserIds, ArrayList<Integer> otherVisibleUserIds) {
        mItem = order;
        if (visibleUserIds == null) {
            visibleUserIds = new ArrayList<>();
        }
        if (otherVisibleUserIds == null) {
            otherVisibleUserIds = new ArrayList<>();
        }
        mAdapter = new AdapterCrmCoachAlternateAddStudents(mContext, mItem.vipInfo);
        b.rvStudents.setAdapter(mAdapter);
        if (mItem.is2N()) {
            b.layVisible2n.setVisibility(VISIBLE);
            b.tvVisibleAllInfo.setText(R.string.txt_crm_coach_alternate_add_visible_all_info);
            mAdapter.checkVisible(visibleUserIds, otherVisibleUserIds);
        } else {
            b.layVisible2n.setVisibility(GONE);
            b.tvVisibleAllInfo.setText(R.string.txt_crm_coach_alternate_add_visible_all_info_one);
        }
        if (visibleUserIds.size() + otherVisibleUserIds.size() == 0) {
            setVisibleType(1);
        } else if (visibleUserIds.size() + otherVisibleUserIds.size() == order.vipInfo.size()) {
            setVisibleType(0);
        } else {
            setVisibleType(2);
        }
    }

    // type: 0 = visible to all, 1 = visible to none, 2 = visible to selected students
    private void setVisibleType(int type) {
        // Every row is first reset to unchecked, dark text and a right arrow, so after the branch
        // below only the chosen row looks selected. A type outside 0 to 2 leaves all rows
        // unselected.
        b.ivVisibleAll.setImageResource(R.drawable.ic_crm_member_check_enable);
        b.tvVisibleAll.setTextColor(Color.parseColor("#202020"));
        b.ivVisibleDisable.setImageResource(R.drawable.ic_crm_member_check_enable);
        b.tvVisibleDisable.setTextColor(Color.parseColor("#202020"));
        b.ivVisiblePart.setImageResource(R.drawable.ic_crm_member_check_enable);
        b.tvVisiblePart.setTextColor(Color.parseColor("#202020"));
        b.ivVisiblePartArrow.setImageResource(R.drawable.ic_crm_arrow_right);

        mVisibleType = type;
        if (type == 0) {
            b.ivVisibleAll.setImageResource(R.drawable.ic_crm_member_checked);
            b.tvVisibleAll.setTextColor(Constant.BASE_COLOR_1);

            // Choosing all or none drops any per-student checks in the adapter, so switching back
            // to the partial choice starts from an empty selection.
            mAdapter.clearAllVisible();

            b.rvStudents.setVisibility(GONE);
        } else if (type == 1) {
            b.ivVisibleDisable.setImageResource(R.drawable.ic_crm_member_checked);
            b.tvVisibleDisable.setTextColor(Constant.BASE_COLOR_1);

            mAdapter.clearAllVisible();

            b.rvStudents.setVisibility(GONE);
        } else if (type == 2) {
            b.ivVisiblePart.setImageResource(R.drawable.ic_crm_member_checked);
            b.tvVisiblePart.setTextColor(Constant.BASE_COLOR_1);
            b.ivVisiblePartArrow.setImageResource(R.drawable.ic_crm_arrow_down);

            // The partial choice keeps the adapter's existing checks and reveals the list, with
            // the arrow turned down to show that it is open.
            b.rvStudents.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns a new list on each call. Type 0 gives every student of the order, type 2 gives the
     * adapter's checked students, and type 1 or any other value gives an empty list.
     */
    public ArrayList<ItemCrmCoachOrderStudent> getVisibleUsers() {
        ArrayList<ItemCrmCoachOrderStudent> users = new ArrayList<>();
        if (mVisibleType == 0)
            users.addAll(mItem.vipInfo);
        else if (mVisibleType == 2)
            users.addAll(mAdapter.getVisibleItems());
        return users;
    }
}
