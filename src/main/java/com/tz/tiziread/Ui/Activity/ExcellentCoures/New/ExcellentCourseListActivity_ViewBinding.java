/*
 * Wires the views of an ExcellentCourseListActivity to its fields and routes back-arrow clicks to
 * its onViewClicked, then undoes that wiring on unbind. The one-argument constructor searches the
 * window's decor view. The two-argument one looks up each required view by id and casts it to the
 * field's type, so a missing view or wrong class throws during binding. unbind clears the fields
 * and the listener, and a second call throws.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures.New;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.R;

public class ExcellentCourseListActivity_ViewBinding implements Unbinder {
  private ExcellentCourseListActivity target;

  /**
   * Kept so unbind can detach the click listener from the back view after the target's fields are
   * cleared.
   */
  private View leftBackView;

  public ExcellentCourseListActivity_ViewBinding(ExcellentCourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExcellentCourseListActivity_ViewBinding(final ExcellentCourseListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_back, "field 'leftBack' and method 'onViewClicked'");
    target.leftBack = Utils.castView(view, R.id.left_back, "field 'leftBack'", ImageView.class);
    leftBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one burst of taps calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightShare = Utils.findRequiredViewAsType(source, R.id.right_share, "field 'rightShare'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExcellentCourseListActivity target = this.target;
    // A null target means unbind already ran; throwing flags the double call instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBack = null;
    target.toolbarTitle = null;
    target.rightShare = null;
    target.toolbar = null;
    target.recycler = null;
    target.smartrefresh = null;

    // The listener holds the target through the anonymous class, so it is removed here along with
    // the stored view.
    leftBackView.setOnClickListener(null);
    leftBackView = null;
  }
}
