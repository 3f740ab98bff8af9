/*
 * Supplies a grid of club menu cells, each with an icon loaded from the item's image, a name and
 * an unread badge count. Cells are recycled through a Holder kept in the view's tag. The menu list
 * is replaced wholesale through notifyDataSetChanged(List), and every cell is bound at a fixed
 * precomputed width.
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
import cn.vallario.app.common.view.BadgeView;
import cn.vallario.app.home.model.ItemClubMenu;

import java.util.ArrayList;
import java.util.List;

//俱乐部功能九宫格菜单列表适配器
public class AdapterHomeClubMenuGrid extends BaseAdapter {

    private Context mContext;
    private List<ItemClubMenu> mItems;
    /**
     * Cell width in pixels: a third of the screen width after 20dp, e.g. with a 1080px screen and
     * 20dp = 60px this is (1080 - 60) / 3 = 340.
     */
    private int mItemWidth;

    public AdapterHomeClubMenuGrid(Context context) {
        mContext = context;
        mItems = new ArrayList<ItemClubMenu>();
        //为每个图标预设宽度
        mItemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(20)) / 3;
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public ItemClubMenu getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        View v;
        Holder holder;
        if (view != null) {
            v = view;
        } else {
            v = View.inflate(mContext, R.layout.item_home_club_menu, null);
            holder = new Holder();
            holder.ivMenu = (ImageView) v.findViewById(R.id.iv_club_menu);
            holder.tvMenu = (TextView) v.findViewById(R.id.tv_club_menu_name);
            holder.tvUnread = (BadgeView) v.findViewById(R.id.tv_club_menu_unread);
            v.setTag(holder);
        }
        holder = (Holder) v.getTag();

        ItemClubMenu item = getItem(position);
        // A view just inflated with no parent has no layout params yet, so the fixed width is
        // applied only once the cell has been placed in the grid and comes back for reuse; the
        // height always follows the content.
        if (v.getLayoutParams() != null) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            lp.width = mItemWidth;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            v.setLayoutParams(lp);
        }
        ImageUtils.loadImage(mContext, item.image, holder.ivMenu, R.drawable.shape_transparent);//加载俱乐部中 图标和文字
        holder.tvMenu.setText(item.name);
        holder.tvUnread.setCount(item.count);//未读信息计数

        return v;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not reach the grid until this is called again.
     */
    public void notifyDataSetChanged(List<ItemClubMenu> data) {
        mItems.clear();
        mItems.addAll(data);
        super.notifyDataSetChanged();
    }

    static class Holder {
        ImageView ivMenu;
        TextView tvMenu;
        BadgeView tvUnread;
    }

}
