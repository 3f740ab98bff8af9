package cn.vallario.app.common.widget.qrcodereaderview;

import android.content.Context;
import android.graphics.PointF;
import android.hardware.Camera;
import android.util.AttributeSet;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.camera.CameraSettings;

import java.util.Collections;
import java.util.List;

/**
 * Camera preview that reads QR codes, on zxing-android-embedded's BarcodeView. Set the camera up
 * before startCamera; while decoding is on, every code read goes to the listener.
 */
public class QRCodeReaderView extends BarcodeView {

    public interface OnQRCodeReadListener {
        /**
         * @param text   the code's text
         * @param points where the code's finder patterns were found, in this view's coordinates
         */
        void onQRCodeRead(String text, PointF[] points);
    }

    private OnQRCodeReadListener mListener;
    private boolean mDecodingEnabled;

    private final BarcodeCallback mCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            if (!mDecodingEnabled || mListener == null || result.getText() == null) {
                return;
            }
            mListener.onQRCodeRead(result.getText(), toPoints(result.getTransformedResultPoints()));
        }
    };

    public QRCodeReaderView(Context context) {
        this(context, null);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDecoderFactory(new DefaultDecoderFactory(Collections.singletonList(BarcodeFormat.QR_CODE)));
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener listener) {
        mListener = listener;
    }

    public void setQRDecodingEnabled(boolean enabled) {
        mDecodingEnabled = enabled;
        if (enabled) {
            decodeContinuous(mCallback);
        } else {
            stopDecoding();
        }
    }

    /**
     * Turns auto focus on; the library refocuses on its own fixed interval, so the value given is
     * not used.
     */
    public void setAutofocusInterval(long autofocusIntervalInMs) {
        CameraSettings settings = getCameraSettings();
        settings.setAutoFocusEnabled(true);
        setCameraSettings(settings);
    }

    public void setFrontCamera() {
        setPreviewCameraId(findCamera(Camera.CameraInfo.CAMERA_FACING_FRONT));
    }

    public void setBackCamera() {
        setPreviewCameraId(findCamera(Camera.CameraInfo.CAMERA_FACING_BACK));
    }

    /**
     * -1 leaves the choice to the library, which opens the first back camera.
     */
    private void setPreviewCameraId(int cameraId) {
        CameraSettings settings = getCameraSettings();
        settings.setRequestedCameraId(cameraId);
        setCameraSettings(settings);
    }

    public void setTorchEnabled(boolean enabled) {
        setTorch(enabled);
    }

    public void startCamera() {
        resume();
    }

    public void stopCamera() {
        pause();
    }

    private static int findCamera(int facing) {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    return i;
                }
            }
        } catch (RuntimeException ignored) {
            // No camera service: let the library pick.
        }
        return -1;
    }

    private static PointF[] toPoints(List<ResultPoint> resultPoints) {
        if (resultPoints == null) {
            return new PointF[0];
        }
        PointF[] points = new PointF[resultPoints.size()];
        for (int i = 0; i < points.length; i++) {
            ResultPoint point = resultPoints.get(i);
            points[i] = new PointF(point.getX(), point.getY());
        }
        return points;
    }
}
