/*
 * Shows a text message by putting the message's text into the content view after the base row has
 * bound status and avatar.
 */
package cn.vallario.app.im.view.row;

import android.content.Context;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.im.db.IMessage;

public class IMRowText extends IMRowView {

    public IMRowText(Context context, boolean isSent) {
        super(context, isSent ? R.layout.item_im_row_sent_txt : R.layout.item_im_row_received_txt);
    }

    @Override
    public void setMessage(IMessage message) {
        super.setMessage(message);

        // content
        TextView tvContent;
        IMessage.MessageType type = mMessage.content.getType();
        tvContent = (TextView) findViewById(R.id.tv_im_row_content);
        // The cast to IMessage.Text is made only when the type says text; any other content type
        // shows the literal "unknown" instead.
        if (type == IMessage.MessageType.MESSAGE_TEXT) {
            String strContent = ((IMessage.Text) (mMessage.content)).text;
            tvContent.setText(strContent);
        } else {
            tvContent.setText("unknown");
        }

        requestLayout();
    }
}
