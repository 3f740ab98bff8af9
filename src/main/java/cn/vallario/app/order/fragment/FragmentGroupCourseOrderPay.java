/*
 * Lets a member book a group course, either by choosing a card or online payment from a list or,
 * when no card deduction is needed, through an embedded FragmentGroupCourseOrderPayFree child.
 * onCreateView runs initVariable, initView, initListener and bindData in that order, because each
 * step uses fields the earlier one filled. The card list comes from the order detail or from a
 * server request, and reaches the adapter through mHandler. Adapter callbacks keep at most one of
 * mPayCard and mItemAlipay selected, and the confirm click routes on that choice to online pay,
 * card opening, a camp order or a course order. Order outcomes go back to the hosting activity
 * through showFragmentPay, with 1 when the server's cn is 0 and 2 otherwise.
 */
package cn.vallario.app.order.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.club.adapter.AdapterGroupCourseOrderPayCardsList;
import cn.vallario.app.club.model.ItemGroupCourseOrderAlipay;
import cn.vallario.app.club.model.ItemPayCourseOrderCard;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.EmptyPage;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.order.activity.ActivityGroupCourseOrder;
import cn.vallario.app.order.activity.ActivityGroupCourseOrderPay;
import cn.vallario.app.order.model.ItemGroupCourse;
import cn.vallario.app.order.model.ItemGroupCourseOrderDetail;
import cn.vallario.app.order.view.ViewGroupCourseOrderSeatNumberList;
import cn.vallario.app.order.view.ViewGroupCourseRecommendBuy;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 团课订单支付页面
 */
