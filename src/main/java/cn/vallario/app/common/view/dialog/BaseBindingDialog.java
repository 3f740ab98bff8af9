/*
 * Base dialog that inflates its ViewBinding by reflection from the subclass's generic type
 * argument and scales design sizes by a ratio read from App. The constructor reads the ratio,
 * inflates the binding and sets its root as content. It then applies bottom-sheet window settings
 * when isBottomDialog() returns true, and finally calls the resizeView() hook. Both hooks run
 * inside the superclass constructor, so an override sees b already set but not the subclass's own
 * fields.
 */
package cn.vallario.app.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.vallario.app.App;
import cn.vallario.app.R;

import com.orhanobut.logger.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseBindingDialog<T extends ViewBinding> extends Dialog {
    /**
     * Binding for this dialog's layout. It stays null when the reflective inflate fails, and then
     * no content view is set.
     */
    protected T b;
    protected Context mContext;
    protected final float mRatio;

    public BaseBindingDialog(@NonNull Context context) {
        this(context, R.style.CustomDialog);
    }

    public BaseBindingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Read before inflation so that resizeView() and the helpers already have the ratio when
        // the hook runs below.
        mRatio = App.getInstance().viewRatio();
        mContext = context;
        LayoutInflater inflater = getLayoutInflater();
        inflateViewBinding(inflater);
        checkIsBottomDialog();
        resizeView();
    }

    /**
     * Hook called last in the constructor, before any subclass constructor body runs. The default
     * does nothing.
     */
    protected void resizeView() {
    }

    protected int realPx(double value) {
        // Truncates toward zero. For example, with a ratio of 1.5, 230 gives 345 and 5 gives 7.
        return (int) (value * mRatio);
    }

    protected void resizeText(TextView view, float size) {
        // The size is in raw pixels, so the system font scale is not applied on top of the ratio.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * mRatio);
    }

    protected void resizeView(View view, float width, float height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) (width * mRatio);
        layoutParams.height = (int) (height * mRatio);
        view.setLayoutParams(layoutParams);
    }

    protected void resizeHeight(View view, float height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = realPx(height);
    }

    protected void resizeWidth(View view, float width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = realPx(width);
    }

    protected void resizeMargin(View view, float start, float top, float end, float bottom) {
        // Throws ClassCastException unless the view's parent supplied margin layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMarginStart(realPx(start));
        layoutParams.topMargin = realPx(top);
        layoutParams.setMarginEnd(realPx(end));
        layoutParams.bottomMargin = realPx(bottom);
        view.setLayoutParams(layoutParams);
    }

    protected void resizePadding(View view, float start, float top, float end, float bottom) {
        view.setPadding(realPx(start), realPx(top), realPx(end), realPx(bottom));
    }

    /**
     * 使用viewBinding加载布局
     */
    @SuppressWarnings("unchecked")
    private void inflateViewBinding(LayoutInflater inflater) {
        try {
            // 通过反射和泛型获取ViewBinding类型
            Class<?> clazz = this.getClass();
            // Walks up to the class whose direct superclass is this one. For DialogAlert the loop
            // ends at once, and its argument DialogAlertBinding is read and its static
            // inflate(LayoutInflater) invoked. A type argument that is not a concrete class makes
            // the cast throw ClassCastException, which is logged.
            while (!clazz.getSuperclass().equals(BaseBindingDialog.class)) {
                clazz = clazz.getSuperclass();
            }
            Type type = clazz.getGenericSuperclass();
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type[] arguments = parameterizedType.getActualTypeArguments();
            // 获取ViewBinding类型中的inflate方法
            Method method = ((Class<?>) arguments[0]).getMethod("inflate", LayoutInflater.class);
            b = (T) method.invoke(null, inflater);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassCastException e) {
            Logger.e(e, e.getMessage());
        }
        if (b != null) {
            setContentView(b.getRoot());
        }
    }

    protected boolean isBottomDialog() {
        return false;
    }

    private void checkIsBottomDialog() {
        // Makes the window full width and content height, pins it to the bottom and uses the
        // DialogBottomAnimation window animations.
        if (isBottomDialog()) {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.DialogBottomAnimation);
        }
    }
}
