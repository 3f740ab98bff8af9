/*
 * Renders CRM to-do tasks as cards whose look depends on the list-wide done flag, the task's
 * status code and the role and assignment flags. The three constructor flags stay fixed for the
 * adapter's life. resizeView sets scaled sizes, and onBindItem fills in each item's text, colours,
 * icons and click handlers. Tapping the check box posts the task as done. On success the task
 * leaves mItems, a toast shows the server message and an EventCrmTaskFinished goes out on the
 * default EventBus. mContext must be a BaseActivity because the wait dialog is shown and dismissed
 * through a cast.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.crm.activity.ActivityCrmTaskDetail;
import cn.vallario.app.crm.model.ItemCrmTask;
import cn.vallario.app.crm.model.event.EventCrmTaskFinished;
import cn.vallario.app.databinding.ItemCrmTaskBinding;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AdapterCrmTaskList extends BaseBindingAdapter<ItemCrmTask, ItemCrmTaskBinding> {
	private final RoleType mRoleType;
	/**
	 * When true, every row gets the finished styling and the check box gets no click listener;
	 * when false, styling follows each item's status.
	 */
	private final boolean mIsDone;
	private final boolean mIsUsers;

	public AdapterCrmTaskList(Context context, RoleType roleType, boolean isDone, boolean isUsers) {
		super(context);
		mRoleType = roleType;
		mIsDone = isDone;
		mIsUsers = isUsers;
	}

	@Override
	protected void resizeView(ItemCrmTaskBinding binding, int position) {
		binding.layItem.getLayoutParams().height = realPx(106);
		resizeMargin(binding.layItem,7, 4, 7, 0);
		binding.layItem.setCornerRadius(realPx(3));
		binding.layItem.setStrokeWidth(realPx(1));
		binding.layItem.setShadowLimit(realPx(5));

		resizeMargin(binding.layContent,10, 0, 0, 0);
		resizeView(binding.layCheck, 17,17);
		resizeMargin(binding.layCheck,0, 0, 5, 0);
		binding.layCheck.getShapeDrawableBuilder().setRadius(realPx(2)).setStrokeSize(realPx(1)).intoBackground();

		binding.layTitle.getLayoutParams().height = realPx(32);
		resizeText(binding.tvTitle,14);
		resizeMargin(binding.tvDate,5, 0, 5, 0);
		resizeText(binding.tvDate,12);

		resizeView(binding.tvStatus,50,32);
		resizeText(binding.tvStatus,12);
		binding.tvStatus.getShapeDrawableBuilder().setRadius(0,realPx(3),realPx(9),0).intoBackground();

		resizeMargin(binding.layUser,0, 15, 0, 12);
		resizeView(binding.ivUser,11,12);
		resizeText(binding.tvUser,12);
		resizeMargin(binding.tvUser,6, 0, 0, 0);
		resizeView(binding.ivInfo,11,12);
		resizeText(binding.tvInfo,12);
		resizeMargin(binding.tvInfo,6, 0, 0, 0);
		resizeView(binding.ivRole,49,49);
		resizeMargin(binding.ivRole,0, 0, 10, 12);
	}

	@Override
	protected void onBindItem(ItemCrmTaskBinding binding, final ItemCrmTask item, int position) {
		// Replaces the top margin of 4 from resizeView: 7 for the first row so the list has a
		// larger top gap, and 2 for every later row.
		resizeMargin(binding.layItem,7, position == 0 ? 7 : 2, 7, 0);
		binding.tvTitle.setText(item.content);
		binding.tvDate.setText(item.dateFormat);
		binding.tvInfo.setText(mContext.getString(R.string.txt_crm_task_request, item.taskCenterRequest));

		//相应状态下的颜色控制
		if(mIsDone){//已完成
			binding.layItem.setShadowColor(Color.parseColor("#888888"));
			binding.layItem.setStrokeColor(Color.parseColor("#ffffff"));

			// setPaintFlags replaces the whole flag set, so the unfinished branch must set its own
			// flags to drop the strike-through from a reused row.
			binding.tvTitle.setPaintFlags(Paint.FAKE_BOLD_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//添加粗体、中划线及抗锯齿
			binding.tvTitle.setTextColor(Color.parseColor("#B7BCC3"));
			binding.tvDate.setTextColor(Color.parseColor("#B7BCC3"));
			binding.tvUser.setTextColor(Color.parseColor("#B7BCC3"));
			binding.tvInfo.setTextColor(Color.parseColor("#B7BCC3"));

			binding.tvStatus.setVisibility(View.GONE);
		}
		else {//未完成
			// Only an isCanFinish of exactly 1 shows the check box; any other value hides it, so
			// the task cannot be completed from the list.
			binding.layCheck.setVisibility(item.isCanFinish == 1 ? View.VISIBLE : View.GONE);//是否可以完成
			binding.layCheck.setOnClickListener((v) -> setDoneToServer(item));

			binding.tvTitle.setPaintFlags(Paint.FAKE_BOLD_TEXT_FLAG);
			binding.tvTitle.setTextColor(Color.parseColor("#333333"));
			binding.tvDate.setTextColor(Color.parseColor("#333333"));
			binding.tvUser.setTextColor(Color.parseColor("#4C4F53"));
			binding.tvInfo.setTextColor(Color.parseColor("#4C4F53"));

			// Status 1 gives a blue stroke and a blue badge, status 2 a red stroke and a red
			// badge, both showing timeFormat; any other code falls back to a grey shadow, white
			// stroke and no badge.
			if(item.status == 1){//待执行
				binding.layItem.setShadowColor(Color.parseColor("#00000000"));
				binding.layItem.setStrokeColor(Color.parseColor("#3EB2FF"));

				binding.tvStatus.setVisibility(View.VISIBLE);
				binding.tvStatus.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#3EB2FF")).intoBackground();
				binding.tvStatus.setText(item.timeFormat);
			}
			else if(item.status == 2){//已逾期
				binding.layItem.setShadowColor(Color.parseColor("#00000000"));
				binding.layItem.setStrokeColor(Color.parseColor("#F85C5C"));

				binding.tvStatus.setVisibility(View.VISIBLE);
				binding.tvStatus.getShapeDrawableBuilder().setSolidColor(Color.parseColor("#F85C5C")).intoBackground();
				binding.tvStatus.setText(item.timeFormat);
			}
			else {//其他不正常的情况
				binding.layItem.setShadowColor(Color.parseColor("#888888"));
				binding.layItem.setStrokeColor(Color.parseColor("#ffffff"));

				binding.tvStatus.setVisibility(View.GONE);
			}
		}

		//区分不同角色显示不同的用户信息
		if(mRoleType == RoleType.Director || mIsUsers || item.isAssign == 1){
			// Directors, the users list mode and assigned tasks (isAssign 1) see the executors
			// joined by parseExecutor with the staff icon; every other case shows the member's
			// vipName.
			binding.ivUser.setImageResource(R.drawable.ic_crm_task_staff);
			binding.tvUser.setText(ItemCrmTask.parseExecutor(item.executors));
		}
		else {
			binding.ivUser.setImageResource(R.drawable.ic_crm_task_user);
			binding.tvUser.setText(item.vipName);
		}

		//会员角色控制
		if(item.isAssign == 1) binding.ivRole.setImageResource(R.drawable.ic_crm_seal_assign);
		else if(item.memberType == 1) binding.ivRole.setImageResource(R.drawable.ic_crm_seal_potential);
		else if(item.memberType == 2) binding.ivRole.setImageResource(R.drawable.ic_crm_seal_member);
		else if(item.memberType == 3) binding.ivRole.setImageResource(R.drawable.ic_crm_seal_coach_member);
		else binding.ivRole.setImageResource(0);

		//跳转任务详情
		binding.layItem.setOnClickListener((v) -> ActivityCrmTaskDetail.start(mContext, item.id));
	}

	private void setDoneToServer(final ItemCrmTask item) {
		((BaseActivity) mContext).showWaitDialog();
		HashMap<String,Object> params = RxHttpUtils.getBaseParams();
		params.put("todoRecordId", item.id);
		params.put("status",1);
		if(item.vipUserType == 1) params.put("personVip",1);
		params.put("workerType", GlobalModels.getCurrentRole().workerType);
		RxHttpUtils.post("app/club/membership/maintain/set-todo-record", params, new RxHttpUtils.OnResponseListener() {
			@Override
			public void onSuccess(ItemResponseBase responseBase, String msg) {
				((BaseActivity) mContext).dismissWaitDialog();
				// The row is removed locally before the toast and the event, so listeners of
				// EventCrmTaskFinished see a list that no longer holds the task.
				removeTask(item.id);
				ToastUtils.show(msg);
				EventBus.getDefault().post(new EventCrmTaskFinished(item));
			}

			@Override
			public void onError(int code, String msg) {
				((BaseActivity) mContext).dismissWaitDialog();
				ToastUtils.show(msg, R.string.toast_network_error);
			}
		});
	}

	/**
	 * Linear scan that removes only the first item with a matching id and refreshes. If no id
	 * matches, nothing changes and no refresh is triggered. Example: with ids [5, 8, 5],
	 * removeTask(5) removes index 0 and keeps the second 5.
	 */
	private void removeTask(int id) {
		//如果当前ID和移除的ID相等 就将当前item移除掉 并刷新当前列表
		for(int i=0 ; i<mItems.size() ; i++) {
			if(mItems.get(i).id == id) {
				mItems.remove(i);
				notifyDataSetChanged();
				return;
			}
		}
	}
}
