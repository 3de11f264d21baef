/*
 * Wraps the mini_slide_review layout, exposing its LinearLayout root, one ImageView and four
 * TextViews for a review slide. The inflate overloads build the view tree and pass it to bind,
 * which looks up each child by ID and builds the binding only when all five exist. A view already
 * inflated from this layout can be passed to bind directly.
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

public final class MiniSlideReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textDateReview;

  @NonNull
  public final TextView textDescriptionReview;

  @NonNull
  public final TextView textNameReview;

  @NonNull
  public final TextView textTitleReview;

  private MiniSlideReviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView5,
      @NonNull TextView textDateReview, @NonNull TextView textDescriptionReview,
      @NonNull TextView textNameReview, @NonNull TextView textTitleReview) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.textDateReview = textDateReview;
    this.textDescriptionReview = textDescriptionReview;
    this.textNameReview = textNameReview;
    this.textTitleReview = textTitleReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniSlideReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniSlideReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the slide root rather than the parent; the parent, if any,
    // gives layout params, and attachToParent true relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.mini_slide_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniSlideReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups follow field order, and id is set just before each, so after a break it holds the
    // first missing view. If imageView5 and textDateReview are found but textDescriptionReview is
    // not, the exception names textDescriptionReview and the two later IDs are skipped.
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.textDateReview;
      TextView textDateReview = ViewBindings.findChildViewById(rootView, id);
      if (textDateReview == null) {
        break missingId;
      }

      id = R.id.textDescriptionReview;
      TextView textDescriptionReview = ViewBindings.findChildViewById(rootView, id);
      if (textDescriptionReview == null) {
        break missingId;
      }

      id = R.id.textNameReview;
      TextView textNameReview = ViewBindings.findChildViewById(rootView, id);
      if (textNameReview == null) {
        break missingId;
      }

      id = R.id.textTitleReview;
      TextView textTitleReview = ViewBindings.findChildViewById(rootView, id);
      if (textTitleReview == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup succeeds; a root of another type throws
      // ClassCastException.
      return new MiniSlideReviewBinding((LinearLayout) rootView, imageView5, textDateReview,
          textDescriptionReview, textNameReview, textTitleReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
