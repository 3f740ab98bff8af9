/*
 * Shows a horizontal list of categories, headed by an all entry, and reports when the user picks
 * one. The constructor fills the list with the all entry alone and starts a server request; a
 * successful reply replaces the list with the fetched categories behind a new all entry, while an
 * error keeps the seed list. getCurrentId exposes the chosen id from the adapter to callers
 * reacting to the change.
 */
package cn.vallario.app.gym.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.ViewGymRecordCatesBinding;
import cn.vallario.app.gym.adapter.AdapterGymRecordCates;
import cn.vallario.app.gym.model.ItemGymRecordCate;

import java.util.ArrayList;

public class ViewGymRecordCates extends BaseBindingLinearLayout<ViewGymRecordCatesBinding> {
    /**
     * Called on every category tap without a null check, so setListener must run before the list
     * can be tapped.
     */
    private OnCateChangedListener mListener;

    private final AdapterGymRecordCates mAdapter;

    public ViewGymRecordCates(Context context) {
        this(context, null);
    }

    public ViewGymRecordCates(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewGymRecordCates(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mAdapter = new AdapterGymRecordCates(mContext);
        b.rvCates.setAdapter(mAdapter);
        b.rvCates.setLayoutManager(new LinearLayoutManager(mContext,
                RecyclerView.HORIZONTAL, false));

        // Seed list, so the all entry is shown before the server replies or if it fails; its id is
        // left unset.
        ArrayList<ItemGymRecordCate> cates = new ArrayList<>();
        ItemGymRecordCate item = new ItemGymRecordCate();
        item.name = mContext.getString(R.string.all);
        cates.add(0, item);
        mAdapter.setData(cates);
        mAdapter.setClickListener(new BaseBindingAdapter.OnItemClickListener<ItemGymRecordCate>() {
            @Override
            public void onClick(ItemGymRecordCate data, int position) {
                // The adapter is updated before the listener runs, so a listener calling
                // getCurrentId already sees the new id.
                mAdapter.setCurrentId(data.id);
                mListener.onCateChanged();
                b.rvCates.smoothScrollToPosition(position);
            }

            @Override
            public void onLongClick(ItemGymRecordCate data, int position) {

            }
        });

        getCatesFromServer();
    }

    @Override
    protected void resizeView() {
        resizeHeight(b.rvCates, 33);
    }

    public void setListener(OnCateChangedListener listener) {
        mListener = listener;
    }

    public String getCurrentId() {
        return mAdapter.getCurrentId();
    }

    /**
     * Posts with no parameters; each success builds a fresh list, so the all entry appears once
     * and not twice.
     */
    private void getCatesFromServer() {
        RxHttpUtils.post("app/Club/Charge/getCourtProjectList",
                null,
                new RxHttpUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(ItemResponseBase response, String message) {
                        ArrayList<ItemGymRecordCate> cates
                                = BaseItem
                                .parseList(response.dataArray, ItemGymRecordCate.class);

                        ItemGymRecordCate item = new ItemGymRecordCate();
                        item.name = mContext.getString(R.string.all);
                        // Inserted at index 0 so the all entry stays ahead of the fetched
                        // categories.
                        cates.add(0, item);

                        mAdapter.setData(cates);
                    }

                    @Override
                    public void onError(int errorCode, String message) {

                    }
                });
    }

    public interface OnCateChangedListener {
        void onCateChanged();
    }
}
