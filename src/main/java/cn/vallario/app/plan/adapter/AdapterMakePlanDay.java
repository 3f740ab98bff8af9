/*
 * Shows one day of a plan being edited as a list of stage rows and action rows, plus rows for
 * adding an action or a stage. Each ItemMakePlanDayRow is mapped to one of four layouts. getView
 * inflates a layout once per type and keeps its children in a holder set as the view's tag. On
 * each bind it fills in the texts, the difficulty icon and the action image, which is loaded
 * through ImageUtils. Stage and action rows have a delete control tagged with the row position;
 * confirming the dialog it opens reports the row's stage index, and for actions also its index
 * within the stage, to IMakePlanDayDeleteRow. The row list is a private copy, replaced only by
 * notifyDataSetChanged(List).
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
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;
import cn.vallario.app.plan.model.ItemMakePlanDayRow;

import java.util.ArrayList;
import java.util.List;

public class AdapterMakePlanDay extends BaseAdapter{
    private final Activity mActivity;
    /**
     * The adapter's own copy of the rows; it changes only through notifyDataSetChanged(List).
     */
    private final List<ItemMakePlanDayRow> mItems;
    /**
     * Shared listener instances; each delete control carries its row position as its tag.
     */
    private final View.OnClickListener mOnDeleteActionBtnClick;
    private final View.OnClickListener mOnDeleteStageBtnClick;
    private final IMakePlanDayDeleteRow mOnDelete;

    /**
     * Receives the stage and action indices stored on the confirmed row, never its list position.
     */
    public interface IMakePlanDayDeleteRow {
        void deleteStage(int stageIndexFromZero);

        void deleteAction(int stageIndexFromZero, int actionIndexInStageFromZero);
    }

    public AdapterMakePlanDay(Activity activity, List<ItemMakePlanDayRow> items, IMakePlanDayDeleteRow onDelete){
        mActivity = activity;
        // Copies the rows so the caller's list can change without affecting what is drawn.
        mItems = new ArrayList<>(items);

        mOnDeleteActionBtnClick = new OnDeleteActionBtnClickListener();
        mOnDeleteStageBtnClick = new OnDeleteStageBtnClickListener();
        mOnDelete = onDelete;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the item's type field directly, so each TYPE_ constant must fall between 0 and 3 to
        // match getViewTypeCount().
        return getItem(position).type;
    }

    @Override
    public int getViewTypeCount() {
        // Stage, action, add-action and add-stage rows.
        return 4;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemMakePlanDayRow getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's actionId rather than its position, so it stays with the action when
        // rows shift.
        return getItem(position).actionId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderStage holderStage = null;
        HolderAction holderAction = null;

        // A new view is inflated for its type; stage and action rows also get a holder of found
        // children, saved as the tag for reuse.
        if(convertView == null){
            switch (getItemViewType(position)){
                case ItemMakePlanDayRow.TYPE_STAGE: // stage row
                    holderStage = new HolderStage();
                    convertView = View.inflate(mActivity, R.layout.item_make_plan_day_row_stage, null);

                    holderStage.tvStage = (TextView)convertView.findViewById(R.id.tv_make_plan_day_row_stage);
                    holderStage.layDeleteStage = convertView.findViewById(R.id.lay_make_plan_day_row_stage_delete);

                    convertView.setTag(holderStage);
                    break;
                case ItemMakePlanDayRow.TYPE_ACTION: // action row
                    holderAction = new HolderAction();
                    convertView = View.inflate(mActivity, R.layout.item_make_plan_day_row_action, null);

                    holderAction.ivAction = (RoundedImageView) convertView.findViewById(R.id.iv_make_plan_day_row);
                    holderAction.tvAction = (TextView)convertView.findViewById(R.id.tv_make_plan_day_row_title);
                    holderAction.ivDifficulty = (ImageView)convertView.findViewById(R.id.iv_make_plan_day_row_difficulty);
                    holderAction.tvRepeat = (TextView)convertView.findViewById(R.id.tv_make_plan_day_row_repeat);
                    holderAction.tvNumber = (TextView)convertView.findViewById(R.id.tv_make_plan_day_row_number);
                    holderAction.tvUnit = (TextView)convertView.findViewById(R.id.tv_make_plan_day_row_unit);
                    holderAction.tvRestTime = (TextView)convertView.findViewById(R.id.tv_make_plan_day_row_rest_time);
                    holderAction.layDeleteAction = convertView.findViewById(R.id.lay_make_plan_day_row_action_delete);

                    convertView.setTag(holderAction);
                    break;
                // Button rows only show fixed layouts, so no holder or tag is kept.
                case ItemMakePlanDayRow.TYPE_ADD_ACTION: // "add action" button
                    convertView = View.inflate(mActivity, R.layout.item_make_plan_day_row_add_action, null);
                    break;
                case ItemMakePlanDayRow.TYPE_ADD_STAGE: // "add stage" button
                    convertView = View.inflate(mActivity, R.layout.item_make_plan_day_row_add_stage, null);
                    break;
            }

        }else{
            // The list hands back only views of the same type, so each tag cast matches the holder
            // made for that type.
            switch (getItemViewType(position)){
                case ItemMakePlanDayRow.TYPE_STAGE:
                    holderStage = (HolderStage)convertView.getTag();
                    break;
                case ItemMakePlanDayRow.TYPE_ACTION:
                    holderAction = (HolderAction)convertView.getTag();
                    break;
                default:
                    break;
            }
        }

        // load data
        ItemMakePlanDayRow item = getItem(position);

        // The holders stay null for the two add rows, so this switch fills only stage and action
        // rows.
        switch (getItemViewType(position)){
            case ItemMakePlanDayRow.TYPE_STAGE:
                holderStage.tvStage.setText(item.stageTitle);

                // Re-tagged on each bind because a reused view may now sit at a different
                // position.
                holderStage.layDeleteStage.setTag(position);
                holderStage.layDeleteStage.setOnClickListener(mOnDeleteStageBtnClick);
                break;
            case ItemMakePlanDayRow.TYPE_ACTION:
                holderAction.tvAction.setText(item.actionName);
                // The difficulty picture comes from the item as a drawable resource id.
                holderAction.ivDifficulty.setImageResource(item.getDifficultyGrayRes());

                // Loads actionIcon into the row image, passing R.drawable.default_action to
                // ImageUtils as well.
                ImageUtils.loadImage(mActivity, item.actionIcon, holderAction.ivAction, R.drawable.default_action);

                // The repeat label appears only for more than one repeat; repeat 3 shows "3X",
                // while 1 or less hides the label and frees its space with GONE.
                if(item.repeat > 1){
                    holderAction.tvRepeat.setVisibility(View.VISIBLE);
                    holderAction.tvRepeat.setText(String.format("%sX", item.repeat));
                }else{
                    holderAction.tvRepeat.setVisibility(View.GONE);
                }

                // The number is shown next to the unit name from getUnitName(), e.g. 12 with its
                // unit.
                holderAction.tvNumber.setText(String.valueOf(item.number));
                holderAction.tvUnit.setText(item.getUnitName());
                // The rest time is followed by an apostrophe, so restTime 30 shows "30'".
                holderAction.tvRestTime.setText(String.format("%s'", item.restTime));

                holderAction.layDeleteAction.setTag(position);
                // Every action row shares the same delete listener, which finds the row through
                // the position tag set above.
                holderAction.layDeleteAction.setOnClickListener(mOnDeleteActionBtnClick);
                break;
        }

        return convertView;
    }

    static class HolderStage {
        public TextView tvStage;
        public View layDeleteStage;
    }

    static class HolderAction {
        public RoundedImageView ivAction;
        public TextView tvAction;
        public ImageView ivDifficulty;
        public TextView tvRepeat;
        public TextView tvNumber;
        public TextView tvUnit;
        public TextView tvRestTime;

        public View layDeleteAction;
    }

    /**
     * Clears the private copy, refills it from newList and then has the list redraw.
     */
    public void notifyDataSetChanged(List<ItemMakePlanDayRow> newList){
        mItems.clear();
        mItems.addAll(newList);
        super.notifyDataSetChanged();
    }

    class OnDeleteStageBtnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The position written by getView the last time this row was bound.
            final int position = (int)view.getTag();

            new DialogConfirm(mActivity, mActivity.getString(R.string.txt_make_plan_day_delete_stage_title),
                    mActivity.getString(R.string.txt_make_plan_day_delete_stage_content),
                    new DialogConfirm.OnDialogButtonClickListener() {
                        @Override
                        public void onCancel(DialogConfirm dialog) {

                        }

                        @Override
                        public boolean onConfirm(DialogConfirm dialog) {
                            // Reports the row's stage index, taken from the item rather than the
                            // list position.
                            mOnDelete.deleteStage(getItem(position).stageIndex);
                            return false;
                        }
                    }).show();
        }
    }

    class OnDeleteActionBtnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Reads the position tag of the tapped delete control.
            final int position = (int)view.getTag();

            new DialogConfirm(mActivity, mActivity.getString(R.string.txt_make_plan_day_delete_action_title),
                    mActivity.getString(R.string.txt_make_plan_day_delete_action_content),
                    new DialogConfirm.OnDialogButtonClickListener() {
                        @Override
                        public void onCancel(DialogConfirm dialog) {

                        }

                        @Override
                        public boolean onConfirm(DialogConfirm dialog) {
                            // Reports both the stage index and the action's index within that
                            // stage, as stored on the row.
                            mOnDelete.deleteAction(getItem(position).stageIndex, getItem(position).actionIndex);
                            return false;
                        }
                    }).show();
        }
    }
}
