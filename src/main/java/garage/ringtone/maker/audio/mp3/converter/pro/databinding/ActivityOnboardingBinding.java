/*
 * Binds the four id-carrying views used by the activity_onboarding layout, including a ViewPager,
 * to typed fields under a ConstraintLayout root. inflate creates the tree and passes it to bind,
 * which looks up each id in order and throws, naming the id, at the first one not found.
 */
package garage.ringtone.maker.audio.mp3.converter.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import garage.ringtone.maker.audio.mp3.converter.pro.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TextContinue;

  @NonNull
  public final FrameLayout buttonContinue;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ViewPager viewPagerMain;

  /**
   * Only bind calls this, after all four views have been found.
   */
  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TextContinue, @NonNull FrameLayout buttonContinue,
      @NonNull ImageView imageView, @NonNull ViewPager viewPagerMain) {
    this.rootView = rootView;
    this.TextContinue = TextContinue;
    this.buttonContinue = buttonContinue;
    this.imageView = imageView;
    this.viewPagerMain = viewPagerMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attaching is left to the explicit
    // addView below so it happens at most once.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    // Needs a non-null parent when attachToParent is true; bind runs after attaching, so a bind
    // failure leaves the root in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null lookup, control jumps past this block with id holding the missing id. Success
    // returns from inside the block.
    missingId: {
      id = R.id.TextContinue;
      TextView TextContinue = ViewBindings.findChildViewById(rootView, id);
      if (TextContinue == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      FrameLayout buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.viewPagerMain;
      ViewPager viewPagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMain == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, TextContinue, buttonContinue,
          imageView, viewPagerMain);
    }
    // Example: if viewPagerMain is absent, id equals R.id.viewPagerMain and the message gives its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
