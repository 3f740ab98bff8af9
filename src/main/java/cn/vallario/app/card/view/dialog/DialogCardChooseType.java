/*
 * Bottom dialog that lets the user pick a card type for one member-card kind and returns the pick
 * through a callback. The public show(type, default, callback) stores the kind, preselects the
 * default in the adapter and, only when both cached lists are empty, fetches them from the server
 * before opening; otherwise it opens at once with the cached lists. The server reply decides
 * whether the two-tab header appears: with united authority it fills a single list and a united
 * list, otherwise only the single list. Every opening starts on tab 0, and each tab switch
 * restyles both headers and either feeds the matching list to the adapter or shows the empty
 * layout.
 */
package cn.vallario.app.card.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.card.adapter.AdapterCardChooseTypes;
import cn.vallario.app.card.model.ItemCardType;
import cn.vallario.app.card.model.ItemMemberCard;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.BaseBindingDialog;
import cn.vallario.app.databinding.DialogCardChooseTypeBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class DialogCardChooseType extends BaseBindingDialog<DialogCardChooseTypeBinding> {

    public interface ChooseCardTypeCallback {
        /**
         * The parameter is marked nullable, so confirming with nothing chosen in the adapter may
         * pass null.
         */
        void onChosen(@Nullable ItemCardType item);
    }

    private final BaseActivity mActivity;
    private final AdapterCardChooseTypes mAdapter;

    private ChooseCardTypeCallback mCallback;
    private ItemMemberCard.Type mType;
    /**
     * Types shown on tab 0; kept across show calls, and its emptiness together with mUnitList's is
     * what triggers a reload.
     */
    private ArrayList<ItemCardType> mList = new ArrayList<>();
    /**
     * True when the reply's unitedAuth equals 1; it decides whether the tab header is visible.
     */
    private boolean mShowUnit;
    /**
     * Types shown on tab 1; it stays empty when the reply has no united authority, so tab 1 would
     * show the empty layout.
     */
    private ArrayList<ItemCardType> mUnitList = new ArrayList<>();

    public DialogCardChooseType(@NonNull Context context) {
        super(context);
        // The cast means the dialog must be built with a BaseActivity, whose wait dialog covers
        // loading.
        mActivity = (BaseActivity) context;

        mAdapter = new AdapterCardChooseTypes(mContext);
        b.rvList.setAdapter(mAdapter);

        b.layTab0.setOnClickListener(v -> showTab(0));
        b.layTab1.setOnClickListener(v -> showTab(1));

        b.btnCancel.setOnClickListener(v -> dismiss());
        b.btnConfirm.setOnClickListener(v -> {
            // Passes whatever the adapter holds as chosen to the callback stored by the last show
            // call, then closes.
            mCallback.onChosen(mAdapter.getChosenItem());
            dismiss();
        });
    }

    /**
     * Converts the fixed layout numbers through the base class's realPx and resize helpers; the
     * radius of 100 on the 2-unit-high indicators rounds their ends fully.
     */
    @Override
    protected void resizeView() {
        resizeHeight(b.tvTitle, 48);
        resizeText(b.tvTitle, 14);
        b.tvTitle.getShapeDrawableBuilder().setRadius(realPx(19)).intoBackground();

        resizeView(b.layTabs, 206, 40);
        resizeText(b.tvTab0, 12);
        resizeView(b.layTab0Indicator, 67, 2);
        b.layTab0Indicator.getShapeDrawableBuilder().setRadius(realPx(100)).intoBackground();
        resizeText(b.tvTab1, 12);
        resizeView(b.layTab1Indicator, 67, 2);
        b.layTab1Indicator.getShapeDrawableBuilder().setRadius(realPx(100)).intoBackground();

        // The list height is bounded between 134 and 435 units, and the empty layout also uses
        // 134, so switching between the two keeps the same minimum height.
        b.rvList.setMinimumHeight(realPx(134));
        b.rvList.setMaxHeight(realPx(435));
        resizeHeight(b.layEmpty, 134);
        resizeView(b.ivEmpty, 86, 86);
        resizeText(b.tvEmpty, 12);
        resizeMargin(b.tvEmpty, 0, 3, 0, 0);
        resizeHeight(b.layDivider2, 1);

        resizeMargin(b.layBtns, 0, 10, 0, 10);
        resizePadding(b.layBtns, 14, 0, 14, 0);

        resizeHeight(b.btnCancel, 38);
        resizeText(b.btnCancel, 12);
        b.btnCancel.getShapeDrawableBuilder().setRadius(realPx(5)).intoBackground();

        resizeHeight(b.btnConfirm, 38);
        resizeMargin(b.btnConfirm, 14, 0, 0, 0);
        resizeText(b.btnConfirm, 12);
        b.btnConfirm.getShapeDrawableBuilder().setRadius(realPx(5)).intoBackground();
    }

    public void show(ItemMemberCard.Type type, ItemCardType defaultChosenType, ChooseCardTypeCallback callback) {
        mType = type;
        // Preselection and type go to the adapter before any loading, so both the cached path and
        // the fetched path render with them.
        mAdapter.setChosenItem(defaultChosenType);
        mAdapter.setType(type);
        mCallback = callback;

        // Once either list holds data, later calls skip the request and reuse the cached lists,
        // whatever type is passed.
        if (mList.isEmpty() && mUnitList.isEmpty()) {
            loadDataFromServer();
        } else {
            show();
        }
    }

    private void loadDataFromServer() {
        mActivity.showWaitDialog();
        HashMap<String, Object> map = RxHttpUtils.getBaseParams();
        int cardType;
        // Maps the card kind to the request's cardType code: TimeCard 0, TimesCard 1, CoachCard 2,
        // PrepaidCard 3, and any other kind -1.
        switch (mType) {
            case TimeCard:
                cardType = 0;
                break;
            case TimesCard:
                cardType = 1;
                break;
            case CoachCard:
                cardType = 2;
                break;
            case PrepaidCard:
                cardType = 3;
                break;
            default:
                cardType = -1;
                break;
        }
        map.put("cardType", cardType);
        map.put("workerType", GlobalModels.getCurrentRole().workerType);
        RxHttpUtils.post( "app/page/vipUser/get-card-type", map, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                mActivity.dismissWaitDialog();
                // Example: a reply with unitedAuth 1 shows the tabs and reads singleList and
                // unitedList from the data object; any other value hides the tabs.
                mShowUnit = BaseItem.getInt(response.data, "unitedAuth") == 1;
                b.layTabs.setVisibility(mShowUnit ? View.VISIBLE : View.GONE);
                if (mShowUnit) {
                    mList = ItemCardType.parseList(BaseItem.getJSONArray(response.data, "singleList"));
                    mUnitList = ItemCardType.parseList(BaseItem.getJSONArray(response.data, "unitedList"));
                } else {
                    // Without united authority the reply is read as a plain array into mList only;
                    // mUnitList stays empty, since a load only happens when both lists are empty.
                    mList = ItemCardType.parseList(response.dataArray);
                }
                // Calls the overriding show() below, which selects tab 0 before opening.
                show();
            }

            @Override
            public void onError(int code, String msg) {
                mActivity.dismissWaitDialog();
                // On failure only a toast appears: the dialog is not opened and the lists stay
                // empty, so the next show call requests again.
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }

    @Override
    public void show() {
        showTab(0);
        super.show();
    }

    private void showTab(int showTabIndex) {
        int selectedColor = Color.parseColor("#1F1E23");
        int unselectedColor = Color.parseColor("#848094");
        b.tvTab0.setTextColor(showTabIndex == 0 ? selectedColor : unselectedColor);
        b.tvTab0.setTypeface(showTabIndex == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        b.layTab0Indicator.setVisibility(showTabIndex == 0 ? View.VISIBLE : View.INVISIBLE);
        b.tvTab1.setTextColor(showTabIndex == 1 ? selectedColor : unselectedColor);
        b.tvTab1.setTypeface(showTabIndex == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        b.layTab1Indicator.setVisibility(showTabIndex == 1 ? View.VISIBLE : View.INVISIBLE);

        // Callers pass only 0 or 1; any index other than 0 selects mUnitList.
        ArrayList<ItemCardType> list = showTabIndex == 0 ? mList : mUnitList;
        // When the list is empty the adapter is left unchanged, so its previous data stays hidden
        // behind the empty layout.
        if (list.isEmpty()) {
            b.layEmpty.setVisibility(View.VISIBLE);
            b.rvList.setVisibility(View.GONE);
        } else {
            b.layEmpty.setVisibility(View.GONE);
            b.rvList.setVisibility(View.VISIBLE);
            mAdapter.setData(list);
        }
    }

    @Override
    protected boolean isBottomDialog() {
        return true;
    }
}
