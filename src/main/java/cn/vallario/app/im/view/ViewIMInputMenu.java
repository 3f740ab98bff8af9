/*
 * Attachment menu with take-picture and select-picture entries whose clicks go to the
 * InputMenuListener; ViewIMInput registers itself as that listener.
 */
package cn.vallario.app.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.vallario.app.R;

/**
 * 添加菜单
 * 
 */
public class ViewIMInputMenu extends LinearLayout implements View.OnClickListener {

	public interface InputMenuListener {
		void onTakePicClick();

		void onSelectPicClick();
	}

	private Context mContext;

	private View layTakePic;
	private View laySelectPic;

	private InputMenuListener mListener;

	public ViewIMInputMenu(Context context) {
		this(context, null);
	}

	public ViewIMInputMenu(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ViewIMInputMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		mContext = context;
		init();
	}

	private void init() {
		// Inflating into this view first lets findViewById find both entries.
		LayoutInflater.from(mContext).inflate(R.layout.view_im_input_menu, this);

		layTakePic = findViewById(R.id.lay_im_input_menu_take_picture);
		laySelectPic = findViewById(R.id.lay_im_input_menu_select_picture);
		layTakePic.setOnClickListener(this);
		laySelectPic.setOnClickListener(this);
	}

	public void setListener(InputMenuListener listener) {
		this.mListener = listener;
	}

	@Override
	public void onClick(View v) {
		// Clicks are matched by view identity, and with no listener set they are dropped.
		if (v == layTakePic) {
			if (mListener != null) {
				mListener.onTakePicClick();
			}
		} else if (v == laySelectPic) {
			if (mListener != null) {
				mListener.onSelectPicClick();
			}
		}
	}
}
