/*
 * Binds the views of the activity_home layout to typed fields so callers read fields instead of
 * looking views up one by one. Either inflate overload builds the view tree and hands it to bind,
 * or bind is called directly on a tree that is already inflated. bind looks up 22 ids in a fixed
 * order and builds an instance only when every lookup succeeds; otherwise it throws. The root must
 * be a ConstraintLayout, and it is exposed both through getRoot and as the parentView field.
 */
package garage.ringtone.maker.audio.mp3.converter.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import garage.ringtone.maker.audio.mp3.converter.pro.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object as parentView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and is non-null once bind returns.
   * Field names follow the layout ids, with an underscore dropped and the next letter raised, e.g.
   * btn_Create becomes btnCreate and txt_dia becomes txtDia.
   */
  @NonNull
  public final LinearLayout ButtonFiles;

  @NonNull
  public final LinearLayout ButtonGallery;

  @NonNull
  public final LinearLayout ButtonMusic;

  @NonNull
  public final LinearLayout ButtonTikTok;

  @NonNull
  public final LinearLayout MyRingtoneLLL;

  @NonNull
  public final LinearLayout PopularRingtone;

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
  public final ImageButton favoritesButton;

  @NonNull
  public final LottieAnimationView imageTL;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final TextView pageName;

  /**
   * Not looked up by id: it is the root view itself, cast to ConstraintLayout in bind.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerFavorites;

  @NonNull
  public final RecyclerView recyclerMusic;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtDia;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup has succeeded.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ButtonFiles,
      @NonNull LinearLayout ButtonGallery, @NonNull LinearLayout ButtonMusic,
      @NonNull LinearLayout ButtonTikTok, @NonNull LinearLayout MyRingtoneLLL,
      @NonNull LinearLayout PopularRingtone, @NonNull LinearLayout audioWaveform,
      @NonNull LinearLayout btnCreate, @NonNull ImageButton close,
      @NonNull ConstraintLayout createDialog, @NonNull LinearLayout dialogW,
      @NonNull ImageButton favoritesButton, @NonNull LottieAnimationView imageTL,
      @NonNull ImageView imageView3, @NonNull ConstraintLayout loading,
      @NonNull TextView pageName, @NonNull ConstraintLayout parentView,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerFavorites,
      @NonNull RecyclerView recyclerMusic, @NonNull ImageButton settingsButton,
      @NonNull TextView textView3, @NonNull TextView txtDia) {
    this.rootView = rootView;
    this.ButtonFiles = ButtonFiles;
    this.ButtonGallery = ButtonGallery;
    this.ButtonMusic = ButtonMusic;
    this.ButtonTikTok = ButtonTikTok;
    this.MyRingtoneLLL = MyRingtoneLLL;
    this.PopularRingtone = PopularRingtone;
    this.audioWaveform = audioWaveform;
    this.btnCreate = btnCreate;
    this.close = close;
    this.createDialog = createDialog;
    this.dialogW = dialogW;
    this.favoritesButton = favoritesButton;
    this.imageTL = imageTL;
    this.imageView3 = imageView3;
    this.loading = loading;
    this.pageName = pageName;
    this.parentView = parentView;
    this.recycler = recycler;
    this.recyclerFavorites = recyclerFavorites;
    this.recyclerMusic = recyclerMusic;
    this.settingsButton = settingsButton;
    this.textView3 = textView3;
    this.txtDia = txtDia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the
    // root's own layout_ attributes are dropped until the caller attaches the root, e.g. as the
    // activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attach is false so
    // that the root is added exactly once, by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root that was attached above stays in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the id
    // that failed. A successful run returns from inside, so the code after the block runs only on
    // failure.
    missingId: {
      // Lookups run in this order and stop at the first missing id. findChildViewById searches the
      // views under rootView and gives null when none carries the id; a found view of another
      // class fails with ClassCastException at the assignment.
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

      id = R.id.ButtonTikTok;
      LinearLayout ButtonTikTok = ViewBindings.findChildViewById(rootView, id);
      if (ButtonTikTok == null) {
        break missingId;
      }

      id = R.id.MyRingtoneLLL;
      LinearLayout MyRingtoneLLL = ViewBindings.findChildViewById(rootView, id);
      if (MyRingtoneLLL == null) {
        break missingId;
      }

      id = R.id.PopularRingtone;
      LinearLayout PopularRingtone = ViewBindings.findChildViewById(rootView, id);
      if (PopularRingtone == null) {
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

      id = R.id.favorites_button;
      ImageButton favoritesButton = ViewBindings.findChildViewById(rootView, id);
      if (favoritesButton == null) {
        break missingId;
      }

      id = R.id.imageTL;
      LottieAnimationView imageTL = ViewBindings.findChildViewById(rootView, id);
      if (imageTL == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pageName;
      TextView pageName = ViewBindings.findChildViewById(rootView, id);
      if (pageName == null) {
        break missingId;
      }

      // An unchecked cast: a root that is not a ConstraintLayout throws ClassCastException here,
      // after the lookups above have succeeded.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerFavorites;
      RecyclerView recyclerFavorites = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFavorites == null) {
        break missingId;
      }

      id = R.id.recyclerMusic;
      RecyclerView recyclerMusic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMusic == null) {
        break missingId;
      }

      id = R.id.settings_button;
      ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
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

      // The root is cast a second time for the private field, so rootView and parentView refer to
      // the same view.
      return new ActivityHomeBinding((ConstraintLayout) rootView, ButtonFiles, ButtonGallery,
          ButtonMusic, ButtonTikTok, MyRingtoneLLL, PopularRingtone, audioWaveform, btnCreate,
          close, createDialog, dialogW, favoritesButton, imageTL, imageView3, loading, pageName,
          parentView, recycler, recyclerFavorites, recyclerMusic, settingsButton, textView3, txtDia);
    }
    // Example: if the layout lacks the recycler id, the loop breaks with id equal to
    // R.id.recycler, and getResourceName gives a full name ending in id/recycler, which names the
    // missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand out a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
