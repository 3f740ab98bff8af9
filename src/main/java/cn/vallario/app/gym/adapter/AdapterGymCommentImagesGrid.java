/*
 * Grid adapter for the images attached to a comment being written. It shows each chosen image path
 * with a delete badge, plus a trailing "add" cell until mMaxSize images are chosen. Cells are
 * square, a quarter of the screen width minus padding. Clicks are routed to
 * OnImageDeleteClickListener as add, view or delete, using the position stored in each view's tag.
 */
package cn.vallario.app.gym.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class AdapterGymCommentImagesGrid extends BaseAdapter implements View.OnClickListener
{
    private Context mContext;
    private int mMaxSize;
    private int mWidth;
    private OnImageDeleteClickListener mListener;

    private ArrayList<String> mImages;

    public AdapterGymCommentImagesGrid(Context context, int maxSize, OnImageDeleteClickListener listener)
    {
        mContext = context;
        mMaxSize = maxSize;
        mListener = listener;

        mImages = new ArrayList<>();

        // 获取屏幕宽度
        int padding = ScreenUtils.dp2px(32 + 4);
        // Cell width is the screen width less 36dp, split into four: on a 1080px screen at 3x
        // density, (1080 − 108) / 4 = 243px.
        mWidth = (ScreenUtils.getScreenWidth() - padding) / 4;
    }

    public int getCount()
    {
        int count;
        int size = mImages.size();
        // Below the limit one extra "add" cell follows the images; at the limit it is dropped.
        // With a maximum of 9, 3 images give 4 cells and 9 give 9.
        if (size < mMaxSize)
        {
            count = size + 1;
        }
        else
        {
            count = mMaxSize;
        }

        return count;
    }

    public String getItem(int position)
    {
        // The position just past the last image is the "add" cell, marked by returning null.
        if (position == mImages.size())
        {
            return null;
        }
        return mImages.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    private class ViewHolder
    {
        View layItem;
        ImageView iv;
        View ivDelete;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A new view is inflated on every call and convertView is ignored, so no holder is reused
        // between rows.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gym_comment_img, null);
        ViewHolder holder = new ViewHolder();

        holder.layItem = convertView.findViewById(R.id.lay_gym_comment_img_item);
        holder.iv = (ImageView)convertView.findViewById(R.id.iv_gym_comment_img_item);
        holder.ivDelete = convertView.findViewById(R.id.iv_gym_comment_img_item_delete);

        // 重新设置控件大小---------------------------------------------------------------------------
        RelativeLayout.LayoutParams layParams = (RelativeLayout.LayoutParams)holder.layItem.getLayoutParams();
        layParams.width = mWidth;
        // width * 2 / 2 equals the width, so every cell is square.
        layParams.height = mWidth * 2 / 2;
        layParams.setMargins(0, 0, 0, 0);

        holder.layItem.setLayoutParams(layParams);
        //--------------------------------------------------------------------------------------------

        // 加载图片
        String item = getItem(position);
        if (item == null)
        {
            // INVISIBLE rather than GONE keeps the badge's space, so the "add" cell lines up with
            // image cells.
            holder.ivDelete.setVisibility(View.INVISIBLE);
            holder.iv.setImageResource(R.drawable.ic_gym_comment_add_img);
        }
        else
        {
            ImageUtils.loadImage(mContext, item, holder.iv, R.drawable.default_img);

            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.ivDelete.setTag(R.id.id_view_position_tag, position);
            holder.ivDelete.setOnClickListener(this);
        }

        // The image and the delete badge both carry the row position that onClick reads back.
        holder.iv.setTag(R.id.id_view_position_tag, position);
        holder.iv.setOnClickListener(this);
        //----------------------------------------------------------------------------------------------

        return convertView;
    }

    @Override
    public void onClick(View v)
    {
        if (mListener != null)
        {
            int position = (Integer)v.getTag(R.id.id_view_position_tag);
            // The "add" check comes first, so any tap on the add cell asks for a new image
            // whatever view was hit.
            if (position == mImages.size())
            {
                mListener.onImageAdd();
            }
            else if (v.getId() == R.id.iv_gym_comment_img_item)
            {
                mListener.onImageClick(position);
            }
            else if (v.getId() == R.id.iv_gym_comment_img_item_delete)
            {
                mListener.onImageDeleteClick(position);
            }
        }
    }

    public void notifyDataSetChanged(List<String> items)
    {
        mImages.clear();
        mImages.addAll(items);
        notifyDataSetChanged();
    }

    public ArrayList<String> getItems()
    {
        // Returns the adapter's own list object, so changes made through it need
        // notifyDataSetChanged before they show.
        return mImages;
    }

    public void removeItem(int position)
    {
        // Positions at or past the image count are ignored, so the "add" cell cannot be removed.
        if (mImages.size() > position)
        {
            mImages.remove(position);
            notifyDataSetChanged();
        }
    }

    public interface OnImageDeleteClickListener
    {
        void onImageAdd();

        void onImageClick(int position);

        void onImageDeleteClick(int position);
    }
}
