/*
 * Binds device type rows. It loads item.img into the row's icon through ImageUtils, with
 * default_img as the default drawable, and sets the name and description as text.
 */
package cn.vallario.app.device.adapter;

import android.content.Context;

import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.databinding.ItemDeviceTypeListBinding;
import cn.vallario.app.device.model.ItemDeviceType;

public class AdapterDeviceTypeList extends BaseBindingAdapter<ItemDeviceType, ItemDeviceTypeListBinding> {

    public AdapterDeviceTypeList(Context context) {
        super(context);
    }

    @Override
    protected void onBindItem(ItemDeviceTypeListBinding binding, ItemDeviceType item, int position) {
        ImageUtils.loadImage(mContext, item.img, binding.iv, R.drawable.default_img);
        binding.tvName.setText(item.name);
        binding.tvDesc.setText(item.desc);
    }
}
