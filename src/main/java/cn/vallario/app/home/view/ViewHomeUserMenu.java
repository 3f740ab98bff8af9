/*
 * Renders two server-driven menus on the home user page: a flow of icon cells on top and a
 * vertical list below. Each refresh method clears its container and inflates one view per
 * ItemHomeUserMenu, showing its image and title. Clicks are routed through onClickItem, which maps
 * the item's type string to a screen. An empty list only hides its container, so any old children
 * stay inside it, hidden.
 */
package cn.vallario.app.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityExerciseList;
import cn.vallario.app.club.activity.ActivityPhysicalTest;
import cn.vallario.app.club.activity.ActivityPoint;
import cn.vallario.app.common.activity.ActivityQRCodeScan;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.gym.activity.ActivityGymOrderList;
import cn.vallario.app.home.activity.ActivityDiary;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.model.ItemHomeUserMenu;
import cn.vallario.app.plan.activity.ActivityActionFilter;
import cn.vallario.app.plan.activity.ActivityMakePlanList;
import cn.vallario.app.plan.activity.ActivityMyPlan;

import com.orhanobut.logger.Logger;

import java.util.List;

import org.json.JSONException;

public class ViewHomeUserMenu extends LinearLayout {

    private final Context mContext;

    private FlowLayout layTopMenu;
    private LinearLayout layBottomMenu;

    public ViewHomeUserMenu(Context context) {
        this(context, null);
    }

    public ViewHomeUserMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewHomeUserMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mContext = context;
        
        initView();
    }

    private void initView() {
        inflate(mContext, R.layout.view_home_user_menu, this);
        layTopMenu = findViewById(R.id.lay_home_user_top_menu);
        layBottomMenu = findViewById(R.id.lay_home_user_bottom_menu);
    }

    public void refreshTopMenu(List<ItemHomeUserMenu> menu) {
        if (menu.isEmpty()) {
            layTopMenu.setVisibility(View.GONE);
        } else {
            layTopMenu.setVisibility(View.VISIBLE);
            // Cleared first, so a repeated refresh replaces the cells instead of appending to
            // them.
            layTopMenu.removeAllViews();
            for (int i = 0; i < menu.size(); i++) {
                ItemHomeUserMenu item = menu.get(i);
                // Inflated without a parent, so the view has layout params only after addView; the
                // width is therefore set after adding.
                View v = LayoutInflater.from(mContext).inflate(R.layout.item_home_user_top_menu, null);
                layTopMenu.addView(v);
                // Each cell takes a quarter of the screen width, for example 270 px on a 1080 px
                // screen.
                v.getLayoutParams().width = ScreenUtils.getScreenWidth() / 4;
                ImageUtils.loadImage(mContext, item.image, (ImageView) v.findViewById(R.id.iv_home_user_top_menu_item), R.drawable.shape_transparent);
                ((TextView) v.findViewById(R.id.tv_home_user_top_menu_item)).setText(item.title);
                // A JSONException thrown by onClickItem is logged, and the tap has no other
                // effect.
                v.setOnClickListener(v1 -> {
                    try {
                        onClickItem(item);
                    } catch (JSONException e) {
                        Logger.e(e, e.getMessage());
                    }
                });
            }
        }
    }

    public void refreshBottomMenu(List<ItemHomeUserMenu> menu) {
        if (menu.isEmpty()) {
            layBottomMenu.setVisibility(View.GONE);
        } else {
            layBottomMenu.setVisibility(View.VISIBLE);
            // Cleared first, so a repeated refresh replaces the rows instead of appending to them.
            layBottomMenu.removeAllViews();
            for (int i = 0; i < menu.size(); i++) {
                ItemHomeUserMenu item = menu.get(i);
                View v = LayoutInflater.from(mContext).inflate(R.layout.item_home_user_bottom_menu, null);
                layBottomMenu.addView(v);
                ImageUtils.loadImage(mContext, item.image, (ImageView) v.findViewById(R.id.iv_home_user_bottom_menu_item), R.drawable.shape_transparent);
                ((TextView) v.findViewById(R.id.tv_home_user_bottom_menu_item)).setText(item.title);
                v.setOnClickListener(v1 -> {
                    try {
                        onClickItem(item);
                    } catch (JSONException e) {
                        Logger.e(e, e.getMessage());
                    }
                });
                // Only the last row loses its divider.
                if (i == menu.size() - 1) {
                    v.findViewById(R.id.lay_home_user_bottom_menu_item_divide).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Dispatches on item.type; types not listed fall to default and do nothing. joinClub needs the
     * context to be an ActivityHome.
     */
    private void onClickItem(ItemHomeUserMenu item) throws JSONException {
        switch (item.type) {
            case "joinClub":
                ((ActivityHome) mContext).switchToPosition(ViewHomeTab.TabType.Club);
                break;
            case "diary":
                ActivityDiary.redirectToActivity(mContext, 0);
                break;
            case "myPlan":
                ActivityMyPlan.redirectToActivity(mContext);
                break;
            case "runRecord":
                ActivityExerciseList.redirectToActivity(mContext);
                break;
            case "inteGral":
                // 积分
                ActivityPoint.redirectToActivity(mContext, BaseItem.getInt(item.data, "points"));
                break;
            case "scan":
                // 扫一扫
                ActivityQRCodeScan.start(mContext);
                break;
            case "makePlan":
                // 制定计划
                ActivityMakePlanList.redirectToActivity(mContext);
                break;
            case "motionLibrary":
                ActivityActionFilter.redirectToActivity(mContext);
                break;
            case "linkModel":
                // Opens item.url in the web screen, using the item's title as the page title.
                ActivityWeb.start(mContext, item.url, item.title);
                break;
            case "courtModel":
                ActivityGymOrderList.redirectToActivity(mContext, 0, 0);
                break;
            case "physical":
                // 体测
                ActivityPhysicalTest.redirectToActivity(mContext, 0);
                break;
            default:
                break;
        }
    }

}
