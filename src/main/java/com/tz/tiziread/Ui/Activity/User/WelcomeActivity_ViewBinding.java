/*
 * Binds WelcomeActivity's picture and jump views by id into its fields and routes clicks on both
 * to its onClick, through listeners that filter rapid repeat clicks. unbind undoes this once,
 * clearing the fields and the listeners.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View adPictureImageView;
  private View adPictureJumpView;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Uses the window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message names the field and the method that
    // need the view.
    view = Utils.findRequiredView(source, R.id.ad_picture_image, "field 'adPictureImage' and method 'onClick'");
    target.adPictureImage = Utils.castView(view, R.id.ad_picture_image, "field 'adPictureImage'", ImageView.class);
    adPictureImageView = view;
    // Both views share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_picture_jump, "field 'adPictureJump' and method 'onClick'");
    target.adPictureJump = Utils.castView(view, R.id.ad_picture_jump, "field 'adPictureJump'", TextView.class);
    adPictureJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adPictureImage = null;
    target.adPictureJump = null;

    // Removing the listeners drops their reference to the activity.
    adPictureImageView.setOnClickListener(null);
    adPictureImageView = null;
    adPictureJumpView.setOnClickListener(null);
    adPictureJumpView = null;
  }
}
