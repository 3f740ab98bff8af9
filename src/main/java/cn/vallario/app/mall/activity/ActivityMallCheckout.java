/*
 * Shows a checkout screen for an ItemCheckout handed over in the launching intent, coming either
 * from a cart or from a one-click purchase, and submits the order. onCreate reads that item, finds
 * the views, wires the clicks, then fills in the address or buyer fields, shipping fee, total and
 * one row per goods item. Choosing an address opens the address list for a result, and the picked
 * address is copied into the same mItem and redrawn. Pressing pay validates the input, then posts
 * to the paid endpoint when the amount is above zero or to the zero-amount endpoint otherwise, and
 * the response opens a payment page, a pay screen or the order list before this screen closes.
 */
package cn.vallario.app.mall.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.mall.model.ItemAddress;
import cn.vallario.app.mall.model.ItemCart;
import cn.vallario.app.mall.model.ItemCheckout;
import cn.vallario.app.mall.model.ItemPay;
import cn.vallario.app.mall.view.MallTitleView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONException;

/**
 * Every click listener set here is this activity, so onClick tells the sources apart by comparing
 * view references.
 */
public class ActivityMallCheckout extends BaseActivity implements View.OnClickListener {

    /********* Variable ***********/
    private Activity mActivity;
    private RequestQueue mQueue;
    /**
     * Copied once from mItem.type at startup; it decides whether the order requests send cart ids
     * or a single goods id.
     */
    private Type mType;
    /**
     * Shown before each request and dismissed at the start of both the success and the error
     * callback.
     */
    private Dialog dialogWait;
    /**
     * The one checkout item that all methods read; an address result rewrites its address fields
     * in place.
     */
    private ItemCheckout mItem;
    /**
     * Passed to the address list and matched again in onActivityResult.
     */
    private final int REQUEST_CODE_CHOOSE_ADDRESS = 1001;

    /********** View **************/
    private View layBack;
    private View layAddress;
    private TextView tvAddressDefault;
    private TextView tvAddressName;
    private TextView tvAddressPhone;
    private TextView tvAddressDetail;
    private View layDiscount;
    private TextView tvDiscount;
    private ImageView ivDiscountCheck;
    private View layShippingFee;
    private TextView tvShippingFee;
    private View layWithoutAddress;
    private EditText etBuyerName;
    private EditText etBuyerPhone;
    private EditText etCustomerMsg;
    private LinearLayout layCart;
    private TextView tvPrice;
    private TextView tvPay;

    /**
     * Cart sends the ids of all cart rows, and OneClickBuy sends the goods, attribute and count of
     * the first goods item.
     */
    public enum Type {
        Cart,
        OneClickBuy
    }

    /**
     * Sets the type on the caller's own item before it is serialized into the extra, and NEW_TASK
     * lets a non-Activity Context start this screen.
     */
    public static void redirectToActivityCart(Context context, ItemCheckout item) {
        Intent intent = new Intent(context, ActivityMallCheckout.class);
        item.type = Type.Cart;
        intent.putExtra("intent_item", item);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as the cart entry point, but marks the item as a one-click purchase.
     */
    public static void redirectToActivityOneClick(Context context, ItemCheckout item) {
        Intent intent = new Intent(context, ActivityMallCheckout.class);
        item.type = Type.OneClickBuy;
        intent.putExtra("intent_item", item);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must match, so a cancelled pick leaves mItem unchanged; the address is joined
        // with single spaces, e.g. "P C A D" for province P, city C, area A and detail D.
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_ADDRESS) {
            ItemAddress item = (ItemAddress) data.getSerializableExtra("intent_item");
            mItem.userName = item.name;
            mItem.userPhone = item.phone;
            mItem.address = item.province + " " + item.city + " " + item.area + " " + item.detail;
            mItem.addressId = item.id;
            mItem.isDefault = item.isDefault;
            // Redraws only the address views; cart rows and section visibility stay as they are.
            refreshAddress();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_checkout);
        // Order matters: initView needs mActivity for the wait dialog, and bindData needs both the
        // views and mItem.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers so queued requests are not processed after the screen is
        // gone.
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(mActivity);
        // Relies on the extra written by the redirect methods, which also set the type read on the
        // next line.
        mItem = (ItemCheckout) getIntent().getSerializableExtra("intent_item");
        mType = mItem.type;
    }

