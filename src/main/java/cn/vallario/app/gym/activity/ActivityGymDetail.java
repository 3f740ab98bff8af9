/*
 * Shows one gym's detail screen. It takes a gym id from the launching intent and posts it to the
 * server on every resume and every pull-to-refresh, then parses the reply into mItem. refreshView
 * then fills the banner, name, address, rest state, booking view, recent orders and comments from
 * mItem, and rebuilds the order and comment rows by inflating them each time. The location, phone
 * and comment handlers check mItem first because they can fire before any reply. One Volley queue,
 * created in initVariable, is shared with the booking view and stopped in onDestroy.
 */
package cn.vallario.app.gym.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.location.OpenMapUtils;
import cn.vallario.app.common.util.share.DialogShare;
import cn.vallario.app.common.util.share.ShareContent;
import cn.vallario.app.common.util.share.SharePlatform;
import cn.vallario.app.common.view.OnTouchWithoutSwipeRefreshLayout;
import cn.vallario.app.common.widget.autoscrollbanner.AutoScrollBanner;
import cn.vallario.app.crm.view.DialogCrmCallMenu;
import cn.vallario.app.gym.adapter.AdapterGymCommentList;
import cn.vallario.app.gym.adapter.AdapterGymDetailBanner;
import cn.vallario.app.gym.model.ItemGym;
import cn.vallario.app.gym.model.ItemGymDetail;
import cn.vallario.app.gym.model.ItemGymOrder;
import cn.vallario.app.gym.view.TitleView;
import cn.vallario.app.gym.view.ViewGymDetailOrder;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.baidu.mapapi.model.LatLng;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Acts as its own click and refresh listener; onClick tells click sources apart by comparing the
 * view against the stored fields.
 */
