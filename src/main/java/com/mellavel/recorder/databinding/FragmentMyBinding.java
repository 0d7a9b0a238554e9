/*
 * Turns the fragment_my layout into an object whose fields hold its ConstraintLayout root and
 * eight child views, so callers don't need their own findViewById calls. Either inflate overload
 * builds the hierarchy and passes its root to bind. bind looks up each child by ID in a fixed
 * order and calls the private constructor only after every lookup succeeds. bind can also be
 * called directly on a hierarchy inflated elsewhere. If a child is missing, bind throws a
 * NullPointerException that names the first missing ID, and no partial binding is returned.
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
 * ViewBinding class for fragment_my.xml.
 *
 * Structure (from @+id references in the layout):
 * - root: ConstraintLayout
 * - constraintLayout2: LinearLayout
 * - imageView3: ImageView
 * - llFeedback: LinearLayout
 * - llMyConstractUs: LinearLayout
 * - llPrivacyPolicy: LinearLayout
 * - llUser: LinearLayout
 * - textView6: TextView
 * - tvContact: TextView
 */
public final class FragmentMyBinding implements ViewBinding {

    // Root container for this fragment's UI (ConstraintLayout)
    private final ConstraintLayout rootView;

    // android:id="@+id/constraintLayout2"
    public final LinearLayout constraintLayout2;

    // android:id="@+id/imageView3"
    public final ImageView imageView3;

    // android:id="@+id/ll_feedback"
    public final LinearLayout llFeedback;

    // android:id="@+id/ll_my_constract_us"
    public final LinearLayout llMyConstractUs;

    // android:id="@+id/ll_privacy_policy"
    public final LinearLayout llPrivacyPolicy;

    // android:id="@+id/ll_user"
    public final LinearLayout llUser;

    // android:id="@+id/textView6"
    public final TextView textView6;

    // android:id="@+id/tv_contact"
    public final TextView tvContact;

    /**
     * Private, so instances come only from bind, which has already checked that each argument is
     * non-null. Parameter order must match the call in bind: several neighbouring parameters share
     * a type, so a swap would still compile.
     */
    private FragmentMyBinding(
            ConstraintLayout rootView,
            LinearLayout constraintLayout2,
            ImageView imageView3,
            LinearLayout llFeedback,
            LinearLayout llMyConstractUs,
            LinearLayout llPrivacyPolicy,
            LinearLayout llUser,
            TextView textView6,
            TextView tvContact
    ) {
        // Views are held by reference, so changes made through any field act on the live hierarchy
        // that getRoot returns.
        this.rootView = rootView;
        this.constraintLayout2 = constraintLayout2;
        this.imageView3 = imageView3;
        this.llFeedback = llFeedback;
        this.llMyConstractUs = llMyConstractUs;
        this.llPrivacyPolicy = llPrivacyPolicy;
        this.llUser = llUser;
        this.textView6 = textView6;
        this.tvContact = tvContact;
    }

    /**
     * Narrows the View return type of the ViewBinding contract to the ConstraintLayout that bind
     * cast, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout fragment_my.xml for the given LayoutInflater,
     * without attaching it to a parent.
     */
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false. With no parent, the inflater has nothing to
        // build layout params from, so the root gets none from the XML.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout fragment_my.xml for the given LayoutInflater and optional container.
     */
    @NonNull
    public static FragmentMyBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is always told not to attach; passing the parent still lets it build the
        // root's layout params. Attaching is done below by addView, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_my, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Shares bind with direct callers, so inflating and binding an existing view go through
        // the same checks.
        return bind(root);
    }

    /**
     * Binds an existing view hierarchy that matches layout fragment_my.xml.
     */
    @NonNull
    public static FragmentMyBinding bind(@NonNull View rootView) {
        // Resolve children by their IDs from the inflated layout
        int id = R.id.constraintLayout2;
        // id is moved to each ID just before that lookup, so when one returns null and control
        // drops out of the nested ifs, id names it. For example, if constraintLayout2 and
        // imageView3 are found but ll_feedback is not, id is R.id.ll_feedback and the later IDs
        // are never searched.
        LinearLayout constraintLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout2);
        if (constraintLayout2 != null) {
            id = R.id.imageView3;
            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView3);
            if (imageView3 != null) {
                id = R.id.ll_feedback;
                LinearLayout llFeedback = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_feedback);
                if (llFeedback != null) {
                    id = R.id.ll_my_constract_us;
                    LinearLayout llMyConstractUs = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_my_constract_us);
                    if (llMyConstractUs != null) {
                        id = R.id.ll_privacy_policy;
                        LinearLayout llPrivacyPolicy = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_privacy_policy);
                        if (llPrivacyPolicy != null) {
                            id = R.id.ll_user;
                            LinearLayout llUser = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_user);
                            if (llUser != null) {
                                id = R.id.textView6;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView6);
                                if (textView6 != null) {
                                    id = R.id.tv_contact;
                                    TextView tvContact = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_contact);
                                    if (tvContact != null) {
                                        // The root is cast only after all eight children are
                                        // found. A root of another type therefore fails with
                                        // ClassCastException, not the missing-view message.
                                        return new FragmentMyBinding(
                                                (ConstraintLayout) rootView,
                                                constraintLayout2,
                                                imageView3,
                                                llFeedback,
                                                llMyConstractUs,
                                                llPrivacyPolicy,
                                                llUser,
                                                textView6,
                                                tvContact
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the "package:type/entry" form, for example ending in
        // "id/ll_feedback", so the message shows the layout ID and not the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps the rule that every public field of a built binding is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