public class FragmentGroupCourseOrderPay extends Fragment implements AdapterView.OnItemClickListener,
        View.OnClickListener, AdapterGroupCourseOrderPayCardsList.OnSelectPayListener,
        FragmentGroupCourseOrderPayFree.OnMemberPayUnNeedListener {

    /**
     * Message codes sent to mHandler once a card-list load finishes, so the adapter and empty page
     * are updated from the handler's looper.
     */
    private static final int MSG_LOAD_DATA_SUCCESS = 100;
    private static final int MSG_LOAD_DATA_FAIL = 101;
    private static final String BUNDLE_ITEM = "bundle_item";

    private View mView;
    private ActivityGroupCourseOrder mActivity;
    private RequestQueue mQueue;
    private Dialog mWaitDialog;

    private View layNeedPay;
    private ListView lvEnableUseCards;
    private AdapterGroupCourseOrderPayCardsList mAdapter;
    private EmptyPage layEmpty;

    private View layConfirm;
    private TextView tvConfirmPrompt;
    private ViewGroupCourseRecommendBuy layRecommendBuy;
    private TextView tvOrderConfirm, tvHeaderCardPayTitle;
    private ViewGroupCourseOrderSeatNumberList laySeatNumberList;

    /**
     * Cards parsed from the server, or taken from the order detail for old orders, and handed to
     * the adapter together with mOnlinePay.
     */
    private List<ItemPayCourseOrderCard> mPayCourseOrderCards;
    /**
     * mOnlinePay is the online-payment option parsed from the card-list response and shown by the
     * adapter; it is only assigned in loadDataFromServer, so it stays null on the old-order path.
     * mItemAlipay is that option only while the user has it selected.
     */
    private ItemGroupCourseOrderAlipay mOnlinePay, mItemAlipay;

    /**
     * Order detail read from the fragment arguments; its flags decide between the card-pay and
     * free layouts, and between server loading and the detail's own card list.
     */
    private ItemGroupCourseOrderDetail mItemCourseDetail;
    /**
     * Card currently selected in the adapter; onSelectedAlipay and onSelectedCard clear it so it
     * is never set at the same time as mItemAlipay.
     */
    private ItemPayCourseOrderCard mPayCard;
    /**
     * Chosen seat index, with -1 meaning none chosen; set by the seat list listener or by the free
     * child fragment, and checked before any order is sent.
     */
    private int mCurrentSeatNumberPosition = -1;

    /**
     * Puts the detail in the arguments bundle as a Serializable, so initVariable can read it back,
     * including after the system recreates the fragment.
     */
    public static FragmentGroupCourseOrderPay getFragment(ItemGroupCourseOrderDetail item){
        FragmentGroupCourseOrderPay fragment = new FragmentGroupCourseOrderPay();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_ITEM, item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_group_course_order_pay, null);
        initVariable();
        initView();
        initListener();
        bindData();
        return mView;
    }

    /**
     * Must run first: the hosting activity is cast to ActivityGroupCourseOrder, which supplies the
     * request queue and the isAlternate flag used everywhere else. The adapter gets this fragment
     * as its OnSelectPayListener, so selections come back through onSelectedAlipay and
     * onSelectedCard.
     */
    private void initVariable() {
        mActivity = (ActivityGroupCourseOrder) getActivity();
        mQueue = mActivity.getRequestQueue();
        mWaitDialog = DialogUtils.createWaitProgressDialog(mActivity, null);
        mItemCourseDetail = (ItemGroupCourseOrderDetail) getArguments().getSerializable(BUNDLE_ITEM);
        mAdapter = new AdapterGroupCourseOrderPayCardsList(mActivity, true, this);
    }

    private void initView() {
        layNeedPay = mView.findViewById(R.id.lay_member_pay);
        lvEnableUseCards = mView.findViewById(R.id.lv_group_course_order_pay_enable_use_cards);
        tvOrderConfirm = mView.findViewById(R.id.tv_group_course_order_pay_confirm);

        // The seat list and card-section title live in a list header, so onItemClick must subtract
        // the header count to reach adapter indexes.
        View header = View.inflate(mActivity, R.layout.header_group_course_order_pay, null);
        laySeatNumberList = header.findViewById(R.id.lay_group_course_order_seat_number_list);
        tvHeaderCardPayTitle = header.findViewById(R.id.tv_group_course_order_pay_header_title);
        lvEnableUseCards.addHeaderView(header);

        layEmpty = mView.findViewById(R.id.lay_empty);
        layConfirm = mView.findViewById(R.id.lay_group_course_order_pay_confirm_order);
        tvConfirmPrompt = mView.findViewById(R.id.tv_group_course_order_pay_confirm_prompt);
        layRecommendBuy = mView.findViewById(R.id.view_group_course_order_pay_recommend_buy);

        // The alternate mode of the activity changes the wording here, in the confirm prompts and
        // in the card-open dialog, and sends course and online orders with a deadline.
        if(mActivity.isAlternate()){
            tvOrderConfirm.setText(R.string.txt_group_course_order_pay_confirm_a);
        }else{
            tvOrderConfirm.setText(R.string.txt_group_course_order_pay_confirm);
        }
    }

    private void initListener(){
        lvEnableUseCards.setOnItemClickListener(this);
        tvOrderConfirm.setOnClickListener(this);
        layEmpty.setOnClickListener(this);
    }

    /**
     * With card deduction, the seat list reports its index into mCurrentSeatNumberPosition. The
     * card list then comes either straight from the detail (old orders, no network) or from
     * loadDataFromServer. Without deduction, the card layout is hidden and the free child fragment
     * is added, with this fragment as its listener.
     */
    private void bindData(){
        if(mItemCourseDetail.isNeedReduceCardTimes){
            layNeedPay.setVisibility(View.VISIBLE);
            laySeatNumberList.setSeatNumberListener(currentIndex -> mCurrentSeatNumberPosition = currentIndex);
            laySeatNumberList.setSeatNumberData(mItemCourseDetail.isShowSeatNumbers, mItemCourseDetail.seatNumbers);
            // When seat numbers are shown, the card title is prefixed as the second step, for
            // example "2." followed by the need-card text; otherwise the plain text is used.
            tvHeaderCardPayTitle.setText(mItemCourseDetail.isShowSeatNumbers ?
                    String.format("2.%s", mActivity.getString(R.string.txt_group_course_order_pay_need_card)) :
                    mActivity.getString(R.string.txt_group_course_order_pay_need_card));
            lvEnableUseCards.setAdapter(mAdapter);
            if(mItemCourseDetail.isOldCourseOrderPay){
                mPayCourseOrderCards = mItemCourseDetail.cardList;
                mHandler.sendEmptyMessage(MSG_LOAD_DATA_SUCCESS);
            }else{
                loadDataFromServer();
            }
        }else{
            layNeedPay.setVisibility(View.GONE);
            FragmentManager manager = getChildFragmentManager();
            FragmentGroupCourseOrderPayFree payFree = FragmentGroupCourseOrderPayFree.getFragment(mItemCourseDetail);
            payFree.setMemberPayUnNeedListener(this);
            manager.beginTransaction().add(R.id.lay_group_course_order_pay_not_need_pay, payFree).commitAllowingStateLoss();
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * the adapter and visibility changes run there rather than inside the network callback.
     */
    private final Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch(msg.what){
                case MSG_LOAD_DATA_SUCCESS:
                    // On the old-order path mOnlinePay is still null here, so only the detail's
                    // cards are passed.
                    mAdapter.notifyDataSetChanged(mOnlinePay, mPayCourseOrderCards);
                    checkEmptyPage(true);
                    break;
                case MSG_LOAD_DATA_FAIL:
                    ToastUtils.show(R.string.toast_data_load_get_data_fail_please_try_again);
                    checkEmptyPage(false);
                    break;
            }
        }
    };

    /**
     * Asks the server for the cards usable on this syllabus, parsing the online-pay option and the
     * usable cards from the same data. A parse failure is routed to the same fail message as a
     * network error. The wait dialog is dismissed either way, even when the first load did not
     * show it.
     */
    private void loadDataFromServer(){
        HashMap params = VolleyUtils.getBaseParams();
        params.put("syllabusId", mItemCourseDetail.id);

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/Syllabuses/getCardList", params, new VolleyUtils.OnResponseListener(){

            @Override
            public void onSuccess(String jsonString) {
                mWaitDialog.dismiss();
                try {
                    ItemResponseBase base = ItemResponseBase.parse(jsonString);
                    mOnlinePay = ItemGroupCourseOrderAlipay.parseItem(base.data);
                    mPayCourseOrderCards = ItemPayCourseOrderCard.parseEnableUseOrderCards(base.data, mActivity);
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA_SUCCESS);
                }catch(JSONException e){
                    Logger.e(e, e.getMessage());
                    mHandler.sendEmptyMessage(MSG_LOAD_DATA_FAIL);
                }
            }

            @Override
            public void onError(VolleyError error) {
                mWaitDialog.dismiss();
                mHandler.sendEmptyMessage(MSG_LOAD_DATA_FAIL);
            }
        });
    }

    /**
     * Opens a not-yet-opened card with today's date in yyyy-MM-dd form, for example 2-digit month
     * and day. Only when cn is 0 does it go on to book, with a camp order for camp courses and a
     * card-based course order otherwise. Any other cn shows the server message and books nothing.
     */
    private void postOpenCard(){
        mWaitDialog.show();
        HashMap params = VolleyUtils.getBaseParams();
        params.put("clubId", String.valueOf(mItemCourseDetail.clubId));
        params.put("cardType", mPayCard.cardType.typeValue);
        params.put("cardId", String.valueOf(mPayCard.cardId));
        params.put("openCardDate", DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"));

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/page/vip-user/open-card", params, new VolleyUtils.OnResponseListener(){

            @Override
            public void onSuccess(String jsonString) {
                mWaitDialog.dismiss();
                try {
                    ItemResponseBase base = ItemResponseBase.parse(jsonString);
                    if(base.cn == 0){
                        if(mItemCourseDetail.courseType == ItemGroupCourse.CourseType.CampCourse){
                            orderCampToServer();
                        }else{
                            orderCourseToServer(true);
                        }
                    }else{
                        ToastUtils.show(base.message);
                    }
                }catch(JSONException e){
                    Logger.e(e, e.getMessage());
                    ToastUtils.show(R.string.toast_network_error);
                }
            }

            @Override
            public void onError(VolleyError error) {
                mWaitDialog.dismiss();
                ToastUtils.show(R.string.toast_network_error);
            }
        });
    }

    /**
     * Books a normal course, with usedCard false on the free path and true after a card was
     * chosen. The seat number is added only when seats are shown and present, and relies on the
     * callers having rejected an index of -1. With a card, the card type is always sent, but the
     * card id only when it is non-zero. Alternate mode uses the wait endpoint and adds the
     * activity's deadline.
     */
    private void orderCourseToServer(boolean usedCard){
        mWaitDialog.show();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("syllabusId", mItemCourseDetail.id);
        params.put("clubId", mItemCourseDetail.clubId);

        if(mItemCourseDetail.isShowSeatNumbers && mItemCourseDetail.seatNumbers != null && mItemCourseDetail.seatNumbers.size() > 0){
            params.put("seatNumber", mItemCourseDetail.seatNumbers.get(mCurrentSeatNumberPosition).numberValue);
        }

        if(usedCard){
            if(mPayCard.cardId != 0){
                params.put("personalTrainerCardId", mPayCard.cardId);
            }

            params.put("type", mPayCard.cardType.typeValue);
        }

        if(mActivity.isAlternate()){
            params.put("deadline", mActivity.getAlternateDeadline());
        }

        RxHttpUtils.post(mActivity.isAlternate() ? "app/club/syllabuses/wait" : "app/club/syllabuses/newSubscribeSyllabusGroup", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase base, String resultMessage) {
                mWaitDialog.dismiss();
                // 1 is passed only for cn 0; a non-zero cn also shows the server message before
                // passing 2, and a request error passes 2 without a message.
                if(base.cn == 0){
                    mActivity.showFragmentPay(1);
                }else{
                    ToastUtils.show(base.message);
                    mActivity.showFragmentPay(2);
                }
            }

            @Override
            public void onError(int errCode, String errorMessage) {
                mWaitDialog.dismiss();
                mActivity.showFragmentPay(2);
            }
        });
    }

    /**
     * Books a camp course with the selected card's id and type, and sends no seat or deadline; it
     * reports to the activity the same way as orderCourseToServer.
     */
    private void orderCampToServer(){
        mWaitDialog.show();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("syllabusId", mItemCourseDetail.id);
        params.put("cardId", mPayCard.cardId);
        params.put("type", mPayCard.cardType.typeValue);

        RxHttpUtils.post("app/club/syllabuses/addCampStudents", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase base, String resultMessage) {
                mWaitDialog.dismiss();
                if(base.cn == 0){
                    mActivity.showFragmentPay(1);
                }else{
                    ToastUtils.show(base.message);
                    mActivity.showFragmentPay(2);
                }
            }

            @Override
            public void onError(int errCode, String errorMessage) {
                mWaitDialog.dismiss();
                mActivity.showFragmentPay(2);
            }
        });
    }

    /**
     * Creates an online payment order at the selected option's member price, sending the seat
     * number as a string when seats apply and the deadline in alternate mode.
     */
    private void makeAlipayOrder(){
        mWaitDialog.show();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("syllabusId", mItemCourseDetail.id);
        params.put("clubId", mItemCourseDetail.clubId);

        if(mItemCourseDetail.isShowSeatNumbers && mItemCourseDetail.seatNumbers != null && mItemCourseDetail.seatNumbers.size() > 0){
            params.put("seatNumber", String.valueOf(mItemCourseDetail.seatNumbers.get(mCurrentSeatNumberPosition).numberValue));
        }

        params.put("type", "onlinePay");
        params.put("channel", "alipay");
        params.put("price", String.valueOf(mItemAlipay.priceMember));

        if(mActivity.isAlternate()){
            params.put("deadline", mActivity.getAlternateDeadline());
        }

        RxHttpUtils.post("app/club/syllabuses/onlinePay", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase base, String resultMessage) throws JSONException {
                mWaitDialog.dismiss();
                // A non-empty payLink is opened in the web screen; otherwise the recordId and
                // price go to the pay activity. In both cases the current activity finishes, and
                // the response's cn is not checked here.
                String payUrl = BaseItem.getString(base.data, "payLink");
                if(!TextUtils.isEmpty(payUrl)){
                    ActivityWeb.start(mActivity, payUrl, null);
                }else{
                    String recordId = BaseItem.getString(base.data, "recordId");
                    ActivityGroupCourseOrderPay.redirectToActivity(mActivity, recordId, mItemAlipay.priceMember);
                }
                mActivity.finish();
            }

            @Override
            public void onError(int errCode, String errorMessage) {
                mWaitDialog.dismiss();
                ToastUtils.show(errorMessage);
                mActivity.showFragmentPay(2);
            }
        });
    }

    /**
     * Shows the confirm bar and list only when the adapter has items. With no items after a
     * successful load, the recommend-buy view is shown instead; its callback brings back the empty
     * page with the no-recommendation text. After a failed load, the empty page is the only
     * clickable retry, because it is disabled at the top of this method and re-enabled only in
     * that branch.
     */
    private void checkEmptyPage(boolean isLoadSuccess){
        layConfirm.setVisibility(mAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
        lvEnableUseCards.setVisibility(mAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
        layEmpty.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        layEmpty.setEnabled(false);
        if(mAdapter.getCount() == 0){
            if(isLoadSuccess){
                layEmpty.setVisibility(View.GONE);
                layRecommendBuy.setVisibility(View.VISIBLE);
                layRecommendBuy.initParams(mItemCourseDetail.groupId, ()-> {
                    layEmpty.setVisibility(View.VISIBLE);
                    layEmpty.setText(R.string.txt_group_course_order_pay_no_recommend_buy);
                });
            }else{
                layRecommendBuy.setVisibility(View.GONE);
                layEmpty.setEnabled(true);
                layEmpty.setText(R.string.txt_data_loaded_fail_please_click_again);
            }
        }
    }

    /**
     * Callback from the free child fragment, which supplies its own seat index. A shown, non-empty
     * seat list with index -1 is rejected with a toast; otherwise the course is booked without a
     * card.
     */
    @Override
    public void OnMemberUnNeedPayConfirmOrder(int currentIndex) {
        mCurrentSeatNumberPosition = currentIndex;
        if(mItemCourseDetail.isShowSeatNumbers && mItemCourseDetail.seatNumbers != null && mItemCourseDetail.seatNumbers.size() > 0
                && mCurrentSeatNumberPosition == -1){
            mWaitDialog.dismiss();
            ToastUtils.show(R.string.toast_group_course_order_pay_please_choose_seat_number);
            return;
        }
        orderCourseToServer(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Converts the list position to an adapter index. For example, with one header a click at
        // position 3 becomes index 2, and a click on the header gives -1 and is ignored.
        int finalPosition = position - lvEnableUseCards.getHeaderViewsCount();
        if(finalPosition >= 0){
            mAdapter.onItemClick(finalPosition);
        }
    }

    @Override
    public void onClick(View v) {
        // The seat check comes first, then the payment choice. Nothing is selected: prompt the
        // user. Online pay: create the pay order. Unopened card: ask before opening it. Otherwise,
        // book directly by course type.
        if(v == tvOrderConfirm){
            if(mItemCourseDetail.isShowSeatNumbers && mItemCourseDetail.seatNumbers != null && mItemCourseDetail.seatNumbers.size() > 0
                    && mCurrentSeatNumberPosition == -1){
                mWaitDialog.dismiss();
                ToastUtils.show(R.string.toast_group_course_order_pay_please_choose_seat_number);
                return;
            }
            if(mPayCard == null && mItemAlipay == null){
                ToastUtils.show(R.string.toast_group_course_order_pay_please_choose_card);
            }else if(mItemAlipay != null){
                makeAlipayOrder();
            }else if(mPayCard.isNotOpen){
                new DialogConfirm(mActivity, getString(mActivity.isAlternate() ? R.string.txt_group_course_order_pay_card_open_dialog_content_a : R.string.txt_group_course_order_pay_card_open_dialog_content),
                        new DialogConfirm.OnDialogButtonClickListener() {
                            @Override
                            public boolean onConfirm(DialogConfirm dialog) {
                                // Opening the card also places the order once the server accepts,
                                // so confirm is the only step the user takes.
                                postOpenCard();
                                return false;
                            }

                            @Override
                            public void onCancel(DialogConfirm dialog) {

                            }
                        }).show();
            }else{
                if(mItemCourseDetail.courseType == ItemGroupCourse.CourseType.CampCourse){
                    orderCampToServer();
                }else{
                    orderCourseToServer(true);
                }
            }
        }else if(v == layEmpty){
            layEmpty.setText(R.string.txt_data_loading);
            loadDataFromServer();
        }
    }

    /**
     * Lets the host trigger a reload, for example after cards change. It does so only for new
     * card-deduction orders, because old orders use the detail's fixed list and free orders have
     * no list.
     */
    public void updateCardList() {
        if(mItemCourseDetail.isNeedReduceCardTimes && !mItemCourseDetail.isOldCourseOrderPay){
            mWaitDialog.show();
            loadDataFromServer();
        }
    }

    /**
     * Clears both previous selections and their isSelected flags before storing the new one, so
     * online pay and card stay mutually exclusive. A null item leaves nothing selected and empties
     * the prompt.
     */
    @Override
    public void onSelectedAlipay(ItemGroupCourseOrderAlipay item) {
        if(mItemAlipay != null){
            mItemAlipay.isSelected = false;
            mItemAlipay = null;
        }
        if(mPayCard != null){
            mPayCard.isSelected = false;
            mPayCard = null;
        }
        mItemAlipay = item;
        if(item != null){
            tvConfirmPrompt.setText(mActivity.isAlternate() ? R.string.txt_group_course_order_pay_confirm_prompt_alipay_a : R.string.txt_group_course_order_pay_confirm_prompt_alipay);
        }else{
            tvConfirmPrompt.setText("");
        }
    }

    @Override
    public void onSelectedCard(ItemPayCourseOrderCard item) {
        if(mItemAlipay != null){
            mItemAlipay.isSelected = false;
            mItemAlipay = null;
        }
        if(mPayCard != null){
            mPayCard.isSelected = false;
            mPayCard = null;
        }
        mPayCard = item;
        if(item != null){
            tvConfirmPrompt.setText(mActivity.isAlternate() ? R.string.txt_group_course_order_pay_confirm_prompt_card_a : R.string.txt_group_course_order_pay_confirm_prompt_card);
        }else{
            tvConfirmPrompt.setText("");
        }
    }

}
