/*
 * Pages through a list of pictures passed in its arguments and lets the user select or unselect
 * the one on screen. The selection lives in the hosting PictureSelectorActivity: this fragment
 * reads the count and maximum from it and asks it to toggle files. Navigation and the final result
 * go through the same host as a TransactionListener. Each page change and each toggle calls
 * refresh, which rebuilds the title, the ensure button and the mark from that shared state.
 */
package cn.vallario.app.pictureselector.uis.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;
import cn.vallario.app.databinding.PsFragmentReviewBinding;
import cn.vallario.app.databinding.PsLayoutHeaderBinding;
import cn.vallario.app.pictureselector.entities.FileEntity;
import cn.vallario.app.pictureselector.listeners.TransactionListener;
import cn.vallario.app.pictureselector.uis.activities.PictureSelectorActivity;
import cn.vallario.app.pictureselector.uis.adapters.ReviewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through pictures one at a time; the mark at the bottom selects or unselects the picture
 * shown, within the selector's maximum.
 */
public class ReviewFragment extends Fragment implements View.OnClickListener {

    private static final String ARG_FILES = "arg_files";
    private static final String ARG_POSITION = "arg_position";

    private PictureSelectorActivity mActivity;
    private TransactionListener mListener;
    private PsFragmentReviewBinding b;
    private PsLayoutHeaderBinding header;
    private List<FileEntity> mFiles;

    /**
     * Packs the list to page through and the index of the page to open at; onCreateView requires
     * these arguments.
     */
    public static Bundle buildArguments(ArrayList<FileEntity> files, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_FILES, files);
        bundle.putInt(ARG_POSITION, position);
        return bundle;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException unless the host is a PictureSelectorActivity that
        // also implements TransactionListener.
        mActivity = (PictureSelectorActivity) context;
        mListener = (TransactionListener) context;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        b = PsFragmentReviewBinding.inflate(inflater, container, false);
        header = PsLayoutHeaderBinding.bind(b.getRoot().findViewById(R.id.ps_layout_header));
        // A missing list becomes an empty one, so refresh and onClick can call mFiles.size()
        // without null checks.
        mFiles = (List<FileEntity>) requireArguments().getSerializable(ARG_FILES);
        if (mFiles == null) {
            mFiles = new ArrayList<>();
        }

        b.psTvEdit.setVisibility(View.GONE);
        b.psViewPager.setAdapter(new ReviewAdapter(getChildFragmentManager(), mFiles));
        // Passing false jumps to the start page without animation. The listener is added
        // afterwards, so refresh is called directly below instead of through onPageSelected.
        b.psViewPager.setCurrentItem(requireArguments().getInt(ARG_POSITION), false);
        b.psViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refresh();
            }
        });

        header.psImgBack.setOnClickListener(this);
        header.psTvEnsure.setOnClickListener(this);
        b.psLayoutSelector.setOnClickListener(this);
        refresh();
        return b.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is gone but the fragment may live on, so the bindings are dropped; refresh and
        // onClick rely on them and may only run while a view exists.
        b = null;
        header = null;
    }

    /**
     * Title "3/12" for the third of twelve, the mark of the picture shown, and "完成(2/9)".
     */
    private void refresh() {
        int position = b.psViewPager.getCurrentItem();
        // The pager index starts at 0, so index 2 of 12 files is shown as 3 and 12.
        header.psTvTitle.setText(getString(R.string.ps_review_title, position + 1, mFiles.size()));
        header.psTvEnsure.setText(getString(R.string.ps_ensure_count, mActivity.getSelected().size(), mActivity.getMax()));
        // The bound check covers an empty list, whose current item is still 0; in that case the
        // mark shows unchecked.
        boolean selected = position < mFiles.size() && mActivity.isSelected(mFiles.get(position));
        b.psImgSelector.setImageResource(selected ? R.drawable.ps_ic_checked : R.drawable.ps_ic_unchecked);
    }

    @Override
    public void onClick(View v) {
        if (v == header.psImgBack) {
            // Back passes this screen and the selector screen to the host's hideFragment.
            mListener.hideFragment(PictureSelectorActivity.FRAGMENT_REVIEW, PictureSelectorActivity.FRAGMENT_SELECTOR);
        } else if (v == header.psTvEnsure) {
            // Sends an empty Intent, so nothing about the selection travels in it.
            mListener.exchangeData(new Intent());
        } else if (v == b.psLayoutSelector) {
            int position = b.psViewPager.getCurrentItem();
            if (position < mFiles.size()) {
                // The result of toggleSelected is ignored here. refresh runs either way and shows
                // whatever state the activity holds afterwards.
                mActivity.toggleSelected(mFiles.get(position));
                refresh();
            }
        }
    }
}
