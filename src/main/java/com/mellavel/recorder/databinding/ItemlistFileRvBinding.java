/*
 * Maps the itemlist_file_rv layout onto an object that holds its ConstraintLayout root and
 * fourteen child views: two ConstraintLayouts, six LinearLayouts, two ImageViews and four
 * TextViews. Both inflate overloads end in bind. bind searches the root for each child ID one
 * after another and calls the private constructor only when all fourteen are found. If a lookup
 * fails, bind stops there and throws a NullPointerException naming that ID, so a built binding
 * never has a null field. bind can also be applied directly to a hierarchy inflated by other code.
 */
package com.mellavel.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavel.recorder.R;

/**
 * ViewBinding class for layout: itemlist_file_rv
 *
 * Structure inferred from @+id elements in itemlist_file_rv.xml:
 * - root: androidx.constraintlayout.widget.ConstraintLayout
 * - cll: ConstraintLayout
 * - constraintLayout: ConstraintLayout
 * - file_clip: LinearLayout
 * - file_share: LinearLayout
 * - imageView10: ImageView
 * - imageView9: ImageView
 * - ll_del: LinearLayout
 * - ll_more: LinearLayout
 * - rv_lyout: LinearLayout
 * - textView13: TextView
 * - textView14: TextView
 * - textView15: TextView
 * - textView16: TextView
 * - tv_xg: LinearLayout
 */
public final class ItemlistFileRvBinding implements ViewBinding {
    /**
     * Holds the root after bind has cast it. Only getRoot exposes the root, while the fourteen
     * children are public final fields set once in the constructor.
     */
    @NonNull
    private final ConstraintLayout rootView;

    // ConstraintLayout with android:id="@+id/cll"
    @NonNull
    public final ConstraintLayout cll;

    // ConstraintLayout with android:id="@+id/constraintLayout"
    @NonNull
    public final ConstraintLayout constraintLayout;

    // LinearLayout with android:id="@+id/file_clip"
    @NonNull
    public final LinearLayout fileClip;

    // LinearLayout with android:id="@+id/file_share"
    @NonNull
    public final LinearLayout fileShare;

    // ImageView with android:id="@+id/imageView10"
    @NonNull
    public final ImageView imageView10;

    // ImageView with android:id="@+id/imageView9"
    @NonNull
    public final ImageView imageView9;

    // LinearLayout with android:id="@+id/ll_del"
    @NonNull
    public final LinearLayout llDel;

    // LinearLayout with android:id="@+id/ll_more"
    @NonNull
    public final LinearLayout llMore;

    // LinearLayout with android:id="@+id/rv_lyout"
    @NonNull
    public final LinearLayout rvLyout;

    // TextView with android:id="@+id/textView13"
    @NonNull
    public final TextView textView13;

    // TextView with android:id="@+id/textView14"
    @NonNull
    public final TextView textView14;

    // TextView with android:id="@+id/textView15"
    @NonNull
    public final TextView textView15;

    // TextView with android:id="@+id/textView16"
    @NonNull
    public final TextView textView16;

    // LinearLayout with android:id="@+id/tv_xg"
    @NonNull
    public final LinearLayout tvXg;

