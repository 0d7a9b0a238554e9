package com.mellavel.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavel.recorder.R;

/**
 * A view binding class for the layout file R.layout.activity_dubbing_audio.
 * <p>
 * The public properties of this class correspond to views inside this layout file
 * that have IDs.
 * <p>
 * If R.layout.activity_dubbing_audio is modified or deleted, you should remove/modify references to any of the affected
 * properties to reflect the change in the layout file. If the layout file will be renamed you will
 * need to rename the name as well.
 * <p>
 * To get an instance of this class use the {@link #inflate(LayoutInflater)} method.
 * <p>
 * To get an instance of this class when you have a View hierarchy that contains this
 * layout file you can use {@link #bind(View)} method.
 */
public final class ActivityDubbingAudioBinding implements ViewBinding {
  /**
   * The root view of the inflated layout file.
   * <p>
   * In most cases this will be same {@link RelativeLayout} that was used in
   * {@link #inflate(LayoutInflater)} calls.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final TextView back;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final Button btnAdd;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final Button btnPause;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final Button btnPlay;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final Button btnStop;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final ImageView close;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final EditText editText;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final TextView languageText;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final ImageView languageimage;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final TextView languagetext;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final LinearLayout llBtn;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final LinearLayout llSpeed;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final LinearLayout llVomule;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final TextView modeText;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final ImageView modeimage;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final TextView modetext;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final RelativeLayout rlLanguage;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final RelativeLayout rlMode;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final RelativeLayout rlStyle;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final SeekBar speedSeek;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final TextView styleText;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final ImageView styleimage;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final View styleline;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final TextView styletext;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final TextView text;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final TextView textViewSpeed;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final TextView textViewVolume;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Access the properties on this class to access the view with an ID defined in the layout file.
   */
  @NonNull
  public final SeekBar volumeSeek;

  /**
   * The thirty arguments are positional, and many neighbours share a type (TextView, ImageView,
   * RelativeLayout, SeekBar). Reordering them here without updating the call in bind still
   * compiles but puts views in the wrong fields.
   */
  private ActivityDubbingAudioBinding(@NonNull RelativeLayout rootView, @NonNull TextView back,
      @NonNull Button btnAdd, @NonNull Button btnPause, @NonNull Button btnPlay,
      @NonNull Button btnStop, @NonNull ImageView close, @NonNull EditText editText,
      @NonNull TextView languageText, @NonNull ImageView languageimage,
      @NonNull TextView languagetext, @NonNull LinearLayout llBtn, @NonNull LinearLayout llSpeed,
      @NonNull LinearLayout llVomule, @NonNull TextView modeText, @NonNull ImageView modeimage,
      @NonNull TextView modetext, @NonNull RelativeLayout rlLanguage,
      @NonNull RelativeLayout rlMode, @NonNull RelativeLayout rlStyle, @NonNull SeekBar speedSeek,
      @NonNull TextView styleText, @NonNull ImageView styleimage, @NonNull View styleline,
      @NonNull TextView styletext, @NonNull TextView text, @NonNull TextView textViewSpeed,
      @NonNull TextView textViewVolume, @NonNull Toolbar toolbar, @NonNull SeekBar volumeSeek) {
    this.rootView = rootView;
    this.back = back;
    this.btnAdd = btnAdd;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnStop = btnStop;
    this.close = close;
    this.editText = editText;
    // languageText and languagetext differ only by case. They hold two separate views, from IDs
    // language_text and languagetext.
    this.languageText = languageText;
    this.languageimage = languageimage;
    this.languagetext = languagetext;
    this.llBtn = llBtn;
    this.llSpeed = llSpeed;
    this.llVomule = llVomule;
    // modeText and modetext are separate views, from IDs mode_text and modetext.
    this.modeText = modeText;
    this.modeimage = modeimage;
    this.modetext = modetext;
    this.rlLanguage = rlLanguage;
    this.rlMode = rlMode;
    this.rlStyle = rlStyle;
    this.speedSeek = speedSeek;
    // styleText and styletext are separate views, from IDs style_text and styletext.
    this.styleText = styleText;
    this.styleimage = styleimage;
    this.styleline = styleline;
    this.styletext = styletext;
    this.text = text;
    this.textViewSpeed = textViewSpeed;
    this.textViewVolume = textViewVolume;
    this.toolbar = toolbar;
    this.volumeSeek = volumeSeek;
  }

