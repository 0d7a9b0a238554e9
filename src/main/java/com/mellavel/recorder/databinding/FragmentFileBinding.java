/*
 * Binds the fragment_file layout, whose LinearLayout root holds ten required views: a
 * RecyclerView, three ImageViews, a ConstraintLayout playbar, a SmartRefreshLayout, a
 * SeekBarCompat, a TabLayout and two TextViews. inflate always routes through bind, which looks
 * the ten ids up in a fixed order and throws on the first absent one. The private constructor runs
 * only when all ten are found, and since the fields are final a binding never changes which views
 * it exposes.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.minimize.com.seek_bar_compat.SeekBarCompat;
import com.google.android.material.tabs.TabLayout;
import com.mellavel.recorder.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout file R.layout.fragment_file.
 * <p>
 * The public properties of this class correspond to views inside this layout file
 * that have IDs.
 * <p>
 * To get an instance of this class use the {@link #inflate(LayoutInflater)} method.
 * <p>
 * To get an instance of this class when you have a View hierarchy that contains this
 * layout file you can use {@link #bind(View)} method.
 */
public final class FragmentFileBinding implements ViewBinding {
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
  public final RecyclerView fileRv;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final ImageView imageView11;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final ImageView imageView12;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final ImageView imageView13;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final ConstraintLayout playbar;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final SeekBarCompat seekbarBrigtness;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final TabLayout tab;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final TextView textView19;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final TextView tvNullDate;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null view for
   * every argument.
   */
  private FragmentFileBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fileRv,
      @NonNull ImageView imageView11,
      @NonNull ImageView imageView12,
      @NonNull ImageView imageView13,
      @NonNull ConstraintLayout playbar,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SeekBarCompat seekbarBrigtness,
      @NonNull TabLayout tab,
      @NonNull TextView textView19,
      @NonNull TextView tvNullDate) {
    // Eleven final assignments, one per constructor argument; since bind passes only non-null
    // views, none of these fields is ever null.
    this.rootView = rootView;
    this.fileRv = fileRv;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.playbar = playbar;
    this.refreshLayout = refreshLayout;
    this.seekbarBrigtness = seekbarBrigtness;
    this.tab = tab;
    this.textView19 = textView19;
    this.tvNullDate = tvNullDate;
  }

  /**
   * This narrows ViewBinding's View return type to LinearLayout, the type bind casts the
   * root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact rootView bind was given, already cast to LinearLayout, so no further cast
    // is needed.
    return rootView;
  }

  /**
   * Inflates a new instance of this view binding from the provided LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new instance of this view binding class.
   */
  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root's own layout_ attributes then get no
    // layout params until the caller adds it somewhere.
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
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind() gets the inflated root rather than parent.
    View root = inflater.inflate(R.layout.fragment_file, parent, false);
    // Attaching is done by hand after inflation and requires a non-null parent; with
    // attachToParent false, parent only informs the layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with root already added to parent.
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
  public static FragmentFileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; after a break, id names the first missing one.
    int id;
    // Breaking out of this labeled block is the single path to the throw; falling through is
    // impossible because the block ends in return.
    missingId: {
      id = R.id.file_rv;
      // The generic lookup casts to the declared local type, so a file_rv that is not a
      // RecyclerView throws ClassCastException here instead of breaking out.
      RecyclerView fileRv = ViewBindings.findChildViewById(rootView, id);
      if (fileRv == null) {
        break missingId;
      }

      // imageView11, 12 and 13 are checked in numeric order, so the lowest-numbered absent one is
      // reported.
      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.playbar;
      ConstraintLayout playbar = ViewBindings.findChildViewById(rootView, id);
      if (playbar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // SmartRefreshLayout, SeekBarCompat and TabLayout come from libraries; the same cast
      // applies, so the layout must use these classes or subclasses for their ids.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.seekbar_brigtness;
      SeekBarCompat seekbarBrigtness = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBrigtness == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      // tv_nullDate is the last of ten checks; a layout missing both it and playbar reports
      // playbar, which is checked earlier.
      id = R.id.tv_nullDate;
      TextView tvNullDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNullDate == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentFileBinding((LinearLayout) rootView, fileRv, imageView11, imageView12,
          imageView13, playbar, refreshLayout, seekbarBrigtness, tab, textView19, tvNullDate);
    }
    // Turns the int id into package:type/entry text, for example
    // com.mellavel.recorder:id/seekbar_brigtness when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // For a failed tab lookup the message reads "Missing required view with ID:
    // com.mellavel.recorder:id/tab"; callers get an exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
