/*
 * One-by-two tile that pages through ranking charts. The pager adapter is created on the first
 * refreshUI and reused; every refreshUI posts to the dashboard endpoint and, on success, parses
 * the ranks and hands them to the adapter. Page clicks come back through the position-based
 * onClick, which looks up the rank's jump target in the last parsed data.
 */
package cn.vallario.app.club.view.clubbtn;

import android.content.Context;
import android.util.Pair;

import cn.vallario.app.club.model.ItemDirectorChartData;
import cn.vallario.app.club.view.clubbtn.adapter.AdapterDirectorRanks;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.databinding.ViewDirectorBtn10Binding;

import org.json.JSONException;

public class ViewClubBtn10 extends BaseClubBtnView<ViewDirectorBtn10Binding> {
    private AdapterDirectorRanks mAdapter;

    private ItemDirectorChartData mChartData;

    public ViewClubBtn10(Context context) {
        super(context);
        // bContent is already usable here because the base constructor inflated it; up to 100
        // off-screen pages are kept alive.
        bContent.vpCharts.setOffscreenPageLimit(100);
    }

    @Override
    protected void refreshUI() {
        if (mAdapter == null) {
            // this::onClick resolves to the private onClick(int) taking a page position, not the
            // base no-argument onClick.
            mAdapter = new AdapterDirectorRanks(mContext, mItem, this::onClick);
            bContent.vpCharts.setAdapter(mAdapter);
        }
        getDataFromServer();
    }

    private void onClick(int position) {
        // Locked tiles ignore page clicks, and before the first successful response mChartData is
        // null, so clicks do nothing; only an "h5" jump opens a web page, using the pair's second
        // value as the URL.
        if (!mItem.isLock) {
            if (mChartData != null) {
                Pair pair = mChartData.rankJump.get(position);
                if ("h5".equals(pair.first)) {
                    ActivityWeb.start(mContext, (String) pair.second, "");
                }
            }
        }
    }

    private void getDataFromServer() {
        RxHttpUtils.post("app/club/charge/get-dashboard",
                null, new RxHttpUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(ItemResponseBase item, String msg) throws JSONException {
                        mChartData = ItemDirectorChartData.parseRanksData(item.data);
                        mAdapter.setData(mChartData);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    @Override
    protected int getWidthWeight() {
        return 1;
    }

    @Override
    protected int getHeightWeight() {
        return 2;
    }
}
