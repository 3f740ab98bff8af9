/*
 * Base activity that inflates the ViewBinding named by its type argument through reflection and
 * installs the binding's root as the content view. It then calls initData, initView, onListener
 * and bindData in that order, so those hooks can use b. Back presses go to handleBackPressed, and
 * the activity finishes unless that method returns true. The resize helpers turn design sizes into
 * pixels by multiplying by the app-wide mRatio and truncating to int.
 */
package cn.vallario.app.common.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.viewbinding.ViewBinding;

import cn.vallario.app.App;

import com.orhanobut.logger.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseBindingActivity<T extends ViewBinding> extends BaseActivity {
    protected T b;
    /**
     * Read once per instance, when the activity object is constructed.
     */
    protected final float mRatio = App.getInstance().viewRatio();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateViewBinding(getLayoutInflater());
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!handleBackPressed()) {
                    finish();
                }
            }
        });
        initData();
        initView();
        onListener();
        bindData();
    }

    protected void inflateViewBinding(LayoutInflater inflater) {
        try {
            Class clazz = getClass();

            // Walks up to the class whose direct parent is BaseBindingActivity, because only that
            // class's generic superclass carries the binding type; deeper subclasses therefore
            // still resolve the right binding.
            while (clazz != null) {
                Class superclass = clazz.getSuperclass();
                if (superclass.equals(BaseBindingActivity.class)) {
                    break;
                }
                clazz = superclass;
            }
            Type type = clazz.getGenericSuperclass();
            Class bindingClass = (Class) (((ParameterizedType) type).getActualTypeArguments()[0]);
            // Calls the generated static inflate(LayoutInflater). If reflection fails, the error
            // is logged, b stays null and no content view is set, so the hooks that follow see a
            // null b.
            Method createMethod = bindingClass.getMethod("inflate", LayoutInflater.class);
            b = (T) createMethod.invoke(null, inflater);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassCastException e) {
            Logger.e(e, e.getMessage());
        }
        if (b != null) {
            setContentView(b.getRoot());
        }
    }

    protected int realPx(double ui) {
        // Truncates toward zero; for example, ui 10.5 with a ratio of 1.5 gives 15.75, which is
        // returned as 15.
        return (int) (ui * mRatio);
    }

    protected void resizeText(TextView tvText, float textSize) {
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * mRatio);
    }

    protected void resizeView(View view, float uiWidth, float uiHeight) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) (uiWidth * mRatio);
        layoutParams.height = (int) (uiHeight * mRatio);
        view.setLayoutParams(layoutParams);
    }

    protected void resizeHeight(View view, float uiHeight) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = realPx(uiHeight);
        view.setLayoutParams(layoutParams);
    }

    protected void resizeWidth(View view, float uiWidth) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = realPx(uiWidth);
        view.setLayoutParams(layoutParams);
    }

    protected void resizeMargin(View view, float marginStart, float marginTop, float marginEnd, float marginBottom) {
        // The view's layout params must be MarginLayoutParams, or this cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMarginStart(realPx(marginStart));
        layoutParams.topMargin = realPx(marginTop);
        layoutParams.setMarginEnd(realPx(marginEnd));
        layoutParams.bottomMargin = realPx(marginBottom);
        view.setLayoutParams(layoutParams);
    }

    protected void resizePadding(View view, float paddingStart, float paddingTop, float paddingEnd, float paddingBottom) {
        view.setPadding(realPx(paddingStart), realPx(paddingTop), realPx(paddingEnd), realPx(paddingBottom));
    }

    /**
     * 处理返回键
     *
     * @return true：自己处理，false：不处理
     */
    protected boolean handleBackPressed() {
        // With this default, the callback registered in onCreate finishes the activity.
        return false;
    }

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void onListener();

    protected abstract void bindData();

}
