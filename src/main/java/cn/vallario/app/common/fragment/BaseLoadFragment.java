/*
 * Runs a refreshable, pageable list on LoadMoreRecyclerView, where subclasses fetch data in
 * loadData and report back through loadSuccess or loadFail. startLoadData records whether the
 * request is a refresh or a next page and when it began, and those fields decide how the later
 * result is applied: a refresh replaces the adapter's items and a next page appends. Results are
 * posted to the UI thread through a disposable kept both in mDisposable, so a newer load cancels a
 * pending result, and in the base container, so destruction cancels it. The first automatic
 * refresh comes from bindData or lazyLoad, as setIsLazyLoad decides.
 */
package cn.vallario.app.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.RxSchedulerUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.ViewPageStatus;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreFooterView;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.common.view.loadrecyclerview.LoadRecyclerViewListener;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.List;

/**
 * 自定义布局实现：
 * 1.内容布局要用include
 * 2.内容View要用【layout_height="fill_parent"】【layout_width="fill_parent"】
 * 3.内容ViewBinding的ID为【b.rvBase】
 */
public abstract class BaseLoadFragment<T, B extends ViewBinding, V extends ViewBinding> extends BaseBindingFragment<V> {
    /**
     * Argument keys written by newInstance and read back in initVariable.
     */
    protected static final String ARGS_CAN_LOAD_MORE = "args_can_refresh_more";
    protected static final String ARGS_CAN_REFRESH = "args_can_refresh";

    private boolean mCanRefresh = true;
    private boolean mCanLoadMore = true;

    protected LoadMoreRecyclerView rvBase;
    protected BaseBindingAdapter<T, B> mAdapter;
    protected Disposable mDisposable;  //保存延时执行订阅对象，重新加载时取消执行

    protected int mPageSize = 20;

    private boolean mIsLoadMore;       //是否加载更多
    private long mStartLoadTime;       //开始加载的时间，再用最终时间跟加载开始时间相减，即可获取本请求用了多久，大于某个时间则正常显示，
    // 没大于则延时显示数据，实现不论多快返回，都延时一个时间显示，避免页面没变化则显示出刷新动画，导致页面闪烁
    private boolean mIsLazyLoad = false;         //是否懒加载；机制是在 lazyLoad()处理

    /**
     * 创建fragment，默认可刷新，可加载更多
     */
    public static BaseLoadFragment newInstance(BaseLoadFragment fragment) {
        // Both refreshing and loading more are enabled by default.
        return newInstance(fragment, true, true);
    }

    public static BaseLoadFragment newInstance(BaseLoadFragment fragment, boolean canRefresh, boolean canLoadMore) {
        return newInstance(fragment, null, canRefresh, canLoadMore);
    }

