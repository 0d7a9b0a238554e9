package com.mellavel.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavel.recorder.R;
import com.next.easynavigation.view.EasyNavigationBar;

/**
 * A view binding class for the layout file R.layout.activity_main.
 * <p>
 * The public properties of this class correspond to views inside this layout file
 * that have IDs.
 * <p>
 * If R.layout.activity_main is modified or deleted, you should remove/modify references to any of the affected
 * properties to reflect the change in the layout file. If the layout file will be renamed you will
 * need to rename the name as well.
 * <p>
 * To get an instance of this class use the {@link #inflate(LayoutInflater)} method.
 * <p>
 * To get an instance of this class when you have a View hierarchy that contains this
 * layout file you can use {@link #bind(View)} method.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root view of the inflated layout file.
   * <p>
   * In most cases this will be same {@link LinearLayout} that was used in
   * {@link #inflate(LayoutInflater)} calls.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final EasyNavigationBar enbContent;

  /**
   * The constructor is private, so the only instances come from bind with a found enbContent.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull EasyNavigationBar enbContent) {
    this.rootView = rootView;
    this.enbContent = enbContent;
  }

  /**
   * This narrows ViewBinding's View return type to LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this view binding from the provided LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new instance of this view binding class.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of parent, while parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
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
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The required view is looked up; if it is missing its ID is reported.
    int id;
    // id is set before the only lookup, so a break always reports enb_content.
    missingId: {
      id = R.id.enb_content;
      // A view with this ID that is not an EasyNavigationBar fails with ClassCastException rather
      // than the missing-view message.
      EasyNavigationBar enbContent = ViewBindings.findChildViewById(rootView, id);
      if (enbContent == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds. A non-LinearLayout root throws
      // ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, enbContent);
    }
    // getResourceName throws Resources.NotFoundException if id is not defined in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
