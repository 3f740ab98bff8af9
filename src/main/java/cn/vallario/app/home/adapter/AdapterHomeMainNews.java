/*
 * Binds a list of ItemHomeMain entries to rows whose layout is picked by each item's style value.
 * Styles 0 and 1 are news rows with an image, a title, content and a time, and style 1 uses the
 * big-image layout. Styles 2 and 3 are image-only rows. getView builds a holder once per inflated
 * view, then sets the texts and scales the image height from the screen width before loading the
 * picture. Callers replace or extend the list through the two notify methods, and getSecondView
 * returns the last view built for position 0.
 */
package cn.vallario.app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.home.model.ItemHomeMain;

import java.util.ArrayList;
import java.util.List;

public class AdapterHomeMainNews extends BaseAdapter {

    /**
     * Owned by the adapter; the notify methods copy the callers' items into it.
     */
    private List<ItemHomeMain> mItems;
    private Context mContext;
    private View mSecondView;

    public AdapterHomeMainNews(Context context) {
        this.mContext = context;
        mItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemHomeMain getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // The four types match styles 0 to 3; getItemViewType returns style as it is, so any other
        // style value falls outside the range the list view accepts.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).style;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHomeMain item = getItem(position);
        ViewHolder holder = null;
        if(convertView == null) {
            holder = new ViewHolder();
            // A reused convertView has the same view type, and so the same style, as this item,
            // which means its holder already has the fields this style reads.
            if(item.style == 0 || item.style == 1) {
                convertView = View.inflate(mContext, item.style == 0 ? R.layout.item_home_main_news : R.layout.item_home_main_news_big_image, null);
                holder.iv = convertView.findViewById(R.id.iv_home_main_item);
                holder.tvTitle = convertView.findViewById(R.id.tv_home_main_item_news_title);
                holder.tvContent = convertView.findViewById(R.id.tv_home_main_item_news_content);
                holder.tvTime = convertView.findViewById(R.id.tv_home_main_item_news_time);
            } else {
                convertView = View.inflate(mContext, item.style == 2 ? R.layout.item_home_main_image : R.layout.item_home_main_image_with_frame, null);
                // Image-only layouts fill just iv; the text fields stay null and are read only for
                // styles 0 and 1.
                holder.iv = convertView.findViewById(R.id.iv_home_main_item);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The existing params object is changed in place, and style 0 leaves its height as
        // inflated.
        ViewGroup.LayoutParams params = holder.iv.getLayoutParams();
        if(item.style == 0 || item.style == 1) {
            holder.tvTitle.setText(item.title);
            holder.tvContent.setText(item.content);
            holder.tvTime.setText(item.timeStr);
            if(item.style == 1) {
                // With a 1080px-wide screen and 24dp as 72px, this gives (1080-72)*345/702 =
                // 495px. Multiplying before dividing keeps integer precision.
                params.height = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(24)) * 345 / 702;
            }
        } else if(item.style == 2) {
            // Uses the full screen width at 750:165, so 1080*165/750 = 237px after integer
            // division.
            params.height = ScreenUtils.getScreenWidth() * 165 / 750;
        } else if(item.style == 3) {
            // Uses the same width as style 1 at 702:165, so 1008*165/702 = 236px.
            params.height = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(24)) * 165 / 702;
        }

        ImageUtils.loadImage(mContext, item.image, holder.iv, R.drawable.default_img);

        if(position == 0) {
            mSecondView = convertView;
        }

        return convertView;
    }

    public void notifyDataSetChanged(List<ItemHomeMain> items) {
        // Replaces the whole list, so items must be non-null because ArrayList.addAll throws on
        // null.
        mItems.clear();
        mItems.addAll(items);
        super.notifyDataSetChanged();
    }

    public void notifyDataSetChangedMore(List<ItemHomeMain> items) {
        // Appends a further page without clearing the rows already shown.
        mItems.addAll(items);
        super.notifyDataSetChanged();
    }

    public View getSecondView() {
        return mSecondView;
    }

    private class ViewHolder {
        public ImageView iv;
        public TextView tvTitle;
        public TextView tvContent;
        public TextView tvTime;
    }

}
