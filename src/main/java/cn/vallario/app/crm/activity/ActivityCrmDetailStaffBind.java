/*
 * Lists the staff bound to one VIP user, either membership staff or coaches depending on the role
 * passed in, lets the operator bind more through a choose dialog and unbind single entries.
 * initData chooses the title, the list and unbind endpoints and whether several staff may be
 * bound, all from the role. loadData fetches the whole list in one request with no paging, and an
 * unbind removes the entry from the shown list after the server succeeds instead of reloading.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseLoadActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.adapter.AdapterCrmDetailStaffBindList;
import cn.vallario.app.crm.model.addmember.ItemStaff;
import cn.vallario.app.crm.view.detail.DialogCrmDetailStaffBindChoose;
import cn.vallario.app.databinding.ActivityCrmDetailStaffBindBinding;
import cn.vallario.app.databinding.ItemCrmDetailStaffBindBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 员工绑定界面
 */
public class ActivityCrmDetailStaffBind extends BaseLoadActivity<ItemStaff, ItemCrmDetailStaffBindBinding, ActivityCrmDetailStaffBindBinding> {
    /**
     * The user id is passed under the literal key "intent_id" alongside this role key.
     */
    private static final String INTENT_ROLE = "intent_role";

    public static void start(Context context, int userId, RoleType role) {
        Intent intent = new Intent(context, ActivityCrmDetailStaffBind.class);
        intent.putExtra("intent_id", userId);
        intent.putExtra(INTENT_ROLE, role);
        context.startActivity(intent);
    }

    private int mUserId;
    private RoleType mRole;
    private String mUrl;
    private String mUnbindUrl;
    private boolean mCanMulti;

    @Override
    protected void initData() {
        // A missing id reads as 0; only Membership and Coach configure the screen, so for any
        // other role the title and URLs stay unset.
        mUserId = getIntent().getIntExtra("intent_id", 0);
        mRole = (RoleType) getIntent().getSerializableExtra(INTENT_ROLE);

        if (mRole == RoleType.Membership) {
            b.layTitle.setTitle(R.string.txt_crm_detail_membership_title);
            b.btnBind.setText(R.string.txt_crm_detail_membership_bind);
            b.rvBase.getPageStatusView().setEmptyText(getString(R.string.txt_crm_detail_membership_empty));
            mUrl = "app/club/vip-user/get-one-vip-membership-data";
            mUnbindUrl = "app/club/vip-user/un-bind-membership";
            mCanMulti = false;
        } else if (mRole == RoleType.Coach) {
            b.layTitle.setTitle(R.string.txt_crm_detail_coach_title);
            b.btnBind.setText(R.string.txt_crm_detail_coach_bind);
            b.rvBase.getPageStatusView().setEmptyText(getString(R.string.txt_crm_detail_coach_empty));
            mUrl = "app/club/vip-user/get-one-vip-coach-data";
            mUnbindUrl = "app/club/vip-user/un-bind-coach";
            // Only a starting value for coaches; every successful load replaces it from the
            // server's coachType.
            mCanMulti = true;
        }
    }

    @Override
    protected void initView() {
        super.initView();

        resizeView(b.btnBind, 326, 36);
        b.btnBind.getShapeDrawableBuilder().setRadius(realPx(4.0)).intoBackground();
        resizeText(b.btnBind, 15);

        resizeMargin(b.btnBind, 0, 20, 0, 20);
    }

    @Override
    protected void onListener() {
        // The dialog receives the items already bound and the multi-select flag; once it reports a
        // binding, the list is reloaded.
        b.btnBind.setOnClickListener(v -> new DialogCrmDetailStaffBindChoose(mActivity).show(mRole, mUserId, mAdapter.getItems(), mCanMulti, boundList -> startRefresh()));
    }

    @Override
    public BaseBindingAdapter<ItemStaff, ItemCrmDetailStaffBindBinding> getAdapter() {
        // The adapter's unbind action passes the row's staff item to unbindToServer.
        return new AdapterCrmDetailStaffBindList(mActivity, mRole, this::unbindToServer);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    @Override
    public void loadData(boolean isLoadMore) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("vipUserId", mUserId);
        mDisposable = RxHttpUtils.post(mUrl, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String resultMessage) throws JSONException {
                // Membership data is parsed directly as the staff list, while coach data is an
                // object whose coachType 0 allows several coaches and whose coachData holds the
                // list.
                if (mRole == RoleType.Membership) {
                    loadSuccess(ItemStaff.parseList(responseBase.data));
                } else if (mRole == RoleType.Coach) {
                    mCanMulti = BaseItem.getInt(responseBase.data, "coachType") == 0;
                    loadSuccess(ItemStaff.parseList(BaseItem.getJSONArray(responseBase.data, "coachData")));
                }

                // The bottom bind bar becomes visible only after a successful load.
                b.layBottom.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int errorCode, String message) {
                loadFail(message);
            }
        });
    }

    @Override
    public boolean canLoadMore() {
        // The whole list arrives in one request, so load-more is turned off.
        return false;
    }

    /**
     * 员工解绑会员
     *
     * @param item 员工信息
     */
    private void unbindToServer(final ItemStaff item) {
        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("vipUserId", mUserId);
        // Any role other than Membership sends the staff id as coachId.
        params.put(mRole == RoleType.Membership ? "membershipId" : "coachId", item.id);
        RxHttpUtils.post(mUnbindUrl, params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String resultMessage) {
                dismissWaitDialog();
                ToastUtils.show(resultMessage);
                // A copy of the adapter's items is edited and handed to loadSuccess, so the list
                // the adapter holds is not changed in place.
                List<ItemStaff> list = new ArrayList<>(mAdapter.getItems());
                list.remove(item);
                loadSuccess(list);
            }

            @Override
            public void onError(int errorCode, String message) {
                dismissWaitDialog();
                ToastUtils.show(message, R.string.toast_network_error);
            }
        });
    }
}
