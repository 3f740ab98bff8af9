/*
 * Draws a RoundedImageView filled with red into a real bitmap. It checks that the corners are cut
 * to transparent while the middle and the straight part of an edge keep the colour. Native
 * graphics mode is what makes the draw produce actual pixels.
 */
package cn.vallario.app.common.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundedImageViewTest {

    @Test
    public void clipsTheImageAtItsCorners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RoundedImageView view = new RoundedImageView(activity);
        view.setImageDrawable(new ColorDrawable(Color.RED));
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        // With a radius of 40, pixel (1,1) lies well outside the arc that rounds the top-left
        // corner, and (198,198) does the same at the bottom right. Pixel (100,1) sits on the flat
        // top edge.
        view.setCornerRadius(40);
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        assertEquals(0, Color.alpha(bitmap.getPixel(1, 1)));
        assertEquals(0, Color.alpha(bitmap.getPixel(198, 198)));
        assertEquals(Color.RED, bitmap.getPixel(100, 100));
        assertEquals(Color.RED, bitmap.getPixel(100, 1));
    }
}
