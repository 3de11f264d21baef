/*
 * Wraps the layout_my_audio_item layout, exposing its RelativeLayout root and seven child views as
 * final fields for a list row. The inflate overloads inflate the layout and hand the result to
 * bind, which resolves every child by ID and fails fast if any is absent. A caller that already
 * holds a view from this layout can call bind directly. The binding holds no other state, so one
 * instance belongs to one inflated row, and callers set text and click listeners through the
 * fields.
 */
package garage.ringtone.maker.audio.mp3.converter.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import garage.ringtone.maker.audio.mp3.converter.pro.R;

public final class LayoutMyAudioItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout PdfItemMy;

  @NonNull
  public final ImageButton btnPlayMy;

  @NonNull
  public final LinearLayout installMy;

  @NonNull
  public final LinearLayout mp3item;

  @NonNull
  public final TextView textDurationMy;

  @NonNull
  public final TextView textMbMy;

  @NonNull
  public final TextView textNameRingtoneMy;

  private LayoutMyAudioItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout PdfItemMy, @NonNull ImageButton btnPlayMy,
      @NonNull LinearLayout installMy, @NonNull LinearLayout mp3item,
      @NonNull TextView textDurationMy, @NonNull TextView textMbMy,
      @NonNull TextView textNameRingtoneMy) {
    this.rootView = rootView;
    this.PdfItemMy = PdfItemMy;
    this.btnPlayMy = btnPlayMy;
    this.installMy = installMy;
    this.mp3item = mp3item;
    this.textDurationMy = textDurationMy;
    this.textMbMy = textMbMy;
    this.textNameRingtoneMy = textNameRingtoneMy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the row itself instead of the parent; the parent,
    // when given, only supplies layout params, and attaching happens by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_my_audio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyAudioItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Children are looked up in field order, and id is reassigned before each lookup, so after a
    // break it names the first missing view. For example, if PdfItem_my, btn_play_my, install_my
    // and mp3item are found but text_duration_my is not, the later two IDs are never checked and
    // id holds R.id.text_duration_my.
    missingId: {
      id = R.id.PdfItem_my;
      LinearLayout PdfItemMy = ViewBindings.findChildViewById(rootView, id);
      if (PdfItemMy == null) {
        break missingId;
      }

      id = R.id.btn_play_my;
      ImageButton btnPlayMy = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayMy == null) {
        break missingId;
      }

      id = R.id.install_my;
      LinearLayout installMy = ViewBindings.findChildViewById(rootView, id);
      if (installMy == null) {
        break missingId;
      }

      id = R.id.mp3item;
      LinearLayout mp3item = ViewBindings.findChildViewById(rootView, id);
      if (mp3item == null) {
        break missingId;
      }

      id = R.id.text_duration_my;
      TextView textDurationMy = ViewBindings.findChildViewById(rootView, id);
      if (textDurationMy == null) {
        break missingId;
      }

      id = R.id.text_mb_my;
      TextView textMbMy = ViewBindings.findChildViewById(rootView, id);
      if (textMbMy == null) {
        break missingId;
      }

      id = R.id.textNameRingtone_my;
      TextView textNameRingtoneMy = ViewBindings.findChildViewById(rootView, id);
      if (textNameRingtoneMy == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new LayoutMyAudioItemBinding((RelativeLayout) rootView, PdfItemMy, btnPlayMy,
          installMy, mp3item, textDurationMy, textMbMy, textNameRingtoneMy);
    }
    // getResourceName yields the full package:id/entry form, such as package:id/text_duration_my,
    // which the exception message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
