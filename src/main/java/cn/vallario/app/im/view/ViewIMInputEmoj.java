/*
 * Emoji picker made of two ViewPager pages, each a grid built from the 35 strings IMEmojUtils
 * gives for indices 0 to 34: the first page holds 18 and the second the other 17. A grid tap
 * passes the tapped string, and the delete button a delete request, to the InputEmojListener. Two
 * indicator images mark the current page.
 */
package cn.vallario.app.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;
import cn.vallario.app.common.view.MeasuredGridView;
import cn.vallario.app.im.adapter.AdapterIMInputEmojGrid;
import cn.vallario.app.im.adapter.AdapterIMInputEmojPager;
import cn.vallario.app.im.utils.IMEmojUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情列表
 * 
 */
public class ViewIMInputEmoj extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener,
		AdapterView.OnItemClickListener {

	public interface InputEmojListener {
		void onDelete();

		void onClickEmoj(String emoj);
	}

	// view
	private ViewPager vpEmoj;
	private View btnEmojDelete;
	private ImageView ivEmjIndicator1;
	private ImageView ivEmjIndicator2;

	private Context mContext;
	private InputEmojListener mListener;

	public ViewIMInputEmoj(Context context) {
		this(context, null);
	}

	public ViewIMInputEmoj(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ViewIMInputEmoj(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		initView();
		initListener();
		// bindData needs the pager found in initView, so the order is fixed.
		bindData();
	}

	private void initView() {
		LayoutInflater.from(mContext).inflate(R.layout.view_im_input_emoj, this);
		vpEmoj = (ViewPager) findViewById(R.id.vp_im_input_emoj);
		btnEmojDelete = findViewById(R.id.iv_im_input_emoj_delete);
		ivEmjIndicator1 = (ImageView) findViewById(R.id.indicator_im_input_emoj_1);
		ivEmjIndicator2 = (ImageView) findViewById(R.id.indicator_im_input_emoj_2);
	}

	private void initListener() {
		vpEmoj.addOnPageChangeListener(this);
		btnEmojDelete.setOnClickListener(this);
	}

	private void bindData() {
		List<View> viewList = new ArrayList<View>();
		View view1 = getGridChildView(1);
		View view2 = getGridChildView(2);
		viewList.add(view1);
		viewList.add(view2);

		// Pages go to the adapter in order, so pager position 0 is the page built with 1.
		vpEmoj.setAdapter(new AdapterIMInputEmojPager(viewList));
	}

	// 表情列表
	private View getGridChildView(int i) {
		View view = View.inflate(getContext(), R.layout.item_im_input_emoj_pager, null);
		MeasuredGridView gv = (MeasuredGridView) view.findViewById(R.id.gv_im_input_emoj_pager);
		// Builds the full list on each call and copies a slice into list1, so each grid gets its
		// own list.
		List<String> list = getExpressionString();
		List<String> list1 = new ArrayList<String>();

		// Page 1 takes indices 0 to 17 and page 2 indices 18 to 34; any other number gives an
		// empty grid.
		if (i == 1) {
			List<String> subList = list.subList(0, 18);
			list1.addAll(subList);
		} else if (i == 2) {
			list1.addAll(list.subList(18, list.size()));
		}

		AdapterIMInputEmojGrid gridAdapter = new AdapterIMInputEmojGrid(mContext, 1, list1);
		gv.setAdapter(gridAdapter);
		gv.setOnItemClickListener(this);
		return view;
	}

	private List<String> getExpressionString() {
		List<String> emjList = new ArrayList<>();
		for (int i = 0; i < 35; i++) {
			emjList.add(IMEmojUtils.getItemString(i));
		}
		return emjList;
	}

	public void setListener(InputEmojListener listener) {
		this.mListener = listener;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Only positions 0 and 1 exist, matching the two pages built in bindData.
		if (position == 0) {
			ivEmjIndicator1.setImageResource(R.drawable.ic_banner_indicator_selected);
			ivEmjIndicator2.setImageResource(R.drawable.ic_banner_indicator_normal);
		} else if (position == 1) {
			ivEmjIndicator1.setImageResource(R.drawable.ic_banner_indicator_normal);
			ivEmjIndicator2.setImageResource(R.drawable.ic_banner_indicator_selected);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Ignores positions past the adapter's item count; items are cast to String, so the grid
		// adapter must hold strings.
		if (position < parent.getAdapter().getCount()) {
			if (mListener != null) {
				mListener.onClickEmoj((String) parent.getAdapter().getItem(position));
			}
		}
	}

	@Override
	public void onClick(View v) {
		// With no listener the tap is dropped.
		if (v == btnEmojDelete) {
			if (mListener != null) {
				mListener.onDelete();
			}
		}
	}
}