    public static BaseLoadFragment newInstance(BaseLoadFragment fragment, Bundle bundle, boolean canRefresh, boolean canLoadMore) {
        Bundle args = new Bundle();
        args.putBoolean(ARGS_CAN_REFRESH, canRefresh);
        args.putBoolean(ARGS_CAN_LOAD_MORE, canLoadMore);
        if (bundle != null) {
            // The caller's bundle is merged last, so it can override the two flags: a bundle
            // holding ARGS_CAN_REFRESH false wins over canRefresh true.
            args.putAll(bundle);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected V inflateViewBinding(LayoutInflater inflater) {
        // Replaces the parent lookup, which would stop at BaseLoadFragment, whose argument to
        // BaseBindingFragment is the type variable V. Here the third type argument is read from
        // the runtime class's direct superclass, so the concrete fragment must extend
        // BaseLoadFragment directly and name all three types.
        try {
            //获取第三个泛型类并执行其 inflate()
            final Class<V> viewBindingClass = (Class<V>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[2];
            //noinspection ConstantConditions
            final Method inflate = viewBindingClass.getMethod("inflate", LayoutInflater.class);
            return (V) inflate.invoke(null, inflater);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Logger.e(e, e.getMessage());
            return null;
        }
    }

    @Override
    protected void initVariable() {
        if (getArguments() != null) {
            // Missing keys keep the current defaults, which are both true.
            mCanRefresh = getArguments().getBoolean(ARGS_CAN_REFRESH, mCanRefresh);
            mCanLoadMore = getArguments().getBoolean(ARGS_CAN_LOAD_MORE, mCanLoadMore);
        }
    }

    @Override
    protected void initView() {
        rvBase = getLoadListView();
        // Without a list view, the adapter and load listener are left unset.
        if (rvBase == null) {
            Logger.e("BaseLoadFragment cant get LoadMoreRecyclerView");
            return;
        }
        rvBase.setCanRefresh(canRefresh());
        rvBase.setLayoutManager(new LinearLayoutManager(mActivity));
        // mAdapter is assigned here, so loadSuccess and loadFail can only run after initView.
        rvBase.setAdapter(mAdapter = getAdapter());
        rvBase.setLoadListener(new LoadRecyclerViewListener() {
            @Override
            public void onRefresh() {
                startLoadData(false);
            }

            @Override
            public void onLoadMore() {
                startLoadData(true);
            }

            @Override
            public void onFooterClick(LoadMoreFooterView.Status status) {
                // Footer taps restart loading only after an error or at the end of the list; other
                // states are ignored.
                if (status == LoadMoreFooterView.Status.ERROR || status == LoadMoreFooterView.Status.NO_MORE) {
                    rvBase.setMoreLoading();
                }
            }

            @Override
            public void onStatusPageClick(ViewPageStatus.Status status) {
                if (status == ViewPageStatus.Status.Error) {
                    rvBase.setRefreshing(true);
                }
            }
        });
    }

    /**
     * Only one of bindData and lazyLoad starts the first refresh, chosen by mIsLazyLoad, so
     * setIsLazyLoad has to be called before the view is created to take effect.
     */
    @Override
    protected void bindData() {
        //不是懒加载、可自动加载，认为是load加载了，一定要处理一次刷新
        if (!mIsLazyLoad && this.canAutoLoad()) {
            rvBase.setRefreshing(true);
        }
    }

    @Override
    protected void lazyLoad() {
        //懒加载、可自动加载，认为是load加载了，一定要处理一次刷新
        if (mIsLazyLoad && this.canAutoLoad()) {
            // BaseFragment lets lazyLoad run at most once per instance, so this refresh also
            // happens at most once.
            rvBase.setRefreshing(true);
        }
    }

    /**
     * 子类实现是否可刷新
     */
    public boolean canRefresh() {
        return mCanRefresh;
    }

    /**
     * 子类实现是否可加载更多
     */
    public boolean canLoadMore() {
        return mCanLoadMore;
    }

    /**
     * 子类实现进入页面是否可自动加载数据
     */
    public boolean canAutoLoad() {
        // Returning false skips the automatic first refresh in both bindData and lazyLoad.
        return true;
    }

    /**
     * 设置是否懒加载 当什么时候setUserVisibleHint()都有可能，那么它的设定只能先通过继承时给与默认值，
     * 但如果不同业务场景下需要动态设置，就必须写一个专门的设置方法
     */
    public void setIsLazyLoad(boolean isLazyLoad) {
        this.mIsLazyLoad = isLazyLoad;
    }

    /**
     * 子类实现加载数据
     */
    public abstract void loadData(boolean isLoadMore);

    /**
     * 子类实现数据列表控件
     */
    public abstract LoadMoreRecyclerView getLoadListView();

    /**
     * 子类实现数据列表适配器
     */
    public abstract BaseBindingAdapter<T, B> getAdapter();

    /**
     * 请求刷新数据
     */
    public void startRefresh() {
        // Sets the refreshing state and then starts the load directly instead of waiting for the
        // listener.
        rvBase.setRefreshing(true);
        startLoadData(false);
    }

    /**
     * 请求加载数据
     */
    public void startLoadData(boolean isLoadMore) {
        mIsLoadMore = isLoadMore;
        // Both fields are read when the result arrives, so a result is applied in the mode of the
        // latest startLoadData call.
        mStartLoadTime = System.currentTimeMillis();
        if (mDisposable != null) {
            // Cancels a result from an earlier load that is still waiting to be shown, so it
            // cannot overwrite this one.
            mDisposable.dispose();
        }
        if (!isLoadMore) {
            // A refresh scrolls to the top because its result replaces the whole list.
            rvBase.scrollToPosition(0);
        }
        loadData(mIsLoadMore);
    }

    /**
     * 外部 获取列表数据成功时 调用方法
     * 内部 处理子线程跟 UI 线程的交互 流程
     */
    public void loadSuccess(List<T> allItems) {
        long delay;
        // 如果是加载更多，则等待一定的时间显示页面
        // 如果是刷新，并且此次操作小于800ms，则一直等到800ms处理数据，避免页面的闪烁
        if (mIsLoadMore) {
            delay = 200;
        } else {
            delay = 800;
        }
        // The returned disposable is stored in mDisposable for the next startLoadData to cancel,
        // and added to the fragment's container so onDestroy clears it.
        addDisposable(mDisposable = RxSchedulerUtils.runOnUiThreadBaseTime(() -> {
            if (!mIsLoadMore) {
                mAdapter.getItems().clear();
                mAdapter.getItems().addAll(allItems);
                mAdapter.notifyDataSetChanged();
                // With mPageSize 20 the threshold is 20 * 4 / 5 = 16, so 16 or more items reports
                // more pages and 15 ends the list.
                if (canLoadMore()) {
                    //判断是否加载完毕条件：数据条数少于每页条数的4/5，认为所有数据加载完毕
                    rvBase.refreshSuccess(allItems.size() >= mPageSize * 4 / 5, mPageSize);
                } else {
                    // With load-more disabled the list is marked complete, and Integer.MAX_VALUE
                    // is passed in place of the page size.
                    rvBase.refreshSuccess(false, Integer.MAX_VALUE);
                }
            } else {
                // A next page is appended to the existing items instead of replacing them.
                mAdapter.getItems().addAll(allItems);
                mAdapter.notifyDataSetChanged();
                if (canLoadMore()) {
                    rvBase.refreshMoreSuccess(allItems.size() >= mPageSize * 4 / 5);
                } else {
                    rvBase.refreshMoreSuccess(false);
                }
            }
        }, mStartLoadTime, delay));
    }

    /**
     * 外部 获取列表数据失败时 调用方法
     * 内部 处理子线程跟 UI 线程的交互 流程
     */
    public void loadFail(String msg) {
        long delay;
        // 如果是加载更多，则等待一定的时间显示页面
        // 如果是刷新，并且此次操作小于800ms，则一直等到800ms处理数据，避免页面的闪烁
        if (mIsLoadMore) {
            delay = 400;
        } else {
            delay = 800;
        }
        addDisposable(mDisposable = RxSchedulerUtils.runOnUiThreadBaseTime(() -> {
            // A failed refresh always shows a toast, and also passes R.string.toast_load_error
            // when the list already has items. A failed next page shows no toast and only updates
            // the footer through refreshError.
            if (!mIsLoadMore && mAdapter.getItemCount() > 0) {
                ToastUtils.show(msg, R.string.toast_load_error);
            } else if (!mIsLoadMore) {
                ToastUtils.show(msg);
            }
            rvBase.refreshError(mIsLoadMore);
        }, mStartLoadTime, delay));
    }

    protected void addLoadDisposable(Disposable disposable) {
        // Lets a subclass register its request so the next startLoadData disposes it; loadSuccess
        // and loadFail later replace mDisposable with their own pending task.
        mDisposable = disposable;
        addDisposable(disposable);
    }
}
