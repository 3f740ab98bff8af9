/*
 * Binds gate device rows. Each row shows a name, a description and a switch whose look and enabled
 * state follow the item's loading flag. A tap on the switch goes to the listener set with
 * setListener, together with the item and its adapter position.
 */
package cn.vallario.app.device.adapter;

import android.content.Context;
import android.graphics.Color;

import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.databinding.ItemDeviceGateListBinding;
import cn.vallario.app.device.model.ItemDeviceControl;

public class AdapterDeviceGateList extends BaseBindingAdapter<ItemDeviceControl, ItemDeviceGateListBinding> {
    private OnDeviceItemClickListener mListener;

    public AdapterDeviceGateList(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(ItemDeviceGateListBinding binding, ItemDeviceControl item, int position) {
        binding.tvName.setText(item.name);
        binding.tvDesc.setText(item.desc);
        // While the item is loading, the row shows the on image and blocks further taps. Otherwise
        // it shows the off image and accepts taps again.
        if (item.isLoading) {
            binding.ivSwitchBg.setBackgroundColor(Color.parseColor("#dffff5"));
            binding.ivSwitch.setImageResource(R.drawable.ic_device_control_switch_on);
            binding.laySwitch.setEnabled(false);
        } else {
            binding.ivSwitchBg.setBackgroundColor(Color.parseColor("#f1f1f1"));
            binding.ivSwitch.setImageResource(R.drawable.ic_device_control_switch_off);
            binding.laySwitch.setEnabled(true);
        }
        binding.laySwitch.setOnClickListener(v -> mListener.onDeviceSwitchClick(item, position));
    }

    public void setListener(OnDeviceItemClickListener listener) {
        mListener = listener;
    }

    public interface OnDeviceItemClickListener {
        void onDeviceSwitchClick(ItemDeviceControl item, int position);
    }
}
