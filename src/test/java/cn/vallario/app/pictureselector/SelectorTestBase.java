package cn.vallario.app.pictureselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.AppTestBase;
import cn.vallario.app.R;
import cn.vallario.app.pictureselector.uis.activities.PictureSelectorActivity;
import cn.vallario.app.pictureselector.utils.PSBitmapUtil;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The device's pictures as the platform's media store lists them (a provider the test fills),
 * read and camera permissions granted, and the steps of the picture selector as a user takes them.
 */
public abstract class SelectorTestBase extends AppTestBase {

    /**
     * The media store of the test: one row per picture written with addPicture.
     */
    public static class TestMediaStore extends ContentProvider {
        static final List<Object[]> ROWS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_MODIFIED});
            for (int i = ROWS.size() - 1; i >= 0; i--) {
                cursor.addRow(ROWS.get(i));
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            long id = Long.parseLong(uri.getLastPathSegment());
            for (Object[] row : ROWS) {
                if ((long) row[0] == id) {
                    return ParcelFileDescriptor.open(new File((String) row[1]), ParcelFileDescriptor.MODE_READ_ONLY);
                }
            }
            throw new FileNotFoundException(uri.toString());
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void setUpDevice() {
        TestMediaStore.ROWS.clear();
        Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Writes a PNG of the size into the folder and lists it in the media store, newest last.
     */
    protected File addPicture(String folder, String name, int width, int height) throws IOException {
        File dir = new File(temp.getRoot(), "DCIM/" + folder);
        dir.mkdirs();
        File file = new File(dir, name);
        writePng(file, width, height);
        long id = TestMediaStore.ROWS.size() + 1;
        TestMediaStore.ROWS.add(new Object[]{id, file.getAbsolutePath(), folder, 1780000000L + id});
        return file;
    }

    protected static void writePng(File file, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // Not the selector's check-mark colour (#14A3B0), so a picked cell shows as picked on the screens.
        g.setColor(new Color(230, 150, 60));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ImageIO.write(image, "png", file);
    }

    /**
     * Waits for the selector the caller opened, checks it was opened for the caller's result with
     * the helper's request code, and starts it.
     */
    protected PictureSelectorActivity followSelector(Activity caller) {
        PictureSelectorActivity selector = follow(PictureSelectorActivity.class);
        ShadowActivity.IntentForResult forResult = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull("the selector is opened for a result", forResult);
        assertEquals(PictureSelectorHelper.REQUEST_CODE, forResult.requestCode);
        return selector;
    }

    /**
     * The grid of the selector once the media store is read; its cells are had with rowOf, which
     * lays the grid out in its own place (between the header and the bottom bar).
     */
    protected RecyclerView selectorGrid(PictureSelectorActivity selector, int cells) {
        RecyclerView grid = selector.findViewById(R.id.ps_recycler_view);
        waitUntil("the selector's " + cells + " cells", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == cells);
        return grid;
    }

    /**
     * Once the screen opened for a result finishes, hands its answer to the screen that asked, as
     * the platform hands it back.
     */
    protected void returnToCaller(Activity caller, Activity callee) {
        waitUntil("the " + callee.getClass().getSimpleName() + " to finish", callee::isFinishing);
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle();
    }

    /**
     * A view of the screen the selector shows on top.
     */
    protected View shownView(PictureSelectorActivity selector, int id) {
        View root = selector.getSupportFragmentManager().findFragmentById(R.id.ps_content).getView();
        assertNotNull(root);
        return root.findViewById(id);
    }

    /**
     * The view of the dialog shown last.
     */
    protected View latestDialogView(int id) {
        assertTrue("a dialog is shown", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View view = ShadowDialog.getLatestDialog().findViewById(id);
        assertNotNull("the dialog's view " + id, view);
        return view;
    }

    /**
     * Answers the camera app's request: writes the photo where it asked and returns RESULT_OK.
     */
    protected void takePhotoWithCameraApp(PictureSelectorActivity selector) throws IOException {
        ShadowActivity.IntentForResult[] capture = new ShadowActivity.IntentForResult[1];
        waitUntil("the camera app to be asked", () -> (capture[0] = shadowOf(selector).getNextStartedActivityForResult()) != null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture[0].intent.getAction());
        Uri output = capture[0].intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull("the photo's place", output);
        // The camera app writes to the file the uri stands for, in the selector's folder.
        writePng(new File(PSBitmapUtil.getOutputDir(selector), output.getLastPathSegment()), 640, 480);
        shadowOf(selector).receiveResult(capture[0].intent, Activity.RESULT_OK, new Intent());
        idle();
    }
}
