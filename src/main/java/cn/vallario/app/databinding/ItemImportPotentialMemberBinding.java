/*
 * Binds the item_import_potential_member layout, a LinearLayout root with five required children:
 * an ImageView, the LinearLayout ly_index and three TextViews. Callers use one of the inflate
 * overloads, which inflate the row and delegate to bind, or call bind on an existing root. bind
 * looks up the five ids in order and constructs the binding only when every one is found. On the
 * first miss it throws a NullPointerException carrying that id's resource name. Each instance
 * keeps final references to one view tree and shares nothing with others.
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

/**
 * A view binding class for the layout R.layout.item_import_potential_member.
 */
public final class ItemImportPotentialMemberBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The ImageView view of the layout with ID iv_select_one_person.
     */
    @NonNull
    public final ImageView ivSelectOnePerson;

    /**
     * The LinearLayout view of the layout with ID ly_index.
     */
    @NonNull
    public final LinearLayout lyIndex;

    /**
     * The TextView view of the layout with ID tv_index_word.
     */
    @NonNull
    public final TextView tvIndexWord;

    /**
     * The TextView view of the layout with ID tv_person_name.
     */
    @NonNull
    public final TextView tvPersonName;

    /**
     * The TextView view of the layout with ID tv_person_phone_number.
     */
    @NonNull
    public final TextView tvPersonPhoneNumber;

    /**
     * Private so the only path to an instance is bind, which guarantees all five views are
     * non-null.
     */
    private ItemImportPotentialMemberBinding(@NonNull LinearLayout rootView,
                                             @NonNull ImageView ivSelectOnePerson,
                                             @NonNull LinearLayout lyIndex, @NonNull TextView tvIndexWord,
                                             @NonNull TextView tvPersonName,
                                             @NonNull TextView tvPersonPhoneNumber) {
        this.rootView = rootView;
        this.ivSelectOnePerson = ivSelectOnePerson;
        this.lyIndex = lyIndex;
        this.tvIndexWord = tvIndexWord;
        this.tvPersonName = tvPersonName;
        this.tvPersonPhoneNumber = tvPersonPhoneNumber;
    }

    /**
     * Returns the root typed as LinearLayout; note that lyIndex is a separate LinearLayout inside
     * it, not the root.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with no parent; the root's layout attributes then have no parent to
     * produce layout params.
     */
    @NonNull
    public static ItemImportPotentialMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImportPotentialMemberBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the row root, not parent, and so bind
        // searches the right tree.
        View root = inflater.inflate(R.layout.item_import_potential_member, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids in the order iv_select_one_person, ly_index, tv_index_word, tv_person_name,
     * tv_person_phone_number. The first one absent ends the block, and later ones are not
     * examined.
     */
    @NonNull
    public static ItemImportPotentialMemberBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the failing id is still known after the break.
        int id;
        // Every failed lookup breaks out of this block to the single throw below, so no binding is
        // built with a null view.
        missingId: {
            id = R.id.iv_select_one_person;
            ImageView ivSelectOnePerson = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectOnePerson == null) {
                break missingId;
            }

            id = R.id.ly_index;
            LinearLayout lyIndex = ViewBindings.findChildViewById(rootView, id);
            if (lyIndex == null) {
                break missingId;
            }

            id = R.id.tv_index_word;
            TextView tvIndexWord = ViewBindings.findChildViewById(rootView, id);
            if (tvIndexWord == null) {
                break missingId;
            }

            id = R.id.tv_person_name;
            TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonName == null) {
                break missingId;
            }

            id = R.id.tv_person_phone_number;
            TextView tvPersonPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonPhoneNumber == null) {
                break missingId;
            }

            // All five lookups succeeded. rootView is cast to LinearLayout, so a root of another
            // type throws ClassCastException.
            return new ItemImportPotentialMemberBinding((LinearLayout) rootView, ivSelectOnePerson,
                    lyIndex, tvIndexWord, tvPersonName, tvPersonPhoneNumber);
        }
        // Example: a root holding all views except tv_person_name breaks at the fourth check, and
        // the message names tv_person_name's full resource name even though tv_person_phone_number
        // was never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
