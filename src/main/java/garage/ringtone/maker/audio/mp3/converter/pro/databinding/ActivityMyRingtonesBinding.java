/*
 * Binds the views of the activity_my_ringtones layout to typed fields, so callers read fields
 * instead of looking views up. Inflation goes through inflate, which passes the new tree to bind.
 * bind can also be called directly on an existing tree. bind resolves 18 ids in a fixed order and
 * requires a ConstraintLayout root, which it also stores as parentView. Any missing id aborts
 * binding with an exception naming that id.
 */
package garage.ringtone.maker.audio.mp3.converter.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import garage.ringtone.maker.audio.mp3.converter.pro.R;

public final class ActivityMyRingtonesBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as parentView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ButtonFiles;

  @NonNull
  public final LinearLayout ButtonGallery;

  @NonNull
  public final LinearLayout ButtonMusic;

  /**
   * Declared as an ImageView, unlike the LinearLayout buttons beside it, so the view with this id
   * in the layout must be an ImageView or one of its subclasses.
   */
  @NonNull
  public final ImageView ButtonSettings;

  @NonNull
  public final LinearLayout ButtonTikTok;

  @NonNull
  public final ListView ListViewMy;

  @NonNull
  public final LinearLayout PopulareLL;

  @NonNull
  public final LinearLayout audioWaveform;

  @NonNull
  public final LinearLayout btnCreate;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ConstraintLayout createDialog;

  @NonNull
  public final LinearLayout dialogW;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LottieAnimationView lottieEmpty;

  /**
   * Filled from the root itself rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textRingtones;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtDia;

  /**
   * Private: instances come only from bind, after all 18 lookups have returned views.
   */
  private ActivityMyRingtonesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ButtonFiles, @NonNull LinearLayout ButtonGallery,
      @NonNull LinearLayout ButtonMusic, @NonNull ImageView ButtonSettings,
      @NonNull LinearLayout ButtonTikTok, @NonNull ListView ListViewMy,
      @NonNull LinearLayout PopulareLL, @NonNull LinearLayout audioWaveform,
      @NonNull LinearLayout btnCreate, @NonNull ImageButton close,
      @NonNull ConstraintLayout createDialog, @NonNull LinearLayout dialogW,
      @NonNull ImageView imageView3, @NonNull LottieAnimationView lottieEmpty,
      @NonNull ConstraintLayout parentView, @NonNull TextView textEmpty,
      @NonNull TextView textRingtones, @NonNull TextView textView3, @NonNull TextView txtDia) {
    this.rootView = rootView;
    this.ButtonFiles = ButtonFiles;
    this.ButtonGallery = ButtonGallery;
    this.ButtonMusic = ButtonMusic;
    this.ButtonSettings = ButtonSettings;
    this.ButtonTikTok = ButtonTikTok;
    this.ListViewMy = ListViewMy;
    this.PopulareLL = PopulareLL;
    this.audioWaveform = audioWaveform;
    this.btnCreate = btnCreate;
    this.close = close;
    this.createDialog = createDialog;
    this.dialogW = dialogW;
    this.imageView3 = imageView3;
    this.lottieEmpty = lottieEmpty;
    this.parentView = parentView;
    this.textEmpty = textEmpty;
    this.textRingtones = textRingtones;
    this.textView3 = textView3;
    this.txtDia = txtDia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRingtonesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller is responsible for placing the root, and its
    // layout_ attributes take effect only once it has a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRingtonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here, so that the conditional
    // addView is the only place the root joins parent.
    View root = inflater.inflate(R.layout.activity_my_ringtones, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent, when asked for, before bind runs, so a bind failure leaves it
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivityMyRingtonesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw. Because id is set
    // before each lookup, it always holds the id that came back null.
    missingId: {
      // Order matters only for which id is reported. If both ListViewMy and text_empty are absent,
      // the break happens at ListViewMy and that is the id named.
      id = R.id.ButtonFiles;
      LinearLayout ButtonFiles = ViewBindings.findChildViewById(rootView, id);
      if (ButtonFiles == null) {
        break missingId;
      }

      id = R.id.ButtonGallery;
      LinearLayout ButtonGallery = ViewBindings.findChildViewById(rootView, id);
      if (ButtonGallery == null) {
        break missingId;
      }

      id = R.id.ButtonMusic;
      LinearLayout ButtonMusic = ViewBindings.findChildViewById(rootView, id);
      if (ButtonMusic == null) {
        break missingId;
      }

      id = R.id.ButtonSettings;
      ImageView ButtonSettings = ViewBindings.findChildViewById(rootView, id);
      if (ButtonSettings == null) {
        break missingId;
      }

      id = R.id.ButtonTikTok;
      LinearLayout ButtonTikTok = ViewBindings.findChildViewById(rootView, id);
      if (ButtonTikTok == null) {
        break missingId;
      }

      id = R.id.ListViewMy;
      ListView ListViewMy = ViewBindings.findChildViewById(rootView, id);
      if (ListViewMy == null) {
        break missingId;
      }

      id = R.id.PopulareLL;
      LinearLayout PopulareLL = ViewBindings.findChildViewById(rootView, id);
      if (PopulareLL == null) {
        break missingId;
      }

      id = R.id.audioWaveform;
      LinearLayout audioWaveform = ViewBindings.findChildViewById(rootView, id);
      if (audioWaveform == null) {
        break missingId;
      }

      id = R.id.btn_Create;
      LinearLayout btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.create_dialog;
      ConstraintLayout createDialog = ViewBindings.findChildViewById(rootView, id);
      if (createDialog == null) {
        break missingId;
      }

      id = R.id.dialogW;
      LinearLayout dialogW = ViewBindings.findChildViewById(rootView, id);
      if (dialogW == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.lottie_empty;
      LottieAnimationView lottieEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lottieEmpty == null) {
        break missingId;
      }

      // Casts without checking. A root of another type fails here with ClassCastException rather
      // than with the missing-view message.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.textRingtones;
      TextView textRingtones = ViewBindings.findChildViewById(rootView, id);
      if (textRingtones == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.txt_dia;
      TextView txtDia = ViewBindings.findChildViewById(rootView, id);
      if (txtDia == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded. The root is cast again for the private field,
      // so it and parentView are the same view.
      return new ActivityMyRingtonesBinding((ConstraintLayout) rootView, ButtonFiles, ButtonGallery,
          ButtonMusic, ButtonSettings, ButtonTikTok, ListViewMy, PopulareLL, audioWaveform, btnCreate,
          close, createDialog, dialogW, imageView3, lottieEmpty, parentView, textEmpty, textRingtones,
          textView3, txtDia);
    }
    // getResourceName turns the failed int id into its full resource name, ending in id/ and the
    // entry name, e.g. id/lottie_empty.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of a null result, so no caller sees a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
