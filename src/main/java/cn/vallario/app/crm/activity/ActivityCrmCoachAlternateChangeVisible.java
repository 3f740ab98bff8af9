/*
 * Edits which students can see an existing class record. The order and the record arrive in the
 * intent, and the visibility component is preset with the record's current vip and non-vip id
 * lists. Commit sends the record id with the selected ids split by isVip. On success it rewrites
 * the record's id lists and studentNames locally and posts EventCrmCoachAlternateVisibleChanged
 * with that record, so the detail page's list updates without a reload, then closes.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.crm.model.ItemCrmCoachAlternate;
import cn.vallario.app.crm.model.ItemCrmCoachOrder;
import cn.vallario.app.crm.model.ItemCrmCoachOrderStudent;
import cn.vallario.app.crm.model.event.EventCrmCoachAlternateVisibleChanged;
import cn.vallario.app.databinding.ActivityCrmCoachAlternateChangeVisibleBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * 修改课堂记录的可见性页
 */
public class ActivityCrmCoachAlternateChangeVisible extends BaseBindingActivity<ActivityCrmCoachAlternateChangeVisibleBinding> {

    /**
     * Key shared by start and initData; the order extra uses the literal "intent_item" in both
     * places.
     */
    private static final String INTENT_ALTERNATE = "intent_alternate";

    private ItemCrmCoachOrder mItemOrder;
    private ItemCrmCoachAlternate mItemAlternate;

    public static void start(Context context, ItemCrmCoachOrder item, ItemCrmCoachAlternate alternate) {
        Intent intent = new Intent(context, ActivityCrmCoachAlternateChangeVisible.class);
        intent.putExtra("intent_item", item);
        intent.putExtra(INTENT_ALTERNATE, alternate);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Both extras are cast directly, so start must have been used to open this page.
        mItemOrder = (ItemCrmCoachOrder) getIntent().getSerializableExtra("intent_item");
        mItemAlternate = (ItemCrmCoachAlternate) getIntent().getSerializableExtra(INTENT_ALTERNATE);
    }

    @Override
    protected void initView() {
        resizeHeight(b.btnCommit, 40);
        resizeMargin(b.btnCommit, 72, 12, 72, 16);
        resizeText(b.btnCommit, 14);

        // 初始化权限组件
        b.layVisible.init(mItemOrder, mItemAlternate.visibleVipIds, mItemAlternate.visibleNotVipIds);
    }

    @Override
    protected void onListener() {
        b.btnCommit.setOnClickListener(v -> commitToServer());
    }

    @Override
    protected void bindData() {
    }

    private void commitToServer() {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // The record's own id is sent here, not the scheduleId used by the add page.
        params.put("id", mItemAlternate.id);
        // The same showUsers list is reused in the success callback to rewrite the record, so the
        // local state matches exactly what was sent.
        ArrayList<ItemCrmCoachOrderStudent> showUsers = b.layVisible.getVisibleUsers();
        params.put("showVipUserIds", getIdsArray(true, showUsers));
        params.put("showNotVipUserIds", getIdsArray(false, showUsers));

        showWaitDialog();
        RxHttpUtils.post("app/club/coache/setReadyShow", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg);
                // 更新可见学员列表
                mItemAlternate.visibleVipIds.clear();
                mItemAlternate.visibleNotVipIds.clear();
                // In this local update any isVip other than 1 goes into the non-vip list.
                ArrayList<String> realnames = new ArrayList<>();
                for (ItemCrmCoachOrderStudent student : showUsers) {
                    if (student.isVip == 1) {
                        mItemAlternate.visibleVipIds.add(student.id);
                    } else {
                        mItemAlternate.visibleNotVipIds.add(student.id);
                    }
                    realnames.add(student.realname);
                }
                // Names are comma-joined in selection order, for example A and B give "A,B"; an
                // empty selection gives an empty string.
                mItemAlternate.studentNames = TextUtils.join(",", realnames);
                // The event carries the updated record object, which the detail page passes to its
                // list.
                EventBus.getDefault().post(new EventCrmCoachAlternateVisibleChanged(mItemAlternate));
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                // On error the page stays open with its selection intact, so the user can retry.
                ToastUtils.show(msg, R.string.toast_network_error);
                dismissWaitDialog();
            }
        });
    }

    /**
     * Same split as on the add page: isVip 1 for the vip array, 0 for the other, and any other
     * value in neither.
     */
    private JSONArray getIdsArray(boolean isVip, ArrayList<ItemCrmCoachOrderStudent> showUsers) {
        JSONArray array = new JSONArray();
        for (ItemCrmCoachOrderStudent student : showUsers) {
            if (student.isVip == (isVip ? 1 : 0)) {
                array.put(student.id);
            }
        }
        return array;
    }
}
