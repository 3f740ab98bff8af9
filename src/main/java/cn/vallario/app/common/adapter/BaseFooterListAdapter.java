/*
 * ListView adapter base over an owned list, with each item's id being its position. getView reuses
 * a recycled view when one is given, and otherwise asks the subclass to create one. The view's tag
 * is then handed to setItemData as a BaseViewHolder, so subclasses must tag each view they create.
 */
package cn.vallario.app.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.vallario.app.common.model.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFooterListAdapter<T> extends BaseAdapter {
        protected Context mContext;
        protected List<T> mItems;

        public BaseFooterListAdapter(Context context) {
            this.mContext = context;
            this.mItems = new ArrayList<T>();
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public T getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they change whenever items are inserted or removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // The view returned here must carry a BaseViewHolder tag, because the next line
                // casts it.
                convertView = initConvertView(position);
            }
            setItemData(position, (BaseViewHolder) convertView.getTag());
            return convertView;
        }

        protected abstract View initConvertView(int position);

        protected abstract void setItemData(int position, BaseViewHolder holder);

        /**
         * Replaces the items, then refreshes. A null list throws on addAll.
         */
        public void notifyDataSetChanged(List<T> datas) {
            this.mItems.clear();
            this.mItems.addAll(datas);
            notifyDataSetChanged();
        }

        /**
         * Appends to the existing items, then refreshes. datas must not be null.
         */
        public void notifyMoreDataSetChanged(List<T> datas) {
            this.mItems.addAll(datas);
            notifyDataSetChanged();
        }
    }
