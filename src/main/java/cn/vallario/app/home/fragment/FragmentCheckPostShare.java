/*
 * Shows a locked share pager with two share buttons. Each button passes mCurrentPosition to the
 * pager adapter's WeChat or Weibo share call. The adapter is built on the host ActivityCheckPost's
 * support fragment manager, and the Weibo button is hidden when Constant.UNIQUE_NAME is "Iron".
 * updateData passes a refresh on to the adapter.
 */
package cn.vallario.app.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.view.LockableViewPager;
import cn.vallario.app.home.activity.ActivityCheckPost;
import cn.vallario.app.home.adapter.AdapterCheckPostSharePager;

/**
 * Describe: 把小纸条分享到第三方业务
 */

public class FragmentCheckPostShare extends Fragment implements View.OnClickListener {

    private ActivityCheckPost mActivity;
    private View mView;
    private LockableViewPager vpShare;
    private int mCurrentPosition;
    private AdapterCheckPostSharePager mAdapter;
    private View layShareToWechat;
    private View layShareToWeibo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initVariable();
        initView(inflater);
        initListener();
        bindData();
        return mView;
    }

    private void initVariable() {
        mActivity = (ActivityCheckPost) getActivity();
        // Built with the activity's support fragment manager rather than this fragment's child
        // manager.
        mAdapter = new AdapterCheckPostSharePager(mActivity.getSupportFragmentManager());
    }

    private void initView(LayoutInflater inflater) {
        mView = inflater.inflate(R.layout.fragment_check_post_share, null);
        vpShare = (LockableViewPager) mView.findViewById(R.id.vp_check_post_share);
        // The pager is locked here, before bindData attaches the adapter.
        vpShare.setLocked(true);
        layShareToWechat = mView.findViewById(R.id.lay_check_post_share_to_wechat);
        layShareToWeibo = mView.findViewById(R.id.lay_check_post_share_to_weibo);
        // Only the Weibo entry is hidden for this name; the WeChat one stays visible.
        if(Constant.UNIQUE_NAME.equals("Iron")) {
            layShareToWeibo.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        layShareToWechat.setOnClickListener(this);
        layShareToWeibo.setOnClickListener(this);
    }

    private void bindData() {
        vpShare.setAdapter(mAdapter);
    }

    public void updateData() {
        // Works only after onCreateView, since initVariable creates mAdapter there.
        mAdapter.updateData();
    }

    @Override
    public void onClick(View v) {
        if(v == layShareToWechat) {
            mAdapter.shareToWechat(mCurrentPosition);
        } else if(v == layShareToWeibo) {
            mAdapter.shareToWeibo(mCurrentPosition);
        }
    }

}
