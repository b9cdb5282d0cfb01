/*
 * Binds SportActivity's toolbar title and toolbar from the given root and clears both in unbind,
 * which throws on a second call. No listeners are attached.
 */
package com.tz.tiziread.Ui.Activity.Sport;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class SportActivity_ViewBinding implements Unbinder {
  private SportActivity target;

  public SportActivity_ViewBinding(SportActivity target) {
    // Uses the decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SportActivity_ViewBinding(SportActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so repeat unbinds fail.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
