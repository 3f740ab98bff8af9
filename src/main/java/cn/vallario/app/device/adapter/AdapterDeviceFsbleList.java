/*
 * Lists fitness devices found over Bluetooth, showing each device's BLE name and signal strength.
 * A choose button on each row passes the item and its position to the listener set through
 * setListener.
 */
package cn.vallario.app.device.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.databinding.ItemDeviceFsbleBinding;
import cn.vallario.app.device.model.ItemDeviceFsble;

import com.xm.fit.fsble.ble.model.BleDevice;
import com.xm.fit.fsble.fitshow.device.FitSportDevice;

public class AdapterDeviceFsbleList extends BaseBindingAdapter<ItemDeviceFsble, ItemDeviceFsbleBinding> {
    public interface OnDeviceChooseListener {
        void onDeviceChoose(ItemDeviceFsble item, int position);
    }

    /**
     * Set after construction through setListener. The choose button calls it without a null check,
     * so it must be set before a button is tapped.
     */
    private OnDeviceChooseListener mListener;

    public void setListener(OnDeviceChooseListener listener) {
        mListener = listener;
    }

    public AdapterDeviceFsbleList(Context context) {
        super(context);

    }

    @Override
    protected void resizeView(@NonNull ItemDeviceFsbleBinding b, int position) {
        // The row height is set directly to 77 scaled units, with padding on top but not at the
        // bottom.
        b.layItem.getLayoutParams().height = realPx(77);
        resizePadding(b.layItem,
                20, 10, 20, 0);

        resizeView(b.iv,
                67, 67);

        resizeMargin(b.layMiddle,
                14, 0, 14, 0);
        resizeText(b.tvName,
                13);
        resizeText(b.tvRssi,
                12);
        resizeMargin(b.tvRssi,
                0, 12, 0, 0);

        resizeView(b.btnChoose,
                67, 29);
        resizeText(b.btnChoose,
                13);
        b.btnChoose.getShapeDrawableBuilder()
                .setRadius(realPx(29))
                .intoBackground();
    }

    @Override
    protected void onBindItem(@NonNull ItemDeviceFsbleBinding b, ItemDeviceFsble item, int position) {
        FitSportDevice fsd = item.device;
        // The name shown is the Bluetooth device's own name, taken from inside the wrapped device.
        BleDevice bd = fsd.getBlueDevice();
        b.tvName.setText(bd.getBleName());
        // The value is inserted with %s exactly as returned, so a reading of -60 shows as "Rssi:
        // -60".
        b.tvRssi.setText(String.format("Rssi: %s", fsd.getRssi()));

        // 点击事件
        b.btnChoose.setOnClickListener(view -> mListener.onDeviceChoose(item, position));
    }
}
