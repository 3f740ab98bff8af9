/*
 * Runs the picture selector. onCreate reads the caller's options from the intent and keeps one
 * selection list, which the fragments read and change through the getters and toggleSelected. The
 * fragments move between screens through showFragment, switchFragment and hideFragment, and
 * finally hand their pick to exchangeData. exchangeData either opens a crop screen or turns the
 * pick into readable paths and finishes. The selection is saved in the instance state, so it
 * survives when the activity is recreated.
 */
package cn.vallario.app.pictureselector.uis.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.databinding.PsActivitySelectorBinding;
import cn.vallario.app.pictureselector.entities.FileEntity;
import cn.vallario.app.pictureselector.listeners.TransactionListener;
import cn.vallario.app.pictureselector.uis.fragments.CropFragment;
import cn.vallario.app.pictureselector.uis.fragments.ReviewFragment;
import cn.vallario.app.pictureselector.uis.fragments.SelectorFragment;
import cn.vallario.app.pictureselector.uis.fragments.TakePhotoFragment;
import cn.vallario.app.pictureselector.utils.PSBitmapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the selector's screens (pick, review, crop, take a photo) and the selection they share.
 * It ends with RESULT_OK and the picked paths under EXTRA_RESULT, or RESULT_CANCELED.
 */
public class PictureSelectorActivity extends BaseActivity implements TransactionListener {

    /**
     * These screen ids also serve as fragment tags and back-stack names.
     */
    public static final int FRAGMENT_SELECTOR = 0;
    public static final int FRAGMENT_REVIEW = 1;
    public static final int FRAGMENT_CROP = 2;
    public static final int FRAGMENT_TAKE_PHOTO = 3;

    public static final String EXTRA_MULTIPLE = "ps_multiple";
    public static final String EXTRA_MAX = "ps_max";
    public static final String EXTRA_SHOW_CAMERA = "ps_show_camera";
    public static final String EXTRA_SELECTED = "ps_selected";
    public static final String EXTRA_CROP_WIDTH = "ps_crop_width";
    public static final String EXTRA_CROP_HEIGHT = "ps_crop_height";
    public static final String EXTRA_TAKE_PHOTO = "ps_take_photo";
    public static final String EXTRA_RESULT = "ps_result";

    /**
     * exchangeData extras: the pictures picked (without it, the selection), a photo just taken,
     * or the file a crop was written to.
     */
    public static final String EXTRA_FILES = "ps_files";
    public static final String EXTRA_PHOTO = "ps_photo";
    public static final String EXTRA_CROPPED = "ps_cropped";

    private static final String STATE_SELECTED = "state_selected";

