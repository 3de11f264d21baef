/*
 * Wraps the list_item_my_ringtones layout, exposing its ConstraintLayout root plus a progress bar,
 * two text labels, five image buttons and a progress label as final fields for one ringtone row.
 * Both inflate overloads funnel into bind, which resolves each child by ID in a fixed order and
 * throws on the first one that is missing. The parent field is not looked up; it is the root
 * itself. Callers keep one binding per inflated row and reach the views only through these fields.
 */
package garage.ringtone.maker.audio.mp3.converter.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import garage.ringtone.maker.audio.mp3.converter.pro.R;

public final class ListItemMyRingtonesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar circularProgressbar;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageButton edit;

  @NonNull
  public final ImageButton install;

  @NonNull
  public final ImageButton mainBtn;

  @NonNull
  public final TextView name;

  /**
   * Same object as rootView and getRoot's result, typed as ConstraintLayout so callers can use it
   * without a cast.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ImageButton playStop;

  @NonNull
  public final TextView progressText;

  private ListItemMyRingtonesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar circularProgressbar, @NonNull ImageButton delete,
      @NonNull TextView duration, @NonNull ImageButton edit, @NonNull ImageButton install,
      @NonNull ImageButton mainBtn, @NonNull TextView name, @NonNull ConstraintLayout parent,
      @NonNull ImageButton playStop, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.circularProgressbar = circularProgressbar;
    this.delete = delete;
    this.duration = duration;
    this.edit = edit;
    this.install = install;
    this.mainBtn = mainBtn;
    this.name = name;
    this.parent = parent;
    this.playStop = playStop;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyRingtonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyRingtonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the row root instead of the parent; a given parent still
    // provides layout params, and attaching is done by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_my_ringtones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyRingtonesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // IDs are checked in field order, with id reassigned before each lookup, so the report names
    // the first absent view. For example, if edit is missing, id holds R.id.edit and install,
    // main_btn and the rest are never searched.
    missingId: {
      id = R.id.circularProgressbar;
      ProgressBar circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageButton edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.install;
      ImageButton install = ViewBindings.findChildViewById(rootView, id);
      if (install == null) {
        break missingId;
      }

      id = R.id.main_btn;
      ImageButton mainBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainBtn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, not the root, so the root entry comes
      // from a cast. That cast runs before play_stop is looked up, so a root that is not a
      // ConstraintLayout throws ClassCastException even when later views are absent.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.play_stop;
      ImageButton playStop = ViewBindings.findChildViewById(rootView, id);
      if (playStop == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      return new ListItemMyRingtonesBinding((ConstraintLayout) rootView, circularProgressbar,
          delete, duration, edit, install, mainBtn, name, parent, playStop, progressText);
    }
    // getResourceName turns the int ID into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
