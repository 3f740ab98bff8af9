/*
 * Holds typed references to the twenty-three named views of one item_crm_detail_record layout,
 * plus its root, so callers can fill the item without searching the tree each time. Both inflate
 * methods end in bind, which resolves every reference once and stops at the first ID it cannot
 * find. Unlike the other item bindings in this package, no field aliases the root; it is reachable
 * only through getRoot.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.crm.view.detail.ViewCrmDetailHeader;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lihang.ShadowLayout;

public final class ItemCrmDetailRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Four ShapeLinearLayout fields each share a suffix with an ImageView and a TextView
     * (btnAlternate with ivBtnAlternate and tvBtnAlternate, and likewise for Physical, Record and
     * Task). All twelve are looked up independently, so bind does not check how they nest in the
     * layout.
     */
    @NonNull
    public final ShapeLinearLayout btnAlternate;

    @NonNull
    public final ShapeLinearLayout btnPhysical;

    @NonNull
    public final ShapeLinearLayout btnRecord;

    /**
     * Typed as ShapeTextView, unlike the other four btn fields, so the layout must give this ID a
     * view of that class or bind fails with ClassCastException.
     */
    @NonNull
    public final ShapeTextView btnRecordDisable;

    @NonNull
    public final ShapeLinearLayout btnTask;

    @NonNull
    public final ImageView ivBtnAlternate;

    @NonNull
    public final ImageView ivBtnPhysical;

    @NonNull
    public final ImageView ivBtnRecord;

    @NonNull
    public final ImageView ivBtnTask;

    @NonNull
    public final ImageView ivRecord;

    @NonNull
    public final ImageView ivRecordType;

    /**
     * Declared as plain View, so any view class under this ID satisfies bind.
     */
    @NonNull
    public final View layDivider;

    /**
     * ViewCrmDetailHeader is a custom view of this app; bind only locates it and calls none of its
     * methods.
     */
    @NonNull
    public final ViewCrmDetailHeader layHeader;

    /**
     * layRecordItem and layRecordItemInner are separate lookups; bind does not check that one
     * contains the other.
     */
    @NonNull
    public final ShadowLayout layRecordItem;

    @NonNull
    public final LinearLayout layRecordItemInner;

    @NonNull
    public final TextView tvBtnAlternate;

    @NonNull
    public final TextView tvBtnPhysical;

    @NonNull
    public final TextView tvBtnRecord;

    @NonNull
    public final TextView tvBtnTask;

    /**
     * tvRecordContent, tvRecordTime and tvRecordTitle are three independent TextView lookups; bind
     * sets no text on any of them.
     */
    @NonNull
    public final TextView tvRecordContent;

    @NonNull
    public final TextView tvRecordTime;

    @NonNull
    public final TextView tvRecordTitle;

    /**
     * Resolved like any other view; bind changes neither its visibility nor its text.
     */
    @NonNull
    public final TextView tvRvEmpty;

    /**
     * Private, so the only way to get an instance is through bind after all twenty-three lookups
     * have succeeded; the parameter order must match the call at the end of bind.
     */
    private ItemCrmDetailRecordBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeLinearLayout btnAlternate, @NonNull ShapeLinearLayout btnPhysical,
            @NonNull ShapeLinearLayout btnRecord, @NonNull ShapeTextView btnRecordDisable,
            @NonNull ShapeLinearLayout btnTask, @NonNull ImageView ivBtnAlternate,
            @NonNull ImageView ivBtnPhysical, @NonNull ImageView ivBtnRecord,
            @NonNull ImageView ivBtnTask, @NonNull ImageView ivRecord,
            @NonNull ImageView ivRecordType, @NonNull View layDivider,
            @NonNull ViewCrmDetailHeader layHeader, @NonNull ShadowLayout layRecordItem,
            @NonNull LinearLayout layRecordItemInner, @NonNull TextView tvBtnAlternate,
            @NonNull TextView tvBtnPhysical, @NonNull TextView tvBtnRecord,
            @NonNull TextView tvBtnTask, @NonNull TextView tvRecordContent,
            @NonNull TextView tvRecordTime, @NonNull TextView tvRecordTitle,
            @NonNull TextView tvRvEmpty) {
        this.rootView = rootView;
        this.btnAlternate = btnAlternate;
        this.btnPhysical = btnPhysical;
        this.btnRecord = btnRecord;
        this.btnRecordDisable = btnRecordDisable;
        this.btnTask = btnTask;
        this.ivBtnAlternate = ivBtnAlternate;
        this.ivBtnPhysical = ivBtnPhysical;
        this.ivBtnRecord = ivBtnRecord;
        this.ivBtnTask = ivBtnTask;
        this.ivRecord = ivRecord;
        this.ivRecordType = ivRecordType;
        this.layDivider = layDivider;
        this.layHeader = layHeader;
        this.layRecordItem = layRecordItem;
        this.layRecordItemInner = layRecordItemInner;
        this.tvBtnAlternate = tvBtnAlternate;
        this.tvBtnPhysical = tvBtnPhysical;
        this.tvBtnRecord = tvBtnRecord;
        this.tvBtnTask = tvBtnTask;
        this.tvRecordContent = tvRecordContent;
        this.tvRecordTime = tvRecordTime;
        this.tvRecordTitle = tvRecordTitle;
        this.tvRvEmpty = tvRvEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received; no other field refers to it.
        return rootView;
    }

    @NonNull
    public static ItemCrmDetailRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCrmDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's root, not the parent; bind
        // needs that root to search from.
        View root = inflater.inflate(R.layout.item_crm_detail_record, parent, false);
        // Requires a non-null parent; otherwise addView throws NullPointerException after
        // inflation has already happened.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCrmDetailRecordBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so that a missing view can be named in the exception.
        int id;
        // Lookups run in alphabetical order of field name, and a break on any null jumps past the
        // constructor call, leaving id at the first missing view; for example, if btn_task is
        // absent, the four earlier lookups succeed and the message names btn_task.
        missingId: {
            id = R.id.btn_alternate;
            // The generic result is cast at this assignment, so a view of the wrong class under
            // this ID throws ClassCastException rather than breaking out.
            ShapeLinearLayout btnAlternate = ViewBindings.findChildViewById(rootView, id);
            if (btnAlternate == null) {
                break missingId;
            }

            id = R.id.btn_physical;
            ShapeLinearLayout btnPhysical = ViewBindings.findChildViewById(rootView, id);
            if (btnPhysical == null) {
                break missingId;
            }

            id = R.id.btn_record;
            ShapeLinearLayout btnRecord = ViewBindings.findChildViewById(rootView, id);
            if (btnRecord == null) {
                break missingId;
            }

            id = R.id.btn_record_disable;
            ShapeTextView btnRecordDisable = ViewBindings.findChildViewById(rootView, id);
            if (btnRecordDisable == null) {
                break missingId;
            }

            id = R.id.btn_task;
            ShapeLinearLayout btnTask = ViewBindings.findChildViewById(rootView, id);
            if (btnTask == null) {
                break missingId;
            }

            id = R.id.iv_btn_alternate;
            ImageView ivBtnAlternate = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnAlternate == null) {
                break missingId;
            }

            id = R.id.iv_btn_physical;
            ImageView ivBtnPhysical = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnPhysical == null) {
                break missingId;
            }

            id = R.id.iv_btn_record;
            ImageView ivBtnRecord = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnRecord == null) {
                break missingId;
            }

            id = R.id.iv_btn_task;
            ImageView ivBtnTask = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnTask == null) {
                break missingId;
            }

            id = R.id.iv_record;
            ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
            if (ivRecord == null) {
                break missingId;
            }

            id = R.id.iv_record_type;
            ImageView ivRecordType = ViewBindings.findChildViewById(rootView, id);
            if (ivRecordType == null) {
                break missingId;
            }

            id = R.id.lay_divider;
            View layDivider = ViewBindings.findChildViewById(rootView, id);
            if (layDivider == null) {
                break missingId;
            }

            id = R.id.lay_header;
            ViewCrmDetailHeader layHeader = ViewBindings.findChildViewById(rootView, id);
            if (layHeader == null) {
                break missingId;
            }

            id = R.id.lay_record_item;
            ShadowLayout layRecordItem = ViewBindings.findChildViewById(rootView, id);
            if (layRecordItem == null) {
                break missingId;
            }

            id = R.id.lay_record_item_inner;
            LinearLayout layRecordItemInner = ViewBindings.findChildViewById(rootView, id);
            if (layRecordItemInner == null) {
                break missingId;
            }

            id = R.id.tv_btn_alternate;
            TextView tvBtnAlternate = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnAlternate == null) {
                break missingId;
            }

            id = R.id.tv_btn_physical;
            TextView tvBtnPhysical = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnPhysical == null) {
                break missingId;
            }

            id = R.id.tv_btn_record;
            TextView tvBtnRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnRecord == null) {
                break missingId;
            }

            id = R.id.tv_btn_task;
            TextView tvBtnTask = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnTask == null) {
                break missingId;
            }

            id = R.id.tv_record_content;
            TextView tvRecordContent = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordContent == null) {
                break missingId;
            }

            id = R.id.tv_record_time;
            TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordTime == null) {
                break missingId;
            }

            id = R.id.tv_record_title;
            TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordTitle == null) {
                break missingId;
            }

            id = R.id.tv_rv_empty;
            TextView tvRvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvRvEmpty == null) {
                break missingId;
            }

            // The root's class is checked only by this cast: a root that is not a LinearLayout
            // throws ClassCastException here, after every child was found.
            return new ItemCrmDetailRecordBinding((LinearLayout) rootView, btnAlternate, btnPhysical,
                    btnRecord, btnRecordDisable, btnTask, ivBtnAlternate, ivBtnPhysical, ivBtnRecord,
                    ivBtnTask, ivRecord, ivRecordType, layDivider, layHeader, layRecordItem,
                    layRecordItemInner, tvBtnAlternate, tvBtnPhysical, tvBtnRecord, tvBtnTask,
                    tvRecordContent, tvRecordTime, tvRecordTitle, tvRvEmpty);
        }
        // getResourceName turns the stored ID into its full resource name (package, type and
        // entry), so the message points at the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
