package com.mellavel.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

import com.mellavel.recorder.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout file R.layout.activity_audiochoice.
 * <p>
 * The public properties of this class correspond to views inside this layout file
 * that have IDs.
 * <p>
 * If R.layout.activity_audiochoice is modified or deleted, you should remove/modify references to any of the affected
 * properties to reflect the change in the layout file. If the layout file will be renamed you will
 * need to rename the name as well.
 * <p>
 * To get an instance of this class use the {@link #inflate(LayoutInflater)} method.
 * <p>
 * To get an instance of this class when you have a View hierarchy that contains this
 * layout file you can use {@link #bind(View)} method.
 */
public final class ActivityAudiochoiceBinding implements ViewBinding {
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
  public final ImageButton accelerateQuit;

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
   * The constructor is private, so instances come only from bind. bind passes a non-null view for
   * every argument, so each public field can be read without a null check.
   */
  private ActivityAudiochoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton accelerateQuit, @NonNull RecyclerView fileRv,
      @NonNull ImageView imageView11, @NonNull ImageView imageView12, @NonNull ImageView imageView13,
      @NonNull ConstraintLayout playbar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SeekBarCompat seekbarBrigtness, @NonNull TabLayout tab, @NonNull TextView textView19,
      @NonNull TextView tvNullDate) {
    this.rootView = rootView;
    this.accelerateQuit = accelerateQuit;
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
   * This narrows ViewBinding's View return type to LinearLayout, which is the type bind casts the
   * root to.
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
  public static ActivityAudiochoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from. The root's
    // layout_* attributes therefore take effect only once it is added to a parent.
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
  public static ActivityAudiochoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the inflated root rather than
    // parent. Passing parent still lets it generate matching layout params.
    View root = inflater.inflate(R.layout.activity_audiochoice, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before any
      // binding is made.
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
  public static ActivityAudiochoiceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out with id still holding that lookup's ID. The message below
    // therefore names the earliest missing view in this order, even when several are missing.
    missingId: {
      id = R.id.accelerate_quit;
      // The result is assigned to the declared type. A view with this ID but of another class
      // fails with ClassCastException instead of being reported as missing.
      ImageButton accelerateQuit = ViewBindings.findChildViewById(rootView, id);
      if (accelerateQuit == null) {
        break missingId;
      }

      id = R.id.file_rv;
      RecyclerView fileRv = ViewBindings.findChildViewById(rootView, id);
      if (fileRv == null) {
        break missingId;
      }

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
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.seekbar_brigtness;
      // The field name follows the ID seekbar_brigtness, so renaming the ID in the layout renames
      // this field and breaks its callers.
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

      id = R.id.tv_nullDate;
      TextView tvNullDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNullDate == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityAudiochoiceBinding((LinearLayout) rootView, accelerateQuit, fileRv,
          imageView11, imageView12, imageView13, playbar, refreshLayout, seekbarBrigtness, tab,
          textView19, tvNullDate);
    }
    // This is reached only through a break. getResourceName throws Resources.NotFoundException if
    // id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException, not an IllegalStateException, when the layout lacks a
    // view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
