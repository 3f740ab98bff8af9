/*
 * Drives the check-in post's picture picking end to end on Robolectric. Each test writes PNGs into
 * a media store that the test fills, opens the post from a checked-in home screen, and taps
 * through the selector's grid, folder list, review page or camera. It then reads the paths that
 * the post's grid adapter holds. The store returns rows newest first, so grid cell 0 is the camera
 * and cell 1 is the last picture added. The order of the attached paths follows the order of
 * picking, not grid order, and nine is the most that can be picked.
 */
package cn.vallario.app.pictureselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.R;
import cn.vallario.app.entry.activity.ActivityEntry;
import cn.vallario.app.home.activity.ActivityCheckPost;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.adapter.AdapterCheckPostImageGrid;
import cn.vallario.app.pictureselector.uis.activities.PictureSelectorActivity;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The check-in post of home picks its pictures through PictureSelectorHelper: up to nine
 * from the device's pictures by folder, the ones already attached kept, reviewed one by one or
 * taken with the camera; the paths picked reach the post.
 */
public class PickPicturesTest extends SelectorTestBase {
    /**
     * The home answer has signed set to 1, so the home screen shows the checked-in text that
     * openCheckPost waits for before tapping. The empty findList and postsData keep the rest of
     * the page empty.
     */
    static final String HOME_CHECKED = "{\"signed\":1,\"score\":12,\"tips\":\"\",\"shareUrl\":\"\","
            + "\"recordNotice\":\"说说今天的训练\",\"findList\":[],\"postsData\":[]}";

    private ActivityCheckPost openCheckPost() throws Exception {
        // The answer is registered before the entry screen launches, so it is ready when the home
        // screen asks for it. The session is stored so that the entry leads on to the home screen.
        answer("app/posts/wefit-home", HOME_CHECKED);
        agree();
        storeSession();
        launch(ActivityEntry.class);
        ActivityHome home = follow(ActivityHome.class);
        // Checked in today: the check-in button opens the post.
        TextView status = home.findViewById(R.id.tv_check_status);
        String checked = text(R.string.txt_home_main_checked);
        // Waiting for the checked text first keeps the tap from landing before the answer has
        // reached the screen.
        waitUntil("the day checked in", () -> checked.contentEquals(status.getText()));
        tap(home.findViewById(R.id.lay_check));
        return follow(ActivityCheckPost.class);
    }

    private PictureSelectorActivity openSelector(ActivityCheckPost post) {
        tap(post.findViewById(R.id.lay_check_post_add_image));
        // followSelector also asserts that the selector was started for a result with
        // PictureSelectorHelper.REQUEST_CODE.
        return followSelector(post);
    }

    private static List<String> attached(ActivityCheckPost post) {
        GridView grid = post.findViewById(R.id.gv_check_post_image);
        // This is the post's own list of picked paths, in the order they were handed back, read
        // straight from its grid adapter.
        return ((AdapterCheckPostImageGrid) grid.getAdapter()).getItems();
    }

