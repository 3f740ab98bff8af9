/*
 * Backs a grid of image paths that, when editing is allowed, adds an add tile and a tile that
 * turns on delete mode after the images. getCount, getItemViewType and getView all derive the
 * cells from the list size, mMaxSize and mIsDeleting. clickItem changes that state by position and
 * refreshes the grid. It returns true only for the add tile, so the caller can pick images and
 * pass them to notifyDataSetAdded.
 */
package cn.vallario.app.pictureselector.uis.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class AdapterClientGroupDetailClientGrid extends BaseAdapter
{
	private final int TYPE_IMAGE = 0;
	private final int TYPE_ADD = 1;
	private final int TYPE_DELETE = 2;
	private final int TYPE_EMPTY = 3;
	private Context mContext;
	private boolean mCanEdit = true;
	private ArrayList<String> mItems;
	private boolean mIsDeleting;
	/**
	 * Default limit; the constructor replaces it only with a positive value.
	 */
	private int mMaxSize = 9;

	public AdapterClientGroupDetailClientGrid(Context context, boolean canEdit, int maxSize)
	{
		this.mContext = context;
		mItems = new ArrayList<String>();
		mCanEdit = canEdit;
		if (maxSize > 0){
			mMaxSize = maxSize;
		}
	}

	@Override
	public int getCount()
	{
		int photoCount = mItems.size();
		if (mCanEdit) {
			// With limit 9 and 3 images this gives 5 cells: images 0–2, add at 3, delete at 4;
			// with 9 images, 10 cells with delete at 9.
			boolean isMax = (mItems.size() == mMaxSize);
			int itemcount;
			// In delete mode the two trailing cells are kept but drawn empty; tapping one ends
			// deletion.
			if (mIsDeleting) itemcount = photoCount + 2;
			else if (photoCount == 0) itemcount = 1;
			else itemcount = photoCount + (isMax ? 1 : 2);
			return itemcount;
		}

		return photoCount;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public String getItem(int position)
	{
		if (position < mItems.size()) return mItems.get(position);
		return null;
	}

	@Override
	public int getItemViewType(int position)
	{
		if (position < mItems.size()) {
			return TYPE_IMAGE;
		} else if (position == mItems.size()) {
			if (mIsDeleting) return TYPE_EMPTY;
			if (mItems.size() < mMaxSize) return TYPE_ADD;
			// Once the grid is full, the delete tile takes the add tile's slot.
			return TYPE_DELETE;
		} else if (position == mItems.size() + 1) {
			if (mIsDeleting || mItems.size() >= mMaxSize) return TYPE_EMPTY;
			return TYPE_DELETE;
		} else {
			return TYPE_EMPTY;
		}
	}

	@Override
	public int getViewTypeCount()
	{
		// Must cover the four TYPE_ values 0–3 so recycled views match their type.
		return 4;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		// New rows build a ViewHolder and store it in the tag; recycled rows reuse it.
		if (convertView == null)
		{
			convertView = View.inflate(mContext, R.layout.ps_item_grid, null);
			holder = new ViewHolder();
			holder.layItem = convertView.findViewById(R.id.lay_ps_grid_item);
			holder.iv = (ImageView)convertView.findViewById(R.id.iv_ps_grid_item);
			holder.ivDelete = convertView.findViewById(R.id.iv_ps_grid_item_delete);
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder)convertView.getTag();
		}

		int type = getItemViewType(position);
		if (type == TYPE_ADD)
		{
			holder.iv.setImageResource(R.drawable.ps_grid_add);
			holder.ivDelete.setVisibility(View.INVISIBLE);
		} else if (type == TYPE_DELETE)
		{
			holder.iv.setImageResource(R.drawable.ps_grid_delete);
			holder.ivDelete.setVisibility(View.INVISIBLE);
		} else if (type == TYPE_EMPTY) {
			holder.iv.setImageDrawable(null);
			holder.ivDelete.setVisibility(View.INVISIBLE);
		} else
		{
			ImageUtils.loadImage(mContext, mItems.get(position), holder.iv, R.drawable.default_img_fit);
			// The delete badge shows on images only while delete mode is on.
			holder.ivDelete.setVisibility(mIsDeleting ? View.VISIBLE : View.INVISIBLE);
		}

		// Each cell is one fifth of the screen width after 90dp is taken off. The item layout is
		// 18dp taller than the square image.
		int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(90.0f)) / 5;
		android.view.ViewGroup.LayoutParams params = holder.iv.getLayoutParams();
		params.width = width;
		params.height = (int)(params.width * 1d);

		params = holder.layItem.getLayoutParams();
		params.width = width;
		params.height = width + ScreenUtils.dp2px(18.0f);
		return convertView;
	}

	private class ViewHolder
	{
		View layItem;
		ImageView iv;
		View ivDelete;
	}

	public void notifyDataSetAdded(List<String> items)
	{
		mItems.addAll(items);
		notifyDataSetChanged();
	}

	public ArrayList<String> getImages()
	{
		// Returns the backing list itself, so edits made through it skip notifyDataSetChanged.
		return mItems;
	}

	public void cancelDeleting()
	{
		if (mIsDeleting){
			mIsDeleting = false;
			notifyDataSetChanged();
		}
	}

	/**
	 * 点击事件
	 * @return true为添加
	 */
	public boolean clickItem(int position) 
	{
		int type = getItemViewType(position);
		if (type == TYPE_ADD)
		{
			return true;
		} else if (type == TYPE_DELETE){
			mIsDeleting = true;
		} else if (type == TYPE_IMAGE){
			if (mIsDeleting)
			{
				// Removal shifts later images down one position; an emptied list leaves delete
				// mode, so only the add tile remains.
				mItems.remove(position);
				if (mItems.size() == 0) mIsDeleting = false;
			} else {
				ActivityImageViewer.start(mContext, mItems.get(position));
			}
		} else {
			// Tapping an empty cell ends delete mode.
			mIsDeleting = false;
		}
		// Runs for every tap except the add tile, including one that opens the viewer.
		notifyDataSetChanged();
		return false;
	}
}
