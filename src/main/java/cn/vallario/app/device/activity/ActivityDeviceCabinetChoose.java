/*
 * Shows the lockers of one cabinet as a four-column grid and lets the user pick one to open. start
 * puts the cabinet id into the intent, and initData reads it into mCabinetId. loadData then sends
 * that id as areaId and fetches the whole locker list in one request. Tapping a locker opens a
 * confirmation dialog. Confirming posts that locker to the cabinet-select endpoint with type
 * "select", and the server's reply is shown as a toast.
 */
package cn.vallario.app.device.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseLoadActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.databinding.ActivityDeviceCabinetChooseBinding;
import cn.vallario.app.databinding.ItemDeviceCabinetLockerBinding;
import cn.vallario.app.device.adapter.AdapterDeviceCabinetChooseGrid;
import cn.vallario.app.device.model.ItemDeviceCabinetLocker;

import java.util.HashMap;

import org.json.JSONException;

/**
 * 衣柜选择页面
 */
public class ActivityDeviceCabinetChoose extends BaseLoadActivity<ItemDeviceCabinetLocker, ItemDeviceCabinetLockerBinding, ActivityDeviceCabinetChooseBinding> {

    /**
     * The id is stored under INTENT_CABINET_ID and read back in initData. A null id therefore
     * reaches loadData as a null areaId.
     */
    public static void start(Context context, String cabinetId) {
        Intent intent = new Intent(context, ActivityDeviceCabinetChoose.class);
        intent.putExtra(INTENT_CABINET_ID, cabinetId);
        context.startActivity(intent);
    }

    public static final String INTENT_CABINET_ID = "intent_cabinet_id";
    private String mCabinetId;

    @Override
    protected void initData() {
        // loadData reads this field, so the list request depends on it having been set here.
        mCabinetId = getIntent().getStringExtra(INTENT_CABINET_ID);
    }

    @Override
    protected void initView() {
        super.initView();
        resizeHeight(b.layLegends, 34);
        resizeView(b.ivLegend1, 14, 14);
        // Each legend swatch gets a shaped background with a radius of 2 and a stroke of 0.5, both
        // scaled through realPx.
        b.ivLegend1.getShapeDrawableBuilder().setRadius(realPx(2)).setStrokeSize(realPx(0.5)).intoBackground();
        resizeText(b.tvLegend1, 12);
        resizeMargin(b.tvLegend1, 5, 0, 20, 0);
        resizeView(b.ivLegend2, 14, 14);
        b.ivLegend2.getShapeDrawableBuilder().setRadius(realPx(2)).setStrokeSize(realPx(0.5)).intoBackground();
        resizeText(b.tvLegend2, 12);
        resizeMargin(b.tvLegend2, 5, 0, 20, 0);
        resizeView(b.ivLegend3, 14, 14);
        b.ivLegend3.getShapeDrawableBuilder().setRadius(realPx(2)).setStrokeSize(realPx(0.5)).intoBackground();
        resizeText(b.tvLegend3, 12);
        resizeMargin(b.tvLegend3, 5, 0, 20, 0);
        resizeView(b.ivLegend4, 14, 14);
        b.ivLegend4.getShapeDrawableBuilder().setRadius(realPx(2)).setStrokeSize(realPx(0.5)).intoBackground();
        resizeText(b.tvLegend4, 12);
        // The fourth legend is the last in the row, so it gets no trailing margin of 20 like the
        // other three.
        resizeMargin(b.tvLegend4, 5, 0, 0, 0);
        resizeHeight(b.layShadow, 6);
        resizePadding(b.rvBase, 10, 0, 10, 0);
        // This is set after super.initView, so four columns per row is the layout manager in
        // effect.
        b.rvBase.setLayoutManager(new GridLayoutManager(mActivity, 4));
    }

    @Override
    protected void onListener() {
        mAdapter.setClickListener(new BaseBindingAdapter.OnItemClickListener<ItemDeviceCabinetLocker>() {
            @Override
            public void onClick(final ItemDeviceCabinetLocker item, int position) {
                // The dialog text is formatted with the locker name. Nothing is sent to the server
                // until the user confirms.
                new DialogConfirm(mActivity,
                        getString(R.string.txt_device_cabinet_choose_dialog_title),
                        getString(R.string.txt_device_cabinet_choose_dialog_content, item.name),
                        new DialogConfirm.OnDialogButtonClickListener() {
                            @Override
                            public boolean onConfirm(DialogConfirm dialog) {
                                // The open request uses the tapped item's own cabinetId, not
                                // mCabinetId, as its area.
                                openClosetToServer(item);
                                return false;
                            }

                            @Override
                            public void onCancel(DialogConfirm dialog) {
                            }
                        }).show();
            }

            @Override
            public void onLongClick(ItemDeviceCabinetLocker item, int position) {
            }
        });
    }

    @Override
    public BaseBindingAdapter<ItemDeviceCabinetLocker, ItemDeviceCabinetLockerBinding> getAdapter() {
        return new AdapterDeviceCabinetChooseGrid(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvBase;
    }

    @Override
    public boolean canLoadMore() {
        // loadData returns the complete list, so loading more is disabled.
        return false;
    }

    @Override
    public void loadData(boolean isRefresh) {
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // isRefresh is ignored, so the first load and every refresh request the same full list for
        // this cabinet.
        params.put("areaId", mCabinetId);
        mDisposable = RxHttpUtils.post("app/club/device-control/get-cabinet-list", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) throws JSONException {
                // Parses dataArray into lockers and passes them to loadSuccess. A JSONException
                // thrown while parsing propagates out of onSuccess.
                loadSuccess(ItemDeviceCabinetLocker.parseList(responseBase.dataArray));
            }

            @Override
            public void onError(int code, String msg) {
                loadFail(msg);
            }
        });
    }

    /**
     * Shows a wait dialog and posts one locker to cabinet-select. Both callbacks dismiss the
     * dialog before toasting, so it closes whether the request succeeds or fails.
     */
    private void openClosetToServer(final ItemDeviceCabinetLocker item) {
        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        // areaId and cabinetNum identify the locker. type "select" marks a pick from this grid,
        // while the phone-lookup flow in ActivityDeviceCabinetList sends "phone" to the same
        // endpoint.
        params.put("areaId", item.cabinetId);
        params.put("cabinetNum", item.lockerId);
        params.put("type", "select");
        // workerType is read from the current role at the moment of the request.
        params.put("workerType", GlobalModels.getCurrentRole().workerType);
        RxHttpUtils.post("app/club/device-control/cabinet-select", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg);
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }
}