    private void initView() {
        MallTitleView layTitle = findViewById(R.id.lay_title);
        layBack = layTitle.getBackButton();
        layAddress = findViewById(R.id.lay_mall_checkout_address);
        tvAddressDefault = findViewById(R.id.tv_mall_checkout_address_default);
        tvAddressName = findViewById(R.id.tv_mall_checkout_address_name);
        tvAddressPhone = findViewById(R.id.tv_mall_checkout_address_phone);
        tvAddressDetail = findViewById(R.id.tv_mall_checkout_address_detail);
        layDiscount = findViewById(R.id.lay_mall_checkout_discount);
        tvDiscount = findViewById(R.id.tv_mall_checkout_discount);
        ivDiscountCheck = findViewById(R.id.iv_mall_checkout_discount_check);
        layShippingFee = findViewById(R.id.lay_mall_checkout_shipping_fee);
        tvShippingFee = findViewById(R.id.tv_mall_checkout_shipping_fee);
        layWithoutAddress = findViewById(R.id.lay_mall_checkout_without_address);
        etBuyerName = findViewById(R.id.et_mall_checkout_buyer_name);
        etBuyerPhone = findViewById(R.id.et_mall_checkout_buyer_phone);
        etCustomerMsg = findViewById(R.id.et_mall_checkout_customer_msg);
        layCart = findViewById(R.id.lay_mall_checkout_cart);
        tvPrice = findViewById(R.id.tv_mall_checkout_price);
        tvPay = findViewById(R.id.tv_mall_checkout_pay);
        // Created once here and reused by both order requests.
        dialogWait = DialogUtils.createMallWaitProgressDialog(mActivity, null);
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        layAddress.setOnClickListener(this);
        ivDiscountCheck.setOnClickListener(this);
        tvPay.setOnClickListener(this);
    }

    private void bindData() {
        refreshAddress();
        layDiscount.setVisibility(View.GONE);
        // "#.##" keeps at most two decimals and drops trailing zeros, so a fee of 10.0 shows "¥10"
        // and 3.456 shows "¥3.46".
        tvShippingFee.setText(String.format("¥%s", new DecimalFormat("#.##").format(mItem.shipping)));
        tvPrice.setText(getString(R.string.txt_mall_checkout_total, new DecimalFormat("#.##").format(mItem.amount)));
        refreshCart();
    }

