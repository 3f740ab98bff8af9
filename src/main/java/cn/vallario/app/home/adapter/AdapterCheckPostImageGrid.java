/*
 * Backs a grid of photo thumbnails for one check-in record, where each cell shows a square
 * thumbnail and a small delete mark. The list of image paths is replaced through
 * notifyDataSetChanged(List) or shrunk through removeItem. Both clickable views in a cell carry
 * their position as a tag, and the adapter itself is their click listener. It sends taps on the
 * thumbnail to onImageClick and taps on the delete mark to onImageDeleteClick. getItems returns
 * the adapter's own list, so the grid shows changes made through it only after a notify call.
 */
package cn.vallario.app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

//每条记录打卡照片的显示
public class AdapterCheckPostImageGrid extends BaseAdapter implements View.OnClickListener {

    /**
     * Callback the host implements to react to taps; pos is the index of the tapped image in the
     * current list.
     */
    public interface OnImageDeleteClickListener {
        void onImageClick(int pos);
        void onImageDeleteClick(int pos);
    }
    private Context mContext;
    private OnImageDeleteClickListener mListener;
    private ArrayList<String> mImages;//记录打卡照片
    /**
     * Side length of each thumbnail in pixels: a third of the screen width after subtracting 34dp,
     * e.g. with a 1080px screen and 34dp = 102px this is (1080 - 102) / 3 = 326.
     */
    private int mWidth;

    public AdapterCheckPostImageGrid(Context context, OnImageDeleteClickListener listener) {
        mContext = context;
        mListener = listener;
        mImages = new ArrayList<String>();
        mWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(34)) / 3;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public String getItem(int position) {
        return mImages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        // A new row is inflated on every call and the recycled view is not used, so the holder
        // lives only for this call.
        View v = View.inflate(mContext, R.layout.item_check_post_image, null);//绑定布局
        ViewHolder holder = new ViewHolder();
        holder.iv = (ImageView) v.findViewById(R.id.iv_check_post_image);
        holder.ivDelete = v.findViewById(R.id.iv_check_post_image_delete);

        ViewGroup.LayoutParams lp = holder.iv.getLayoutParams();
        lp.width = mWidth;
        // The height works out equal to the width, so each cell is square.
        lp.height = lp.width * 2 / 2;
        holder.iv.setLayoutParams(lp);

        String filename = getItem(position);

        ImageUtils.loadImage(mContext, filename, holder.iv, R.drawable.default_img);

        holder.iv.setTag(R.id.id_view_position_tag, position);
        holder.iv.setOnClickListener(this);
        holder.ivDelete.setTag(R.id.id_view_position_tag, position);
        holder.ivDelete.setOnClickListener(this);

        return v;
    }

    @Override
    public void onClick(View view) {
        if (mListener != null) {
            // getView stored the position as an Integer on both clickable views, so this unboxing
            // cast holds for either of them.
            int index = (int) view.getTag(R.id.id_view_position_tag);

            if (view.getId() == R.id.iv_check_post_image) {
                mListener.onImageClick(index);
            } else if (view.getId() == R.id.iv_check_post_image_delete) {
                mListener.onImageDeleteClick(index);
            }
        }
    }

    public void notifyDataSetChanged(List<String> data) {
        mImages.clear();
        mImages.addAll(data);
        notifyDataSetChanged();
    }

    public ArrayList<String> getItems() {
        return mImages;
    }

    public void removeItem(int position) {
        // Positions at or past the end are ignored instead of throwing.
        if (mImages.size() > position) {
            mImages.remove(position);
            notifyDataSetChanged();//刷新数据
        }
    }

    private class ViewHolder {
        ImageView iv;
        View ivDelete;//右上角的小叉叉，删除图片
    }
}
