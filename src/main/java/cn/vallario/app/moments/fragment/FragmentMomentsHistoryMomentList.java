/*
 * Backs a footer-paged list fed from the my-dynamic endpoint: responses go through
 * parseMomentsList into an AdapterMomentsHistoryList, and a tapped row opens the moment detail for
 * its club and moment ids. It reuses the same adapter and click handling as the comment history
 * list, differing in URL, parser and storage key.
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

public class FragmentMomentsHistoryMomentList extends BaseFooterListFragment<ItemMomentsHistory> {

    @Override
    protected String getUrl() {
        return Constant.getBaseUrl() + "app/users/my-dynamic";
    }

    @Override
    protected HashMap<String, String> getPostParams(boolean loadMore) {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        // Paging is offset-based: a refresh asks from 0, while load-more starts after the rows
        // already held, so 15 loaded rows give start=15 and limit stays the default page size.
        params.put("start", String.valueOf(loadMore ? mAdapter.getCount() : 0));
        params.put("limit", String.valueOf(mDefaultLoadCount));
        return params;
    }

    @Override
    protected List<ItemMomentsHistory> parseList(JSONObject json) throws JSONException {
        return ItemMomentsHistory.parseMomentsList(json);
    }

    @Override
    protected BaseFooterListAdapter<ItemMomentsHistory> getAdapter() {
        return new AdapterMomentsHistoryList(mActivity);
    }

    @Override
    protected String getDbKey() {
        // Suffixing the user id keeps each account's key separate.
        return "moments_history_moment_list_gj3" + GlobalModels.getCurrentUserId();
    }

    @Override
    protected void onListItemClick(FooterListView l, View v, int position, long id) {
        ItemMomentsHistory item = mAdapter.getItem(position);
        ActivityMomentDetail.redirectToActivity(mActivity, item.clubId, item.momentId, false);
    }
}
