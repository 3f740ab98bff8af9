/*
 * Fills a ranking list of users, each row showing an avatar, a name and a count formatted through
 * a string resource. Rows are recycled through a ViewHolder stored as the view's tag. The top
 * three positions show a medal image, while every later row shows its 1-based rank as text. The
 * data is replaced wholesale through notifyDataSetChanged(List), and the view last bound for
 * position 0 is kept so callers can reach it through getSecondView.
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
import cn.vallario.app.home.model.ItemCheckRank;

import java.util.ArrayList;
import java.util.List;

//打卡排行列表
public class AdapterCheckRankList extends BaseAdapter {

    private Context mContext;
    private List<ItemCheckRank> mItems;
    /**
     * Holds whichever view was most recently bound to position 0; it is null until that row has
     * been drawn, and the list may later recycle it for another position.
     */
    private View mSecondView;//记录第一项的视图，供外部获取

    public AdapterCheckRankList(Context context) {
        mContext = context;
        mItems = new ArrayList<ItemCheckRank>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemCheckRank getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        View v;
        ViewHolder holder;
        // A recycled view already carries its holder in the tag, so only freshly inflated rows
        // look up their children.
        if (view != null) {
            v = view;
        } else {
            v = View.inflate(mContext, R.layout.item_check_rank, null);
            holder = new ViewHolder();
            holder.ivAvatar = (ImageView) v.findViewById(R.id.iv_check_rank_item_avatar);
            holder.tvName = (TextView) v.findViewById(R.id.tv_check_rank_item_user_name);
            holder.tvCount = (TextView) v.findViewById(R.id.tv_check_rank_item_user_count);
            holder.layRank = v.findViewById(R.id.lay_check_rank_item_rank);
            holder.tvRank = (TextView) v.findViewById(R.id.tv_check_rank_item_rank);
            holder.ivRank = (ImageView) v.findViewById(R.id.iv_check_rank_item_rank);
            v.setTag(holder);
        }
        holder = (ViewHolder) v.getTag();

        ItemCheckRank item = getItem(position);
        ImageUtils.loadImage(mContext, item.avatar, holder.ivAvatar, R.drawable.default_avatar);//显示用户头像
        holder.tvName.setText(item.name);
        holder.tvCount.setText(mContext.getString(R.string.txt_check_rank_count, String.valueOf(item.count)));
        // Both the medal image and the rank text are set visible or gone on every bind, because a
        // recycled row may come from the other branch.
        if (position < 3) {
            holder.ivRank.setVisibility(View.VISIBLE);
            holder.layRank.setVisibility(View.GONE);
            if (position == 0) {
                holder.ivRank.setImageResource(R.drawable.ic_check_rank_1);
            } else if (position == 1) {
                holder.ivRank.setImageResource(R.drawable.ic_check_rank_2);
            } else if (position == 2) {
                holder.ivRank.setImageResource(R.drawable.ic_check_rank_3);
            }
        } else {
            holder.ivRank.setVisibility(View.GONE);
            holder.layRank.setVisibility(View.VISIBLE);
            // Positions start at 0, so position 3 is shown as rank 4.
            holder.tvRank.setText(String.valueOf(position + 1));
        }
        if (position == 0) {
            mSecondView = v;
        }

        return v;
    }

    public void notifyDataSetChanged(List<ItemCheckRank> data) {
        mItems.clear();
        mItems.addAll(data);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvCount;
        ImageView ivRank;
        View layRank;
        TextView tvRank;
    }

    public View getSecondView() {
        return mSecondView;
    }
}
