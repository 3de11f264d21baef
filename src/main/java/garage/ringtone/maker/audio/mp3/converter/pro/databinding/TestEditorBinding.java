/*
 * Maps the editor layout onto typed fields. inflate builds the tree, bind looks up nine required
 * children by ID in a fixed order and stops at the first absent one, and the private constructor
 * stores them. The waveform field is the app's own WaveformView, so the layout must declare that
 * class under R.id.waveform.
 */
package garage.ringtone.maker.audio.mp3.converter.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import garage.ringtone.maker.audio.mp3.converter.pro.WaveformView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import garage.ringtone.maker.audio.mp3.converter.pro.R;

/**
 * Holds the views of R.layout.test_editor that the code uses. It is built only through inflate or bind,
 * which throw if a required view is absent.
 */
public final class TestEditorBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so this layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button buttonSave;

  /**
   * EditorTest drags startmarker and endmarker by their left, translationX and width, and reads
   * starttext and endtext as seconds.
   */
  @NonNull
  public final ImageView endmarker;

  @NonNull
  public final TextView endtext;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageButton play;

  @NonNull
  public final ImageView startmarker;

  @NonNull
  public final TextView starttext;

  /**
   * EditorTest reads width, parent and xToFrame through this field.
   */
  @NonNull
  public final WaveformView waveform;

  private TestEditorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView back,
      @NonNull Button buttonSave,
      @NonNull ImageView endmarker,
      @NonNull TextView endtext,
      @NonNull TextView info,
      @NonNull ImageButton play,
      @NonNull ImageView startmarker,
      @NonNull TextView starttext,
      @NonNull WaveformView waveform) {
    this.rootView = rootView;
    this.back = back;
    this.buttonSave = buttonSave;
    this.endmarker = endmarker;
    this.endtext = endtext;
    this.info = info;
    this.play = play;
    this.startmarker = startmarker;
    this.starttext = starttext;
    this.waveform = waveform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, so inflate returns the new root rather than the
    // parent; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.test_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestEditorBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block; id then holds the missing view's ID for the
    // message.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.endmarker;
      ImageView endmarker = ViewBindings.findChildViewById(rootView, id);
      if (endmarker == null) {
        break missingId;
      }

      id = R.id.endtext;
      TextView endtext = ViewBindings.findChildViewById(rootView, id);
      if (endtext == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.play;
      ImageButton play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.startmarker;
      ImageView startmarker = ViewBindings.findChildViewById(rootView, id);
      if (startmarker == null) {
        break missingId;
      }

      id = R.id.starttext;
      TextView starttext = ViewBindings.findChildViewById(rootView, id);
      if (starttext == null) {
        break missingId;
      }

      id = R.id.waveform;
      // A view under this ID that is not a WaveformView throws ClassCastException at this
      // assignment instead of taking the missing-view path.
      WaveformView waveform = ViewBindings.findChildViewById(rootView, id);
      if (waveform == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new TestEditorBinding((LinearLayout) rootView, back, buttonSave, endmarker, endtext, info, play, startmarker, starttext, waveform);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, for example one ending in :id/waveform when that view
    // is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
