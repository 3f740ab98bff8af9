/*
 * Binds one folder's pictures into a grid. When the camera option is on, a camera cell sits at
 * position 0 and shifts every picture down by one. getFile and getFileIndex undo that shift. Every
 * cell reports clicks through onItemClick, while the check area of a picture in multiple mode
 * reports through onItemSelected. The tick on each picture is read at bind time from the selection
 * list passed in.
 */
package cn.vallario.app.pictureselector.uis.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.R;
import cn.vallario.app.databinding.PsItemSelectorBinding;
import cn.vallario.app.databinding.PsItemTakePhotoBinding;
import cn.vallario.app.pictureselector.entities.FileEntity;
import cn.vallario.app.pictureselector.listeners.OnItemClickListener;
import cn.vallario.app.pictureselector.listeners.OnItemSelectListener;
import cn.vallario.app.pictureselector.utils.PSGlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of one folder's pictures, after a camera cell when asked for. Positions passed to the
 * listeners are adapter positions: getFile turns them into pictures (null for the camera cell).
 */
public class SelectorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_IMAGE = 1;

    private final Context mContext;
    private final boolean mShowCamera;
    private final boolean mIsMultiple;
    /**
     * This is the caller's own list, not a copy, so a rebind shows the current ticks.
     */
    private final List<FileEntity> mSelected;
    private final OnItemClickListener mOnItemClickListener;
    private final OnItemSelectListener mOnItemSelectListener;
    /**
     * Applied as the height of every cell when the cell is created.
     */
    private final int mItemSize;
    private List<FileEntity> mFiles = new ArrayList<>();

    /**
     * selected is the live selection, read at each bind.
     */
    public SelectorAdapter(Context context, int itemSize, boolean showCamera, boolean isMultiple, List<FileEntity> selected,
                           OnItemClickListener onItemClickListener, OnItemSelectListener onItemSelectListener) {
        mContext = context;
        mItemSize = itemSize;
        mShowCamera = showCamera;
        mIsMultiple = isMultiple;
        mSelected = selected;
        mOnItemClickListener = onItemClickListener;
        mOnItemSelectListener = onItemSelectListener;
    }

    /**
     * Keeps the list passed in and rebinds the whole grid.
     */
    public void setFiles(List<FileEntity> files) {
        mFiles = files;
        notifyDataSetChanged();
    }

    public List<FileEntity> getFiles() {
        return mFiles;
    }

    /**
     * With the camera cell, position 0 gives index -1 and so null, and position 1 gives the first
     * picture; an index out of range also gives null.
     */
    public FileEntity getFile(int position) {
        int index = mShowCamera ? position - 1 : position;
        return index >= 0 && index < mFiles.size() ? mFiles.get(index) : null;
    }

    /**
     * The index of a picture of this folder in getFiles, for a position of the grid.
     */
    public int getFileIndex(int position) {
        // There is no range check: the camera cell's position gives -1.
        return mShowCamera ? position - 1 : position;
    }

    @Override
    public int getItemCount() {
        return mFiles.size() + (mShowCamera ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return mShowCamera && position == 0 ? TYPE_CAMERA : TYPE_IMAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_CAMERA) {
            holder = new CameraHolder(PsItemTakePhotoBinding.inflate(inflater, parent, false));
        } else {
            holder = new ImageHolder(PsItemSelectorBinding.inflate(inflater, parent, false));
        }
        // Inflating with the parent supplies layout params from the parent, so params is present
        // to take the fixed height.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.height = mItemSize;
        holder.itemView.setLayoutParams(params);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both cell types get this listener, so a tap on the camera cell reaches onItemClick with
        // position 0.
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getBindingAdapterPosition();
            if (current != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, current);
            }
        });
        if (!(holder instanceof ImageHolder)) {
            return;
        }
        PsItemSelectorBinding b = ((ImageHolder) holder).binding;
        // Only picture cells reach this point, and their positions map to a picture in range, so
        // file is not null here.
        FileEntity file = getFile(position);
        PSGlideUtil.loadImage(mContext, file.getLoadUri(), b.psImgContent);
        if (mIsMultiple) {
            b.psLayoutSelector.setVisibility(View.VISIBLE);
            // Ticks are matched by path, so a picture is shown ticked even when its entity in the
            // selection is a different object.
            b.psImgSelector.setImageResource(mSelected.contains(file) ? R.drawable.ps_ic_checked : R.drawable.ps_ic_unchecked);
            // The check area has its own listener, so ticking a picture and opening it are
            // separate actions.
            b.psLayoutSelector.setOnClickListener(v -> {
                int current = holder.getBindingAdapterPosition();
                if (current != RecyclerView.NO_POSITION && mOnItemSelectListener != null) {
                    mOnItemSelectListener.onItemSelected(v, current);
                }
            });
        } else {
            b.psLayoutSelector.setVisibility(View.GONE);
        }
    }

    static class CameraHolder extends RecyclerView.ViewHolder {
        CameraHolder(PsItemTakePhotoBinding binding) {
            super(binding.getRoot());
        }
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final PsItemSelectorBinding binding;

        ImageHolder(PsItemSelectorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
