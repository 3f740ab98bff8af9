/*
 * Shows recommended membership cards for one group-course syllabus, either on a course detail page
 * or on the order payment page, depending on a layout attribute. initParams stores the listener
 * and posts the syllabus id to the recommend-buy endpoint. The response is parsed into
 * mRecommendCards, and a handler message then triggers rendering. Rendering starts collapsed on
 * the first card, with a more link that expands the list to every card. Tapping a card's buy
 * button opens that card's url in ActivityWeb, and an empty or failed result hides the whole view.
 */
package cn.vallario.app.order.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemMemberCardRecommend;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.order.activity.ActivityGroupCourseOrder;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ViewGroupCourseRecommendBuy extends LinearLayout implements View.OnClickListener {

    private Activity mActivity;
    private View layMore;
    private LinearLayout layRecommendBuyList;
    private TextView tvPrompt, tvPromptSub;
    private TextView tvTip;
    /**
     * Read from the recommend_buy_in_course_detail attribute and true by default. True means
     * course-detail mode; false means order-payment mode, which switches the layouts, the texts,
     * the empty callback and whether buying closes the activity.
     */
    private boolean isRecommendBuyInCourseDetail;
    private List<ItemMemberCardRecommend> mRecommendCards;
    private ViewGroupCourseRecommendBuy.OnRecommendBuyListener mOnRecommendBuyListener;

    private static final int MSG_REFRESH_CARD = 100;
    private static final int MSG_REFRESH_CARD_FAIL = 101;
    /**
     * Network callbacks only post messages here, so list rendering and hiding run on the thread
     * whose looper this no-argument Handler was bound to when the view was built.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRESH_CARD:
                    refreshRecommendBuyCardsView(false);
                    break;
                case MSG_REFRESH_CARD_FAIL:
                    setVisibility(GONE);
                    break;
            }
        }
    };

    public ViewGroupCourseRecommendBuy(Context context) {
        this(context, null);
    }

    public ViewGroupCourseRecommendBuy(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewGroupCourseRecommendBuy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The view must be built with an Activity context. In order-payment mode that activity
        // must be an ActivityGroupCourseOrder, because the alternate check below casts to it.
        mActivity = (Activity) context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewGroupCourseRecommendBuy);
        isRecommendBuyInCourseDetail = typedArray.getBoolean(R.styleable.ViewGroupCourseRecommendBuy_recommend_buy_in_course_detail, true);
        typedArray.recycle();

        setOrientation(LinearLayout.VERTICAL);
        View view = View.inflate(context, R.layout.view_group_course_recommend_buy, null);
        addView(view);
        View layCourseDetail = view.findViewById(R.id.lay_group_course_recommend_buy_course_detail);
        View layOrderPay = view.findViewById(R.id.lay_group_course_recommend_buy_order_pay);
        layMore = view.findViewById(R.id.lay_group_course_recommend_buy_more);
        layMore.setOnClickListener(this);
        TextView tvMore = view.findViewById(R.id.tv_recommend_buy_more);
        tvMore.setText(isRecommendBuyInCourseDetail ? R.string.txt_course_table_detail_recommend_buy_more_package : R.string.txt_course_table_detail_more_recommend_buy);
        // Exactly one of the two header layouts is shown, chosen by the mode.
        layCourseDetail.setVisibility(isRecommendBuyInCourseDetail ? VISIBLE : GONE);
        layOrderPay.setVisibility(isRecommendBuyInCourseDetail ? GONE : VISIBLE);

        layRecommendBuyList = findViewById(R.id.lay_group_course_recommend_buy_list);
        tvPrompt = view.findViewById(R.id.tv_recommend_buy_prompt);
        tvPromptSub = view.findViewById(R.id.tv_recommend_buy_prompt_sub);
        tvTip = view.findViewById(R.id.tv_recommend_buy_tip);

        //是否交替上课(非直接扣卡)
        if (!isRecommendBuyInCourseDetail && ((ActivityGroupCourseOrder) mActivity).isAlternate()) {
            tvPrompt.setText(R.string.txt_group_course_order_pay_need_first_a);
            tvPromptSub.setText(R.string.txt_group_course_order_pay_enable_buy_card_list_a);
            tvTip.setText(R.string.txt_group_course_recommend_buy_tip_a);
        } else {
            tvPrompt.setText(R.string.txt_group_course_order_pay_need_first);
            tvPromptSub.setText(R.string.txt_group_course_order_pay_enable_buy_card_list);
            tvTip.setText(R.string.txt_group_course_recommend_buy_tip);
        }
    }

    /**
     * 获取会员卡推荐信息
     */
    private void loadRecommendBuyData(int syllabusId) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("type", "syllabus");
        params.put("syllabusId", syllabusId);
        RxHttpUtils.post("app/online-card/recommend-buy", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String resultMessage) throws JSONException {
                // The parsed list is stored here but drawn only when the handler message arrives,
                // and then in collapsed form.
                mRecommendCards = ItemMemberCardRecommend.parseList(response.data);
                mHandler.sendEmptyMessage(MSG_REFRESH_CARD);
            }

            @Override
            public void onError(int code, String message) {
                // Any request failure hides the whole view, and the listener is not called.
                mHandler.sendEmptyMessage(MSG_REFRESH_CARD_FAIL);
            }
        });
    }

    /**
     * 刷新会员卡推荐列表
     * @param isShowAll - 是否显示所有卡片
     */
    private void refreshRecommendBuyCardsView(boolean isShowAll) {
        layRecommendBuyList.removeAllViews();
        // A null or empty list hides the view. Only in order-payment mode, and only when a
        // listener was set, is onEmptyRecommendBuy called.
        if (mRecommendCards == null || mRecommendCards.size() == 0) {
            setVisibility(GONE);
            if (!isRecommendBuyInCourseDetail && mOnRecommendBuyListener != null)
                mOnRecommendBuyListener.onEmptyRecommendBuy();//为空时隐藏相关UI
            return;
        }
        setVisibility(VISIBLE);

        //是否展示所有
        if (!isShowAll) {
            // Collapsed mode adds one row for the first card and shows the more link only when
            // more cards exist. For example, three cards give one row and a visible link, while
            // one card gives one row and no link.
            layMore.setVisibility(VISIBLE);
            layRecommendBuyList.addView(getRecommendItemView(0, mRecommendCards.get(0)));
            layMore.setVisibility(mRecommendCards.size() == 1 ? GONE : VISIBLE);
        } else {
            layRecommendBuyList.removeAllViews();
            // Expanded mode adds one row per card, each buy button tagged with its list index.
            for (int i = 0; i < mRecommendCards.size(); i++) {
                ItemMemberCardRecommend card = mRecommendCards.get(i);
                layRecommendBuyList.addView(getRecommendItemView(i, card));
            }
        }
    }

    /**
     * 获取会员卡视图
     * @param position - 卡片位置
     * @param card - 会员卡信息
     */
    private View getRecommendItemView(int position, ItemMemberCardRecommend card) {
        View cardView = LayoutInflater.from(mActivity).inflate(R.layout.item_member_card_recommend, null);
        View colorBg = cardView.findViewById(R.id.iv_member_card_recommend_item_color_bg);;
        ImageView ivBg = cardView.findViewById(R.id.iv_member_card_recommend_item_bg);
        TextView tvName = cardView.findViewById(R.id.tv_member_card_recommend_item_name);
        TextView tvDes = cardView.findViewById(R.id.tv_member_card_recommend_item_des);
        TextView tvPrice = cardView.findViewById(R.id.tv_member_card_recommend_item_price);
        TextView tvBuy = cardView.findViewById(R.id.tv_member_card_recommend_item_buy);

        colorBg.setBackgroundColor(card.color);
        ivBg.setImageResource(card.bgRes);
        tvName.setText(card.name);
        tvDes.setText(card.des);
        // The pattern "#.##" keeps at most two decimals and drops trailing zeros, so 99.0 shows as
        // 99 and 99.5 as 99.5.
        DecimalFormat df = new DecimalFormat("#.##");
        tvPrice.setText(df.format(card.price));
        // The index tag is how onClick finds the card behind a tapped buy button; this view is the
        // shared click listener.
        tvBuy.setTag(position);
        tvBuy.setOnClickListener(this);
        return cardView;
    }

    @Override
    public void onClick(View v) {
        // The expanded refresh does not touch the more link, so it is hidden here after all rows
        // are built.
        if (v == layMore) {
            refreshRecommendBuyCardsView(true);
            layMore.setVisibility(GONE);
        } else if (v.getId() == R.id.tv_member_card_recommend_item_buy) {
            int position = (int) v.getTag();
            // Skips a tag that points past the end if the list was replaced by a shorter one after
            // the rows were built.
            if (position < mRecommendCards.size()) {
                ItemMemberCardRecommend card = mRecommendCards.get(position);
                ActivityWeb.start(mActivity, card.url, null);
                // In order-payment mode the host activity closes once the purchase page is
                // started; in course-detail mode it stays open.
                if (!isRecommendBuyInCourseDetail) mActivity.finish();
            }
        }
    }

    /**
     * Nothing loads until this is called. The listener is stored before the request so that an
     * empty result can reach it.
     */
    public void initParams(int syllabusId, OnRecommendBuyListener listener) {
        mOnRecommendBuyListener = listener;
        loadRecommendBuyData(syllabusId);
    }

    /**
     * 推荐购买卡片监听事件
     */
    public interface OnRecommendBuyListener {
        /** 推荐卡为空时隐藏页面 */
        void onEmptyRecommendBuy();
    }

}
