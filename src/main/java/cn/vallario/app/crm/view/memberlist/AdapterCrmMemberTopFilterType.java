/*
 * Shows filter chips that the user toggles in either single-choice or multi-choice mode. The
 * selection lives in each item's isSelected flag, so the adapter's items hold the state that
 * getSelectedOnes and getSelectedCount read back. setSelectedFilters restores an earlier selection
 * by matching items, and clear drops all selections. Every change redraws the whole list.
 */
package cn.vallario.app.crm.view.memberlist;

import android.content.Context;
import android.text.TextUtils;

import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.crm.model.memberlist.ItemCrmMemberFilterOne;
import cn.vallario.app.databinding.ItemCrmMemberFilterOneBinding;

import java.util.ArrayList;

public class AdapterCrmMemberTopFilterType extends BaseBindingAdapter<ItemCrmMemberFilterOne, ItemCrmMemberFilterOneBinding> {
    public interface OnFilterSelectChange {
        void onSelectChange();
    }

    private boolean mIsRadio = false;/*是否是单选*/
    /**
     * Must be set before the first tap, because the click handler calls it with no null check.
     */
    private OnFilterSelectChange mListener;
    private int mMaxSize = 5;

    public AdapterCrmMemberTopFilterType(Context context) {
        super(context);

        setClickListener(new OnItemClickListener<ItemCrmMemberFilterOne>() {
            @Override
            public void onClick(ItemCrmMemberFilterOne one, int position) {
                // In single-choice mode a tap on an unselected chip clears every other chip first,
                // while a tap on the selected chip deselects it, so zero or one chip ends up
                // selected.
                if (mIsRadio) {
                    if (!one.isSelected) {
                        for (ItemCrmMemberFilterOne item : getItems()) {
                            item.isSelected = false;
                        }
                        one.isSelected = true;
                    } else {
                        one.isSelected = false;
                    }
                } else {
                    one.isSelected = !one.isSelected;
                }

                notifyDataSetChanged();
                mListener.onSelectChange();
            }

            @Override
            public void onLongClick(ItemCrmMemberFilterOne one, int position) {

            }
        });
    }

    @Override
    protected void onBindItem(ItemCrmMemberFilterOneBinding binding, ItemCrmMemberFilterOne one, int position) {
        resizeText(binding.tvName, 12);
        binding.tvName.setSelected(one.isSelected);
        // Labels longer than five characters are shortened for display only; the stored name stays
        // unchanged.
        binding.tvName.setText(cutString(one.name, 5));
    }

    public void setListener(OnFilterSelectChange listener) {
        mListener = listener;
    }

    public void setIsRadio(boolean isRadio) {
        mIsRadio = isRadio;
    }

    public void clear() {
        for (ItemCrmMemberFilterOne one : getItems()) {
            one.isSelected = false;
        }

        notifyDataSetChanged();
    }

    // 自动选中指定的筛选项
    public void setSelectedFilters(ArrayList<ItemCrmMemberFilterOne> filters) {
        // Each item is cleared first, so anything not found in filters ends up unselected.
        for (ItemCrmMemberFilterOne me : mItems) {
            me.isSelected = false;
            for (ItemCrmMemberFilterOne one : filters) {
                // 根据自定义字段选中
                if (!TextUtils.isEmpty(me.paramName)) {
                    if (me.paramName.equals(one.paramName)) {
                        me.isSelected = true;
                        break;
                    } else {
                        continue;
                    }
                }

                // 根据会员等级选中
                if (me.levelId == one.levelId) {
                    me.isSelected = true;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        int count = 0;
        for (ItemCrmMemberFilterOne one : getItems()) {
            if (one.isSelected) {
                count++;
            }
        }
        return count;
    }

    public ArrayList<ItemCrmMemberFilterOne> getSelectedOnes() {
        ArrayList<ItemCrmMemberFilterOne> selected = new ArrayList<>();

        for (ItemCrmMemberFilterOne one : getItems()) {
            if (one.isSelected) {
                selected.add(one);
            }
        }

        return selected;
    }

    /**
     * 裁剪字符串，大于指定长度的字符串后面加上省略号
     * @param string 原始字符串
     * @param length 长度
     * @return 裁剪后的字符串
     */
    private String cutString(String string, int length) {
        // Null becomes an empty string so setText always gets a value.
        if (string == null) {
            return "";
        }

        if (string.length() <= length) {
            return string;
        } else {
            // Length counts UTF-16 chars: "ABCDEFG" with length 5 gives "ABCDE…", and a string of
            // exactly 5 chars is returned as is.
            return string.substring(0, length) + "…";
        }
    }
}
