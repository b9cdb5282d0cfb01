/*
 * Connects AboutAvivity's four view fields to the views under a given root, and clears them again
 * on unbind. The one-argument constructor uses the activity window's decor view as that root.
 * unbind nulls the fields and may run only once.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class AboutAvivity_ViewBinding implements Unbinder {
  private AboutAvivity target;

  public AboutAvivity_ViewBinding(AboutAvivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutAvivity_ViewBinding(AboutAvivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the layout and the field types must stay in step.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textVersion = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'textVersion'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutAvivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.textVersion = null;
    target.textContent = null;
  }
}
