/*
 * Shows system plans as tall image cards, each with a slide-in menu that either adds the plan to
 * the user's plans or opens it in a web view. Each ItemPlan carries its own isExpanded flag, which
 * getView reads to draw the menu open or closed without animation. changeItemMenuStatus animates
 * the visible rows and tracks mExpandedPosition, so only one plan is open at a time. Adding a plan
 * posts a subscribe request on the shared RequestQueue and, on success, marks the plan subscribed
 * and collapses it. Replacing the data resets all expansion state; appending leaves it alone.
 */
package cn.vallario.app.plan.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.plan.model.ItemPlan;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class AdapterSystemPlanList extends BaseAdapter {

    private Activity mActivity;
    /**
     * Shared by every row; each click reads the row position from the button's tag.
     */
    private View.OnClickListener mOnAddBtnClick;
    private View.OnClickListener mOnViewBtnClick;
    private List<ItemPlan> mItems;
    /**
     * Queue used for the subscribe request in addPlan.
     */
    private RequestQueue mQueue;

    // -1 means no item is expanded
    private int mExpandedPosition = -1;
    /**
     * Row view of the open item as last passed to changeItemMenuStatus; cleared whenever the open
     * position is reset.
     */
    private View mExpandedView;
    /**
     * True while a menu animation is pending or running; the public changeItemMenuStatus ignores
     * taps while it is set.
     */
    private boolean mIsExpanding;

    public AdapterSystemPlanList(Activity activity, RequestQueue queue, List<ItemPlan> items) {
        mActivity = activity;
        // Copied into a new list, so later changes to the caller's list do not reach the adapter.
        mItems = new ArrayList<>(items);
        mQueue = queue;
        mOnAddBtnClick = new OnAddBtnClickListener();
        mOnViewBtnClick = new OnViewBtnClickListener();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemPlan getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plan ids.
        return mItems.get(position).planId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_system_plan, null);
            holder = new Holder();
            holder.layPlan = convertView.findViewById(R.id.lay_item_system_plan);
            holder.ivPlan = (ImageView) convertView.findViewById(R.id.iv_item_system_plan);
            holder.layMask = convertView.findViewById(R.id.lay_item_system_plan_mask);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_item_system_plan_title);
            holder.ivDifficulty = (ImageView) convertView.findViewById(R.id.iv_item_system_plan_difficulty);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_item_system_plan_time);
            holder.ivAdded = convertView.findViewById(R.id.iv_item_system_plan_added);
            holder.layMenu = convertView.findViewById(R.id.lay_item_system_plan_menu);
            holder.tvAddToMyPlans = (TextView) convertView.findViewById(R.id.tv_item_system_plan_add);
            holder.tvPreview = (TextView) convertView.findViewById(R.id.tv_item_system_plan_preview);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        ItemPlan item = getItem(position);

        // Plan section
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) holder.layPlan.getLayoutParams();
        // Card height follows screen width; on a 1080 px wide screen the plan area is 378 px tall.
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.35);
        holder.layPlan.setLayoutParams(layoutParams);

        // Menu section
        layoutParams = (RelativeLayout.LayoutParams) holder.layMenu.getLayoutParams();
        // Static version of the end states that changeItemMenuStatus animates toward, so a
        // recycled or off-screen row is drawn in the right state when it is bound again.
        if (item.isExpanded) {
            // 46 dp is the same full menu height the animation reaches at fraction 1.
            layoutParams.height = ScreenUtils.dp2px(46);
            holder.layMask.setAlpha(0.4f);
            holder.tvTitle.setAlpha(0);
            holder.tvTime.setAlpha(0);
            holder.ivDifficulty.setAlpha(0f);
            holder.ivAdded.setAlpha(0f);
        } else {
            layoutParams.height = ScreenUtils.dp2px(0);
            holder.layMask.setAlpha(0.2f);
            holder.tvTitle.setAlpha(1);
            holder.tvTime.setAlpha(1);
            holder.ivDifficulty.setAlpha(1f);
            holder.ivAdded.setAlpha(1f);
        }
        holder.layMenu.setLayoutParams(layoutParams);

        // Fill content
        holder.tvTitle.setText(item.title);
        holder.ivDifficulty.setImageResource(item.getDifficultyRes());
        ImageUtils.loadImage(mActivity, item.icon, holder.ivPlan, 0);
        // For example, totalDays 21 shows "DAY 21".
        holder.tvTime.setText(String.format("DAY %s", item.totalDays));

        holder.tvTitle.setShadowLayer(1.0f, 0.0f, 3.5f, Color.argb(128, 0, 0, 0));
        holder.tvTime.setShadowLayer(1.0f, 0.0f, 3.5f, Color.argb(128, 0, 0, 0));

        // Any value other than 0 counts as subscribed: the add button is hidden, the added badge
        // is shown and the second button is relabeled.
        if (item.subscribed == 0) {
            holder.tvAddToMyPlans.setText(R.string.txt_system_plan_item_add);
            holder.tvAddToMyPlans.setVisibility(View.VISIBLE);
            holder.tvPreview.setText(R.string.txt_system_plan_item_view);
            holder.ivAdded.setVisibility(View.GONE);
        } else {
            holder.tvAddToMyPlans.setText(R.string.txt_system_plan_item_added);
            holder.tvAddToMyPlans.setVisibility(View.GONE);
            holder.tvPreview.setText(R.string.txt_system_plan_item_start);
            holder.ivAdded.setVisibility(View.VISIBLE);
        }

        layoutParams = (RelativeLayout.LayoutParams) holder.layPlan.getLayoutParams();
        // Only the first card gets a 16 dp top margin; every other card has none.
        if (position == 0) {
            layoutParams.topMargin = ScreenUtils.dp2px(16);
        } else {
            layoutParams.topMargin = ScreenUtils.dp2px(0);
        }

        // Tags are rewritten on every bind so that recycled buttons report their current position.
        holder.tvAddToMyPlans.setTag(position);
        holder.tvPreview.setTag(position);
        holder.tvAddToMyPlans.setOnClickListener(mOnAddBtnClick);
        holder.tvPreview.setOnClickListener(mOnViewBtnClick);

        return convertView;
    }

    class OnAddBtnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            // Plans that are already subscribed are skipped, so a tap cannot send a second
            // subscribe request.
            if (getItem(position).subscribed == 1) {
                return;
            }

            addPlan(position);
        }
    }

    class OnViewBtnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ItemPlan item = getItem((Integer) v.getTag());
            // Opens the plan's url with its title and id; the last argument passes whether the
            // plan is subscribed.
            ActivityWeb.startPlan(mActivity, item.url, item.title, item.planId, 2,
                    item.subscribed == 1);
        }
    }

    private void addPlan(final int position) {
        // The wait dialog stays up until the request succeeds or fails; both callbacks dismiss it
        // first.
        final Dialog dialog = DialogUtils.createWaitProgressDialog(mActivity, null);
        dialog.show();

        ItemPlan item = getItem(position);

        // Plan fields are added on top of the common base parameters; numbers are turned into text
        // by appending "".
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("type", item.type + "");
        params.put("planId", item.planId + "");
        params.put("title", item.title);
        params.put("content", item.subTitle);

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/plans/subscribe", params,
                new VolleyUtils.OnResponseListener() {

                    @Override
                    public void onSuccess(String response) {
                        dialog.dismiss();
                        try {
                            ItemResponseBase responseBase = ItemResponseBase.parse(response);
                            // Only a parsed response whose cn equals 0 counts as success; any
                            // other value, or a JSON error, falls through to the failure toast.
                            if (responseBase.cn == 0) {
                                getItem(position).subscribed = 1;
                                getItem(position).isExpanded = false;
                                // Collapsing the item and redrawing lets getView show the row
                                // closed with the added badge. The open position is also reset, so
                                // the next tap expands a row from scratch.
                                notifyDataSetChanged();
                                mExpandedView = null;
                                mExpandedPosition = -1;

                                ToastUtils.show(R.string.toast_system_plan_item_add_success);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        ToastUtils.show(R.string.toast_system_plan_item_add_fail);

                    }

                    @Override
                    public void onError(VolleyError error) {
                        dialog.dismiss();
                        ToastUtils.show(R.string.toast_system_plan_item_add_fail);
                    }

                });
    }

    /**
     * Called with a tapped row of the list. It toggles that row's menu, or opens it and closes
     * whichever other row was open. It returns without change for positions past the data, such as
     * a footer row, or while an animation is in progress.
     */
    public void changeItemMenuStatus(AdapterView adapterView, View view, int position) {
        if (position >= getCount() || mIsExpanding) {
            return;
        }
        // Set before the animation starts, so a second tap that arrives before onAnimationStart
        // runs is still blocked.
        mIsExpanding = true;

        // Tapping the open row closes it and leaves no row open.
        if (position == mExpandedPosition) {
            changeItemMenuStatus(view, false);
            mExpandedView = null;
            mExpandedPosition = -1;

            getItem(position).isExpanded = false;
        } else {
            if (mExpandedPosition != -1) {
                // Only an on-screen row can be animated. The child index is relative to the first
                // visible row: an open position of 5 with first visible 3 is child 2.
                if (adapterView.getFirstVisiblePosition() <= mExpandedPosition
                        && mExpandedPosition <= adapterView.getLastVisiblePosition()) {
                    changeItemMenuStatus(adapterView.getChildAt(
                            mExpandedPosition - adapterView.getFirstVisiblePosition()), false);
                }
                // An off-screen open row just has its flag cleared, so getView draws it closed
                // when it scrolls back into view.
                getItem(mExpandedPosition).isExpanded = false;
            }

            changeItemMenuStatus(view, true);
            mExpandedPosition = position;
            mExpandedView = view;

            getItem(position).isExpanded = true;
        }
    }

    /**
     * Animates one row's menu over 300 ms between closed (0) and open (1), driving its height and
     * alphas together from one animated fraction.
     */
    private void changeItemMenuStatus(View view, boolean isExpanded) {
        final View layMask = view.findViewById(R.id.lay_item_system_plan_mask);
        final View layMenu = view.findViewById(R.id.lay_item_system_plan_menu);
        final View tvTitle = view.findViewById(R.id.tv_item_system_plan_title);
        final View tvTime = view.findViewById(R.id.tv_item_system_plan_time);
        final View ivDifficulty = view.findViewById(R.id.iv_item_system_plan_difficulty);
        final View ivAdded = view.findViewById(R.id.iv_item_system_plan_added);
        final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layMenu.getLayoutParams();

        ValueAnimator va = new ValueAnimator();
        va.setDuration(300);
        if (isExpanded) {
            va.setFloatValues(0.0f, 1.0f);
        } else {
            va.setFloatValues(1.0f, 0.0f);
        }
        // The flag is cleared when the animation ends, which lets the next tap through.
        va.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                mIsExpanding = true;
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mIsExpanding = false;
                super.onAnimationEnd(animation);
            }

        });
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float as = (Float) valueAnimator.getAnimatedValue();
                // At fraction 0.5 the menu is 23 dp tall, the mask alpha is 0.3 and the labels are
                // half faded; the ends match the values getView sets.
                lp.height = (int) (ScreenUtils.dp2px(46) * as);
                layMask.setAlpha(0.2f + as * 0.2f);
                tvTitle.setAlpha(1 - as);
                tvTime.setAlpha(1 - as);
                ivDifficulty.setAlpha(1 - as);
                ivAdded.setAlpha(1 - as);
                // Reassigning the params each frame makes the layout pick up the new height.
                layMenu.setLayoutParams(lp);
            }
        });
        va.start();
    }

    /**
     * Replaces all items and drops the expansion state, since stored positions would no longer
     * refer to the same plans.
     */
    public void notifyDataSetChanged(List<ItemPlan> items) {
        mItems.clear();
        mItems.addAll(items);

        mExpandedPosition = -1;
        mExpandedView = null;
        mIsExpanding = false;

        super.notifyDataSetChanged();
    }

    /**
     * Appended items go after the existing positions, so the open position stays valid.
     */
    public void notifyDataSetChangedMore(List<ItemPlan> items) {
        mItems.addAll(items);
        super.notifyDataSetChanged();
    }

    static class Holder {
        View layPlan;
        ImageView ivPlan;
        View layMask;
        TextView tvTitle;
        ImageView ivDifficulty;
        TextView tvTime;
        View ivAdded;
        View layMenu;
        TextView tvAddToMyPlans;
        TextView tvPreview;
    }

}
