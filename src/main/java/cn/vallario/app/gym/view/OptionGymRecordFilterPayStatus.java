/*
 * Shows a bottom picker for filtering records by pay status. Each string resource in
 * ItemGymRecord.PAY_STATUSES becomes a label, currentIndex is preselected, and the picker's result
 * goes to the listener.
 */
package cn.vallario.app.gym.view;

import android.content.Context;

import cn.vallario.app.R;
import cn.vallario.app.common.view.dialog.DialogBottomPicker;
import cn.vallario.app.gym.model.ItemGymRecord;

import java.util.ArrayList;
import java.util.List;

public class OptionGymRecordFilterPayStatus {
    public void showOptionsDialog(Context context, int currentIndex, ChooseListener listener) {
        List<String> items = new ArrayList<>();
        // Labels keep the array order, so a picked position maps back to the same PAY_STATUSES
        // index.
        for (int i = 0; i < ItemGymRecord.PAY_STATUSES.length; i++) {
            items.add(context.getString(ItemGymRecord.PAY_STATUSES[i]));
        }

        new DialogBottomPicker(context)
                .setOptions(items)
                .setSelectedIndex(currentIndex)
                .setTitle(R.string.txt_gym_record_pay_status_choose)
                .show(listener::getSuccess);
    }

    public interface ChooseListener {
        void getSuccess(int position, String item);
    }
}
