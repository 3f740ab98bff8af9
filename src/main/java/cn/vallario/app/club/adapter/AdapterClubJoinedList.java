/*
 * List adapter for clubs the user has joined, which reuses row views through a ViewHolder kept in
 * each row's tag. Each row shows the club image, name and description. Its join button carries the
 * row position as its tag, so the shared onClick can find the item and pass it to the
 * OnJoinButtonClickListener given at construction.
 */
package cn.vallario.app.club.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemClubJoined;
import cn.vallario.app.common.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class AdapterClubJoinedList extends BaseAdapter implements View.OnClickListener {

    private Context mContext;
    private OnJoinButtonClickListener mListener;

    private List<ItemClubJoined> mItems;

    public AdapterClubJoinedList(Context context, OnJoinButtonClickListener listener) {
        mContext = context;
        mListener = listener;

        mItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemClubJoined getItem(int position) {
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
            convertView = View.inflate(mContext, R.layout.item_club_joined, null);
            viewHolder.ivClub = convertView.findViewById(R.id.iv_club_joined);
            viewHolder.tvClubName = convertView.findViewById(R.id.tv_club_joined_name);
            viewHolder.tvDes = convertView.findViewById(R.id.tv_club_joined_des);
            viewHolder.tvJoin = convertView.findViewById(R.id.tv_club_joined_join);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ItemClubJoined item = getItem(position);
        ImageUtils.loadImage(mContext, item.image, viewHolder.ivClub, R.drawable.default_img);
        viewHolder.tvClubName.setText(item.name);
        viewHolder.tvDes.setText(item.des);
        // The tag is set again on every bind because a recycled row may have held another
        // position. The adapter itself is the single click listener for all join buttons.
        viewHolder.tvJoin.setOnClickListener(this);
        viewHolder.tvJoin.setTag(position);

        return convertView;
    }

    private class ViewHolder {
        ImageView ivClub;
        TextView tvClubName;
        TextView tvDes;
        TextView tvJoin;
    }

    @Override
    public void onClick(View v) {
        // Reads back the Integer position set in getView and uses it to index mItems as of the
        // last bind.
        int position = (int) v.getTag();

        // With a null listener, a button click does nothing.
        if (mListener != null) {
            mListener.onClick(mItems.get(position));
        }
    }

    /**
     * Copies the given list into the adapter's own list, so later changes to the caller's list are
     * not seen until the next call. The list must not be null, because ArrayList.addAll throws on
     * null.
     */
    public void notifyDataSetChanged(List<ItemClubJoined> list) {
        mItems.clear();
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnJoinButtonClickListener {
        void onClick(ItemClubJoined item);
    }
}
