/*
 * Holds a row's ViewBinding and uses its root as the RecyclerView item view. The four-argument
 * constructor also keeps a second binding and sets the row's layout size.
 */
package cn.vallario.app.common.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class BaseBindingViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
    public B b;
    public ViewBinding typedBinding;

    public BaseBindingViewHolder(B b) {
        this(b.getRoot());
        this.b = b;
    }

    private BaseBindingViewHolder(View v) {
        super(v);
    }

    public BaseBindingViewHolder(B b, ViewBinding typedBinding, int width, int height) {
        super(b.getRoot());
        this.b = b;
        // width and height become RecyclerView.LayoutParams directly, so callers pass pixel sizes
        // or the usual MATCH_PARENT and WRAP_CONTENT constants.
        this.b.getRoot().setLayoutParams(new RecyclerView.LayoutParams(width, height));
        this.typedBinding = typedBinding;
    }
}
