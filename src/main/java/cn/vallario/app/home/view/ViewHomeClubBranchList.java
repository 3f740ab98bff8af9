/*
 * Shows a club's background, logo and name above one row per branch, and rebuilds the rows on each
 * setData call. Each row shows the branch name, a line combining the branch's distance text and
 * address, and a mark when isMyFirst is set. The row's tag is its index in the club's branch list.
 * A tap looks the branch up by that index and hands it to the listener given to setData.
 */
package cn.vallario.app.home.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemClub;
import cn.vallario.app.club.model.ItemClubBranch;
import cn.vallario.app.common.util.ImageUtils;

/**
 * 主页圈店，这个视图用来显示圈店的分店列表
 */
public class ViewHomeClubBranchList extends LinearLayout implements OnClickListener {

    private ImageView ivClubBg;
    private ImageView ivClubLogo;
    private TextView tvClubName;
    private LinearLayout layBranchesList;

    private Context mContext;

    private ItemClub mClub;

    private OnBranchClubClick mListener;

    public ViewHomeClubBranchList(Context context) {
        this(context, null);
    }

    public ViewHomeClubBranchList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewHomeClubBranchList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVariable();
        initView();
    }

    private void initVariable() {
        mContext = getContext();
    }

    private void initView() {
        inflate(mContext, R.layout.view_home_club_branch_list, this);

        ivClubBg = (ImageView) findViewById(R.id.iv_home_club_top_type1_bg);
        ivClubLogo = (ImageView) findViewById(R.id.iv_home_club_top_logo);
        tvClubName = (TextView) findViewById(R.id.tv_home_club_top_name);
        layBranchesList = (LinearLayout) findViewById(R.id.lay_home_club_branches_list);
    }

    public void setData(ItemClub club, OnBranchClubClick listener) {
        mClub = club;
        mListener = listener;

        // The background loads with no placeholder (0), while the logo falls back to default_img.
        ImageUtils.loadImage(mContext, club.background, ivClubBg, 0);
        ImageUtils.loadImage(mContext, mClub.logo, ivClubLogo, R.drawable.default_img);
        tvClubName.setText(mClub.name);

        setBranchItems();
    }

    private void setBranchItems() {
        // Old rows are removed first, so repeated setData calls do not stack rows.
        layBranchesList.removeAllViews();
        for (int i = 0; i < mClub.branches.size(); i++) {
            ItemClubBranch branch = mClub.branches.get(i);

            // 分店名称和地址
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_club_branch, null);
            TextView branchName = (TextView) view.findViewById(R.id.tv_home_club_branch_item_name);
            branchName.setText(branch.name);
            TextView tvBranchAddress = (TextView) view.findViewById(R.id.tv_home_club_branch_item_address);
            StringBuilder sb = new StringBuilder();
            // The first branch in the list gets the highlight colour and the nearest-branch label.
            // The caller's ordering therefore decides which branch is called nearest.
            if (!TextUtils.isEmpty(branch.distanceStr)) {
                // 如果定位过，显示了距离的字符串，就在这里设置到textView上面
                sb.append("<font color=\"")
                        .append(i == 0 ? "#17A9FF" : "#333333")
                        .append("\">")
                        .append(i == 0 ? mContext.getString(R.string.txt_home_club_branch_item_nearest) : "")
                        .append(branch.distanceStr)
                        .append("</font>");
            }
            if (!TextUtils.isEmpty(branch.address)) {
                // The separator is added only when a distance comes before the address. For
                // example, distance "1.2km" and address "A" give the label, then "1.2km", then a
                // grey "丨A".
                sb.append("<font color=\"#999999\">").append(TextUtils.isEmpty(branch.distanceStr) ? "" : "丨").append(branch.address).append("</font>");
            }
            // With neither a distance nor an address, the line is hidden rather than left blank.
            if (sb.length() > 0) {
                tvBranchAddress.setVisibility(VISIBLE);
                tvBranchAddress.setText(Html.fromHtml(sb.toString()));
            } else {
                tvBranchAddress.setVisibility(GONE);
            }

            // 第一个打勾的图标
            View layMyFirst = view.findViewById(R.id.tv_home_club_branch_item_my_first_flag);
            layMyFirst.setVisibility(branch.isMyFirst ? VISIBLE : GONE);

            view.setTag(i);
            view.setOnClickListener(this);
            layBranchesList.addView(view);
        }
    }

    @Override
    public void onClick(View v) {
        // The index refers to mClub.branches as it was when the rows were built, so that list must
        // not change without another setData.
        int position = (int) v.getTag();
        ItemClubBranch branch = mClub.branches.get(position);

        // With a null listener, taps do nothing.
        if (mListener != null) {
            mListener.onJoinBranchClick(branch);
        }
    }

    /**
     * Callback for a tap on a branch row; it receives that row's branch.
     */
    public interface OnBranchClubClick {

        void onJoinBranchClick(ItemClubBranch branch);

    }

}
