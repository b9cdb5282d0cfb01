/*
 * Fills and clears the four toolbar-related @BindView fields of XieyiActivity. Lookups run in the
 * two-argument constructor, and unbind nulls every field once.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class XieyiActivity_ViewBinding implements Unbinder {
  private XieyiActivity target;

  public XieyiActivity_ViewBinding(XieyiActivity target) {
    // The activity's decor view is used as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public XieyiActivity_ViewBinding(XieyiActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type makes this constructor throw, naming the field in the
    // message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightShare = Utils.findRequiredViewAsType(source, R.id.right_share, "field 'rightShare'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    XieyiActivity target = this.target;
    // A second unbind call hits this check and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rightTv = null;
    target.rightShare = null;
    target.toolbar = null;
  }
}
