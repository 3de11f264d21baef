/*
 * Wraps the record_audio layout, exposing its LinearLayout root and the record_audio_timer
 * TextView. Both inflate overloads end in bind, which finds the timer by ID and throws naming that
 * ID if it is absent. A caller with an already inflated view from this layout can call bind
 * directly.
 */
package garage.ringtone.maker.audio.mp3.converter.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import garage.ringtone.maker.audio.mp3.converter.pro.R;

public final class RecordAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recordAudioTimer;

  private RecordAudioBinding(@NonNull LinearLayout rootView, @NonNull TextView recordAudioTimer) {
    this.rootView = rootView;
    this.recordAudioTimer = recordAudioTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root; a parent only supplies layout params, and
    // attachToParent true requires a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.record_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordAudioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.record_audio_timer;
      TextView recordAudioTimer = ViewBindings.findChildViewById(rootView, id);
      if (recordAudioTimer == null) {
        break missingId;
      }

      // The cast is reached only after the timer is found; a root that is not a LinearLayout
      // throws ClassCastException.
      return new RecordAudioBinding((LinearLayout) rootView, recordAudioTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
