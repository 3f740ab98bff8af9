/*
 * Shows a searchable, paged list of people, from which one task target is picked and returned to
 * the caller. A search key and a member/potential-customer toggle shape the request built in
 * loadData, and each change restarts the list from the first page. Tapping a row returns that
 * person as RESULT_OK under intent_item and closes the screen; ActivityCrmTaskAdd reads the result
 * in onActivityResult.
 */
package cn.vallario.app.crm.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.common.activity.BaseLoadActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.adapter.AdapterCrmTaskChooseUserList;
import cn.vallario.app.crm.model.ItemCrmTaskAddChooseUser;
import cn.vallario.app.databinding.ActivityCrmTaskAddChooseUserBinding;
import cn.vallario.app.databinding.ItemCrmTaskAddChooseUserBinding;

import java.util.HashMap;

import org.json.JSONException;

public class ActivityCrmTaskAddChooseUser extends BaseLoadActivity<ItemCrmTaskAddChooseUser, ItemCrmTaskAddChooseUserBinding, ActivityCrmTaskAddChooseUserBinding> {

    /**
     * Must be started for a result, because a picked row is delivered only through setResult.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ActivityCrmTaskAddChooseUser.class);
        activity.startActivityForResult(intent, requestCode);
    }

    private String mSearchKey;
    /**
     * Filter for the list. initView sets it again through setMemberRole, which also triggers the
     * first load.
     */
    private MemberRole mRole = MemberRole.Member;

    @Override
    protected void initData() {

    }

    @Override
    public BaseBindingAdapter<ItemCrmTaskAddChooseUser, ItemCrmTaskAddChooseUserBinding> getAdapter() {
        return new AdapterCrmTaskChooseUserList(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    @Override
    protected void initView() {
        super.initView();

        //搜索框
        resizeHeight(b.laySearch, 34);
        resizeMargin(b.laySearch, 10, 12, 5, 8);
        resizeWidth(b.svSearch, 232);
        //会员
        resizeView(b.ivMember, 9, 9);
        resizeMargin(b.tvMember, 2, 0, 0, 0);
        resizeText(b.tvMember, 12);
        //潜在客户
        resizeView(b.ivPotential, 9, 9);
        resizeMargin(b.tvPotential, 2, 0, 0, 0);
        resizeText(b.tvPotential, 12);
        //分割线
        resizeHeight(b.layDivider, 0.5f);

        setMemberRole(MemberRole.Member);
    }

    @Override
    protected void onListener() {
        b.svSearch.setListener(key -> {
            // A new key replaces the old one and reloads from offset 0. An empty key drops the
            // name filter in loadData.
            mSearchKey = key;
            startRefresh();
        });
        b.layMember.setOnClickListener(view -> setMemberRole(MemberRole.Member));
        b.layPotential.setOnClickListener(view -> setMemberRole(MemberRole.PotentialCustomer));
        mAdapter.setClickListener(new BaseBindingAdapter.OnItemClickListener<ItemCrmTaskAddChooseUser>() {
            @Override
            public void onClick(ItemCrmTaskAddChooseUser item, int position) {
                Intent intent = new Intent();
                intent.putExtra("intent_item", item);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onLongClick(ItemCrmTaskAddChooseUser item, int position) {
            }
        });
    }

    @Override
    public void loadData(boolean pullUp) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // A pull-up continues after the rows already shown, while a refresh starts at 0. With 40
        // rows loaded and a page size of 20, the next request asks for start 40, limit 20.
        params.put("start", pullUp ? mAdapter.getItemCount() : 0);
        params.put("limit", mPageSize);
        params.put("workerType", GlobalModels.getCurrentRole().workerType);
        if (!TextUtils.isEmpty(mSearchKey))
            params.put("name", mSearchKey);
        // Member maps to 1 and potential customer to 0.
        params.put("isVip", mRole == MemberRole.Member ? 1 : 0);
        mDisposable = RxHttpUtils.post("app/club/to-do/getVipList", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase base, String msg) throws JSONException {
                // Passes the parsed page to the base class's loadSuccess; on error, loadFail
                // receives the server message.
                loadSuccess(ItemCrmTaskAddChooseUser.parseList(base.dataArray));
            }

            @Override
            public void onError(int code, String msg) {
                loadFail(msg);
            }
        });
    }

    private void setMemberRole(MemberRole role) {
        // Only Member and PotentialCustomer change how the toggle looks. The unselected option's
        // icon is set to INVISIBLE, so it keeps its space and the labels do not shift.
        if (role == MemberRole.Member) {
            b.layMember.setSelected(true);
            b.ivMember.setVisibility(View.VISIBLE);
            b.layPotential.setSelected(false);
            b.ivPotential.setVisibility(View.INVISIBLE);
        } else if (role == MemberRole.PotentialCustomer) {
            b.layMember.setSelected(false);
            b.ivMember.setVisibility(View.INVISIBLE);
            b.layPotential.setSelected(true);
            b.ivPotential.setVisibility(View.VISIBLE);
        }
        // Every call reloads the list, even when the same option is tapped again.
        mRole = role;
        startRefresh();
    }
}
