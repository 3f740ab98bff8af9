/*
 * Shows a paged list of rest entries fetched from the server, with a title button that opens
 * ActivityScheduleRestAdd and a cancel action on each row. BaseLoadActivity drives loading through
 * getAdapter, getLoadListView and loadData. The list is refreshed on every resume, so entries
 * added on the other screen appear on return. Cancelling asks for confirmation, posts the entry's
 * start time, and on success hands the entry's fromTime to the adapter's cancelRest instead of
 * reloading.
 */
package cn.vallario.app.order.activity;

import android.content.Context;
import android.content.Intent;

import cn.vallario.app.App;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseLoadActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.ViewTitleRightBtn;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.databinding.ActivityBaseLoadBinding;
import cn.vallario.app.databinding.ItemScheduleRestManageBinding;
import cn.vallario.app.order.adapter.AdapterScheduleRestManage;
import cn.vallario.app.order.model.ItemScheduleRest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class ActivityScheduleRestManage extends BaseLoadActivity<ItemScheduleRest, ItemScheduleRestManageBinding, ActivityBaseLoadBinding> {
    public static void start(Context context) {
        context.startActivity(new Intent(context, ActivityScheduleRestManage.class));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();

        b.layTitle.setTitle(R.string.txt_schedule_rest_manage_title);
        // The add button goes into the title's button container; taps that App.isFastClick flags
        // are ignored.
        ViewTitleRightBtn btnAdd = new ViewTitleRightBtn(mActivity);
        b.layTitle.getBtnContainer(false).addView(btnAdd);
        btnAdd.setText(getString(R.string.txt_schedule_rest_manage_add));
        btnAdd.setImage(R.drawable.ic_title_right_btn_add);
        btnAdd.setOnClickListener(view -> {
            if (!App.isFastClick()) {
                ActivityScheduleRestAdd.start(mActivity);
            }
        });
    }

    /**
     * The cast relies on getAdapter returning an AdapterScheduleRestManage; each row's cancel tap
     * is routed to the confirmation dialog.
     */
    @Override
    protected void onListener() {
        ((AdapterScheduleRestManage) mAdapter).setCancelListener(this::showCancelRestDialog);
    }

    @Override
    protected void onResume() {
        // Refreshing on every resume, the first one included, reloads the list after returning
        // from the add screen.
        super.onResume();

        //返回后刷新列表
        startRefresh();
    }

    @Override
    public BaseBindingAdapter<ItemScheduleRest, ItemScheduleRestManageBinding> getAdapter() {
        return new AdapterScheduleRestManage(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    /**
     * Returns false; loading is started explicitly by the refresh in onResume.
     */
    @Override
    public boolean canAutoLoad() {
        return false;
    }

    @Override
    public void loadData(boolean isLoadMore) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // pageIndex is an item offset, not a page number: a load-more sends the current item
        // count, e.g. 20 after one page of 20, and a refresh sends 0.
        params.put("pageIndex", String.valueOf(isLoadMore ? mAdapter.getItemCount() : 0));
        params.put("pageSize", mPageSize);
        addDisposable(RxHttpUtils.post("app/club/coache/rest-list", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase bean, String successTip) throws JSONException {
                // A parse failure leaves this callback as a JSONException; a parsed page goes to
                // loadSuccess.
                ArrayList<ItemScheduleRest> list = ItemScheduleRest.parseList(bean.dataArray);
                loadSuccess(list);
            }

            @Override
            public void onError(int httpCode, String errorTip) {
                loadFail(errorTip);
            }
        }));
    }

    /**
     * 显示取消休息对话框
     *
     * @param item 条目内容
     */
    private void showCancelRestDialog(ItemScheduleRest item) {
        // The dialog text fills in the entry's dateStr and restStr so the user sees which rest is
        // being cancelled.
        new DialogConfirm(mActivity, mActivity.getString(R.string.txt_schedule_rest_manage_cancel),
                mActivity.getString(R.string.txt_schedule_rest_manage_cancel_dialog_content, item.dateStr, item.restStr),
                new DialogConfirm.OnDialogButtonClickListener() {
                    @Override
                    public boolean onConfirm(DialogConfirm dialog) {
                        cancelRestToServer(item);
                        return false;
                    }

                    @Override
                    public void onCancel(DialogConfirm dialog) {

                    }
                })
                .show();
    }

    /**
     * 取消休息
     */
    private void cancelRestToServer(ItemScheduleRest item) {
        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // The server identifies the entry by its fromTime in seconds, while the adapter later
        // receives the millisecond value.
        params.put("dayFromTime", item.fromTime / 1000);

        addDisposable(RxHttpUtils.post("app/club/coache/cancel-rest", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase bean, String successTip) {
                // On success the row is updated locally through cancelRest with the millisecond
                // fromTime rather than reloading the whole list.
                dismissWaitDialog();
                ToastUtils.show(successTip);

                //刷新列表
                ((AdapterScheduleRestManage) mAdapter).cancelRest(item.fromTime);
            }

            @Override
            public void onError(int httpCode, String errorTip) {
                dismissWaitDialog();
                ToastUtils.show(errorTip, R.string.toast_network_error);
            }
        }));
    }
}
