/*
 * Binds the toolbarTitle, toolbar, textTypename, recycler and smartrefresh fields of a
 * PointListActivity by resource id. The one-argument constructor searches the activity's window
 * decor view. unbind() nulls the same five fields and rejects a second call.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.R;
import com.tz.tiziread.View.powerfulrecyclerview.PowerfulRecyclerView;

public class PointListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind() sets it to null. That null value is what makes a second unbind() throw.
   */
  private PointListActivity target;

  public PointListActivity_ViewBinding(PointListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root in which all five ids must be found. Any missing id or wrong type
   * throws with the quoted field name.
   */
  public PointListActivity_ViewBinding(PointListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textTypename = Utils.findRequiredViewAsType(source, R.id.text_typename, "field 'textTypename'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", PowerfulRecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PointListActivity target = this.target;
    // This exception is thrown only when unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.textTypename = null;
    target.recycler = null;
    target.smartrefresh = null;
  }
}
