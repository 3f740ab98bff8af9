/*
 * Shows the device's pictures in a four-column grid, one folder at a time, and drives the picker's
 * main flow. Once the storage permission is granted, folders are read from MediaStore on a worker
 * thread and handed to the main thread through mHandler. That handler is cleared with the view, so
 * late results are dropped. The selection lives in PictureSelectorActivity and is shared with the
 * adapter and ReviewFragment. This fragment toggles it, redraws the marks when it becomes visible
 * again, and opens the review, the camera or the folder dialog through the host's
 * TransactionListener. In single mode a tap returns the picture at once.
 */
package cn.vallario.app.pictureselector.uis.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.vallario.app.R;
import cn.vallario.app.common.util.PermissionUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.databinding.PsDialogFolderBinding;
import cn.vallario.app.databinding.PsFragmentSelectorBinding;
import cn.vallario.app.databinding.PsLayoutHeaderBinding;
import cn.vallario.app.pictureselector.entities.FileEntity;
import cn.vallario.app.pictureselector.entities.FolderEntity;
import cn.vallario.app.pictureselector.listeners.OnItemClickListener;
import cn.vallario.app.pictureselector.listeners.OnItemSelectListener;
import cn.vallario.app.pictureselector.listeners.TransactionListener;
import cn.vallario.app.pictureselector.uis.activities.PictureSelectorActivity;
import cn.vallario.app.pictureselector.uis.adapters.FolderAdapter;
import cn.vallario.app.pictureselector.uis.adapters.SelectorAdapter;
import cn.vallario.app.pictureselector.utils.MediaStoreUtil;

import com.hjq.permissions.permission.PermissionLists;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of the device's pictures, one folder at a time. With one picture to pick, a tap picks
 * it; with several, a tap reviews the folder from that picture and the corner mark selects.
 */
public class SelectorFragment extends Fragment implements OnItemClickListener, OnItemSelectListener, View.OnClickListener {

    /**
     * Number of grid columns. The screen width divided by this value is also passed to the
     * adapter, e.g. 1080 px / 4 = 270 px.
     */
    private static final int SPAN_COUNT = 4;

