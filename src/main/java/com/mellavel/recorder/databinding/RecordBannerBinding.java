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
 * ViewBinding class for R.layout.record_banner.
 *
 * Structure inferred from @+id elements in record_banner.xml:
 * - root: androidx.constraintlayout.widget.ConstraintLayout (top-level root in layout)
 * - imageView5: ImageView
 * - imageView6: ImageView
 * - imageView7: ImageView
 * - ll_phone_set: LinearLayout
 * - textView18: TextView
 * - tv_look_set: TextView
 *
 * These fields map to the view IDs present in the record_banner.xml file.
 * Each @+id is looked up among the root's children.
 */
public final class RecordBannerBinding implements ViewBinding {
    // Root view of record_banner.xml
    @NonNull
    private final ConstraintLayout rootView;

    // android:id="@+id/imageView5"
    @NonNull
    public final ImageView imageView5;

    // android:id="@+id/imageView6"
    @NonNull
    public final ImageView imageView6;

    // android:id="@+id/imageView7"
    @NonNull
    public final ImageView imageView7;

    // android:id="@+id/ll_phone_set" (LinearLayout)
    @NonNull
    public final LinearLayout llPhoneSet;

    // android:id="@+id/textView18"
    @NonNull
    public final TextView textView18;

    // android:id="@+id/tv_look_set"
    @NonNull
    public final TextView tvLookSet;

    /**
     * Only bind() calls this, after checking each view for null, so no field here is ever null.
     */
    private RecordBannerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView5,
            @NonNull ImageView imageView6,
            @NonNull ImageView imageView7,
            @NonNull LinearLayout llPhoneSet,
            @NonNull TextView textView18,
            @NonNull TextView tvLookSet
    ) {
        this.rootView = rootView;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.llPhoneSet = llPhoneSet;
        this.textView18 = textView18;
        this.tvLookSet = tvLookSet;
    }

    /**
     * Returns the root view for this layout (the ConstraintLayout declared in record_banner.xml).
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the record_banner.xml layout with no parent and no attach.
     */
    @NonNull
    public static RecordBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes are not resolved at inflation
        // time.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the record_banner.xml layout and optionally attaches it to the given parent.
     *
     * @param inflater      LayoutInflater to inflate the XML.
     * @param parent        Parent ViewGroup (nullable) for root attachment.
     * @param attachToParent Whether to attach the inflated root to the parent immediately.
     */
    @NonNull
    public static RecordBannerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater never attaches. Attaching is done below, so bind() always receives the
        // ConstraintLayout root rather than the parent.
        View root = inflater.inflate(R.layout.record_banner, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Defer to bind for assigning all @+id views present in the layout
        return bind(root);
    }

    @NonNull
    public static RecordBannerBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so each failure message names the view that was
        // just looked up.
        int id;

        // imageView5 -> id in XML: @+id/imageView5
        id = R.id.imageView5;
        // Lookups search below rootView, not rootView itself. A view with this ID but another type
        // throws ClassCastException here.
        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView5 == null) {
            // Each check throws as soon as its view is missing, so later views are never looked
            // up. The order of these blocks decides which ID is reported when several are missing.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // imageView6 -> id in XML: @+id/imageView6
        id = R.id.imageView6;
        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView6 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // imageView7 -> id in XML: @+id/imageView7
        id = R.id.imageView7;
        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView7 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // llPhoneSet -> id in XML: @+id/ll_phone_set (LinearLayout)
        id = R.id.ll_phone_set;
        LinearLayout llPhoneSet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llPhoneSet == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // textView18 -> id in XML: @+id/textView18
        id = R.id.textView18;
        TextView textView18 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView18 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // tvLookSet -> id in XML: @+id/tv_look_set
        id = R.id.tv_look_set;
        // Last required view. If it is found, every field is set, and the root cast in the return
        // then throws ClassCastException for a non-ConstraintLayout root.
        TextView tvLookSet = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvLookSet == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // All required views resolved; construct the binding instance.
        return new RecordBannerBinding(
                (ConstraintLayout) rootView,
                imageView5,
                imageView6,
                imageView7,
                llPhoneSet,
                textView18,
                tvLookSet
        );
    }
}
