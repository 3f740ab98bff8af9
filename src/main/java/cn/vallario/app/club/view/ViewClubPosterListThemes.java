/*
 * Shows a vertical list of poster themes loaded from the server, with an "all" entry first, and
 * reports the tapped theme's id to a listener. mStatus tracks the load state, and the status text
 * acts as a retry button only after a failure. startLoad runs once at construction and again on
 * each retry. Each run clears the selection and hides the list until a response arrives.
 */
package cn.vallario.app.club.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.vallario.app.R;
import cn.vallario.app.club.adapter.AdapterClubPosterThemes;
import cn.vallario.app.club.model.ItemClubPosterTheme;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.ViewClubPosterListThemesBinding;

import java.util.ArrayList;

public class ViewClubPosterListThemes extends BaseBindingLinearLayout<ViewClubPosterListThemesBinding> {
	private enum Status {
		Loading,
		Normal,
		Error,
	}

	public interface OnThemeChangeListener {
		void onThemeChanged(int themeId);
	}

	private Status mStatus;
	private OnThemeChangeListener mListener;
	private final AdapterClubPosterThemes mAdapter;

	public ViewClubPosterListThemes(Context context) {
		this(context, null);
	}

	public ViewClubPosterListThemes(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ViewClubPosterListThemes(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		mAdapter = new AdapterClubPosterThemes(mContext);
		b.rvThemes.setAdapter(mAdapter);

		// Taps are ignored while Loading or Normal, so only a failed load can be retried from
		// here.
		b.tvStatus.setOnClickListener(v -> {
			//点击重新加载
			if(mStatus == Status.Error) {
				startLoad();
			}
		});

		mAdapter.setClickListener(new BaseBindingAdapter.OnItemClickListener<ItemClubPosterTheme>() {
			@Override
			public void onClick(ItemClubPosterTheme data, int position) {
				mAdapter.setChosenId(data.id);
				// setListener must have been called before any theme is tapped; it is called
				// without a null check.
				mListener.onThemeChanged(data.id);
			}

			@Override
			public void onLongClick(ItemClubPosterTheme data, int position) {
			}
		});

		startLoad();
	}

	@Override
	protected boolean isHeightMatchParent() {
		return true;
	}

	@Override
	protected void resizeView() {
		resizeWidth(b.getRoot(), 80);
		resizeText(b.tvStatus, 12);
	}

	public void setListener(OnThemeChangeListener listener) {
		mListener = listener;
	}

	public void startLoad() {
		// Clears the previous selection so no stale highlight survives a reload.
		mAdapter.setChosenId(0);
		mStatus = Status.Loading;
		b.rvThemes.setVisibility(GONE);
		b.tvStatus.setVisibility(VISIBLE);
		b.tvStatus.setText(R.string.txt_club_poster_list_theme_loading);

		RxHttpUtils.post("app/club/worker/getPosterPurposeList", null, new RxHttpUtils.OnResponseListener() {
			@Override
			public void onSuccess(ItemResponseBase responseBase, String resultMessage) {
				mStatus = Status.Normal;
				b.rvThemes.setVisibility(VISIBLE);
				b.tvStatus.setVisibility(GONE);

				ArrayList<ItemClubPosterTheme> themes = BaseItem.parseList(responseBase.dataArray, ItemClubPosterTheme.class);

				ItemClubPosterTheme itemAll = new ItemClubPosterTheme();
				itemAll.name = mContext.getString(R.string.all);
				// Inserted at index 0 so the "all" option always comes before the server's themes.
				themes.add(0, itemAll);
				mAdapter.setData(themes);
			}

			@Override
			public void onError(int cn, String errorMessage) {
				// Any error code or message ends in the same Error state with the retry text.
				showError();
			}
		});
	}

	private void showError() {
		mStatus = Status.Error;
		b.rvThemes.setVisibility(GONE);
		b.tvStatus.setVisibility(VISIBLE);
		b.tvStatus.setText(R.string.txt_club_poster_list_theme_load_fail);
	}
}