public class ActivityGymDetail extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private Activity mActivity;
    private RequestQueue mQueue;
    private Dialog dialogWait;
    private DialogShare dialogShare;

    /**
     * Only the id overload of redirectToActivity uses this key; the item overload stores under
     * "intent_item", so initVariable tries the id first and falls back to the item.
     */
    private static final String INTENT_ID = "intent_id";
    /**
     * Zero means no id extra was supplied, which is what triggers the fallback to the serialized
     * item.
     */
    private int mGymId;
    private ItemGym mGymItem;
    /**
     * Null until the first successful parse, then replaced on each successful reload.
     */
    private ItemGymDetail mItem;

    private SwipeRefreshLayout swipeGym;
    private View layBack;
    private View layShare;

    private AutoScrollBanner layBanner;

    private TextView tvName;
    private View tvRest;
    private View layLocation;
    private TextView tvLocation;
    private View layPhone;

    private ViewGymDetailOrder layOrder;
    private LinearLayout layOrdersList;
    private TextView tvOrdersList;
    private View layOrdersItemsContainer;
    private LinearLayout layOrdersItems;
    private OnOrdersItemClick mOrdersItemClick;

    private LinearLayout layCommentList;
    private TextView tvCommentList;
    private LinearLayout layCommentItems;
    private OnCommentImageItemClick mOnCommentImageClick;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen.
     */
    public static void redirectToActivity(Context context, int gymId) {
        Intent intent = new Intent(context, ActivityGymDetail.class);
        intent.putExtra(INTENT_ID, gymId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Passes the whole serialized ItemGym so bindData can show the name before the server replies.
     */
    public static void redirectToActivity(Context context, ItemGym gymItem) {
        Intent intent = new Intent(context, ActivityGymDetail.class);
        intent.putExtra("intent_item", gymItem);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gym_detail);

        // The order matters: initView hands mQueue to layOrder and builds dialogs with mActivity,
        // and initListener needs the views found by initView.
        initVariable();
        initView();
        initListener();

        bindData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes to the foreground; the wait dialog shown here is
        // dismissed by either response callback.
        dialogWait.show();
        getDataFromServer();
    }

    @Override
    protected void onDestroy() {
        mQueue.stop();
        super.onDestroy();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);
        mOrdersItemClick = new OnOrdersItemClick();
        mOnCommentImageClick = new OnCommentImageItemClick();

        // When the id extra is absent, the item extra is read instead, so callers must supply one
        // of the two extras.
        mGymId = getIntent().getIntExtra(INTENT_ID, 0);
        if (mGymId == 0) {
            mGymItem = (ItemGym) getIntent().getSerializableExtra("intent_item");
            mGymId = mGymItem.id;
        }
    }

    private void initView() {
        TitleView layTitle = findViewById(R.id.lay_title);
        layBack = layTitle.getBackButton();
        layShare = layTitle.addImageButton(false, R.drawable.ic_title_share, ScreenUtils.dp2px(6.5f));
        // Share stays hidden until refreshView runs, so the share listener only runs once mItem
        // has been set.
        layShare.setVisibility(View.GONE);

        swipeGym = (SwipeRefreshLayout) findViewById(R.id.swipe_gym_detail);
        swipeGym.setColorSchemeResources(R.color.gym_base_color);
        layBanner = (AutoScrollBanner) findViewById(R.id.lay_gym_detail_banner);
        layBanner.setConflictView(swipeGym);

        ViewGroup.LayoutParams params = layBanner.getLayoutParams();
        // Keeps the banner at a 177:360 height-to-width ratio; a 1080 px wide screen gives 1080 *
        // 177 / 360 = 531 px after integer division.
        params.height = ScreenUtils.getScreenWidth() * 177 / 360;

        tvName = findViewById(R.id.tv_gym_detail_name);
        tvRest = findViewById(R.id.tv_gym_detail_rest);
        layLocation = findViewById(R.id.lay_gym_detail_location);
        tvLocation = findViewById(R.id.tv_gym_detail_location);
        layPhone = findViewById(R.id.lay_gym_detail_phone);
        layOrder = (ViewGymDetailOrder) findViewById(R.id.lay_gym_detail_order);
        // The booking view gets this activity's queue, so its requests are stopped with the rest
        // in onDestroy.
        layOrder.bindData(mQueue, swipeGym);
        layOrdersList = findViewById(R.id.lay_gym_detail_orders_list);
        tvOrdersList = findViewById(R.id.tv_gym_detail_orders_list);
        layOrdersItemsContainer = findViewById(R.id.lay_gym_detail_orders_items_container);
        layOrdersItems = findViewById(R.id.lay_gym_detail_orders_items);
        layCommentList = findViewById(R.id.lay_gym_detail_comment_list);
        tvCommentList = findViewById(R.id.tv_gym_detail_comment_list);
        layCommentItems = findViewById(R.id.lay_gym_detail_comment_items);

        // Both dialogs are built once here and reused on each show.
        dialogWait = DialogUtils.createWaitProgressDialog(mActivity, null);
        dialogShare = DialogShare.build(mActivity).setShareListener(new OnShareClickDialogListener());
    }

    private void initListener() {
        swipeGym.setOnRefreshListener(this);
        layBack.setOnClickListener(this);
        layShare.setOnClickListener(this);
        layLocation.setOnClickListener(this);
        layPhone.setOnClickListener(this);
        layOrdersList.setOnClickListener(this);
        layCommentList.setOnClickListener(this);

        layBanner.setOnTouchListener(new OnTouchWithoutSwipeRefreshLayout(swipeGym));
    }

    private void bindData() {
        // Only the item launch has a name to show early; an id-only launch leaves the name blank
        // until the reply arrives.
        if (mGymItem != null) {
            tvName.setText(mGymItem.name);
        }
    }

    private void getDataFromServer() {
        HashMap<String, String> map = VolleyUtils.getBaseParams();
        // The gym id is sent as text under clubId, along with the shared base parameters.
        map.put("clubId", String.valueOf(mGymId));

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/court/court/info", map, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                // Both callbacks dismiss the wait dialog and stop the spinner, whether the load
                // came from onResume or from a pull-to-refresh.
                dialogWait.dismiss();
                swipeGym.setRefreshing(false);

                try {
                    ItemResponseBase rb = ItemResponseBase.parse(response);
                    // A cn of 0 means success; any other code shows the server's message and
                    // leaves the previous mItem and views unchanged.
                    if (rb.cn == 0) {
                        mItem = ItemGymDetail.parseItem(mActivity, rb.data);
                        refreshView();
                    } else {
                        ToastUtils.show(rb.message);
                    }
                } catch (JSONException e) {
                    // A reply that cannot be parsed also keeps the earlier content on screen.
                    Logger.e(e, e.getMessage());
                    ToastUtils.show(R.string.toast_data_load_get_data_fail);
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                swipeGym.setRefreshing(false);
                dialogWait.dismiss();
                ToastUtils.show(R.string.toast_data_load_get_data_fail);
            }
        });
    }

    private void refreshView() {
        layShare.setVisibility(View.VISIBLE);

        // With no banner images the banner is hidden rather than given an empty adapter.
        if (mItem.banners.size() != 0) {
            layBanner.setVisibility(View.VISIBLE);
            layBanner.setAdapter(new AdapterGymDetailBanner(mActivity, mItem.banners));
        } else {
            layBanner.setVisibility(View.GONE);
        }

        tvName.setText(mItem.info.name);
        tvLocation.setText(mItem.info.address);

        // A resting gym shows the rest label instead of the booking view, but setData still
        // receives the rest flag and the projects.
        if (mItem.isRest) {
            tvRest.setVisibility(View.VISIBLE);
            layOrder.setVisibility(View.GONE);
        } else {
            tvRest.setVisibility(View.GONE);
            layOrder.setVisibility(View.VISIBLE);
        }
        layOrder.setData(mItem.info, mItem.isRest, mItem.projects);

        refreshOrders();
        refreshComments();
    }

    private void refreshOrders() {
        // The header uses the server's orderCount rather than the number of rows built below.
        tvOrdersList.setText(getString(R.string.txt_gym_detail_orders, mItem.orderCount));

        if (mItem.orders.size() == 0) {
            layOrdersItemsContainer.setVisibility(View.GONE);

        } else {
            layOrdersItemsContainer.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated refreshes from stacking duplicate rows.
            layOrdersItems.removeAllViews();
            ItemGymOrder item;
            for (int i = 0; i < mItem.orders.size(); i++) {
                item = mItem.orders.get(i);

                View v = LayoutInflater.from(mActivity).inflate(R.layout.item_gym_detail_order, null);
                layOrdersItems.addView(v);

                ImageView ivImage = (ImageView) v.findViewById(R.id.iv_gym_detail_order_item);
                TextView tvName = (TextView) v.findViewById(R.id.tv_gym_detail_order_item_name);
                TextView tvDate = (TextView) v.findViewById(R.id.tv_gym_detail_order_item_date);
                TextView tvStatus = (TextView) v.findViewById(R.id.tv_gym_detail_order_item_status);

                ImageUtils.loadImage(mActivity, item.gymImage, ivImage, R.drawable.default_img);
                tvName.setText(item.projectName);
                // The date comes from the first court only; with no courts the row keeps whatever
                // text the layout defines.
                if (item.courts.size() > 0) {
                    tvDate.setText(item.courts.get(0).dateStr);
                }
                tvStatus.setText(item.statusRes);

                // OnOrdersItemClick reads the order id back under the same tag key.
                v.setTag(R.id.id_view_position_tag, item.orderId);
                v.setOnClickListener(mOrdersItemClick);
            }
        }
    }

    private void refreshComments() {
        // Unlike the orders header, the comment count is the size of the list that was received.
        tvCommentList.setText(getString(R.string.txt_gym_detail_comment, mItem.comments.size()));

        layCommentItems.removeAllViews();
        AdapterGymCommentList.Holder holder;
        for (int i = 0; i < mItem.comments.size(); i++) {
            View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_gym_comment, null);
            // Reuses the comment list adapter's holder and binder; index i is passed along as the
            // comment index that OnCommentImageItemClick reads from image tags.
            holder = new AdapterGymCommentList.Holder(itemView);
            layCommentItems.addView(itemView);
            AdapterGymCommentList.setItemData(mActivity, mItem.comments.get(i), holder, i, mOnCommentImageClick);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == layBack) {
            finish();

        } else if (v == layShare) {
            dialogShare.show();

        } else if (v == layLocation && mItem != null) {
            // A web map URL takes precedence; otherwise coordinates are used only when both are
            // nonzero, so a lat or lng of exactly 0 opens nothing.
            if (!TextUtils.isEmpty(mItem.googleMapUrl)) {
                ActivityWeb.start(mActivity, mItem.googleMapUrl, "");
            } else if (mItem.lat != 0 && mItem.lng != 0) {
                OpenMapUtils.showOpenNaviMenu(mActivity, mItem.info.name, mItem.info.address,
                        new LatLng(mItem.lat, mItem.lng));
            }

        } else if (v == layPhone && mItem != null) {
            DialogCrmCallMenu.systemCall(mActivity, mItem.phone);

        } else if (v == layOrdersList) {
            // Needs only mGymId, so it works before any data has loaded; 0 is passed as the third
            // argument.
            ActivityGymOrderList.redirectToActivity(mActivity, mGymId, 0);

        } else if (v == layCommentList && mItem != null) {
            // Uses the id from the reply rather than mGymId, together with the number of comments
            // received.
            ActivityGymCommentList.redirectToActivity(mActivity, mItem.info.id, mItem.comments.size());
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh shows the layout's own spinner instead of the wait dialog.
        getDataFromServer();
    }

    private class OnOrdersItemClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The tag holds the order id set in refreshOrders.
            String no = (String) v.getTag(R.id.id_view_position_tag);
            ActivityGymOrderDetail.redirectToActivity(mActivity, no, mGymId);
        }
    }

    private class OnCommentImageItemClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // tag format: "<comment index>split<image index>"
            String str = (String) v.getTag(R.id.id_view_position_tag);
            // For example, a tag of "2split1" gives position1 = 2 and position2 = 1, which opens
            // the third comment's images at its second image.
            int position1 = Integer.parseInt(str.split("split")[0]);
            int position2 = Integer.parseInt(str.split("split")[1]);

            // Indexes into the current mItem, so the tag must come from rows built from the same
            // comment list.
            ActivityImageViewer.start(mActivity, mItem.comments.get(position1).images, position2);
        }
    }

    private class OnShareClickDialogListener extends DialogShare.OnShareDialogListener {
        @Override
        public boolean onPlatformClick(SharePlatform platform) {
            // The content is rebuilt from mItem on each click, with the gym name as both title and
            // text, before the base class handles the chosen platform.
            dialogShare.dismiss();

            dialogShare.setShareContent(ShareContent.makeWeb(
                    mActivity,
                    mItem.info.name,
                    mItem.info.name,
                    mItem.shareUrl,
                    mItem.info.logo));

            return super.onPlatformClick(platform);
        }
    }
}
