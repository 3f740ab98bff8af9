/*
 * Shows one course schedule, identified by the int id passed in the intent, together with its list
 * of class records. Every onResume reloads the detail from the server. The parsed order goes to
 * the detail view and the record list, and it decides whether the title-bar add button is shown.
 * The add button opens the add page with the current order. Events posted by the add page and the
 * visibility page refresh or patch the record list here without reloading the detail. The
 * full-page loading and error states appear only while no detail has loaded yet, so a failed
 * refresh leaves the earlier content in place.
 */
package cn.vallario.app.crm.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.ViewPageStatus;
import cn.vallario.app.crm.model.ItemCrmCoachOrder;
import cn.vallario.app.crm.model.event.EventCrmCoachAlternateAdded;
import cn.vallario.app.crm.model.event.EventCrmCoachAlternateVisibleChanged;
import cn.vallario.app.databinding.ActivityCrmCoachAlternateDetailBinding;
import cn.vallario.app.databinding.ViewCrmCoachAlternateTitleAddBinding;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程详情页
 */
public class ActivityCrmCoachAlternate extends BaseBindingActivity<ActivityCrmCoachAlternateDetailBinding> {

    /**
     * Schedule id from the intent, or 0 if the extra is missing; it is sent as scheduleId and also
     * used to filter the added-record events.
     */
    private int mId;
    /**
     * Last successfully parsed order; it stays null until the first successful load, and that null
     * check chooses between full-page states and quiet refreshes.
     */
    private ItemCrmCoachOrder mItem;
    /**
     * Add button placed in the title bar; it stays GONE until a successful load decides, so mItem
     * is already set whenever it can be tapped.
     */
    private View btnAdd;

    /**
     * The extra key must match the one read in initData.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ActivityCrmCoachAlternate.class);
        intent.putExtra("intent_id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mId = getIntent().getIntExtra("intent_id", 0);
    }

    @Override
    protected void initView() {
        ViewCrmCoachAlternateTitleAddBinding binding = ViewCrmCoachAlternateTitleAddBinding.inflate(getLayoutInflater());
        // The inflated view is kept in btnAdd so that onListener and the load callback can reach
        // it.
        b.layTitle.getBtnContainer(false).addView(btnAdd = binding.getRoot());
        btnAdd.setVisibility(View.GONE);
    }

    @Override
    protected void onListener() {
        // 页状态
        b.layPageStatus.setClickListener(status -> {
            // Only the Error state retries; taps on other states do nothing.
            if (status == ViewPageStatus.Status.Error) {
                loadDetailFromServer();
            }
        });
        // 添加课堂记录事件
        btnAdd.setOnClickListener(v -> ActivityCrmCoachAlternateAdd.start(mActivity, mItem));
    }

    @Override
    protected void bindData() {
        // The record list loads by id straight away, without waiting for the detail request; the
        // order object is handed to it later in the load callback.
        b.layAlternates.refreshList(mId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume covers the first load and also shows fresh status after
        // returning from another page.
        loadDetailFromServer();
    }

    private void loadDetailFromServer() {
        // The spinner shows only before anything has loaded; later reloads keep the current
        // content visible.
        if (mItem == null) {
            b.layPageStatus.showLoading();
        }

        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("scheduleId", mId);
        RxHttpUtils.post("app/club/vip-user/getOneScheduleDetail", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) {
                b.layPageStatus.hide();

                mItem = JSON.parseObject(response.data.toString(), ItemCrmCoachOrder.class);
                // 仅课程状态为 1 或 2 且当前教练为本课程教练时显示“添加”按钮
                if ((mItem.schedule == 1
                        || mItem.schedule == 2)
                        && mItem.coachInfo != null
                        && GlobalModels.getCurrentRole() == RoleType.Coach
                        && mItem.coachInfo.userId == GlobalModels.getCurrentUserId()) {
                    // Example: schedule 2, role Coach and coachInfo.userId equal to the current
                    // user id shows the button. Schedule 3, or another coach's id, hides it. The
                    // else branch is needed because a reload can change the status.
                    btnAdd.setVisibility(View.VISIBLE);
                } else {
                    btnAdd.setVisibility(View.GONE);
                }
                // Both views get the fresh order after every successful load, not only the first.
                b.layAlternates.setOrderItem(mItem);
                b.layDetail.setData(mItem);
            }

            @Override
            public void onError(int code, String msg) {
                // After a failed reload with content already shown, only the toast appears and the
                // old data stays.
                if (mItem == null) {
                    b.layPageStatus.showError();
                }
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoachAlternateAdded(EventCrmCoachAlternateAdded event) {
        // Events for other schedules are ignored, so only this schedule's list refreshes.
        if (event.scheduleId == mId) {
            b.layAlternates.refreshList(mId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlternateVisibleChanged(EventCrmCoachAlternateVisibleChanged event) {
        // No schedule id check happens here; the changed record object is passed straight to the
        // list.
        b.layAlternates.onAlternateVisibleChanged(event.alternate);
    }
}
