/*
 * Lists lockers with single selection, where tapping a locker selects it and tapping it again
 * clears the selection. The selection is stored as a lockerId rather than a position.
 * getSelectedLocker finds it by searching the current items, and the selected row is drawn with a
 * green outline and fill. A status badge shows the long or temporary locker text for statuses 2
 * and 1.
 */
package cn.vallario.app.device.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.databinding.ItemDeviceCabinetUserLockerBinding;
import cn.vallario.app.device.model.ItemDeviceCabinetLocker;

import com.hjq.shape.builder.ShapeDrawableBuilder;

public class AdapterDeviceCabinetUserLockerList extends BaseBindingAdapter<ItemDeviceCabinetLocker, ItemDeviceCabinetUserLockerBinding> {
    /**
     * Holds the lockerId of the selected locker, or -1 when nothing is selected.
     */
    private int mSelectedId = -1;

    public AdapterDeviceCabinetUserLockerList(Context context) {
        super(context);

        setClickListener(new OnItemClickListener<ItemDeviceCabinetLocker>() {
            @Override
            public void onClick(ItemDeviceCabinetLocker item, int position) {
                // For example, with locker 5 selected, tapping 5 sets the value to -1, and tapping
                // 7 sets it to 7.
                if (item.lockerId == mSelectedId) {
                    clearSelect();
                } else {
                    mSelectedId = item.lockerId;
                }

                // Both the previously selected row and the new one change appearance, and the old
                // position is not stored, so every row is redrawn.
                notifyDataSetChanged();
            }

            @Override
            public void onLongClick(ItemDeviceCabinetLocker item, int position) {

            }
        });
    }

    @Override
    protected void resizeView(@NonNull ItemDeviceCabinetUserLockerBinding b, int position) {
        // The height is set directly to 33 scaled units, while the other sizes go through the
        // resize helpers.
        b.layLocker.getLayoutParams().height = realPx(33);

        resizeMargin(b.layLocker,
                0, 7, 0, 0);
        resizePadding(b.layLocker,
                5, 0, 5, 0);
        b.layLocker.getShapeDrawableBuilder()
                .setRadius(realPx(4))
                .setStrokeSize(realPx(1))
                .intoBackground();

        resizeText(b.tvLocker,
                12);

        resizeView(b.btnStatus,
                40, 21);
        resizeText(b.btnStatus,
                12);
        b.btnStatus.getShapeDrawableBuilder()
                .setRadius(realPx(2))
                .intoBackground();
    }

    @Override
    protected void onBindItem(@NonNull ItemDeviceCabinetUserLockerBinding b, ItemDeviceCabinetLocker item, int position) {
        b.tvLocker.setText(item.name);

        // The selected row gets a green stroke and a pale green fill. Every other row gets a grey
        // stroke and a white fill.
        b.layLocker.getShapeDrawableBuilder()
                .setStrokeColor(Color.parseColor(mSelectedId == item.lockerId ? "#49DAA2" : "#D7D7E6"))
                .setSolidColor(Color.parseColor(mSelectedId == item.lockerId ? "#E6FFF6" : "#FFFFFF"))
                .intoBackground();

        ShapeDrawableBuilder bd = b.btnStatus.getShapeDrawableBuilder();
        // Status 2 shows the long-locker text on blue and status 1 shows the temporary text on
        // yellow. Other status values change neither text nor colors in this method.
        if (item.status == 2) {
            b.btnStatus.setText(R.string.txt_device_cabinet_user_locker_long);
            bd.setStrokeSize(0)
                    .setSolidGradientColors(Color.parseColor("#6E86FF"), Color.parseColor("#5061BC"));
        } else if (item.status == 1) {
            b.btnStatus.setText(R.string.txt_device_cabinet_user_locker_temp);
            bd.setStrokeSize(0)
                    .setSolidGradientColors(Color.parseColor("#FFDA46"), Color.parseColor("#FFBB46"));
        }
        bd.intoBackground();
    }

    /**
     * Returns null when nothing is selected, or when the selected id is no longer among the items.
     * Otherwise it returns the first item with that lockerId.
     */
    public ItemDeviceCabinetLocker getSelectedLocker() {
        if (mSelectedId == -1) return null;

        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).lockerId == mSelectedId) {
                return mItems.get(i);
            }
        }

        return null;
    }

    /**
     * Only resets the id and does not redraw. The tap handler calls notifyDataSetChanged
     * afterwards, and any other caller has to refresh the list itself.
     */
    public void clearSelect() {
        mSelectedId = -1;
    }
}
