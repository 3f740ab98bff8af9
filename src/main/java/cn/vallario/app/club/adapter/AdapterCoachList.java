/*
 * ListView adapter that shows coaches, each with an avatar, a name, a gender icon, a "my coach"
 * flag, their skills and an order button. Tapping the button opens ActivityOrderCoach for that
 * row's coach. Rows are recycled through a ViewHolder kept in the view's tag. Each bind stores the
 * row position in the button's tag, so the adapter can act as the one click listener for every
 * row. notifyDataSetChanged(List, String) replaces the data and the shared coach text, and
 * notifyDataSetChangedMore appends a page.
 */
package cn.vallario.app.club.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemCoach;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.order.activity.ActivityOrderCoach;

import java.util.ArrayList;
import java.util.List;

/**
 * 教练列表适配器
 */
public class AdapterCoachList extends BaseAdapter implements View.OnClickListener {

    /**
     * The notify methods change this list in place instead of replacing it.
     */
    public List<ItemCoach> mItems;
    /**
     * Format argument used by every row's "my coach" label. It is null until the first full
     * refresh.
     */
    public String mCoachText;

    private Activity mActivity;

    public AdapterCoachList(Activity act) {
        mActivity = act;
        mItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemCoach getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are inflated and looked up only for a new row. A recycled convertView brings
        // its holder back through the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mActivity, R.layout.item_coach_list, null);
            holder.ivAvatar = (ImageView) convertView.findViewById(R.id.iv_coach_item_avatar);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_coach_item_name);
            holder.ivGender = (ImageView) convertView.findViewById(R.id.iv_coach_item_gender);
            holder.tvMyCoachFlag = (TextView) convertView.findViewById(R.id.tv_coach_item_my_coach_flag);
            holder.tvSkills = (TextView) convertView.findViewById(R.id.tv_coach_item_skill);
            holder.layOrder = convertView.findViewById(R.id.lay_coach_item_order);
            holder.bottomLine = convertView.findViewById(R.id.lay_coach_item_divide);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 数据
        ItemCoach item = getItem(position);
        // 头像
        String avatarUrl = ImageUtils.formatImageUrl(item.avatar, 300300);
        ImageUtils.loadImage(mActivity, avatarUrl, holder.ivAvatar, R.drawable.default_coach);
        // 昵称
        holder.tvName.setText(item.nickname);
        // 性别
        if (item.gender == 1) {
            holder.ivGender.setVisibility(View.VISIBLE);
            holder.ivGender.setImageResource(R.drawable.ic_male);
        } else if (item.gender == 2) {
            holder.ivGender.setVisibility(View.VISIBLE);
            holder.ivGender.setImageResource(R.drawable.ic_female);
        } else {
            holder.ivGender.setVisibility(View.GONE);
        }
        // 是否我的教练
        holder.tvMyCoachFlag.setText(mActivity.getString(R.string.txt_coach_list_item_my_coach, mCoachText));
        // INVISIBLE instead of GONE keeps the flag's space, so rows with and without the flag line
        // up the same way.
        holder.tvMyCoachFlag.setVisibility(item.isMyCoach ? View.VISIBLE : View.INVISIBLE);
        // 擅长
        holder.tvSkills.setText(item.goodAt);
        // 约教练
        holder.layOrder.setTag(R.id.id_view_position_tag, position);
        holder.layOrder.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The tag is always set in getView before the listener is attached, so the unboxing finds
        // an Integer.
        int position = (Integer) v.getTag(R.id.id_view_position_tag);
        ActivityOrderCoach.redirectToActivity(mActivity, getItem(position));
    }

    /**
     * Replaces every item and the coach text. An empty list clears the list view, and a null list
     * throws in addAll.
     */
    public void notifyDataSetChanged(List<ItemCoach> items, String coachText) {
        mItems.clear();
        mItems.addAll(items);
        mCoachText = coachText;
        notifyDataSetChanged();
    }

    /**
     * Appends to the end and keeps mCoachText from the last full refresh.
     */
    public void notifyDataSetChangedMore(List<ItemCoach> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Caches the child views of one row so that recycled rows skip findViewById.
     */
    class ViewHolder {

        View bottomLine;
        ImageView ivAvatar;
        TextView tvName;
        ImageView ivGender;
        TextView tvMyCoachFlag;
        TextView tvSkills;
        View layOrder;
    }
}
