/*
 * Grid adapter for picking complaint images, where a null item at the end of the list acts as the
 * add tile. addImage and the delete handler rebuild the list through getImages, which drops that
 * placeholder. They then append the placeholder again only while the image count is under
 * mMaxSize, and push the result with setData. getPaths returns the local paths of the chosen
 * images.
 */
package cn.vallario.app.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.databinding.ItemComplaintAddImgBinding;
import cn.vallario.app.im.model.ItemComplaintImg;
import cn.vallario.app.pictureselector.PictureSelectorHelper;

import java.util.ArrayList;
import java.util.List;

public class AdapterComplaintAddImg extends BaseBindingAdapter<ItemComplaintImg, ItemComplaintAddImgBinding> {
    /**
     * Upper limit on images; once the count reaches it, the add tile is no longer appended.
     */
    private final int mMaxSize;

    public AdapterComplaintAddImg(Context context, int maxSize) {
        super(context);
        mMaxSize = maxSize;
        // Seeds the placeholder so an empty adapter still shows the add tile.
        getItems().add(null);
    }

    @Override
    protected void resizeView(ItemComplaintAddImgBinding b, int position) {
        resizeView(b.layItem, 76, 76);
        resizeMargin(b.iv, 0, 9, 9, 0);
        resizePadding(b.ivDelete, 5, 5, 5, 5);
    }

    @Override
    protected void onBindItem(ItemComplaintAddImgBinding b, ItemComplaintImg item, int position) {
        // A null item is the add tile; the delete icon's visibility is set in both branches so
        // neither depends on an earlier binding.
        if (item == null) {
            //添加按钮
            b.iv.setScaleType(ImageView.ScaleType.FIT_XY);
            b.iv.setImageResource(R.drawable.ic_complaint_img_add);
            b.ivDelete.setVisibility(View.GONE);
            b.iv.setOnClickListener(v -> {
                // mContext is cast to FragmentActivity, so the adapter must be built with one.
                PictureSelectorHelper.selectPicture((FragmentActivity) mContext, true);
            });
        } else {
            //展示选中的图片
            b.iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            //设置图片地址
            ImageUtils.loadImage(mContext, TextUtils.isEmpty(item.url) ? item.path : item.url, b.iv, R.drawable.ic_complaint_img_default);
            b.ivDelete.setVisibility(View.VISIBLE);
            b.ivDelete.setOnClickListener(v -> {
                List<ItemComplaintImg> list = getImages();
                // After a removal the count is always below the limit, so the add tile returns;
                // with mMaxSize 3, deleting b from [a,b,c] gives [a,c,null].
                list.remove(item);

                if (list.size() < mMaxSize) {
                    list.add(null);//increase one
                }
                setData(list);
            });
            //点击
            b.iv.setOnClickListener(v -> {
                // A remote url wins over the local path, the same order used for the thumbnail;
                // local paths get the "uri:" prefix for the viewer.
                if (!TextUtils.isEmpty(item.url)) {
                    ActivityImageViewer.start(mContext, item.url);
                } else {
                    ActivityImageViewer.start(mContext, "uri:" + item.path);
                }
            });
        }
    }

    public void addImage(ItemComplaintImg item) {
        List<ItemComplaintImg> list = getImages();
        list.add(item);
        // With mMaxSize 3, adding c to [a,b,null] gives [a,b,c]; size 3 is not below 3, so no add
        // tile is appended.
        if (list.size() < mMaxSize) {
            list.add(null);//increase one
        }
        setData(list);
    }

    /**
     * 只返回添加进来的
     */
    public List<ItemComplaintImg> getImages() {
        List<ItemComplaintImg> list = new ArrayList<>(getItems());
        // Only the last entry can be the placeholder, so only it is checked; the copy leaves the
        // adapter's own list untouched.
        if (list.get(list.size() - 1) == null) {
            list.remove(list.size() - 1);
        }
        return list;
    }

    public List<String> getPaths() {
        List<ItemComplaintImg> items = getImages();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            String path = items.get(i).path;
            // Entries with an empty path, such as ones holding only a url, are skipped, so the
            // result can be shorter than getImages.
            if (!TextUtils.isEmpty(path)) {
                paths.add(path);
            }
        }
        return paths;
    }
}