    private void refreshAddress() {
        // withoutAddress picks the mode: editable buyer name and phone, or the read-only address
        // card; only the fields of that mode are filled.
        if(mItem.withoutAddress) {
            etBuyerName.setText(mItem.userName);
            etBuyerPhone.setText(mItem.userPhone);
        } else {
            tvAddressName.setText(mItem.userName);
            tvAddressPhone.setText(mItem.userPhone);
            tvAddressDetail.setText(mItem.address);
            // INVISIBLE rather than GONE keeps the label's space, so the name line does not shift
            // when it is hidden.
            tvAddressDefault.setVisibility(mItem.isDefault ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void refreshCart() {
        // Cleared first so that a repeated call does not add duplicate rows.
        layCart.removeAllViews();
        for(int i = 0; i < mItem.goodsItems.size(); i++) {
            ItemCart item = mItem.goodsItems.get(i);
            View itemView = View.inflate(mActivity, R.layout.item_mall_checkout_cart, null);
            ImageUtils.loadImage(mActivity, item.goodsImage, (ImageView) itemView.findViewById(R.id.iv_mall_checkout_cart_item),
                    R.drawable.default_img);
            ((TextView) itemView.findViewById(R.id.tv_mall_checkout_cart_item_name)).setText(item.goodsName);
            ((TextView) itemView.findViewById(R.id.tv_mall_checkout_cart_item_count)).setText(String.format("x %s", item.goodsCount));
            ((TextView) itemView.findViewById(R.id.tv_mall_checkout_cart_item_attribute)).setText(item.attributeName);
            ((TextView) itemView.findViewById(R.id.tv_mall_checkout_cart_item_price)).setText(String.format("¥%s", new DecimalFormat("#.##").format(item.goodsPrice * item.goodsCount)));
            // Each row's price is unit price times count, e.g. 12.5 × 2 shows "¥25"; the divider
            // is hidden only on the last row, so with three items rows 0 and 1 show it and row 2
            // does not.
            itemView.findViewById(R.id.lay_mall_checkout_cart_item_divider).setVisibility(
                    (i == mItem.goodsItems.size() - 1) ? View.GONE : View.VISIBLE);
            layCart.addView(itemView);
        }
        // Section visibility is set here, not in refreshAddress, so an address result does not
        // change which sections show.
        if(mItem.withoutAddress) {
            layAddress.setVisibility(View.GONE);
            layShippingFee.setVisibility(View.GONE);
            layWithoutAddress.setVisibility(View.VISIBLE);
        } else {
            layAddress.setVisibility(View.VISIBLE);
            layShippingFee.setVisibility(View.VISIBLE);
            layWithoutAddress.setVisibility(View.GONE);
        }
        // An amount of exactly zero switches the button to the free label.
        tvPay.setText(mItem.amount == 0 ? R.string.txt_mall_checkout_pay_free : R.string.txt_mall_checkout_pay);
    }

    /**
     * Stops at the first failed check and shows its toast; a name or phone of only spaces fails
     * because the text is trimmed, and in address mode an addressId of 0 counts as no address
     * chosen.
     */
    private boolean checkPayData() {
        if(mItem.withoutAddress) {
            if (TextUtils.isEmpty(etBuyerName.getText().toString().trim())) {
                ToastUtils.show(R.string.toast_mall_checkout_buyer_name_empty);
                return false;
            }
            if (TextUtils.isEmpty(etBuyerPhone.getText().toString().trim())) {
                ToastUtils.show(R.string.toast_mall_checkout_buyer_phone_empty);
                return false;
            }
        } else {
            if (mItem.addressId == 0) {
                ToastUtils.show(R.string.toast_mall_checkout_address_empty);
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the order parameters from the current mode and inputs and posts them to the paid
     * step; the result leads to a payment page or the in-app pay screen.
     */
    private void getPayDataFromServer() {
        dialogWait.show();
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        if (mType == Type.Cart) {
            params.put("type", "cart");
            // Cart ids are joined with a trailing comma, e.g. ids 5 and 9 give "5,9,".
            StringBuilder builder = new StringBuilder();
            for(ItemCart item : mItem.goodsItems) {
                builder.append(item.cartId).append(",");
            }
            params.put("cartIdList", builder.toString());
        } else {
            // Only the first goods item is sent, so a one-click item needs at least one entry in
            // goodsItems.
            params.put("goodsId", "" + mItem.goodsItems.get(0).goodsId);
            params.put("attributeId", "" + mItem.goodsItems.get(0).attributeId);
            params.put("goodsNum", "" + mItem.goodsItems.get(0).goodsCount);
        }
        params.put("storeId", "" + mItem.storeId);
        if (mItem.withoutAddress) {
            params.put("receiveUsername", etBuyerName.getText().toString());
            params.put("receivePhone", etBuyerPhone.getText().toString());
        } else {
            params.put("addressId", "" + mItem.addressId);
        }
        params.put("message", etCustomerMsg.getText().toString());
        String url = Constant.getBaseUrl() + "app/shop/buy/stepTwo";
        VolleyUtils.post(mQueue, url, params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                dialogWait.dismiss();
                try{
                    ItemResponseBase item = ItemResponseBase.parse(response);
                    // cn of 0 means success; any other code shows the server message and keeps the
                    // screen open for another try.
                    if (item.cn == 0) {
                        ItemPay pay = ItemPay.parseItem(item.data, mItem.storeId);
                        // A non-empty payLink opens in the web screen, otherwise the parsed pay
                        // data goes to the in-app pay screen; both paths close checkout.
                        if(!TextUtils.isEmpty(pay.payLink)) {
                            ActivityWeb.start(mActivity, pay.payLink, null);
                        } else {
                            ActivityMallPay.redirectToActivity(mActivity, pay);
                        }
                        finish();
                    } else {
                        ToastUtils.show(item.message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(R.string.toast_mall_address_detail_save_fail);
                }
            }

            @Override
            public void onError(VolleyError error) {
                dialogWait.dismiss();
                ToastUtils.show(R.string.toast_mall_address_detail_save_fail);
            }
        });
    }

    /**
     * Sends the same parameters as the paid request, but to the zero-amount endpoint, and opens
     * the store's order list on success.
     */
    private void getPayFreeDataFromServer() {
        dialogWait.show();
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        if (mType == Type.Cart) {
            params.put("type", "cart");
            StringBuilder builder = new StringBuilder();
            for(ItemCart item : mItem.goodsItems) {
                builder.append(item.cartId).append(",");
            }
            params.put("cartIdList", builder.toString());
        } else {
            params.put("goodsId", "" + mItem.goodsItems.get(0).goodsId);
            params.put("attributeId", "" + mItem.goodsItems.get(0).attributeId);
            params.put("goodsNum", "" + mItem.goodsItems.get(0).goodsCount);
        }
        params.put("storeId", "" + mItem.storeId);
        if (mItem.withoutAddress) {
            params.put("receiveUsername", etBuyerName.getText().toString());
            params.put("receivePhone", etBuyerPhone.getText().toString());
        } else {
            params.put("addressId", "" + mItem.addressId);
        }
        params.put("message", etCustomerMsg.getText().toString());
        String url = Constant.getBaseUrl() + "app/shop/pay/zerosPay";
        VolleyUtils.post(mQueue, url, params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                dialogWait.dismiss();
                try{
                    ItemResponseBase item = ItemResponseBase.parse(response);
                    if (item.cn == 0) {
                        // Opens the order list with 2 as its third argument; the server message
                        // below is shown on success as well as on failure.
                        ActivityMallOrderList.redirectToActivity(mActivity, mItem.storeId, 2);
                        finish();
                    }
                    ToastUtils.show(item.message);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(R.string.toast_load_error);
                }
            }

            @Override
            public void onError(VolleyError error) {
                dialogWait.dismiss();
                ToastUtils.show(R.string.toast_load_error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v == layBack) {
            finish();
        } else if(v == layAddress) {
            // The current addressId is passed along, and the chosen address comes back through
            // onActivityResult.
            ActivityMallAddressList.redirectToActivityCheckout(mActivity, mItem.addressId, REQUEST_CODE_CHOOSE_ADDRESS);
        } else if(v == ivDiscountCheck) {
            // discount selection is not handled
        } else if(v == tvPay) {
            // Validation runs before any request, so an invalid form never shows the wait dialog.
            if(!checkPayData()) {
                return;
            }
            // Only a positive amount takes the paid path; zero or below goes to the zero-amount
            // endpoint.
            if(mItem.amount > 0) {
                getPayDataFromServer();
            } else {
                getPayFreeDataFromServer();
            }
        }
    }
}
