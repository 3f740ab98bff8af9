/*
 * Adapts a list of items into a RecyclerView of center-cropped images. Subclasses supply the
 * layout params, image URL, placeholder resource and click handling. Each bound image carries its
 * adapter position as a view tag, and one shared click listener reads that tag back to find the
 * clicked item.
 */
package cn.vallario.app.common.widget.autoscrollbanner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;


public abstract class AdapterImageBanner<V> extends RecyclerView.Adapter<AdapterImageBanner.Holder> {
    protected List<V> mItems;
    protected Context mContext;
    private AdapterImageBanner.OnItemClickListener mOnItemClickListener;

    /**
     * Copies the given items into a new list, so later additions or removals on the caller's list
     * do not reach the adapter.
     */
    public AdapterImageBanner(Context context, List<V> items) {
        mContext = context;
        mItems = new ArrayList<>();
        mItems.addAll(items);
        mOnItemClickListener = new OnItemClickListener();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeLayout view = new RelativeLayout(mContext);
        ImageView iv = new ImageView(mContext);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The ImageView is the container's only child, which Holder relies on when it fetches
        // child 0.
        view.addView(iv, createLayoutParams());
        return new Holder(view);
    }

    protected abstract RelativeLayout.LayoutParams createLayoutParams();

    protected abstract String getItemImageUrl(V item);

    protected abstract int getItemDefaultImageRes(V item);

    protected abstract void onItemClick(V item);

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        V item = mItems.get(position);
        ImageUtils.loadImage(mContext, getItemImageUrl(item), holder.iv, getItemDefaultImageRes(item));
        // Storing the position on the view lets the single shared listener map a click back to the
        // item bound here; each rebind overwrites the tag with the new position.
        holder.iv.setTag(R.id.id_view_position_tag, position);
        holder.iv.setOnClickListener(mOnItemClickListener);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    protected static class Holder extends RecyclerView.ViewHolder {
        public ImageView iv;

        public Holder(View itemView) {
            super(itemView);
            iv = (ImageView) ((RelativeLayout) itemView).getChildAt(0);
        }
    }

    private class OnItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int position;
            position = (int) view.getTag(R.id.id_view_position_tag);
            // Looks the item up at click time, so the click resolves to whatever item is now at
            // the bound position.
            onItemClick(mItems.get(position));
        }
    }
}
