/*
 * Shows one store's shopping cart in a swipe-refreshable list and lets the user check items,
 * change quantities, delete an item by long press and start checkout. Each server call goes
 * through a Volley queue owned by the fragment. Load and delete results are posted as messages to
 * mHandler, which updates the adapter, the wait dialog, the refresh indicator and the visible
 * panels. The adapter reports totals back through onTotalDataChange and quantity edits through
 * onCountChange. Before each reload, the keys of unchecked rows are saved and reapplied to the
 * fresh list, so unchecked choices survive a refresh.
 */
package cn.vallario.app.mall.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.mall.activity.ActivityMallAddressDetail;
import cn.vallario.app.mall.activity.ActivityMallCheckout;
import cn.vallario.app.mall.activity.ActivityMallHome;
import cn.vallario.app.mall.adapter.AdapterMallCart;
import cn.vallario.app.mall.model.ItemCart;
import cn.vallario.app.mall.model.ItemCheckout;
import cn.vallario.app.mall.view.MallTitleView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;

/**
 * The fragment is its own listener for every view and callback it registers, so onClick tells the
 * sources apart by comparing view references.
 */
public class FragmentMallCart extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener, View.OnClickListener, AdapterMallCart.OnCartItemChangeListener, AdapterView.OnItemLongClickListener {
    /**
     * Bundle key written by getFragment and read back in initVariable.
     */
    private static final String ARGS_STORE_ID = "args_store_id";

    /**
     * Message codes that mHandler handles, sent either directly or through
     * sendHandlerMSGWithDelay.
     */
    private static final int MSG_GET_DATA_SUCCESS = 1001;
    private static final int MSG_GET_DATA_FAIL = 1002;
    private static final int MSG_DELETE_ITEM = 1005;
    private static final int MSG_DELETE_FAIL = 1006;

    private Activity mActivity;
    private View mView;
    private Dialog dialogWait;
    private AdapterMallCart mAdapter;
    private RequestQueue mQueue;
    private List<ItemCart> mItems;
    /**
     * Holds keys of the form goodsId&attributeId for unchecked rows; for example, goodsId 12 with
     * attributeId 3 gives "12&3". It is filled before a reload and applied to the new list
     * afterwards.
     */
    private HashSet<String> mNotCheckedGoodsIds;
    /**
     * Adapter position chosen by a long press; both the remove request and the MSG_DELETE_ITEM
     * handler read it later.
     */
    private int mDeletePosition;

    private View layBack;
    private TextView tvTitle;
    private SwipeRefreshLayout swipeCart;
    private ListView lvCart;
    private View layEmpty;
    private View layError;
    private View layCheckout;
    private ImageView ivChooseAll;
    private TextView tvCount;
    private TextView tvTotalPrice;
    private TextView tvCheckout;

    private int mStoreId;
    /**
     * Starts at 0, so the first load from bindData is delivered without delay because the elapsed
     * time already exceeds the minimum.
     */
    private long mRefreshStartTime;
    /**
     * Mirrors whether every row is chosen; the choose-all button flips it and onTotalDataChange
     * overwrites it.
     */
    private boolean mIsChosenAll = true;

    /**
     * Puts the store id in the fragment arguments; initVariable reads it with getArguments()
     * without a null check, so instances need to come from here.
     */
    public static FragmentMallCart getFragment(int storeId) {
        FragmentMallCart fragment = new FragmentMallCart();
        Bundle args = new Bundle();
        args.putInt(ARGS_STORE_ID, storeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_mall_cart, null);
        // Order matters: initView needs mActivity for the dialog and mAdapter for the list,
        // listeners need the views, and bindData must run last because it shows the dialog and
        // starts the request.
        initVariable();
        initView();
        initListener();
        bindData();
        return mView;
    }

    private void initVariable() {
        mActivity = getActivity();
        // Queue used by every request in this fragment and stopped in onDestroyView.
        mQueue = Volley.newRequestQueue(mActivity);
        mAdapter = new AdapterMallCart(mActivity, this);
        mItems = new ArrayList<>();
        mNotCheckedGoodsIds = new HashSet<>();
        mStoreId = getArguments().getInt(ARGS_STORE_ID);
    }

