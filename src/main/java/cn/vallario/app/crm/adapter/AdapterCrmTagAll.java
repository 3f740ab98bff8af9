/*
 * Shows every tag as a chip and keeps an add-tag placeholder, marked by id 0, as the last entry.
 * setData appends that placeholder, and onBindItem and the click handler both choose one of four
 * states in the same order: placeholder, editing, selected, normal. Taps are not applied here but
 * turned into addTag, deleteTag, unselectTag or selectTag calls on the OnAllTagClickListener. The
 * caller then reports results back through deleteTag, addTag and changeSelected, which edit the
 * list and rebind.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.view.View;

import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.crm.model.detail.ItemCrmTag;
import cn.vallario.app.databinding.ItemCrmTagAllBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有标签适配器
 */
public class AdapterCrmTagAll extends BaseBindingAdapter<ItemCrmTag, ItemCrmTagAllBinding> {
    private OnAllTagClickListener mListener;
    /**
     * When true, every real tag shows the edit layout and a tap deletes it, whatever its selected
     * flag.
     */
    private boolean mEditing;

    public AdapterCrmTagAll(Context context) {
        super(context);
        // Starts with a list that holds only the placeholder, since setData appends it.
        setData(new ArrayList<>());
        setClickListener(new OnItemClickListener<ItemCrmTag>() {
            @Override
            public void onClick(ItemCrmTag item, int position) {
                // The id check comes first so the placeholder always adds, and editing overrides
                // selection: a selected tag tapped in editing mode is deleted, not unselected.
                // setListener must be called before any tap.
                if (item.id == 0) {
                    mListener.addTag();
                } else if (mEditing) {
                    mListener.deleteTag(item);
                } else if (item.selected) {
                    mListener.unselectTag(item);
                } else {
                    mListener.selectTag(item);
                }
            }

            @Override
            public void onLongClick(ItemCrmTag item, int position) {

            }
        });
    }

    public void setListener(OnAllTagClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void resizeView(ItemCrmTagAllBinding binding, int position) {
        resizeHeight(binding.layTag, 43);

        resizeMargin(binding.layAdd, 7, 7, 7, 7);
        resizePadding(binding.layAdd, 11, 0, 11, 0);
        binding.layAdd.getShapeDrawableBuilder()
                .setRadius(realPx(100))
                .setStrokeSize(realPx(0.5f))
                .intoBackground();
        resizeView(binding.ivAdd, 12, 12);
        resizeText(binding.tvAdd, 13);
        resizeMargin(binding.tvAdd, 3, 0, 0, 0);

        resizeMargin(binding.layEdit, 7, 7, 7, 7);
        resizePadding(binding.layEdit, 11, 0, 11, 0);
        binding.layEdit.getShapeDrawableBuilder()
                .setRadius(realPx(9))
                .intoBackground();
        resizeText(binding.tvEdit, 13);
        resizeView(binding.ivEditDelete, 10, 10);
        resizeMargin(binding.ivEditDelete, 4, 0, 0, 0);

        resizePadding(binding.tvSelected, 11, 0, 11, 0);
        resizeMargin(binding.tvSelected, 7, 7, 7, 7);
        resizeText(binding.tvSelected, 13);
        binding.tvSelected.getShapeDrawableBuilder()
                .setRadius(realPx(100))
                .intoBackground();

        resizePadding(binding.tvNormal, 14, 0, 14, 0);
        resizeMargin(binding.tvNormal, 4, 4, 4, 4);
        resizeText(binding.tvNormal, 13);
        binding.tvNormal.getShapeDrawableBuilder()
                .setRadius(realPx(100))
                .setShadowSize(realPx(3))
                .setShadowOffsetY(realPx(1))
                .intoBackground();
    }

    @Override
    protected void onBindItem(ItemCrmTagAllBinding binding, ItemCrmTag item, int position) {
        // All four layouts are hidden first and exactly one is then shown, so a reused row never
        // shows two states at once.
        binding.layAdd.setVisibility(View.GONE);
        binding.tvNormal.setVisibility(View.GONE);
        binding.layEdit.setVisibility(View.GONE);
        binding.tvSelected.setVisibility(View.GONE);
        if (item.id == 0) {
            binding.layAdd.setVisibility(View.VISIBLE);
        } else if (mEditing) {
            binding.layEdit.setVisibility(View.VISIBLE);
            binding.tvEdit.setText(item.label);
        } else if (item.selected) {
            binding.tvSelected.setVisibility(View.VISIBLE);
            binding.tvSelected.setText(item.label);
        } else {
            binding.tvNormal.setVisibility(View.VISIBLE);
            binding.tvNormal.setText(item.label);
        }
    }

    @Override
    public void setData(List<ItemCrmTag> data) {
        // Appends to the list it is given, so that list must be non-null and modifiable, and the
        // caller's list gains the placeholder too. Each call adds one more placeholder, so pass
        // lists that do not already hold one.
        data.add(new ItemCrmTag());
        super.setData(data);
    }

    public void setEditing(boolean editing) {
        mEditing = editing;
        notifyDataSetChanged();
    }

    /**
     * Removes only the first entry with a matching id; an unknown id changes nothing and triggers
     * no refresh.
     */
    public void deleteTag(int tagId) {
        for (int i = 0; i < getItemCount(); i++) {
            ItemCrmTag tag = getItems().get(i);
            if (tag.id == tagId) {
                getItems().remove(i);
                notifyDataSetChanged();
                return;
            }
        }
    }

    public void addTag(ItemCrmTag tag) {
        // Inserts just ahead of the last entry, where setData put the placeholder, so the
        // placeholder stays at the end: with three tags plus the placeholder the count is 4, and
        // the new tag goes to index 3.
        getItems().add(getItemCount() - 1, tag);
        notifyDataSetChanged();
    }

    /**
     * Updates the first tag with that id in place and rebinds; when nothing matches, nothing
     * changes.
     */
    public void changeSelected(int tagId, boolean selected) {
        for (int i = 0; i < getItemCount(); i++) {
            ItemCrmTag tag = getItems().get(i);
            if (tagId == tag.id) {
                tag.selected = selected;
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Returns the first entry whose label equals the given label, or null; the label must be
     * non-null because equals is called on it.
     */
    public ItemCrmTag checkHasTag(String label) {
        for (int i = 0; i < getItemCount(); i++) {
            ItemCrmTag tag = getItems().get(i);
            if (label.equals(tag.label)) {
                return tag;
            }
        }
        return null;
    }

    /**
     * Callbacks for the four tap outcomes; the adapter's click handler only reports them and
     * leaves every list change to the caller.
     */
    public interface OnAllTagClickListener {
        void addTag();

        void deleteTag(ItemCrmTag item);

        void unselectTag(ItemCrmTag item);

        void selectTag(ItemCrmTag item);
    }
}
