/*
 * Tracks visibility and creation so lazyLoad runs once, keeps the fragment registered with the
 * default EventBus from onCreate to onDestroy, and holds RxJava subscriptions that are cleared on
 * destroy. The host must be a BaseActivity, and the wait-dialog methods delegate to it.
 */
package cn.vallario.app.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.event.EventEmpty;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseFragment extends Fragment {
    protected static final String ARGS_ITEMS = "args_items";
    protected static final String ARGS_ITEM = "args_item";

    protected BaseActivity mActivity;
    /**
     * A boxed Boolean that starts as false and is unboxed wherever it is tested.
     */
    public Boolean isVisibleToUser = false; //fragment是否可见
    protected boolean mIsCreated;           //fragment 是否已执行 onCreate()
    protected boolean mIsLazyLoaded;        //fragment 是否已执行 lazyLoad()
    private CompositeDisposable mDisposables;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Before onCreate the visibility is only recorded and BaseBindingFragment.onViewCreated
        // checks it later; mIsLazyLoaded keeps lazyLoad to one call per instance.
        if (isVisibleToUser && mIsCreated && !mIsLazyLoaded) {
            lazyLoad();
            mIsLazyLoaded = true;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host activity is not a BaseActivity.
        mActivity = (BaseActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so each registration is removed exactly once.
        EventBus.getDefault().register(this);
        mIsCreated = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // addDisposable may only be called after this point. The container is kept when the view
        // is recreated, so onDestroy clears every subscription added to it.
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
    }

    @Override
    public void onDestroy() {
        if (mDisposables != null) {
            // clear disposes every added subscription but leaves the container usable.
            mDisposables.clear();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 懒加载
     */
    protected void lazyLoad() {
    }

    /**
     * 将RxJava对象的Disposable添加到CompositeDisposable中
     * 目的是在Fragment销毁时，执行onDestroy()，可以取消订阅避免内存泄漏
     */
    protected void addDisposable(Disposable disposable) {
        if (disposable != null) {
            this.mDisposables.add(disposable);
        }
    }

    /**
     * 显示进度弹窗
     */
    public void showWaitDialog() {
        mActivity.showWaitDialog();
    }

    /**
     * 关闭进度弹窗
     */
    public void dismissWaitDialog() {
        mActivity.dismissWaitDialog();
    }

    @Subscribe
    public void emptyEvent(EventEmpty eventEmpty) {

    }
}
