/*
 * Looks up the pager and indicator views by id, assigns them to the activity's fields, and clears
 * both fields on unbind; a second unbind throws because the stored target is already null.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class ImageViewPageActivity_ViewBinding implements Unbinder {
  private ImageViewPageActivity target;

  public ImageViewPageActivity_ViewBinding(ImageViewPageActivity target) {
    // Searches the window's decor view, so both ids must be present in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ImageViewPageActivity_ViewBinding(ImageViewPageActivity target, View source) {
    this.target = target;

    target.vpPics = Utils.findRequiredViewAsType(source, R.id.vp_pics, "field 'vpPics'", ViewPager.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageViewPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPics = null;
    target.tvIndicator = null;
  }
}
