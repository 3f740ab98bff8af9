/*
 * Binds cabinets as cards showing a name, a description and two buttons. Each button tap is passed
 * to the listener given to the constructor, together with the row position and the item.
 */
package cn.vallario.app.device.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.databinding.ItemDeviceCabinetListBinding;
import cn.vallario.app.device.model.ItemDeviceCabinet;

public class AdapterDeviceCabinetList extends BaseBindingAdapter<ItemDeviceCabinet, ItemDeviceCabinetListBinding> {
    /**
     * chooseLocker is called by the choose button and openAll by the open-all button.
     */
    public interface OnCabinetClickListener {
        void chooseLocker(int position, ItemDeviceCabinet item);

        void openAll(int position, ItemDeviceCabinet item);
    }

    /**
     * Set once in the constructor. onBindItem calls it without a null check, so a non-null
     * listener is required.
     */
    private final OnCabinetClickListener mListener;

    public AdapterDeviceCabinetList(Context context, OnCabinetClickListener listener) {
        super(context);

        mListener = listener;
    }

    @Override
    protected void resizeView(@NonNull ItemDeviceCabinetListBinding b, int position) {
        b.layShape.getShapeDrawableBuilder()
                .setRadius(realPx(3))
                .intoBackground();

        resizePadding(b.layShape,
                18, 20, 10, 10);
        resizeText(b.tvName,
                14);
        resizeText(b.tvDes,
                12);

        resizeView(b.btnOpenChoose,
                96, 34);
        resizeText(b.btnOpenChoose,
                12);
        resizeMargin(b.btnOpenChoose,
                0, 0, 10, 0);
        b.btnOpenChoose.getShapeDrawableBuilder()
                .setRadius(realPx(3))
                .setStrokeSize(realPx(1))
                .intoBackground();

        resizeView(b.btnOpenAll,
                96, 34);
        resizeText(b.btnOpenAll,
                12);
        b.btnOpenAll.getShapeDrawableBuilder()
                .setRadius(realPx(3))
                .intoBackground();
    }

    @Override
    protected void onBindItem(@NonNull ItemDeviceCabinetListBinding b, ItemDeviceCabinet item, int position) {
        // Only the first card gets a 10-unit top margin. Every card has a 10-unit bottom margin,
        // so cards are 10 units apart.
        resizeMargin(b.layShape,
                14, position == 0 ? 10 : 0, 14, 10);

        // 赋值
        b.tvName.setText(item.name);
        b.tvDes.setText(item.des);

        // 点击事件
        b.btnOpenChoose.setOnClickListener(view -> mListener.chooseLocker(position, item));
        // Both lambdas capture the position and item from this bind.
        b.btnOpenAll.setOnClickListener(view -> mListener.openAll(position, item));
    }
}
