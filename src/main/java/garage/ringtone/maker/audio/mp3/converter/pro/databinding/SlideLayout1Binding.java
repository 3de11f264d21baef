/*
 * Wraps the slide_layout_1 layout, exposing its ConstraintLayout root and ten children: a
 * FrameLayout, four ImageViews, a LinearLayout, three TextViews and a ViewPager. The inflate
 * overloads inflate the slide and pass it to bind, which resolves every child by ID in field order
 * and builds the binding only when all ten are present. The ViewPager is exposed like any other
 * view, so callers attach an adapter to it through viewPagerFrame1. One instance holds references
 * for one inflated slide.
 */
package garage.ringtone.maker.audio.mp3.converter.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import garage.ringtone.maker.audio.mp3.converter.pro.R;

public final class SlideLayout1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView lovedBy5m;

  @NonNull
  public final TextView textGarage;

  @NonNull
  public final ViewPager viewPagerFrame1;

  @NonNull
  public final TextView welcomeTo;

  private SlideLayout1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView4,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView9,
      @NonNull LinearLayout linearLayout2, @NonNull TextView lovedBy5m,
      @NonNull TextView textGarage, @NonNull ViewPager viewPagerFrame1,
      @NonNull TextView welcomeTo) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView4 = imageView4;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView9 = imageView9;
    this.linearLayout2 = linearLayout2;
    this.lovedBy5m = lovedBy5m;
    this.textGarage = textGarage;
    this.viewPagerFrame1 = viewPagerFrame1;
    this.welcomeTo = welcomeTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the slide root rather than the parent; a given parent provides layout params,
    // and attachToParent true needs a non-null parent because attaching is done by hand.
    View root = inflater.inflate(R.layout.slide_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideLayout1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in field order, with id reassigned before each, so a break leaves id on the
    // first missing view. For example, if the first eight views are found but viewPagerFrame1 is
    // not, id holds R.id.viewPagerFrame1 and welcome_to_ is never searched.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.loved_by_5m;
      TextView lovedBy5m = ViewBindings.findChildViewById(rootView, id);
      if (lovedBy5m == null) {
        break missingId;
      }

      id = R.id.textGarage;
      TextView textGarage = ViewBindings.findChildViewById(rootView, id);
      if (textGarage == null) {
        break missingId;
      }

      id = R.id.viewPagerFrame1;
      ViewPager viewPagerFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerFrame1 == null) {
        break missingId;
      }

      // The welcomeTo field is bound from the ID spelled welcome_to_; renaming either side in the
      // layout means changing this ID.
      id = R.id.welcome_to_;
      TextView welcomeTo = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTo == null) {
        break missingId;
      }

      // The ConstraintLayout cast follows all ten lookups, so a root of another type throws
      // ClassCastException only after every child was found.
      return new SlideLayout1Binding((ConstraintLayout) rootView, frameLayout, imageView4,
          imageView6, imageView7, imageView9, linearLayout2, lovedBy5m, textGarage, viewPagerFrame1,
          welcomeTo);
    }
    // getResourceName converts the int ID to its package:id/entry name, such as
    // package:id/viewPagerFrame1, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
