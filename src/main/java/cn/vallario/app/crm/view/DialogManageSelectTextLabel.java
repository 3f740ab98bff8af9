/*
 * Shows a pop-up list of label names, reports the tapped row's index to OnTextLabelListener and
 * then closes. It is built through createTextLabelDialog and set up by chaining setListener and
 * setLabelsData, which rebuilds every row on each call. Lists of more than seven labels get a
 * fixed-height scrolling box. Shorter lists wrap their content and give the first and last rows
 * rounded backgrounds instead.
 */
package cn.vallario.app.crm.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.crm.model.ItemCrmSource;

import java.util.List;

public class DialogManageSelectTextLabel extends Dialog {
    private Context mContext;
    private LinearLayout lyRootScroll;
    private LinearLayout lyRootDialog;
    private OnTextLabelListener mOnTextLabelListener;

    private DialogManageSelectTextLabel(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
    }

    private void init() {
        View v = View.inflate(mContext, R.layout.dialog_potential_customer_label_list, null);
        lyRootScroll = v.findViewById(R.id.scrollview_dialog);
        lyRootDialog = v.findViewById(R.id.lay_dialog);
        // The scroll container takes 80% of the screen width, e.g. 864 px on a 1080 px screen.
        lyRootScroll.getLayoutParams().width = (int) (ScreenUtils.getScreenWidth() * 0.8f);
        setContentView(v);
    }

    public DialogManageSelectTextLabel setListener(OnTextLabelListener onTextLabelListener) {
        mOnTextLabelListener = onTextLabelListener;
        return this;
    }

    public DialogManageSelectTextLabel setLabelsData(List<ItemCrmSource> labels) {
        lyRootDialog.removeAllViews();

        LinearLayout.LayoutParams rootParams = (LinearLayout.LayoutParams) lyRootScroll.getLayoutParams();
        boolean isLong = false;
        if(labels.size() > 7) {
            isLong = true;
            // Seven 44 dp rows plus 7 px plus 20 dp for the 10 dp top and bottom padding; where 1
            // dp is 3 px that is 132*7 + 7 + 60 = 991 px.
            rootParams.height = ScreenUtils.dp2px(44) * 7 + 7 + ScreenUtils.dp2px(20);
            lyRootScroll.setPadding(0, ScreenUtils.dp2px(10), 0, ScreenUtils.dp2px(10));
            lyRootScroll.setBackgroundResource(R.drawable.shape_dialog_img_title);
        } else {
            rootParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            lyRootScroll.setPadding(0, 0, 0, 0);
            lyRootScroll.setBackgroundResource(0);
        }
        lyRootScroll.setLayoutParams(rootParams);

        for(int i=0; i<labels.size(); i++) {
            View v = View.inflate(mContext, R.layout.item_customer_label, null);
            LinearLayout layContent = v.findViewById(R.id.ly_customer_label_content);
            TextView tvContent = v.findViewById(R.id.tv_label_content);
            View bottomLine = v.findViewById(R.id.label_bottom_line);
            tvContent.setText(labels.get(i).name);
            // The last row, including a lone row, has no divider below it.
            if(labels.size() == 1 || (i == labels.size() - 1)) {
                bottomLine.setVisibility(View.GONE);
            }
            // The tag carries the row's position, so a click reports that index into the list
            // passed here; setListener must have been called before any row is tapped.
            layContent.setTag(i);
            layContent.setOnClickListener(v1 -> {
                int index = (int) v1.getTag();
                mOnTextLabelListener.onResponseSelectLabel(index);
                dismiss();
            });
            lyRootDialog.addView(v);
            // A single row gets the fully rounded shape instead of the top and bottom selectors.
            if(labels.size() == 1) {
                layContent.setBackgroundResource(R.drawable.shape_dialog_img_title);
                break;
            } else {
                // In long lists the scroll container carries the rounded background, so no row
                // background is set here.
                if(!isLong && i == 0) {
                    layContent.setBackgroundResource(R.drawable.selector_member_tag_item_top_bg);
                }

                if(!isLong && i == labels.size() - 1) {
                    layContent.setBackgroundResource(R.drawable.selector_member_tag_item_bottom_bg);
                }
            }
        }

        return this;
    }

    /**
     * The only way to construct the dialog, and it always uses the CustomDialog theme.
     */
    public static DialogManageSelectTextLabel createTextLabelDialog(Context context) {
        return new DialogManageSelectTextLabel(context, R.style.CustomDialog);
    }

    public interface OnTextLabelListener {
        void onResponseSelectLabel(int position);
    }
}
