/*
 * Handles ordering a group course for a user booking without membership. The course comes from the
 * arguments set in getFragment. When the course allows such orders, bindData sets up seat
 * selection and asks the server for payment options; otherwise it hides the seats and shows a
 * not-supported message. On confirm, a loaded online payment option must be selected, and then
 * makeAlipayOrder creates a paid order; without one, postCourseOrderInfo books directly. Both
 * routes check the chosen seat, add a deadline in the activity's alternate mode and report the
 * result to the host ActivityGroupCourseOrder.
 */
package cn.vallario.app.order.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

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
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.order.activity.ActivityGroupCourseOrder;
import cn.vallario.app.order.activity.ActivityGroupCourseOrderPay;
import cn.vallario.app.order.model.ItemGroupCourseOrderDetail;
import cn.vallario.app.order.view.ViewGroupCourseOrderSeatNumberList;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

import org.json.JSONException;

public class FragmentGroupCourseOrderNotMember extends Fragment implements
        View.OnClickListener,
        AdapterGroupCourseOrderPayCardsList.OnSelectPayListener,
        AdapterView.OnItemClickListener{

    /**
     * Arguments key under which getFragment stores the course and initVariable reads it back.
     */
    private static final String BUNDLE_ITEM = "bundle_item";
    private ActivityGroupCourseOrder mActivity;
    private Dialog mWaitDialog;
    private AdapterGroupCourseOrderPayCardsList mAdapter;
    private ItemGroupCourseOrderAlipay mAlipay;
    private ItemGroupCourseOrderDetail mCourseItem;

    private View mView;
    private TextView tvCourseOrderUnMemberPay;
    private ViewGroupCourseOrderSeatNumberList laySeatNumber;
    private View layConfirm;
    private TextView tvConfirmOrder;
    private View layPay;
    private ListView lvPay;

    private RequestQueue mQueue;
    /**
     * Index into mCourseItem.seatNumbers of the chosen seat; while it is -1 and seats are shown,
     * both order calls stop before sending anything.
     */
    private int mCurrentSeatNumberPosition = -1;

    /**
     * The course is kept in the fragment arguments, which the framework keeps when it recreates
     * the fragment.
     */
    public static FragmentGroupCourseOrderNotMember getFragment(ItemGroupCourseOrderDetail item) {
        FragmentGroupCourseOrderNotMember fragment = new FragmentGroupCourseOrderNotMember();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_ITEM, item);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_group_course_order_not_member, null);
        // The order matters: initVariable supplies the activity and course that initView and
        // bindData read, and initView finds the views that initListener and bindData use.
        initVariable();
        initView();
        initListener();
        bindData();
        return mView;
    }

    private void initVariable() {
        // The cast means only ActivityGroupCourseOrder can host this fragment; its request queue,
        // alternate mode, deadline and result pages are used throughout.
        mActivity =(ActivityGroupCourseOrder) getActivity();
        mQueue = mActivity.getRequestQueue();
        mAdapter = new AdapterGroupCourseOrderPayCardsList(mActivity, false, this);
        mWaitDialog = DialogUtils.createWaitProgressDialog(mActivity, null);
        mCourseItem = (ItemGroupCourseOrderDetail) getArguments().getSerializable(BUNDLE_ITEM);
    }

    private void initView() {
        tvCourseOrderUnMemberPay = (TextView) mView.findViewById(R.id.tv_group_course_order_not_member_pay);
        layConfirm = mView.findViewById(R.id.lay_group_course_order_not_member_confirm);
        tvConfirmOrder = (TextView) mView.findViewById(R.id.tv_group_course_order_not_member_confirm);
        layPay = mView.findViewById(R.id.lay_group_course_order_not_member_pay);
        lvPay = (ListView) mView.findViewById(R.id.lv_group_course_order_not_member_pay);
        laySeatNumber = (ViewGroupCourseOrderSeatNumberList) mView.findViewById(R.id.lay_group_course_order_not_member_seat_number);
        // The alternate mode reported by the activity also changes the pay text, the order
        // parameters and the endpoint further down.
        if (mActivity.isAlternate()) {
            tvConfirmOrder.setText(R.string.txt_group_course_order_pay_confirm_a);
        } else {
            tvConfirmOrder.setText(R.string.txt_group_course_order_pay_confirm);
        }
    }

    private void initListener() {
        tvConfirmOrder.setOnClickListener(this);
        lvPay.setOnItemClickListener(this);
    }

    private void bindData() {
        // Only courses open to non-members load payment options; for the rest this code never
        // makes the pay or confirm areas visible, so no order can be placed.
        if (mCourseItem.isUnMemberEnableOrder) {
            lvPay.setAdapter(mAdapter);
            tvCourseOrderUnMemberPay.setText(
                    mActivity.isAlternate()?
                            R.string.txt_group_course_order_not_member_pay_a:
                            R.string.txt_group_course_order_not_member_pay);

            // The seat list reports the checked index, which the order calls later turn into a
            // seat number.
            laySeatNumber.setSeatNumberListener(checkedPosition -> {
                mCurrentSeatNumberPosition = checkedPosition;
            });
            laySeatNumber.setSeatNumberData(mCourseItem.isShowSeatNumbers, mCourseItem.seatNumbers);
            loadDataFromServer();
        } else {
            laySeatNumber.setVisibility(View.GONE);
            tvCourseOrderUnMemberPay.setText(
                    mActivity.isAlternate()?
                            R.string.txt_group_course_order_not_support_not_member_pay_a:
                            R.string.txt_group_course_order_not_support_not_member_pay);
        }
    }

    private void loadDataFromServer() {
        HashMap params = VolleyUtils.getBaseParams();
        params.put("syllabusId", mCourseItem.id);
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/Syllabuses/getCardList", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String res) {
                mWaitDialog.dismiss();
                try {
                    ItemResponseBase item = ItemResponseBase.parse(res);
                    // A null result means there is no online payment option; the pay list is then
                    // not shown, mAlipay stays null and confirm books through postCourseOrderInfo.
                    mAlipay = ItemGroupCourseOrderAlipay.parseItem(item.data);
                    if (mAlipay != null) {
                        layPay.setVisibility(View.VISIBLE);
                        mAdapter.notifyDataSetChanged(mAlipay, null);
                    }
                    // The confirm area appears whenever parsing succeeds, with or without a
                    // payment option.
                    layConfirm.setVisibility(View.VISIBLE);
                } catch (JSONException jsonEx) {
                    Logger.e(jsonEx, jsonEx.getMessage());
                    // If parsing fails, neither area is shown and only the toast tells the user.
                    ToastUtils.show(R.string.toast_data_load_get_data_fail_please_try_again);
                }
            }

            @Override
            public void onError(VolleyError error) {
                mWaitDialog.dismiss();
                ToastUtils.show(R.string.toast_data_load_get_data_fail_please_try_again);
            }
        });
    }

    private void postCourseOrderInfo() {
        mWaitDialog.show();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("syllabusId", mCourseItem.id);
        params.put("clubId", mCourseItem.clubId);
        //是否展示选座
        if (mCourseItem.isShowSeatNumbers && mCourseItem.seatNumbers != null && mCourseItem.seatNumbers.size() > 0) {
            if (mCurrentSeatNumberPosition == -1) {
                mWaitDialog.dismiss();
                ToastUtils.show(R.string.toast_group_course_order_pay_please_choose_seat_number);
                return;
            } else {
                // Here the seat goes out as the string form of numberValue, while makeAlipayOrder
                // sends numberValue itself.
                params.put("seatNumber", String.valueOf(mCourseItem.seatNumbers.get(mCurrentSeatNumberPosition).numberValue));
            }
        }

        // In alternate mode the request carries the activity's deadline and goes to the wait
        // endpoint instead of the subscription one.
        if (mActivity.isAlternate()) {
            params.put("deadline", mActivity.getAlternateDeadline());
        }

        String url;
        if (mActivity.isAlternate()) {
            url = "app/club/syllabuses/wait";
        } else {
            url = "app/club/syllabuses/newSubscribeSyllabusGroup";
        }
        RxHttpUtils.post(url, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase item, String resultMessage) {
                mWaitDialog.dismiss();
                // A cn of 0 counts as success and shows result page 1. Any other cn shows the
                // server message and page 2, the same page a failed request leads to.
                if (item.cn == 0) {
                    mActivity.showFragmentPay(1);
                } else {
                    ToastUtils.show(item.message);
                    mActivity.showFragmentPay(2);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mWaitDialog.dismiss();
                mActivity.showFragmentPay(2);
            }
        });
    }

    private void makeAlipayOrder() {
        mWaitDialog.show();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("syllabusId", mCourseItem.id);
        params.put("clubId", mCourseItem.clubId);
        //是否展示选座
        if (mCourseItem.isShowSeatNumbers && mCourseItem.seatNumbers != null && mCourseItem.seatNumbers.size() > 0) {
            if (mCurrentSeatNumberPosition == -1) {
                mWaitDialog.dismiss();
                ToastUtils.show(R.string.toast_group_course_order_pay_please_choose_seat_number);
                return;
            } else {
                params.put("seatNumber", mCourseItem.seatNumbers.get(mCurrentSeatNumberPosition).numberValue);
            }
        }
        params.put("type", "onlinePay");
        params.put("channel", "alipay");
        // The price sent is priceNormal from the loaded option, the same figure later passed to
        // the pay screen.
        params.put("price", mAlipay.priceNormal);
        if (mActivity.isAlternate()) {
            params.put("deadline", mActivity.getAlternateDeadline());
        }

        RxHttpUtils.post("app/club/syllabuses/onlinePay", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase item, String resultMessage) throws JSONException {
                mWaitDialog.dismiss();
                String link = BaseItem.getString(item.data, "payLink");
                // A non-empty payLink opens in the in-app web page; otherwise the server's
                // recordId and the price go to ActivityGroupCourseOrderPay. In both cases the
                // ordering activity is then closed.
                if (!TextUtils.isEmpty(link)) {
                    ActivityWeb.start(mActivity, link, null);
                } else {
                    String id = BaseItem.getString(item.data, "recordId");
                    ActivityGroupCourseOrderPay.redirectToActivity(mActivity, id, mAlipay.priceNormal);
                }
                mActivity.finish();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mWaitDialog.dismiss();
                ToastUtils.show(errorMsg);
                // A failed payment request shows the error text and the same result page 2 as a
                // failed booking.
                mActivity.showFragmentPay(2);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Header rows count in the list position but not in the adapter data; with one header, a
        // tap at position 1 becomes adapter index 0.
        i -= lvPay.getHeaderViewsCount();
        mAdapter.onItemClick(i);
    }

    @Override
    public void onClick(View v) {
        // With a payment option loaded, it must be selected first; if it is not, a toast asks for
        // a card and nothing is sent.
        if (v == tvConfirmOrder) {
            //线上支付
            if (mAlipay != null) {
                if (!mAlipay.isSelected) {
                    ToastUtils.show(R.string.toast_group_course_order_pay_please_choose_card);
                    return;
                }
                makeAlipayOrder();
            } else {
                postCourseOrderInfo();
            }
        }
    }

    @Override
    public void onSelectedCard(ItemPayCourseOrderCard item) {

    }

    @Override
    public void onSelectedAlipay(ItemGroupCourseOrderAlipay item) {
        // The selection is stored on the loaded option; a null item clears it, and then onClick
        // refuses to order.
        mAlipay.isSelected = item != null;
    }
}
