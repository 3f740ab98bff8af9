/*
 * Paged list of club events, built on BaseLoadActivity. The title comes from an intent extra, with
 * a default string when it is missing, and an empty-state text is set. Pages come from
 * app/club/invite/get-list and are reported back through loadSuccess or loadFail.
 */
package cn.vallario.app.club.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.vallario.app.R;
import cn.vallario.app.club.adapter.AdapterClubEventList;
import cn.vallario.app.club.model.ItemClubEvent;
import cn.vallario.app.common.activity.BaseLoadActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.databinding.ActivityBaseLoadBinding;
import cn.vallario.app.databinding.ItemClubEventBinding;

import java.util.HashMap;

import org.json.JSONException;

public class ActivityClubEventList extends BaseLoadActivity<ItemClubEvent, ItemClubEventBinding, ActivityBaseLoadBinding> {

    private static final String INTENT_TITLE = "intent_title";

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, ActivityClubEventList.class);
        intent.putExtra(INTENT_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        String title = getIntent().getStringExtra(INTENT_TITLE);

        // A missing or empty title extra falls back to the default activity title.
        if (!TextUtils.isEmpty(title)) {
            b.layTitle.setTitle(title);
        } else {
            b.layTitle.setTitle(R.string.txt_club_activity_title);
        }

        b.rvBase.getPageStatusView().setEmptyText(getString(R.string.txt_club_activity_empty));
    }

    /**
     * Nothing extra to set up here; all fetching is done in loadData.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onListener() {

    }

    @Override
    public BaseBindingAdapter<ItemClubEvent, ItemClubEventBinding> getAdapter() {
        return new AdapterClubEventList(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    @Override
    public void loadData(boolean loadMore) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // Offset paging: loading more starts at the number of items already shown, and a refresh
        // starts at 0. With 20 items shown, the next request sends start=20 and limit=mPageSize.
        params.put("start", loadMore ? mAdapter.getItemCount() : 0);
        params.put("limit", mPageSize);

        // The request is kept in mDisposable, the base class field.
        mDisposable = RxHttpUtils.post("app/club/invite/get-list", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase data, String message) throws JSONException {
                // The parsed events are passed to loadSuccess.
                loadSuccess(ItemClubEvent.parseList(data.data));
            }

            @Override
            public void onError(int code, String message) {
                loadFail(message);
            }
        });
    }
}
