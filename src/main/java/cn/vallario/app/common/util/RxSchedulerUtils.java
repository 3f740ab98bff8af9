/*
 * RxJava shortcuts that run a Runnable or a task on a chosen thread, optionally after a delay, and
 * return the Disposable so the caller can cancel it. normalSchedulersTransformer does its upstream
 * work on the io scheduler and delivers results on the Android main thread; doAsyncTask and loop
 * rely on it. In every helper, the errors of a plain Runnable are only printed, while doAsyncTask
 * and loop pass errors to their listeners.
 */
package cn.vallario.app.common.util;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * <p>Description:rx 封装工具类</p>
 * 最好保存Disposable ，并在 Activity onDestroy 时调用_disposable.dispose()销毁
 *
 */
public final class RxSchedulerUtils {

    public static <T> ObservableTransformer<T, T> normalSchedulersTransformer() {
        // subscribeOn decides where the source runs, here doInBackground or the interval, and
        // observeOn moves delivery to the main thread.
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Disposable runOnUiThread(Runnable runnable) {
        return runOnUiThreadDelay(runnable, 0L);
    }

    /**
     * 保证方法最短多少时间执行完成 ，多余的时间中插runnable， 如果方法超时后直接执行 runnable
     * 如界面的弹出收起，不然体验很差
     */
    public static Disposable runOnUiThreadBaseTime(Runnable runnable, long startTimeMillis, long effectTime) {
        // Delay is effectTime minus the time already elapsed. Start 1000, now 1300, effectTime 500
        // gives 200 ms; if 700 ms had passed, max clamps the delay to 0 and the runnable runs
        // immediately.
        return runOnUiThreadDelay(runnable, Math.max(0, effectTime - (System.currentTimeMillis() - startTimeMillis)));
    }

    public static Disposable runOnUiThreadDelay(Runnable runnable, long delay) {
        return Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((aLong) -> runnable.run(), Throwable::printStackTrace);
    }

    public static Disposable runOnIOThread(Runnable runnable) {
        // just(0) exists only to carry one emission across to the io scheduler.
        return Observable
                .just(0)
                .observeOn(Schedulers.io())
                .subscribe(integer -> runnable.run(), Throwable::printStackTrace);
    }

    public static Disposable runOnIOThreadDelay(Runnable runnable, long delay) {
        return Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .subscribe(aLong -> runnable.run(), Throwable::printStackTrace);
    }

    public static Disposable runOnNewThread(Runnable runnable) {
        return Observable
                .just(0)
                .observeOn(Schedulers.newThread())
                .subscribe(integer -> runnable.run(), Throwable::printStackTrace);
    }

    public interface OnAsyncTaskListener<T> {
        T doInBackground() throws Throwable;
        void onFinish(T rs);
        void onError(Throwable e);
    }

    public static <T> Disposable doAsyncTask(OnAsyncTaskListener<T> listener) {
        // doInBackground runs on io, and onFinish or onError run on the main thread.
        return Observable.<T>create(emitter -> {
            try {
                T rs = listener.doInBackground();
                if (rs != null) {
                    emitter.onNext(rs);
                } else {
                    // A null result becomes an error because RxJava does not allow null emissions,
                    // so onFinish never receives null.
                    emitter.onError(new NullPointerException("on doInBackground result not null"));
                }
            } catch (Throwable e) {
                emitter.onError(e);
            }
        }).compose(normalSchedulersTransformer()).subscribe(listener::onFinish, listener::onError);
    }

    public interface OnRxLoopListener {
        void onExecute();

        void onError(Throwable e);

        void onFinish();

        boolean takeWhile() throws Exception;
    }

    public static Disposable loop(long period, OnRxLoopListener listener) {
        // The first tick comes after one period. takeWhile is checked before the hop to the main
        // thread, so it runs on the interval's thread. A false result completes the stream, and a
        // thrown exception goes to onError.
        return Observable.interval(period, TimeUnit.MILLISECONDS)
                .takeWhile(aLong -> listener.takeWhile())
                .compose(normalSchedulersTransformer())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        listener.onExecute();
                    }

                    @Override
                    public void onComplete() {
                        // Runs on the main thread once takeWhile returns false; disposing the loop
                        // skips it.
                        listener.onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }
                });
    }
}
