/*
 * Serves as a floating picker for the club serve type: a draggable ViewClubServeTypeButton that,
 * when tapped, hides itself and shows a list of types. The list starts from
 * ItemClubServeType.getTypes() and can be replaced from the server by refreshTypesFromServer.
 * Choosing an entry stores it in GlobalModels, closes the list, and updates both the adapter's
 * highlighted id and the button label. The button reports where it came to rest through
 * onPositionChanged, and the list is moved to that side and lined up vertically with it. checkRole
 * shows the whole view only to directors and only when more than one type is listed.
 */
package cn.vallario.app.club.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.club.adapter.AdapterClubServeTypeList;
import cn.vallario.app.club.model.ItemClubServeType;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.ViewClubServeTypeBinding;

import java.util.ArrayList;

public class ViewClubServeType extends BaseBindingLinearLayout<ViewClubServeTypeBinding> {
    private final AdapterClubServeTypeList mAdapter;

    public ViewClubServeType(Context context) {
        this(context, null);
    }

    public ViewClubServeType(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewClubServeType(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The context must be an Activity, or this cast throws. The soft input mode is set on the
        // whole window, so it affects every view in that Activity.
        Window window = ((Activity) context).getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // The adapter is created and assigned inside the call so that the final field is set
        // exactly once, before any listener can use it.
        b.rvServeTypes.setAdapter(mAdapter = new AdapterClubServeTypeList(mContext));
        mAdapter.setData(ItemClubServeType.getTypes());

        mAdapter.setClickListener(new BaseBindingAdapter.OnItemClickListener<ItemClubServeType>() {
            @Override
            public void onClick(ItemClubServeType item, int position) {
                // The choice goes into global state first, so any later read of GlobalModels sees
                // the same item that the list and button then show.
                GlobalModels.setCurrentClubServeType(item);
                showList(false);
                setCurrentItem(item);
            }

            @Override
            public void onLongClick(ItemClubServeType item, int position) {

            }
        });

        // 设置默认服务类型
        setCurrentItem(GlobalModels.getCurrentClubServeType());

        // setListener on the button calls onPositionChanged at once, so the list is placed as soon
        // as this listener is attached. Before layout that placement uses zero sizes, and it is
        // computed again once the button's posted layout step runs.
        b.btnServeTypes.setListener(new ViewClubServeTypeButton.OnBtnClickListener() {
            @Override
            public void onClick() {
                showList(true);
            }

            @Override
            public void onPositionChanged(boolean goSide, int parentHeight, int btnY, int btnHeight) {
                // The cast needs rvServeTypes to sit in a RelativeLayout. If less than 91 scaled
                // units are free below the button, the list's bottom is aligned with the button's
                // bottom; otherwise its top is aligned with the button's top. At scale 1 with
                // parentHeight 1000, btnY 900, btnHeight 55 and 4 items, 45 < 91, so topMargin =
                // 955 - 146 = 809.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) b.rvServeTypes.getLayoutParams();
                // goSide is the button's isLeft flag, so a button snapped to the left puts the
                // list at the start edge.
                if (goSide) {
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                } else {
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                }
                // 计算top
                layoutParams.topMargin = (parentHeight - btnY - btnHeight < realPx(91)) ? btnY + btnHeight - getListHeight() : btnY;
            }
        });
    }

    /**
     * Height in design units is 32 per item plus 18, scaled by realPx; 4 items give 4*32+18 = 146.
     */
    private int getListHeight() {
        return realPx(mAdapter.getItemCount() * 32 + 18);
    }

    @Override
    protected void resizeView() {
        b.rvServeTypes.getShapeDrawableBuilder()
                .setStrokeSize(realPx(4))
                .setRadius(realPx(8))
                .intoBackground();

        resizePadding(b.rvServeTypes, 4, 9, 4, 9);
        resizeMargin(b.rvServeTypes, 7, 0, 7, 0);
    }

    /**
     * A failed request is ignored and the current list stays as it is. On success the selection is
     * not changed, so the previously chosen id stays highlighted if it is still present.
     */
    public void refreshTypesFromServer() {
        RxHttpUtils.post("app/club/coaches/serverList", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) {
                // The all-types entry is placed at index 0 before saving, so both the cached list
                // and the displayed list begin with it.
                ArrayList<ItemClubServeType> serverTypes = BaseItem.parseList(response.dataArray, ItemClubServeType.class);
                // 添加全部项
                serverTypes.add(0, ItemClubServeType.makeAllTypesItem());

                // 缓存服务类型列表
                ItemClubServeType.saveTypes(serverTypes);

                // 刷新界面
                mAdapter.setData(serverTypes);
            }

            @Override
            public void onError(int errNo, String errMsg) {

            }
        });
    }

    /**
     * Showing the list swaps it in for the button and makes the background close it on a tap.
     * Hiding swaps them back and turns off the background's clickability, though its listener
     * stays attached.
     */
    private void showList(boolean isVisible) {
        if (isVisible) {
            b.rvServeTypes.setVisibility(View.VISIBLE);
            b.btnServeTypes.setVisibility(View.GONE);
            b.layServerTypesBg.setOnClickListener((view) -> hideList());
        } else {
            b.rvServeTypes.setVisibility(View.GONE);
            b.btnServeTypes.setVisibility(View.VISIBLE);
            b.layServerTypesBg.setClickable(false);
        }
    }

    public void hideList() {
        showList(false);
    }

    /**
     * item must not be null, because its id is read directly.
     */
    public void setCurrentItem(ItemClubServeType item) {
        mAdapter.setCurrentTypeId(item.id);
        b.btnServeTypes.setCurrentType(item);
    }

    public void checkRole() {
        // After a refresh the list always begins with the all-types entry, so a count of 1 means
        // no real types came back and the picker is hidden.
        this.setVisibility(GlobalModels.getCurrentRole() == RoleType.Director && mAdapter.getItemCount() > 1 ? VISIBLE : GONE);
    }
}
