/*
 * Supplies the hooks for a footer-paged list that loads entries from the aboutMeComment endpoint,
 * parses them with parseCommentsList and shows them in an AdapterMomentsHistoryList; tapping a row
 * opens that entry's moment detail. The base fragment drives loading, so these overrides only pick
 * the URL, request parameters, parser, adapter and storage key.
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

public class FragmentMomentsHistoryCommentList extends BaseFooterListFragment<ItemMomentsHistory> {

    @Override
    protected String getUrl() {
        return Constant.getBaseUrl() + "app/users/aboutMeComment";
    }

    @Override
    protected HashMap<String, String> getPostParams(boolean loadMore) {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        // The offset is the number of rows already in the adapter when appending, and 0 for a
        // fresh load; with 20 rows shown, load-more sends start=20.
        params.put("start", String.valueOf(loadMore ? mAdapter.getCount() : 0));
        params.put("limit", String.valueOf(mDefaultLoadCount));
        return params;
    }

    @Override
    protected List<ItemMomentsHistory> parseList(JSONObject json) throws JSONException {
        return ItemMomentsHistory.parseCommentsList(json);
    }

    @Override
    protected BaseFooterListAdapter<ItemMomentsHistory> getAdapter() {
        return new AdapterMomentsHistoryList(mActivity);
    }

    @Override
    protected String getDbKey() {
        // The current user id is appended so each account gets its own key.
        return "moments_history_comment_list_vd4" + GlobalModels.getCurrentUserId();
    }

    @Override
    protected void onListItemClick(FooterListView l, View v, int position, long id) {
        ItemMomentsHistory item = mAdapter.getItem(position);
        ActivityMomentDetail.redirectToActivity(mActivity, item.clubId, item.momentId, false);
    }
}
