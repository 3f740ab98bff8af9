/*
 * Shows a card with the counts of newly added members and potential members, or an empty text when
 * the item is locked. The card has a total line, two values and two proportional bars. The
 * constructor and setData both toggle the locked state. setData also fills the numbers, sizes the
 * bars and wires the card and its "more" view to one click handler. That handler picks a screen
 * from the jump entry at index 3, keyed by its second string. resizeView scales padding, margins
 * and text, then passes the three numeric views to ClubFontUtils.setNumberFont.
 */
package cn.vallario.app.club.view.clubbtn;

import android.content.Context;
import android.util.Pair;

import cn.vallario.app.club.model.ItemClubBtn;
import cn.vallario.app.club.model.ItemDirectorChartData;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.crm.activity.ActivityCrmCourseRecordList;
import cn.vallario.app.crm.activity.ActivityCrmDirectorStatisticsList;
import cn.vallario.app.crm.activity.ActivityCrmSalesRecord;
import cn.vallario.app.crm.model.ItemMemberListRelatedType;
import cn.vallario.app.databinding.ViewDirectorChart4Binding;

public class ViewDirectorChart4 extends BaseBindingLinearLayout<ViewDirectorChart4Binding> {
    public ViewDirectorChart4(Context context, ItemClubBtn item) {
        super(context);

        // A locked item shows only tvEmpty; setData repeats this toggle for the item it receives.
        b.tvEmpty.setVisibility(item.isLock ? VISIBLE : GONE);
        b.layContent.setVisibility(item.isLock ? GONE : VISIBLE);
    }

    @Override
    protected void resizeView() {
        resizePadding(b.layRoot, 14, 12, 9, 12);
        resizeMargin(b.layContent, 0, 12, 0, 0);
        resizeText(b.tvEmpty, 14);
        resizeText(b.tvTitle, 13);
        resizeText(b.tvMore, 11);
        resizeText(b.tvTotal, 17);
        resizeText(b.tvMember, 13);
        resizeText(b.tvMemberValue, 13);
        resizeText(b.tvPotential, 13);
        resizeText(b.tvPotentialValue, 13);

        ClubFontUtils.setNumberFont(b.tvTotal);
        ClubFontUtils.setNumberFont(b.tvMemberValue);
        ClubFontUtils.setNumberFont(b.tvPotentialValue);
    }

    public void setData(ItemDirectorChartData data, ItemClubBtn item) {
        // A zero product means at least one count is zero, so a single sum is shown: 5 and 0 give
        // "5", while 3 members and 2 potentials give "3+2".
        if (data.addedPotential * data.addedMember == 0) {
            b.tvTotal.setText(String.valueOf(data.addedMember + data.addedPotential));
        } else {
            b.tvTotal.setText(String.format("%s+%s", data.addedMember, data.addedPotential));
        }

        b.tvMemberValue.setText(String.valueOf(data.addedMember));
        b.tvPotentialValue.setText(String.valueOf(data.addedPotential));

        // width: max=82, height=4
        if (data.addedMember + data.addedPotential == 0) {
            resizeView(b.layMemberProgress, 0, 4);
            resizeView(b.layPotentialProgress, 0, 4);
        } else if (data.addedMember >= data.addedPotential) {
            resizeView(b.layMemberProgress, 82, 4);
            // addedMember is nonzero here because the sum is nonzero and it is the larger count,
            // so the division has a nonzero divisor.
            resizeView(b.layPotentialProgress, data.addedPotential == 0 ? 0 : 82 * data.addedPotential / data.addedMember, 4);
        } else {
            resizeView(b.layPotentialProgress, 82, 4);
            // addedPotential is strictly larger here, so it is nonzero.
            resizeView(b.layMemberProgress, 82 * data.addedMember / data.addedPotential, 4);
        }

        b.tvEmpty.setVisibility(item.isLock ? VISIBLE : GONE);
        b.layContent.setVisibility(item.isLock ? GONE : VISIBLE);
        // Both views open the jump entry at index 3, so chartJump needs an entry there whenever
        // the item is unlocked.
        b.layContent.setOnClickListener(v -> onClick(data, item, 3));
        b.tvMore.setOnClickListener(v -> onClick(data, item, 3));
    }

    private void onClick(ItemDirectorChartData data, ItemClubBtn item, int index) {
        // Locked items ignore clicks; pair.second chooses the screen, and a key outside the four
        // cases does nothing.
        if (!item.isLock) {
            Pair<String, String> pair = data.chartJump.get(index);
            switch (pair.second) {
                case "admissionCount":
                    ActivityCrmDirectorStatisticsList.redirectToActivity(mContext, pair.first, ItemMemberListRelatedType.DirectorLookMemberType.MemberComeToday);
                    break;
                case "spendClassCount":
                    // This target takes only the context, so pair.first is unused for it.
                    ActivityCrmCourseRecordList.start(mContext);
                    break;
                case "addVipUserCount":
                    ActivityCrmDirectorStatisticsList.redirectToActivity(mContext, pair.first, ItemMemberListRelatedType.DirectorLookMemberType.NewIncreaseMember);
                    break;
                case "dataquery":
                    ActivityCrmSalesRecord.starterByDirector(mContext, pair.first, data.saleCardType);
                    break;
            }
        }
    }
}
