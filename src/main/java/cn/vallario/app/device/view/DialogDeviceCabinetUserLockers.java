package cn.vallario.app.device.view;

import android.app.Activity;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.vallario.app.common.view.dialog.BaseBindingDialog;
import cn.vallario.app.databinding.DialogDeviceCabinetUserLockersBinding;
import cn.vallario.app.device.adapter.AdapterDeviceCabinetUserLockerList;
import cn.vallario.app.device.model.ItemDeviceCabinetLocker;

import java.util.List;

/**
 * The lockers a member holds; the open button opens the one chosen and does nothing while none is
 * chosen.
 */
public class DialogDeviceCabinetUserLockers extends BaseBindingDialog<DialogDeviceCabinetUserLockersBinding> {

    public interface OnLockerOpenListener {
        void onLockerOpen(ItemDeviceCabinetLocker item);
    }

    private final AdapterDeviceCabinetUserLockerList mAdapter;

    public DialogDeviceCabinetUserLockers(Activity activity, OnLockerOpenListener listener) {
        super(activity);

        mAdapter = new AdapterDeviceCabinetUserLockerList(activity);
        b.rvLockers.setLayoutManager(new LinearLayoutManager(activity));
        b.rvLockers.setAdapter(mAdapter);

        b.btnOpen.setOnClickListener(v -> {
            ItemDeviceCabinetLocker locker = mAdapter.getSelectedLocker();
            if (locker == null) {
                return;
            }
            dismiss();
            listener.onLockerOpen(locker);
        });
    }

    @Override
    protected void resizeView() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = realPx(280);
        getWindow().setAttributes(lp);

        resizeText(b.tvTitle, 15);
        resizePadding(b.tvTitle, 16, 16, 16, 4);
        resizeMargin(b.rvLockers, 16, 0, 16, 0);
        resizeView(b.btnOpen, 200, 36);
        resizeMargin(b.btnOpen, 40, 16, 40, 16);
        resizeText(b.btnOpen, 14);
        b.btnOpen.getShapeDrawableBuilder().setRadius(realPx(18)).intoBackground();
    }

    /**
     * Shows the lockers with none chosen.
     */
    public void show(List<ItemDeviceCabinetLocker> lockers) {
        mAdapter.clearSelect();
        mAdapter.setData(lockers);
        show();
    }
}
