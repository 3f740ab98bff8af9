/*
 * Backs the image grid of the post composer. mImages holds the chosen image references plus a
 * trailing marker entry, which getView draws as the add-picture tile. Each cell is a square a
 * quarter of the screen width after 70 dp is taken off.
 */
package cn.vallario.app.moments.adapter;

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

public class AdapterMomentsPostMessageImagesGrid extends BaseAdapter {

    private final String TAG_ADD_IMAGE = "tag_add_image";
    private List<String> mImages;
    private Context mContext;

    private int mWidth;


    public AdapterMomentsPostMessageImagesGrid(Context context) {
        super();
        mContext = context;
        mImages = new ArrayList<>();
        // Starts with only the add tile, so an empty grid still offers adding.
        mImages.add(TAG_ADD_IMAGE);

        // Example: a 1080 px screen where 70 dp is 210 px gives (1080 - 210) / 4 = 217 px.
        mWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(70)) / 4;
    }


    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public String getItem(int i) {
        return mImages.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflates a fresh cell on every call and ignores the recycled view, so no state carries
        // over between cells.
        view = View.inflate(mContext, R.layout.item_post_message_image, null);

        ViewHolder holder = new ViewHolder();
        holder.iv = (ImageView) view.findViewById(R.id.iv_post_message_image);

        ViewGroup.LayoutParams layoutParams = holder.iv.getLayoutParams();
        layoutParams.width = mWidth;
        // Height equals width, giving a square cell.
        layoutParams.height = mWidth * 2 / 2;
        holder.iv.setLayoutParams(layoutParams);

        String image = getItem(position);
        if (TAG_ADD_IMAGE.equals(image)) {
            holder.iv.setImageResource(R.drawable.ic_add_pic);
        } else {
            ImageUtils.loadImage(mContext, image, holder.iv, R.drawable.default_img);
        }

        return view;
    }


    /**
     * Replaces the selection. The add tile is appended only while fewer than 9 images are chosen,
     * so 9 images fill the grid with no add tile.
     */
    public void notifyDataSetChanged(List<String> images) {
        mImages.clear();
        mImages.addAll(images);
        if (images.size() < 9) {
            mImages.add(TAG_ADD_IMAGE);
        }
        notifyDataSetChanged();
    }


    private class ViewHolder {
        public ImageView iv;
    }
}
