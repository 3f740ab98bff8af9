/*
 * Fills the page for a user with no member identity at the club: club logo and name, the current
 * user's avatar, name and phone, and a description. Arguments set by getFragment are read in
 * initVariable, and onCreateView then runs initView, initListener and bindData in that order,
 * since bindData needs the found views. When the caller reports recommended cards, one request
 * adds a row per card and swaps the plain description for the recommend block. Buy buttons, the
 * "more" entry and the call entry open web pages or dial the club phone.
 */
package cn.vallario.app.club.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityMemberCard;
import cn.vallario.app.club.model.ItemMemberCardRecommend;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.crm.view.DialogCrmCallMenu;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 未绑定会员身份：有推荐会员卡时显示推荐会员卡入口，没有时显示说明文案并可联系门店。
 */
public class FragmentMemberCardUnauthorized extends Fragment implements View.OnClickListener {
    /**
     * Bundle keys shared by getFragment and initVariable.
     */
    private static final String ARGS_DES = "args_des";
    private static final String ARGS_CLUB_LOGO = "args_club_logo";
    private static final String ARGS_CLUB_NAME = "args_club_name";
    private static final String ARGS_CLUB_PHONE = "args_club_phone";
    private static final String ARGS_HAS_RECOMMEND_ITEMS = "args_has_recommend_items";

    /**
     * initVariable calls getArguments() without a null check, so the fragment must be created
     * through this factory.
     */
    public static FragmentMemberCardUnauthorized getFragment(String des, String clubLogo, String clubName, String clubPhone, boolean hasRecommendItems) {
        FragmentMemberCardUnauthorized fragment = new FragmentMemberCardUnauthorized();
        Bundle args = new Bundle();
        args.putString(ARGS_DES, des);
        args.putString(ARGS_CLUB_LOGO, clubLogo);
        args.putString(ARGS_CLUB_NAME, clubName);
        args.putString(ARGS_CLUB_PHONE, clubPhone);
        args.putBoolean(ARGS_HAS_RECOMMEND_ITEMS, hasRecommendItems);
        fragment.setArguments(args);
        return fragment;
    }

    private View mView;
    private ActivityMemberCard mActivity;
    private RequestQueue mQueue;

