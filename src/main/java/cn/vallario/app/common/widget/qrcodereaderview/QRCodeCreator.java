/*
 * Turns text into black-and-white bitmaps with ZXing, either a square QR code or a CODE_128
 * barcode. Each method encodes the text to a BitMatrix, copies it row by row into an ARGB_8888
 * pixel array with set bits black and clear bits white, and returns null after logging if encoding
 * throws. The QR method also trims part of the white margin.
 */
package cn.vallario.app.common.widget.qrcodereaderview;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.orhanobut.logger.Logger;

public class QRCodeCreator {

    public static Bitmap createQRCode(String text, int widthAndHeight) {
        BitMatrix matrixObj;
        try {
            MultiFormatWriter matrixWriter = new MultiFormatWriter();
            // Any exception from encoding, such as one for empty text, is logged and turned into a
            // null return, so callers must check for null.
            matrixObj = matrixWriter.encode(text, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, null);
        } catch (Exception e) {
            Logger.e(e, e.getMessage());
            return null;
        }

        int matrixWidth = matrixObj.getWidth();
        int matrixHeight = matrixObj.getHeight();
        int[] colors = new int[matrixWidth * matrixHeight];
        int x = 0;
        int y = 0;
        // Records the first set module in row-major scan order; in a QR symbol this is the
        // top-left corner of the finder pattern, so x and y give the width of the white margin.
        boolean firstBlackPointFound = false;

        for (int matrixY = 0; matrixY < matrixHeight; ++matrixY) {
            // Row-major layout: pixel (matrixX, matrixY) sits at matrixY * matrixWidth + matrixX,
            // which is what setPixels reads with stride matrixWidth.
            int offset = matrixY * matrixWidth;
            for (int matrixX = 0; matrixX < matrixWidth; ++matrixX) {
                if (matrixObj.get(matrixX, matrixY)) {
                    if (!firstBlackPointFound) {
                        firstBlackPointFound = true;
                        x = matrixX;
                        y = matrixY;
                    }
                    colors[offset + matrixX] = Color.BLACK;
                } else {
                    colors[offset + matrixX] = Color.WHITE;
                }
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(colors, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);

        // Keeps 20 pixels of margin and cuts the rest evenly from both sides: size 400 with the
        // symbol starting at (50, 50) crops a 340-by-340 region from (30, 30).
        if (x > 20) {
            int newX = x - 20;
            int newY = y - 20;
            if (newX >= 0 && newY >= 0) {
                return Bitmap.createBitmap(bitmap, newX, newY, widthAndHeight - newX * 2, widthAndHeight - newY * 2);
            } else {
                // A symbol that starts within 20 pixels of the top leaves the bitmap uncropped.
                return bitmap;
            }
        } else {
            return bitmap;
        }
    }

    /**
     * Encodes CODE_128 at the requested w by h, with bar widths chosen by ZXing, and returns the
     * bitmap without any cropping.
     */
    public static Bitmap createBarcode(String text, int w, int h) {
        BitMatrix matrixObj;
        try {
            MultiFormatWriter matrixWriter = new MultiFormatWriter();
            matrixObj = matrixWriter.encode(text, BarcodeFormat.CODE_128, w, h, null);
        } catch (Exception e) {
            Logger.e(e, e.getMessage());
            return null;
        }

        int matrixWidth = matrixObj.getWidth();
        int matrixHeight = matrixObj.getHeight();
        int[] colors = new int[matrixWidth * matrixHeight];

        for (int matrixY = 0; matrixY < matrixHeight; ++matrixY) {
            int offset = matrixY * matrixWidth;
            for (int matrixX = 0; matrixX < matrixWidth; ++matrixX) {
                if (matrixObj.get(matrixX, matrixY)) {
                    colors[offset + matrixX] = Color.BLACK;
                } else {
                    colors[offset + matrixX] = Color.WHITE;
                }
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(colors, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return bitmap;
    }
}
