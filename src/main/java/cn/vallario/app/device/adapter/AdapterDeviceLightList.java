/*
 * Binds light device rows, each with an on/off switch and a nested list of that device's timers.
 * Switch taps go to the listener from setListener. The add row opens a timer dialog, and its
 * result is appended to the item's timer list. Deletions reported by any nested timer adapter come
 * back through one shared TimerDeleteListener. It finds the owning device by id among this
 * adapter's items and removes the timer, so both levels work from the same
 * ItemDeviceControl.timers lists.
 */
package cn.vallario.app.device.adapter;

import android.content.Context;
import android.view.View;

import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.databinding.ItemDeviceLightListBinding;
import cn.vallario.app.device.model.ItemDeviceControl;
import cn.vallario.app.device.model.ItemDeviceTimer;
import cn.vallario.app.device.view.DialogDeviceTimerMenu;

public class AdapterDeviceLightList extends BaseBindingAdapter<ItemDeviceControl, ItemDeviceLightListBinding> {
    private AdapterDeviceLightList.OnDeviceItemClickListener mListener;
    /**
     * One instance is shared by every nested timer adapter this class creates.
     */
    private final TimerDeleteListener mOnTimerDeletedListener = new TimerDeleteListener();

    public AdapterDeviceLightList(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(ItemDeviceLightListBinding binding, ItemDeviceControl item, int position) {
        binding.tvName.setText(item.name);
        binding.tvDesc.setText(item.desc);
        // State 0 shows the off layout and 1 the on layout. Any other value changes neither, so
        // the row keeps whatever visibility it had before.
        if (item.state == 0) {
            binding.laySwitchOff.setVisibility(View.VISIBLE);
            binding.laySwitchOn.setVisibility(View.GONE);
        } else if (item.state == 1) {
            binding.laySwitchOff.setVisibility(View.GONE);
            binding.laySwitchOn.setVisibility(View.VISIBLE);
        }
        binding.laySwitch.setEnabled(!item.isLoading);
        binding.laySwitch.setOnClickListener(v -> mListener.onDeviceSwitchClick(item, position));
        binding.layAdd.setOnClickListener(v -> onAddTimerClick(item));
        // A recycled row reuses its timer adapter only while it shows the same device; otherwise
        // a new one is created, bound to this item's id.
        AdapterDeviceLightTimerList adapterTimer = (AdapterDeviceLightTimerList) binding.rvTimer.getAdapter();
        if (adapterTimer == null || !item.id.equals(binding.rvTimer.getTag())) {
            adapterTimer = new AdapterDeviceLightTimerList(mContext, item.id, mOnTimerDeletedListener);
            binding.rvTimer.setAdapter(adapterTimer);
            binding.rvTimer.setTag(item.id);
        }
        // Passing the item's own timers list on each bind keeps the nested list in step after an
        // add or a delete, since both change that list and then call notifyDataSetChanged here.
        adapterTimer.setData(item.timers);
    }

    private void onAddTimerClick(ItemDeviceControl item) {
        // The dialog's callback adds the new timer directly to this item's list and then redraws
        // every row.
        DialogDeviceTimerMenu dialog = new DialogDeviceTimerMenu(mContext, item.id, timer -> {
            item.timers.add(timer);
            notifyDataSetChanged();
        });
        dialog.show();
    }

    @Override
    protected void resizeView(ItemDeviceLightListBinding binding, int position) {
        resizeText(binding.tvName, 14);
        resizeText(binding.tvDesc, 12);
        resizeMargin(binding.tvName, 0, 0, 5, 0);
        resizeMargin(binding.tvDesc, 0, 6, 0, 0);

        resizeMargin(binding.layFrame, 14, 10, 14, 0);
        resizePadding(binding.layTop, 18, 20, 18, 20);

        resizeMargin(binding.layDivide, 18, 0, 18, 0);
        resizePadding(binding.layAdd, 18, 20, 18, 10);
        resizeText(binding.tvAdd, 14);
        resizeView(binding.ivAdd, 14, 14);
    }

    public void setListener(AdapterDeviceLightList.OnDeviceItemClickListener listener) {
        mListener = listener;
    }

    public interface OnDeviceItemClickListener {
        void onDeviceSwitchClick(ItemDeviceControl item, int position);
    }

    private class TimerDeleteListener implements AdapterDeviceLightTimerList.OnTimerDeletedListener {

        @Override
        public void onTimerDeleted(ItemDeviceTimer timer) {
            // Matches the device by id, then the timer by id, and removes only the first match.
            // The break after remove stops the for-each from stepping on through a list it has
            // just changed.
            for (ItemDeviceControl item : mItems) {
                if (item.id.equals(timer.deviceId)) {
                    for (ItemDeviceTimer t : item.timers) {
                        if (t.id.equals(timer.id)) {
                            item.timers.remove(t);
                            notifyDataSetChanged();
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }
}
