/*
 * Shows up to eight home-page menu entries as equal-width tiles in a flow layout, and opens a
 * different screen for each entry type when a tile is tapped. bindData copies the given list into
 * mItems, rebuilds the tiles, and hides the whole view when the list is empty. Each tile carries
 * its index in mItems as a tag. The single shared click listener reads that tag back, dispatches
 * on the item's type string, and pulls any extra parameters from the item's data.
 */
package cn.vallario.app.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityClubEventList;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.home.model.ItemHomeMainMenu;
import cn.vallario.app.mall.activity.ActivityMallGoodsDetail;
import cn.vallario.app.mall.activity.ActivityMallHome;
import cn.vallario.app.plan.activity.ActivityActionFilter;
import cn.vallario.app.plan.activity.ActivityMakePlanList;
import cn.vallario.app.plan.activity.ActivityMyPlan;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 主页的菜单视图
 */
public class HomeMainMenu extends FlowLayout {

    private Context mContext;
    /**
     * Holds every item passed to bindData, including any beyond the eighth. Tile tags index into
     * this list, so it changes only through bindData, which rebuilds the tiles at the same time.
     */
    private List<ItemHomeMainMenu> mItems;

    /**
     * Fits four tiles per row: the screen width minus 8dp, divided by 4 with integer division. For
     * example, a 1080px screen where 8dp is 24px gives (1080 - 24) / 4 = 264px per tile.
     */
    private int mItemWidth;

    private OnMenuItemClickListener mListener;

    public HomeMainMenu(Context context) {
        this(context, null);
    }

    public HomeMainMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMainMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVariable();
    }

    private void initVariable() {
        mContext = getContext();

        mListener = new OnMenuItemClickListener();
        mItems = new ArrayList<>();

        mItemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(8)) / 4;
    }

    public void bindData(List<ItemHomeMainMenu> list) {
        mItems.clear();
        mItems.addAll(list);

        removeAllViews();
        // Views are cleared before the emptiness check, so an empty list also removes any tiles
        // left from an earlier call.
        if (mItems.size() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

            // Only the first eight items get tiles, which fills two rows of four.
            for (int i = 0; i < Math.min(mItems.size(), 8); i++) {
                addView(mItems.get(i), i);
            }
        }
    }

    private void addView(ItemHomeMainMenu item, int position) {
        // The tile is inflated without a parent, so it has no layout params until it is added. Its
        // width is therefore set only after addView below gives it default params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_main_menu, null);
        addView(view);

        view.getLayoutParams().width = mItemWidth;

        ImageView ivItem = (ImageView) view.findViewById(R.id.iv_home_main_menu_item);
        TextView tvItem = (TextView) view.findViewById(R.id.tv_home_main_menu_item);

        ImageUtils.loadImage(mContext, item.image, ivItem, 0);
        tvItem.setText(item.title);

        // The index stored here is what onClick uses to find the item again.
        view.setTag(position);
        view.setOnClickListener(mListener);
    }

    private class OnMenuItemClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // The tag set when the tile was built is the item's index in mItems.
            int position = (int) v.getTag();
            ItemHomeMainMenu item = mItems.get(position);
            try {
                // Unknown types fall through every branch, and the tap does nothing.
                if ("activity".equals(item.type)) {
                    ActivityClubEventList.start(mContext, item.title);
                } else if ("custom".equals(item.type)) {
                    // 跳转自定义url
                    String url = BaseItem.getString(item.data, "url");
                    ActivityWeb.start(mContext, url, item.title);
                } else if ("myPlan".equals(item.type)) {
                    // 我的训练计划
                    ActivityMyPlan.redirectToActivity(mContext);
                } else if ("makePlan".equals(item.type)) {
                    // 制定训练计划
                    ActivityMakePlanList.redirectToActivity(mContext);
                } else if ("motionLibrary".equals(item.type)) {
                    // 训练计划动作库
                    ActivityActionFilter.redirectToActivity(mContext);
                } else if ("mallMain".equals(item.type)) {
                    // 商城首页
                    int storeId = BaseItem.getInt(item.data, "storeId");
                    String storeName = BaseItem.getString(item.data, "storeName");
                    String storePhone = BaseItem.getString(item.data, "storePhone");
                    ActivityMallHome.redirectToActivity(mContext, storeId, storeName, storePhone);
                } else if ("mallGoods".equals(item.type)) {
                    // 商城详情页
                    int storeId = BaseItem.getInt(item.data, "storeId");
                    int goodsId = BaseItem.getInt(item.data, "goodsId");
                    ActivityMallGoodsDetail.redirectToActivity(mContext, storeId, goodsId);
                }
            } catch (JSONException e) {
                // Reached when reading a key from item.data fails; the error is logged and no
                // screen is opened.
                Logger.e(e, e.getMessage());
            }
        }
    }

}
