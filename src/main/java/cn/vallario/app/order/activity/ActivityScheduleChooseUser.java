/*
 * Lets the user pick one member from a paged list, showing either the full list or name-search
 * results, and hands the choice back to the calling activity. The search box stores its text and
 * restarts loading. loadData chooses the endpoint from that text and pages by the number of rows
 * already shown. A row click puts the item in "intent_item" with RESULT_OK and closes;
 * ActivityScheduleDetail reads that extra under its own request code.
 */
package cn.vallario.app.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.vallario.app.common.activity.BaseLoadActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.databinding.ActivityScheduleChooseUserBinding;
import cn.vallario.app.databinding.ItemScheduleChooseUserBinding;
import cn.vallario.app.order.adapter.AdapterScheduleChooseUserList;
import cn.vallario.app.order.model.ItemScheduleVipUser;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ActivityScheduleChooseUser extends BaseLoadActivity<ItemScheduleVipUser, ItemScheduleChooseUserBinding, ActivityScheduleChooseUserBinding> {

    /**
     * Must be started for a result, because the only way out that carries data is the setResult
     * call in the click handler.
     */
    public static void startForResult(Activity context, int requestCode) {
        context.startActivityForResult(new Intent(context, ActivityScheduleChooseUser.class), requestCode);
    }

    @Override
    protected void initView() {
        super.initView();
        resizeHeight(b.svSearch, 34);
        resizeMargin(b.svSearch, 10, 12, 10, 8);
        resizeHeight(b.layDivider, 0.5f);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onListener() {
        // The refresh reloads from the first page with the new key; an empty key switches back to
        // the full member list.
        b.svSearch.setListener(search -> {
            mSearchKey = search;
            startRefresh();
        });
        mAdapter.setClickListener(new BaseBindingAdapter.OnItemClickListener<ItemScheduleVipUser>() {
            @Override
            public void onClick(ItemScheduleVipUser item, int position) {
                Intent intent = new Intent();
                // The caller reads this extra key, so both sides must use the same string.
                intent.putExtra("intent_item", item);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onLongClick(ItemScheduleVipUser item, int position) {
            }
        });
    }

    @Override
    public BaseBindingAdapter<ItemScheduleVipUser, ItemScheduleChooseUserBinding> getAdapter() {
        return new AdapterScheduleChooseUserList(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    private String mSearchKey;

    @Override
    public void loadData(boolean isLoadMore) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // A refresh asks from offset 0, and a load-more uses the rows already held: with 20 rows
        // shown, it requests start 20 with limit mPageSize.
        params.put("start", isLoadMore ? mAdapter.getItemCount() : 0);
        params.put("limit", mPageSize);
        String url;
        if (TextUtils.isEmpty(mSearchKey)) {
            url = "app/club/coache/get-coach-vip-user-list";
        } else {
            url = "app/club/coache/search-vip-user";
            params.put("realname", mSearchKey);
        }
        addDisposable(RxHttpUtils.post(url, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase item, String resultMessage) throws JSONException {
                // The flag tells the parser that the rows came from the search endpoint. It is
                // read from mSearchKey when the response arrives, so a key changed in the meantime
                // affects how the rows are parsed.
                List<ItemScheduleVipUser> list = ItemScheduleVipUser.parseList(item.data, !TextUtils.isEmpty(mSearchKey));
                loadSuccess(list);
            }

            @Override
            public void onError(int code, String msg) {
                loadFail(msg);
            }
        }));
    }
}
