package cn.vallario.app.common.util.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.umeng.socialize.media.UMImage;

import java.io.File;

/**
 * What one share sends: a web page (link with title, text and thumbnail), an image, or a text
 * with an image.
 */
public class ShareContent {
    public enum Type {
        Web, Image, TextImage
    }

    public final Type type;
    public final String title;
    public final String text;
    public final String url;
    /**
     * Thumbnail of a web page, or the image itself; null when none was given.
     */
    public final UMImage image;

    private ShareContent(Type type, String title, String text, String url, UMImage image) {
        this.type = type;
        this.title = title;
        this.text = text;
        this.url = url;
        this.image = image;
    }

    /**
     * A web page; an empty image URL means no thumbnail.
     */
    public static ShareContent makeWeb(Context context, String title, String content, String url, String imageUrl) {
        UMImage thumb = TextUtils.isEmpty(imageUrl) ? null : new UMImage(context, imageUrl);
        return new ShareContent(Type.Web, title, content, url, thumb);
    }

    /**
     * A web page with a bitmap thumbnail; a null bitmap means no thumbnail.
     */
    public static ShareContent makeWeb(Context context, String title, String content, String url, Bitmap image) {
        UMImage thumb = image == null ? null : new UMImage(context, image);
        return new ShareContent(Type.Web, title, content, url, thumb);
    }

    public static ShareContent makeImage(Context context, Bitmap image) {
        return new ShareContent(Type.Image, null, null, null, image == null ? null : new UMImage(context, image));
    }

    public static ShareContent makeImage(Context context, String imageUrl) {
        return new ShareContent(Type.Image, null, null, null, TextUtils.isEmpty(imageUrl) ? null : new UMImage(context, imageUrl));
    }

    /**
     * A text with an image file; a file that does not exist leaves the text alone.
     */
    public static ShareContent makeTextImage(Context context, String text, File image) {
        UMImage umImage = image != null && image.isFile() ? new UMImage(context, image) : null;
        return new ShareContent(Type.TextImage, null, text, null, umImage);
    }

    /**
     * Whether there is anything to send: a web page needs its link, an image its image, a text
     * with an image either of them.
     */
    public boolean isValid() {
        switch (type) {
            case Web:
                return !TextUtils.isEmpty(url);
            case Image:
                return image != null;
            default:
                return image != null || !TextUtils.isEmpty(text);
        }
    }
}
