/*
 * Assigns TryListeningActivity's toolbar title, right text, toolbar and recycler fields from its
 * layout by id and checked type, and sets them to null in unbind. unbind throws if it is called a
 * second time.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class TryListeningActivity_ViewBinding implements Unbinder {
  private TryListeningActivity target;

  @UiThread
  public TryListeningActivity_ViewBinding(TryListeningActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TryListeningActivity_ViewBinding(TryListeningActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TryListeningActivity target = this.target;
    // The first call nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rightTv = null;
    target.toolbar = null;
    target.recycler = null;
  }
}
