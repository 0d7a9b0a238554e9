/*
 * Wraps the fragment_audio layout: a LinearLayout root with one LinearLayout and two RecyclerViews
 * found by id. Both inflate overloads pass the inflated view to bind. bind checks ll, rv_ypcl and
 * rv_ypjj in that order, and either throws for the first absent one or builds the binding through
 * the private constructor.
 */
package com.mellavel.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mellavel.recorder.R;

/**
 * A view binding class for the layout file R.layout.fragment_audio.
 * <p>
 * The public properties of this class correspond to views inside this layout file
 * that have IDs.
 * <p>
 * To get an instance of this class use the {@link #inflate(LayoutInflater)} method.
 * <p>
 * To get an instance of this class when you have a View hierarchy that contains this
 * layout file you can use {@link #bind(View)} method.
 */
public final class FragmentAudioBinding implements ViewBinding {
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
  public final LinearLayout ll;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final RecyclerView rvYpcl;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final RecyclerView rvYpjj;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null view for
   * every argument.
   */
  private FragmentAudioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ll,
      @NonNull RecyclerView rvYpcl,
      @NonNull RecyclerView rvYpjj) {
    // Fields are final and assigned once, so the binding keeps pointing at these exact views for
    // its lifetime.
    this.rootView = rootView;
    this.ll = ll;
    this.rvYpcl = rvYpcl;
    this.rvYpjj = rvYpjj;
  }

  /**
   * This narrows ViewBinding's View return type to LinearLayout, the type bind casts the
   * root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object as the rootView passed to bind, not a copy, returned as LinearLayout.
    return rootView;
  }

  /**
   * Inflates a new instance of this view binding from the provided LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new instance of this view binding class.
   */
  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching, for callers that add the view themselves.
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
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind() gets the inflated root rather than parent.
    View root = inflater.inflate(R.layout.fragment_audio, parent, false);
    // Passing parent above lets its layout params apply even when not attaching; attaching needs a
    // non-null parent or addView throws NullPointerException.
    if (attachToParent) {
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
  public static FragmentAudioBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; after a break, id names the first missing one.
    int id;
    // Each failed check breaks out of this block to the throw below; only a complete set reaches
    // the return.
    missingId: {
      id = R.id.ll;
      // The found view is cast to the local's declared type, so an ll that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view error.
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rv_ypcl;
      RecyclerView rvYpcl = ViewBindings.findChildViewById(rootView, id);
      if (rvYpcl == null) {
        break missingId;
      }

      // rv_ypjj is checked last, so when it and rv_ypcl are both absent the message names rv_ypcl.
      id = R.id.rv_ypjj;
      RecyclerView rvYpjj = ViewBindings.findChildViewById(rootView, id);
      if (rvYpjj == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentAudioBinding((LinearLayout) rootView, ll, rvYpcl, rvYpjj);
    }
    // For a failed rv_ypjj lookup this yields com.mellavel.recorder:id/rv_ypjj, which ends up in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
