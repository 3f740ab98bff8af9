/*
 * Shows a plan being edited as a list of week rows and day rows, plus rows for adding a day or a
 * week. Each ItemMakePlanRow is mapped to one of four row layouts. getView inflates a layout once
 * per row type and keeps its child views in a holder stored as the view's tag, then refills that
 * holder whenever the view is reused. Week and day rows carry a delete control tagged with the row
 * position; tapping it opens a confirmation dialog, and confirming calls back through
 * IMakePlanDeleteRow with the week and day indices stored on that row. The rows are replaced only
 * through notifyDataSetChanged(List), since the adapter keeps its own copy of the list.
 */
package cn.vallario.app.plan.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;
import cn.vallario.app.plan.model.ItemMakePlanRow;

import java.util.ArrayList;
import java.util.List;

public class AdapterMakePlan extends BaseAdapter{
    private final Activity mActivity;
    /**
     * The adapter's own copy of the rows, so changes to the caller's list show up only once they
     * are passed to notifyDataSetChanged(List).
     */
    private final List<ItemMakePlanRow> mItems;
    /**
     * One listener instance is shared by every week row; the row position travels in the clicked
     * view's tag, not in the listener.
     */
    private final View.OnClickListener mOnDeleteWeekBtnClick;
    private final View.OnClickListener mOnDeleteDayBtnClick;
    private final IMakePlanDeleteRow mOnDelete;

    /**
     * Receives the plan indices stored on the confirmed row, not its position in the list.
     */
    public interface IMakePlanDeleteRow{
        void deleteWeek(int weekIndex);
        void deleteDay(int weekIndex, int dayIndex);
    }

    public AdapterMakePlan(Activity activity, List<ItemMakePlanRow> items, IMakePlanDeleteRow onDelete){
        mActivity = activity;
        // Copies the rows so later edits to the caller's list cannot change what the list is
        // drawing.
        mItems = new ArrayList<>(items);

        mOnDeleteWeekBtnClick = new OnDeleteWeekBtnClickListener();
        mOnDeleteDayBtnClick = new OnDeleteDayBtnClickListener();
        mOnDelete = onDelete;
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind comes straight from the item's type field, so each TYPE_ constant must lie
        // between 0 and getViewTypeCount() - 1 for view recycling to work.
        return getItem(position).type;
    }

