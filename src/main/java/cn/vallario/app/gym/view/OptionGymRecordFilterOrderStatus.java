/*
 * Shows a bottom picker for filtering records by order status. Each string resource in
 * ItemGymRecord.ORDER_STATUSES becomes a label, currentIndex is preselected, and the picker's
 * result goes to the listener.
 */
package cn.vallario.app.gym.view;

import android.content.Context;

import cn.vallario.app.R;
import cn.vallario.app.common.view.dialog.DialogBottomPicker;
import cn.vallario.app.gym.model.ItemGymRecord;

import java.util.ArrayList;
import java.util.List;

public class OptionGymRecordFilterOrderStatus {
    public void showOptionsDialog(Context context, int currentIndex, ChooseListener listener) {
        List<String> items = new ArrayList<>();
        // Labels keep the array order, so a picked position maps back to the same ORDER_STATUSES
        // index.
        for (int i = 0; i < ItemGymRecord.ORDER_STATUSES.length; i++) {
            items.add(context.getString(ItemGymRecord.ORDER_STATUSES[i]));
        }

        new DialogBottomPicker(context)
                .setOptions(items)
                .setSelectedIndex(currentIndex)
                .setTitle(R.string.txt_gym_record_order_status_choose)
                .show(listener::getSuccess);
    }

    public interface ChooseListener {
        void getSuccess(int position, String item);
    }
}