    private void initView() {
        MallTitleView mallTitleView = mView.findViewById(R.id.lay_title);
        layBack = mallTitleView.getBackButton();
        tvTitle = mallTitleView.getTitleTextView();
        swipeCart = mView.findViewById(R.id.swipe_mall_cart);
        swipeCart.setColorSchemeResources(R.color.mall_base_red);
        lvCart = mView.findViewById(R.id.lv_mall_cart);
        layEmpty = mView.findViewById(R.id.lay_mall_cart_empty);
        layError = mView.findViewById(R.id.lay_mall_network_error);
        layCheckout = mView.findViewById(R.id.lay_mall_cart_checkout);
        ivChooseAll = mView.findViewById(R.id.iv_mall_cart_choose_all);
        tvCount = mView.findViewById(R.id.tv_mall_cart_count);
        tvTotalPrice = mView.findViewById(R.id.tv_mall_cart_total_price);
        tvCheckout = mView.findViewById(R.id.tv_mall_cart_checkout);
        dialogWait = DialogUtils.createMallWaitProgressDialog(mActivity, null);
        lvCart.setAdapter(mAdapter);
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        swipeCart.setOnRefreshListener(this);
        lvCart.setOnScrollListener(this);
        lvCart.setOnItemLongClickListener(this);
        ivChooseAll.setOnClickListener(this);
        tvCheckout.setOnClickListener(this);
        layError.setOnClickListener(this);
        layEmpty.setOnClickListener(this);
    }

    private void bindData() {
        // The title color depends on the host activity: the mall red inside ActivityMallHome and
        // dark grey elsewhere.
        if (mActivity instanceof ActivityMallHome) {
            tvTitle.setTextColor(getResources().getColor(R.color.mall_base_red));
        } else {
            tvTitle.setTextColor(Color.parseColor("#333333"));
        }
        // The first load uses the blocking wait dialog rather than the swipe indicator; both
        // handler outcomes dismiss it.
        dialogWait.show();
        getDataFromServer();
    }

    /**
     * Picks which panel to show. On success, an empty list shows the empty panel, otherwise the
     * list and checkout bar. On failure with no items, the error panel shows and can be tapped to
     * retry; if items are already shown, they stay and only a toast appears.
     */
    private void checkStatus(boolean isSuccess) {
        if (isSuccess) {
            layError.setVisibility(View.GONE);
            if (mItems.size() == 0) {
                layEmpty.setVisibility(View.VISIBLE);
                lvCart.setVisibility(View.GONE);
                layCheckout.setVisibility(View.GONE);
            } else {
                layEmpty.setVisibility(View.GONE);
                lvCart.setVisibility(View.VISIBLE);
                layCheckout.setVisibility(View.VISIBLE);
            }
        } else {
            if (mItems.size() == 0) {
                layEmpty.setVisibility(View.GONE);
                lvCart.setVisibility(View.GONE);
                layError.setVisibility(View.VISIBLE);
                layCheckout.setVisibility(View.GONE);
            } else {
                ToastUtils.show(R.string.toast_mall_network_error);
            }
        }
    }

    // Keeps the refresh indicator visible for at least 1.5 seconds after a refresh started
    private void sendHandlerMSGWithDelay(int what) {
        final long minTime = 1500;
        // Example: a refresh started 400 ms ago posts the message after 1100 ms more, while one
        // started 2000 ms ago posts it at once.
        if ((System.currentTimeMillis() - mRefreshStartTime) > minTime) {
            mHandler.sendEmptyMessage(what);
        } else {
            mHandler.sendEmptyMessageDelayed(what, minTime - (System.currentTimeMillis() - mRefreshStartTime));
        }
    }

