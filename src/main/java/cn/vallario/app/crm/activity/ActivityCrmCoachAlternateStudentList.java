/*
 * Shows the students returned by the server for one schedule in a four-column grid, loaded in
 * pages. The schedule id arrives as an intent extra set by start and is read in initData. The base
 * load activity drives paging: it takes the adapter from getAdapter and the list from
 * getLoadListView, calls loadData, and receives the parsed results through loadSuccess or
 * loadFail.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseLoadActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.adapter.AdapterCrmCoachAlternateStudents;
import cn.vallario.app.crm.model.ItemCrmCoachOrderStudent;
import cn.vallario.app.databinding.ActivityBaseLoadBinding;
import cn.vallario.app.databinding.ItemCrmCoachAlternateStudentsBinding;

import java.util.HashMap;

/**
 * 可替代课学员列表
 */
public class ActivityCrmCoachAlternateStudentList extends BaseLoadActivity<ItemCrmCoachOrderStudent, ItemCrmCoachAlternateStudentsBinding, ActivityBaseLoadBinding> {

    /**
     * Schedule whose students are listed; it is sent as "scheduleId" and is 0 when the extra is
     * absent.
     */
    private int mScheduleId;

    public static void start(Context context, int scheduleId) {
        Intent intent = new Intent(context, ActivityCrmCoachAlternateStudentList.class);
        // The key "intent_id" must match the one read in initData, or the schedule id falls back
        // to 0.
        intent.putExtra("intent_id", scheduleId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Overrides the base page size; the value is sent as "limit" on every request.
        mPageSize = 40;

        mScheduleId = getIntent().getIntExtra("intent_id", 0);
    }

    @Override
    protected void initView() {
        super.initView();

        b.layTitle.setTitle(R.string.txt_crm_coach_alternate_students_more);

        // Four students per row.
        b.rvBase.setLayoutManager(new GridLayoutManager(mActivity, 4));

        resizeMargin(b.rvBase, 8f, 0, 8f, 0);
    }

    @Override
    protected void onListener() {

    }

    @Override
    public BaseBindingAdapter<ItemCrmCoachOrderStudent, ItemCrmCoachAlternateStudentsBinding> getAdapter() {
        return new AdapterCrmCoachAlternateStudents(mActivity, false);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    @Override
    public void loadData(boolean isLoadMore) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // A refresh starts at 0, while load-more starts at the adapter's current item count, so
        // after two full pages of 40 the next request uses start 80.
        params.put("start", isLoadMore ? mAdapter.getItemCount() : 0);
        params.put("limit", mPageSize);
        params.put("scheduleId", mScheduleId);
        mDisposable = RxHttpUtils.post("app/club/vip-user/getMoreNoSoloStudents", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String message) {
                // The response's data array is parsed into student items and handed back to the
                // base class.
                loadSuccess(BaseItem.parseList(response.dataArray, ItemCrmCoachOrderStudent.class));
            }

            @Override
            public void onError(int code, String message) {
                loadFail(message);
            }
        });
    }

}
