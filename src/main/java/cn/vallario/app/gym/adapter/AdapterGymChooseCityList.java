/*
 * Lists cities grouped by sortKey, showing a group heading only on the first row of each group and
 * hiding the divider under the last row. The list is replaced as a whole through
 * notifyDataSetChanged(List). getPositionForSection maps a character code to the first row whose
 * key starts with it.
 */
package cn.vallario.app.gym.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.gym.model.ItemGymCity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterGymChooseCityList extends BaseAdapter
{
    class Holder
    {
        TextView tvIndex;
        TextView tvName;
        View layDivide;
    }

    private Context mContext;
    private List<ItemGymCity> mItems;

    public AdapterGymChooseCityList(Context context)
    {
        mContext = context;

        mItems = new ArrayList<>();
    }

    @Override
    public int getCount()
    {
        return mItems.size();
    }

    @Override
    public ItemGymCity getItem(int position)
    {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        Holder holder;
        if (convertView == null)
        {
            convertView = View.inflate(mContext, R.layout.item_gym_choose_city, null);
            holder = new Holder();
            holder.tvIndex = (TextView)convertView.findViewById(R.id.tv_gym_choose_city_item_index);
            holder.tvName = (TextView)convertView.findViewById(R.id.tv_gym_choose_city_item_name);
            holder.layDivide = convertView.findViewById(R.id.lay_gym_choose_city_item_divide);

            convertView.setTag(holder);
        }
        else
        {
            holder = (Holder)convertView.getTag();
        }

        ItemGymCity item = getItem(position);

        holder.tvName.setText(item.name);

        // Relies on rows being sorted by sortKey so equal keys are next to each other: keys A, A,
        // B give headings on rows 0 and 2 only.
        if (position == 0 || !item.sortKey.equals(getItem(position - 1).sortKey))
        {
            holder.tvIndex.setVisibility(View.VISIBLE);
            holder.tvIndex.setText(item.sortKey);
        }
        else
        {
            holder.tvIndex.setVisibility(View.GONE);
        }

        if (position == getCount() - 1)
        {
            holder.layDivide.setVisibility(View.GONE);
        }
        else
        {
            holder.layDivide.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public void notifyDataSetChanged(List<ItemGymCity> items)
    {
        // Items are copied into the adapter's own list, so later changes to the caller's list do
        // not reach it.
        mItems.clear();
        mItems.addAll(items);
        super.notifyDataSetChanged();
    }

    /**
     * Compares the upper-cased first character of each key with the section value and returns the
     * first matching row, e.g. 'B' (66) gives the first city with key "b…", or -1 when no key
     * matches.
     */
    public int getPositionForSection(int section)
    {
        for (int i = 0; i < getCount(); i++)
        {
            if (mItems.get(i).sortKey.toUpperCase(Locale.getDefault()).charAt(0) == section)
            {
                return i;
            }
        }

        return -1;
    }
}
