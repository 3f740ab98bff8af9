/*
 * Shows the current user's member page for one store: the avatar and name from GlobalModels, badge
 * counts for orders waiting for payment, shipping and receipt, and entry rows to the order lists,
 * the address list, collected goods and a call to the store. The badge counts come from a cached
 * response and from the server. Both requests start together in bindData and each writes the
 * badges independently, so whichever finishes last sets the shown values. A successful server
 * reply also overwrites the cache for that store.
 */
package cn.vallario.app.mall.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.view.BadgeView;
import cn.vallario.app.crm.view.DialogCrmCallMenu;
import cn.vallario.app.mall.activity.ActivityMallAddressList;
import cn.vallario.app.mall.activity.ActivityMallGoodsCollection;
import cn.vallario.app.mall.activity.ActivityMallHome;
import cn.vallario.app.mall.activity.ActivityMallOrderList;
import cn.vallario.app.mall.model.ItemStore;
import cn.vallario.app.mall.view.MallTitleView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentMallHomeUser extends Fragment implements View.OnClickListener {
    private static final String ARGS_STORE_ITEM = "args_store_item";
    /**
     * The store id is appended, so each store keeps its own cached counts.
     */
    private final String DB_CACHE_MALL_HOME_USER = "db_cache_mall_home_user";
    private View mView;
    private ActivityMallHome mActivity;
    private RequestQueue mQueue;
    /*views*/
    private View layBack, layAllOrders, layPayingOrders, layPreShippingOrders, layShippingOrders, layFinishedOrders, layAddressList, layCollectedGoods, layContactStore;
    private ImageView ivAvatar;
    private TextView tvName;
    private BadgeView tvPayingOrdersNumber, tvPreShippingOrdersNumber, tvShippingOrdersNumber;
    private ItemStore mItemStore;

    /**
     * initVariable reads the store item back from these arguments, so the fragment has to be
     * created through this factory.
     */
    public static FragmentMallHomeUser getFragment(ItemStore itemStore) {
        FragmentMallHomeUser fragmentMallUser = new FragmentMallHomeUser();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGS_STORE_ITEM, itemStore);
        fragmentMallUser.setArguments(bundle);
        return fragmentMallUser;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_mall_home_user, null);
        initVariable();
        initView();
        initListener();
        bindData();
        return mView;
    }

    private void initVariable() {
        // The host must be ActivityMallHome for this cast; its RequestQueue carries the count
        // request.
        mActivity = (ActivityMallHome) getActivity();
        mQueue = mActivity.getRequestQueue();
        mItemStore = (ItemStore) getArguments().getSerializable(ARGS_STORE_ITEM);
    }

    private void initView() {
        View layTop = mView.findViewById(R.id.lay_mall_home_user_top);

        MallTitleView mallTitleView = mView.findViewById(R.id.lay_title);
        // The back button is added to the title bar as an image button, and onClick compares
        // against this view.
        layBack = mallTitleView.addImageButton(true, R.drawable.selector_mall_title_back, true);

        ivAvatar = mView.findViewById(R.id.iv_mall_home_user_avatar);
        tvName = mView.findViewById(R.id.tv_mall_home_user_name);
        layAllOrders = mView.findViewById(R.id.lay_mall_home_user_all_orders);
        layPayingOrders = mView.findViewById(R.id.lay_mall_home_user_paying_orders);
        tvPayingOrdersNumber = mView.findViewById(R.id.tv_mall_home_user_paying_number_label);
        layPreShippingOrders = mView.findViewById(R.id.lay_mall_home_user_pre_shipping_orders);
        tvPreShippingOrdersNumber = mView.findViewById(R.id.tv_mall_home_user_pre_shipping_number_label);
        layShippingOrders = mView.findViewById(R.id.lay_mall_home_user_shipping_orders);
        tvShippingOrdersNumber = mView.findViewById(R.id.tv_mall_home_user_shipping_number_label);
        layFinishedOrders = mView.findViewById(R.id.lay_mall_home_user_finished_orders);
        layAddressList = mView.findViewById(R.id.lay_mall_home_user_address_list);
        layCollectedGoods = mView.findViewById(R.id.lay_mall_home_user_collected_goods);
        layContactStore = mView.findViewById(R.id.lay_mall_home_user_contact_store);
        // The top area's height is 60% of the screen width, for example 1080 px gives 648 px.
        layTop.getLayoutParams().height = (int) (ScreenUtils.getScreenWidth() * 0.6);
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        layAllOrders.setOnClickListener(this);
        layPayingOrders.setOnClickListener(this);
        layPreShippingOrders.setOnClickListener(this);
        layShippingOrders.setOnClickListener(this);
        layFinishedOrders.setOnClickListener(this);
        layAddressList.setOnClickListener(this);
        layCollectedGoods.setOnClickListener(this);
        layContactStore.setOnClickListener(this);
    }

    private void bindData() {
        // The current user's avatar and name are read directly, and the avatar falls back to
        // default_img.
        ItemUser itemUser = GlobalModels.getCurrentUser();
        ImageUtils.loadImage(mActivity, itemUser.avatar, ivAvatar, R.drawable.default_img);
        tvName.setText(itemUser.name);
        // The cache read and the server request are not chained, so a slow cache callback can
        // overwrite newer server counts with older ones.
        getDataFromCache();
        getDataFromServer();
    }

    private void getDataFromCache() {
        DBCacheUtils.getData(DB_CACHE_MALL_HOME_USER + mItemStore.id, data -> {
            try {
                // Null or empty cache data, or a non-zero cn, leaves the badges unchanged; parse
                // errors are only logged.
                if (data != null && data.length() > 0) {
                    ItemResponseBase item = ItemResponseBase.parse(data);
                    if (item.cn == 0) {
                        parserUnreadData(item.data);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void getDataFromServer() {
        //get unRead Data
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("storeId", String.valueOf(mItemStore.id));
        // Only a reply with cn 0 updates the badges and the cache; other replies and JSON errors
        // leave the current counts.
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/shop/member/getOrderCount", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String jsonResult) {
                try {
                    ItemResponseBase item = ItemResponseBase.parse(jsonResult);
                    if (item.cn == 0) {
                        parserUnreadData(item.data);
                        DBCacheUtils.putData(DB_CACHE_MALL_HOME_USER + mItemStore.id, jsonResult);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
            }
        });
    }

    /**
     * Maps waitPayNum, waitShipNum and waitReceiveNum to the paying, pre-shipping and shipping
     * badges; the throws clause lets each caller's catch handle a JSON error.
     */
    private void parserUnreadData(JSONObject jsonObject) throws JSONException {
        int paying = BaseItem.getInt(jsonObject, "waitPayNum");
        int preShipping = BaseItem.getInt(jsonObject, "waitShipNum");
        int shipping = BaseItem.getInt(jsonObject, "waitReceiveNum");
        tvPayingOrdersNumber.setCount(paying);
        tvPreShippingOrdersNumber.setCount(preShipping);
        tvShippingOrdersNumber.setCount(shipping);
    }

    @Override
    public void onClick(View v) {
        if (v == layBack) {
            mActivity.finish();
        } else if (v == layAllOrders) {
            // The last argument follows the clicked row: 0 for all orders, 1 for paying, 2 for
            // pre-shipping, 3 for shipping and 4 for finished.
            ActivityMallOrderList.redirectToActivity(mActivity, mItemStore.id, 0);
        } else if (v == layPayingOrders) {
            ActivityMallOrderList.redirectToActivity(mActivity, mItemStore.id, 1);
        } else if (v == layPreShippingOrders) {
            ActivityMallOrderList.redirectToActivity(mActivity, mItemStore.id, 2);
        } else if (v == layShippingOrders) {
            ActivityMallOrderList.redirectToActivity(mActivity, mItemStore.id, 3);
        } else if (v == layFinishedOrders) {
            ActivityMallOrderList.redirectToActivity(mActivity, mItemStore.id, 4);
        } else if (v == layAddressList) {
            ActivityMallAddressList.redirectToActivityEdit(mActivity);
        } else if (v == layCollectedGoods) {
            ActivityMallGoodsCollection.redirectToActivity(mActivity, mItemStore.id);
        } else if (v == layContactStore) {
            // Without a store phone number the contact row does nothing.
            if (mItemStore != null && !TextUtils.isEmpty(mItemStore.phone)) {
                DialogCrmCallMenu.systemCall(mActivity, mItemStore.phone);
            }
        }
    }
}
