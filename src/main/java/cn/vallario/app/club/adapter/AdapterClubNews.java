/*
 * List adapter for club news rows, with a ViewHolder kept in each row's tag. Each row shows the
 * title, the publish time formatted with a localized month-day pattern plus hours and minutes, and
 * a cover thumbnail when a cover is set. notifyDataSetChanged(list) replaces the items with a
 * first page, and notifyDataSetChangedMore appends a later page.
 */
package cn.vallario.app.club.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemClubNews;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class AdapterClubNews extends BaseAdapter {
    private Activity mActivity;

    /**
     * Public so callers can read the list directly. Both notify methods change it in place.
     */
    public List<ItemClubNews> mItems;

    public AdapterClubNews(Activity activity) {
        mActivity = activity;

        mItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemClubNews getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mActivity, R.layout.item_club_news, null);
            viewHolder.ivIcon = convertView.findViewById(R.id.iv_club_news_item);
            viewHolder.tvTitle = convertView.findViewById(R.id.tv_club_news_item_title);
            viewHolder.tvTime = convertView.findViewById(R.id.tv_club_news_item_time);
            viewHolder.layRightContent = convertView.findViewById(R.id.lay_club_news_item_right_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ItemClubNews item = getItem(position);
        viewHolder.tvTitle.setText(item.title);
        // The date part of the pattern comes from a string resource, so its layout can differ per
        // locale, and " HH:mm" appends the 24-hour time.
        viewHolder.tvTime.setText(DateUtils.formatDate(item.publishTime, mActivity.getString(R.string.time_format_date_MM_dd) + " HH:mm"));
        if(!TextUtils.isEmpty(item.cover)) {
            viewHolder.ivIcon.setVisibility(View.VISIBLE);
            // The cover URL is passed through formatImageUrl with 100 before loading.
            ImageUtils.loadImage(mActivity, ImageUtils.formatImageUrl(item.cover, 100), viewHolder.ivIcon, R.drawable.default_img);
        } else {
            // Without a cover, the image is hidden and the text block gets 12 dp margins on its
            // left and right.
            viewHolder.ivIcon.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) viewHolder.layRightContent.getLayoutParams()).setMargins(ScreenUtils.dp2px(12), 0, ScreenUtils.dp2px(12), 0);
        }

        return convertView;
    }

    public void notifyDataSetChanged(List<ItemClubNews> list) {
        mItems.clear();
        mItems.addAll(list);
        super.notifyDataSetChanged();
    }

    public void notifyDataSetChangedMore(List<ItemClubNews> list) {
        // A null page is skipped, but the list is still told to redraw.
        if (list != null) {
            mItems.addAll(list);
        }
        super.notifyDataSetChanged();
    }

    class ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;
        TextView tvTime;
        LinearLayout layRightContent;
    }
}
