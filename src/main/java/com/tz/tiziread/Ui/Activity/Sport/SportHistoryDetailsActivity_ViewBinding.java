/*
 * Binds SportHistoryDetailsActivity's title, toolbar and eight more TextViews into its fields,
 * with no listeners. Each lookup fails with the quoted description if the id is missing or the
 * view is not of the expected type. unbind nulls all ten fields and throws if it is called twice.
 */
package com.tz.tiziread.Ui.Activity.Sport;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class SportHistoryDetailsActivity_ViewBinding implements Unbinder {
  private SportHistoryDetailsActivity target;

  public SportHistoryDetailsActivity_ViewBinding(SportHistoryDetailsActivity target) {
    // A decor view root requires setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  public SportHistoryDetailsActivity_ViewBinding(SportHistoryDetailsActivity target, View source) {
    this.target = target;

    // The constructor throws at the first missing id, leaving the fields after it unset.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvStime = Utils.findRequiredViewAsType(source, R.id.tv_stime, "field 'tvStime'", TextView.class);
    target.tvTrackCount = Utils.findRequiredViewAsType(source, R.id.tv_track_count, "field 'tvTrackCount'", TextView.class);
    target.tvTrack = Utils.findRequiredViewAsType(source, R.id.tv_track, "field 'tvTrack'", TextView.class);
  }

  @Override
  public void unbind() {
    SportHistoryDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes unbind usable only once.
    this.target = null;

    // The order of clearing does not matter here, since no listeners were attached.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvType = null;
    target.tvDistance = null;
    target.tvTime = null;
    target.tvSpeed = null;
    target.tvPoint = null;
    target.tvStime = null;
    target.tvTrackCount = null;
    target.tvTrack = null;
  }
}