    private PictureSelectorActivity mActivity;
    private TransactionListener mListener;
    private PsFragmentSelectorBinding b;
    private PsLayoutHeaderBinding header;
    private SelectorAdapter mAdapter;
    /**
     * Main-thread handler that brings load results back from the worker thread; its queue is
     * cleared in onDestroyView.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Starts empty, so showFolderDialog does nothing before loading finishes; it is then replaced
     * by the loaded list.
     */
    private List<FolderEntity> mFolders = new ArrayList<>();
    /**
     * Index into mFolders of the folder on screen, used to highlight it in the folder dialog.
     */
    private int mFolderIndex;
    /**
     * Built on first use and reused after that; dismissed and dropped together with the view.
     */
    private Dialog dialogFolder;
    private FolderAdapter mFolderAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException unless the host is a PictureSelectorActivity that
        // also implements TransactionListener.
        mActivity = (PictureSelectorActivity) context;
        mListener = (TransactionListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        b = PsFragmentSelectorBinding.inflate(inflater, container, false);
        header = PsLayoutHeaderBinding.bind(b.getRoot().findViewById(R.id.ps_layout_header));
        header.psTvTitle.setText(R.string.ps_title_select);

        // The camera tile and multi-select mode are fixed from the activity's settings each time
        // the view is created.
        mAdapter = new SelectorAdapter(mActivity, ScreenUtils.getScreenWidth() / SPAN_COUNT, mActivity.isShowCamera(),
                mActivity.isMultiple(), mActivity.getSelected(), this, this);
        b.psRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, SPAN_COUNT));
        b.psRecyclerView.setAdapter(mAdapter);

        header.psImgBack.setOnClickListener(this);
        header.psTvEnsure.setOnClickListener(this);
        b.psTvFolderName.setOnClickListener(this);
        b.psTvReview.setOnClickListener(this);
        b.psTvFolderName.setText(R.string.ps_folder_all);
        // Called before any pictures load, so the bar already matches the mode and any existing
        // selection.
        refreshBar();
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is created, so a recreated view asks or checks again before it
        // loads. Below Android 13 the storage read permission is requested; from 13 on, the
        // media-images permission.
        PermissionUtils.showAskPermissionDialog(mActivity,
                getString(R.string.txt_get_permission_dialog_content_storage, getString(R.string.app_name)), null, true,
                granted -> {
                    if (granted) {
                        loadPictures();
                    } else {
                        ToastUtils.show(R.string.ps_toast_no_permission);
                    }
                },
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? PermissionLists.getReadExternalStoragePermission() : PermissionLists.getReadMediaImagesPermission());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending load results so they cannot touch views that no longer exist. A result
        // posted after this point is caught by the b == null check in the posted task.
        mHandler.removeCallbacksAndMessages(null);
        if (dialogFolder != null) {
            dialogFolder.dismiss();
            dialogFolder = null;
        }
        b = null;
        header = null;
    }

    /**
     * Back from the review, whose selection changes the marks here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing keep the view, so marks changed in the review must be redrawn here; b
        // is null once the view has been destroyed.
        if (!hidden && b != null) {
            mAdapter.notifyDataSetChanged();
            refreshBar();
        }
    }

    private void loadPictures() {
        // getString needs the fragment to be attached, so the name is read here on the main
        // thread. The application context outlives the activity the worker might otherwise hold.
        final Context context = mActivity.getApplicationContext();
        final String allName = getString(R.string.ps_folder_all);
        new Thread(() -> {
            List<FolderEntity> folders;
            try {
                folders = MediaStoreUtil.loadFolders(context, allName);
            } catch (RuntimeException e) {
                e.printStackTrace();
                folders = null;
            }
            final List<FolderEntity> result = folders;
            mHandler.post(() -> {
                // The view may have been destroyed while loading; the result is then discarded.
                if (b == null) {
                    return;
                }
                if (result == null) {
                    ToastUtils.show(R.string.ps_toast_load_fail);
                    return;
                }
                onFoldersLoaded(result);
            });
        }).start();
    }

    private void onFoldersLoaded(List<FolderEntity> folders) {
        mFolders = folders;
        // Runs on the main thread: each file of the first folder goes through the activity's
        // replaceSelected before showFolder(0) shows that folder.
        for (FileEntity file : folders.get(0).files) {
            mActivity.replaceSelected(file);
        }
        showFolder(0);
    }

    private void showFolder(int index) {
        mFolderIndex = index;
        FolderEntity folder = mFolders.get(index);
        b.psTvFolderName.setText(folder.name);
        // The new folder's files replace the old ones in the same adapter, so the grid is scrolled
        // back to the top.
        mAdapter.setFiles(folder.files);
        b.psRecyclerView.scrollToPosition(0);
    }

    /**
     * With several to pick: "完成(2/9)" and "预览(2)", the review only once something is selected.
     */
    private void refreshBar() {
        // Single mode picks on tap, so neither the ensure button nor the review button is shown.
        if (!mActivity.isMultiple()) {
            header.psTvEnsure.setVisibility(View.GONE);
            b.psTvReview.setVisibility(View.GONE);
            return;
        }
        int count = mActivity.getSelected().size();
        header.psTvEnsure.setVisibility(View.VISIBLE);
        header.psTvEnsure.setText(getString(R.string.ps_ensure_count, count, mActivity.getMax()));
        b.psTvReview.setVisibility(View.VISIBLE);
        // With nothing selected, the review button is disabled and shows its plain label instead
        // of a count.
        b.psTvReview.setEnabled(count > 0);
        b.psTvReview.setText(count > 0 ? getString(R.string.ps_review_count, count) : getString(R.string.ps_review));
    }

    private void showFolderDialog() {
        // There is nothing to list before folders load.
        if (mFolders.isEmpty()) {
            return;
        }
        // The dialog and its adapter are built only after loading, over the loaded mFolders list.
        // onDestroyView clears dialogFolder, so a new view builds them again.
        if (dialogFolder == null) {
            dialogFolder = new Dialog(mActivity, R.style.CustomDialog);
            PsDialogFolderBinding folderBinding = PsDialogFolderBinding.inflate(getLayoutInflater());
            mFolderAdapter = new FolderAdapter(mActivity, mFolders, (view, position) -> {
                // Closes the dialog first, then switches the grid to the chosen folder.
                dialogFolder.dismiss();
                showFolder(position);
            });
            folderBinding.psRcvFolder.setLayoutManager(new LinearLayoutManager(mActivity));
            folderBinding.psRcvFolder.setAdapter(mFolderAdapter);
            dialogFolder.setContentView(folderBinding.getRoot());
            Window window = dialogFolder.getWindow();
            if (window != null) {
                // 85% of the screen width, e.g. 1080 px gives 918 px; the height follows the list.
                window.setLayout((int) (ScreenUtils.getScreenWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        // Set on every opening, because the folder on screen may have changed since the dialog was
        // last shown.
        mFolderAdapter.setCurrent(mFolderIndex);
        dialogFolder.show();
    }

    @Override
    public void onClick(View v) {
        if (v == header.psImgBack) {
            // Passes FRAGMENT_SELECTOR as both arguments of hideFragment, unlike the review's back
            // button.
            mListener.hideFragment(PictureSelectorActivity.FRAGMENT_SELECTOR, PictureSelectorActivity.FRAGMENT_SELECTOR);
        } else if (v == header.psTvEnsure) {
            // Sends an empty Intent, so nothing about the selection travels in it.
            mListener.exchangeData(new Intent());
        } else if (v == b.psTvFolderName) {
            showFolderDialog();
        } else if (v == b.psTvReview) {
            if (!mActivity.getSelected().isEmpty()) {
                // Reviews a new list copied from the selection, starting at its first picture. A
                // picture unselected in the review therefore keeps its page.
                mListener.showFragment(PictureSelectorActivity.FRAGMENT_REVIEW,
                        ReviewFragment.buildArguments(new ArrayList<>(mActivity.getSelected()), 0));
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        FileEntity file = mAdapter.getFile(position);
        // A position with no file opens the camera. In multi mode this is allowed only below the
        // maximum: with 9 of 9 selected, the max toast shows instead.
        if (file == null) {
            if (mActivity.isMultiple() && mActivity.getSelected().size() >= mActivity.getMax()) {
                ToastUtils.show(getString(R.string.ps_toast_max, mActivity.getMax()));
                return;
            }
            mListener.showFragment(PictureSelectorActivity.FRAGMENT_TAKE_PHOTO, null);
        } else if (mActivity.isMultiple()) {
            // The adapter converts the grid position into an index into getFiles, and the review
            // opens over the whole folder at that picture.
            mListener.showFragment(PictureSelectorActivity.FRAGMENT_REVIEW,
                    ReviewFragment.buildArguments(new ArrayList<>(mAdapter.getFiles()), mAdapter.getFileIndex(position)));
        } else {
            // Single mode returns the tapped picture at once, as a one-element list in
            // EXTRA_FILES.
            ArrayList<FileEntity> picked = new ArrayList<>();
            picked.add(file);
            Intent intent = new Intent();
            intent.putExtra(PictureSelectorActivity.EXTRA_FILES, picked);
            mListener.exchangeData(intent);
        }
    }

    @Override
    public void onItemSelected(View view, int position) {
        FileEntity file = mAdapter.getFile(position);
        // The cell and the bar are redrawn only when toggleSelected returns true.
        if (file != null && mActivity.toggleSelected(file)) {
            mAdapter.notifyItemChanged(position);
            refreshBar();
        }
    }
}
