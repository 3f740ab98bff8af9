/*
 * Lets the user pick a member from a paged, searchable list and hands the chosen member back to
 * the calling screen as the activity result. The caller passes in the card's current member ID
 * through startForResult, and initData stores it. Each search refreshes the list through loadData,
 * which asks the server for one page at an offset. Tapping a row returns that member unless it is
 * the current one. A member created through the add-member screen is passed back in the same way.
 */
package cn.vallario.app.card.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.card.adapter.AdapterCardChooseMemberList;
import cn.vallario.app.common.activity.BaseLoadActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.activity.ActivityCrmAddMember;
import cn.vallario.app.crm.model.memberlist.ItemCrmMember;
import cn.vallario.app.databinding.ActivityCardChooseMemberBinding;
import cn.vallario.app.databinding.ItemCardChooseMemberBinding;
import cn.vallario.app.databinding.ViewCardChooseMemberTitleAddBinding;

import java.util.HashMap;

import org.json.JSONException;

/**
 * 选择会员
 * Activity for choosing a member for a card
 */
public class ActivityCardChooseMember extends BaseLoadActivity<ItemCrmMember, ItemCardChooseMemberBinding,
        ActivityCardChooseMemberBinding> {
    /**
     * Matched in onActivityResult so that only the add-member screen's result is passed on to this
     * screen's caller.
     */
    private static final int REQUEST_CODE_ADD_MEMBER = 100;
    private AdapterCardChooseMemberList mAdapter;
    /**
     * Stays 0 when the caller gives no "intent_id". Tapped rows are compared against it so the
     * card's current member cannot be chosen.
     */
    private int mFromVipId;//进来时的会员ID / The original member ID
    /**
     * Null or empty means loadData sends no keyword, so the list is not filtered.
     */
    private String mSearchKey;

    /**
     * Start activity for result
     */
    public static void startForResult(Activity activity, int vipId, int requestCode) {
        Intent starter = new Intent(activity, ActivityCardChooseMember.class);
        // Read back under the same key in initData.
        starter.putExtra("intent_id", vipId);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new member added on the add-member screen is passed straight on as this screen's own
        // result, so the caller gets it as if it had been picked from the list. If data is null,
        // the screen stays open.
        if (requestCode == REQUEST_CODE_ADD_MEMBER && resultCode == RESULT_OK) {
            if (data != null) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    public BaseBindingAdapter<ItemCrmMember, ItemCardChooseMemberBinding> getAdapter() {
        // Kept in a field because onListener and loadData both use this adapter directly, so they
        // need this method to have run before them.
        mAdapter = new AdapterCardChooseMemberList(mActivity);
        return mAdapter;
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    @Override
    protected void initData() {
        mFromVipId = getIntent().getIntExtra("intent_id", 0);
    }

    @Override
    protected void initView() {
        super.initView();

        if (GlobalModels.sDirectorCanAddMember) {//经理可以添加会员 / Director can add member
            ViewCardChooseMemberTitleAddBinding titleAddBinding =
                    ViewCardChooseMemberTitleAddBinding.inflate(getLayoutInflater());
            b.layTitle.getBtnContainer(false).addView(titleAddBinding.getRoot());

            titleAddBinding.layAdd.setVisibility(
                    GlobalModels.sDirectorCanAddMember ? View.VISIBLE : View.GONE);
            // The result comes back to onActivityResult under REQUEST_CODE_ADD_MEMBER.
            titleAddBinding.layAdd.setOnClickListener(v ->//添加会员 / Add member
                    startActivityForResult(new Intent(mActivity, ActivityCrmAddMember.class),
                            REQUEST_CODE_ADD_MEMBER));
            resizeText(titleAddBinding.tvAdd, 12);
            resizeView(titleAddBinding.ivAdd, 13, 13);
            resizeMargin(titleAddBinding.ivAdd, 3, 0, 0, 0);
        }

        //搜索 / Search
        resizeMargin(b.svSearch, 14, 7, 14, 7);
    }

    @Override
    protected void onListener() {
        // Each submitted search saves its key and reloads from the first page. loadData reads the
        // key when it builds the request.
        b.svSearch.setListener(searchKey -> {
            mSearchKey = searchKey;
            startRefresh();
        });

        //点击选中某个会员 / Click to choose one member
        mAdapter.setClickListener(new BaseBindingAdapter.OnItemClickListener<ItemCrmMember>() {
            @Override
            public void onClick(ItemCrmMember item, int position) {
                // Choosing the member who already owns the card only shows a toast, and the screen
                // stays open.
                if (item.vipUserId == mFromVipId) {
                    ToastUtils.show(R.string.toast_card_choose_member_is_same);
                    return;
                }

                Intent data = new Intent();
                // Returned as a Serializable under "intent_item". The caller reads it back with
                // getSerializableExtra.
                data.putExtra("intent_item", item);
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onLongClick(ItemCrmMember item, int position) {
            }
        });
    }

    @Override
    public void loadData(boolean loadMore) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("workType", GlobalModels.getCurrentRole().workerType);
        // Offset paging: a refresh starts at 0 and a load-more starts at the number of rows
        // already shown. For example, with 20 rows loaded and a page size of 20, the request is
        // start=20, limit=20.
        params.put("start", loadMore ? mAdapter.getItemCount() : 0);
        params.put("limit", mPageSize);
        if (!TextUtils.isEmpty(mSearchKey)) {
            params.put("keyword", mSearchKey);
        }

        mDisposable = RxHttpUtils.post("app/page/vipUser/getVipList", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String successMsg) throws JSONException {
                // Parsed rows go to the base class's loadSuccess, and errors go to loadFail with
                // the server message.
                loadSuccess(ItemCrmMember.parseList(response.dataArray));
            }

            @Override
            public void onError(int code, String errorMsg) {
                loadFail(errorMsg);
            }
        });
    }
}
