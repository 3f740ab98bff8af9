/*
 * Shows a paged list of records for one statistics category chosen by the caller. The category is
 * read from the intent in initData. It picks the request path, the parser applied to each page and
 * the adapter's mode. Tapping a row opens the member detail screen only for the new-member and
 * came-today categories. Pages are requested by offset, and a load-more starts at the current item
 * count.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;

import cn.vallario.app.common.activity.BaseLoadActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.adapter.AdapterCrmDirectorStatisticsList;
import cn.vallario.app.crm.model.ItemCrmDirectorStatistics;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.crm.model.ItemMemberListRelatedType;
import cn.vallario.app.databinding.ActivityBaseLoadBinding;
import cn.vallario.app.databinding.ItemCrmDirectorStatisticsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 会籍工作统计的子列表.
 */
public class ActivityCrmDirectorStatisticsList extends BaseLoadActivity<ItemCrmDirectorStatistics,
        ItemCrmDirectorStatisticsBinding, ActivityBaseLoadBinding> {

    /**
     * Intent extra keys shared by redirectToActivity and initData.
     */
    private static final String INTENT_DIRECTOR_LOOK_TYPE = "intent_director_look_type";
    private static final String INTENT_PAGE_TITLE = "pageTitle";

    private ItemMemberListRelatedType.DirectorLookMemberType mDirectorLookMemberType;
    private String mServerUrl;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start the screen from a context that is not an activity.
     */
    public static void redirectToActivity(Context context, String pageTitle, ItemMemberListRelatedType.DirectorLookMemberType type) {
        Intent intent = new Intent(context, ActivityCrmDirectorStatisticsList.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_DIRECTOR_LOOK_TYPE, type);
        intent.putExtra(INTENT_PAGE_TITLE, pageTitle);
        context.startActivity(intent);
    }

    /**
     * Passes mDirectorLookMemberType, which is set only in initData, so a call made before
     * initData hands the adapter null. onListener relies on mAdapter being assigned here.
     */
    @Override
    public BaseBindingAdapter<ItemCrmDirectorStatistics, ItemCrmDirectorStatisticsBinding> getAdapter() {
        mAdapter = new AdapterCrmDirectorStatisticsList(mActivity, mDirectorLookMemberType);
        return mAdapter;
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    @Override
    protected void initData() {
        mDirectorLookMemberType = (ItemMemberListRelatedType.DirectorLookMemberType) getIntent().getSerializableExtra(INTENT_DIRECTOR_LOOK_TYPE);
        b.layTitle.setTitle(getIntent().getStringExtra(INTENT_PAGE_TITLE));

        // Maps the category to its request path. The parser chosen in loadData must follow the
        // same mapping.
        if (mDirectorLookMemberType == ItemMemberListRelatedType.DirectorLookMemberType.MemberComeToday) {
            mServerUrl = "app/club/coache/get-admission-record";
        } else if (mDirectorLookMemberType == ItemMemberListRelatedType.DirectorLookMemberType.NewIncreaseMember) {
            mServerUrl = "app/club/coache/get-vip-user-list";
        } else if (mDirectorLookMemberType == ItemMemberListRelatedType.DirectorLookMemberType.PersonalTrainingEliminateLesson) {
            mServerUrl = "app/club/coache/get-personal-trainerspend-manage-list";
        }
    }

    @Override
    protected void onListener() {
        mAdapter.setClickListener(new BaseBindingAdapter.OnItemClickListener<ItemCrmDirectorStatistics>() {
            @Override
            public void onClick(ItemCrmDirectorStatistics item, int position) {
                // New-member rows always open as members by userId. Came-today rows try userId
                // first, then potentialUserId. For example, userId 0 and potentialUserId 42 open
                // potential customer 42, and a row with both ids at zero shows a toast instead.
                if (mDirectorLookMemberType == ItemMemberListRelatedType.DirectorLookMemberType.NewIncreaseMember) {
                    ActivityCrmDetailOld.start(mActivity, new ItemCrmRelative(RoleType.Director, MemberRole.Member, item.userId));
                } else if (mDirectorLookMemberType == ItemMemberListRelatedType.DirectorLookMemberType.MemberComeToday) {
                    if (item.userId != 0) {
                        ActivityCrmDetailOld.start(mActivity, new ItemCrmRelative(RoleType.Director, MemberRole.Member, item.userId));
                    } else if (item.potentialUserId != 0) {
                        ActivityCrmDetailOld.start(mActivity, new ItemCrmRelative(RoleType.Director, MemberRole.PotentialCustomer, item.potentialUserId));
                    } else {
                        ToastUtils.show("Wrong target id!");
                    }
                }
            }

            @Override
            public void onLongClick(ItemCrmDirectorStatistics item, int position) {
            }
        });
    }

    @Override
    public void loadData(final boolean isLoadMore) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // Offset paging: the first page starts at 0, and a load-more starts at the adapter's item
        // count. For example, with 20 rows shown and a page size of 20, the request asks for start
        // 20, limit 20.
        params.put("start", isLoadMore ? mAdapter.getItemCount() : 0);
        params.put("limit", mPageSize);
        // The request handle is kept in mDisposable, a field inherited from the base activity.
        mDisposable = RxHttpUtils.post(mServerUrl, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String resultMessage) throws JSONException {
                List<ItemCrmDirectorStatistics> list = new ArrayList<>();
                // Each category has its own parser for the response array. For a category not
                // matched here the list stays empty, and it still reaches loadSuccess.
                if (mDirectorLookMemberType == ItemMemberListRelatedType.DirectorLookMemberType.MemberComeToday) {
                    list.addAll(ItemCrmDirectorStatistics.parserEnterList(response.dataArray));
                } else if (mDirectorLookMemberType == ItemMemberListRelatedType.DirectorLookMemberType.NewIncreaseMember) {
                    list.addAll(ItemCrmDirectorStatistics.parserNewList(response.dataArray));
                } else if (mDirectorLookMemberType == ItemMemberListRelatedType.DirectorLookMemberType.PersonalTrainingEliminateLesson) {
                    list.addAll(ItemCrmDirectorStatistics.parserEliminateCourseList(response.dataArray));
                }
                loadSuccess(list);
            }

            @Override
            public void onError(int errorCode, String message) {
                // Failure goes to the base class's loadFail with the server message.
                loadFail(message);
            }
        });
    }
}
