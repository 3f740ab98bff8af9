/*
 * Shows a bottom picker with the two genders, Male first, preselects the given gender by its
 * label, and maps the picked position back to a Gender.
 */
package cn.vallario.app.crm.view.dialog;

import android.content.Context;

import cn.vallario.app.R;
import cn.vallario.app.common.model.enums.Gender;
import cn.vallario.app.common.view.dialog.DialogBottomPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionCrmGender {
    public interface ChooseListener {
        void getSuccess(Gender gender);
    }

    public void showOptionsDialog(Context context, Gender itemChosen, ChooseListener listener) {
        //显示选择对话框
        List<String> optionsNew = new ArrayList<>();
        optionsNew.add(Gender.Male.getStr(context));
        optionsNew.add(Gender.Female.getStr(context));
        // Position 0 maps to Male and any other position to Female, matching the order the labels
        // were added.
        new DialogBottomPicker(context)
                .setOptions(optionsNew)
                .setSelected(itemChosen == null ? null : itemChosen.getStr(context))
                .setTitle(R.string.txt_crm_choose_gender_title)
                .show((position, text) -> listener.getSuccess(position == 0 ? Gender.Male : Gender.Female));
    }
}
