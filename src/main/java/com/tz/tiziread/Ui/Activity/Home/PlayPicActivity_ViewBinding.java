/*
 * Looks up PlayPicActivity's title text, toolbar and PhotoView under the given root and stores
 * them in its fields. unbind nulls them and throws on a second call. No listeners are attached.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.tz.tiziread.R;

public class PlayPicActivity_ViewBinding implements Unbinder {
  private PlayPicActivity target;

  public PlayPicActivity_ViewBinding(PlayPicActivity target) {
    // The decor view serves as root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PlayPicActivity_ViewBinding(PlayPicActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pvPic = Utils.findRequiredViewAsType(source, R.id.pv_pic, "field 'pvPic'", PhotoView.class);
  }

  @Override
  public void unbind() {
    PlayPicActivity target = this.target;
    // One-shot guard: target is cleared first so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.pvPic = null;
  }
}