    private static String text(int id, Object... args) {
        // Formats an app string resource with args, so expected labels follow the resources; for
        // example, text(R.string.ps_ensure_count, 1, 9) is the ensure label for one of nine.
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    private TextView ensure(PictureSelectorActivity selector) {
        // The ensure button is looked up in the fragment the selector shows on top, so the same
        // call works on the grid and on the review page.
        return (TextView) shownView(selector, R.id.ps_tv_ensure);
    }

    @Test
    public void picksPicturesByFolderAndKeepsThemWhenOpenedAgain() throws Exception {
        // The three pictures are added in this order, so the store lists score.png, stretch.png
        // and then run.png. With the camera cell first, that makes 4 cells: 0 camera, 1 shot, 2
        // newer, 3 older.
        File older = addPicture("Camera", "run.png", 800, 600);
        File newer = addPicture("Camera", "stretch.png", 600, 800);
        File shot = addPicture("Screenshots", "score.png", 400, 400);
        ActivityCheckPost post = openCheckPost();

        PictureSelectorActivity selector = openSelector(post);
        // The camera cell, then every picture, newest first.
        RecyclerView grid = selectorGrid(selector, 4);
        tap(rowOf(grid, 1).findViewById(R.id.ps_layout_selector));
        assertEquals(text(R.string.ps_ensure_count, 1, 9), ensure(selector).getText().toString());

        // Switching to the Camera folder leaves out the screenshot, giving 3 cells: 0 camera, 1
        // newer, 2 older. The earlier pick stays selected across the switch, so picking older
        // brings the review count to 2.
        tap(selector.findViewById(R.id.ps_tv_folder_name));
        View cameraFolder = findText(latestDialogView(R.id.ps_rcv_folder), "Camera");
        tap(clickableParent(cameraFolder));
        assertEquals("Camera", ((TextView) selector.findViewById(R.id.ps_tv_folder_name)).getText().toString());
        grid = selectorGrid(selector, 3);
        tap(rowOf(grid, 2).findViewById(R.id.ps_layout_selector));
        assertEquals(text(R.string.ps_review_count, 2), ((TextView) selector.findViewById(R.id.ps_tv_review)).getText().toString());
        tap(ensure(selector));
        returnToCaller(post, selector);
        // The paths come back in the order they were picked, shot then older, not in grid order.
        assertEquals(Arrays.asList(shot.getAbsolutePath(), older.getAbsolutePath()), attached(post));

        selector = openSelector(post);
        grid = selectorGrid(selector, 4);
        // Opening again starts from the whole list with both earlier picks still selected, so the
        // count reads 2 of 9.
        assertEquals(text(R.string.ps_ensure_count, 2, 9), ensure(selector).getText().toString());
        // Cell 1 is the shot, so this tap drops it. Cell 2 is newer, which joins after older,
        // giving older then newer.
        tap(rowOf(grid, 1).findViewById(R.id.ps_layout_selector));
        tap(rowOf(grid, 2).findViewById(R.id.ps_layout_selector));
        tap(ensure(selector));
        returnToCaller(post, selector);
        assertEquals(Arrays.asList(older.getAbsolutePath(), newer.getAbsolutePath()), attached(post));
    }

    @Test
    public void theReviewSelectsThePictureShown() throws Exception {
        addPicture("Camera", "run.png", 800, 600);
        File newer = addPicture("Camera", "stretch.png", 600, 800);
        ActivityCheckPost post = openCheckPost();
        PictureSelectorActivity selector = openSelector(post);
        RecyclerView grid = selectorGrid(selector, 3);

        // Tapping the cell itself, not its selector, opens the review at the first picture
        // (newer), shown as 1/2.
        tap(rowOf(grid, 1));
        assertEquals("1/2", ((TextView) shownView(selector, R.id.ps_tv_title)).getText().toString());
        // The review's selector picks the picture on show, as the ensure count and the attached
        // path confirm.
        tap(shownView(selector, R.id.ps_layout_selector));
        assertEquals(text(R.string.ps_ensure_count, 1, 9), ensure(selector).getText().toString());
        tap(ensure(selector));

        returnToCaller(post, selector);
        assertEquals(Arrays.asList(newer.getAbsolutePath()), attached(post));
    }

    @Test
    public void noMoreThanTheMaximumCanBeSelected() throws Exception {
        // Ten pictures are added against a maximum of nine, which makes a grid of 11 cells with
        // the camera included.
        for (int i = 0; i < 10; i++) {
            addPicture("Camera", "p" + i + ".png", 100, 100);
        }
        ActivityCheckPost post = openCheckPost();
        PictureSelectorActivity selector = openSelector(post);
        RecyclerView grid = selectorGrid(selector, 11);

        // The tenth tap goes over the limit: it raises the max toast and leaves the count at 9 of
        // 9.
        for (int i = 1; i <= 10; i++) {
            tap(rowOf(grid, i).findViewById(R.id.ps_layout_selector));
        }
        String max = text(R.string.ps_toast_max, 9);
        waitUntil("the toast \"" + max + "\"", () -> max.equals(latestToast()));
        assertEquals(text(R.string.ps_ensure_count, 9, 9), ensure(selector).getText().toString());
        tap(ensure(selector));

        returnToCaller(post, selector);
        assertEquals(9, attached(post).size());
    }

    @Test
    public void aPhotoTakenJoinsThePicturesAttached() throws Exception {
        File picture = addPicture("Camera", "run.png", 800, 600);
        ActivityCheckPost post = openCheckPost();
        PictureSelectorActivity selector = openSelector(post);
        // One picture gives 2 cells. It is selected first, so the photo has to join it rather than
        // replace it.
        RecyclerView grid = selectorGrid(selector, 2);
        tap(rowOf(grid, 1).findViewById(R.id.ps_layout_selector));

        // Cell 0 is the camera. takePhotoWithCameraApp then plays the camera app, writing a
        // 640x480 PNG where the uri points and answering RESULT_OK.
        tap(rowOf(grid, 0));
        takePhotoWithCameraApp(selector);

        returnToCaller(post, selector);
        List<String> paths = attached(post);
        assertEquals(2, paths.size());
        // The picked picture keeps first place and the photo is appended after it. The photo's
        // path is only known afterwards, so it is checked by its size on disk.
        assertEquals(picture.getAbsolutePath(), paths.get(0));
        assertTrue("the photo is on disk", new File(paths.get(1)).length() > 0);
    }
}
