/*
 * Lists coach notes with a time, optional text, an optional image and the students the note is
 * visible to. The visible-students row becomes tappable and shows an arrow only while
 * setCanChangeVisible(true) is in effect. A tap is reported through OnChangeVisibleClickListener.
 * After the change is made elsewhere, onAlternateVisibleChanged copies the new visibility fields
 * back into the matching item. addData puts new batches at the front of the list, not the end.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.crm.model.ItemCrmCoachAlternate;
import cn.vallario.app.databinding.ItemCrmCoachAlternateBinding;

import java.util.List;

public class AdapterCrmCoachAlternateList extends BaseBindingAdapter<ItemCrmCoachAlternate, ItemCrmCoachAlternateBinding> {

    public interface OnChangeVisibleClickListener {
        void onChangeVisibleClick(ItemCrmCoachAlternate model);
    }

    private boolean mCanChangeVisible;//是否能够改变可见
    /**
     * The click handler calls this without a null check, so setListener must be called before
     * changes are enabled.
     */
    private OnChangeVisibleClickListener mListener;

    public void setListener(OnChangeVisibleClickListener listener) {
        mListener = listener;
    }

    public AdapterCrmCoachAlternateList(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemCrmCoachAlternateBinding binding, int position) {
        resizeMargin(binding.layItem, 0, 0, 0, 20);
        resizeText(binding.tvTime, 13);
        resizeText(binding.tvStudents, 12);
        // This is the default padding; onBindItem overrides it on every bind according to
        // mCanChangeVisible.
        resizePadding(binding.tvStudents, 9, 0, 0, 0);
        resizeView(binding.ivStudentsArrow, 13, 13);
        resizePadding(binding.ivStudentsArrow, 2.5f, 0, 2.5f, 0);
        resizeText(binding.tvContent, 13);
        resizeMargin(binding.tvContent, 0, 7, 0, 0);
        resizeView(binding.iv, 101, 101);
        resizeMargin(binding.iv, 0, 7, 0, 0);
    }

    @Override
    protected void onBindItem(ItemCrmCoachAlternateBinding binding, ItemCrmCoachAlternate model, int position) {
        //time
        binding.tvTime.setText(model.time);
        //alternate content
        if (TextUtils.isEmpty(model.content)) {
            binding.tvContent.setVisibility(View.GONE);
        } else {
            binding.tvContent.setVisibility(View.VISIBLE);
            binding.tvContent.setText(mContext.getString(R.string.txt_crm_coach_alternate_list_content, model.content));
        }
        //student visible
        if (TextUtils.isEmpty(model.studentNames)) {
            binding.tvStudents.setText(R.string.txt_crm_coach_alternate_list_visible_none);
        } else {
            binding.tvStudents.setText(mContext.getString(R.string.txt_crm_coach_alternate_list_visible_student, model.studentNames));
        }
        if (mCanChangeVisible) {
            // The extra 15 units of right padding leave room for the arrow icon, which is shown
            // only in this state.
            resizePadding(binding.tvStudents, 9, 0, 15, 0);
            binding.ivStudentsArrow.setVisibility(View.VISIBLE);
        } else {
            resizePadding(binding.tvStudents, 9, 0, 0, 0);
            binding.ivStudentsArrow.setVisibility(View.GONE);
        }
        //student visible click
        binding.layStudents.setOnClickListener(v -> {
            if (mCanChangeVisible) {
                mListener.onChangeVisibleClick(model);
            }
        });
        //img
        if (TextUtils.isEmpty(model.img)) {
            binding.iv.setVisibility(View.GONE);
        } else {
            binding.iv.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(mContext, model.img, binding.iv, R.drawable.default_img);
            binding.iv.setOnClickListener(v -> ActivityImageViewer.start(mContext, model.img));
        }
    }

    @Override
    public void addData(List<ItemCrmCoachAlternate> models) {
        if (models != null) {
            // New items are inserted at index 0 in their given order. For example, existing [C]
            // plus the batch [A, B] gives [A, B, C]. A null batch changes nothing but still
            // triggers a refresh.
            mItems.addAll(0, models);
        }
        notifyDataSetChanged();
    }

    public void setCanChangeVisible(boolean can) {
        mCanChangeVisible = can;
        notifyDataSetChanged();
    }

    /**
     * Matches by id and copies only the names and the two id lists. It stops at the first match,
     * and it does not refresh when no item matches.
     */
    public void onAlternateVisibleChanged(ItemCrmCoachAlternate alternate) {
        for (ItemCrmCoachAlternate datum : getItems()) {
            if (datum.id != alternate.id) {
                continue;
            }
            datum.studentNames = alternate.studentNames;
            datum.visibleVipIds = alternate.visibleVipIds;
            datum.visibleNotVipIds = alternate.visibleNotVipIds;
            notifyDataSetChanged();
            break;
        }
    }
}