    /**
     * Created without a Looper, so it binds to the thread that constructs the fragment; network
     * callbacks route their UI changes through it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_DATA_SUCCESS:
                    // The adapter receives the freshly parsed list; the refresh indicator and
                    // dialog are both cleared, because either may have been showing.
                    mAdapter.notifyDataSetChanged(mItems);
                    swipeCart.setRefreshing(false);
                    dialogWait.dismiss();
                    checkStatus(true);
                    break;
                case MSG_GET_DATA_FAIL:
                    swipeCart.setRefreshing(false);
                    dialogWait.dismiss();
                    checkStatus(false);
                    break;
                case MSG_DELETE_ITEM:
                    ToastUtils.show(R.string.toast_mall_cart_item_delete_success);
                    // The row is removed locally by the saved position instead of reloading the
                    // cart.
                    mAdapter.removeItem(mDeletePosition);
                    dialogWait.dismiss();
                    checkStatus(true);
                    break;
                case MSG_DELETE_FAIL:
                    ToastUtils.show(R.string.toast_mall_cart_item_delete_fail);
                    dialogWait.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Unchecked keys are captured first, while the adapter still holds the old rows.
     */
    public void getDataFromServer() {
        recordNotCheckedGoodsIds();

        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("storeId", String.valueOf(mStoreId));
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/shop/cart/getStoreCartList", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase base = ItemResponseBase.parse(response);
                    // A cn of 0 means success; any other code, or any parse exception, falls
                    // through to the fail message.
                    if (base.cn == 0) {
                        // mItems is replaced only on success, so after a failure the old items
                        // remain and checkStatus(false) can choose between a toast and the error
                        // panel.
                        mItems = ItemCart.parseList(base.data, mStoreId);
                        handlerCheckedGoods(mItems);
                        sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
            }

            @Override
            public void onError(VolleyError error) {
                sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
            }
        });
    }

    private void recordNotCheckedGoodsIds() {
        mNotCheckedGoodsIds.clear();
        // Keys come from the adapter's current rows; items that are checked add nothing.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            if (!mAdapter.getItem(i).isChecked) {
                mNotCheckedGoodsIds.add(mAdapter.getItem(i).goodsId + "&" + mAdapter.getItem(i).attributeId);
            }
        }
    }

    /**
     * Clears the flag on every new item whose key matches a saved one; items that are new or were
     * checked keep the flag as parsed.
     */
    private void handlerCheckedGoods(List<ItemCart> items) {
        for (String goodsId : mNotCheckedGoodsIds) {
            for (ItemCart cart : items) {
                if ((cart.goodsId + "&" + cart.attributeId).equals(goodsId)) {
                    cart.isChecked = false;
                }
            }
        }
    }

    private void showDeleteDialog(int position) {
        // The position is stored before the dialog opens because the confirm callback runs later
        // and reads it from the field.
        mDeletePosition = position;
        new DialogConfirm(mActivity, getString(R.string.txt_mall_cart_item_delete_title), getString(R.string.txt_mall_cart_item_delete_content), new DialogConfirm.OnDialogButtonClickListener() {
            @Override
            public boolean onConfirm(DialogConfirm dialog) {
                deleteCartGoodsFromServer();
                return false;
            }

            @Override
            public void onCancel(DialogConfirm dialog) {
            }
        }).show();
    }

    private void deleteCartGoodsFromServer() {
        // Re-creates the wait dialog if it is null before showing it.
        if (dialogWait == null) {
            dialogWait = DialogUtils.createMallWaitProgressDialog(mActivity, null);
        }
        dialogWait.show();

        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("storeId", String.valueOf(mStoreId));
        // Sends the cart id of the single row at mDeletePosition.
        params.put("cartIdList", String.valueOf(mAdapter.getItem(mDeletePosition).cartId));
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/shop/cart/remove", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase base = ItemResponseBase.parse(response);
                    if (base.cn == 0) {
                        sendHandlerMSGWithDelay(MSG_DELETE_ITEM);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sendHandlerMSGWithDelay(MSG_DELETE_FAIL);
            }

            @Override
            public void onError(VolleyError error) {
                // A network error posts the fail message immediately, without the minimum delay.
                mHandler.sendEmptyMessage(MSG_DELETE_FAIL);
            }
        });
    }

    /**
     * Joins the cart ids of checked items with a trailing comma; for example, ids 5 and 9 give
     * "5,9,".
     */
    private void getCheckoutDataFromServer() {
        dialogWait.show();

        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("storeId", String.valueOf(mStoreId));
        params.put("type", "cart");
        StringBuilder cartIdList = new StringBuilder();
        for (ItemCart item : mItems) {
            if (item.isChecked) {
                cartIdList.append(item.cartId).append(",");
            }
        }
        params.put("cartIdList", cartIdList.toString());
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/shop/buy/stepOne", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    // The dialog is dismissed before parsing, so every branch below leaves it
                    // closed.
                    dialogWait.dismiss();
                    ItemResponseBase base = ItemResponseBase.parse(response);
                    if (base.cn == 0) {
                        // The store id for the checkout comes from the first cart item.
                        ItemCheckout checkout = ItemCheckout.parseItem(base.data, mItems.get(0).storeId);
                        checkout.storeId = mItems.get(0).storeId;
                        List<ItemCart> goodsItems = new ArrayList<>();
                        for (ItemCart item : mItems) {
                            if (item.isChecked) {
                                goodsItems.add(item);
                            }
                        }
                        // Only the checked items go into the checkout, in list order.
                        checkout.goodsItems.addAll(goodsItems);
                        // Goes straight to checkout when no address is needed or one is already
                        // set; otherwise the user creates an address first.
                        if (checkout.withoutAddress || checkout.addressId != 0) {
                            ActivityMallCheckout.redirectToActivityCart(mActivity, checkout);
                        } else {
                            ActivityMallAddressDetail.redirectToActivityCreateForCheckoutFromCart(mActivity, checkout);
                        }
                    } else {
                        // A rejected checkout shows the server message and reloads the cart so the
                        // list matches the server.
                        ToastUtils.show(base.message);
                        getDataFromServer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure reuses the load-fail path, which hides the refresh indicator
                    // and shows a toast or the error panel depending on whether items exist.
                    sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
                }
            }

            @Override
            public void onError(VolleyError error) {
                mHandler.sendEmptyMessage(MSG_GET_DATA_FAIL);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == layBack) {
            mActivity.finish();
        } else if (v == ivChooseAll) {
            // The flag is flipped before the adapter is told, so the adapter receives the new
            // state.
            mIsChosenAll = !mIsChosenAll;
            mAdapter.setChooseAll(mIsChosenAll);
        } else if (v == tvCheckout) {
            getCheckoutDataFromServer();
        } else if (v == layError || v == layEmpty) {
            // Retrying from the error or empty panel shows the swipe indicator and records the
            // start time, so the indicator stays for at least 1.5 seconds.
            swipeCart.setRefreshing(true);
            mRefreshStartTime = System.currentTimeMillis();
            getDataFromServer();
        }
    }

    @Override
    public void onRefresh() {
        // The swipe gesture already shows the indicator; only the start time is needed for the
        // minimum display time.
        mRefreshStartTime = System.currentTimeMillis();
        getDataFromServer();
    }

    @Override
    public void onTotalDataChange(int goodsCount, int checkedCount, double totalPrice, boolean isChosenAll) {
        mIsChosenAll = isChosenAll;
        ivChooseAll.setImageResource(isChosenAll ? R.drawable.ic_mall_cart_item_checked : R.drawable.ic_mall_cart_item_not_checked);
        // "#.##" drops trailing zeros and keeps up to two decimals: 12.0 shows "¥12", 12.5 shows
        // "¥12.5", and 3.456 shows "¥3.46".
        tvTotalPrice.setText(String.format("¥%s", new DecimalFormat("#.##").format(totalPrice)));
        tvCount.setText(getString(R.string.txt_mall_cart_item_choose_all, String.valueOf(checkedCount)));
        // Checkout stays disabled while nothing is checked.
        tvCheckout.setEnabled(checkedCount > 0);
        if (mActivity instanceof ActivityMallHome) {
            // Only inside ActivityMallHome is the goods count saved per store and the home
            // activity's cart count refreshed.
            ItemCart.saveCartGoodsCount(goodsCount, mStoreId);
            ((ActivityMallHome) mActivity).refreshCartCount();
        }
    }

    @Override
    public void onCountChange(int position) {
        dialogWait.show();

        HashMap<String, String> params = VolleyUtils.getBaseParams();
        ItemCart item = mAdapter.getItem(position);
        params.put("storeId", String.valueOf(mStoreId));
        params.put("cartId", String.valueOf(item.cartId));
        params.put("num", String.valueOf(item.goodsCount));
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/shop/cart/changeNum", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                dialogWait.dismiss();
                try {
                    ItemResponseBase base = ItemResponseBase.parse(response);
                    // A rejected change is undone and its message shown, and the cart is then
                    // reloaded in either case.
                    if (base.cn != 0) {
                        mAdapter.reverseLastCount();
                        ToastUtils.show(base.message);
                    }
                    getDataFromServer();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(R.string.toast_mall_cart_item_change_number_fail);
                    mAdapter.reverseLastCount();
                }
            }

            @Override
            public void onError(VolleyError error) {
                dialogWait.dismiss();
                ToastUtils.show(R.string.toast_mall_cart_item_change_number_fail);
                mAdapter.reverseLastCount();
            }
        });
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Any long-pressed row opens the delete confirmation for that position.
        showDeleteDialog(position);
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The queue is stopped when the view goes away.
        if (mQueue != null) {
            mQueue.stop();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (swipeCart != null) {
            // Pull-to-refresh only when the list is scrolled to the very top
            final View firstView = view.getChildAt(firstVisibleItem);
            // Swipe-to-refresh is enabled only when the first position is visible and its view, if
            // present, sits at the list's top padding, so pulling mid-list scrolls instead.
            swipeCart.setEnabled(firstVisibleItem == 0 && (firstView == null || firstView.getTop() == lvCart.getPaddingTop()));
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
