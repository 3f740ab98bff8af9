/*
 * Lets the user write a post of text, images or both, inside an ActivityCheckPost that supplies
 * the hint and receives the post. Images come from PictureSelectorHelper: the add button opens it
 * with the current selection and a limit of nine, and onActivityResult replaces the grid's items
 * with the returned paths. The add button is greyed out once nine images are held and turned on
 * again after any deletion. Posting needs some trimmed text or at least one image, and it hands
 * both to the activity after a short delay that blocks repeat taps.
 */
package cn.vallario.app.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.MeasuredGridView;
import cn.vallario.app.home.activity.ActivityCheckPost;
import cn.vallario.app.home.adapter.AdapterCheckPostImageGrid;
import cn.vallario.app.pictureselector.PictureSelectorHelper;

/**
 * Describe: 发纯文本或者文字+图片
 */

public class FragmentCheckPost extends Fragment implements View.OnClickListener, AdapterCheckPostImageGrid.OnImageDeleteClickListener {

    /**
     * Set from getActivity in initVariable, so the host must be an ActivityCheckPost or the cast
     * throws.
     */
    private ActivityCheckPost mActivity;
    private View mView;
    private EditText etContent;
    private MeasuredGridView gvImages;
    private View layAddImage;
    private ImageView ivAddImage;
    private TextView tvAddImage;
    private View layCommit;
    private TextView tvCommit;
    private AdapterCheckPostImageGrid mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: the adapter must exist before bindData attaches it, and the views
        // must be found before listeners are set on them.
        initVariable();
        initView(inflater);
        initListener();
        bindData();
        return mView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == PictureSelectorHelper.REQUEST_CODE) {
            // The grid's items are replaced, not appended to, with the paths from the selector
            // result.
            mAdapter.notifyDataSetChanged(PictureSelectorHelper.getImagePaths(data));
            // Nine is the image limit used throughout: with eight images the button stays enabled,
            // and with nine it is disabled.
            changeAddImageStatus(mAdapter.getCount() < 9);
        }
    }

    private void initVariable() {
        mActivity = (ActivityCheckPost) getActivity();
        mAdapter = new AdapterCheckPostImageGrid(mActivity, this);
    }

    private void initView(LayoutInflater inflater) {
        mView = inflater.inflate(R.layout.fragment_check_post, null);
        etContent = (EditText) mView.findViewById(R.id.et_check_post);
        gvImages = (MeasuredGridView) mView.findViewById(R.id.gv_check_post_image);
        layAddImage = mView.findViewById(R.id.lay_check_post_add_image);
        ivAddImage = (ImageView) mView.findViewById(R.id.iv_check_post_add_image);
        tvAddImage = (TextView) mView.findViewById(R.id.tv_check_post_add_image);
        layCommit = mView.findViewById(R.id.lay_check_post_post);
        tvCommit = (TextView) mView.findViewById(R.id.tv_check_post_post);
    }

    private void initListener() {
        layAddImage.setOnClickListener(this);
        layCommit.setOnClickListener(this);
    }

    private void bindData() {
        // The EditText keeps its layout hint unless the activity gives a non-empty one.
        if(!TextUtils.isEmpty(mActivity.getHint())) {
            etContent.setHint(mActivity.getHint());
        }
        gvImages.setAdapter(mAdapter);
    }

    private void changeAddImageStatus(boolean enable) {
        if(enable) {
            layAddImage.setEnabled(true);
            ivAddImage.setImageResource(R.drawable.ic_check_post_add_image_enable);
            tvAddImage.setText(R.string.txt_check_post_add_image_enable);
            tvAddImage.setTextColor(Constant.BASE_COLOR_1);
        } else {
            layAddImage.setEnabled(false);
            ivAddImage.setImageResource(R.drawable.ic_check_post_add_image_disable);
            tvAddImage.setText(R.string.txt_check_post_add_image_disable);
            tvAddImage.setTextColor(Color.parseColor("#b6b6b6"));
        }
    }

    @Override
    public void onClick(View v) {
        if(v == layCommit) {
            checkPost();
        } else if(v == layAddImage) {
            // Checks the limit again, on top of the button's disabled state.
            if(mAdapter.getItems().size() < 9) {
                PictureSelectorHelper.selectPictures(mActivity, 9, true, mAdapter.getItems());
            }
        }
    }

    private void checkPost() {
        // Text made only of whitespace counts as empty, so spaces with no images show the toast
        // and stop here.
        if(TextUtils.isEmpty(etContent.getText().toString().trim())
                && mAdapter.getItems().size() == 0) {
            ToastUtils.show(R.string.toast_check_post_post_empty);
            return;
        }

        ScreenUtils.closeSoftInput(etContent, mActivity);

        // 防止快速的多次点击
        layCommit.setEnabled(false);
        // The text is read and trimmed again after 500 ms, so edits made in that window are what
        // gets posted. The button is enabled again only after the activity's post call returns.
        layCommit.postDelayed(() -> {
            mActivity.post(etContent.getText().toString().trim(), mAdapter.getItems());
            layCommit.setEnabled(true);
        }, 500);
    }

    @Override
    public void onImageClick(int position) {
        ActivityImageViewer.start(mActivity, mAdapter.getItems(), position);
    }

    @Override
    public void onImageDeleteClick(int position) {
        mAdapter.removeItem(position);
        // Removing one image always leaves fewer than nine, so adding is allowed again.
        changeAddImageStatus(true);
    }

    public void setShareToMoments(boolean is) {
        // Uses tvCommit, so it works only after onCreateView has run.
        tvCommit.setText(is ? R.string.txt_check_post_post_to_moments : R.string.txt_check_post_post);
    }

}
