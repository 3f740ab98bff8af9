/*
 * Shows an image message: the base row binds status and avatar first, then the image is loaded
 * from the message's URL with a placeholder, and the content area is resized from the image's own
 * width and height.
 */
package cn.vallario.app.im.view.row;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.im.db.IMessage;

public class IMRowImage extends IMRowView {
    public IMRowImage(Context context, boolean isSent) {
        super(context, isSent ? R.layout.item_im_row_sent_image : R.layout.item_im_row_received_image);
    }

    @Override
    public void setMessage(IMessage message) {
        super.setMessage(message);

        ImageView ivImage = (ImageView) findViewById(R.id.iv_im_row_img);

        IMessage.Image content = (IMessage.Image) message.content;
        ImageUtils.loadImage(mContext, content.url, ivImage, R.drawable.default_img);
        // Both pairs of bounds come from the screen width. A 1080-pixel-wide screen gives 540 for
        // entries 0 and 2 and 216 for entries 1 and 3.
        int[] sizes = new int[4];
        int screenWidth = ScreenUtils.getScreenWidth();
        sizes[0] = sizes[2] = screenWidth / 2;
        sizes[1] = sizes[3] = screenWidth / 5;
        ImageUtils.resizeView(layContent, content.width, content.height, sizes);

        requestLayout();
    }
}