  /**
   * This narrows ViewBinding's View return type to RelativeLayout, which is the type bind casts
   * the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this view binding from the provided LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new instance of this view binding class.
   */
  @NonNull
  public static ActivityDubbingAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no parent to build layout params
    // from until the root is added somewhere.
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
  public static ActivityDubbingAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than parent. Passing
    // parent still lets the inflater generate its layout params.
    View root = inflater.inflate(R.layout.activity_dubbing_audio, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before bind
      // runs.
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
  public static ActivityDubbingAudioBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // id is overwritten before each lookup, so after a break it holds the ID that failed. The
    // order below fixes which view is named when several are missing: back first, volumeSeek last.
    missingId: {
      id = R.id.back;
      // A view with this ID but not of the declared class fails with ClassCastException at this
      // assignment, not with the missing-view message.
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      Button btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btn_play;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      Button btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.language_text;
      // This lookup uses ID language_text, and the one two steps later uses languagetext. Merging
      // or renaming either ID changes which field each view lands in.
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.languageimage;
      ImageView languageimage = ViewBindings.findChildViewById(rootView, id);
      if (languageimage == null) {
        break missingId;
      }

      id = R.id.languagetext;
      TextView languagetext = ViewBindings.findChildViewById(rootView, id);
      if (languagetext == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      // The field name llVomule follows the ID ll_vomule, so renaming the ID renames the field and
      // breaks its callers.
      id = R.id.ll_vomule;
      LinearLayout llVomule = ViewBindings.findChildViewById(rootView, id);
      if (llVomule == null) {
        break missingId;
      }

      id = R.id.mode_text;
      TextView modeText = ViewBindings.findChildViewById(rootView, id);
      if (modeText == null) {
        break missingId;
      }

      id = R.id.modeimage;
      ImageView modeimage = ViewBindings.findChildViewById(rootView, id);
      if (modeimage == null) {
        break missingId;
      }

      id = R.id.modetext;
      TextView modetext = ViewBindings.findChildViewById(rootView, id);
      if (modetext == null) {
        break missingId;
      }

      id = R.id.rl_language;
      RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rl_mode;
      RelativeLayout rlMode = ViewBindings.findChildViewById(rootView, id);
      if (rlMode == null) {
        break missingId;
      }

      id = R.id.rl_style;
      RelativeLayout rlStyle = ViewBindings.findChildViewById(rootView, id);
      if (rlStyle == null) {
        break missingId;
      }

      id = R.id.speedSeek;
      SeekBar speedSeek = ViewBindings.findChildViewById(rootView, id);
      if (speedSeek == null) {
        break missingId;
      }

      id = R.id.style_text;
      TextView styleText = ViewBindings.findChildViewById(rootView, id);
      if (styleText == null) {
        break missingId;
      }

      id = R.id.styleimage;
      ImageView styleimage = ViewBindings.findChildViewById(rootView, id);
      if (styleimage == null) {
        break missingId;
      }

      id = R.id.styleline;
      // styleline is typed as plain View, so any view class with this ID satisfies the lookup.
      // Only its absence fails.
      View styleline = ViewBindings.findChildViewById(rootView, id);
      if (styleline == null) {
        break missingId;
      }

      id = R.id.styletext;
      TextView styletext = ViewBindings.findChildViewById(rootView, id);
      if (styletext == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textView_speed;
      TextView textViewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpeed == null) {
        break missingId;
      }

      id = R.id.textView_volume;
      TextView textViewVolume = ViewBindings.findChildViewById(rootView, id);
      if (textViewVolume == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.volumeSeek;
      SeekBar volumeSeek = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeek == null) {
        break missingId;
      }

      // The cast runs only after all twenty-nine lookups succeed. A root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ActivityDubbingAudioBinding((RelativeLayout) rootView, back, btnAdd, btnPause,
          btnPlay, btnStop, close, editText, languageText, languageimage, languagetext, llBtn,
          llSpeed, llVomule, modeText, modeimage, modetext, rlLanguage, rlMode, rlStyle, speedSeek,
          styleText, styleimage, styleline, styletext, text, textViewSpeed, textViewVolume,
          toolbar, volumeSeek);
    }
    // This is reached only through a break. getResourceName throws Resources.NotFoundException if
    // id is not defined in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whenever the layout lacks one of the required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
