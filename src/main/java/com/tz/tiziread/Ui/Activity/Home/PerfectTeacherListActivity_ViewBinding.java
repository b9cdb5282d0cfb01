/*
 * Assigns the four views of PerfectTeacherListActivity's layout to its fields and clears them
 * again in unbind. No click listeners are set, so the binding holds nothing else. Each lookup
 * fails if its id is missing under the root, and a second unbind throws.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.R;

public class PerfectTeacherListActivity_ViewBinding implements Unbinder {
  private PerfectTeacherListActivity target;

  public PerfectTeacherListActivity_ViewBinding(PerfectTeacherListActivity target) {
    // Uses the decor view as root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectTeacherListActivity_ViewBinding(PerfectTeacherListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PerfectTeacherListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields marks the binding as spent.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.recycler = null;
    target.smartrefresh = null;
  }
}
