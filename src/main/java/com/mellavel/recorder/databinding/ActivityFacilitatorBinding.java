package com.mellavel.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavel.recorder.R;

/**
 * A view binding class for the layout file R.layout.activity_facilitator.
 * <p>
 * The public properties of this class correspond to views inside this layout file
 * that have IDs.
 * <p>
 * If R.layout.activity_facilitator is modified or deleted, you should remove/modify references to any of the affected
 * properties to reflect the change in the layout file. If the layout file will be renamed you will
 * need to rename the name as well.
 * <p>
 * To get an instance of this class use the {@link #inflate(LayoutInflater)} method.
 * <p>
 * To get an instance of this class when you have a View hierarchy that contains this
 * layout file you can use {@link #bind(View)} method.
 */
public final class ActivityFacilitatorBinding implements ViewBinding {
  /**
   * The root view of the inflated layout file.
   * <p>
   * In most cases this will be same {@link ConstraintLayout} that was used in
   * {@link #inflate(LayoutInflater)} calls.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final ImageView imageView14;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final TextView textView20;

  /**
   * The constructor is private, so instances come only from bind with every argument found.
   * imageView and imageView14 share a type, so swapping them here compiles but binds them to the
   * wrong fields.
   */
  private ActivityFacilitatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView imageView, @NonNull ImageView imageView14,
      @NonNull TextView textView20) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.imageView = imageView;
    this.imageView14 = imageView14;
    this.textView20 = textView20;
  }

  /**
   * This narrows ViewBinding's View return type to ConstraintLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this view binding from the provided LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new instance of this view binding class.
   */
  @NonNull
  public static ActivityFacilitatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are built from the root's layout_* attributes at
    // inflation.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this view binding from an Android layout resource.
   *
   * @param parent The view group that the view will be added to.
   * @param attachToParent Whether to attach the inflated hierarchy to the parent view group.
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new instance of this binding.
   */
  @NonNull
  public static ActivityFacilitatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, while parent still shapes its
    // layout params.
    View root = inflater.inflate(R.layout.activity_facilitator, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an instance of a view binding to an existing Android layout resource.
   *
   * @param rootView The existing root hierarchy of views
   * @return A new instance of this binding.
   */
  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static ActivityFacilitatorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // After a break, id still holds the failing lookup's ID, so the first missing view in this
    // order (adContainer first) is the one named.
    missingId: {
      id = R.id.adContainer;
      // A view with this ID but not a FrameLayout fails with ClassCastException rather than the
      // missing-view message.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ActivityFacilitatorBinding((ConstraintLayout) rootView, adContainer, imageView,
          imageView14, textView20);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view surfaces as NullPointerException, not
    // IllegalStateException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