    /**
     * Private, so instances come only from bind, after every argument has been checked non-null.
     * Arguments are matched by position only, and adjacent parameters share types (four TextViews,
     * two ImageViews, runs of LinearLayouts). Reordering here or in the call in bind would still
     * compile but would put views in the wrong fields.
     */
    private ItemlistFileRvBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cll,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull LinearLayout fileClip,
            @NonNull LinearLayout fileShare,
            @NonNull ImageView imageView10,
            @NonNull ImageView imageView9,
            @NonNull LinearLayout llDel,
            @NonNull LinearLayout llMore,
            @NonNull LinearLayout rvLyout,
            @NonNull TextView textView13,
            @NonNull TextView textView14,
            @NonNull TextView textView15,
            @NonNull TextView textView16,
            @NonNull LinearLayout tvXg
    ) {
        // Plain reference assignments: each field points at a view inside the live hierarchy under
        // rootView, so changing a view through a field changes what is shown.
        this.rootView = rootView;
        this.cll = cll;
        this.constraintLayout = constraintLayout;
        this.fileClip = fileClip;
        this.fileShare = fileShare;
        this.imageView10 = imageView10;
        this.imageView9 = imageView9;
        this.llDel = llDel;
        this.llMore = llMore;
        this.rvLyout = rvLyout;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.tvXg = tvXg;
    }

    /**
     * Narrows the View return type of the ViewBinding contract to the ConstraintLayout cast in
     * bind, so callers can use ConstraintLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemlistFileRvBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null parent and false. Without a parent the inflater has no container to
        // build the root's layout params from, so the root gets none from the XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemlistFileRvBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflate R.layout.itemlist_file_rv (root is ConstraintLayout) and optionally attach to parent
        View root = inflater.inflate(R.layout.itemlist_file_rv, parent, false);
        // The inflater above is always given false, so attaching happens only here, through
        // addView. attachToParent true therefore requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation and direct binding share this one path, so both apply the same ID checks and
        // the same failure message.
        return bind(root);
    }

    @NonNull
    public static ItemlistFileRvBinding bind(@NonNull View rootView) {
        // i is moved to each ID just before that lookup. When a lookup returns null, control falls
        // out of the nested ifs with i still on that ID. For example, if cll through imageView10
        // are found but imageView9 is not, i is R.id.imageView9, the remaining eight IDs are never
        // searched, and the message names imageView9.
        int i = R.id.cll; // ConstraintLayout with id: "@+id/cll"

        // findChildViewById searches the views below rootView. Each cast assumes the found view
        // has the field's type, so a layout that gives this ID to another view type fails with
        // ClassCastException instead of the missing-view message.
        ConstraintLayout cll = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cll);
        if (cll != null) {
            i = R.id.constraintLayout; // ConstraintLayout with id: "@+id/constraintLayout"

            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
            if (constraintLayout != null) {
                i = R.id.file_clip; // LinearLayout with id: "@+id/file_clip"

                LinearLayout fileClip = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.file_clip);
                if (fileClip != null) {
                    i = R.id.file_share; // LinearLayout with id: "@+id/file_share"

                    LinearLayout fileShare = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.file_share);
                    if (fileShare != null) {
                        i = R.id.imageView10; // ImageView with id: "@+id/imageView10"

                        ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView10);
                        if (imageView10 != null) {
                            i = R.id.imageView9; // ImageView with id: "@+id/imageView9"

                            ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView9);
                            if (imageView9 != null) {
                                i = R.id.ll_del; // LinearLayout with id: "@+id/ll_del"

                                LinearLayout llDel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_del);
                                if (llDel != null) {
                                    i = R.id.ll_more; // LinearLayout with id: "@+id/ll_more"

                                    LinearLayout llMore = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_more);
                                    if (llMore != null) {
                                        i = R.id.rv_lyout; // LinearLayout with id: "@+id/rv_lyout"

                                        // Order of lookups matches the constructor's parameter
                                        // order. When several views are missing, only the first in
                                        // this order is reported.
                                        LinearLayout rvLyout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rv_lyout);
                                        if (rvLyout != null) {
                                            i = R.id.textView13; // TextView with id: "@+id/textView13"

                                            TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView13);
                                            if (textView13 != null) {
                                                i = R.id.textView14; // TextView with id: "@+id/textView14"

                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView14);
                                                if (textView14 != null) {
                                                    i = R.id.textView15; // TextView with id: "@+id/textView15"

                                                    TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView15);
                                                    if (textView15 != null) {
                                                        i = R.id.textView16; // TextView with id: "@+id/textView16"

                                                        TextView textView16 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView16);
                                                        if (textView16 != null) {
                                                            i = R.id.tv_xg; // LinearLayout with id: "@+id/tv_xg"

                                                            // The field type follows this cast: tv_xg is looked
                                                            // up and stored as a LinearLayout.
                                                            LinearLayout tvXg = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.tv_xg);
                                                            // The root is cast to ConstraintLayout only once all
                                                            // fourteen children exist. A root of another type
                                                            // therefore throws ClassCastException at this point.
                                                            if (tvXg != null) {
                                                                // All required views were found; construct the binding instance
                                                                return new ItemlistFileRvBinding(
                                                                        (ConstraintLayout) rootView,
                                                                        cll,
                                                                        constraintLayout,
                                                                        fileClip,
                                                                        fileShare,
                                                                        imageView10,
                                                                        imageView9,
                                                                        llDel,
                                                                        llMore,
                                                                        rvLyout,
                                                                        textView13,
                                                                        textView14,
                                                                        textView15,
                                                                        textView16,
                                                                        tvXg
                                                                );
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // If a lookup fails, throw an exception with the missing id's resource name.
        String missingId = rootView.getResources().getResourceName(i);
        // getResourceName turns the integer in i into the "package:type/entry" form, for example
        // ending in "id/imageView9". Throwing rather than returning keeps the rule that every
        // field of a built binding is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
