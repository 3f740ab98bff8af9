/*
 * Binds the user's subscribed plans to rows whose bottom menu opens and closes with an animation,
 * with at most one row open at a time. The public changeItemMenuStatus decides which rows open or
 * close and keeps mExpandedPosition, mExpandedView and mIsExpanding up to date. The private
 * overload animates a row's view. getView redraws each row from item.isExpanded, so both the flags
 * and the views must stay in step. The choose button posts set-current-record, marks only that
 * plan as current and closes its menu. Both refresh methods clear the expansion state because the
 * old positions no longer apply.
 */
package cn.vallario.app.plan.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.plan.model.ItemPlan;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdapterMyPlanList extends BaseAdapter {
    private Activity mActivity;
    private List<ItemPlan> mItems;
    private OnClickListener mOnChooseBtnClick, mOnViewBtnClick;
    /**
     * The row view of the open menu, or null when none is open; choosePlan animates this view
     * closed after success.
     */
    private View mExpandedView;
    /**
     * -1 means no row is open.
     */
    private int mExpandedPosition = -1;
    /**
     * Set when a tap is accepted and cleared when the animation ends; while it is true, taps are
     * ignored.
     */
    private boolean mIsExpanding;
    private RequestQueue mQueue;

    public AdapterMyPlanList(Activity activity, RequestQueue queue, List<ItemPlan> items) {
        super();
        mActivity = activity;
        mItems = new ArrayList<>(items);

        mQueue = queue;
        mOnChooseBtnClick = new OnChooseBtnClickListener();
        mOnViewBtnClick = new OnViewBtnClickListener();
    }

    @Override public int getCount() {
        return mItems.size();
    }

    @Override public ItemPlan getItem(int position) {
        return mItems.get(position);
    }

    @Override public long getItemId(int position) {
        // The row id is planId, while choosePlan sends item.id as recordId.
        return mItems.get(position).planId;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_my_plan, null);
            holder = new Holder();
            holder.layPlan = convertView.findViewById(R.id.lay_item_my_plan);
            holder.ivPlan = convertView.findViewById(R.id.iv_item_my_plan);
            holder.layMask = convertView.findViewById(R.id.lay_item_my_plan_mask);
            holder.tvTitle = convertView.findViewById(R.id.tv_item_my_plan_title);
            holder.ivDifficulty = convertView.findViewById(R.id.iv_item_my_plan_difficulty);
            holder.tvTime = convertView.findViewById(R.id.tv_item_my_plan_time);
            holder.ivChosen = convertView.findViewById(R.id.iv_item_my_plan_chosen);
            holder.layMenu = convertView.findViewById(R.id.lay_item_my_plan_menu);
            holder.tvChoose = convertView.findViewById(R.id.tv_item_my_plan_choose);
            holder.tvView = convertView.findViewById(R.id.tv_item_my_plan_view);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        ItemPlan item = getItem(position);
        // As in the make-plan list, the cover height is 35% of the screen width.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.layPlan.getLayoutParams();
        // 图片显示占全屏(宽度)的百分比高度
        lp.height = (int) (ScreenUtils.getScreenWidth() * 0.35);
        holder.layPlan.setLayoutParams(lp);
        lp = (RelativeLayout.LayoutParams) holder.layMenu.getLayoutParams();
        // Every property is set in both branches so a recycled view does not keep another row's
        // menu state. The values match the animation's end points.
        if (item.isExpanded) {
            lp.height = ScreenUtils.dp2px(46);
            holder.layMask.setAlpha(0.4f);
            holder.tvTitle.setAlpha(0f);
            holder.tvTime.setAlpha(0f);
            holder.ivDifficulty.setAlpha(0f);
            holder.ivChosen.setAlpha(0f);
        } else {
            lp.height = ScreenUtils.dp2px(0);
            holder.layMask.setAlpha(0.2f);
            holder.tvTitle.setAlpha(1f);
            holder.tvTime.setAlpha(1f);
            holder.ivDifficulty.setAlpha(1f);
            holder.ivChosen.setAlpha(1f);
        }
        holder.layMenu.setLayoutParams(lp);

        holder.tvTitle.setText(item.title);
        holder.ivDifficulty.setImageResource(item.getDifficultyRes());
        ImageUtils.loadImage(mActivity, item.icon, holder.ivPlan, 0);
        // Shows progress as completed/total, e.g. 3 of 21 days gives "DAY 3/21".
        holder.tvTime.setText(String.format("DAY %s/%s", item.completedDays, item.totalDays));
        holder.tvTitle.setShadowLayer(1, 0, 3.5f, Color.argb(128, 0, 0, 0));
        holder.tvTime.setShadowLayer(1, 0, 3.5f, Color.argb(128, 0, 0, 0));

        // Only the current plan (subscribed != 0) shows the check icon and the "chosen" label.
        if (item.subscribed == 0) {
            holder.tvChoose.setText(R.string.toast_system_plan_item_choose);
            holder.ivChosen.setVisibility(View.GONE);
        } else {
            holder.tvChoose.setText(R.string.toast_system_plan_item_chosen);
            holder.ivChosen.setVisibility(View.VISIBLE);
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.layPlan.getLayoutParams();
        //设置首位置的marginTop
        if (position == 0) {
            params.topMargin = ScreenUtils.dp2px(16);
        } else {
            params.topMargin = ScreenUtils.dp2px(0);
        }
        holder.tvChoose.setTag(position);
        holder.tvView.setTag(position);
        holder.tvChoose.setOnClickListener(mOnChooseBtnClick);
        holder.tvView.setOnClickListener(mOnViewBtnClick);

        return convertView;
    }

    /**
     * 设置当前计划
     * @param position - 计划position
     */
    private void choosePlan(final int position) {
        // tempView captures the open row now because mExpandedView can change before the response
        // arrives. The response body is not read: reaching onSuccess is enough to switch the
        // current plan. On error only a toast is shown and the menu stays open.
        final Dialog dialog = DialogUtils.createWaitProgressDialog(mActivity, null);
        dialog.show();
        final View tempView = mExpandedView;
        final ItemPlan item = getItem(position);
        Map<String, String> params = VolleyUtils.getBaseParams();
        params.put("recordId", item.id + "");
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/plans/set-current-record", params, new VolleyUtils.OnResponseListener() {
            @Override public void onSuccess(String response) {
                // Only one plan may be current, so every flag is cleared before the chosen one is
                // set.
                for (int i = 0; i < mItems.size(); i++) {
                    mItems.get(i).subscribed = 0;
                }
                getItem(position).subscribed = 1;
                notifyDataSetChanged();
                // This closes the row that was open when the request was sent, then clears the
                // expansion state to match.
                changeItemMenuStatus(tempView, false);
                getItem(position).isExpanded = false;
                mExpandedView = null;
                mExpandedPosition = -1;
                dialog.dismiss();
            }

            @Override public void onError(VolleyError error) {
                ToastUtils.show(R.string.toast_system_plan_item_choose_fail);
                dialog.dismiss();
            }
        });
    }

    /**
     * 展开或收起计划菜单
     * @param view - 计划菜单View
     * @param position - 展开计划菜单View的position
     */
    public void changeItemMenuStatus(AdapterView listView, View view, int position) {
        // Positions at or past the item count are ignored.
        if (position >= getCount()) {
            return;
        }

        // 正在执行动画时阻止点击
        if (mIsExpanding) {
            return;
        }
        // The flag is raised before any animator starts, so a second tap in between is also
        // rejected; onAnimationEnd clears it.
        mIsExpanding = true;

        // 上次展开过一个
        if (mExpandedPosition != -1) {
            // 未CLOSE的
            if (position != mExpandedPosition) {
                // 只有在position的view在当前可见范围内才执行动画
                if (listView.getFirstVisiblePosition() <= mExpandedPosition && mExpandedPosition <= listView.getLastVisiblePosition()) {
                    changeItemMenuStatus(listView.getChildAt(mExpandedPosition - listView.getFirstVisiblePosition()), false);
                }
                // The flag is cleared even when the row is off screen, so getView draws it closed
                // when it scrolls back into view.
                getItem(mExpandedPosition).isExpanded = false;
            } else {
                changeItemMenuStatus(view, false);
                mExpandedView = null;
                mExpandedPosition = -1;
                getItem(position).isExpanded = false;
                return;
            }
        }
        changeItemMenuStatus(view, true);
        mExpandedPosition = position;
        mExpandedView = view;
        getItem(position).isExpanded = true;
    }

    /**
     * Runs a 150 ms animator from 0 to 1 (open) or 1 to 0 (close). Each frame sets the menu height
     * to 46dp × value, the mask alpha to 0.2 + 0.2 × value and the overlay alpha to 1 − value. At
     * value 0.5 the mask is 0.3 and the texts are half transparent.
     */
    private void changeItemMenuStatus(View view, final boolean isExpanded) {
        final View layMask = view.findViewById(R.id.lay_item_my_plan_mask);
        final View layMenu = view.findViewById(R.id.lay_item_my_plan_menu);
        final View tvTitle = view.findViewById(R.id.tv_item_my_plan_title);
        final View tvTime = view.findViewById(R.id.tv_item_my_plan_time);
        final View ivDifficulty = view.findViewById(R.id.iv_item_my_plan_difficulty);
        final View ivChosen = view.findViewById(R.id.iv_item_my_plan_chosen);
        final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layMenu.getLayoutParams();
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(150);
        if (isExpanded) {
            valueAnimator.setFloatValues(0.0f, 1.0f);
        } else {
            valueAnimator.setFloatValues(1.0f, 0.0f);
        }
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationStart(Animator animator) {
                // Raising the flag again here covers animations started by choosePlan, which skips
                // the public method.
                mIsExpanding = true;
                super.onAnimationStart(animator);
            }

            @Override public void onAnimationEnd(Animator animation) {
                mIsExpanding = false;
                super.onAnimationEnd(animation);
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animator) {
                float value = (float) animator.getAnimatedValue();
                lp.height = (int) (ScreenUtils.dp2px(46) * value);
                layMask.setAlpha(0.4f * value / 2 + 0.2f);
                tvTitle.setAlpha(1 - value);
                tvTime.setAlpha(1 - value);
                ivDifficulty.setAlpha(1 - value);
                ivChosen.setAlpha(1 - value);
                layMenu.setLayoutParams(lp);
            }
        });
        valueAnimator.start();
    }

    /**
     * 根据不同类型列表刷新数据
     * @param items - 不同类型列表
     */
    public void notifyDataSetChanged(List<ItemPlan> items) {
        // Expansion state is reset because positions in the old list do not match the new one.
        mItems.clear();
        mItems.addAll(items);
        mExpandedPosition = -1;
        mExpandedView = null;
        mIsExpanding = false;
        super.notifyDataSetChanged();
    }

    /**
     * 删除需要删除的item数据，并清除之前的某一item的展开信息，防止取到错误信息
     * @param position 需要被删除数据的position
     */
    public void notifyDataSetChangedRemove(int position) {
        // Removing a row shifts later positions, so the stored open position and view are dropped
        // as well.
        mItems.remove(position);
        mExpandedPosition = -1;
        mExpandedView = null;
        mIsExpanding = false;
        super.notifyDataSetChanged();
    }

    static class Holder {
        View layPlan, layMask, layMenu, ivChosen;
        ImageView ivPlan, ivDifficulty;
        TextView tvTime, tvTitle, tvChoose, tvView;
    }

    class OnChooseBtnClickListener implements OnClickListener {
        @Override public void onClick(View v) {
            final int currentPosition = (Integer) v.getTag();
            // Tapping choose on the plan that is already current does nothing.
            if (getItem(currentPosition).subscribed == 1) {
                return;
            }
            choosePlan((Integer) v.getTag());
        }
    }

    class OnViewBtnClickListener implements OnClickListener {
        @Override public void onClick(View v) {
            ItemPlan item = getItem((Integer) v.getTag());
            // A type 1 plan only shows the overdue toast. Other types open the plan page with the
            // plan's own type, marked as subscribed.
            if (item.type == 1) {
                ToastUtils.show(R.string.toast_system_plan_item_overdue);
            } else {
                ActivityWeb.startPlan(mActivity, item.url, item.title, item.planId, item.type, true);
            }
        }
    }
}
