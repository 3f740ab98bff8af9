/*
 * Shows the top half of a mall goods detail screen: an image banner, the name and description, a
 * pair of price labels and a row for choosing an attribute. Nothing is cached here; each refresh
 * reads the current ItemGoodsDetail from the hosting ActivityMallGoodsDetail. onCreateView
 * inflates the layout, takes the host, finds the views, wires clicks and then binds once. The host
 * can call refreshAttribute again after the user picks an attribute in the popup that a click here
 * asks it to show, and can call showPullText to toggle the hint.
 */
package cn.vallario.app.mall.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.widget.autoscrollbanner.AutoScrollBanner;
import cn.vallario.app.common.widget.hintview.IconHintView;
import cn.vallario.app.mall.activity.ActivityMallGoodsDetail;
import cn.vallario.app.mall.adapter.AdapterMallGoodsDetailImages;
import cn.vallario.app.mall.model.ItemGoodsDetail;

import java.text.DecimalFormat;

public class FragmentMallGoodsDetail extends Fragment implements View.OnClickListener
{
    private View mView;

    private ActivityMallGoodsDetail mActivity;

    private AutoScrollBanner layBanner;

    private TextView tvName;
    private TextView tvDescription;
    private TextView tvPrice1;
    private TextView tvPrice2;
    private View layAttributeChoose;
    private View layAttributeAndCount;
    private TextView tvAttributeAndCount;
    private TextView tvPull;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView = inflater.inflate(R.layout.fragment_mall_goods_detail, null);
        // The order matters: refreshView reads mActivity, so initVariable must run first, and
        // initListener needs the views that initView finds.
        initVariable();
        initView();
        initListener();
        bindData();
        return mView;
    }

    private void initVariable()
    {
        // The cast ties this fragment to ActivityMallGoodsDetail; any other host throws
        // ClassCastException here.
        mActivity = (ActivityMallGoodsDetail)getActivity();
    }

    private void initView()
    {
        layBanner = mView.findViewById(R.id.lay_mall_goods_detail_banner);
        tvName =  mView.findViewById(R.id.tv_mall_goods_detail_name);
        tvDescription = mView.findViewById(R.id.tv_mall_goods_detail_description);
        tvPrice1 = mView.findViewById(R.id.tv_mall_goods_detail_price1);
        tvPrice2 = mView.findViewById(R.id.tv_mall_goods_detail_price2);
        layAttributeChoose = mView.findViewById(R.id.lay_mall_goods_detail_attribute_choose);
        layAttributeAndCount = mView.findViewById(R.id.lay_mall_goods_detail_attribute_and_count);
        tvAttributeAndCount = mView.findViewById(R.id.tv_mall_goods_detail_attribute_and_count);
        tvPull = mView.findViewById(R.id.tv_mall_goods_detail_pull);

        layBanner.getLayoutParams().height = ScreenUtils.getScreenWidth();  // 高度等于宽度
    }

    private void initListener()
    {
        // Both rows share this fragment as their listener; onClick tells them apart by identity.
        layAttributeChoose.setOnClickListener(this);
        layAttributeAndCount.setOnClickListener(this);
    }

    public void bindData()
    {
        refreshView();
    }

    private void refreshView()
    {
        ItemGoodsDetail itemGoodsDetail = mActivity.getGoodsDetail();
        // With no detail to show, the host is closed and no view is bound, so the later steps
        // never meet a null item.
        if(itemGoodsDetail == null)
        {
            mActivity.finish();
            return;
        }

        //刷新头部
        tvName.setText(itemGoodsDetail.name);
        tvDescription.setText(itemGoodsDetail.description);
        refreshAttribute();
        // A new adapter is built on every call, so a later bindData rebuilds the banner from the
        // current image list.
        layBanner.setAdapter(new AdapterMallGoodsDetailImages(mActivity, itemGoodsDetail.images));
        // The indicator is only set when there are two or more images; a single image gets no page
        // dots.
        if(itemGoodsDetail.images.size() > 1)
        {
            layBanner.setCustomHintView(new IconHintView(mActivity,
                    R.drawable.ic_mall_banner_indicator_selected,
                    R.drawable.ic_mall_banner_indicator_normal,
                    ScreenUtils.dp2px(6),
                    ScreenUtils.dp2px(5)));
        }
    }

    public void refreshAttribute()
    {
        // Returns quietly if the host calls this before onCreateView has set mActivity.
        if(mActivity == null)
            return;

        // Assumes the detail is non-null; only refreshView checks this, and only on the first
        // bind.
        ItemGoodsDetail itemGoodsDetail = mActivity.getGoodsDetail();

        //刷新尾部
        if(itemGoodsDetail.chosenAttribute == null)
        {
            // No attribute is chosen yet, so the choose row is shown and the item-level prices are
            // used.
            layAttributeChoose.setVisibility(View.VISIBLE);
            layAttributeAndCount.setVisibility(View.GONE);

            // With equal prices, only one price is shown and tvPrice1 is blanked. DecimalFormat
            // "#.##" keeps at most two decimals and drops trailing zeros, so 10.0 becomes "¥10"
            // and 9.99 becomes "¥9.99".
            if(itemGoodsDetail.price == itemGoodsDetail.originalPrice)
            {
                tvPrice1.setText("");
                tvPrice2.setTextColor(Color.parseColor("#ff0000"));
                tvPrice2.setText(String.format("¥%s", new DecimalFormat("#.##").format(itemGoodsDetail.price)));
            }
            else
            {
                //价格
                if(itemGoodsDetail.isMember)
                {
                    tvPrice1.setTextColor(Color.parseColor("#ff0000"));
                    setTextThru(tvPrice1, getString(R.string.txt_mall_goods_detail_price_member_original,new DecimalFormat("#.##").format(itemGoodsDetail.originalPrice)));

                    tvPrice2.setTextColor(Color.parseColor("#ff9933"));
                    tvPrice2.setText(getString(R.string.txt_mall_goods_detail_price_member, new DecimalFormat("#.##").format(itemGoodsDetail.price)));
                }
                else
                {
                    tvPrice1.setTextColor(Color.parseColor("#ff9933"));
                    // Setting a plain String replaces any Spannable left from an earlier member
                    // render, so its strikethrough does not carry over.
                    tvPrice1.setText(getString(R.string.txt_mall_goods_detail_price_not_member, new DecimalFormat("#.##").format(itemGoodsDetail.originalPrice)));
                    cancelTextThru(tvPrice1);

                    tvPrice2.setTextColor(Color.parseColor("#ff0000"));
                    tvPrice2.setText(String.format("¥%s", new DecimalFormat("#.##").format(itemGoodsDetail.price)));
                }
            }
        }
        else
        {
            //刷新属性view
            layAttributeChoose.setVisibility(View.GONE);
            // Once an attribute is chosen, the summary row replaces the choose row, and all prices
            // below come from the chosen attribute instead of the item.
            layAttributeAndCount.setVisibility(View.VISIBLE);
            // Joins the attribute name and the quantity, e.g. name "Red" with count 2 gives "Red
            // x2".
            tvAttributeAndCount.setText(String.format("%s x%s",itemGoodsDetail.chosenAttribute.name,itemGoodsDetail.count));
            // This follows the same equal, member and non-member rules as the item-level branch
            // above.
            if(itemGoodsDetail.chosenAttribute.price == itemGoodsDetail.chosenAttribute.originalPrice)
            {
                tvPrice1.setText("");
                tvPrice2.setTextColor(Color.parseColor("#ff0000"));
                tvPrice2.setText(String.format("¥%s", new DecimalFormat("#.##").format(itemGoodsDetail.chosenAttribute.price)));
            }
            else
            {
                //价格
                if(itemGoodsDetail.isMember)
                {
                    tvPrice1.setTextColor(Color.parseColor("#ff0000"));
                    setTextThru(tvPrice1, getString(R.string.txt_mall_goods_detail_price_member_original, new DecimalFormat("#.##").format(itemGoodsDetail.chosenAttribute.originalPrice)));

                    tvPrice2.setTextColor(Color.parseColor("#ff9933"));
                    tvPrice2.setText(getString(R.string.txt_mall_goods_detail_price_member, new DecimalFormat("#.##").format(itemGoodsDetail.chosenAttribute.price)));
                }
                else
                {
                    tvPrice1.setTextColor(Color.parseColor("#ff9933"));
                    tvPrice1.setText(getString(R.string.txt_mall_goods_detail_price_not_member, new DecimalFormat("#.##").format(itemGoodsDetail.chosenAttribute.originalPrice)));
                    cancelTextThru(tvPrice1);

                    tvPrice2.setTextColor(Color.parseColor("#ff0000"));
                    tvPrice2.setText(String.format("¥%s", new DecimalFormat("#.##").format(itemGoodsDetail.chosenAttribute.price)));
                }
            }
        }
    }

    /**
     * 添加TextView的横划线
     */
    private void setTextThru(TextView tv, String content)
    {
        // The span covers the whole string, from 0 to its length, so every character is struck
        // through.
        Spannable oldLabel = new SpannableString(content);
        oldLabel.setSpan(new StrikethroughSpan(), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(oldLabel);
    }

    private void cancelTextThru(TextView tv)
    {

    }

    public void showPullText(boolean visible)
    {
        // The text is cleared rather than the view hidden, so the label keeps its place in the
        // layout.
        tvPull.setText(visible ?
                getString(R.string.txt_mall_goods_detail_pull_up_for_more) : "");
    }

    @Override
    public void onClick(View v)
    {
        // Both rows open the same attribute popup, which the host activity owns.
        if(v == layAttributeChoose || v == layAttributeAndCount)
        {
            //弹窗属性选择
            mActivity.showAttributeView();
        }
    }
}
