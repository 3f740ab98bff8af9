/*
 * Builds the fragment's view from a ViewBinding class read from the subclass's generic type, keeps
 * that root view across view recreations, and runs the subclass setup hooks in a fixed order once
 * the view exists. The resize helpers scale base-resolution sizes by an app-wide ratio read once
 * at construction, so layouts can be written in design units and converted to real pixels.
 */
package cn.vallario.app.common.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.vallario.app.App;

import com.orhanobut.logger.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

/**
 * 使用ViewBinding，将findViewById优化掉
 */
public abstract class BaseBindingFragment<T extends ViewBinding> extends BaseFragment {
    /**
     * Read once when the fragment is constructed; every resize helper below multiplies by it.
     */
    protected final float mRatio = App.getInstance().viewRatio();

    protected View mRootView;

    protected T b;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding is inflated only the first time, so later calls return the same root and b
        // keeps its views when the fragment's view is destroyed and recreated.
        if (mRootView == null) {
            b = inflateViewBinding(getLayoutInflater());
            mRootView = b.getRoot();
        }
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        // A reused root may still be attached to the old container, and a View that has a parent
        // cannot be added to another, so it is detached first.
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hooks run in this order, so initView can use variables set in initVariable and bindData
        // runs after listeners are attached. Lazy loading also fires here when visibility was
        // already reported, and mIsLazyLoaded keeps lazyLoad to one call whichever path reaches it
        // first.
        initVariable();
        initView();
        onListener();
        bindData();
        if (isVisibleToUser && !mIsLazyLoaded) {
            lazyLoad();
            mIsLazyLoaded = true;
        }
    }

    /**
     * 初始化变量
     */
    protected abstract void initVariable();

    /**
     * 初始化布局
     */
    protected abstract void initView();

    /**
     * 监听事件
     */
    protected abstract void onListener();

    /**
     * 绑定数据
     */
    protected abstract void bindData();


    /**
     * 代替Activity#setContentView
     */
    protected T inflateViewBinding(LayoutInflater inflater) {
        try {
            //获取第一个泛型类并执行其 inflate()
            Class<?> superclass = getClass();
            // Walks up from the runtime class to the direct subclass of BaseBindingFragment, whose
            // declared type argument is the binding class. Example: for Child extends Parent
            // extends BaseBindingFragment<FooBinding>, the loop stops at Parent and reads
            // FooBinding.
            while (!superclass.getSuperclass().equals(BaseBindingFragment.class)) {
                superclass = superclass.getSuperclass();
            }
            //noinspection ConstantConditions
            final Class<T> viewBindingClass = (Class<T>) ((ParameterizedType) superclass.getGenericSuperclass())
                    .getActualTypeArguments()[0];
            // Generated ViewBinding classes have a static inflate(LayoutInflater), so it is
            // invoked with a null receiver.
            final Method inflate = viewBindingClass.getMethod("inflate", LayoutInflater.class);
            return (T) inflate.invoke(null, inflater);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are logged and null is returned instead of a binding.
            Logger.e(e, e.getMessage());
            return null;
        }
    }

    /**
     * 按屏幕比例换算真实像素值
     *
     * @param dimension 相对基准分辨率的数值
     */
    protected int realPx(double dimension) {
        // The cast truncates toward zero; with mRatio 1.5, a dimension of 15 gives 22.
        return (int) (mRatio * dimension);
    }

    protected void resizeText(TextView textView, float textSize) {
        // Pixel units keep the already scaled size from being scaled again by screen density or
        // font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRatio * textSize);
    }

    protected void resizeView(View view, float width, float height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) (width * mRatio);
        layoutParams.height = (int) (height * mRatio);
        view.setLayoutParams(layoutParams);
    }

    protected void resizeHeight(View view, float height) {
        // Changes the existing LayoutParams in place without calling setLayoutParams, so the view
        // must already have LayoutParams.
        view.getLayoutParams().height = realPx(height);
    }

    protected void resizeWidth(View view, float width) {
        view.getLayoutParams().width = realPx(width);
    }

    protected void resizeMargin(View view, float start, float top, float end, float bottom) {
        // The parent must supply MarginLayoutParams or the cast fails; horizontal margins are set
        // as start and end and follow layout direction, unlike resizePadding, which uses left and
        // right.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMarginStart(realPx(start));
        layoutParams.topMargin = realPx(top);
        layoutParams.setMarginEnd(realPx(end));
        layoutParams.bottomMargin = realPx(bottom);
        view.setLayoutParams(layoutParams);
    }

    protected void resizePadding(View view, float left, float top, float right, float bottom) {
        view.setPadding(realPx(left), realPx(top), realPx(right), realPx(bottom));
    }
}
