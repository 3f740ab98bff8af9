/*
 * Generic RecyclerView adapter base that pairs an item type T with a ViewBinding type B. Row
 * bindings are created reflectively from the subclass's second type argument, filled through
 * onBindItem, and their click and long-click are routed to one listener. The adapter owns its item
 * list: setData replaces it and addData appends to it, both followed by a full refresh.
 * getItemCount reports size changes to an optional count listener. Helper methods scale pixel
 * sizes, text and spacing by a ratio taken from App when the adapter is built.
 */
package cn.vallario.app.common.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.vallario.app.App;

import com.orhanobut.logger.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindingAdapter<T, B extends ViewBinding> extends RecyclerView.Adapter<BaseBindingViewHolder<B>> {
    protected ArrayList<T> mItems;
    protected Context mContext;
    /**
     * Holds the size last reported to the count listener. It starts at 0, so an adapter that stays
     * empty never fires the callback.
     */
    private int mItemsCount;
    /**
     * The ratio is read once when the adapter is constructed.
     */
    protected final float mRatio = App.getInstance().viewRatio();

    protected OnItemClickListener<T> mClickListener;
    protected OnCountChangeListener mCountChangeListener;

    public BaseBindingAdapter(Context context) {
        mContext = context;
        mItems = new ArrayList<>();
    }

    @NonNull
    @Override
    public BaseBindingViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        B b = inflateViewBinding(LayoutInflater.from(parent.getContext()), parent);
        // resizeView(B, int) is an empty hook that subclasses override to size each new row by
        // view type.
        resizeView(b, viewType);
        return new BaseBindingViewHolder<>(b);
    }

    // Finds the binding class from the subclass's second type argument and calls its static inflate method.
    protected B inflateViewBinding(LayoutInflater inflater, ViewGroup parent) {
        // Example: for class A extends BaseBindingAdapter<Foo, FooBinding> and class C extends A,
        // the loop climbs from C to A. A's generic superclass gives FooBinding at index 1, and its
        // static inflate(LayoutInflater, ViewGroup, boolean) is invoked. The class just below
        // BaseBindingAdapter must declare concrete type arguments. On a reflection failure the
        // error is logged and null is returned.
        B b;
        try {
            Class c = this.getClass();
            while (!c.getSuperclass().equals(BaseBindingAdapter.class)) {
                c = c.getSuperclass();
            }
            b = (B) ((Class<B>) ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[1]).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Logger.e(e, e.getMessage());
            b = null;
        }
        return b;
    }

    @Override
    public int getItemCount() {
        // RecyclerView calls this often, so comparing against the cached size is how a size change
        // gets detected and reported once.
        if (mItemsCount != mItems.size()) {
            mItemsCount = mItems.size();
            if (mCountChangeListener != null) {
                mCountChangeListener.onCountChange(mItemsCount);
            }
        }
        return mItemsCount;
    }

    /**
     * Hook that runs before onBindItem, with the raw holder.
     */
    protected void onHandleHolder(RecyclerView.ViewHolder holder, int position) {

    }

    protected void resizeView(B b, int viewType) {
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder<B> holder, final int position) {
        B b = holder.b;
        onHandleHolder(holder, position);
        // A position past the end of the list yields a null item, so onBindItem implementations
        // must accept null.
        final T item = position > mItems.size() - 1 ? null : mItems.get(position);
        onBindItem(b, item, position);
        final T finalItem = item;
        // Both listeners are set again on every bind and capture that bind's item and position.
        b.getRoot().setOnClickListener((view) -> {
            if (mClickListener != null) {
                mClickListener.onClick(finalItem, position);
            }
        });
        b.getRoot().setOnLongClickListener((view) -> {
            if (mClickListener != null) {
                mClickListener.onLongClick(finalItem, position);
                // The long click is consumed only when a listener is present.
                return true;
            }
            return false;
        });
    }

    protected abstract void onBindItem(B b, T item, int position);

    /**
     * Returns the live internal list, not a copy.
     */
    public List<T> getItems() {
        return mItems;
    }

    /**
     * Passing null clears the list and refreshes.
     */
    public void setData(List<T> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> items) {
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setClickListener(OnItemClickListener<T> listener) {
        mClickListener = listener;
    }

    public void setCountChangeListener(OnCountChangeListener listener) {
        mCountChangeListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onClick(T item, int position);

        void onLongClick(T item, int position);
    }

    public interface OnCountChangeListener {
        void onCountChange(int count);
    }

    protected int realPx(double px) {
        // Multiplies, then truncates toward zero. With a ratio of 1.5, an input of 10 gives 15 and
        // an input of 7 gives 10.
        return (int) (px * mRatio);
    }

    protected void resizeText(TextView tv, float size) {
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * mRatio);
    }

    protected void resizeView(View v, float width, float height) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.width = (int) (width * mRatio);
        layoutParams.height = (int) (height * mRatio);
        v.setLayoutParams(layoutParams);
    }

    /**
     * Changes the existing params object in place, without calling setLayoutParams.
     */
    protected void resizeHeight(View v, float height) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.height = realPx(height);
    }

    protected void resizeWidth(View v, float width) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.width = realPx(width);
    }

    protected void resizeMargin(View v, float start, float top, float end, float bottom) {
        // The cast requires the view's parent to supply margin-capable layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        layoutParams.setMarginStart(realPx(start));
        layoutParams.topMargin = realPx(top);
        layoutParams.setMarginEnd(realPx(end));
        layoutParams.bottomMargin = realPx(bottom);
        v.setLayoutParams(layoutParams);
    }

    protected void resizePadding(View v, float start, float top, float end, float bottom) {
        v.setPadding(realPx(start), realPx(top), realPx(end), realPx(bottom));
    }
}
