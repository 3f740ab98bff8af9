/*
 * Runs a footer-paged list from the get-up-list endpoint, parsing it with parseLikedList into an
 * AdapterMomentsHistoryList and opening the moment detail when a row is tapped. Its request sends
 * the page size under count rather than limit, unlike the two history lists.
 */
package cn.vallario.app.moments.fragment;

import android.view.View;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.common.adapter.BaseFooterListAdapter;
import cn.vallario.app.common.fragment.BaseFooterListFragment;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.moments.activity.ActivityMomentDetail;
import cn.vallario.app.moments.adapter.AdapterMomentsHistoryList;
import cn.vallario.app.moments.model.ItemMomentsHistory;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentMomentsLikedList extends BaseFooterListFragment<ItemMomentsHistory> {

    @Override
    protected String getUrl() {
        return Constant.getBaseUrl() + "app/users/get-up-list";
    }

    @Override
    protected HashMap<String, String> getPostParams(boolean loadMore) {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        // When appending, start equals the adapter's current row count, so 30 rows yield start=30;
        // a refresh resets it to 0.
        params.put("start", String.valueOf(loadMore ? mAdapter.getCount() : 0));
        params.put("count", String.valueOf(mDefaultLoadCount));
        return params;
    }

    @Override
    protected List<ItemMomentsHistory> parseList(JSONObject json) throws JSONException {
        return ItemMomentsHistory.parseLikedList(json);
    }

    @Override
    protected BaseFooterListAdapter<ItemMomentsHistory> getAdapter() {
        return new AdapterMomentsHistoryList(mActivity);
    }

    @Override
    protected String getDbKey() {
        // The prefix plus the current user id gives each account a distinct key.
        return "moments_liked_list_zd0" + GlobalModels.getCurrentUserId();
    }

    @Override
    protected void onListItemClick(FooterListView l, View v, int position, long id) {
        // The position indexes the adapter directly, and the item's club and moment ids pick the
        // detail screen to open.
        ItemMomentsHistory item = mAdapter.getItem(position);
        ActivityMomentDetail.redirectToActivity(mActivity, item.clubId, item.momentId, false);
    }
}
