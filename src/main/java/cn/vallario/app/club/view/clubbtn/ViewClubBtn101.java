/*
 * Full-width strip showing up to three club numbers with titles, separated by dividers. setData
 * sizes it as 4 by 1 cells, then refreshUI replaces the height with 82 design px, scales each slot
 * and fills the slots from mItem.data.clubNumbers. Each filled slot gets its own click listener,
 * which opens a screen chosen by the number's jumpUrl when canClick is set.
 */
package cn.vallario.app.club.view.clubbtn;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemClubBtnData;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.crm.activity.ActivityCrmCourseRecordList;
import cn.vallario.app.crm.activity.ActivityCrmMemberList;
import cn.vallario.app.crm.activity.ActivityCrmSalesRecord;
import cn.vallario.app.crm.model.memberlist.ItemCrmMemberFilterOne;
import cn.vallario.app.databinding.ViewDirectorBtn101Binding;
import cn.vallario.app.order.activity.ActivitySchedule;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ViewClubBtn101 extends BaseClubBtnView<ViewDirectorBtn101Binding> {

    public ViewClubBtn101(Context context) {
        super(context);
    }

    @Override
    protected void refreshUI() {
        // Runs after setWidthWeight, so this fixed height replaces the one-cell height while the
        // four-cell width stays; with mRatio 2 the height is 164px.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = realPx(82);
        setLayoutParams(layoutParams);

        resizeDivide(bContent.layDivide1);
        resizeDivide(bContent.layDivide2);

        ArrayList<ItemClubBtnData.ClubNumbers> clubNumbers = mItem.data.clubNumbers;
        View[] numberLayArray = new View[]{bContent.layNumber1, bContent.layNumber2, bContent.layNumber3};
        TextView[] tvNumberArray = new TextView[]{bContent.tvNumber1, bContent.tvNumber2, bContent.tvNumber3};
        TextView[] tvTitleArray = new TextView[]{bContent.tvTitle1, bContent.tvTitle2, bContent.tvTitle3};
        ImageView[] ivJumpArray = new ImageView[]{bContent.ivJump1, bContent.ivJump2, bContent.ivJump3};
        View[] layDivideArray = new View[]{bContent.layDivide1, bContent.layDivide2};

        // Slot i shows only when the list has an i-th entry, and divider i-1, which sits before
        // slot i, follows it. With two numbers, slots 1 and 2 and divider 1 show while slot 3 and
        // divider 2 are gone; an empty list hides everything, and entries past the third are
        // ignored.
        for (int i = 0; i < 3; i++) {
            resizeOne(tvNumberArray[i], tvTitleArray[i], ivJumpArray[i]);
            if (i < clubNumbers.size()) {
                numberLayArray[i].setVisibility(View.VISIBLE);
                if (i > 0) {
                    layDivideArray[i - 1].setVisibility(View.VISIBLE);
                }

                setOneNumber(numberLayArray[i], tvNumberArray[i], tvTitleArray[i], ivJumpArray[i], clubNumbers.get(i));
            } else {
                numberLayArray[i].setVisibility(View.GONE);
                if (i > 0) {
                    layDivideArray[i - 1].setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Design sizes: number text 29 with a 3 bottom margin, title text 12, arrow 5 by 8 with a 3
     * start margin.
     */
    private void resizeOne(TextView tvNumber, TextView tvTitle, ImageView ivJump) {
        resizeText(tvNumber, 29);
        resizeMargin(tvNumber, 0, 0, 0, 3);

        resizeText(tvTitle, 12);

        resizeView(ivJump, 5, 8);
        resizeMargin(ivJump, 3, 0, 0, 0);
    }

    private void resizeDivide(View view) {
        resizeMargin(view, 0, 12, 0, 12);
        // 0.5 design px is truncated by realPx: mRatio 3 gives 1px, while mRatio 1.5 gives 0 and
        // the divider has no width.
        view.getLayoutParams().width = realPx(0.5);
    }

    private void setOneNumber(View layNumber, TextView tvNumber, TextView tvTitle, ImageView ivJump, ItemClubBtnData.ClubNumbers clubNumber) {
        // "#.##" keeps at most two decimals and drops trailing zeros: 10.0 shows as "10", 3.5 as
        // "3.5", 2.456 as "2.46".
        tvNumber.setText(new DecimalFormat("#.##").format(clubNumber.number));
        tvTitle.setText(clubNumber.title);
        // The arrow follows canClick, the same flag onNumberClick checks, so only clickable
        // numbers show it.
        ivJump.setVisibility(clubNumber.canClick ? View.VISIBLE : View.GONE);

        layNumber.setOnClickListener(v -> onNumberClick(clubNumber));
    }

    private void onNumberClick(ItemClubBtnData.ClubNumbers clubNumber) {
        // Every shown slot has a listener, so this check is what makes non-clickable numbers
        // inert.
        if (!clubNumber.canClick) {
            return;
        }

        // jumpUrl values with no matching case fall out of the switch with no action or message,
        // unlike the base onClick's unsupported toast.
        switch (clubNumber.jumpUrl) {
            case "PersonalTrainerSpendRecordModel": // 试课记录
                ActivityCrmCourseRecordList.start(mContext);
                break;
            // Opens the member list for the Membership role with one preset "allocate" filter; the
            // potential-customer case below does the same with MemberRole.PotentialCustomer and
            // its own labels.
            case "addVipUser": { // VIP会员
                ArrayList<ItemCrmMemberFilterOne> others = new ArrayList<>();
                others.add(new ItemCrmMemberFilterOne(mContext.getString(R.string.txt_crm_member_filter_other_11), "allocate"));
                ActivityCrmMemberList.startFilters(mContext, RoleType.Membership, MemberRole.Member, mContext.getString(R.string.txt_membership_maintenance_member_list_title), others);
                break;
            }
            case "addPotentialUser": { // 潜在会员
                ArrayList<ItemCrmMemberFilterOne> others = new ArrayList<>();
                others.add(new ItemCrmMemberFilterOne(mContext.getString(R.string.txt_crm_potential_filter_other_5), "allocate"));
                ActivityCrmMemberList.startFilters(mContext, RoleType.Membership, MemberRole.PotentialCustomer, mContext.getString(R.string.txt_director_manage_coach_dialog_item_potential_customer), others);
                break;
            }
            // Same role split as the base dataquery, but titled with the number's title; roles
            // other than Coach and Director get nothing.
            case "dataquery": // 私教业绩
                if (GlobalModels.getCurrentRole() == RoleType.Coach) {
                    ActivityCrmSalesRecord.starter(mContext, clubNumber.title, RoleType.Coach);
                } else if (GlobalModels.getCurrentRole() == RoleType.Director) {
                    ActivityCrmSalesRecord.starterByDirector(mContext, clubNumber.title, mItem.data.salesCardType);
                }
                break;
            case "PersonalTrainingDataquery": // 课时业绩
                // Always uses the Coach role with the extra argument 1, whatever the current role
                // is.
                ActivityCrmSalesRecord.starter(mContext, clubNumber.title, RoleType.Coach, 1);
                break;
            case "CoachTimeTableModels": // 课程表
                ActivitySchedule.redirectToActivity(mContext);
                break;
        }
    }

    @Override
    protected int getWidthWeight() {
        return 4;
    }

    @Override
    protected int getHeightWeight() {
        return 1;
    }
}
