/*
 * View binding for the activity_audio_format layout: inflate turns the layout into a view tree and
 * passes the root to bind. bind resolves eleven child views by id in a fixed order and stores them
 * with the ConstraintLayout root as final fields. A missing view aborts construction with a
 * NullPointerException naming the absent id, so a returned binding never holds a null child.
 * getRoot hands back the root so callers can use the whole tree.
 */
package com.mellavel.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavel.recorder.R;

public final class ActivityAudioFormatBinding implements ViewBinding {
  /**
   * Root view; bind casts the argument to ConstraintLayout, so passing a view of another type
   * throws ClassCastException after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backFragmentAudioFormat;

  @NonNull
  public final LinearLayout lineFragmentAudioFormat;

  @NonNull
  public final TextView pathFragmentAudioFormat;

  /**
   * Four separate RadioButton fields, numbered 1 to 4 to match ids radio_button_1 through
   * radio_button_4, held alongside radioGroupFragmentAudioFormat.
   */
  @NonNull
  public final RadioButton radioButton1FragmentAudioFormat;

  @NonNull
  public final RadioButton radioButton2FragmentAudioFormat;

  @NonNull
  public final RadioButton radioButton3FragmentAudioFormat;

  @NonNull
  public final RadioButton radioButton4FragmentAudioFormat;

  @NonNull
  public final RadioGroup radioGroupFragmentAudioFormat;

  /**
   * Typed as RelativeLayout; the view with id recycler_view_fragment_audio_format must be that
   * type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout recyclerViewFragmentAudioFormat;

  @NonNull
  public final TextView titleFragmentAudioFormat;

  @NonNull
  public final TextView transferFragmentAudioFormat;

  /**
   * Private constructor that only stores references; validation happens in bind before it is
   * called.
   */
  private ActivityAudioFormatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backFragmentAudioFormat, @NonNull LinearLayout lineFragmentAudioFormat,
      @NonNull TextView pathFragmentAudioFormat,
      @NonNull RadioButton radioButton1FragmentAudioFormat,
      @NonNull RadioButton radioButton2FragmentAudioFormat,
      @NonNull RadioButton radioButton3FragmentAudioFormat,
      @NonNull RadioButton radioButton4FragmentAudioFormat,
      @NonNull RadioGroup radioGroupFragmentAudioFormat,
      @NonNull RelativeLayout recyclerViewFragmentAudioFormat,
      @NonNull TextView titleFragmentAudioFormat, @NonNull TextView transferFragmentAudioFormat) {
    this.rootView = rootView;
    this.backFragmentAudioFormat = backFragmentAudioFormat;
    this.lineFragmentAudioFormat = lineFragmentAudioFormat;
    this.pathFragmentAudioFormat = pathFragmentAudioFormat;
    this.radioButton1FragmentAudioFormat = radioButton1FragmentAudioFormat;
    this.radioButton2FragmentAudioFormat = radioButton2FragmentAudioFormat;
    this.radioButton3FragmentAudioFormat = radioButton3FragmentAudioFormat;
    this.radioButton4FragmentAudioFormat = radioButton4FragmentAudioFormat;
    this.radioGroupFragmentAudioFormat = radioGroupFragmentAudioFormat;
    this.recyclerViewFragmentAudioFormat = recyclerViewFragmentAudioFormat;
    this.titleFragmentAudioFormat = titleFragmentAudioFormat;
    this.transferFragmentAudioFormat = transferFragmentAudioFormat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the root then has no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters here; the explicit addView below
    // does the attaching, so inflate never attaches twice.
    View root = inflater.inflate(R.layout.activity_audio_format, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on addView, so callers
    // must pair true with a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioFormatBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Labeled block: every lookup records its id before searching, so a break leaves id pointing
    // at the first missing view, and later views are not checked once one fails. For example, if
    // radio_button_2 and title are both absent, only radio_button_2 is reported.
    missingId: {
      id = R.id.back_fragment_audio_format;
      ImageView backFragmentAudioFormat = ViewBindings.findChildViewById(rootView, id);
      if (backFragmentAudioFormat == null) {
        break missingId;
      }

      id = R.id.line_fragment_audio_format;
      LinearLayout lineFragmentAudioFormat = ViewBindings.findChildViewById(rootView, id);
      if (lineFragmentAudioFormat == null) {
        break missingId;
      }

      id = R.id.path_fragment_audio_format;
      TextView pathFragmentAudioFormat = ViewBindings.findChildViewById(rootView, id);
      if (pathFragmentAudioFormat == null) {
        break missingId;
      }

      id = R.id.radio_button_1_fragment_audio_format;
      RadioButton radioButton1FragmentAudioFormat = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1FragmentAudioFormat == null) {
        break missingId;
      }

      id = R.id.radio_button_2_fragment_audio_format;
      RadioButton radioButton2FragmentAudioFormat = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2FragmentAudioFormat == null) {
        break missingId;
      }

      id = R.id.radio_button_3_fragment_audio_format;
      RadioButton radioButton3FragmentAudioFormat = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3FragmentAudioFormat == null) {
        break missingId;
      }

      id = R.id.radio_button_4_fragment_audio_format;
      RadioButton radioButton4FragmentAudioFormat = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4FragmentAudioFormat == null) {
        break missingId;
      }

      id = R.id.radio_group_fragment_audio_format;
      RadioGroup radioGroupFragmentAudioFormat = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupFragmentAudioFormat == null) {
        break missingId;
      }

      id = R.id.recycler_view_fragment_audio_format;
      RelativeLayout recyclerViewFragmentAudioFormat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFragmentAudioFormat == null) {
        break missingId;
      }

      id = R.id.title_fragment_audio_format;
      TextView titleFragmentAudioFormat = ViewBindings.findChildViewById(rootView, id);
      if (titleFragmentAudioFormat == null) {
        break missingId;
      }

      id = R.id.transfer_fragment_audio_format;
      TextView transferFragmentAudioFormat = ViewBindings.findChildViewById(rootView, id);
      if (transferFragmentAudioFormat == null) {
        break missingId;
      }

      // All eleven views were found, so the constructor receives only non-null references.
      return new ActivityAudioFormatBinding((ConstraintLayout) rootView, backFragmentAudioFormat,
          lineFragmentAudioFormat, pathFragmentAudioFormat, radioButton1FragmentAudioFormat,
          radioButton2FragmentAudioFormat, radioButton3FragmentAudioFormat,
          radioButton4FragmentAudioFormat, radioGroupFragmentAudioFormat,
          recyclerViewFragmentAudioFormat, titleFragmentAudioFormat, transferFragmentAudioFormat);
    }
    // The id is turned into its full resource name, of the form package:id/name, so the exception
    // message names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
