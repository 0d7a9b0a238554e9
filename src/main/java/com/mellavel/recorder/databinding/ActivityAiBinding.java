/*
 * View binding for the activity_ai layout: inflate creates the view tree from the layout and hands
 * its root to bind. bind looks up thirteen child views by id and wraps them, with the root, in a
 * holder of final references. Every child field is non-null once construction succeeds, because
 * bind refuses to build the object if any required view is absent. Callers obtain the binding
 * through inflate or bind and reach the tree through getRoot.
 */
package com.mellavel.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavel.recorder.R;

public final class ActivityAiBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to RelativeLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout edLl;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RelativeLayout rlStyle;

  /**
   * styleText and styletext are separate views, bound from the ids style_text and styletext
   * respectively.
   */
  @NonNull
  public final TextView styleText;

  @NonNull
  public final ImageView styleimage;

  @NonNull
  public final TextView styletext;

  @NonNull
  public final TextView text;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private ActivityAiBinding(@NonNull RelativeLayout rootView, @NonNull TextView back,
      @NonNull Button btnAdd, @NonNull Button btnPlay, @NonNull ImageView close,
      @NonNull RelativeLayout edLl, @NonNull EditText editText, @NonNull LinearLayout llBtn,
      @NonNull RelativeLayout rlStyle, @NonNull TextView styleText, @NonNull ImageView styleimage,
      @NonNull TextView styletext, @NonNull TextView text, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.btnAdd = btnAdd;
    this.btnPlay = btnPlay;
    this.close = close;
    this.edLl = edLl;
    this.editText = editText;
    this.llBtn = llBtn;
    this.rlStyle = rlStyle;
    this.styleText = styleText;
    this.styleimage = styleimage;
    this.styletext = styletext;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view manually below lets the parent supply layout
    // parameters during inflation while attachment stays under this method's control.
    View root = inflater.inflate(R.layout.activity_ai, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Each lookup sets id first so that, on a break, id holds the view that was missing. The
    // checks run in declaration order, so only the first absent view is reported: if both back and
    // toolbar are missing, the error names back.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_play;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ed_ll;
      RelativeLayout edLl = ViewBindings.findChildViewById(rootView, id);
      if (edLl == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.rl_style;
      RelativeLayout rlStyle = ViewBindings.findChildViewById(rootView, id);
      if (rlStyle == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new ActivityAiBinding((RelativeLayout) rootView, back, btnAdd, btnPlay, close, edLl,
          editText, llBtn, rlStyle, styleText, styleimage, styletext, text, toolbar);
    }
    // getResourceName gives the full package:type/name form of the id, so the message identifies
    // the layout element rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
