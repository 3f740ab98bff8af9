/*
 * Shows a paged list of class records for one member and opens a record's detail screen when a row
 * is tapped. The relative arrives as a serialized extra, and its targetId is sent with the current
 * role's workerType on each page request. loadData uses the adapter's item count as the load-more
 * offset and passes the parsed rows to loadSuccess, or the error text to loadFail. The row click
 * works out whether the detail screen should allow adding a remark.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseLoadActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.adapter.AdapterCrmDetailCourseRecordList;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.crm.model.detail.ItemCrmDetailCourseRecord;
import cn.vallario.app.databinding.ActivityBaseLoadBinding;
import cn.vallario.app.databinding.ItemCrmDetailCourseRecordBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityCrmDetailCourseRecordList extends BaseLoadActivity<ItemCrmDetailCourseRecord, ItemCrmDetailCourseRecordBinding, ActivityBaseLoadBinding> {
    private ItemCrmRelative mRelative;

    public static void start(Context context, ItemCrmRelative relative) {
        Intent i = new Intent(context, ActivityCrmDetailCourseRecordList.class);
        // This key must match the one read in initData.
        i.putExtra("intent_item", relative);
        context.startActivity(i);
    }

    @Override
    protected void initData() {
        mRelative = (ItemCrmRelative) getIntent().getSerializableExtra("intent_item");
        b.layTitle.setTitle(R.string.txt_crm_course_record_title);
    }

    @Override
    protected void onListener() {
        mAdapter.setClickListener(new BaseBindingAdapter.OnItemClickListener<ItemCrmDetailCourseRecord>() {
            @Override
            public void onClick(ItemCrmDetailCourseRecord item, int position) {
                // A remark is allowed only when the current role is Coach, the record has no
                // remarks yet and allowCoachRemark equals 1. For example, a coach viewing a record
                // with remarkCount 1 gets false.
                boolean canRemark = GlobalModels.getCurrentRole() == RoleType.Coach && item.remarkCount == 0 && item.allowCoachRemark == 1;
                ActivityCrmCourseRecordDetail.start(mActivity, item.id, canRemark);
            }

            @Override
            public void onLongClick(ItemCrmDetailCourseRecord item, int position) {
            }
        });
    }

    @Override
    public BaseBindingAdapter<ItemCrmDetailCourseRecord, ItemCrmDetailCourseRecordBinding> getAdapter() {
        return new AdapterCrmDetailCourseRecordList(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    @Override
    public void loadData(boolean isLoadMore) {
        HashMap<String, Object> map = RxHttpUtils.getBaseParams();
        // A fresh load starts at offset 0. A load-more starts after the rows already in the
        // adapter, so 40 shown rows give start 40.
        map.put("start", isLoadMore ? mAdapter.getItemCount() : 0); //起始位置
        map.put("limit", mPageSize); //每次获取的条数
        // workerType comes from the logged-in role, not from the relative.
        map.put("workerType", GlobalModels.getCurrentRole().workerType); //跟进者类型
        map.put("vipUserId", mRelative.targetId); //会员用户ID

        // The request is kept in the base class's mDisposable.
        mDisposable = RxHttpUtils.post("app/club/vip-user/get-class-record", map, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String resultMessage) {
                ArrayList<ItemCrmDetailCourseRecord> list = BaseItem.parseList(response.dataArray, ItemCrmDetailCourseRecord.class);
                loadSuccess(list);
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                loadFail(errorMsg);
            }
        });
    }
}
