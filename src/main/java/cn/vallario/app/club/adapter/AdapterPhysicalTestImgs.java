/*
 * Shows a grid of test image URLs. In edit mode it adds a trailing "add" tile while the list is
 * below the maximum. Tapping an image opens the full-size viewer over the whole list. Tapping the
 * add tile opens the picture selector, and the caller then passes the chosen image back through
 * addImg. The delete badge removes an image and refreshes the whole list, which can bring the add
 * tile back.
 */
package cn.vallario.app.club.adapter;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.databinding.ItemPhysicalTestDetailImgBinding;
import cn.vallario.app.pictureselector.PictureSelectorHelper;

public class AdapterPhysicalTestImgs extends BaseBindingAdapter<String, ItemPhysicalTestDetailImgBinding> {

    /**
     * The upper limit on images before the add tile is hidden. It has no effect when editing is
     * off.
     */
    private final int mMaxSize;
    private final boolean mCanEdit;

    public AdapterPhysicalTestImgs(Context context, boolean canEdit, int maxSize) {
        super(context);
        this.mCanEdit = canEdit;
        this.mMaxSize = maxSize;
    }

    @Override
    protected void resizeView(ItemPhysicalTestDetailImgBinding binding, int pos) {
        resizeView(binding.getRoot(), 69, 69);
        resizeMargin(binding.getRoot(), 10, 10, 0, 0);
        resizeView(binding.ivImgDelete, 19, 19);
    }

    @Override
    public int getItemCount() {
        // For example, with maxSize 9 and 3 images the count is 4, and position 3 is the add tile.
        // With 9 images the count is 9 and no add tile is shown.
        return mCanEdit && mItems.size() < mMaxSize ? super.getItemCount() + 1 : super.getItemCount();
    }

    @Override
    protected void onBindItem(ItemPhysicalTestDetailImgBinding binding, String img, int pos) {
        //图片
        if (!mCanEdit) {
            ImageUtils.loadImage(mContext, img, binding.ivImg, R.drawable.default_img);
            binding.ivImgDelete.setVisibility(View.GONE);
        } else if (pos < mItems.size()) {
            ImageUtils.loadImage(mContext, img, binding.ivImg, R.drawable.default_img);
            binding.ivImgDelete.setVisibility(View.VISIBLE);
        } else {
            binding.ivImg.setImageResource(R.drawable.ic_physical_test_detail_add_img);
            binding.ivImgDelete.setVisibility(View.GONE);
        }
        //点击事件
        binding.ivImg.setOnClickListener(view -> {
            if (pos < mItems.size()) {
                // The viewer gets the whole list and opens at the tapped position.
                ActivityImageViewer.start(mContext, mItems, pos);//查看大图
            } else {
                // The cast requires a FragmentActivity context. The selected picture is handled
                // outside this adapter.
                PictureSelectorHelper.selectPicture((FragmentActivity) mContext, true);//选择图片
            }
        });
        //删除图片
        binding.ivImgDelete.setOnClickListener(view -> {
            // The index is the position captured at bind time. The full notifyDataSetChanged then
            // rebinds every row, so the remaining click handlers capture their new positions.
            mItems.remove(pos);
            notifyDataSetChanged();
        });
    }

    public void addImg(String img) {
        // Once the list reaches mMaxSize, getItemCount stops adding the extra slot, so the refresh
        // removes the add tile.
        mItems.add(img);
        notifyDataSetChanged();
    }
}
