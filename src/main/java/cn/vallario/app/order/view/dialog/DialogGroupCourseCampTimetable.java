/*
 * Shows the full timetable of one camp in a list, with a header giving the camp name and the over
 * and total counts. The constructor attaches the adapter and the close button. The dialog stays
 * hidden until show(campName, groupId) has fetched every timetable row in one request, filled the
 * adapter and set the header. The context must be a BaseActivity, because the wait dialog is shown
 * on it.
 */
package cn.vallario.app.order.view.dialog;

import android.content.Context;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.BaseBindingDialog;
import cn.vallario.app.databinding.DialogGroupCourseCampTimetableBinding;
import cn.vallario.app.order.adapter.AdapterGroupCourseCampTimetable;
import cn.vallario.app.order.model.ItemGroupCourseCampTimetable;

import java.util.HashMap;

import org.json.JSONException;

public class DialogGroupCourseCampTimetable extends BaseBindingDialog<DialogGroupCourseCampTimetableBinding> {

    /**
     * Created once in the constructor; each successful show call replaces its data with the parsed
     * rows.
     */
    private final AdapterGroupCourseCampTimetable mAdapter;

    public DialogGroupCourseCampTimetable(Context context) {
        super(context);
        mAdapter = new AdapterGroupCourseCampTimetable(context);
        b.rv.setAdapter(mAdapter);

        b.ivClose.setOnClickListener(view -> dismiss());
    }

    @Override
    protected void resizeView() {
        resizeView(b.layTop, 288, 397);
        resizePadding(b.layTop, 17, 17, 17, 0);
        // Rounds the corners of the top panel only after its size and padding are set, so the
        // radius uses the same scaled units.
        b.layTop.getShapeDrawableBuilder().setRadius(realPx(3)).intoBackground();
        resizeText(b.tvTitle, 17);
        resizeText(b.tvCamp, 14);
        resizeMargin(b.tvCamp, 0, 10, 0, 12);
        resizeHeight(b.layRowTitle, 31);
        resizeText(b.tvDate, 14);
        resizeText(b.tvTime, 14);
        resizeText(b.tvState, 14);

        resizePadding(b.rv, 0, 0, 0, 39);

        resizeView(b.ivClose, 82, 58);
        resizePadding(b.ivClose, 24, 24, 24, 0);
    }

    public void show(String campName, int groupId) {
        // The cast throws if the dialog was built with a context that is not a BaseActivity.
        BaseActivity activity = (BaseActivity) mContext;
        activity.showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("groupId", groupId);
        params.put("pageIndex", 0);
        // Page 0 with a page size of 10000 asks for the whole list in one page, so the dialog does
        // no paging.
        params.put("pageSize", 10000);
        RxHttpUtils.post("app/club/syllabuses/getAllCampTimeList", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                activity.dismissWaitDialog();
                mAdapter.setData(BaseItem.parseList(response.dataArray, ItemGroupCourseCampTimetable.class));
                int total = BaseItem.getInt(response.data, "total");
                int over = BaseItem.getInt(response.data, "over");
                // The format string takes, in order, the camp name, the over count and the total
                // count read from the response data.
                b.tvCamp.setText(mContext.getString(R.string.txt_group_course_camp_timetable_camp, campName, over, total));
                // The dialog is shown only here, so a failed request leaves it hidden and only the
                // toast appears.
                show();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtils.show(errorMsg, R.string.toast_network_error);
                activity.dismissWaitDialog();
            }
        });
    }
}
