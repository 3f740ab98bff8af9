/*
 * Shows SMS templates as single-text rows and keeps them in step with the caller's edits. A full
 * list arrives through notifySetDataChange and extra pages through notifyMoreData. A single added
 * or edited template is parsed from JSON through notifyNewAddData, and deletions by index go
 * through notifyRemoveData. Each of these ends with notifyDataSetChanged so the list rebinds.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.crm.model.ItemSmsTemplate;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdapterSmsTemplateList extends BaseAdapter {
    private Context mContext;
    private List<ItemSmsTemplate> mItems;

    public AdapterSmsTemplateList(Context context) {
        mContext = context;
        mItems = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public ItemSmsTemplate getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_sms_template, null);
            vh.tvContent = (TextView) convertView.findViewById(R.id.tv_sms_content);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        ItemSmsTemplate item = getItem(position);
        vh.tvContent.setText(item.smsContent);
        return convertView;
    }

    class ViewHolder {
        TextView tvContent;
    }

    public void notifySetDataChange(List<ItemSmsTemplate> smsArray){
        mItems.clear();
        mItems.addAll(smsArray);
        notifyDataSetChanged();
    }

    public void notifyMoreData(List<ItemSmsTemplate> smsArray){
        // A null page adds nothing, but the list still refreshes.
        if(smsArray != null)
            mItems.addAll(smsArray);
        notifyDataSetChanged();
    }

    public void notifyNewAddData(JSONObject jObj,int editType, int position){
        try {
            // editType -1 appends the parsed template as a new row. Any other value overwrites
            // only the text of the row at position and keeps that row's other fields.
            if (editType == -1){
               mItems.add(ItemSmsTemplate.parseSmsData(jObj));
            }else{
               ItemSmsTemplate item = ItemSmsTemplate.parseSmsData(jObj);
               mItems.get(position).smsContent = item.smsContent;
            }
        }catch (JSONException e){
            // A parse failure is logged and the rows are left unchanged, though the redraw below
            // still runs.
            Logger.e(e, e.getMessage());
        }

        notifyDataSetChanged();
    }

    public void notifyRemoveData(int position){
        // position indexes the adapter's own list, so it must match the row that was on screen
        // when the delete was chosen.
        mItems.remove(position);
        notifyDataSetChanged();
    }
}
