/*
 * Shows up to three of a member's cards in a header strip, or an empty-state text when there are
 * none. Tapping the strip opens a web page at the detail's moreCardUrl. The card view arrays are
 * filled in resizeView, and refreshCards indexes into them, so resizeView must run before setData
 * has any cards to draw.
 */
package cn.vallario.app.crm.view.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.crm.model.detail.ItemCrmDetail;
import cn.vallario.app.crm.model.detail.ItemCrmDetailCard;
import cn.vallario.app.databinding.ViewCrmDetailHeaderCardsBinding;

public class ViewCrmDetailHeaderCards extends BaseBindingLinearLayout<ViewCrmDetailHeaderCardsBinding> {
    /**
     * These three arrays run in parallel, each holding slots 0 to 2 in matching order.
     */
    private RelativeLayout[] layCards;
    private TextView[] tvCardValues;
    private TextView[] tvTypes;

    private ItemCrmDetail mDetail;

    public ViewCrmDetailHeaderCards(Context context) {
        this(context,null);
    }

    public ViewCrmDetailHeaderCards(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ViewCrmDetailHeaderCards(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        b.layView.setOnClickListener(v->{
            // Does nothing until a detail is set and it carries a non-empty moreCardUrl.
            if (mDetail ==null|| TextUtils.isEmpty(mDetail.moreCardUrl))return;
            ActivityWeb.start(mContext, mDetail.moreCardUrl,"");
        });
    }

    @Override
    protected void resizeView() {
        resizeMargin(b.layView,0,6,0,0);
        resizePadding(b.layView,12,0,12,0);
        resizeText(b.tvTitle,15);

        resizePadding(b.layMore,11,11,0,11);
        resizeText(b.tvMore,13);
        resizeMargin(b.tvMore,0,0,4,0);
        resizeView(b.ivMoreArrow,5,9);

        resizeHeight(b.layDivider,1);
        resizeHeight(b.layCards,70);

        layCards =new RelativeLayout[]{b.layCard1,b.layCard2,b.layCard3};
        // Names are only sized here and never updated later, so this array stays local.
        TextView[] tvNames=new TextView[]{b.tvCard1,b.tvCard2,b.tvCard3};
        tvCardValues=new TextView[]{b.tvCard1Value,b.tvCard2Value,b.tvCard3Value};
        tvTypes=new TextView[]{b.tvType1,b.tvType2,b.tvType3};
        for (int i = 0; i < layCards.length; i++) {
            resizeView(layCards[i],101,48);
            resizeMargin(layCards[i],0,0,17,0);
            resizePadding(layCards[i],6,0,0,6);

            resizeMargin(tvNames[i],0,6,0,0);
            resizeText(tvNames[i],12);
            resizeText(tvCardValues[i],15);
            resizeText(tvTypes[i],12);
            resizeView(tvTypes[i],18,18);
        }

        resizeText(b.tvEmpty,13);
        resizeHeight(b.tvEmpty,70);
    }

    /**
     * Expects a detail with a non-null cards list.
     */
    public void setData(ItemCrmDetail detail) {
        mDetail=detail;

        // With an empty list, refreshCards is skipped, so the hidden slots keep their previous
        // content.
        if (mDetail.cards.size()==0){
            b.tvEmpty.setVisibility(VISIBLE);
            b.layCards.setVisibility(GONE);
        }else {
            b.tvEmpty.setVisibility(GONE);
            b.layCards.setVisibility(VISIBLE);

            refreshCards();
        }
    }

    private void refreshCards(){
        // The fixed bound of 3 matches the array length. Five cards show the first three; two
        // cards fill slots 0 and 1 and hide slot 2.
        for (int i = 0; i < 3; i++) {
            if (mDetail.cards.size()>i){
                layCards[i].setVisibility(VISIBLE);
                ItemCrmDetailCard card= mDetail.cards.get(i);
                // Only expired == 1 selects the disabled background; any other value counts as
                // active.
                layCards[i].setBackgroundResource(card.expired==1?R.drawable.ic_crm_detail_card_disable:R.drawable.ic_crm_detail_card_enable);
                // left and unit are joined with no separator, so "12" and "days" produce "12days".
                tvCardValues[i].setText(String.format("%s%s", card.left, card.unit));

                // timeCard and multiTimeCard share one label. An unlisted type leaves the slot's
                // label text unchanged.
                if ("timeCard".equals(card.type)||"multiTimeCard".equals(card.type)){
                    tvTypes[i].setText(R.string.txt_crm_detail_info_cards_time);
                }else if ("personalTrainerCard".equals(card.type)){
                    tvTypes[i].setText(R.string.txt_crm_detail_info_cards_coach);
                }else if ("onceCard".equals(card.type)){
                    tvTypes[i].setText(R.string.txt_crm_detail_info_cards_times);
                }else if ("storeCard".equals(card.type)){
                    tvTypes[i].setText(R.string.txt_crm_detail_info_cards_prepaid);
                }
            }else {
                layCards[i].setVisibility(GONE);
            }
        }
    }
}
