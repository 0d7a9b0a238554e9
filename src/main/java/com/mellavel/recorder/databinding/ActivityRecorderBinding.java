/*
 * Holds the five id'd views of the recorder layout under a ConstraintLayout root, and builds
 * itself only through bind, which both inflate overloads end in. bind looks up each id under the
 * root and fails on the first absent one with a NullPointerException naming it. Otherwise it
 * passes every view to the private constructor, and callers then read btnAgain, timer, voicLine
 * and the rest directly.
 */
package com.mellavel.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mellavel.recorder.R;
import com.mellavel.recorder.view.VoiceLineView;

/**
 * A view binding class for the layout file R.layout.activity_recorder.
 * <p>
 * The public properties of this class correspond to views inside this layout file
 * that have IDs.
 * <p>
 * To get an instance of this class use the {@link #inflate(LayoutInflater)} method.
 * <p>
 * To get an instance of this class when you have a View hierarchy that contains this
 * layout file you can use {@link #bind(View)} method.
 */
public final class ActivityRecorderBinding implements ViewBinding {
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
  public final ImageView btnAgain;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final ImageView btnRecordEnd;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final ImageView btnStar;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final Chronometer timer;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final VoiceLineView voicLine;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null view for
   * every argument.
   */
  private ActivityRecorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAgain,
      @NonNull ImageView btnRecordEnd,
      @NonNull ImageView btnStar,
      @NonNull Chronometer timer,
      @NonNull VoiceLineView voicLine) {
    // All six fields are final and set only here, so a binding stays tied to the views it was
    // built from; binding a new hierarchy means calling bind or inflate again.
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.btnRecordEnd = btnRecordEnd;
    this.btnStar = btnStar;
    this.timer = timer;
    this.voicLine = voicLine;
  }

  /**
   * This narrows ViewBinding's View return type to ConstraintLayout, the type bind casts the
   * root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  /**
   * Inflates a new instance of this view binding from the provided LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new instance of this view binding class.
   */
  @NonNull
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params, so the
    // caller sizes the view wherever it adds it.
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
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind() gets the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_recorder, parent, false);
    // The parent still supplies layout params during inflation; with attachToParent true it must
    // be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a required view is absent the root is already in parent
    // when the exception is thrown.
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
  public static ActivityRecorderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; after a break, id names the first missing one.
    int id;
    // The labeled block ends in return, so leaving it any other way means a break from a failed
    // lookup and leads straight to the throw.
    missingId: {
      id = R.id.btn_again;
      // The lookup's result is cast to the local's type, so a view with this id but of another
      // class throws ClassCastException instead of breaking.
      ImageView btnAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.btn_record_end;
      ImageView btnRecordEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordEnd == null) {
        break missingId;
      }

      id = R.id.btn_star;
      ImageView btnStar = ViewBindings.findChildViewById(rootView, id);
      if (btnStar == null) {
        break missingId;
      }

      // Order matters only for the message: if btn_star and timer are both absent, the exception
      // names btn_star because it is checked first.
      id = R.id.timer;
      Chronometer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.voic_line;
      VoiceLineView voicLine = ViewBindings.findChildViewById(rootView, id);
      if (voicLine == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ActivityRecorderBinding((ConstraintLayout) rootView, btnAgain, btnRecordEnd,
          btnStar, timer, voicLine);
    }
    // getResourceName gives package:type/entry text, for example com.mellavel.recorder:id/timer
    // when the timer lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means every binding handed out has all five views
    // present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
