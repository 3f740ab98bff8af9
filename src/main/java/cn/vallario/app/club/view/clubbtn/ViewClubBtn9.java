/*
 * Three-by-two chart button pairing a row of four text tabs with a ViewPager of charts. Tab clicks
 * move the pager, and the pager's onPageSelected restyles the tabs through switchTab, so both
 * paths end in the same highlight. Each refreshUI creates the adapter on the first call only, then
 * posts a dashboard request whose parsed result goes to that adapter.
 */
package cn.vallario.app.club.view.clubbtn;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.club.model.ItemDirectorChartData;
import cn.vallario.app.club.view.clubbtn.adapter.AdapterDirectorCharts;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.databinding.ViewDirectorBtn9Binding;

import org.json.JSONException;

public class ViewClubBtn9 extends BaseClubBtnView<ViewDirectorBtn9Binding> {
    private final TextView[] tabs = new TextView[4];

    private AdapterDirectorCharts mAdapter;

    public ViewClubBtn9(@NonNull Context context) {
        super(context);

        for (int i = 0; i < tabs.length; i++) {
            // Tabs sit at even child indices 0, 2, 4 and 6 of layTabs. The row therefore needs at
            // least seven children, and those positions must be TextViews.
            tabs[i] = (TextView) bContent.layTabs.getChildAt(i * 2);

            // A per-iteration copy is needed because the lambda cannot capture the changing loop
            // variable i.
            int tabIndex = i;
            tabs[i].setOnClickListener(v -> bContent.vpCharts.setCurrentItem(tabIndex));

            resizeText(tabs[i], 11f);
        }

        bContent.vpCharts.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switchTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 100 keeps every chart page attached instead of letting the pager drop distant
        // ones.
        bContent.vpCharts.setOffscreenPageLimit(100);
    }

    @Override
    protected int getWidthWeight() {
        return 3;
    }

    @Override
    protected int getHeightWeight() {
        return 2;
    }

    @Override
    protected void onClick() {
    }

    @Override
    protected void refreshUI() {
        // The adapter is created once and reused, so repeated refreshes only reload data; it must
        // exist before getDataFromServer hands it results.
        if(mAdapter == null) {
            mAdapter = new AdapterDirectorCharts(mContext, mItem);
            bContent.vpCharts.setAdapter(mAdapter);
        }

        getDataFromServer();

        bContent.layTabs.getLayoutParams().height = realPx(24f);
    }

    private void getDataFromServer() {
        RxHttpUtils.post("app/club/charge/get-dashboard", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase data, String msg) throws JSONException {
                ItemDirectorChartData chartData = ItemDirectorChartData.parseChartsData(data.data);
                mAdapter.setData(chartData, mItem);
            }

            @Override
            public void onError(int code, String error) {
            }
        });
    }

    /**
     * Highlights the tab at checkIndex with dark text on white and greys the others on
     * transparent. An index outside 0 to 3 leaves every tab unhighlighted.
     */
    public void switchTab(int checkIndex) {
        for (int i = 0; i < tabs.length; i++) {
            if(i == checkIndex) {
                tabs[i].setTextColor(Color.parseColor("#262626"));
                tabs[i].setBackgroundColor(Color.WHITE);
            } else {
                tabs[i].setTextColor(Color.parseColor("#A1A3B1"));
                tabs[i].setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }
}
