/*
 * Shows one gym court booking's status, gym, courts, price and payment details, and offers the
 * actions that fit its current state. It opens either with a full order item, which is drawn at
 * once, or with just an order id and gym id. In both cases onResume and pull-to-refresh fetch the
 * order again and redraw it. mItem is the one shared state: refreshView and its three helpers read
 * it, each server reply replaces it, and onClick ignores everything but Back while it is still
 * null. Cancelling leads to either a cancel request or a refund dialog that calls the gym,
 * depending on the payment state.
 */
package cn.vallario.app.gym.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.crm.view.DialogCrmCallMenu;
import cn.vallario.app.gym.model.ItemGymOrder;
import cn.vallario.app.gym.model.ItemGymPay;
import cn.vallario.app.gym.view.TitleView;
import cn.vallario.app.gym.view.ViewGymOrderDetailCourts;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONException;

public class ActivityGymOrderDetail extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Extra keys shared by the two redirect methods and initVariable: the first carries a
     * serialized order, the other two carry the ids used to load one.
     */
    private static final String INTENT_ORDER_ITEM = "intent_order_item";
    private static final String INTENT_ORDER_ID = "intent_order_id";
    private static final String INTENT_GYM_ID = "intent_gym_id";

    private Activity mActivity;

    private SwipeRefreshLayout swipeOrder;
    private ImageView ivStatus;
    private TextView tvStatusTitle;
    private TextView tvStatusDetail;
    private View btnPay;
    private View btnComment;
    private View btnCancel;
    private View layBack;
    private View btnNextOrder;
    private View layGym;
    private ImageView ivGymLogo;
    private TextView tvGymName;
    private ImageView ivGymImage;
    private TextView tvProjectName;
    private TextView tvProjectTime;
    private View layGymPhone;
    private ViewGymOrderDetailCourts layCourts;
    private TextView tvPriceType;
    private TextView tvTotalPrice;
    private TextView tvOrderId;
    private TextView tvCreateTime;
    private TextView tvOrderStatus;
    private TextView tvPayStatus;
    private TextView tvPayType;
    private TextView tvPayTime;

    /**
     * Stays null when the screen is opened by id, until the first successful fetch; mOrderId and
     * mGymId are always set and drive every fetch.
     */
    private ItemGymOrder mItem;
    private String mOrderId;
    private int mGymId;

    /**
     * 跳转ActivityGymOrderDetail方法
     *
     * @param context 上下文
     * @param item    订单记录
     */
    public static void redirectToActivity(Context context, ItemGymOrder item) {
        Intent intent = new Intent(context, ActivityGymOrderDetail.class);
        intent.putExtra(INTENT_ORDER_ITEM, item);
        // NEW_TASK lets callers start this screen from a non-Activity context such as an
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 跳转ActivityGymOrderDetail方法
     *
     * @param context 上下文
     * @param orderId 订单id
     * @param gymId   场馆id
     */
    public static void redirectToActivity(Context context, String orderId, int gymId) {
        Intent intent = new Intent(context, ActivityGymOrderDetail.class);
        intent.putExtra(INTENT_ORDER_ID, orderId);
        intent.putExtra(INTENT_GYM_ID, gymId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gym_order_detail);
        // Order matters: the ids must be read before any fetch, views must be found before
        // listeners are attached, and bindData writes into those views.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate. Returning from the pay,
        // comment or cancel flows therefore always shows the server's latest state.
        getDataFromServer(true);
    }

    /**
     * 初始化变量
     */
    private void initVariable() {
        mActivity = this;
        mItem = (ItemGymOrder) getIntent().getSerializableExtra(INTENT_ORDER_ITEM);
        // An item extra wins over the id extras; when both are absent, mOrderId is null and mGymId
        // falls back to 0.
        if (mItem == null) {
            mOrderId = getIntent().getStringExtra(INTENT_ORDER_ID);
            mGymId = getIntent().getIntExtra(INTENT_GYM_ID, 0);
        } else {
            mOrderId = mItem.orderId;
            mGymId = mItem.gymId;
        }
    }

    /**
     * 初始化布局
     */
    private void initView() {
        layBack = ((TitleView) findViewById(R.id.lay_title)).getBackButton();
        swipeOrder = findViewById(R.id.swipe_gym_order_detail);
        swipeOrder.setColorSchemeResources(R.color.gym_base_color);
        ivStatus = findViewById(R.id.iv_gym_order_detail_status);
        tvStatusTitle = findViewById(R.id.tv_gym_order_detail_status_title);
        tvStatusDetail = findViewById(R.id.tv_gym_order_detail_status_detail);
        btnPay = findViewById(R.id.tv_gym_order_detail_btn_pay);
        btnComment = findViewById(R.id.tv_gym_order_detail_btn_comment);
        btnCancel = findViewById(R.id.tv_gym_order_detail_btn_cancel);
        btnNextOrder = findViewById(R.id.tv_gym_order_detail_btn_next_order);
        layGym = findViewById(R.id.lay_gym_order_detail_gym);
        ivGymLogo = findViewById(R.id.iv_gym_order_detail_gym);
        tvGymName = findViewById(R.id.tv_gym_order_detail_gym_name);
        ivGymImage = findViewById(R.id.iv_gym_order_detail_gym_image);
        tvProjectName = findViewById(R.id.tv_gym_order_detail_project_name);
        tvProjectTime = findViewById(R.id.tv_gym_order_detail_time);
        layGymPhone = findViewById(R.id.lay_gym_order_detail_gym_phone);
        layCourts = findViewById(R.id.lay_gym_order_detail_courts);
        tvPriceType = findViewById(R.id.tv_gym_order_detail_price_type);
        tvTotalPrice = findViewById(R.id.tv_gym_order_detail_total_price);
        tvOrderId = findViewById(R.id.tv_gym_order_detail_order_id);
        tvCreateTime = findViewById(R.id.tv_gym_order_detail_create_time);
        tvOrderStatus = findViewById(R.id.tv_gym_order_detail_order_status);
        tvPayStatus = findViewById(R.id.tv_gym_order_detail_pay_status);
        tvPayType = findViewById(R.id.tv_gym_order_detail_pay_type);
        tvPayTime = findViewById(R.id.tv_gym_order_detail_pay_time);
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        swipeOrder.setOnRefreshListener(this);
        layBack.setOnClickListener(this);
        btnPay.setOnClickListener(this);
        btnComment.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnNextOrder.setOnClickListener(this);
        layGym.setOnClickListener(this);
        layGymPhone.setOnClickListener(this);
    }

    /**
     * 绑定数据与控件的方法
     */
    private void bindData() {
        if (mItem != null) {
            refreshView();
        }
    }

    /**
     * 读取服务器数据
     *
     * @param showWait 是否显示接口loading界面
     */
    private void getDataFromServer(boolean showWait) {
        // The blocking dialog only appears when nothing has been drawn yet; with a cached item the
        // old content stays visible while the request runs.
        if (showWait && mItem == null) {
            showWaitDialog();
        }
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("clubId", mGymId);
        params.put("subscribeId", mOrderId);
        // Posts the base params plus clubId and subscribeId; the same callbacks serve first load,
        // resume, pull-to-refresh and the reload after a cancel.
        RxHttpUtils.post("app/court/subscribe/getOne", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String resultMessage) throws JSONException {
                dismissWaitDialog();
                // Clears the pull-to-refresh spinner whichever path started the request; when it
                // was not refreshing this has no visible effect.
                swipeOrder.setRefreshing(false);
                // A reply without a "subscribes" object makes org.json throw JSONException out of
                // onSuccess before mItem is replaced.
                mItem = ItemGymOrder.parseItem(responseBase.data.getJSONObject("subscribes"));
                refreshView();
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                swipeOrder.setRefreshing(false);
                ToastUtils.show(msg, R.string.toast_gym_order_get_data_fail);
            }
        });
    }

    /**
     * 刷新布局
     */
    private void refreshView() {
        // Each helper dereferences mItem, so callers only invoke this once an item exists.
        refreshStatus();
        refreshGym();
        refreshDetail();
    }

    /**
     * 刷新状态栏
     */
    private void refreshStatus() {
        // Refund-related payStatus values are tested before status, so they override the order
        // status. Every branch sets all four buttons, so nothing from an earlier state leaks
        // through. A status matching no branch leaves the previous texts and buttons as they were.
        if (mItem.payStatus == ItemGymOrder.PayStatus.Refund) {
            tvStatusTitle.setText(R.string.txt_gym_order_status_refund_title);
            // Fills the refund message with the cancel time and the price, e.g. price 12.5 becomes
            // "12.50".
            tvStatusDetail.setText(getString(R.string.txt_gym_order_status_refund_detail, DateUtils.formatDate(mItem.cancelTime, "yyyy-MM-dd HH:mm"), new DecimalFormat("0.00").format(mItem.price)));
            btnCancel.setVisibility(View.GONE);
            btnPay.setVisibility(View.GONE);
            btnComment.setVisibility(View.GONE);
            btnNextOrder.setVisibility(View.GONE);
        } else if (mItem.payStatus == ItemGymOrder.PayStatus.Refunding) {
            tvStatusTitle.setText(R.string.txt_gym_order_status_refunding_title);
            tvStatusDetail.setText(getString(R.string.txt_gym_order_status_refunding_detail, DateUtils.formatDate(mItem.refundTime, "yyyy-MM-dd HH:mm")));
            btnCancel.setVisibility(View.GONE);
            btnPay.setVisibility(View.GONE);
            btnComment.setVisibility(View.GONE);
            btnNextOrder.setVisibility(View.GONE);
        } else if (mItem.payStatus == ItemGymOrder.PayStatus.RefundFail) {
            tvStatusTitle.setText(R.string.txt_gym_order_status_refund_fail_title);
            tvStatusDetail.setText(getString(R.string.txt_gym_order_status_refund_fail_detail, DateUtils.formatDate(mItem.cancelTime, "yyyy-MM-dd HH:mm"), mItem.refundDes));
            btnCancel.setVisibility(View.GONE);
            btnPay.setVisibility(View.GONE);
            btnComment.setVisibility(View.GONE);
            btnNextOrder.setVisibility(View.GONE);
        } else if (mItem.status == ItemGymOrder.Status.Paying) {
            tvStatusTitle.setText(R.string.txt_gym_order_status_paying_title);
            tvStatusDetail.setText(R.string.txt_gym_order_status_paying_detail);
            // A Paying order offers cancel unless payType is -1.
            btnCancel.setVisibility(mItem.payType == -1 ? View.GONE : View.VISIBLE);
            btnPay.setVisibility(View.VISIBLE);
            btnComment.setVisibility(View.GONE);
            btnNextOrder.setVisibility(View.GONE);
        } else if (mItem.status == ItemGymOrder.Status.Paid || mItem.status == ItemGymOrder.Status.Paid2) {
            tvStatusTitle.setText(R.string.txt_gym_order_status_paid_title);
            tvStatusDetail.setText(R.string.txt_gym_order_status_paid_detail);
            // Only Paid with a payType other than -1 shows cancel; Paid2 never does.
            btnCancel.setVisibility(mItem.status == ItemGymOrder.Status.Paid && mItem.payType != -1 ? View.VISIBLE : View.GONE);
            btnPay.setVisibility(View.GONE);
            btnComment.setVisibility(View.GONE);
            btnNextOrder.setVisibility(View.GONE);
        } else if (mItem.status == ItemGymOrder.Status.Started) {
            tvStatusTitle.setText(R.string.txt_gym_order_status_started_title);
            tvStatusDetail.setText(R.string.txt_gym_order_status_started_detail);
            btnCancel.setVisibility(View.GONE);
            btnPay.setVisibility(View.GONE);
            btnComment.setVisibility(View.VISIBLE);
            btnNextOrder.setVisibility(View.GONE);
        } else if (mItem.status == ItemGymOrder.Status.Finished) {
            tvStatusTitle.setText(R.string.txt_gym_order_status_finished_title);
            tvStatusDetail.setText(R.string.txt_gym_order_status_finished_detail);
            btnCancel.setVisibility(View.GONE);
            btnPay.setVisibility(View.GONE);
            btnComment.setVisibility(View.GONE);
            btnNextOrder.setVisibility(View.VISIBLE);
        } else if (mItem.status == ItemGymOrder.Status.Canceled) {
            tvStatusTitle.setText(R.string.txt_gym_order_status_canceled_title);
            tvStatusDetail.setText(getString(R.string.txt_gym_order_status_canceled_detail, DateUtils.formatDate(mItem.cancelTime, "yyyy-MM-dd HH:mm")));
            btnCancel.setVisibility(View.GONE);
            btnPay.setVisibility(View.GONE);
            btnComment.setVisibility(View.GONE);
            btnNextOrder.setVisibility(View.GONE);
        }
        // The status image is loaded after every branch, including when none matched; the
        // transparent shape is passed as the placeholder.
        ImageUtils.loadImage(mActivity, mItem.statusImage, ivStatus, R.drawable.shape_transparent);
    }

    /**
     * 刷新场馆布局
     */
    private void refreshGym() {
        ImageUtils.loadImage(mActivity, mItem.gymLogo, ivGymLogo, R.drawable.default_img);
        ImageUtils.loadImage(mActivity, mItem.gymImage, ivGymImage, R.drawable.default_img);
        tvGymName.setText(mItem.gymName);
        tvProjectName.setText(mItem.projectName);
        // With no courts the time line keeps whatever text it had before; courts itself must be
        // non-null.
        if (!mItem.courts.isEmpty()) {
            tvProjectTime.setText(mItem.courts.get(0).dateStr);
        }
        layCourts.setItems(mItem.courts);
        // The price label switches to the amount-due wording only while payStatus is Paying.
        tvPriceType.setText(mItem.payStatus == ItemGymOrder.PayStatus.Paying ? R.string.txt_gym_order_paying_money : R.string.txt_gym_order_total_price);
        tvTotalPrice.setText(new DecimalFormat("0.00").format(mItem.price));
    }

    /**
     * 刷新订单详情布局
     */
    private void refreshDetail() {
        tvOrderId.setText(mItem.orderSn);
        tvCreateTime.setText(DateUtils.formatDate(mItem.insertTime, "yyyy-MM-dd HH:mm"));
        // All three refund states show the same refund title in the detail section; other orders
        // show their own status text resource.
        if (mItem.payStatus == ItemGymOrder.PayStatus.Refund || mItem.payStatus == ItemGymOrder.PayStatus.Refunding || mItem.payStatus == ItemGymOrder.PayStatus.RefundFail) {
            tvOrderStatus.setText(R.string.txt_gym_order_status_refund_title);
        } else {
            tvOrderStatus.setText(mItem.statusRes);
        }
        tvPayStatus.setText(mItem.payStatusRes);
        // A payTypeRes of 0 means no pay-type text resource, so "-" is shown. The pay time is also
        // "-" when payTime is 0, otherwise formatted as "yyyy-MM-dd HH:mm".
        if (mItem.payTypeRes == 0) {
            tvPayType.setText("-");
            tvPayTime.setText(mItem.payTime == 0 ? "-" : DateUtils.formatDate(mItem.payTime, "yyyy-MM-dd HH:mm"));
        } else if (mItem.payStatus == ItemGymOrder.PayStatus.Paying) {
            tvPayType.setText(R.string.txt_gym_order_pay_status_paying);
            tvPayTime.setText(R.string.txt_gym_order_pay_status_paying);
        } else {
            tvPayType.setText(mItem.payTypeRes);
            tvPayTime.setText(DateUtils.formatDate(mItem.payTime, "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * 显示取消订单的弹窗
     */
    private void showCancelDialog() {
        // Only the confirm button sends the cancel request; the cancel button does nothing.
        new DialogConfirm(mActivity, mActivity.getString(R.string.txt_gym_order_dialog_title), mActivity.getString(R.string.txt_gym_order_cancel_dialog_content), new DialogConfirm.OnDialogButtonClickListener() {
            @Override
            public boolean onConfirm(DialogConfirm dialogConfirm) {
                cancelOrderToServer();
                return false;
            }

            @Override
            public void onCancel(DialogConfirm dialogConfirm) {

            }

        }).show();
    }

    /**
     * 取消订单
     */
    public void cancelOrder() {
        // An order still being paid, or one with payType 0, gets the plain cancel confirmation. A
        // Paid order gets the refund dialog, which asks the user to contact the gym. Any other
        // combination does nothing.
        if (mItem.payStatus == ItemGymOrder.PayStatus.Paying || (mItem.payType == 0)) {
            showCancelDialog();
        } else if (mItem.payStatus == ItemGymOrder.PayStatus.Paid) {
            showRefundDialog();
        }
    }

    /**
     * 取消订单到服务器
     */
    private void cancelOrderToServer() {
        // Uses the ids stored on mItem, not mOrderId and mGymId, so it needs a loaded item;
        // onClick guarantees that.
        showWaitDialog();
        HashMap<String, Object> param = RxHttpUtils.getBaseParams();
        param.put("clubId", mItem.gymId);
        param.put("subscribeId", mItem.orderId);
        RxHttpUtils.post("app/court/subscribe/cancel", param, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String resultMessage) {
                dismissWaitDialog();
                ToastUtils.show(responseBase.message);
                // Reloads without the blocking dialog so the status section redraws with the
                // canceled state.
                getDataFromServer(false);
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_gym_order_list_fail);
            }
        });
    }

    /**
     * 显示退款弹窗,联系场馆
     */
    private void showRefundDialog() {
        // The gym phone number is formatted into the message, and the explicit cancel and confirm
        // labels name the two buttons.
        new DialogConfirm(
                mActivity, mActivity.getString(R.string.txt_gym_order_dialog_title),
                mActivity.getString(R.string.txt_gym_order_refund_dialog_content, mItem.gymPhone),
                mActivity.getString(R.string.cancel),
                mActivity.getString(R.string.confirm),
                new DialogConfirm.OnDialogButtonClickListener() {
                    @Override
                    public boolean onConfirm(DialogConfirm dialogConfirm) {
                        // Confirm starts a system call to the same gym phone number shown in the
                        // message.
                        DialogCrmCallMenu.systemCall(mActivity, mItem.gymPhone);
                        return false;
                    }

                    @Override
                    public void onCancel(DialogConfirm dialogConfirm) {

                    }

                }).show();
    }

    @Override
    public void onClick(View view) {
        // Back is checked first so the user can leave before the order has loaded.
        if (view == layBack) {
            finish();
        } else if (mItem == null) {
            // Nothing to act on until the order has loaded.
            return;
        } else if (view == btnPay) {
            // Builds the pay request from the order's id, serial number, creation time, price,
            // name and gym id.
            ActivityGymPay.redirectToActivity(mActivity, new ItemGymPay(mItem.orderId, mItem.orderSn,
                    mItem.insertTime, mItem.price, mItem.orderName, mItem.gymId));
        } else if (view == btnComment) {
            ActivityGymComment.redirectToActivity(mActivity, mItem);
        } else if (view == btnCancel) {
            cancelOrder();
        } else if (view == btnNextOrder) {
            // Both the next-order button and the gym header open the gym's detail page for the
            // same gym id.
            ActivityGymDetail.redirectToActivity(mActivity, mItem.gymId);
        } else if (view == layGym) {
            ActivityGymDetail.redirectToActivity(mActivity, mItem.gymId);
        } else if (view == layGymPhone) {
            DialogCrmCallMenu.systemCall(mActivity, mItem.gymPhone);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh has its own spinner, so the blocking dialog is not requested.
        getDataFromServer(false);
    }
}
