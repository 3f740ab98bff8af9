package cn.vallario.app.pictureselector.uis.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame of a folder's first picture in the folder list (ps_item_folder).
 */
public class FolderBackGroundLayout extends FrameLayout {

    public FolderBackGroundLayout(Context context) {
        super(context);
    }

    public FolderBackGroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
