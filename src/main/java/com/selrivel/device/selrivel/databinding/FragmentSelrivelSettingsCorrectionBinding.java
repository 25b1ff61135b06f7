/*
 * Binds the correction-source settings layout, turning four buttons, a MaterialButtonToggleGroup
 * and three text views into final fields of one object built once per root view. inflate creates
 * the view tree and defers to bind, which finds each of the eight views by id under the root. The
 * private constructor is called only after every view is found. The first view not found aborts
 * binding with a NullPointerException carrying its resource name.
 */
package com.selrivel.device.selrivel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivel.device.selrivel.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class FragmentSelrivelSettingsCorrectionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnInternetSource;

  @NonNull
  public final MaterialButton btnMixedSource;

  @NonNull
  public final MaterialButton btnRadioSource;

  @NonNull
  public final MaterialButton btnSet;

  /**
   * Looked up by its own id, apart from the three source buttons, so the group and the buttons are
   * separate fields however they are nested in the layout.
   */
  @NonNull
  public final MaterialButtonToggleGroup tbCorrectionSource;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, which passes the root already cast to ScrollView together with the
   * eight views it found.
   */
  private FragmentSelrivelSettingsCorrectionBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnInternetSource, @NonNull MaterialButton btnMixedSource,
      @NonNull MaterialButton btnRadioSource, @NonNull MaterialButton btnSet,
      @NonNull MaterialButtonToggleGroup tbCorrectionSource, @NonNull TextView tvInfo,
      @NonNull TextView tvInfoSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnInternetSource = btnInternetSource;
    this.btnMixedSource = btnMixedSource;
    this.btnRadioSource = btnRadioSource;
    this.btnSet = btnSet;
    this.tbCorrectionSource = tbCorrectionSource;
    this.tvInfo = tvInfo;
    this.tvInfoSubtitle = tvInfoSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelrivelSettingsCorrectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and without a container; the caller places getRoot in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelrivelSettingsCorrectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the inflated root that bind needs,
    // while parent still supplies that root's layout params.
    View root = inflater.inflate(R.layout.fragment_selrivel_settings_correction, parent, false);
    // The view is added here by hand, so a null parent with attachToParent true is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelrivelSettingsCorrectionBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // Only the first failing lookup counts: if btn_set is the sole absent view, the three source
    // buttons pass, id is left as R.id.btn_set, and the message names it.
    missingId: {
      id = R.id.btn_internet_source;
      MaterialButton btnInternetSource = ViewBindings.findChildViewById(rootView, id);
      if (btnInternetSource == null) {
        break missingId;
      }

      id = R.id.btn_mixed_source;
      MaterialButton btnMixedSource = ViewBindings.findChildViewById(rootView, id);
      if (btnMixedSource == null) {
        break missingId;
      }

      id = R.id.btn_radio_source;
      MaterialButton btnRadioSource = ViewBindings.findChildViewById(rootView, id);
      if (btnRadioSource == null) {
        break missingId;
      }

      id = R.id.btn_set;
      MaterialButton btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.tb_correction_source;
      // The result is assigned straight to a MaterialButtonToggleGroup variable, so a view of
      // another type with this id throws ClassCastException here and not the missing-view error.
      MaterialButtonToggleGroup tbCorrectionSource = ViewBindings.findChildViewById(rootView, id);
      if (tbCorrectionSource == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_subtitle;
      TextView tvInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the cast requires the root to be a ScrollView.
      return new FragmentSelrivelSettingsCorrectionBinding((ScrollView) rootView, btnInternetSource,
          btnMixedSource, btnRadioSource, btnSet, tbCorrectionSource, tvInfo, tvInfoSubtitle,
          tvTitle);
    }
    // Resolves the int id left from the failed check to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
