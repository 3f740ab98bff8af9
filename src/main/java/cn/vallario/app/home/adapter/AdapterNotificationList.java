/*
 * Feeds notification items to a list that also shows sticky date headers through
 * StickyListHeadersAdapter. getView fills one row layout with an image, a title, a time and an
 * optional content line. getHeaderView fills a header with the item's dateStr. getHeaderId turns
 * four characters of that date text into a number, so items that share the number share a header
 * id. notifyDataChange replaces the list, and notifyMoreData appends to it.
 */
package cn.vallario.app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.widget.stickylistview.StickyListHeadersAdapter;
import cn.vallario.app.home.model.ItemNotification;

import java.util.ArrayList;
import java.util.List;

public class AdapterNotificationList extends BaseAdapter implements StickyListHeadersAdapter{
    /**
     * Starts empty, so getCount returns 0 before any data arrives.
     */
    private List<ItemNotification> mItems = new ArrayList<>();
    private Context mContext;
    public AdapterNotificationList(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemNotification getItem(int i) {
        return mItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(mContext, R.layout.item_notifycation, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_notify_item_title);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_notify_item_time);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_notify_item_content);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv_notify_item);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        ItemNotification item = getItem(position);

        ImageUtils.loadImage(mContext, item.image, holder.iv, R.drawable.default_img);

        holder.tvTitle.setText(item.title);
        holder.tvTime.setText(item.timeStr);
        // Visibility is set in both branches because a recycled row may still be GONE from an
        // earlier item.
        if (TextUtils.isEmpty(item.content)) {
            holder.tvContent.setVisibility(View.GONE);
        } else {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(item.content);
        }
        return convertView;
    }


    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderHolder holder = null;
        if (convertView == null) {
            holder = new HeaderHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.header_notify_sticky, null);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_notify_header_date);
            convertView.setTag(holder);
        } else {
            holder = (HeaderHolder) convertView.getTag();
        }

        ItemNotification item = getItem(position);
        // The header shows the full dateStr, while getHeaderId uses only four of its characters.
        holder.tvDate.setText(item.dateStr);
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        ItemNotification item = getItem(position);
        // Joins characters 0-1 and 3-4 of dateStr and parses the result, so "03-15" gives "0315",
        // which is 315. A dateStr shorter than five characters throws
        // StringIndexOutOfBoundsException, and non-digits in those places throw
        // NumberFormatException.
        return Integer.parseInt(item.dateStr.substring(0, 2) + item.dateStr.substring(3, 5));
    }
    /**
     * Kept in the row's tag so that findViewById runs only when a row is inflated.
     */
    class Holder {

        TextView tvTitle;
        ImageView iv;
        TextView tvTime;
        TextView tvContent;
    }
    class HeaderHolder {

        TextView tvDate;
    }
    public void notifyDataChange(List<ItemNotification> list){
        // A null or empty list leaves the current items in place, but observers are still
        // notified.
        if(list!=null&&list.size()>0){
            mItems.clear();
            mItems.addAll(list);
        }
        super.notifyDataSetChanged();
    }
    public void notifyMoreData(List<ItemNotification> list) {
        if(list!=null&&list.size()>0){
            // Appends only a non-empty page, and the notify runs either way.
            mItems.addAll(list);
        }
        super.notifyDataSetChanged();
    }

}
