/*
 * Bottom dialog that loads the cards matching a member id and an original card, and returns the
 * one chosen through a callback. show stores the member id, original card, preselection and
 * callback, then enters Loading and opens. setStatus drives the views: entering Loading sends the
 * request and shows a loading text, the reply moves the dialog to Choosing or Error, and tapping
 * the info text while in Error enters Loading again. Each show call sends a new request; no list
 * is cached between calls.
 */
package cn.vallario.app.card.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.card.adapter.AdapterCardExchangeChooseCards;
import cn.vallario.app.card.model.ItemMemberCard;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.BaseBindingDialog;
import cn.vallario.app.databinding.DialogCardExchageChooseCardBinding;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class DialogCardExchangeChooseCard extends BaseBindingDialog<DialogCardExchageChooseCardBinding> {

    public interface OnChooseCallback {
        void onChoose(@Nullable ItemMemberCard card);
    }

    private final AdapterCardExchangeChooseCards mAdapter;

    /**
     * Starts as Loading; only setStatus changes it.
     */
    private Status mStatus = Status.Loading;
    private int mVipId;
    private ItemMemberCard mCard;
    private OnChooseCallback mCallback;

    public DialogCardExchangeChooseCard(@NonNull Context context) {
        super(context);
        mAdapter = new AdapterCardExchangeChooseCards(mContext);
        b.rvList.setAdapter(mAdapter);

        b.btnCancel.setOnClickListener(v -> dismiss());
        b.btnConfirm.setOnClickListener(v -> {
            mCallback.onChoose(mAdapter.getChosenCard());
            dismiss();
        });

        // The info text works as a retry button only in Error status; in the other states a tap
        // does nothing.
        b.tvInfo.setOnClickListener(v -> {
            if (mStatus == Status.Error) {
                setStatus(Status.Loading);
            }
        });
    }

    @Override
    protected void resizeView() {
        resizeHeight(b.tvTitle, 40);
        resizeText(b.tvTitle, 14);

        resizeHeight(b.tvInfo, 100);
        resizePadding(b.tvInfo, 30, 30, 30, 30);
        resizeText(b.tvInfo, 14);

        b.rvList.setMinimumHeight(realPx(100));
        b.rvList.setMaxHeight(realPx(440));

        resizeHeight(b.layDivider, 1);

        resizeMargin(b.layBtns, 14, 10, 14, 10);
        resizeHeight(b.btnCancel, 38);
        resizeText(b.btnCancel, 12);
        b.btnCancel.getShapeDrawableBuilder().setRadius(realPx(5)).intoBackground();

        resizeHeight(b.btnConfirm, 38);
        resizeMargin(b.btnConfirm, 14, 0, 0, 0);
        resizeText(b.btnConfirm, 12);
        b.btnConfirm.getShapeDrawableBuilder().setRadius(realPx(5)).intoBackground();
    }

    public void show(int vipId, ItemMemberCard originalCard, ItemMemberCard chosenCard, OnChooseCallback callback) {
        mVipId = vipId;
        mCard = originalCard;
        mAdapter.setChosenCard(chosenCard);
        mCallback = callback;
        // Loading is entered before showing, so the request is already sent and the loading text
        // set when the dialog opens.
        setStatus(Status.Loading);
        show();
    }

    private void getListFromServer() {
        HashMap<String, Object> map = RxHttpUtils.getBaseParams();
        map.put("workType", GlobalModels.getCurrentRole().workerType);
        map.put("cardId", mCard.id);
        // The original card's id and type code, with the member id, select which cards the server
        // lists.
        map.put("cardType", mCard.type.type);
        map.put("vipId", mVipId);
        RxHttpUtils.post("app/page/vipUser/getOneVipTypeCardList", map, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                // Reads the cards from the list array inside the reply's data object.
                List<ItemMemberCard> list = ItemMemberCard.parseList(
                        response.data,
                        "list",
                        "",
                        ""
                );
                // Data must reach the adapter before the status change, because Choosing checks
                // the adapter's item count to pick between the empty text and the list.
                mAdapter.setData(list);

                setStatus(Status.Choosing);
            }

            @Override
            public void onError(int code, String msg) {
                // The toast shows the server message or the network-error text, and Error status
                // enables tap-to-retry.
                ToastUtils.show(msg, R.string.toast_network_error);
                setStatus(Status.Error);
            }
        });
    }

    /**
     * Single place mapping status to views; because Loading also sends the request, every call
     * with Loading sends a new one.
     */
    private void setStatus(Status status) {
        mStatus = status;

        if (mStatus == Status.Loading) {
            getListFromServer();

            b.tvInfo.setText(R.string.txt_data_loading);
            b.tvInfo.setVisibility(View.VISIBLE);
            b.rvList.setVisibility(View.GONE);
        } else if (mStatus == Status.Error) {
            b.tvInfo.setText(R.string.txt_data_loaded_fail_please_click_again);
            b.tvInfo.setVisibility(View.VISIBLE);
            b.rvList.setVisibility(View.GONE);
        } else if (mStatus == Status.Choosing) {
            // A successful reply with no cards shows the empty-data text instead of an empty list.
            if (mAdapter.getItemCount() == 0) {
                b.tvInfo.setText(R.string.txt_data_loaded_empty_data);
                b.tvInfo.setVisibility(View.VISIBLE);
                b.rvList.setVisibility(View.GONE);
            } else {
                b.tvInfo.setVisibility(View.GONE);
                b.rvList.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected boolean isBottomDialog() {
        return true;
    }

    /**
     * Loading means a request has been sent, Error means it failed and a tap retries, Choosing
     * means data has arrived.
     */
    enum Status {
        Loading, Error, Choosing
    }
}
