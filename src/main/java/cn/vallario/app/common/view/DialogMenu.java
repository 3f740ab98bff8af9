/*
 * Pop-up list dialog. build creates it with the CustomDialog theme, and setData fills a vertical
 * container with one inflated row per ItemDialogMenu. A row click dismisses the dialog and reports
 * the row's index. Rows can get extra side padding, and setLayoutAttributes positions the window
 * and sets the container's margins. Setters return this for chaining.
 */
package cn.vallario.app.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.model.ItemDialogMenu;
import cn.vallario.app.common.util.ScreenUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 菜单列表对话框
 */
public class DialogMenu extends Dialog {

    private Context mContext;
    private LinearLayout layMenu;
    /**
     * The container's own params object; setLayoutAttributes edits its margins in place, so they
     * apply at the next layout pass, such as the first show.
     */
    private LinearLayout.LayoutParams mMenuLayoutParams;
    private OnMenuItemClickListener mOnItemClickListener;
    /**
     * Extra side padding in dp, added to the base 15 dp of every row.
     */
    private int mExtraPadding = 0;

    private DialogMenu(Context context, int theme) {
        super(context, theme);
        init();
    }

    private void init() {
        View mRootView = View.inflate(mContext = getContext(), R.layout.dialog_menu, null);
        layMenu = mRootView.findViewById(R.id.lay_dialog_menu);
        // The cast requires the container's parent in dialog_menu to be a LinearLayout.
        mMenuLayoutParams = (LinearLayout.LayoutParams) layMenu.getLayoutParams();
        setContentView(mRootView);
    }

    public DialogMenu setOnItemClickListener(OnMenuItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    public static DialogMenu build(Context context) {
        return new DialogMenu(context, R.style.CustomDialog);
    }

    private View addItemToLayout(ItemDialogMenu item) {
        View row = LayoutInflater.from(mContext).inflate(R.layout.item_menu, null);
        layMenu.addView(row);
        // An image resource of 0 hides the icon. The unread marker is a BadgeView, so its
        // setVisibility only switches whether the badge is painted.
        if (item.imgRes == 0) {
            row.findViewById(R.id.iv_menu).setVisibility(View.GONE);
        } else {
            row.findViewById(R.id.iv_menu).setVisibility(View.VISIBLE);
            ((ImageView) row.findViewById(R.id.iv_menu)).setImageResource(item.imgRes);
        }
        ((TextView) row.findViewById(R.id.tv_menu)).setText(item.text);
        ((BadgeView) row.findViewById(R.id.tv_menu_unread)).setVisibility(item.showUnread ? View.VISIBLE : View.INVISIBLE);
        // Applies the current extra padding, so rows added after setItemExtraLeftRightPadding get
        // it too.
        setExtraPadding(row);
        return row;
    }

    public DialogMenu setData(ItemDialogMenu... items) {
        return setData(Arrays.asList(items));
    }

    public DialogMenu setData(List<ItemDialogMenu> items) {
        // Replaces any earlier rows; each row's tag is its position in items.
        layMenu.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            View row = addItemToLayout(items.get(i));
            row.setTag(i);
            row.setOnClickListener(v -> {
                // With no listener set, a click neither dismisses the dialog nor reports anything.
                if (mOnItemClickListener != null) {
                    dismiss();
                    // The index comes from the row's tag, its zero-based position in the last
                    // setData list.
                    mOnItemClickListener.onMenuItemClick((Integer) v.getTag());
                }
            });
        }
        return this;
    }

    public DialogMenu setItemExtraLeftRightPadding(int padding) {
        mExtraPadding = padding;
        // Re-applies the padding to rows already present.
        for (int i = 0; i < layMenu.getChildCount(); i++) {
            setExtraPadding(layMenu.getChildAt(i));
        }
        return this;
    }

    private void setExtraPadding(View view) {
        RelativeLayout layItem = view.findViewById(R.id.lay_dialog_menu_item);
        // Side padding is 15 dp plus the extra, e.g. an extra of 5 gives dp2px(20) on both sides.
        int sidePadding = ScreenUtils.dp2px(15 + mExtraPadding);
        layItem.setPadding(sidePadding, 0, sidePadding, 0);
    }

    /**
     * view布局位置
     *
     * @param gravity：布局对齐位置
     * @param x：         在布局基础上，以屏幕左上角位置为准设置x坐标
     * @param y：         在布局基础上，以屏幕左上角位置为准设置y坐标
     * @param left：      布局基础上设置左外边距
     * @param right：     布局基础上设置右外边距
     */
    public DialogMenu setLayoutAttributes(int gravity, int x, int y, int left, int right) {
        // Top and bottom margins are left unchanged.
        return setLayoutAttributes(gravity, x, y, left, right, -1, -1);
    }

    public DialogMenu setLayoutAttributes(int gravity, int x, int y, int left, int right, int top, int bottom) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = gravity;
        // -1 means keep the current value, so -1 itself can never be set as an offset or margin.
        if (x != -1) {
            lp.x = x;
        }
        if (y != -1) {
            lp.y = y;
        }
        // Window attributes apply at once, while the margins below take effect only at the next
        // layout.
        dialogWindow.setAttributes(lp);
        if (left != -1) {
            mMenuLayoutParams.leftMargin = left;
        }
        if (right != -1) {
            mMenuLayoutParams.rightMargin = right;
        }
        if (top != -1) {
            mMenuLayoutParams.topMargin = top;
        }
        if (bottom != -1) {
            mMenuLayoutParams.bottomMargin = bottom;
        }
        return this;
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int index);
    }
}