    @Override
    public int getViewTypeCount() {
        // Four kinds: week, day, add-day and add-week rows.
        return 4;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemMakePlanRow getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so a row's id changes whenever the rows before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderWeek holderWeek = null;
        HolderDay holderDay = null;

        // A fresh view gets its layout and, for week and day rows, a holder of looked-up children,
        // so later binds skip findViewById.
        if(convertView == null){
            switch (getItemViewType(position)){
                case ItemMakePlanRow.TYPE_WEEK: // week row
                    holderWeek = new HolderWeek();
                    convertView = View.inflate(mActivity, R.layout.item_make_plan_row_week, null);

                    holderWeek.ivWeek = (RoundedImageView)convertView.findViewById(R.id.iv_make_plan_row_week);
                    holderWeek.tvTitle = (TextView)convertView.findViewById(R.id.tv_make_plan_row_week_title);
                    holderWeek.tvDescription = (TextView)convertView.findViewById(R.id.tv_make_plan_row_week_description);
                    holderWeek.layDelete = convertView.findViewById(R.id.lay_make_plan_row_week_delete);

                    convertView.setTag(holderWeek);
                    break;
                case ItemMakePlanRow.TYPE_DAY: // day row
                    holderDay = new HolderDay();
                    convertView = View.inflate(mActivity, R.layout.item_make_plan_row_day, null);

                    holderDay.tvDayNumber = (TextView)convertView.findViewById(R.id.tv_make_plan_row_day_number);
                    holderDay.ivLock = convertView.findViewById(R.id.iv_make_plan_row_day_lock);
                    holderDay.tvTitle = (TextView)convertView.findViewById(R.id.tv_make_plan_row_day_title);
                    holderDay.layDelete = convertView.findViewById(R.id.lay_make_plan_row_day_delete);

                    convertView.setTag(holderDay);
                    break;
                // Button rows show fixed content, so they get neither a holder nor a tag.
                case ItemMakePlanRow.TYPE_ADD_DAY: // "add day" button
                    convertView = View.inflate(mActivity, R.layout.item_make_plan_row_add_day, null);
                    break;
                case ItemMakePlanRow.TYPE_ADD_WEEK: // "add week" button
                    convertView = View.inflate(mActivity, R.layout.item_make_plan_row_add_week, null);
                    break;
            }

        }else{
            // The list only passes back a view of the same type, so the tag holds the matching
            // holder class; add rows have nothing to fetch.
            switch (getItemViewType(position)){
                case ItemMakePlanRow.TYPE_WEEK:
                    holderWeek = (HolderWeek)convertView.getTag();
                    break;
                case ItemMakePlanRow.TYPE_DAY:
                    holderDay = (HolderDay)convertView.getTag();
                    break;
                default:
                    break;
            }
        }

        // load data
        ItemMakePlanRow item = getItem(position);

        // Both holders stay null for add rows, so only week and day rows are filled here.
        switch (getItemViewType(position)){
            case ItemMakePlanRow.TYPE_WEEK:
                holderWeek.tvTitle.setText(item.weekTitle);
                holderWeek.tvDescription.setText(item.weekDescription);

                // Re-tagged on every bind because a reused view may now show another position; a
                // view that showed row 2 and now shows row 7 must report 7 when tapped.
                holderWeek.layDelete.setTag(position);
                holderWeek.layDelete.setOnClickListener(mOnDeleteWeekBtnClick);
                break;
            case ItemMakePlanRow.TYPE_DAY:
                // dayIndex counts from zero, so dayIndex 0 is shown as "Day 1".
                holderDay.tvDayNumber.setText(String.format("Day %s", item.dayIndex + 1));
                holderDay.tvTitle.setText(item.dayTitle);

                if(item.isLocked){
                    holderDay.ivLock.setVisibility(View.VISIBLE);
                }else{
                    // INVISIBLE rather than GONE keeps the lock icon's space in the layout for
                    // unlocked days.
                    holderDay.ivLock.setVisibility(View.INVISIBLE);
                }

                holderDay.layDelete.setTag(position);
                holderDay.layDelete.setOnClickListener(mOnDeleteDayBtnClick);
                break;
        }

        return convertView;
    }

    static class HolderWeek{
        public RoundedImageView ivWeek;
        public TextView tvTitle;
        public TextView tvDescription;

        public View layDelete;
    }

    static class HolderDay{
        public TextView tvDayNumber;
        public View ivLock;
        public TextView tvTitle;
        public View layDelete;
    }

    /**
     * Clears the private copy and refills it from newList before asking the list to redraw.
     */
    public void notifyDataSetChanged(List<ItemMakePlanRow> newList){
        mItems.clear();
        mItems.addAll(newList);
        super.notifyDataSetChanged();
    }

    class OnDeleteWeekBtnClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            // The position written by getView the last time this row was bound.
            final int position = (int)view.getTag();

            new DialogConfirm(mActivity, mActivity.getString(R.string.txt_make_plan_delete_week_title),
                    mActivity.getString(R.string.txt_make_plan_delete_week_content),
                    new DialogConfirm.OnDialogButtonClickListener() {
                        @Override
                        public void onCancel(DialogConfirm dialog) {

                        }

                        @Override
                        public boolean onConfirm(DialogConfirm dialog) {
                            // Hands the owner the row's plan week index, not its list position.
                            mOnDelete.deleteWeek(getItem(position).weekIndex);
                            return false;
                        }
                    }).show();
        }
    }

    class OnDeleteDayBtnClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            final int position = (int)view.getTag();

            new DialogConfirm(mActivity, mActivity.getString(R.string.txt_make_plan_delete_day_title),
                    mActivity.getString(R.string.txt_make_plan_delete_day_content),
                    new DialogConfirm.OnDialogButtonClickListener() {
                        @Override
                        public void onCancel(DialogConfirm dialog) {

                        }

                        @Override
                        public boolean onConfirm(DialogConfirm dialog) {
                            // Passes both the week and the day index stored on the row, so the
                            // owner can find the day inside its week.
                            mOnDelete.deleteDay(getItem(position).weekIndex, getItem(position).dayIndex);
                            return false;
                        }
                    }).show();
        }
    }
}
