/*
 * Binds SportMapActivity's toolbar, a data container, three text views and an end button into its
 * fields, and routes clicks on the end button to onViewClicked(View). unbind nulls the fields,
 * removes that listener and throws if it is called again.
 */
package com.tz.tiziread.Ui.Activity.Sport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class SportMapActivity_ViewBinding implements Unbinder {
  private SportMapActivity target;

  /**
   * Holds the end button as a plain View so its listener can still be removed after target.btnEnd
   * is nulled.
   */
  private View btnEndView;

  public SportMapActivity_ViewBinding(SportMapActivity target) {
    // Uses the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SportMapActivity_ViewBinding(final SportMapActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linearData = Utils.findRequiredViewAsType(source, R.id.linear_data, "field 'linearData'", LinearLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    // Found once, cast to TextView and reused as the listener holder, so the field and btnEndView
    // are the same instance.
    view = Utils.findRequiredView(source, R.id.btn_end, "field 'btnEnd' and method 'onViewClicked'");
    target.btnEnd = Utils.castView(view, R.id.btn_end, "field 'btnEnd'", TextView.class);
    btnEndView = view;
    // Debouncing filters out rapid repeat taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SportMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.linearData = null;
    target.tvDistance = null;
    target.tvTime = null;
    target.tvSpeed = null;
    target.btnEnd = null;

    btnEndView.setOnClickListener(null);
    btnEndView = null;
  }
}
