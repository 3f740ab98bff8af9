/*
 * Wraps view_title_btn_white, whose root is itself a ShapeTextView from the hjq shape library.
 * There are no children to look up, so bind only null-checks and casts the root. It then stores
 * that one view as both the root and tvBtn.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.vallario.app.R;

import com.hjq.shape.view.ShapeTextView;

public final class ViewTitleBtnWhiteBinding implements ViewBinding {
    @NonNull
    private final ShapeTextView rootView;

    @NonNull
    public final ShapeTextView tvBtn;

    private ViewTitleBtnWhiteBinding(@NonNull ShapeTextView rootView,
            @NonNull ShapeTextView tvBtn) {
        this.rootView = rootView;
        this.tvBtn = tvBtn;
    }

    @Override
    @NonNull
    public ShapeTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTitleBtnWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTitleBtnWhiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, parent must be non-null, because it is used for addView
        // without a check.
        View root = inflater.inflate(R.layout.view_title_btn_white, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTitleBtnWhiteBinding bind(@NonNull View rootView) {
        // There is no child lookup that could fail, so this check is where a null rootView is
        // rejected, with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The button is the root view itself. A root of any other class throws ClassCastException
        // here.
        ShapeTextView tvBtn = (ShapeTextView) rootView;

        // The same object fills both constructor parameters, so getRoot() and tvBtn always return
        // the same view.
        return new ViewTitleBtnWhiteBinding(tvBtn, tvBtn);
    }
}
