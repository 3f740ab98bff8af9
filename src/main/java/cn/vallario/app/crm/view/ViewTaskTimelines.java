/*
 * Shows the timeline records of one task, fetched from the server ten at a time and appended to a
 * list, with a footer line and an empty view that follow the load state. refreshList sets the
 * task, bumps a request sequence number and clears the adapter, then loads the first page. Each
 * load captures that sequence number so that replies for an earlier task are dropped. The
 * adapter's item count is the start offset of every request, and setStatus decides which footer
 * text or empty view is shown.
 */
package cn.vallario.app.crm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import cn.vallario.app.R;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.crm.adapter.AdapterCrmTaskTimelineList;
import cn.vallario.app.crm.model.ItemCrmTaskTimeline;
import cn.vallario.app.databinding.ViewCrmTaskDetailTimelinesBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class ViewTaskTimelines extends BaseBindingLinearLayout<ViewCrmTaskDetailTimelinesBinding> {
    private final AdapterCrmTaskTimelineList mAdapter;
    private int mTaskId;
    private Status mStatus;
    /**
     * Raised on each refreshList; a reply whose captured value differs from this belongs to an
     * older task and is ignored.
     */
    private int mRequestSeq;

    public ViewTaskTimelines(Context context) {
        this(context, null);
    }

    public ViewTaskTimelines(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewTaskTimelines(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mAdapter = new AdapterCrmTaskTimelineList(mContext);
        b.rvTimeline.setAdapter(mAdapter);

        // The footer only loads in HasMore (next page) or Error (retry at the same offset); taps
        // during Loading, NoMore or Empty do nothing, so the footer cannot start a second request
        // while one is running.
        b.tvTimelineStatus.setOnClickListener(v -> {
            if (mStatus == Status.HasMore || mStatus == Status.Error) {
                loadTaskTimeLineFromServer();
            }
        });
    }

    @Override
    protected void resizeView() {
        ///< 日程记录
        resizeMargin(b.layTimelines, 8, 0, 8, 10);
        b.layTimelines.setCornerRadius(realPx(3));
        b.layTimelines.setShadowLimit(realPx(5));

        resizePadding(b.layRecordInner, 10, 15, 10, 15);
        resizeText(b.tvRecordTitle, 14);

        resizeMargin(b.rvTimeline, 0, 14, 0, 0);

        resizeText(b.tvTimelineStatus, 13);
        resizePadding(b.tvTimelineStatus, 0, 17, 0, 3);

        resizeText(b.tvTimelineEmpty, 13);
    }

    public void refreshList(int taskId) {
        mTaskId = taskId;
        // Bumped before the clear so that a reply still in flight for the previous task cannot
        // append its rows to the new list.
        mRequestSeq++;
        // Empties the list so the first page for the new task is requested from the start.
        mAdapter.setData(null);
        loadTaskTimeLineFromServer();
    }

    private void loadTaskTimeLineFromServer() {
        setStatus(Status.Loading);
        final int seq = mRequestSeq;
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("id", mTaskId);
        // Rows already shown act as the offset: with 20 rows loaded, the next request asks for
        // start 20, limit 10.
        params.put("start", mAdapter.getItemCount());
        params.put("limit", 10);
        RxHttpUtils.post("app/club/to-do/getOneTaskTimeline", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String resultMessage) throws JSONException {
                if (seq != mRequestSeq) {
                    return;
                }
                ArrayList<ItemCrmTaskTimeline> list = ItemCrmTaskTimeline.parseList(response.dataArray);
                mAdapter.addData(list);
                // A page shorter than the limit of 10 ends paging: 7 rows gives NoMore, and 0 rows
                // with an empty list gives Empty. A full page of exactly 10 gives HasMore, and if
                // the next tap returns 0 rows it then becomes NoMore.
                if (list.size() < 10) {
                    if (mAdapter.getItemCount() == 0) {
                        setStatus(Status.Empty);
                    } else {
                        setStatus(Status.NoMore);
                    }
                } else {
                    setStatus(Status.HasMore);
                }
                // The list is hidden while it has no rows, so only the empty text shows in the
                // Empty state.
                b.rvTimeline.setVisibility(mAdapter.getItemCount() != 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (seq != mRequestSeq) {
                    return;
                }
                // Rows already loaded stay in place; the footer shows the error text, and tapping
                // it retries from the same offset.
                setStatus(Status.Error);
                ToastUtils.show(errorMessage, R.string.toast_network_error);
            }
        });
    }

    /**
     * Records the state that the footer click checks and sets the footer text and the empty view's
     * visibility for it.
     */
    private void setStatus(Status status) {
        mStatus = status;
        switch (mStatus) {
            case Loading:
                b.tvTimelineStatus.setVisibility(VISIBLE);
                b.tvTimelineStatus.setText(R.string.txt_crm_task_detail_timeline_loading);
                b.tvTimelineEmpty.setVisibility(GONE);
                break;
            case HasMore:
                b.tvTimelineStatus.setVisibility(VISIBLE);
                b.tvTimelineStatus.setText(R.string.txt_crm_task_detail_timeline_has_more);
                b.tvTimelineEmpty.setVisibility(GONE);
                break;
            case NoMore:
                b.tvTimelineStatus.setVisibility(GONE);
                b.tvTimelineEmpty.setVisibility(GONE);
                break;
            case Empty:
                b.tvTimelineStatus.setVisibility(GONE);
                b.tvTimelineEmpty.setVisibility(VISIBLE);
                break;
            case Error:
                b.tvTimelineStatus.setVisibility(VISIBLE);
                b.tvTimelineStatus.setText(R.string.txt_crm_task_detail_timeline_error);
                b.tvTimelineEmpty.setVisibility(GONE);
                break;
        }
    }

    enum Status {
        Loading,
        HasMore,
        NoMore,
        Empty,
        Error,
    }
}
