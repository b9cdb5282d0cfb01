/*
 * Connects the six @BindView fields of ExcellentListSearchActivity to views in its layout, and
 * sets them back to null on unbind.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures.Search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.R;

public class ExcellentListSearchActivity_ViewBinding implements Unbinder {
  private ExcellentListSearchActivity target;

  public ExcellentListSearchActivity_ViewBinding(ExcellentListSearchActivity target) {
    // Searches the window's decor view, so the content layout must be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ExcellentListSearchActivity_ViewBinding(ExcellentListSearchActivity target, View source) {
    this.target = target;

    // Each lookup finds a view by id and casts it to the given class; a missing or wrongly typed
    // view throws an error that names the quoted field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightShare = Utils.findRequiredViewAsType(source, R.id.right_share, "field 'rightShare'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExcellentListSearchActivity target = this.target;
    // Unbinding twice throws. target is cleared first, so this binding no longer refers to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rightTv = null;
    target.rightShare = null;
    target.toolbar = null;
    target.smartrefresh = null;
    target.recycler = null;
  }
}
