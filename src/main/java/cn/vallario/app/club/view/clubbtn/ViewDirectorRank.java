/*
 * Shows one of four top-three rankings chosen by the index given at construction. The title, the
 * data list and the value format each switch on that same index, and four dots mark which index is
 * shown. Up to three rows are filled from the list. The empty text appears when the item is locked
 * at construction or the list is empty. Text and view sizes are scaled by the app's view ratio
 * through the two overrides.
 */
package cn.vallario.app.club.view.clubbtn;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.App;
import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemClubBtn;
import cn.vallario.app.club.model.ItemDirectorChartData;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.ViewDirectorRankBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ViewDirectorRank extends BaseBindingLinearLayout<ViewDirectorRankBinding> {

    /**
     * Row views kept as parallel arrays so row i can be filled by index.
     */
    private final View[] layLines;
    private final ImageView[] ivAvatars;
    private final TextView[] tvNames;
    private final TextView[] tvValues;
    private final View[] ivDots;
    private final int mIndex;
    /**
     * Groups thousands with the default locale's symbols and shows no decimals: 1234567 becomes
     * "1,234,567", and 0 stays "0".
     */
    private final DecimalFormat mValueFormat = new DecimalFormat("###,##0");
    /**
     * Read once per instance; both overrides scale sizes by it.
     */
    protected final float mRatio = App.getInstance().viewRatio();


    public ViewDirectorRank(Context context, ItemClubBtn item, int index) {
        super(context);
        mIndex = index;

        // mIndex must be assigned first because getTitleRes switches on it.
        b.tvTitle.setText(getTitleRes());

        layLines = new View[]{b.layRank1, b.layRank2, b.layRank3};
        ivAvatars = new ImageView[]{b.ivAvatar1, b.ivAvatar2, b.ivAvatar3};
        tvNames = new TextView[]{b.tvName1, b.tvName2, b.tvName3};
        tvValues = new TextView[]{b.tvValue1, b.tvValue2, b.tvValue3};
        ivDots = new View[]{b.ivDot1, b.ivDot2, b.ivDot3, b.ivDot4};

        // 指示当前显示的是第几项
        for (int i = 0; i < ivDots.length; i++) {
            // Only the dot at mIndex is enabled, one dot per ranking index.
            ivDots[i].setEnabled(i == mIndex);
        }

        b.tvEmpty.setVisibility(item.isLock ? VISIBLE : GONE);
        b.layContent.setVisibility(item.isLock ? GONE : VISIBLE);
    }

    @Override
    protected void resizeView() {
        // layLines is null until the constructor body assigns it, so any call made before that
        // returns without resizing.
        if (layLines == null) return;

        resizeText(b.tvTitle, 10);
        resizeText(b.tvEmpty, 11);

        for (int i = 0; i < 3; i++) {
            resizeText(tvNames[i], 9);
            resizeText(tvValues[i], 9);
            resizeView(ivAvatars[i], 11, 11);
            resizeMargin(tvValues[i], 15, 3, 0, 0);
        }

        for (View v : ivDots) {
            resizeView(v, 4, 4);
        }
    }

    public void setData(ItemDirectorChartData data) {
        List<ItemDirectorChartData.RankList> rankList = getRankList(data);
        // From here on, visibility depends only on the list, replacing what the constructor set
        // from isLock.
        if (rankList.isEmpty()) {
            b.tvEmpty.setVisibility(View.VISIBLE);
            b.layContent.setVisibility(View.GONE);
            return;
        }

        b.tvEmpty.setVisibility(View.GONE);
        b.layContent.setVisibility(View.VISIBLE);

        for (int i = 0; i < 3; i++) {
            // Missing rows become INVISIBLE rather than GONE so they keep their space: a two-entry
            // list hides the third row, and entries past the third are not shown.
            if (rankList.size() > i) {
                layLines[i].setVisibility(View.VISIBLE);

                ItemDirectorChartData.RankList bean = rankList.get(i);
                // R.drawable.default_avatar is passed to ImageUtils.loadImage as the default
                // image.
                ImageUtils.loadImage(mContext, bean.avatar, ivAvatars[i], R.drawable.default_avatar);
                tvNames[i].setText(bean.name);
                tvValues[i].setText(getValueText(bean));
            } else {
                layLines[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * An index outside 0 to 3 yields an empty list, which setData shows as the empty text.
     */
    private List<ItemDirectorChartData.RankList> getRankList(ItemDirectorChartData data) {
        switch (mIndex) {
            case 0:
                return data.membershipSaleRank;
            case 1:
                return data.signRank;
            case 2:
                return data.coachSaleRank;
            case 3:
                return data.coachClassRank;
        }

        return new ArrayList<>();
    }

    private int getTitleRes() {
        switch (mIndex) {
            case 0:
                return R.string.txt_club_director_rank_membership_sale;
            case 1:
                return R.string.txt_club_director_rank_month_sign;
            case 2:
                return R.string.txt_club_director_rank_coach_sale;
            case 3:
                return R.string.txt_club_director_rank_coach_class;
        }

        return 0;
    }

    /**
     * Indexes 0 and 2 show the value with thousands separators, and 1 and 3 insert the count into
     * a string resource.
     */
    private String getValueText(ItemDirectorChartData.RankList item) {
        switch (mIndex) {
            case 0:
                return mValueFormat.format(item.value);
            case 1:
                return mContext.getString(R.string.txt_club_director_rank_month_sign_count, item.count);
            case 2:
                return mValueFormat.format(item.value);
            case 3:
                return mContext.getString(R.string.txt_club_director_rank_coach_class_count, item.count);
        }
        return "";
    }

    @Override
    protected void resizeText(TextView tv, float size) {
        // Sizes are in pixels scaled by mRatio, so a ratio of 2.0 turns 9 into 18 px.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRatio * size);
    }

    @Override
    protected void resizeView(View v, float width, float height) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        // The cast truncates: a ratio of 2.5 turns 11 into 27 px.
        p.width = (int) (mRatio * width);
        p.height = (int) (mRatio * height);
        v.setLayoutParams(p);
    }
}
