/*
 * Binds Live2Activity's SurfaceView and error text into its fields and makes the close image call
 * the no-argument onViewClicked(). unbind reverses both and throws if it has already run. Each
 * lookup fails when its id is missing under the root.
 */
package com.tz.tiziread.Ui.Activity.Live;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class Live2Activity_ViewBinding implements Unbinder {
  private Live2Activity target;

  /**
   * Holds the listener only; the activity has no field for the close view.
   */
  private View viewClose;

  public Live2Activity_ViewBinding(Live2Activity target) {
    // A decor view root means the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Live2Activity_ViewBinding(final Live2Activity target, View source) {
    this.target = target;

    target.surfaceLive = Utils.findRequiredViewAsType(source, R.id.surface_live, "field 'surfaceLive'", SurfaceView.class);
    target.textLiveError = Utils.findRequiredViewAsType(source, R.id.text_live_error, "field 'textLiveError'", TextView.class);
    viewClose = Utils.findRequiredView(source, R.id.img_live_close, "method 'onViewClicked'");
    viewClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Live2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceLive = null;
    target.textLiveError = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
