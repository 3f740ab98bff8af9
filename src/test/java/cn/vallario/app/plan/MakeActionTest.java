/*
 * Exercises the custom-action screen and its camera recorder on Robolectric with native graphics.
 * Each test opens a new plan's action picker against empty motion lists, taps the make-new row,
 * and then drives naming, recording or saving. The OpenedCamera shadow keeps the camera the
 * recorder opens, so tests can read its preview state and push preview frames; setUpCamera resets
 * it and registers a single back camera before each test. Holds are timed with real sleeps: a 3 s
 * hold is kept and a 1 s hold is dropped. The save path is tested by handing a recorder result to
 * the screen directly.
 */
package cn.vallario.app.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import cn.vallario.app.R;
import cn.vallario.app.plan.activity.ActivityMakeAction;
import cn.vallario.app.plan.activity.ActivityMakeActionRecorder;
import cn.vallario.app.plan.activity.ActivityPlanActionList;
import cn.vallario.app.plan.model.ItemAction;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * A custom action is made from the action picker: named, and recorded with the back camera
 * in the recorder (the button held two to ten seconds while the preview delivers frames).
 */
@SuppressWarnings("deprecation")
@Config(shadows = MakeActionTest.OpenedCamera.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeActionTest extends PlanTestBase {
    /**
     * All three motion lists are empty, so the picker shows no actions and its first row is the
     * one that makes a new action.
     */
    static final String MOTIONS = "{\"noweapon\":{\"list\":[]},\"weapon\":{\"list\":[]},\"mymotion\":{\"list\":[]}}";

    @Before
    public void setUpCamera() {
        // The static is cleared so that a camera opened in an earlier test cannot be read by this
        // one.
        OpenedCamera.sOpened = null;
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Clearing first leaves exactly one camera, id 0, facing back, for the recorder to find.
        ShadowCamera.clearCameraInfo();
        ShadowCamera.addCameraInfo(0, back);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private ActivityMakeAction openMakeAction() throws Exception {
        // The answer is registered before the picker opens. waitForRequest and then settle make
        // sure the empty list has arrived before row 0 is tapped.
        answer("app/customplan/get-motion-list", MOTIONS);
        ActivityPlanActionList actions = openActionPicker(openNewPlan());
        ListView motions = actions.findViewById(R.id.lv_action_pager);
        waitForRequest("app/customplan/get-motion-list");
        settle();
        // The row after the actions makes a new one.
        tapRow(motions, 0);
        return follow(ActivityMakeAction.class);
    }

    /**
     * The recorder opened from the screen, its preview surface made as the platform makes it.
     */
    private ActivityMakeActionRecorder openRecorder(ActivityMakeAction make) {
        tap(make.findViewById(R.id.iv_make_action_recording));
        ActivityMakeActionRecorder recorder = follow(ActivityMakeActionRecorder.class);
        SurfaceView surface = recorder.findViewById(R.id.sv_recorder);
        // Robolectric's SurfaceView does not create its surface, so each callback registered on
        // the fake holder is called with surfaceCreated by hand. After this, the tests expect the
        // preview to be running.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        idle();
        return recorder;
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Builds a single touch at the view's horizontal centre and the given y, with down time
        // and event time both set to now. The event is recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * The platform's camera as Robolectric gives it, keeping the one the app opened.
     */
    @Implements(Camera.class)
    public static class OpenedCamera extends ShadowCamera {
        /**
         * Set on each open and reset in setUpCamera; it is null until the recorder opens a camera.
         */
        static Camera sOpened;

        @Implementation
        protected static Camera open(int cameraId) {
            // Delegates to ShadowCamera.open so the camera behaves as Robolectric's default, and
            // only records the instance.
            sOpened = ShadowCamera.open(cameraId);
            return sOpened;
        }
    }

    /**
     * Holds the record button for the time given while the camera delivers a frame each 100 ms.
     * The recorder times the hold by the wall clock, so the test waits as long.
     */
    private void holdRecord(ActivityMakeActionRecorder recorder, long millis) throws InterruptedException {
        View make = recorder.findViewById(R.id.tv_recorder_make);
        ShadowCamera camera = shadowOf(OpenedCamera.sOpened);
        touch(make, MotionEvent.ACTION_DOWN, 10);
        idle();
        // Sends one frame per 100 ms of hold, so 3000 ms gives 30 sleeps and frames and 1000 ms
        // gives 10. Each frame is a zeroed buffer of 640*480*3/2 = 460800 bytes. idle runs the
        // main looper so the recorder handles each frame before the next.
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(100);
            camera.invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
            idle();
        }
        touch(make, MotionEvent.ACTION_UP, 10);
        idle();
    }

    @Test
    public void recordsAnActionWithTheBackCamera() throws Exception {
        ActivityMakeAction make = openMakeAction();
        ((EditText) make.findViewById(R.id.et_make_action_name)).setText("弓步转体");
        ActivityMakeActionRecorder recorder = openRecorder(make);
        ShadowCamera camera = shadowOf(OpenedCamera.sOpened);
        // Checks that the preview is running, is turned 90 degrees for display, and has three
        // buffers handed to the camera for frames.
        assertTrue("the preview runs", camera.isPreviewing());
        assertEquals(90, camera.getDisplayOrientation());
        assertEquals(3, camera.getAddedCallbackBuffers().size());

        holdRecord(recorder, 3000);

        // After a three-second hold, the save bar shows and the progress bar has advanced from
        // zero.
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.lay_recorder_save).getVisibility());
        assertTrue("the progress moved", ((ProgressBar) recorder.findViewById(R.id.pb_recorder)).getProgress() > 0);

        // Robolectric's YuvImage encodes no JPEG, so no frame reaches the disk here and the
        // recorder asks for another take instead of handing back an empty one.
        tap(recorder.findViewById(R.id.tv_recorder_save));
        waitUntil("the retake toast", () -> "未获取到画面,请重新录入".equals(latestToast()));
        assertFalse(recorder.isFinishing());
    }

    @Test
    public void aTooShortRecordingIsDropped() throws Exception {
        ActivityMakeActionRecorder recorder = openRecorder(openMakeAction());

        // A one-second hold of ten frames is rejected with the too-short toast, and the screen
        // goes back to its start: the save bar is hidden and the record button is shown.
        holdRecord(recorder, 1000);

        waitForToast(R.string.toast_make_action_recorder_too_short);
        assertEquals(View.GONE, recorder.findViewById(R.id.lay_recorder_save).getVisibility());
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.tv_recorder_make).getVisibility());
    }

    @Test
    public void anActionNeedsANameAndARecording() throws Exception {
        ActivityMakeAction make = openMakeAction();

        // Confirming with an empty name stops at the name check. With a name but nothing recorded,
        // it stops at the video check, and no upload request has gone out.
        tap(titleButton(make, text(R.string.txt_make_action_confirm)));
        waitForToast(R.string.toast_make_action_name_empty);

        ((EditText) make.findViewById(R.id.et_make_action_name)).setText("弓步转体");
        tap(titleButton(make, text(R.string.txt_make_action_confirm)));
        waitForToast(R.string.toast_make_action_video_empty);
        assertTrue(server.requests("app/welcome/upyun-file").isEmpty());
    }

    @Test
    public void aSavedActionComesBackWithTheIdTheServerGaveIt() throws Exception {
        // All three answers are registered before the screen opens: the upload policy, the
        // upload's own reply with code 200 and a url, and the save, whose id 902 the test expects
        // back.
        answer("app/welcome/upyun-file", "{\"policy\":\"p\",\"signature\":\"s\"}");
        write("wefitmgr", "{\"code\":200,\"url\":\"custom/motion/0000.jpg\"}");
        answer("app/customplan/add-edit-motion", "{\"id\":902,\"updateTime\":1700000000}");
        ActivityMakeAction make = openMakeAction();
        ((EditText) make.findViewById(R.id.et_make_action_name)).setText("弓步转体");
        ActivityMakeActionRecorder recorder = openRecorder(make);
        // One recorded frame, handed back as the recorder hands its frames back.
        File frames = temp.newFolder("frames");
        // Writes a four-byte frame file into its own temp folder. The base path below ends in the
        // separator, so the folder and the frame's file name join into one path.
        Files.write(new File(frames, "0000.jpg").toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        Intent recorded = new Intent().putExtra(ActivityMakeActionRecorder.INTENT_IMAGE_COUNT, 1)
                .putExtra(ActivityMakeActionRecorder.INTENT_IMAGE_PATH_BASE, frames + File.separator);
        // The result is handed to the make screen directly instead of through the recorder,
        // because, as the first test shows, a Robolectric recording puts no frame on disk.
        shadowOf(make).receiveResult(recorder.getIntent(), Activity.RESULT_OK, recorded);
        idle();

        tap(titleButton(make, text(R.string.txt_make_action_confirm)));

        // Confirming uploads and saves, and the screen then finishes with the saved ItemAction
        // under intent_item, carrying the id from the save answer.
        waitUntil("the action saved", make::isFinishing);
        ItemAction saved = (ItemAction) shadowOf(make).getResultIntent().getSerializableExtra("intent_item");
        assertEquals(902, saved.id);
    }
}
