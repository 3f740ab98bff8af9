/*
 * Backs a ListView that shows filter rows first and then action rows in one combined list. A
 * position below the filter count is a filter, and any later position maps into the action list
 * offset by that count. The two-argument notify methods replace or append both lists; the
 * one-argument forms pass an empty filter list, so replacing clears all filters while appending
 * leaves them in place.
 */
package cn.vallario.app.plan.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.widget.flowlayout.ActionTagLayout;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;
import cn.vallario.app.plan.model.ItemAction;
import cn.vallario.app.plan.model.ItemActionFilter;

import java.util.ArrayList;
import java.util.List;

public class AdapterActionList extends BaseAdapter {
    public final int TYPE_FILTER = 0;
    public final int TYPE_ACTION = 1;
    private Activity mActivity;
    private List<ItemActionFilter> mFilterItems;
    private List<ItemAction> mItems;

    public AdapterActionList(Activity activity) {
        mActivity = activity;
        mFilterItems = new ArrayList<>();
        mItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // For example, 2 filters and 5 actions give 7 rows.
        return mFilterItems.size() + mItems.size();
    }

    @Override
    public Object getItem(int position) {
        if (getItemViewType(position) == TYPE_FILTER) {
            return mFilterItems.get(position);
        } else if (getItemViewType(position) == TYPE_ACTION) {
            // Offset by the filter count: with 2 filters, position 3 is action index 1.
            return mItems.get(position - mFilterItems.size());
        }

        // Only reached if getItemViewType returned something other than the two types, which it
        // does not.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Two layouts are declared so the ListView recycles filter and action rows separately and a
     * convertView is always of the type being bound.
     */
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < mFilterItems.size() ? TYPE_FILTER : TYPE_ACTION;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_FILTER) {
            HolderFilter holderFilter;
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_action_search_filter, null);
                holderFilter = new HolderFilter();
                holderFilter.ivFilter = (RoundedImageView) convertView.findViewById(R.id.iv_action_search_filter);
                holderFilter.tvTitle = (TextView) convertView.findViewById(R.id.tv_action_search_filter_title);
                holderFilter.tvType = (TextView) convertView.findViewById(R.id.tv_action_search_filter_type);
                holderFilter.divide = convertView.findViewById(R.id.lay_action_search_filter_divide);
                holderFilter.divideLast = convertView.findViewById(R.id.lay_action_search_filter_divide_last);
                convertView.setTag(holderFilter);
            } else {
                holderFilter = (HolderFilter) convertView.getTag();
            }

            ItemActionFilter item = (ItemActionFilter) getItem(position);
            holderFilter.tvTitle.setText(item.name);
            holderFilter.tvType.setText(item.filterType == ItemActionFilter.FilterType.Muscle ? R.string.txt_action_search_item_type_muscle : R.string.txt_action_search_item_type_apparatus);
            ImageUtils.loadImage(mActivity, item.image, holderFilter.ivFilter, R.drawable.default_img_fit);

            // Only the last filter row swaps the normal divider for the closing one; each branch
            // sets both views because rows are recycled.
            if (position == mFilterItems.size() - 1) {
                holderFilter.divide.setVisibility(View.GONE);
                holderFilter.divideLast.setVisibility(View.VISIBLE);
            } else {
                holderFilter.divide.setVisibility(View.VISIBLE);
                holderFilter.divideLast.setVisibility(View.GONE);
            }
        } else if (getItemViewType(position) == TYPE_ACTION) {
            HolderAction holderAction;
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_action, null);
                holderAction = new HolderAction();
                holderAction.ivAction = (RoundedImageView) convertView.findViewById(R.id.iv_action_list_item);
                holderAction.tvAction = (TextView) convertView.findViewById(R.id.tv_action_list_item_title);
                holderAction.layTags = (FlowLayout) convertView.findViewById(R.id.lay_action_list_item_tags);
                convertView.setTag(holderAction);
            } else {
                holderAction = (HolderAction) convertView.getTag();
            }

            ItemAction item = (ItemAction) getItem(position);
            holderAction.tvAction.setText(item.name);
            // Tags from the row's previous use are removed before this item's tags are added,
            // otherwise a recycled row would keep them.
            holderAction.layTags.removeAllViews();
            for (int i = 0, startIndex = item.tags.size(); i < startIndex; i++) {
                // Each tag view is added to the layout before initTag runs, so initialization
                // happens while the view is attached.
                ActionTagLayout actionTag = new ActionTagLayout(mActivity);
                holderAction.layTags.addView(actionTag);
                actionTag.initTag(item.tags.get(i));
            }
            ImageUtils.loadImage(mActivity, item.icon, holderAction.ivAction, R.drawable.default_action);
        }

        return convertView;
    }

    public void notifyDataSetChanged(List<ItemAction> items) {
        // Replacing with an empty filter list clears any filters shown earlier.
        notifyDataSetChanged(new ArrayList<ItemActionFilter>(), items);
    }

    public void notifyDataSetChangedMore(List<ItemAction> items) {
        // Appending an empty filter list leaves the current filters unchanged.
        notifyDataSetChangedMore(new ArrayList<ItemActionFilter>(), items);
    }

    public void notifyDataSetChanged(List<ItemActionFilter> filters, List<ItemAction> items) {
        mFilterItems.clear();
        mFilterItems.addAll(filters);

        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void notifyDataSetChangedMore(List<ItemActionFilter> filters, List<ItemAction> items) {
        mFilterItems.addAll(filters);
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    static class HolderFilter {
        RoundedImageView ivFilter;
        TextView tvTitle, tvType;
        View divide, divideLast;
    }

    static class HolderAction {
        RoundedImageView ivAction;
        TextView tvAction;
        FlowLayout layTags;
    }
}
