/*
 * Lists the group SMS messages sent to members, each with its content, the send time and the
 * number of recipients. notifyDataSetChange replaces the records, and notifyMoreDataSetChange
 * appends a loaded page.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.crm.model.ItemSendGroupSmsToMemberRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 会籍管理 发送短信记录 适配器
 */
public class AdapterManageMemberToSmsRecord extends BaseAdapter {

    private List<ItemSendGroupSmsToMemberRecord> mItems;

    private Context mContext;

    public AdapterManageMemberToSmsRecord(Context context) {
        mContext = context;
        mItems= new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemSendGroupSmsToMemberRecord getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(mContext, R.layout.item_send_group_sms_to_member_record, null);
            holder.tvSmsRecordContent = (TextView) view.findViewById(R.id.tv_sms_record_content);
            holder.tvSmsSendInfo = (TextView) view.findViewById(R.id.tv_sms_send_info);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        holder.tvSmsRecordContent.setText(getItem(position).smsRecordContent);

        // The send time uses the app's date pattern with " HH:mm" appended. It fills the record
        // string together with the recipient count, in that argument order.
        holder.tvSmsSendInfo.setText(String.format(mContext.getString(R.string.txt_send_group_sms_record_item_has_send_sms_count), DateUtils.formatDate(getItem(position).smsRecordSendDate,mContext.getString(R.string.time_format_date)+" HH:mm"), getItem(position).smsSendToPersonCount));

        return view;
    }

    class ViewHolder {
        TextView tvSmsRecordContent;
        TextView tvSmsSendInfo;
    }

    /**
     * 数据更新
     */
    public void notifyDataSetChange(List<ItemSendGroupSmsToMemberRecord> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 当前加载下一页的数据
     */
    public void notifyMoreDataSetChange(List<ItemSendGroupSmsToMemberRecord> items) {
        // Null or empty pages add nothing, but unlike the other adapters the redraw below still
        // runs.
        if (items != null && items.size() > 0){
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }
}
