package com.mellavel.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavel.recorder.R;

/**
 * ViewBinding class for layout R.layout.itemlist_dialog_rv.
 *
 * Source XML elements with @+id:
 * - rv_imag (ImageView) -> rvImag
 * - textView17 (TextView) -> textView17
 *
 * Layout root: androidx.constraintlayout.widget.ConstraintLayout
 */
public final class ItemlistDialogRvBinding implements ViewBinding {
    // Root view of itemlist_dialog_rv.xml (ConstraintLayout)
    private final @NonNull ConstraintLayout rootView;

    // ImageView with android:id="@+id/rv_imag"
    public final @NonNull ImageView rvImag;

    // TextView with android:id="@+id/textView17"
    public final @NonNull TextView textView17;

    /**
     * Only bind() constructs this, after both views were found non-null.
     */
    private ItemlistDialogRvBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView rvImag,
            @NonNull TextView textView17
    ) {
        this.rootView = rootView;
        this.rvImag = rvImag;
        this.textView17 = textView17;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the binding directly from a LayoutInflater (without a provided parent).
     */
    public static @NonNull ItemlistDialogRvBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes from the XML are not applied on
        // inflation.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the binding from a LayoutInflater. The {@code attachToParent} flag controls whether to attach to the parent hierarchy.
     */
    public static @NonNull ItemlistDialogRvBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflate itemlist_dialog_rv layout; attach to parent if requested
        View root = inflater.inflate(R.layout.itemlist_dialog_rv, parent, false);
        // With attachToParent true, a null parent makes addView throw NullPointerException. The
        // inflater itself never attaches, so bind() gets the item root rather than the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ItemlistDialogRvBinding bind(@NonNull View rootView) {
        // Bind the ImageView with R.id.rv_imag
        int missingId = R.id.rv_imag;
        // missingId is updated before each lookup so the exception names the view that failed.
        // rv_imag is checked first and wins if both are missing.
        ImageView rvImag = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rv_imag);
        if (rvImag != null) {
            missingId = R.id.textView17;
            TextView textView17 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView17);
            if (textView17 != null) {
                // A root that is not a ConstraintLayout throws ClassCastException here, after both
                // lookups succeed.
                return new ItemlistDialogRvBinding(
                        (ConstraintLayout) rootView,
                        rvImag,
                        textView17
                );
            }
        }

        // A required view is missing; report the missing ID name from the resources
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
