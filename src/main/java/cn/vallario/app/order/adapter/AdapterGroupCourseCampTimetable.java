/*
 * Fills each row of a timetable list with an item's date, period and status text, colouring the
 * status by the item's numeric code. Sizing and binding are split into the two overrides of the
 * base binding adapter.
 */
package cn.vallario.app.order.adapter;

import android.content.Context;
import android.graphics.Color;

import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.databinding.ItemGroupCourseCampTimetableBinding;
import cn.vallario.app.order.model.ItemGroupCourseCampTimetable;

public class AdapterGroupCourseCampTimetable extends BaseBindingAdapter<ItemGroupCourseCampTimetable, ItemGroupCourseCampTimetableBinding> {

    public AdapterGroupCourseCampTimetable(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemGroupCourseCampTimetableBinding binding, int position) {
        // Row height and the four vertical and one horizontal 0.5 dividers are fixed sizes passed
        // to the base helpers, with the same 12 text size for all three columns.
        resizeHeight(binding.layRow, 36);

        resizeWidth(binding.layDivider1, 0.5f);
        resizeWidth(binding.layDivider2, 0.5f);
        resizeWidth(binding.layDivider3, 0.5f);
        resizeWidth(binding.layDivider4, 0.5f);
        resizeHeight(binding.layDivider5, 0.5f);

        resizeText(binding.tvDate, 12);
        resizeText(binding.tvTime, 12);
        resizeText(binding.tvStatus, 12);
    }

    @Override
    protected void onBindItem(ItemGroupCourseCampTimetableBinding binding, ItemGroupCourseCampTimetable item, int position) {
        binding.tvDate.setText(item.date);
        binding.tvTime.setText(item.period);
        binding.tvStatus.setText(item.status);

        // Only codes 0, 1 and 2 pick a colour; any other code leaves 0, which as an ARGB int is
        // fully transparent.
        int color = 0;
        if (item.code == 0) {
            color = Color.parseColor("#FB9268");
        } else if (item.code == 1) {
            color = Color.parseColor("#49C394");
        } else if (item.code == 2) {
            color = Color.parseColor("#333333");
        }
        binding.tvStatus.setTextColor(color);
    }

}
