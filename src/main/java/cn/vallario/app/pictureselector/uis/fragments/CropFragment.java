/*
 * Shows one picture under a frame of the requested size or shape and writes the framed part as a
 * JPEG. The host activity passes the picture and size through buildArguments. When the view is
 * created, the picture is decoded on a background thread and handed to the crop layout on the main
 * thread. Ensure is ignored until that load is done. The saved file's path goes back to the host
 * through exchangeData, while back or a failed load closes the screen through hideFragment.
 */
package cn.vallario.app.pictureselector.uis.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.databinding.PsFragmentCropBinding;
import cn.vallario.app.databinding.PsLayoutHeaderBinding;
import cn.vallario.app.pictureselector.entities.FileEntity;
import cn.vallario.app.pictureselector.listeners.TransactionListener;
import cn.vallario.app.pictureselector.uis.activities.PictureSelectorActivity;
import cn.vallario.app.pictureselector.utils.PSBitmapUtil;

import java.io.File;

/**
 * Crops one picture to the size asked for: the user moves and zooms it under a frame of that
 * shape, and the frame's content is written as a JPEG.
 */
public class CropFragment extends Fragment implements View.OnClickListener {

    private static final String ARG_FILE = "arg_file";
    private static final String ARG_WIDTH = "arg_width";
    private static final String ARG_HEIGHT = "arg_height";

    /**
     * Pictures are read at most this large, and sizes under RATIO_LIMIT (both) only give the
     * shape: the crop is then as large as the frame holds, at most MAX_RATIO_SIDE on its longer
     * side.
     */
    private static final int MAX_DECODE_SIDE = 2048;
    private static final int RATIO_LIMIT = 100;
    private static final int MAX_RATIO_SIDE = 1080;

    /**
     * The host activity is cast to the listener, so any activity that holds this fragment must
     * implement TransactionListener.
     */
    private TransactionListener mListener;
    private PsFragmentCropBinding b;
    private PsLayoutHeaderBinding header;
    /**
     * This handler brings the decoded bitmap back to the main thread; onDestroyView removes the
     * callbacks that are still waiting.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mWidth;
    private int mHeight;
    /**
     * Set only after a bitmap is shown, so ensure does nothing before then.
     */
    private boolean mIsLoaded;

    public static Bundle buildArguments(FileEntity file, int width, int height) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_FILE, file);
        bundle.putInt(ARG_WIDTH, width);
        bundle.putInt(ARG_HEIGHT, height);
        return bundle;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mListener = (TransactionListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        b = PsFragmentCropBinding.inflate(inflater, container, false);
        header = PsLayoutHeaderBinding.bind(b.getRoot().findViewById(R.id.ps_layout_header));
        header.psTvTitle.setText(R.string.ps_title_crop);
        header.psTvEnsure.setText(R.string.ps_ensure);
        header.psImgBack.setOnClickListener(this);
        header.psTvEnsure.setOnClickListener(this);

        mWidth = requireArguments().getInt(ARG_WIDTH);
        mHeight = requireArguments().getInt(ARG_HEIGHT);
        loadPicture((FileEntity) requireArguments().getSerializable(ARG_FILE));
        return b.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A decode that finishes after this point can still post its result, and the null check on
        // b in loadPicture drops it.
        mHandler.removeCallbacksAndMessages(null);
        b = null;
        header = null;
    }

    private void loadPicture(final FileEntity file) {
        // The background thread holds the application context rather than the fragment or its
        // activity.
        final Context context = requireContext().getApplicationContext();
        new Thread(() -> {
            final Bitmap bitmap = file == null ? null : PSBitmapUtil.decode(context, file, MAX_DECODE_SIDE);
            mHandler.post(() -> {
                // The view was destroyed while the picture was decoding, so there is nothing to
                // show it in.
                if (b == null) {
                    return;
                }
                if (bitmap == null) {
                    ToastUtils.show(R.string.ps_toast_load_fail);
                    close();
                    return;
                }
                mIsLoaded = true;
                b.psLayoutCrop.setImage(bitmap, mWidth, mHeight);
            });
        }).start();
    }

    private void close() {
        mListener.hideFragment(PictureSelectorActivity.FRAGMENT_CROP, PictureSelectorActivity.FRAGMENT_SELECTOR);
    }

    private void crop() {
        Rect source = b.psLayoutCrop.getCropRect();
        int width = mWidth;
        int height = mHeight;
        // Two sizes both under 100 give only a shape. For 4 by 3 over a 2000 x 1500 region, the
        // scale is 1080/2000 = 0.54, so the width is 1080 and the height is round(1080 × 3 / 4) =
        // 810.
        if (width < RATIO_LIMIT && height < RATIO_LIMIT) {
            // 1:1 over a 1500 px wide part of the picture gives 1080x1080, over 600 px 600x600.
            float scale = Math.min(1f, (float) MAX_RATIO_SIDE / Math.max(source.width(), source.height()));
            width = Math.max(1, Math.round(source.width() * scale));
            // The height is derived from the width and the requested shape, not from the region,
            // so the output keeps the exact shape; Math.max keeps each side at least 1 px.
            height = Math.max(1, Math.round(width * (float) mHeight / mWidth));
        }
        Bitmap bitmap = b.psLayoutCrop.crop(width, height);
        File file = new File(PSBitmapUtil.getOutputDir(requireContext()), "crop_" + System.currentTimeMillis() + ".jpg");
        // When the crop or the save fails, a toast is shown and the screen stays open so the user
        // can retry.
        if (bitmap == null || !PSBitmapUtil.saveJpeg(bitmap, file)) {
            ToastUtils.show(R.string.ps_toast_crop_fail);
            return;
        }
        Intent intent = new Intent();
        // exchangeData ends the selector with this single path.
        intent.putExtra(PictureSelectorActivity.EXTRA_CROPPED, file.getAbsolutePath());
        mListener.exchangeData(intent);
    }

    @Override
    public void onClick(View v) {
        if (v == header.psImgBack) {
            close();
        } else if (v == header.psTvEnsure && mIsLoaded) {
            crop();
        }
    }
}
