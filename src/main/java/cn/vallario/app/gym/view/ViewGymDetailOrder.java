/*
 * Shows a gym's bookable projects as a horizontal row of tiles and, for the chosen tile, a row of
 * days fetched from the server, each with a booking state. setData copies the project list and
 * hides the whole view when the list is empty or booking is disabled; otherwise it rebuilds the
 * tiles with the first one chosen. Choosing a tile redraws every tile, and redrawing the chosen
 * one clears the day row, updates the description and starts a day request whose reply rebuilds
 * the day row. Tapping a day opens the court booking screen only in the Normal state; other states
 * show a toast. bindData must run before setData, because each day request uses the queue it
 * stores.
 */
package cn.vallario.app.gym.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.OnTouchWithoutSwipeRefreshLayout;
import cn.vallario.app.gym.activity.ActivityGymCourtOrder;
import cn.vallario.app.gym.model.ItemGym;
import cn.vallario.app.gym.model.ItemGymProject;
import cn.vallario.app.gym.model.ItemGymProjectDay;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ViewGymDetailOrder extends LinearLayout implements View.OnClickListener {
    /**
     * Projects shown as tiles, in tile order; mChosenPosition indexes into it, and each item holds
     * the days fetched for it.
     */
    private List<ItemGymProject> mItems;
    private TextView tvDes;
    private LinearLayout layOrderProjects;
    private LinearLayout layOrderDay;
    private RequestQueue mQueue;
    /**
     * Index of the chosen tile, reset to 0 on every rebuild, so it only points at a project while
     * mItems is non-empty.
     */
    private int mChosenPosition;
    private Context mContext;
    private ItemGym mGym;
    private View layDes;


    public ViewGymDetailOrder(Context context) {
        this(context, null);
    }

    public ViewGymDetailOrder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewGymDetailOrder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initVariable();
        initView();
    }

    private void initVariable() {
        mContext = getContext();
        mItems = new ArrayList<>();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_gym_detail_order, this);

        layOrderProjects = (LinearLayout) findViewById(R.id.lay_gym_detail_projects);
        layOrderDay = (LinearLayout) findViewById(R.id.lay_gym_detail_day);
        tvDes = (TextView) findViewById(R.id.tv_gym_detail_des);
        layDes = findViewById(R.id.lay_gym_detail_des);
        tvDes = (TextView) findViewById(R.id.tv_gym_detail_des);
    }

    /**
     * Must be called before setData: it stores the queue used by every day request and gives both
     * horizontal scroll areas one shared touch listener built around the refresh layout.
     */
    public void bindData(RequestQueue queue, SwipeRefreshLayout swipeRefreshLayout) {
        mQueue = queue;

        OnTouchWithoutSwipeRefreshLayout onTouchWithoutSwipeRefreshLayout = new OnTouchWithoutSwipeRefreshLayout(swipeRefreshLayout);
        findViewById(R.id.sv_gym_detail_project).setOnTouchListener(onTouchWithoutSwipeRefreshLayout);
        findViewById(R.id.sv_gym_detail_day).setOnTouchListener(onTouchWithoutSwipeRefreshLayout);
    }

    public void setData(ItemGym gym, boolean disable, List<ItemGymProject> items) {
        mGym = gym;
        // The caller's elements are copied into mItems, so later changes to the caller's list do
        // not change the tiles.
        mItems.clear();
        mItems.addAll(items);

        if (mItems.size() > 0 && !disable) {
            setVisibility(VISIBLE);
            resetProjects();
            // This runs a second time, after the call made while redrawing tile 0; each call first
            // cancels queued requests carrying the day tag.
            getDayDateFromServer();
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Rebuilds every tile from mItems with tile 0 chosen; drawing the chosen tile also clears the
     * day row and requests its days.
     */
    private void resetProjects() {
        mChosenPosition = 0;
        layOrderProjects.removeAllViews();
        for (int i = 0; i < mItems.size(); ++i) {
            View v = createOneProjectView(i);
            layOrderProjects.addView(v);

            // Layout params exist only after addView, so the size is set afterwards; a 1080 px
            // wide screen gives tiles of 240 px, about four and a half per screen.
            LinearLayout.LayoutParams lp = (LayoutParams) v.getLayoutParams();
            lp.width = (int) (ScreenUtils.getScreenWidth() / 4.5);
            lp.height = LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * Inflates one tile and stores its holder as the view tag, so later redraws can reach its
     * child views without another lookup, then draws its current chosen state.
     */
    private View createOneProjectView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gym_detail_project, null);
        ProjectHolder holder = new ProjectHolder(view);
        view.setTag(holder);
        view.setTag(R.id.id_view_position_tag, position);
        view.setOnClickListener(this);
        refreshProjectItemView(position, holder);
        return view;
    }

    /**
     * A null holder is read from the existing tile at the same position, which requires the tiles
     * to be built already and kept in mItems order.
     */
    private void refreshProjectItemView(int position, ProjectHolder holder) {
        ItemGymProject item = mItems.get(position);
        if (holder == null) {
            holder = (ProjectHolder) layOrderProjects.getChildAt(position).getTag();
        }

        holder.tvName.setText(item.name);
        ImageUtils.loadImage(mContext, item.img, holder.ivProject, 0);

        if (position == mChosenPosition) {
            // The gradient runs from colorStart at the top left to colorEnd at the bottom right;
            // if either string fails to parse, the error is logged and the tile keeps its earlier
            // background.
            try {
                GradientDrawable gd = new GradientDrawable(
                        GradientDrawable.Orientation.TL_BR,
                        new int[]{Color.parseColor(item.colorStart), Color.parseColor(item.colorEnd)});
                gd.setCornerRadius(ScreenUtils.dp2px(15f));
                holder.layImg.setBackgroundDrawable(gd);
            } catch (Exception e) {
                Logger.e(e, e.getMessage());
            }

            holder.viewChosenArrow.setVisibility(VISIBLE);
            holder.tvName.setTextColor(Color.parseColor("#373737"));

            // Old day tiles are removed here because resetDays only appends.
            layOrderDay.removeAllViews();

            if (TextUtils.isEmpty(item.des)) {
                layDes.setVisibility(GONE);
            } else {
                layDes.setVisibility(VISIBLE);
                tvDes.setText(item.des);
            }

            // Every redraw of the chosen tile starts a fetch, including the redraw onClick
            // performs when the same tile is tapped again.
            getDayDateFromServer();
        } else {
            holder.layImg.setBackgroundResource(R.drawable.shape_gym_detail_project_not_chosen);
            holder.tvName.setTextColor(Color.parseColor("#767676"));
            holder.viewChosenArrow.setVisibility(GONE);
        }
    }

    /**
     * Posts the club id and the chosen project's id; the reply is parsed only when cn is 0, stored
     * on the project item and turned into day tiles, while any other value shows the reply's
     * message.
     */
    private void getDayDateFromServer() {
        // Cancels queued requests with the day tag, the same tag passed to the new post below, so
        // a reply for an earlier choice is not delivered.
        mQueue.cancelAll("volley_tag_days");

        // Captured now, so the parsed days are stored on the project chosen when the request was
        // sent, even if the choice changes before the reply.
        final ItemGymProject item = mItems.get(mChosenPosition);

        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("clubId", String.valueOf(mGym.id));
        params.put("courtProjectId", item.id);

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/court/subscribe/getWeekTime",
                params, new VolleyUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(String body) {
                        try {
                            ItemResponseBase data = ItemResponseBase.parse(body);
                            if (data.cn == 0) {
                                // 处理获取的星期和日期
                                item.days = ItemGymProjectDay.parseList(mContext, data.data);
                                resetDays();
                            } else {
                                ToastUtils.show(data.message);
                            }
                        } catch (JSONException e) {
                            Logger.e(e, e.getMessage());
                            ToastUtils.show(R.string.toast_data_load_get_data_fail);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        ToastUtils.show(R.string.toast_data_load_get_data_fail);
                    }
                }, "volley_tag_days");
    }

    /**
     * Appends one tile per day of the chosen project without clearing the row; the row is cleared
     * when the chosen project tile is redrawn.
     */
    private void resetDays() {
        if (mItems.size() > 0) {
            for (int i = 0; i < mItems.get(mChosenPosition).days.size(); ++i) {
                View v = createOneDayView(i);
                layOrderDay.addView(v);

                LinearLayout.LayoutParams lp = (LayoutParams) v.getLayoutParams();
                // A 1080 px wide screen gives day tiles of 251 px, about 4.3 per screen.
                lp.width = (int) (ScreenUtils.getScreenWidth() / 4.3);
                lp.height = LayoutParams.MATCH_PARENT;
            }
        }
    }

    private View createOneDayView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gym_detail_day, null);
        DayHolder holder = new DayHolder(view);
        view.setTag(holder);
        view.setTag(R.id.id_view_position_tag, position);
        view.setOnClickListener(this);
        refreshDayItemView(position, holder);
        return view;
    }

    /**
     * Normal shows the order label on the enabled background, Full shows the full label, and Empty
     * keeps the order label on the full background; any other state leaves the label as inflated.
     */
    private void refreshDayItemView(int position, DayHolder holder) {
        ItemGymProjectDay item = mItems.get(mChosenPosition).days.get(position);

        holder.tvWeek.setText(item.week);
        holder.tvDate.setText(item.date);

        if (item.status == ItemGymProjectDay.Status.Normal) {
            holder.tvOrder.setText(R.string.txt_gym_detail_order);
            holder.tvOrder.setBackgroundResource(R.drawable.shape_gym_detail_day_order_enable);
        } else if (item.status == ItemGymProjectDay.Status.Full) {
            holder.tvOrder.setText(R.string.txt_gym_detail_order_full);
            holder.tvOrder.setBackgroundResource(R.drawable.shape_gym_detail_day_order_full);
        } else if (item.status == ItemGymProjectDay.Status.Empty) {
            holder.tvOrder.setText(R.string.txt_gym_detail_order);
            holder.tvOrder.setBackgroundResource(R.drawable.shape_gym_detail_day_order_full);
        }
    }

    /**
     * Matches the tapped view by identity against the project tiles first, then the day tiles; the
     * child index is also the index into mItems or the chosen project's day list.
     */
    @Override
    public void onClick(View v) {
        for (int i = 0; i < layOrderProjects.getChildCount(); ++i) {
            if (v == layOrderProjects.getChildAt(i)) {
                mChosenPosition = i;
                // Every tile is redrawn so the old choice loses its highlight and the new one
                // gains it, along with its description and a new day fetch.
                for (int j = 0; j < mItems.size(); ++j) {
                    refreshProjectItemView(j, null);
                }
                return;
            }
        }

        for (int i = 0; i < layOrderDay.getChildCount(); ++i) {
            if (v == layOrderDay.getChildAt(i)) {
                ItemGymProjectDay item = mItems.get(mChosenPosition).days.get(i);
                // Only Normal days open the booking screen, passing the gym, the chosen project
                // and the day index; Full and every other state show different toasts.
                if (item.status == ItemGymProjectDay.Status.Normal) {
                    ActivityGymCourtOrder.redirectToActivity(mContext, mGym,
                            mItems.get(mChosenPosition), i);
                } else if (item.status == ItemGymProjectDay.Status.Full) {
                    ToastUtils.show(R.string.toast_gym_detail_order_has_sell_out);
                } else {
                    ToastUtils.show(R.string.toast_gym_detail_order_full);
                }
                return;
            }
        }
    }

    /**
     * Caches the image frame, image, name and chosen arrow of one project tile.
     */
    class ProjectHolder {
        View layImg;
        ImageView ivProject;
        TextView tvName;
        View viewChosenArrow;

        ProjectHolder(View view) {
            layImg = view.findViewById(R.id.lay_gym_detail_project_img);
            ivProject = (ImageView) view.findViewById(R.id.iv_gym_detail_project);
            tvName = (TextView) view.findViewById(R.id.tv_gym_detail_project_name);
            viewChosenArrow = view.findViewById(R.id.iv_gym_detail_project_chosen_arrow);
        }
    }

    /**
     * Caches the week, date and booking label of one day tile.
     */
    class DayHolder {
        TextView tvWeek;
        TextView tvDate;
        TextView tvOrder;

        DayHolder(View view) {
            tvWeek = (TextView) view.findViewById(R.id.tv_gym_detail_day_week);
            tvDate = (TextView) view.findViewById(R.id.tv_gym_detail_day_date);
            tvOrder = (TextView) view.findViewById(R.id.tv_gym_detail_day_order);
        }
    }
}
