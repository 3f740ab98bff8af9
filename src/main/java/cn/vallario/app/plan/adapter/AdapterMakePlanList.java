/*
 * Binds a list of user-made plans to rows that each show a cover, a title, a difficulty icon, a
 * day count and a QR-code icon, plus a menu with add/remove, view and edit buttons. getView fills
 * recycled rows through a Holder and stores the row position in every clickable view's tag. Four
 * listeners, shared by all rows, read that tag back to find the item. The add/remove listener
 * posts to the server, updates the item's subscription fields and redraws the list. The menu's
 * open or closed state comes only from item.isExpanded, which this adapter reads but never
 * changes.
 */
package cn.vallario.app.plan.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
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
import cn.vallario.app.common.view.DialogShareQRCode;
import cn.vallario.app.plan.activity.ActivityMakePlan;
import cn.vallario.app.plan.activity.ActivityMakePlanList;
import cn.vallario.app.plan.model.ItemMakePlan;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class AdapterMakePlanList extends BaseAdapter {
    private Activity mActivity;
    private RequestQueue mQueue;
    private List<ItemMakePlan> mItems;
    private OnClickListener mOnQRCodeClick, mOnAddBtnClick, mOnViewBtnClick, mOnEditBtnClick;
    /**
     * One share dialog is built for the whole adapter with a fixed title and content; only its QR
     * code changes, set per click in OnQRCodeClickListener.
     */
    private DialogShareQRCode dialogShare;

    public AdapterMakePlanList(Activity activity, RequestQueue queue, List<ItemMakePlan> items) {
        super();
        mActivity = activity;
        mQueue = queue;
        // The adapter works on its own copy, so later changes to the caller's list only show up
        // through notifyDataSetChanged(List).
        mItems = new ArrayList<>(items);

        mOnQRCodeClick = new OnQRCodeClickListener();
        mOnAddBtnClick = new OnAddBtnClickListener();
        mOnViewBtnClick = new OnViewBtnClickListener();
        mOnEditBtnClick = new OnEditBtnClickListener();
        dialogShare = DialogShareQRCode.build(mActivity).setData(
                mActivity.getString(R.string.txt_make_plan_item_share_title),
                mActivity.getString(R.string.txt_make_plan_item_share_content, mActivity.getString(R.string.app_name)),
                ""
        );
    }

    @Override public int getCount() {
        return mItems.size();
    }

    @Override public ItemMakePlan getItem(int position) {
        return mItems.get(position);
    }

    @Override public long getItemId(int position) {
        // The row id is the plan id.
        return getItem(position).id;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Views are looked up once per inflated row; a recycled row gets its Holder back from the
        // tag.
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_make_plan, null);
            holder = new Holder();
            holder.layPlan = convertView.findViewById(R.id.lay_item_make_plan);
            holder.layMask = convertView.findViewById(R.id.lay_item_make_plan_mask);
            holder.ivPlan = convertView.findViewById(R.id.iv_item_make_plan);
            holder.tvPlan = convertView.findViewById(R.id.tv_item_make_plan);
            holder.ivDifficulty = convertView.findViewById(R.id.iv_item_make_plan_difficulty);
            holder.ivQRCode = convertView.findViewById(R.id.iv_item_make_plan_qr_code);
            holder.tvTime = convertView.findViewById(R.id.tv_item_make_plan_time);
            holder.layMenu = convertView.findViewById(R.id.lay_item_make_plan_menu);
            holder.tvAddToMyPlans = convertView.findViewById(R.id.tv_item_make_plan_add);
            holder.tvView = convertView.findViewById(R.id.tv_item_make_plan_view);
            holder.tvEdit = convertView.findViewById(R.id.tv_item_make_plan_edit);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        final ItemMakePlan item = getItem(position);
        holder.tvPlan.setText(item.title);
        holder.ivDifficulty.setImageResource(item.getDifficultyRes());
        holder.tvTime.setText(String.format("DAY %s", item.period));
        ImageUtils.loadImage(mActivity, item.cover, holder.ivPlan, R.drawable.default_img_fit);

        // Tags and listeners are set again on every bind because a recycled view still carries the
        // position of the row it showed before.
        holder.ivQRCode.setTag(position);
        holder.tvAddToMyPlans.setTag(position);
        holder.tvView.setTag(position);
        holder.tvEdit.setTag(position);
        holder.ivQRCode.setOnClickListener(mOnQRCodeClick);
        holder.tvAddToMyPlans.setOnClickListener(mOnAddBtnClick);
        holder.tvView.setOnClickListener(mOnViewBtnClick);
        holder.tvEdit.setOnClickListener(mOnEditBtnClick);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.layPlan.getLayoutParams();
        // The cover height is 35% of the screen width, e.g. a 1080 px wide screen gives 378 px.
        lp.height = (int) (ScreenUtils.getScreenWidth() * 0.35);
        holder.layPlan.setLayoutParams(lp);
        lp = (RelativeLayout.LayoutParams) holder.layMenu.getLayoutParams();
        // Both branches set every property because a recycled view may hold the other state:
        // expanded means a 46dp menu, a 0.4 mask and hidden overlay texts; collapsed means a
        // zero-height menu, a 0.2 mask and fully opaque texts.
        if (item.isExpanded) {
            lp.height = ScreenUtils.dp2px(46);
            holder.layMask.setAlpha(0.4f);
            holder.tvPlan.setAlpha(0f);
            holder.tvTime.setAlpha(0f);
            holder.ivDifficulty.setAlpha(0f);
            holder.ivQRCode.setAlpha(0f);
        } else {
            lp.height = ScreenUtils.dp2px(0);
            holder.layMask.setAlpha(0.2f);
            holder.tvPlan.setAlpha(1f);
            holder.tvTime.setAlpha(1f);
            holder.ivDifficulty.setAlpha(1f);
            holder.ivQRCode.setAlpha(1f);
        }
        holder.layMenu.setLayoutParams(lp);

        holder.tvPlan.setShadowLayer(1, 0, 3.5f, Color.argb(128, 0, 0, 0));
        holder.tvTime.setShadowLayer(1, 0, 3.5f, Color.argb(128, 0, 0, 0));
        // 是否定制
        if (item.subscribed == 1) {
            // A subscribed plan's button offers removal; otherwise it offers adding.
            holder.tvAddToMyPlans.setText(R.string.txt_make_plan_item_remove);
        } else {
            holder.tvAddToMyPlans.setText(R.string.txt_make_plan_item_add);
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.layPlan.getLayoutParams();
        // Only the first row gets a 16dp top gap; other rows reset it to 0 in case the view was
        // earlier bound as row 0.
        if (position == 0) {
            params.topMargin = ScreenUtils.dp2px(16);
        } else {
            params.topMargin = ScreenUtils.dp2px(0);
        }
        holder.layPlan.setLayoutParams(params);

        return convertView;
    }

    // 制作的计划的分享链接
    private String getQRCodeURL(String url, Map<String, String> params) throws UnsupportedEncodingException {
        // Builds "url?k1=v1&k2=v2" with UTF-8 URL-encoded values and unencoded keys, then drops
        // the trailing '&'; e.g. url "u" with {planId=5} gives "u?planId=5". With null or empty
        // params the result ends in "?". Pair order follows the map's iteration order.
        StringBuilder sb = new StringBuilder();
        sb.append(url).append("?");
        if (params != null && params.size() != 0) {
            Set<Map.Entry<String, String>> entrys = params.entrySet();
            for (Map.Entry<String, String> entry : entrys) {
                sb.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), "utf-8"));
                sb.append("&");
            }
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * 根据不同类型列表刷新数据
     * @param items - 不同类型列表
     */
    public void notifyDataSetChanged(List<ItemMakePlan> items) {
        // The list is refilled in place, so the adapter keeps owning its own list object.
        mItems.clear();
        mItems.addAll(items);
        super.notifyDataSetChanged();
    }

    static class Holder {
        View layPlan, layMask, layMenu;
        ImageView ivPlan, ivQRCode, ivDifficulty;
        TextView tvTime, tvPlan, tvAddToMyPlans, tvView, tvEdit;
    }

    class OnQRCodeClickListener implements OnClickListener {
        @Override public void onClick(View v) {
            ItemMakePlan item = getItem((int) v.getTag());
            String qrUrl = "";
            try {
                Map<String, String> params = new HashMap<>();
                // Appending "" turns a null title into the text "null" rather than failing.
                params.put("planId", item.id + "");
                params.put("title", item.title + "");
                params.put("type", "2");
                // If building the URL throws, the catch below prints the error and the dialog is
                // never shown.
                qrUrl = getQRCodeURL(item.url, params);
                dialogShare.show();
                dialogShare.setQRCode(qrUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    class OnAddBtnClickListener implements OnClickListener {
        @Override public void onClick(View v) {
            // 数据请求提示
            final Dialog dialog = DialogUtils.createWaitProgressDialog(mActivity, null);
            dialog.show();
            final ItemMakePlan item = getItem((Integer) v.getTag());
            Map<String, String> params = VolleyUtils.getBaseParams();
            String url;
            // A subscribed plan is removed by its record id, the subscribedId saved from an
            // earlier subscribe; otherwise it is subscribed by plan id with type "2".
            if (item.subscribed == 1) {
                params.put("recordId", item.subscribedId + "");
                url = Constant.getBaseUrl() + "app/plans/unsubscribe";
            } else {
                params.put("planId", item.id + "");
                params.put("type", "2");
                url = Constant.getBaseUrl() + "app/plans/subscribe";
            }
            VolleyUtils.post(mQueue, url, params, new VolleyUtils.OnResponseListener() {
                @Override public void onSuccess(String response) {
                    dialog.dismiss();
                    try {
                        ItemResponseBase baseItem = ItemResponseBase.parse(response);
                        // The branch is chosen by the item's state when the response arrives; item
                        // is the same object captured at click time.
                        if (item.subscribed == 1) {
                            // A cn of 0 counts as success. Flipping the flag and redrawing
                            // switches the button label.
                            if (baseItem.cn == 0) {
                                ToastUtils.show(R.string.toast_make_plan_item_remove_success);
                                item.subscribed = 0;
                                notifyDataSetChanged();
                            } else {
                                ToastUtils.show(baseItem.message);
                            }
                        } else {
                            if (baseItem.cn == 0) {
                                ToastUtils.show(R.string.toast_make_plan_item_add_success);
                                // The server's record id is kept so a later removal can send it as
                                // recordId. If this lookup throws JSONException, the catch leaves
                                // subscribed at 0.
                                item.subscribedId = baseItem.data.getJSONObject("planRecordData").getInt("id");
                                item.subscribed = 1;
                                notifyDataSetChanged();
                            } else if (baseItem.cn == 2) {
                                ToastUtils.show(R.string.toast_make_plan_item_added);
                            } else {
                                ToastUtils.show(baseItem.message);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // On a network error the item is left unchanged.
                @Override public void onError(VolleyError error) {
                    dialog.dismiss();
                    ToastUtils.show(R.string.toast_network_error);
                }
            });
        }
    }

    class OnViewBtnClickListener implements OnClickListener {
        @Override public void onClick(View v) {
            ItemMakePlan item = getItem((Integer) v.getTag());
            // Opens the plan page with type 2 and whether the plan is currently subscribed.
            ActivityWeb.startPlan(mActivity, item.url, item.title, item.id, 2, item.subscribed == 1);
        }
    }

    class OnEditBtnClickListener implements OnClickListener {
        @Override public void onClick(View v) {
            // Passes the edit request code so the list activity can receive the editor's result.
            ActivityMakePlan.redirectToActivityEdit(mActivity, mQueue, getItem((Integer) v.getTag()).id,
                    ActivityMakePlanList.REQUEST_CODE_EDIT_PLAN);
        }
    }

}
