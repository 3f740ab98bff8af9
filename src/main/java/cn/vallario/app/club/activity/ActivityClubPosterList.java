/*
 * Shows club posters in a two-column grid, loaded page by page from
 * "app/club/worker/getPosterList" and filtered by search text and a chosen theme. Search edits and
 * theme picks update mSearchKey or mThemeKey and call startRefresh. loadData builds the request
 * from those fields, the paging state and the current role. It then passes the parsed posters to
 * loadSuccess, or the error message to loadFail. A first-page response also sets mDiyUrl, which
 * the DIY button opens in ActivityWeb and which is handed to the adapter.
 */
package cn.vallario.app.club.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.vallario.app.App;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.club.adapter.AdapterClubPosterList;
import cn.vallario.app.club.model.ItemClubPoster;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseLoadActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.databinding.ActivityClubPosterListBinding;
import cn.vallario.app.databinding.ItemClubPosterBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class ActivityClubPosterList extends BaseLoadActivity<ItemClubPoster, ItemClubPosterBinding, ActivityClubPosterListBinding> {
    /**
     * Trimmed search text, null until the first edit; it is sent as "title" only when non-empty.
     */
    private String mSearchKey;
    /**
     * Selected theme value from layThemes; 0 means no theme filter, so "purpose" is left out of
     * the request.
     */
    private int mThemeKey;
    /**
     * Custom poster URL from the latest first-page response; while it is empty, the DIY button
     * does nothing.
     */
    private String mDiyUrl;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivityClubPosterList.class));
    }

    @Override
    protected void initView() {
        super.initView();
        resizeHeight(b.layTop, 60f);
        resizePadding(b.layTop, 17f, 13f, 17f, 13f);
        b.laySearch.getShapeDrawableBuilder().setRadius(realPx(3.0)).intoBackground();
        resizeText(b.etSearch, 13f);
        resizePadding(b.etSearch, 8f, 0f, 0, 0f);
        resizeMargin(b.btnDiy, 6f, 0f, 0f, 0f);
        b.btnDiy.getShapeDrawableBuilder().setRadius(realPx(3.0)).intoBackground();
        resizePadding(b.btnDiy, 9f, 0f, 9f, 0f);
        resizeView(b.ivDiy, 13f, 16f);
        resizeMargin(b.tvDiy, 3f, 0f, 0f, 0f);
        resizeText(b.tvDiy, 13f);
        resizeHeight(b.layDivider, .5f);
        resizePadding(b.rvPosters, 13f, 0f, 10f, 0f);
        b.rvPosters.setLayoutManager(new GridLayoutManager(mActivity, 2));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onListener() {
        b.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Comparing trimmed text avoids reloading on whitespace-only edits, e.g. "cat" to
                // "cat " keeps the key "cat" and sends no request.
                if (!s.toString().trim().equals(mSearchKey)) {
                    mSearchKey = s.toString().trim();
                    startRefresh();
                }
            }
        });
        b.btnDiy.setOnClickListener(v -> {
            // Repeated fast taps are ignored, so the web page is not opened twice.
            if (App.isFastClick())
                return;
            if (!TextUtils.isEmpty(mDiyUrl)) {
                ActivityWeb.start(mActivity, mDiyUrl, "");
            }
        });
        // Unlike search, a theme pick refreshes even when the value has not changed.
        b.layThemes.setListener(value -> {
            mThemeKey = value;
            startRefresh();
        });
    }

    @Override
    public BaseBindingAdapter<ItemClubPoster, ItemClubPosterBinding> getAdapter() {
        return new AdapterClubPosterList(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvPosters;
    }

    @Override
    public void loadData(boolean isLoadMore) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // A refresh always restarts from offset 0. Load-more continues from the number of items
        // already in the adapter, not counting the local placeholder entry.
        params.put("start", isLoadMore ? mAdapter.getItemCount() - 1 : 0);
        params.put("limit", mPageSize);
        // Zero and any set theme differ here: theme 3 adds purpose=3, while theme 0 sends no
        // purpose, so all themes are listed.
        if (mThemeKey != 0) {
            params.put("purpose", mThemeKey);
        }
        if (!TextUtils.isEmpty(mSearchKey)) {
            params.put("title", mSearchKey);
        }
        // The role is read on every request, so a role change applies to the next page or refresh.
        params.put("role", GlobalModels.getCurrentRole().value);
        mDisposable = RxHttpUtils.post("app/club/worker/getPosterList", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase data, String msg) throws JSONException {
                // On a refresh, the placeholder is inserted after parsing, so the server's items
                // keep their order behind it.
                ArrayList<ItemClubPoster> posters = BaseItem.parseList(data.dataArray, ItemClubPoster.class);
                if (!isLoadMore) {
                    // first page starts with the custom (DIY) poster entry
                    posters.add(0, new ItemClubPoster());
                    // mDiyUrl changes only on refresh; load-more responses keep the URL from the
                    // last first page.
                    mDiyUrl = BaseItem.getString(data.data, "custom");
                    ((AdapterClubPosterList) mAdapter).setDiyUrl(mDiyUrl);
                }
                // After a refresh that returns 10 posters, the adapter holds 11 items, so the next
                // load-more asks for start 10.
                loadSuccess(posters);
            }

            @Override
            public void onError(int code, String msg) {
                // The server or network message goes to the base class.
                loadFail(msg);
            }
        });
    }
}
