package cn.vallario.app.pictureselector;

import android.app.Activity;
import android.content.Intent;

import cn.vallario.app.pictureselector.uis.activities.PictureSelectorActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the picture selector. Every call answers the activity with REQUEST_CODE; on RESULT_OK the
 * paths picked are read with getImagePath or getImagePaths.
 */
public class PictureSelectorHelper {

    public static final int REQUEST_CODE = 1001;

    /**
     * Pick one picture, without a camera cell.
     */
    public static void selectPicture(Activity activity) {
        selectPicture(activity, false);
    }

    /**
     * Pick one picture; showCamera puts a cell for taking a photo first in the grid.
     */
    public static void selectPicture(Activity activity, boolean showCamera) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Pick up to max pictures. The selection starts with the preselected paths (null for none) and
     * the result holds the whole selection, those paths included unless unselected.
     */
    public static void selectPictures(Activity activity, int max, boolean showCamera, List<String> preselected) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_MULTIPLE, true);
        intent.putExtra(PictureSelectorActivity.EXTRA_MAX, max);
        intent.putExtra(PictureSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
        if (preselected != null) {
            intent.putStringArrayListExtra(PictureSelectorActivity.EXTRA_SELECTED, new ArrayList<>(preselected));
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Pick one picture and crop it to width x height pixels. Sizes both under 100 only give the
     * shape: 1, 1 gives a square as sharp as the picture allows (at most 1080 wide).
     */
    public static void selectPictureAndCut(Activity activity, boolean showCamera, int width, int height) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(PictureSelectorActivity.EXTRA_CROP_WIDTH, width);
        intent.putExtra(PictureSelectorActivity.EXTRA_CROP_HEIGHT, height);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Take a photo with the device's camera app; the result is its path.
     */
    public static void takePhoto(Activity activity) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(PictureSelectorActivity.EXTRA_TAKE_PHOTO, true);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * The first path picked, or null.
     */
    public static String getImagePath(Intent data) {
        ArrayList<String> paths = getImagePaths(data);
        return paths.isEmpty() ? null : paths.get(0);
    }

    /**
     * Every path picked, in the order of the selection; empty when there are none.
     */
    public static ArrayList<String> getImagePaths(Intent data) {
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(PictureSelectorActivity.EXTRA_RESULT);
        return paths == null ? new ArrayList<>() : paths;
    }
}