    private boolean mIsMultiple;
    private int mMax;
    private boolean mShowCamera;
    private int mCropWidth;
    private int mCropHeight;
    /**
     * This one list is what getSelected returns, so fragments and adapters see every change made
     * here.
     */
    private ArrayList<FileEntity> mSelected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PsActivitySelectorBinding binding = PsActivitySelectorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        mIsMultiple = intent.getBooleanExtra(EXTRA_MULTIPLE, false);
        // Single mode always allows exactly one picture; in multiple mode a missing or smaller
        // value is raised to 1, so a max of 0 becomes 1.
        mMax = mIsMultiple ? Math.max(1, intent.getIntExtra(EXTRA_MAX, 1)) : 1;
        mShowCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, false);
        // A crop is made only when both sizes are positive, so the default of 0 means no crop.
        mCropWidth = intent.getIntExtra(EXTRA_CROP_WIDTH, 0);
        mCropHeight = intent.getIntExtra(EXTRA_CROP_HEIGHT, 0);

        // After recreation the FragmentManager restores the fragments itself, so returning here
        // avoids adding a second first screen; the saved selection replaces the preselected paths.
        if (savedInstanceState != null) {
            @SuppressWarnings("unchecked")
            ArrayList<FileEntity> saved = (ArrayList<FileEntity>) savedInstanceState.getSerializable(STATE_SELECTED);
            if (saved != null) {
                mSelected = saved;
            }
            return;
        }
        // Preselected pictures stay selected whether or not the media store still lists them.
        ArrayList<String> preselected = intent.getStringArrayListExtra(EXTRA_SELECTED);
        if (mIsMultiple && preselected != null) {
            for (String path : preselected) {
                FileEntity file = new FileEntity(path);
                // contains compares by path, so a path listed twice is added once.
                if (path != null && !mSelected.contains(file)) {
                    mSelected.add(file);
                }
            }
        }
        int first = intent.getBooleanExtra(EXTRA_TAKE_PHOTO, false) ? FRAGMENT_TAKE_PHOTO : FRAGMENT_SELECTOR;
        getSupportFragmentManager().beginTransaction()
                .add(R.id.ps_content, createFragment(first, null), String.valueOf(first))
                .commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(STATE_SELECTED, mSelected);
    }

    /**
     * A null bundle leaves the fragment without arguments; any id that is not matched gets the
     * picker screen.
     */
    private Fragment createFragment(int which, Bundle bundle) {
        Fragment fragment;
        switch (which) {
            case FRAGMENT_REVIEW:
                fragment = new ReviewFragment();
                break;
            case FRAGMENT_CROP:
                fragment = new CropFragment();
                break;
            case FRAGMENT_TAKE_PHOTO:
                fragment = new TakePhotoFragment();
                break;
            default:
                fragment = new SelectorFragment();
                break;
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    public boolean isMultiple() {
        return mIsMultiple;
    }

    public int getMax() {
        return mMax;
    }

    public boolean isShowCamera() {
        return mShowCamera;
    }

    /**
     * The selection, in the order it was made; the fragments read it, toggleSelected changes it.
     */
    public List<FileEntity> getSelected() {
        return mSelected;
    }

    public boolean isSelected(FileEntity file) {
        return mSelected.contains(file);
    }

    /**
     * Unselects a selected picture, or selects it while fewer than the maximum are. False, with a
     * toast, when the maximum is reached.
     */
    public boolean toggleSelected(FileEntity file) {
        // remove succeeds only for a picture already selected, so unselecting is never stopped by
        // the maximum.
        if (mSelected.remove(file)) {
            return true;
        }
        // For example, with a max of 9 and 9 pictures selected, a tenth picture is refused.
        if (mSelected.size() >= mMax) {
            ToastUtils.show(getString(R.string.ps_toast_max, mMax));
            return false;
        }
        mSelected.add(file);
        return true;
    }

    /**
     * Gives a selected picture that was only a path its media-store entry, once the store is read.
     */
    public void replaceSelected(FileEntity file) {
        // Matching is by path, so the entry that was built from a bare path is swapped for the one
        // that carries the media-store uri.
        int index = mSelected.indexOf(file);
        if (index >= 0) {
            mSelected.set(index, file);
        }
    }

    /**
     * Opens a screen over the current one; back returns to it.
     */
    @Override
    public void showFragment(int which, Bundle bundle) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The current screen is hidden rather than removed, so it keeps its state and reappears
        // when the back stack is popped.
        Fragment current = fm.findFragmentById(R.id.ps_content);
        if (current != null) {
            transaction.hide(current);
        }
        transaction.add(R.id.ps_content, createFragment(which, bundle), String.valueOf(which))
                .addToBackStack(String.valueOf(which))
                .commit();
    }

    /**
     * Closes screen from, going back to the one under it; closing the first screen cancels the
     * selector.
     */
    @Override
    public void hideFragment(int from, int to) {
        FragmentManager fm = getSupportFragmentManager();
        // The from and to arguments are not read; only the top screen is popped.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Puts a screen in the place of the current one: back goes to the screen under both.
     */
    @Override
    public void switchFragment(int which, Bundle bundle) {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            // The pop completes before the new screen is added, so back from it goes to the screen
            // under the one replaced. For example, if the camera screen was shown over the picker,
            // a crop screen replaces the camera screen and back returns to the picker.
            fm.popBackStackImmediate();
            showFragment(which, bundle);
        } else {
            fm.beginTransaction()
                    .replace(R.id.ps_content, createFragment(which, bundle), String.valueOf(which))
                    .commit();
        }
    }

    /**
     * A screen hands over what was picked. A crop asked for comes first; then the paths go back
     * to the caller.
     */
    @Override
    public void exchangeData(Intent intent) {
        // A finished crop ends the selector at once, with its file as the only path.
        String cropped = intent.getStringExtra(EXTRA_CROPPED);
        if (cropped != null) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(cropped);
            finishWithPaths(paths);
            return;
        }

        List<FileEntity> files;
        String photo = intent.getStringExtra(EXTRA_PHOTO);
        if (photo != null) {
            FileEntity file = new FileEntity(photo);
            // In multiple mode the new photo joins the selection, unless its path is already
            // there, and the whole selection goes on.
            if (mIsMultiple) {
                if (!mSelected.contains(file)) {
                    mSelected.add(file);
                }
                files = mSelected;
            } else {
                files = new ArrayList<>();
                files.add(file);
            }
        } else {
            @SuppressWarnings("unchecked")
            List<FileEntity> picked = (List<FileEntity>) intent.getSerializableExtra(EXTRA_FILES);
            // When the screen sends no file list, the current selection is used.
            files = picked != null ? picked : mSelected;
        }

        // A crop needs both crop sizes and exactly one picture; a pick of several pictures skips
        // the crop.
        if (mCropWidth > 0 && mCropHeight > 0 && files.size() == 1) {
            Bundle bundle = CropFragment.buildArguments(files.get(0), mCropWidth, mCropHeight);
            // After taking a photo, the crop screen takes the camera screen's place, so back from
            // the crop skips the camera.
            if (photo != null) {
                switchFragment(FRAGMENT_CROP, bundle);
            } else {
                showFragment(FRAGMENT_CROP, bundle);
            }
            return;
        }

        ArrayList<String> paths = new ArrayList<>();
        for (FileEntity file : files) {
            // Pictures that cannot be turned into a readable path are dropped from the result.
            String path = PSBitmapUtil.toReadablePath(this, file);
            if (path != null) {
                paths.add(path);
            }
        }
        // If every picture failed, the selector stays open; an empty pick still finishes, with an
        // empty list.
        if (paths.isEmpty() && !files.isEmpty()) {
            ToastUtils.show(R.string.ps_toast_load_fail);
            return;
        }
        finishWithPaths(paths);
    }

    private void finishWithPaths(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }
}
