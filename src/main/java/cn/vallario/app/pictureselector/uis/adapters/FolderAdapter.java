/*
 * Backs the folder list: each row shows a folder's first picture, its name and its picture count.
 * setCurrent moves the mark to the folder on screen. Row clicks pass the row's adapter position to
 * the listener.
 */
package cn.vallario.app.pictureselector.uis.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.R;
import cn.vallario.app.databinding.PsItemFolderBinding;
import cn.vallario.app.pictureselector.entities.FileEntity;
import cn.vallario.app.pictureselector.entities.FolderEntity;
import cn.vallario.app.pictureselector.listeners.OnItemClickListener;
import cn.vallario.app.pictureselector.utils.PSGlideUtil;

import java.util.List;

/**
 * The folders to choose from: each with its first picture, name and count; the folder shown is
 * marked.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.Holder> {

    private final Context mContext;
    private final List<FolderEntity> mFolders;
    private final OnItemClickListener mOnItemClickListener;
    /**
     * Starts at 0, so the first folder is marked until setCurrent is called.
     */
    private int mCurrent;

    public FolderAdapter(Context context, List<FolderEntity> folders, OnItemClickListener onItemClickListener) {
        mContext = context;
        mFolders = folders;
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * All rows are rebound, so the old mark is cleared and the new one is drawn.
     */
    public void setCurrent(int current) {
        mCurrent = current;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mFolders.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(PsItemFolderBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FolderEntity folder = mFolders.get(position);
        // An empty folder has no first picture, so it shows the loading placeholder.
        FileEntity first = folder.getFirst();
        if (first != null) {
            PSGlideUtil.loadImage(mContext, first.getLoadUri(), holder.binding.psImgFirst);
        } else {
            holder.binding.psImgFirst.setImageResource(R.drawable.ps_img_loading);
        }
        holder.binding.psTvFolderName.setText(folder.name);
        holder.binding.psTvFolderCount.setText(mContext.getString(R.string.ps_folder_count, folder.files.size()));
        holder.binding.psImgSelector.setVisibility(position == mCurrent ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, so it stays right after rows move; clicks are
            // ignored on a holder that has no position.
            int current = holder.getBindingAdapterPosition();
            if (current != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, current);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final PsItemFolderBinding binding;

        Holder(PsItemFolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
