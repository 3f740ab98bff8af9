package cn.vallario.app.plan.widget;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * Shows the back camera's preview on a SurfaceView and hands its frames (NV21, in callback
 * buffers) to a Camera.PreviewCallback. The camera is opened when the surface is created and
 * released when it is destroyed; onCameraReady tells the owner when it can set the camera up.
 */
@SuppressWarnings("deprecation")
public class CameraView implements SurfaceHolder.Callback {

    public interface CameraReadyCallback {
        void onCameraReady();
    }

    /**
     * The preview size wanted: the supported size closest to it in area is taken.
     */
    private static final int PREFERRED_WIDTH = 640;
    private static final int PREFERRED_HEIGHT = 480;
    private static final int BUFFER_COUNT = 3;

    private final SurfaceView mSurfaceView;
    private final Camera.PreviewCallback mPreviewCallback;
    private final CameraReadyCallback mReadyCallback;

    private Camera mCamera;
    private boolean mIsPreviewing;
    private final Rect mFocusRect = new Rect();

    public CameraView(SurfaceView surfaceView, Camera.PreviewCallback previewCallback, CameraReadyCallback readyCallback) {
        mSurfaceView = surfaceView;
        mPreviewCallback = previewCallback;
        mReadyCallback = readyCallback;
        mSurfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!openCamera(holder)) {
            return;
        }
        if (mReadyCallback != null) {
            mReadyCallback.onCameraReady();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /**
     * Opens the first back camera, or camera 0 when there is none facing back. A camera that is
     * missing or held by another app leaves this view without one; every other call is then a
     * no-op.
     */
    private boolean openCamera(SurfaceHolder holder) {
        if (mCamera != null) {
            return true;
        }
        try {
            int id = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    id = i;
                    break;
                }
            }
            mCamera = Camera.open(id);
            mCamera.setPreviewDisplay(holder);
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            releaseCamera();
            return false;
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            stopPreview();
            mCamera.setPreviewCallbackWithBuffer(null);
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Picks the preview size, NV21 frames, continuous focus where offered and a portrait display,
     * queues the frame buffers and works out the focus square. Call it with the preview stopped.
     */
    public void setupCamera() {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
        }
        parameters.setPreviewFormat(ImageFormat.NV21);
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        mCamera.setParameters(parameters);
        mCamera.setDisplayOrientation(90);

        Camera.Size previewSize = mCamera.getParameters().getPreviewSize();
        int width = previewSize.width;
        int height = previewSize.height;
        // The centred square with the short side of the frame, its left edge on an even column as
        // NV21 pairs columns: a 640x480 frame gives (80, 0, 560, 480).
        int side = Math.min(width, height);
        int left = ((width - side) / 2) & ~1;
        int top = ((height - side) / 2) & ~1;
        mFocusRect.set(left, top, left + side, top + side);

        int bufferSize = width * height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8;
        mCamera.setPreviewCallbackWithBuffer(mPreviewCallback);
        for (int i = 0; i < BUFFER_COUNT; i++) {
            mCamera.addCallbackBuffer(new byte[bufferSize]);
        }
    }

    private static Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = sizes.get(0);
        int wanted = PREFERRED_WIDTH * PREFERRED_HEIGHT;
        for (Camera.Size size : sizes) {
            if (Math.abs(size.width * size.height - wanted) < Math.abs(best.width * best.height - wanted)) {
                best = size;
            }
        }
        return best;
    }

    public void startPreview() {
        if (mCamera != null && !mIsPreviewing) {
            mCamera.startPreview();
            mIsPreviewing = true;
        }
    }

    public void stopPreview() {
        if (mCamera != null && mIsPreviewing) {
            mCamera.stopPreview();
            mIsPreviewing = false;
        }
    }

    /**
     * The part of each preview frame that is kept, in frame pixels. Empty until setupCamera has
     * run with a camera.
     */
    public Rect getFocusRect() {
        return new Rect(mFocusRect);
    }

    /**
     * Applies the settings again to a camera already open, as after the screen comes back.
     */
    public void refreshCameraSetting() {
        if (mCamera == null) {
            return;
        }
        stopPreview();
        setupCamera();
        startPreview();
    }
}
