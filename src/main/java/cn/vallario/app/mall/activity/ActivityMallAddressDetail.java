/*
 * Runs a form screen for creating or editing a shipping address and saving it through one server
 * request. A static redirect method records the mode, and an address or checkout item when there
 * is one, in an Intent. onCreate then reads them back and builds the form. Tapping the area field
 * opens the area chooser, whose result fills province, city and area on the shared mItemAddress.
 * Save checks the form, posts it, and in the checkout mode copies the saved address into the
 * checkout item and reopens checkout before closing.
 */
package cn.vallario.app.mall.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.mall.model.ItemAddress;
import cn.vallario.app.mall.model.ItemAddressArea;
import cn.vallario.app.mall.model.ItemCheckout;
import cn.vallario.app.mall.view.MallTitleView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityMallAddressDetail extends BaseActivity implements View.OnClickListener
{
    /**
     * Extra key for the Type value. Every redirect method writes it and initVariable reads it
     * back.
     */
    private static final String INTENT_TYPE = "intent_type";

    private Activity mActivity;
    /**
     * Passed to the area chooser and matched again in onActivityResult to recognise its result.
     */
    private final int REQUEST_CODE_CHOOSE_ADDRESS = 1001;

    private EditText etName, etNumber, etArea, etDetail;
    private View layBack, laySave, laySetDefault;
    private ImageView ivDefault;
    private TextView tvTitle;
    private RequestQueue mQueue;
    private Dialog dialogWait;

    /**
     * The mode decides which items are filled: Edit takes mItemAddress from the intent,
     * CreateForCheckout takes mItemCheckout and starts a new empty address, and Create starts only
     * a new address.
     */
    private Type mType;
    private ItemAddress mItemAddress;
    private ItemCheckout mItemCheckout;

    /**
     * Sent as a Serializable intent extra, so the receiving side casts it back from
     * getSerializableExtra.
     */
    enum Type { Create, CreateForCheckout, Edit }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a caller start this screen from a Context that is not an
     * Activity.
     */
    public static void redirectToActivityCreate(Context activity)
    {
        Intent i = new Intent(activity, ActivityMallAddressDetail.class);
        i.putExtra(INTENT_TYPE, Type.Create);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
    }

    public static void redirectToActivityEdit(Context activity, ItemAddress item)
    {
        Intent i = new Intent(activity, ActivityMallAddressDetail.class);
        i.putExtra(INTENT_TYPE, Type.Edit);
        i.putExtra("intent_item", item);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
    }

    /**
     * Sets type on the caller's own item before storing it. After a successful save, that type
     * chooses which checkout redirect runs.
     */
    public static void redirectToActivityCreateForCheckoutFromCart(Context activity, ItemCheckout item)
    {
        Intent i = new Intent(activity, ActivityMallAddressDetail.class);
        i.putExtra(INTENT_TYPE, Type.CreateForCheckout);
        item.type = ActivityMallCheckout.Type.Cart;
        i.putExtra("intent_item", item);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
    }

    public static void redirectToActivityCreateForCheckoutFromOneClick(Context activity, ItemCheckout item)
    {
        Intent i = new Intent(activity, ActivityMallAddressDetail.class);
        i.putExtra(INTENT_TYPE, Type.CreateForCheckout);
        item.type = ActivityMallCheckout.Type.OneClickBuy;
        i.putExtra("intent_item", item);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
    }


    /**
     * Only a RESULT_OK reply from the chooser is handled, so a cancelled chooser keeps the earlier
     * province, city and area.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == RESULT_OK)
        {
            if(requestCode == REQUEST_CODE_CHOOSE_ADDRESS)
            {
                mItemAddress.province = (ItemAddressArea) data.getSerializableExtra(ActivityMallAddressChoose.INTENT_PROVINCE);
                mItemAddress.city = (ItemAddressArea) data.getSerializableExtra(ActivityMallAddressChoose.INTENT_CITY);
                mItemAddress.area = (ItemAddressArea) data.getSerializableExtra(ActivityMallAddressChoose.INTENT_AREA);

                // Joins the three areas' string forms with spaces, as bindData does for Edit mode.
                etArea.setText(String.format("%s %s %s", mItemAddress.province, mItemAddress.city, mItemAddress.area));
            }
        }
    }

    /**
     * The order matters: initVariable sets mActivity and mType, initView uses mActivity and finds
     * the views, and initListener and bindData need those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_address_detail);

        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onDestroy()
    {
        // Stops the dispatchers of the queue made in initVariable, so this screen processes no
        // more requests once it is destroyed.
        mQueue.stop();
        super.onDestroy();
    }

    private void initVariable()
    {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);

        // Selects one of the three branches below. If the mode matches none, mItemAddress stays
        // unset.
        mType = (Type) getIntent().getSerializableExtra(INTENT_TYPE);

        if(mType == Type.Edit)      { mItemAddress = (ItemAddress) getIntent().getSerializableExtra("intent_item"); }
        else if(mType == Type.CreateForCheckout)
        {
            mItemCheckout = (ItemCheckout) getIntent().getSerializableExtra("intent_item");
            mItemAddress = new ItemAddress();
        }
        else if(mType == Type.Create) { mItemAddress = new ItemAddress(); }
    }

    private void initView()
    {
        MallTitleView v = (MallTitleView) findViewById(R.id.lay_title);
        layBack = v.getBackButton();
        tvTitle = v.getTitleTextView();
        // The save button is added to the title bar in the shared red colour. onClick tells it
        // apart from the others by identity.
        laySave = v.addTextButton(false, getString(R.string.txt_mall_address_detail_title_save),
                mActivity.getResources().getColor(R.color.mall_base_red));

        etName = (EditText) findViewById(R.id.et_mall_address_detail_name);
        etNumber = (EditText) findViewById(R.id.et_mall_address_detail_number);
        etArea = (EditText) findViewById(R.id.et_mall_address_detail_area);
        etDetail = (EditText) findViewById(R.id.et_mall_address_detail_address);

        laySetDefault = findViewById(R.id.lay_mall_address_detail_set_default);
        ivDefault = (ImageView) findViewById(R.id.iv_mall_address_detail_set_default);

        // Created once here. saveAddressToServer shows it, and both response callbacks dismiss it.
        dialogWait = DialogUtils.createMallWaitProgressDialog(mActivity, null);
    }

    private void initListener()
    {
        layBack.setOnClickListener(this);
        laySave.setOnClickListener(this);
        etArea.setOnClickListener(this);
        laySetDefault.setOnClickListener(this);
    }

    /**
     * The create modes leave the form blank and only set the title. Edit fills every field,
     * including the default checkbox icon, from the passed address.
     */
    private void bindData()
    {
        if(mType == Type.Create || mType == Type.CreateForCheckout)
        {
            tvTitle.setText(R.string.txt_mall_address_detail_title_create);
        }
        else if(mType == Type.Edit)
        {
            tvTitle.setText(R.string.txt_mall_address_detail_title_edit);

            etName.setText(mItemAddress.name);
            etNumber.setText(mItemAddress.phone);
            etArea.setText(String.format("%s %s %s", mItemAddress.province, mItemAddress.city, mItemAddress.area));
            etDetail.setText(mItemAddress.detail);

            ivDefault.setImageResource(mItemAddress.isDefault ?
                    R.drawable.ic_mall_cart_item_checked : R.drawable.ic_mall_cart_item_not_checked);
        }
    }


    /**
     * Area ids come from mItemAddress, while name, phone and detail are read from the text fields
     * at the moment of saving. Typed edits therefore never need copying into the model first.
     */
    private void saveAddressToServer()
    {
        dialogWait.show();

        HashMap<String, String> params = VolleyUtils.getBaseParams();
        // Only Edit sends addressId. This is the one difference between the modes in the request.
        if(mType == Type.Edit)  { params.put("addressId", mItemAddress.id + ""); }
        params.put("proviceId", mItemAddress.province.id + "");
        params.put("cityId", mItemAddress.city.id + "");
        params.put("countyId", mItemAddress.area.id + "");
        params.put("detail", etDetail.getText().toString());
        params.put("userName", etName.getText().toString());
        params.put("phone", etNumber.getText().toString());
        // The boolean is sent as "1" or "0".
        params.put("isDefault", mItemAddress.isDefault ? "1" : "0");

        // Both callbacks dismiss the wait dialog first, so it is closed on every path, success or
        // failure.
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/shop/address/addEdit", params, new VolleyUtils.OnResponseListener()
        {
            @Override
            public void onSuccess(String response)
            {
                dialogWait.dismiss();

                try
                {
                    ItemResponseBase res = ItemResponseBase.parse(response);

                    // This code treats cn equal to 0 as success. Any other value shows the
                    // server's message and keeps the screen open for correction.
                    if(res.cn == 0)
                    {
                        if(mType == Type.CreateForCheckout)  // 如果需要重新跳转到 Checkout
                        {
                            // In checkout mode the address returned in data.address replaces
                            // mItemAddress, so the checkout item receives the id assigned by the
                            // server.
                            JSONObject jo = res.data.getJSONObject("address");
                            mItemAddress = ItemAddress.parseItem(jo);

                            mItemCheckout.userName = mItemAddress.name;
                            mItemCheckout.userPhone = mItemAddress.phone;
                            // Example: areas "P", "C" and "A" with detail "12 Road" give "P C A 12
                            // Road", one space between each part.
                            mItemCheckout.address = String.format("%s %s %s %s", mItemAddress.province, mItemAddress.city,
                                    mItemAddress.area, mItemAddress.detail);
                            mItemCheckout.addressId = mItemAddress.id;
                            mItemCheckout.isDefault = mItemAddress.isDefault;

                            // The type was set by whichever checkout redirect method opened this
                            // screen.
                            if(mItemCheckout.type == ActivityMallCheckout.Type.Cart)
                            {
                                ActivityMallCheckout.redirectToActivityCart(mActivity, mItemCheckout);
                            }
                            else
                            {
                                ActivityMallCheckout.redirectToActivityOneClick(mActivity, mItemCheckout);
                            }
                        }

                        ToastUtils.show(R.string.toast_mall_address_detail_save_success);
                        // Runs after every successful save. In checkout mode it runs after
                        // checkout has already been started.
                        finish();
                    }
                    else
                    {
                        ToastUtils.show(res.message);
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    ToastUtils.show(R.string.toast_mall_address_detail_save_fail);
                }
            }

            @Override
            public void onError(VolleyError error)
            {
                dialogWait.dismiss();
                ToastUtils.show(R.string.toast_mall_address_detail_save_fail);
            }
        });
    }

    /**
     * Checks name, number, area and detail in that order. The first empty field shows its own
     * toast and stops the check. Only exact emptiness fails, so a field of spaces passes.
     */
    private boolean checkTheFormat()
    {
        if(etName.getText().toString().isEmpty())
        {
            ToastUtils.show(R.string.toast_mall_address_detail_empty_name);
            return false;
        }

        if(etNumber.getText().toString().isEmpty())
        {
            ToastUtils.show(R.string.toast_mall_address_detail_empty_number);
            return false;
        }

        // saveAddressToServer reads the province, city and area ids. In the create modes only
        // onActivityResult fills these, and it also writes this field's text.
        if(etArea.getText().toString().isEmpty())
        {
            ToastUtils.show(R.string.toast_mall_address_detail_empty_area);
            return false;
        }

        if(etDetail.getText().toString().isEmpty())
        {
            ToastUtils.show(R.string.toast_mall_address_detail_empty_detail);
            return false;
        }

        return true;
    }


    /**
     * Matches the clicked view by identity against the stored views. A view that matches none is
     * ignored.
     */
    @Override
    public void onClick(View v)
    {
        if(v == layBack)
        {
            finish();
        }
        else if(v == laySave)
        {
            if(checkTheFormat())
            {
                saveAddressToServer();
            }
        }
        else if(v == etArea)
        {
            // Opens the chooser at province level. Its final result comes back to onActivityResult
            // under REQUEST_CODE_CHOOSE_ADDRESS.
            ActivityMallAddressChoose.redirectToActivityProvince(mActivity, REQUEST_CODE_CHOOSE_ADDRESS);
        }
        else if(v == laySetDefault)
        {
            // Flips only the local flag and icon. Nothing is sent until save, which posts the flag
            // as isDefault.
            mItemAddress.isDefault = !mItemAddress.isDefault;
            ivDefault.setImageResource(mItemAddress.isDefault ?
                    R.drawable.ic_mall_cart_item_checked : R.drawable.ic_mall_cart_item_not_checked);
        }
    }
}
