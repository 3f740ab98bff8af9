/*
 * Shows a confirmation screen for a set of booked court slots, totals their prices and submits the
 * order. onCreate reads the order item from the intent, builds the views, and bindData sorts the
 * slots by date and start time. bindData adds one row per slot and writes the formatted total and
 * a JSON array of slots back into the order item. Tapping the pay button posts that data. On
 * success the screen opens either the payment screen or the zero-price result screen, returns
 * RESULT_OK and finishes.
 */
package cn.vallario.app.gym.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.gym.model.ItemGymCourtOrderConfirm;
import cn.vallario.app.gym.model.ItemGymCourtOrderOneCourt;
import cn.vallario.app.gym.model.ItemGymPay;
import cn.vallario.app.gym.view.TitleView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class ActivityGymCourtOrderConfirm extends BaseActivity implements View.OnClickListener {
    /**
     * Extra key shared by the launcher method and initVariable; both must use the same string.
     */
    private static final String INTENT_COURT_ORDER_CONFIRM_ITEM = "intent_site_order_confirm_item";

    private Activity mActivity;
    private Dialog mWaitDialog;
    private RequestQueue mQueue;
    /**
     * Input order read from the intent; bindData also writes totalPrice and courtWeek into it,
     * which sendCourtOrderDataToServer later sends.
     */
    private ItemGymCourtOrderConfirm mItemGymCourtOrderConfirm;

    private View ivBack;
    private TextView tvGoPay;
    private TextView tvTotalPrice;
    private TextView tvProjectName;
    private TextView tvGymName;
    private ImageView ivGymLogo;
    private LinearLayout layCourtOrderInfo;

    /**
     * The caller receives RESULT_OK only after a successful submission; pressing back finishes
     * without setting a result, so the caller gets the Android default RESULT_CANCELED.
     */
    public static void redirectToActivityForResult(Activity activity, ItemGymCourtOrderConfirm itemGymCourtOrderConfirm, int requestCode) {
        Intent intent = new Intent(activity, ActivityGymCourtOrderConfirm.class);
        intent.putExtra(INTENT_COURT_ORDER_CONFIRM_ITEM, itemGymCourtOrderConfirm);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gym_court_order_confirm);
        // The order matters: initVariable must load the order item and queue before bindData reads
        // them, and initView must find the views before initListener and bindData use them.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so queued requests are no longer sent after
        // the screen is gone.
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    private void initVariable() {
        this.mActivity = this;
        this.mQueue = Volley.newRequestQueue(this.mActivity);
        this.mItemGymCourtOrderConfirm = (ItemGymCourtOrderConfirm) getIntent().getSerializableExtra(INTENT_COURT_ORDER_CONFIRM_ITEM);

        // One wait dialog is created up front and reused for every submission.
        this.mWaitDialog = DialogUtils.createWaitProgressDialog(mActivity, null);
    }

    private void initView() {
        TitleView titleView = (TitleView) findViewById(R.id.lay_title);
        this.ivBack = titleView.getBackButton();
        this.tvGoPay = (TextView) findViewById(R.id.tv_go_pay);
        tvGoPay.setSelected(true);
        this.tvTotalPrice = (TextView) findViewById(R.id.tv_total_price);
        this.tvProjectName = (TextView) findViewById(R.id.tv_project_name);
        this.tvGymName = (TextView) findViewById(R.id.tv_gym_name);
        this.ivGymLogo = (ImageView) findViewById(R.id.iv_gym_logo);
        this.layCourtOrderInfo = (LinearLayout) findViewById(R.id.lay_court_order_info);
    }

    private void initListener() {
        this.ivBack.setOnClickListener(this);
        this.tvGoPay.setOnClickListener(this);
    }

    private void bindData() {
        List<ItemGymCourtOrderOneCourt> courtSelectedList = mItemGymCourtOrderConfirm.mCourtSelectedList;
        // Sorts the slot list in place by date plus start time, so slots of the same day end up
        // next to each other; the grouping loop below relies on this.
        Collections.sort(courtSelectedList, new Comparator<ItemGymCourtOrderOneCourt>() {
            @Override
            public int compare(ItemGymCourtOrderOneCourt lhs, ItemGymCourtOrderOneCourt rhs) {
                if (parserDate(lhs) > parserDate(rhs)) {
                    return 1;
                } else if (parserDate(lhs) < parserDate(rhs)) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

        JSONArray courtWeek = new JSONArray();
        // Starts at 0, so the first slot always shows its date header unless its date is itself 0.
        long tempDate = 0;
        double totalPrice = 0;
        for (int i = 0; i < courtSelectedList.size(); ++i) {
            ItemGymCourtOrderOneCourt courtOrderItem = courtSelectedList.get(i);
            // Shows the date header only when the date changes. For example, sorted dates A, A, B
            // give headers shown, hidden, shown.
            if (courtOrderItem.date != tempDate) {
                addCourtOrderInfoView(courtOrderItem, true);
                tempDate = courtOrderItem.date;
            } else {
                addCourtOrderInfoView(courtOrderItem, false);
            }

            String thisPrice = "";
            // courtType 0 uses the full prices; any other value uses the Half prices, and each has
            // a member and a non-member variant.
            if (courtOrderItem.courtType == 0) {
                if (courtOrderItem.isMember) {
                    thisPrice = courtOrderItem.memberPrice;
                } else {
                    thisPrice = courtOrderItem.normalPrice;
                }
            } else {
                if (courtOrderItem.isMember) {
                    thisPrice = courtOrderItem.memberPriceHalf;
                } else {
                    thisPrice = courtOrderItem.normalPriceHalf;
                }
            }

            if (!TextUtils.isEmpty(thisPrice)) {
                if ("-1".equals(thisPrice)) {
                    // -1 按无价格处理
                    thisPrice = "";
                }
            }
            // An empty price and "-1" both count as 0. For example, slots priced "50", "-1" and ""
            // give a total of 50.0. Any other string must parse as a double.
            if (TextUtils.isEmpty(thisPrice)) {
                thisPrice = "0";
            }
            totalPrice += Double.parseDouble(thisPrice);

            try {
                // Each slot is turned into a JSON object that includes the project name; a failing
                // slot is logged and left out of courtWeek, but its price is still counted.
                courtWeek.put(ItemGymCourtOrderOneCourt.getCourtWeekObject(courtOrderItem, mItemGymCourtOrderConfirm.courtProjectName));
            } catch (JSONException e) {
                Logger.e(e, e.getMessage());
            }
        }

        // A zero total switches the button label from the pay text to the order text.
        tvGoPay.setText(totalPrice == 0 ? R.string.txt_gym_court_order_confirm_court_go_to_order : R.string.txt_gym_court_order_confirm_court_go_to_pay);

        // Formatting with Locale.US always gives a dot decimal, for example 50.0 becomes "50.00"
        // and 0 becomes "0.00". The exact "0.00" test in sendCourtOrderDataToServer depends on
        // this.
        mItemGymCourtOrderConfirm.totalPrice = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(totalPrice);
        tvTotalPrice.setText(String.format("¥ %s", mItemGymCourtOrderConfirm.totalPrice));
        // Stored as a JSON string so it can be sent as one request parameter.
        mItemGymCourtOrderConfirm.courtWeek = courtWeek.toString();

        tvProjectName.setText(String.format("%s: %s", getString(R.string.txt_gym_court_order_confirm_court_project_name), mItemGymCourtOrderConfirm.courtProjectName));
        tvGymName.setText(mItemGymCourtOrderConfirm.gymName);
        ImageUtils.loadImage(mActivity, mItemGymCourtOrderConfirm.gymLogo, ivGymLogo, R.drawable.default_img);
    }

    /**
     * Inflates one row for the slot and appends it to the container straight away, so rows appear
     * in the order of the calls.
     */
    private void addCourtOrderInfoView(ItemGymCourtOrderOneCourt courtOrderItem, boolean isVisible) {
        View layCourtOrderInfo = View.inflate(mActivity, R.layout.item_gym_court_order_confirm_info, null);
        this.layCourtOrderInfo.addView(layCourtOrderInfo);

        TextView tvCourtOrderDate = (TextView) layCourtOrderInfo.findViewById(R.id.tv_court_order_date);
        TextView tvCourtName = (TextView) layCourtOrderInfo.findViewById(R.id.tv_court_name);
        TextView tvCourtPrice = (TextView) layCourtOrderInfo.findViewById(R.id.tv_court_price);

        tvCourtOrderDate.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // The date text is always set, even when the date is hidden.
        tvCourtOrderDate.setText(String.format("%s (%s)", DateUtils.formatDate(courtOrderItem.date, "yyyy.MM.dd"), DateUtils.getWeek(mActivity, courtOrderItem.date)));

        String courtTypeStr = "";
        // Types 1 and 2 each append their own label string after the court name; type 0 and any
        // other value append nothing.
        if (courtOrderItem.courtType == 1) {
            courtTypeStr = getString(R.string.txt_gym_court_order_left_half_court);
        } else if (courtOrderItem.courtType == 2) {
            courtTypeStr = getString(R.string.txt_gym_court_order_right_half_court);
        }
        tvCourtName.setText(String.format("%s%s %s-%s", courtOrderItem.courtName, courtTypeStr, courtOrderItem.startTime, courtOrderItem.endTime));

        // This repeats the price choice made in bindData, so the price shown in a row matches the
        // amount added to the total.
        String price = "";
        if (courtOrderItem.courtType == 0) {
            if (courtOrderItem.isMember) {
                price = courtOrderItem.memberPrice;
            } else {
                price = courtOrderItem.normalPrice;
            }
        } else {
            if (courtOrderItem.isMember) {
                price = courtOrderItem.memberPriceHalf;
            } else {
                price = courtOrderItem.normalPriceHalf;
            }
        }

        if (!TextUtils.isEmpty(price)) {
            if ("-1".equals(price)) {
                // -1 按无价格处理
                price = "";
            }
        }

        // This display format uses the device default locale, unlike the US-locale total that is
        // sent to the server.
        DecimalFormat df = new DecimalFormat("0.00");
        String priceFormat = df.format(Double.parseDouble(TextUtils.isEmpty(price) ? "0" : price));
        tvCourtPrice.setText(String.format("¥ %s", priceFormat));
    }

    /**
     * Relies on bindData having already set totalPrice and courtWeek in the order item.
     */
    private void sendCourtOrderDataToServer() {
        mWaitDialog.show();

        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("clubId", String.valueOf(mItemGymCourtOrderConfirm.gymId));
        params.put("courtProjectId", mItemGymCourtOrderConfirm.courtProjectId);
        params.put("actualMoney", mItemGymCourtOrderConfirm.totalPrice);
        params.put("payPort", "1");
        params.put("courtWeek", mItemGymCourtOrderConfirm.courtWeek);

        String api = "app/court/subscribe/subscribe";
        // A total of exactly "0.00" goes to a separate endpoint, and the success branch uses the
        // same test to choose the next screen.
        if ("0.00".equals(mItemGymCourtOrderConfirm.totalPrice)) {
            api = "app/court/subscribe/zerosPay";
        }

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + api, params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                mWaitDialog.dismiss();

                try {
                    ItemResponseBase itemResponsePay = ItemResponseBase.parse(response);
                    // A cn of 0 means success. Any other value shows the server's message and
                    // keeps the screen open, so the user can try again.
                    if (itemResponsePay.cn == 0) {
                        ItemGymPay itemGymPay = ItemGymPay.parseItem(itemResponsePay.data, mItemGymCourtOrderConfirm.gymId);
                        if ("0.00".equals(mItemGymCourtOrderConfirm.totalPrice)) {
                            ActivityGymPayResult.redirectToActivitySuccess(mActivity, itemGymPay);
                        } else {
                            ActivityGymPay.redirectToActivity(mActivity, itemGymPay);
                        }
                        // The result is set before finishing so the launching activity sees
                        // RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.show(itemResponsePay.message);
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                    ToastUtils.show(R.string.toast_data_load_get_data_fail_please_try_again);
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                mWaitDialog.dismiss();
                ToastUtils.show(R.string.toast_data_load_get_data_fail_please_try_again);
            }
        });
    }

    /**
     * 将Item中的日期和开始时间转为时间戳, 用于排序.
     */
    private long parserDate(ItemGymCourtOrderOneCourt item) {
        // Adds ":00" seconds to the start time; for example, start time "09:00" gives
        // "<yyyy-MM-dd> 09:00:00", which is then turned into a timestamp. The comparator calls
        // this up to four times per comparison.
        return DateUtils.stringIntoTimestamp(String.format("%s %s:00", DateUtils.formatDate(item.date, "yyyy-MM-dd"), item.startTime));
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the two fields set in initView.
        if (v == ivBack) {
            finish();
        } else if (v == tvGoPay) {
            // A tap while a request is running can send a second one.
            sendCourtOrderDataToServer();
        }
    }
}
