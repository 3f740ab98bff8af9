/*
 * Backs a list of plan actions in which each row shows an action's name, a gray difficulty icon
 * and its image, plus an add button. getView reuses rows through a Holder kept in the row's tag.
 * It also stores the row position in the add button's tag, so the single onClick handler can map a
 * tap back to its ItemAction and hand it to the OnAddButtonClickListener. Callers fill the list
 * with notifyDataSetChanged(list), which replaces the contents, or notifyDataSetChangedMore(list),
 * which appends a page.
 */
package cn.vallario.app.plan.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;
import cn.vallario.app.plan.model.ItemAction;

import java.util.ArrayList;
import java.util.List;

public class AdapterPlanActionList extends BaseAdapter implements View.OnClickListener {

    private Activity mActivity;
    private List<ItemAction> mItems;
    /**
     * Called on every add-button tap, so it must be non-null before any row can be clicked.
     */
    private OnAddButtonClickListener mOnAddButtonClickListener;

    public AdapterPlanActionList(Activity activity, OnAddButtonClickListener onAddButtonClickListener) {
        mActivity = activity;
        mOnAddButtonClickListener = onAddButtonClickListener;
        mItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemAction getItem(int i) {
        return mItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids come from the action's own id, not from its position.
        return mItems.get(i).id;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        Holder holder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_plan_action, null);
            holder = new Holder();
            holder.ivAction = (RoundedImageView) convertView.findViewById(R.id.iv_action_list_item);
            holder.tvAction = (TextView) convertView.findViewById(R.id.tv_action_list_item_title);
            holder.ivDifficulty = (ImageView) convertView.findViewById(R.id.iv_action_list_item_difficulty);
            holder.layAddAction = convertView.findViewById(R.id.lay_action_list_item_add);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        ItemAction item = getItem(i);
        holder.tvAction.setText(item.name);
        holder.ivDifficulty.setImageResource(item.getDifficultyGrayRes());
        ImageUtils.loadImage(mActivity, item.icon, holder.ivAction, R.drawable.default_action);
        // The tag is rewritten on each bind, so a recycled row reports its current position rather
        // than the one it was first inflated for.
        holder.layAddAction.setTag(i);
        holder.layAddAction.setOnClickListener(this);

        return convertView;
    }

    @Override
    public void onClick(View view) {
        // The tag holds the boxed position set in getView; for example, tapping the third row's
        // button passes getItem(2) to the listener.
        mOnAddButtonClickListener.onClick(getItem((Integer) view.getTag()));
    }

    public void notifyDataSetChanged(List<ItemAction> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void notifyDataSetChangedMore(List<ItemAction> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    static class Holder {
        RoundedImageView ivAction;
        TextView tvAction;
        ImageView ivDifficulty;
        View layAddAction;
    }

    public interface OnAddButtonClickListener {
        public void onClick(ItemAction item);
    }

}