    private ItemUser mUser;
    private String mDes;
    private String mClubLogo;
    private String mClubName;
    private String mClubPhone;
    /**
     * Gates the only network request; when false, the page keeps the layout's initial visibility
     * for the recommend block.
     */
    private boolean mHasRecommendItems;
    /**
     * Set only by a successful recommend response.
     */
    private String mRecommendMoreUrl;
    /**
     * Its indexes match the tags set on each buy button, which OnRecommendItemClick uses to find
     * the card.
     */
    private List<ItemMemberCardRecommend> mRecommendItems;
    private ImageView ivClub;
    private TextView tvClub;
    private ImageView ivUser;
    private TextView tvUserName;
    private TextView tvUserPhone;
    private TextView tvDes;
    private View layRecommend;
    private LinearLayout layRecommendList;
    private View layRecommendMore;
    private TextView tvRecommendDes;
    private View layCallClub;
    /**
     * One listener instance is shared by every buy button; the button's tag says which card was
     * tapped.
     */
    private View.OnClickListener mOnRecommendItemClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_member_card_unauthorized, container, false);
        initVariable();
        initView();
        initListener();
        bindData();
        return mView;
    }

    private void initVariable() {
        mActivity = (ActivityMemberCard) getActivity();
        mQueue = mActivity.getRequestQueue();
        mOnRecommendItemClickListener = new OnRecommendItemClick();
        // Current user from the global state; bindData reads its avatar, name and phone.
        mUser = GlobalModels.getCurrentUser();
        mDes = getArguments().getString(ARGS_DES);
        mClubLogo = getArguments().getString(ARGS_CLUB_LOGO);
        mClubName = getArguments().getString(ARGS_CLUB_NAME);
        mClubPhone = getArguments().getString(ARGS_CLUB_PHONE);
        mHasRecommendItems = getArguments().getBoolean(ARGS_HAS_RECOMMEND_ITEMS);
    }

    private void initView() {
        ivClub = mView.findViewById(R.id.iv_member_card_unauthorized_club);
        tvClub = mView.findViewById(R.id.tv_member_card_unauthorized_club);
        ivUser = mView.findViewById(R.id.iv_member_card_unauthorized_user);
        tvUserName = mView.findViewById(R.id.tv_member_card_unauthorized_user_name);
        tvUserPhone = mView.findViewById(R.id.tv_member_card_unauthorized_user_phone);
        tvDes = mView.findViewById(R.id.tv_member_card_unauthorized_des);
        layRecommend = mView.findViewById(R.id.lay_member_card_unauthorized_buy);
        tvRecommendDes = mView.findViewById(R.id.tv_member_card_unauthorized_buy_des);
        layRecommendList = mView.findViewById(R.id.lay_member_card_unauthorized_buy_list);
        layRecommendMore = mView.findViewById(R.id.lay_member_card_unauthorized_buy_more);
        layCallClub = mView.findViewById(R.id.lay_member_card_unauthorized_call);
    }

    private void initListener() {
        layRecommendMore.setOnClickListener(this);
        layCallClub.setOnClickListener(this);
    }

    private void bindData() {
        // The same text goes to both the plain description and the recommend block, so it reads
        // the same whichever one is visible.
        tvDes.setText(mDes);
        tvRecommendDes.setText(mDes);
        ImageUtils.loadImage(mActivity, mClubLogo, ivClub, R.drawable.default_img);
        tvClub.setText(mClubName);
        ImageUtils.loadImage(mActivity, mUser.avatar, ivUser, R.drawable.default_avatar);
        tvUserName.setText(mUser.name);
        tvUserPhone.setText(mUser.phone);
        if (mHasRecommendItems)
            getDataFromServer();
    }

    private void getDataFromServer() {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("type", "member");
        // Asks only for recommended cards of type "member".
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/online-card/recommend-buy", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase base = ItemResponseBase.parse(response);
                    if (base.cn == 0) {
                        // getString throws JSONException when moreUrl is absent; it is caught
                        // below and only logged, so no recommend rows are added.
                        mRecommendMoreUrl = base.data.getString("moreUrl");
                        mRecommendItems = ItemMemberCardRecommend.parseList(base.data);
                        // A non-empty list hides the plain text, shows the block and appends one
                        // row per card in list order, with index i as the tag. An empty list keeps
                        // only the description. Rows are appended, not replaced, and this runs
                        // once per view creation.
                        if (mRecommendItems.size() > 0) {
                            tvDes.setVisibility(View.GONE);
                            layRecommend.setVisibility(View.VISIBLE);
                            for (int i = 0; i < mRecommendItems.size(); i++) {
                                View recommendItemView = getCommendItemView(i, mRecommendItems.get(i));
                                layRecommendList.addView(recommendItemView);
                            }
                        } else {
                            tvDes.setVisibility(View.VISIBLE);
                            layRecommend.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                }
            }

            // A network error changes nothing, so the page keeps its layout defaults.
            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    private View getCommendItemView(int index, ItemMemberCardRecommend item) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_member_card_recommend, null);
        ImageView ivColorBg = view.findViewById(R.id.iv_member_card_recommend_item_color_bg);
        ImageView ivBg = view.findViewById(R.id.iv_member_card_recommend_item_bg);
        TextView tvName = view.findViewById(R.id.tv_member_card_recommend_item_name);
        TextView tvDes = view.findViewById(R.id.tv_member_card_recommend_item_des);
        TextView tvPrice = view.findViewById(R.id.tv_member_card_recommend_item_price);
        TextView tvBuy = view.findViewById(R.id.tv_member_card_recommend_item_buy);
        ivColorBg.setBackgroundColor(item.color);
        ivBg.setImageResource(item.bgRes);
        tvName.setText(item.name);
        tvDes.setText(item.des);
        // "#.##" keeps at most two decimals and drops trailing zeros: 12.50 shows as "12.5" and
        // 19.999 rounds to "20".
        tvPrice.setText(new DecimalFormat("#.##").format(item.price));
        // The row index is stored on the buy button so the shared listener can look up the card.
        tvBuy.setTag(index);
        tvBuy.setOnClickListener(mOnRecommendItemClickListener);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v == layRecommendMore) {
            ActivityWeb.start(mActivity, mRecommendMoreUrl, null);
        } else if (v == layCallClub) {
            DialogCrmCallMenu.systemCall(mActivity, mClubPhone);
        }
    }

    private class OnRecommendItemClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The tag is always an Integer set in getCommendItemView; the bounds check keeps the
            // lookup inside the current list.
            int index = (int) v.getTag();
            if (index < mRecommendItems.size()) {
                ActivityWeb.start(mActivity, mRecommendItems.get(index).url, null);
            }
        }
    }
}
