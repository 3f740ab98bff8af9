/*
 * Asks for the camera permission, then launches the camera app through the TakePicture contract
 * with a FileProvider URI for a new file in the selector's output folder. The file's path is kept
 * in the saved state, so a fragment recreated while the camera app runs still knows where the
 * photo went. A taken, non-empty photo is passed to the host by its path. Refusal, failure or
 * cancellation hides this screen back to the selector, after deleting the photo file whenever the
 * camera was launched.
 */
package cn.vallario.app.pictureselector.uis.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.util.PermissionUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.databinding.PsFragmentTakePhotoBinding;
import cn.vallario.app.pictureselector.listeners.TransactionListener;
import cn.vallario.app.pictureselector.uis.activities.PictureSelectorActivity;
import cn.vallario.app.pictureselector.utils.PSBitmapUtil;

import com.hjq.permissions.permission.PermissionLists;

import java.io.File;

/**
 * Takes a photo with the device's camera app into the selector's folder. The photo goes on as
 * picked; no photo closes this screen.
 */
public class TakePhotoFragment extends Fragment {

    private static final String STATE_PHOTO = "state_photo";

    private TransactionListener mListener;
    private ActivityResultLauncher<Uri> mTakePicture;
    /**
     * Set just before the camera launches and read when the result arrives; null if the camera was
     * never opened.
     */
    private File mPhotoFile;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mListener = (TransactionListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because result launchers must be registered before the fragment
        // reaches STARTED; registering later throws.
        mTakePicture = registerForActivityResult(new ActivityResultContracts.TakePicture(), this::onPhotoResult);
        if (savedInstanceState != null && savedInstanceState.getString(STATE_PHOTO) != null) {
            mPhotoFile = new File(savedInstanceState.getString(STATE_PHOTO));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return PsFragmentTakePhotoBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A saved state means the fragment was recreated after it had already asked for the
        // permission. Asking again would launch a second camera.
        if (savedInstanceState != null) {
            return;
        }
        PermissionUtils.showAskPermissionDialog(requireActivity(),
                getString(R.string.txt_get_permission_dialog_content_camera, getString(R.string.app_name)), null, true,
                granted -> {
                    if (granted) {
                        openCamera();
                    } else {
                        close();
                    }
                }, PermissionLists.getCameraPermission());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPhotoFile != null) {
            outState.putString(STATE_PHOTO, mPhotoFile.getAbsolutePath());
        }
    }

    private void openCamera() {
        // The permission callback may arrive after the fragment has been detached, and
        // requireContext would then throw.
        if (!isAdded()) {
            return;
        }
        Context context = requireContext();
        // Using the current time in milliseconds keeps the file names of successive photos apart.
        mPhotoFile = new File(PSBitmapUtil.getOutputDir(context), "photo_" + System.currentTimeMillis() + ".jpg");
        try {
            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured paths; launch throws ActivityNotFoundException when no camera
            // app handles the request. Both cases end in a toast and close.
            Uri uri = FileProvider.getUriForFile(context, Constant.getAuthorities(context), mPhotoFile);
            mTakePicture.launch(uri);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            e.printStackTrace();
            ToastUtils.show(R.string.ps_toast_no_camera);
            close();
        }
    }

    private void onPhotoResult(Boolean isTaken) {
        // Success needs all three: a true result, a known file, and a file that is not empty. An
        // empty file counts as no photo.
        if (Boolean.TRUE.equals(isTaken) && mPhotoFile != null && mPhotoFile.length() > 0) {
            Intent intent = new Intent();
            intent.putExtra(PictureSelectorActivity.EXTRA_PHOTO, mPhotoFile.getAbsolutePath());
            mListener.exchangeData(intent);
            return;
        }
        if (mPhotoFile != null) {
            // The result of delete is ignored; if the camera never wrote the file, there is
            // nothing to remove.
            mPhotoFile.delete();
        }
        close();
    }

    private void close() {
        // Does nothing once the fragment is detached, e.g. when the result arrives after the
        // fragment has been removed.
        if (isAdded()) {
            mListener.hideFragment(PictureSelectorActivity.FRAGMENT_TAKE_PHOTO, PictureSelectorActivity.FRAGMENT_SELECTOR);
        }
    }
}
