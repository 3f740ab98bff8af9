/*
 * Base for custom LinearLayouts that each inflate their own ViewBinding. The constructor reads a
 * scale ratio from the App instance. It then reflectively finds and inflates the binding class
 * given as the subclass's type argument and adds its root as the only child. Finally it calls the
 * resizeView hook. Subclasses override that hook and use the realPx and resize helpers, which
 * multiply every size by mRatio.
 */
package cn.vallario.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.vallario.app.App;
import cn.vallario.app.common.activity.BaseActivity;

import com.orhanobut.logger.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseBindingLinearLayout<B extends ViewBinding> extends LinearLayout {

    /**
     * Scale factor used by every resize helper; fixed at construction.
     */
    protected final float mRatio;
    protected Context mContext;
    /**
     * Binding of the inflated layout; it stays null if the reflection below fails.
     */
    protected B b;

    public BaseBindingLinearLayout(Context context) {
        this(context, null);
    }

    public BaseBindingLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBindingLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRatio = App.getInstance().viewRatio();
        mContext = context;
        // Both hooks run inside this super constructor, before subclass field initialisers, so
        // overrides of resizeView and isHeightMatchParent can use b and mRatio but not the
        // subclass's own fields.
        inflateViewBinding();
        resizeView();
    }

    @SuppressWarnings("unchecked")
    protected void inflateViewBinding() {
        try {
            // Works only when the runtime class extends this class directly with a concrete
            // binding type, e.g. Foo extends BaseBindingLinearLayout<FooBinding>. A deeper
            // subclass or a type variable causes a ClassCastException, which is logged and leaves
            // b null with no child added.
            Type genericSuperclass = getClass().getGenericSuperclass();
            //泛型参数即子类对应的ViewBinding类
            Class<B> bind = (Class<B>) ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
            Method inflate = bind.getMethod("inflate", LayoutInflater.class);
            // The static inflate(LayoutInflater) is invoked with a null receiver and no parent, so
            // addView below attaches the root with the chosen sizes.
            b = (B) inflate.invoke(null, LayoutInflater.from(mContext));
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassCastException e) {
            Logger.e(e, e.getMessage());
        }
        if (b != null) {
            //根据子类对布局大小的要求来动态指定布局大小
            int width = ViewGroup.LayoutParams.MATCH_PARENT,
                    height = isHeightMatchParent() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            addView(b.getRoot(), width, height);
        }
    }

    protected void dismissWaitDialog() {
        // Does nothing unless the context is a BaseActivity.
        if (mContext != null && mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).dismissWaitDialog();
        }
    }

    protected void showWaitDialog() {
        if (mContext != null && mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).showWaitDialog();
        }
    }

    /**
     * 通过dp像素值自动转换
     *
     * @param dp：dp像素值
     * @return：px像素值
     */
    protected int realPx(double dp) {
        // Truncates toward zero, e.g. a ratio of 2.5 turns realPx(15) into 37.
        return (int) (dp * mRatio);
    }

    protected void resizeText(TextView textView, float size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * mRatio);
    }

    protected void resizeView(View view, float width, float height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Width and height are scaled and truncated separately; the view must already have layout
        // params.
        layoutParams.width = (int) (width * mRatio);
        layoutParams.height = (int) (height * mRatio);
        view.setLayoutParams(layoutParams);
    }

    protected void resizeHeight(View view, float height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = realPx(height);
        view.setLayoutParams(lp);
    }

    protected void resizeWidth(View view, float width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = realPx(width);
        view.setLayoutParams(lp);
    }

    protected void resizeMargin(View view, float left, float top, float right, float bottom) {
        // Requires margin-capable layout params. left and right map to start and end margins, so
        // they swap in right-to-left layouts, unlike resizePadding, which sets absolute left and
        // right.
        MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
        lp.setMarginStart(realPx(left));
        lp.topMargin = realPx(top);
        lp.setMarginEnd(realPx(right));
        lp.bottomMargin = realPx(bottom);
        view.setLayoutParams(lp);
    }

    protected void resizePadding(View view, float left, float top, float right, float bottom) {
        view.setPadding(realPx(left), realPx(top), realPx(right), realPx(bottom));
    }

    /**
     * Empty hook for subclasses, called once at the end of the constructor.
     */
    protected void resizeView() {
    }

    /**
     * Returning true makes the binding root fill the height instead of wrapping it.
     */
    protected boolean isHeightMatchParent() {
        return false;
    }
}
