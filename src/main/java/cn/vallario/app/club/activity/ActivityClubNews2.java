/*
 * Shows a paged list of club news items, each opening its url in the in-app web screen with its
 * title. The screen title comes from the launch intent. loadData sends an offset and page size to
 * the news endpoint and passes the parsed items to the base class's loadSuccess, or the error
 * message to loadFail.
 */
package cn.vallario.app.club.activity;

import android.content.Context;
import android.content.Intent;

import cn.vallario.app.club.adapter.AdapterClubNewsList2;
import cn.vallario.app.club.model.ItemClubNews;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseLoadActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.databinding.ActivityBaseLoadBinding;
import cn.vallario.app.databinding.ItemClubNewsBinding;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Description: 俱乐部动态
 */
public class ActivityClubNews2 extends BaseLoadActivity<ItemClubNews, ItemClubNewsBinding, ActivityBaseLoadBinding> {
    /**
     * The caller's title travels as Intent.EXTRA_TITLE and initData puts it in the title bar.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, ActivityClubNews2.class);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        context.startActivity(intent);
    }
    @Override
    public BaseBindingAdapter<ItemClubNews, ItemClubNewsBinding> getAdapter() {
        return new AdapterClubNewsList2(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    @Override
    protected void initData() {
        b.layTitle.setTitle(getIntent().getStringExtra(Intent.EXTRA_TITLE));
    }

    @Override
    protected void onListener() {
        mAdapter.setClickListener(new BaseBindingAdapter.OnItemClickListener<ItemClubNews>() {
            @Override
            public void onClick(ItemClubNews item, int position) {
                // A tap opens the item's url in ActivityWeb, using the item title as the page
                // title.
                ActivityWeb.start(mActivity, item.url, item.title);
            }

            @Override
            public void onLongClick(ItemClubNews item, int position) {

            }
        });
    }

    @Override
    public void loadData(boolean isLoadMore) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // The offset is the number of rows already shown when loading more, otherwise 0. With 20
        // rows loaded and mPageSize 20, the next request asks for start 20, limit 20.
        params.put("start", isLoadMore ? mAdapter.getItemCount() : 0);
        params.put("limit", mPageSize);
        // The request is kept in mDisposable.
        mDisposable = RxHttpUtils.post("app/club/news/get-list", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                // News items are parsed from response.data, the object payload, not from
                // dataArray.
                loadSuccess(ItemClubNews.parseList(response.data));
            }

            @Override
            public void onError(int code, String msg) {
                loadFail(msg);
            }
        });
    }
}
