/*
 * Maps the settings layout onto typed fields. inflate builds the view tree, bind looks up each
 * required child by ID, and the private constructor stores what bind found, so every field is
 * non-null in any instance. The root must be a LinearLayout because bind casts it.
 */
package garage.ringtone.maker.audio.mp3.converter.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import garage.ringtone.maker.audio.mp3.converter.pro.R;

/**
 * Holds the views of R.layout.activity_settings that the code uses. It is built only through inflate or bind,
 * which throw if a required view is absent.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ButtonBack;

  @NonNull
  public final LinearLayout PrivacyPolicy;

  @NonNull
  public final LinearLayout RateUs;

  @NonNull
  public final LinearLayout Support;

  @NonNull
  public final LinearLayout TermsUse;

  /**
   * Bound from R.id.build_text; versionText is bound from R.id.version_text in the same way.
   */
  @NonNull
  public final TextView buildText;

  @NonNull
  public final LinearLayout mail;

  @NonNull
  public final TextView versionText;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ButtonBack,
      @NonNull LinearLayout PrivacyPolicy,
      @NonNull LinearLayout RateUs,
      @NonNull LinearLayout Support,
      @NonNull LinearLayout TermsUse,
      @NonNull TextView buildText,
      @NonNull LinearLayout mail,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.ButtonBack = ButtonBack;
    this.PrivacyPolicy = PrivacyPolicy;
    this.RateUs = RateUs;
    this.Support = Support;
    this.TermsUse = TermsUse;
    this.buildText = buildText;
    this.mail = mail;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so bind always receives the inflated root,
    // which inflate would not return if asked to attach.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent despite the annotation; otherwise addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Tracks the ID being checked, so after a break it names the first view that was not found.
    int id;
    // Labelled block: a missing view breaks out to the error below, and reaching the return means
    // all eight views were found, in this order.
    missingId: {
      id = R.id.ButtonBack;
      // The generic result is cast to ImageView here, so a view of another class under this ID
      // throws ClassCastException rather than taking the missing-view path.
      ImageView ButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (ButtonBack == null) {
        break missingId;
      }

      id = R.id.PrivacyPolicy;
      LinearLayout PrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (PrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.RateUs;
      LinearLayout RateUs = ViewBindings.findChildViewById(rootView, id);
      if (RateUs == null) {
        break missingId;
      }

      id = R.id.Support;
      LinearLayout Support = ViewBindings.findChildViewById(rootView, id);
      if (Support == null) {
        break missingId;
      }

      id = R.id.TermsUse;
      LinearLayout TermsUse = ViewBindings.findChildViewById(rootView, id);
      if (TermsUse == null) {
        break missingId;
      }

      id = R.id.build_text;
      TextView buildText = ViewBindings.findChildViewById(rootView, id);
      if (buildText == null) {
        break missingId;
      }

      id = R.id.mail;
      LinearLayout mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((LinearLayout) rootView, ButtonBack, PrivacyPolicy, RateUs, Support, TermsUse, buildText, mail, versionText);
    }
    // Resolves the numeric ID to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
