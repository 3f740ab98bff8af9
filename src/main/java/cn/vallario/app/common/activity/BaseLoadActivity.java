/*
 * Base for paged list screens. The subclass supplies a LoadMoreRecyclerView, an adapter and
 * loadData, and reports results back through loadSuccess or loadFail. Pull-to-refresh and
 * load-more both funnel into startLoadData, which records whether the load is a refresh or an
 * append and cancels the result still pending from the previous load. Results are applied through
 * RxSchedulerUtils.runOnUiThreadBaseTime, given the load start time and a per-case time value; a
 * refresh replaces the list and a load-more appends to it.
 */
package cn.vallario.app.common.activity;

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

public abstract class BaseLoadActivity<T, B extends ViewBinding, V extends ViewBinding> extends BaseBindingActivity<V> {
    protected LoadMoreRecyclerView rvBase;
    protected BaseBindingAdapter<T, B> mAdapter;
    protected Disposable mDisposable;
    private boolean mIsLoadMore;
    /**
     * Expected page size; a page is taken to have more behind it when it holds at least four
     * fifths of this many items.
     */
    protected int mPageSize = 20;

    private long mStartLoadTime;

    @Override
    protected void inflateViewBinding(LayoutInflater inflater) {
        try {
            // Uses the third type argument of the runtime class's direct generic superclass, so
            // the concrete screen has to extend BaseLoadActivity directly. Otherwise the cast
            // fails, the error is logged and no content view is set.
            Class adapterViewBindingClass = (Class) (((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[2]);
            Method createMethod = adapterViewBindingClass.getMethod("inflate", LayoutInflater.class);

            b = (V) createMethod.invoke(null, inflater);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassCastException e) {
            Logger.e(e, e.getMessage());
        }
        if (b != null) {
            setContentView(b.getRoot());
        }
    }

    @Override
    protected void initView() {
        rvBase = getLoadListView();
        // Without a list view, the rest of the setup is skipped and rvBase and mAdapter stay null.
        if (null == rvBase) {
            Logger.e("BaseLoadActivity cant get LoadMoreRecyclerView");
            return;
        }
        rvBase.setCanRefresh(canRefresh());
        rvBase.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = getAdapter();
        rvBase.setAdapter(mAdapter);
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
                // Tapping the footer in either the error or the no-more state calls setMoreLoading
                // on the list.
                if (status == LoadMoreFooterView.Status.ERROR) {
                    rvBase.setMoreLoading();
                } else if (status == LoadMoreFooterView.Status.NO_MORE) {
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

    @Override
    protected void bindData() {
        if (canAutoLoad()) {
            startRefresh();
        }
    }

    public abstract LoadMoreRecyclerView getLoadListView();

    public boolean canRefresh() {
        return true;
    }

    public void startRefresh() {
        rvBase.setRefreshing(true);
        startLoadData(false);
    }

    public abstract BaseBindingAdapter<T, B> getAdapter();

    public abstract void loadData(boolean mIsLoadMore);

    public void startLoadData(boolean isLoadMore) {
        this.mIsLoadMore = isLoadMore;
        mStartLoadTime = System.currentTimeMillis();
        // mDisposable holds the last result posted through addLoadDisposable, so disposing it
        // stops an older load's result from being applied over this one.
        if (null != mDisposable) {
            mDisposable.dispose();
        }
        // A refresh scrolls back to the top before loading.
        if (!mIsLoadMore) rvBase.scrollToPosition(0);
        loadData(this.mIsLoadMore);
    }

    public void loadSuccess(List<T> datas) {
        addLoadDisposable(RxSchedulerUtils.runOnUiThreadBaseTime(() -> {
            if (!mIsLoadMore) {
                mAdapter.setData(datas);
                mAdapter.notifyDataSetChanged();
                if (canLoadMore()) {
                    // With the default page size of 20, the threshold is 20 * 4 / 5 = 16, so 16 or
                    // more items keep load-more on and 15 turn it off. When load-more is disabled,
                    // Integer.MAX_VALUE is passed in place of the page size.
                    rvBase.refreshSuccess(datas.size() >= mPageSize * 4 / 5, mPageSize);
                } else {
                    rvBase.refreshSuccess(false, Integer.MAX_VALUE);
                }
            } else {
                mAdapter.addData(datas);
                mAdapter.notifyDataSetChanged();
                if (canLoadMore()) {
                    rvBase.refreshMoreSuccess(datas.size() >= mPageSize * 4 / 5);
                } else {
                    rvBase.refreshMoreSuccess(false);
                }
            }
        }, mStartLoadTime, mIsLoadMore ? 200 : 800));
    }

    public void loadFail(String errMsg) {
        addLoadDisposable(RxSchedulerUtils.runOnUiThreadBaseTime(() -> {
            // A failed refresh over existing items shows errMsg with the load-error resource, a
            // failed refresh on an empty list shows errMsg alone, and a failed load-more shows no
            // toast; refreshError always receives the mode.
            if (!mIsLoadMore && mAdapter.getItemCount() > 0) {
                ToastUtils.show(errMsg, R.string.toast_load_error);
            } else if (!mIsLoadMore) {
                ToastUtils.show(errMsg);
            }
            rvBase.refreshError(mIsLoadMore);
        }, mStartLoadTime, mIsLoadMore ? 400 : 800));
    }

    protected void addLoadDisposable(Disposable disposable) {
        // Keeps the latest disposable so startLoadData can cancel it, and also hands it to
        // addDisposable.
        mDisposable = disposable;
        addDisposable(disposable);
    }

    public boolean canAutoLoad() {
        return true;
    }

    public boolean canLoadMore() {
        return true;
    }
}
