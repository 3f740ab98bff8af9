package cn.vallario.app.device.view;

import android.app.Activity;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.vallario.app.common.view.dialog.BaseBindingDialog;
import cn.vallario.app.databinding.DialogDeviceFsbleListBinding;
import cn.vallario.app.device.adapter.AdapterDeviceFsbleList;
import cn.vallario.app.device.model.ItemDeviceFsble;

import java.util.List;

/**
 * The treadmills found by a scan. Choosing one hands it to the listener; refresh closes the list
 * and asks for a new scan.
 */
public class DialogDeviceFsbleList extends BaseBindingDialog<DialogDeviceFsbleListBinding> {

    public interface OnDeviceChooseListener {
        void onDeviceChoose(ItemDeviceFsble item, int position);

        void onDeviceRefresh();
    }

    private final AdapterDeviceFsbleList mAdapter;

    public DialogDeviceFsbleList(Activity activity, OnDeviceChooseListener listener) {
        super(activity);

        mAdapter = new AdapterDeviceFsbleList(activity);
        mAdapter.setListener(listener::onDeviceChoose);
        b.rvDevices.setLayoutManager(new LinearLayoutManager(activity));
        b.rvDevices.setAdapter(mAdapter);

        b.tvRefresh.setOnClickListener(v -> {
            dismiss();
            listener.onDeviceRefresh();
        });
    }

    @Override
    protected void resizeView() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = realPx(300);
        getWindow().setAttributes(lp);

        b.layDialog.getShapeDrawableBuilder().setRadius(realPx(8)).intoBackground();
        resizeText(b.tvTitle, 16);
        resizePadding(b.tvTitle, 20, 16, 20, 6);
        // 最多显示4台设备的高度，更多时可滚动
        b.rvDevices.setMaxHeight(realPx(77 * 4));
        resizeText(b.tvRefresh, 14);
        resizePadding(b.tvRefresh, 20, 14, 20, 14);
    }

    /**
     * Replaces the list with the given devices; the list's positions are the scan's positions.
     */
    public void show(List<ItemDeviceFsble> items) {
        mAdapter.setData(items);
        if (!isShowing()) {
            show();
        }
    }
}
