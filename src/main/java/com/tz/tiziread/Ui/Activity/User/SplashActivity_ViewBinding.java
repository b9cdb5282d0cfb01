/*
 * Binds SplashActivity's image and skip button from a root view and routes clicks on both to
 * onClick through debouncing listeners. unbind nulls both fields, detaches both listeners and
 * throws if called a second time.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View adPictureImageView;

  private View adPictureJumpView;

  /**
   * Uses the window's decor view as the search root for both ids.
   */
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the layout lacks the id, so binding
    // fails here at once.
    view = Utils.findRequiredView(source, R.id.ad_picture_image, "field 'adPictureImage' and method 'onClick'");
    target.adPictureImage = Utils.castView(view, R.id.ad_picture_image, "field 'adPictureImage'", ImageView.class);
    adPictureImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_picture_jump, "field 'adPictureJump' and method 'onClick'");
    target.adPictureJump = Utils.castView(view, R.id.ad_picture_jump, "field 'adPictureJump'", Button.class);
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
    SplashActivity target = this.target;
    // Clearing target first means any later unbind call takes this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adPictureImage = null;
    target.adPictureJump = null;

    adPictureImageView.setOnClickListener(null);
    adPictureImageView = null;
    adPictureJumpView.setOnClickListener(null);
    adPictureJumpView = null;
  }
}
