/*
 * Builds the home screen's bottom tab bar. The constructor adds one HomeTabItemView per TabType to
 * mTabs and the layout, in the order Main, Club, Moments, ImHistory, Mine. It then connects every
 * tab's click to one forwarding listener. getTab finds tabs by type in mTabs, and setCheckedTab,
 * setUnreadCount and refreshMomentsTabShow act on the tabs it returns. initView must run before
 * initListener, because click wiring only reaches tabs already in mTabs.
 */
package cn.vallario.app.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.util.SwitchServerUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.ViewHomeTabBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Home 页面的 TAB 栏, 显示 Main(首页)、Club、Moments(LikingFit)、ImHistory、Mine(用户中心) 5个栏目.
 */
public class ViewHomeTab extends BaseBindingLinearLayout<ViewHomeTabBinding> {
    public interface OnTabClickListener {
        void onTabClick(TabType type);
    }

    public enum TabType {
        Main(R.drawable.ic_home_tab_main, R.string.txt_home_tab_main),
        Club(R.drawable.ic_home_tab_club, R.string.txt_home_tab_club),
        Moments(R.drawable.ic_home_tab_moments, R.string.txt_home_tab_moments),
        ImHistory(R.drawable.ic_home_tab_message, R.string.txt_home_tab_message),
        Mine(R.drawable.ic_home_tab_mine, R.string.txt_home_tab_user);

        public final int imgRes;
        public final int textRes;

        TabType(int imgRes, int textRes) {
            this.imgRes = imgRes;
            this.textRes = textRes;
        }
    }

    /**
     * Tabs in insertion order; this list is the only source for getTab and for click wiring.
     */
    private final List<HomeTabItemView> mTabs = new ArrayList<>();
    private OnTabClickListener mListener;

    public ViewHomeTab(Context context) {
        this(context, null);
    }

    public ViewHomeTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewHomeTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
        // Must follow initView, since initListener only wires tabs that are already in mTabs.
        initListener();
    }

    private void initView() {
        b.layTabs.getLayoutParams().height = realPx(50);
        resizeText(b.tvHomeTabDev, 12);

        addTab(TabType.Main);
        addTab(TabType.Club);
        addTab(TabType.Moments);
        addTab(TabType.ImHistory);
        addTab(TabType.Mine);
        // Runs after all tabs are added so that getTab can find the Moments tab.
        refreshMomentsTabShow();

        findViewById(R.id.tv_home_tab_dev).setVisibility(SwitchServerUtils.getIsDevServer() ? VISIBLE : GONE);
    }

    /**
     * The Moments tab is visible only when Constant.UNIQUE_NAME equals the build name checked here
     * and the current user's hideCircle flag is false. Being public, it can be called again after
     * construction to re-evaluate.
     */
    public void refreshMomentsTabShow() {
        HomeTabItemView momentsTab = getTab(TabType.Moments);
        if (momentsTab != null) {
            if (Constant.UNIQUE_NAME.equals("LikingFit") && !GlobalModels.getCurrentUser().hideCircle) {
                momentsTab.setVisibility(VISIBLE);
            } else {
                momentsTab.setVisibility(GONE);
            }
        }
    }

    private void initListener() {
        // One shared forwarder reads mListener at click time, so setTabClickListener can be called
        // or replaced at any point without re-wiring tabs; clicks arriving while mListener is null
        // are dropped.
        OnTabClickListener listener = type -> {
            if (mListener != null) {
                mListener.onTabClick(type);
            }
        };
        for (HomeTabItemView tab : mTabs) {
            tab.setListener(listener);
        }
    }

    private void addTab(TabType type) {
        HomeTabItemView tab = new HomeTabItemView(mContext, type);
        mTabs.add(tab);

        // width 0 with weight 1 so all tabs share the bar equally
        b.layTabs.addView(tab, 0, LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams params = (LayoutParams) tab.getLayoutParams();
        params.weight = 1;
        tab.setLayoutParams(params);
    }

    /**
     * Linear search that returns the first tab of the given type, or null when none matches.
     */
    private HomeTabItemView getTab(TabType type) {
        for (HomeTabItemView tab : mTabs) {
            if (tab.mType == type) {
                return tab;
            }
        }
        return null;
    }

    public void setTabClickListener(OnTabClickListener listener) {
        mListener = listener;
    }

    /**
     * Checks the matching tab and unchecks every other; a type with no tab leaves all tabs
     * unchecked.
     */
    public void setCheckedTab(TabType type) {
        for (HomeTabItemView tab : mTabs) {
            tab.setChecked(tab.mType == type);
        }
    }

    /**
     * Does nothing when no tab has the given type.
     */
    public void setUnreadCount(TabType type, int count) {
        HomeTabItemView tab = getTab(type);
        if (tab != null) {
            tab.setUnreadCount(count);
        }
    }
}
