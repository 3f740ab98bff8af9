/*
 * Shows a task's history as timeline rows. Each row joins the action, an optional way and optional
 * content into one text block, and can add an image thumbnail and a detail link. Empty fields hide
 * their parts. addData prepends each new batch rather than appending it, and refreshes even when
 * given null.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.crm.model.ItemCrmTaskTimeline;
import cn.vallario.app.databinding.ItemCrmTaskTimelineBinding;

import java.util.List;

public class AdapterCrmTaskTimelineList extends BaseBindingAdapter<ItemCrmTaskTimeline, ItemCrmTaskTimelineBinding> {
	public AdapterCrmTaskTimelineList(Context context) {
		super(context);
	}

	@Override
	protected void resizeView(ItemCrmTaskTimelineBinding binding, int position) {
		resizeText(binding.tvTime,13);
		resizeMargin(binding.tvTime,0,0,15,7);
		resizeText(binding.tvAction,13);
		resizeText(binding.tvDetail,13);
		resizeView(binding.ivRecord,105,105);
		resizeMargin(binding.ivRecord,0,7,0,0);
	}

	@Override
	protected void onBindItem(ItemCrmTaskTimelineBinding binding, ItemCrmTaskTimeline item, int position) {
		// The first row has no top gap and each later row has an 18 gap.
		resizeMargin(binding.layItem,0, position == 0 ? 0 : 18, 0, 0);

		binding.tvTime.setText(item.time);

		//头部显示
		StringBuilder action = new StringBuilder(item.action);
		// The way is joined with a colon. For example, action "Call" with way "Phone" gives
		// "Call:Phone". Content adds a newline, the content label string, another newline and the
		// content itself.
		if(!TextUtils.isEmpty(item.way)) action.append(":").append(item.way);

		//内容
		if(!TextUtils.isEmpty(item.content)) {
			action.append("\n").append(mContext.getString(R.string.txt_crm_task_detail_timeline_content)).append("\n").append(item.content);
		}
		binding.tvAction.setText(action);

		//图片记录
		if(!TextUtils.isEmpty(item.img)){
			// The thumbnail shows only for a non-empty img, loading with default_img as
			// placeholder; tapping opens the viewer on the same URL.
			binding.ivRecord.setVisibility(View.VISIBLE);
			ImageUtils.loadImage(mContext, item.img, binding.ivRecord, R.drawable.default_img);
			binding.ivRecord.setOnClickListener((v) -> ActivityImageViewer.start(mContext, item.img));
		}
		else binding.ivRecord.setVisibility(View.GONE);

		//详情跳转 只有涉及跳转的才显示跳转按钮
		if(!TextUtils.isEmpty(item.jumpUrl)){
			// The detail button shows only when jumpUrl is non-empty and opens it in ActivityWeb
			// with an empty third argument.
			binding.tvDetail.setVisibility(View.VISIBLE);
			binding.tvDetail.setOnClickListener((v) -> ActivityWeb.start(mContext, item.jumpUrl, ""));
		}
		else binding.tvDetail.setVisibility(View.GONE);
	}

	@Override
	public void addData(List<ItemCrmTaskTimeline> items) {
        // The batch goes in front in its own order. For example, existing [C, D] plus addData([A,
        // B]) gives [A, B, C, D].
        if (items != null)
            mItems.addAll(0, items);
        notifyDataSetChanged();
    }
}
