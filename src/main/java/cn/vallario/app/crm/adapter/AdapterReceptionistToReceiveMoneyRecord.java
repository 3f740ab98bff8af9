/*
 * Lists payment records a receptionist has collected, one row per record with avatar, member name,
 * amount, time, method and remark. notifyData replaces the rows for a first load or a refresh, and
 * notifyMoreData appends a further page. Both end in notifyDataSetChanged, so the list rebinds
 * through getView, which reuses rows via a ViewHolder kept in each view's tag.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;
import cn.vallario.app.crm.model.ItemReceptionistPayRecord;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AdapterReceptionistToReceiveMoneyRecord extends BaseAdapter {
    private Context mContext;
    private List<ItemReceptionistPayRecord> mItems;

    public AdapterReceptionistToReceiveMoneyRecord(Context context){
        mContext = context;
        mItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemReceptionistPayRecord getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are inflated and looked up only for a new row; a recycled row reuses the
        // holder from its tag.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = View.inflate(mContext,R.layout.item_receprionists_to_receive_money_record,null);
            holder.rvUserAvatar = (RoundedImageView)convertView.findViewById(R.id.rv_user_avatar);
            holder.tvUserName = (TextView)convertView.findViewById(R.id.tv_member_name);
            holder.tvPayMoney = (TextView)convertView.findViewById(R.id.tv_total_money);
            holder.tvPayTime = (TextView)convertView.findViewById(R.id.tv_pay_time);
            holder.tvPayMethod = (TextView)convertView.findViewById(R.id.tv_pay_method);
            holder.tvPayRemark = (TextView)convertView.findViewById(R.id.tv_pay_remark);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        ItemReceptionistPayRecord item = getItem(position);

        ImageUtils.loadImage(mContext,item.memberAvatar,holder.rvUserAvatar,R.drawable.default_avatar);
        holder.tvUserName.setText(item.memberName);
        // Shows up to two decimals with trailing zeros dropped: 12.0 shows "12" and 12.5 shows
        // "12.5".
        holder.tvPayMoney.setText(new DecimalFormat("#.##").format(item.receiveMoney));
        // The time is formatted as year-month-day hour:minute and inserted into a localized
        // template through String.format, as are the method and the remark below.
        holder.tvPayTime.setText(String.format(mContext.getString(R.string.txt_receptionist_charge_money_record_item_date), DateUtils.formatDate(item.memberPayTime,"yyyy-MM-dd HH:mm")));
        holder.tvPayMethod.setText(String.format(mContext.getString(R.string.txt_receptionist_charge_money_record_item_way), item.payMethod));
        holder.tvPayRemark.setText(String.format(mContext.getString(R.string.txt_receptionist_charge_money_record_item_remark), item.receiveMoneyRemark));

        return convertView;
    }

    class ViewHolder{
        RoundedImageView rvUserAvatar;
        TextView tvUserName;
        TextView tvPayMoney;
        TextView tvPayTime;
        TextView tvPayMethod;
        TextView tvPayRemark;
    }

    public void notifyData(List<ItemReceptionistPayRecord> payRecordListArray){
        // Clearing first makes this a replacement rather than an append.
        mItems.clear();
        mItems.addAll(payRecordListArray);
        notifyDataSetChanged();
    }

    public void notifyMoreData(List<ItemReceptionistPayRecord> moreDatas){
        // A null or empty page is ignored without a redraw, so an empty final page leaves the list
        // as it is.
        if(moreDatas != null && moreDatas.size() > 0) {
            mItems.addAll(moreDatas);
            notifyDataSetChanged();
        }
    }
}
