/*
 * Connects the comment activity's annotated fields and click handler to its layout. The
 * constructor looks up each id under source and stores the views in the activity's fields. It also
 * wires the write text, submit icon and back icon to onViewClicked through a debouncing listener.
 * unbind later clears the same fields and listeners so the views no longer point into the
 * activity.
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
import com.tz.tiziread.View.MarqueeTextView;

public class ExcellentCourseAssessActivity_ViewBinding implements Unbinder {
  private ExcellentCourseAssessActivity target;

  /**
   * The click views are kept here so unbind can remove their listeners, including left_back, which
   * has no field in the activity.
   */
  private View textWriteView;
  private View imgSubmitView;
  private View leftBackView;

  /**
   * When no source view is given, the whole window's decor view is searched.
   */
  public ExcellentCourseAssessActivity_ViewBinding(ExcellentCourseAssessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExcellentCourseAssessActivity_ViewBinding(final ExcellentCourseAssessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, and the quoted text names the member in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", MarqueeTextView.class);
    target.rightShare = Utils.findRequiredViewAsType(source, R.id.right_share, "field 'rightShare'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.text_write, "field 'textWrite' and method 'onViewClicked'");
    target.textWrite = Utils.castView(view, R.id.text_write, "field 'textWrite'", TextView.class);
    textWriteView = view;
    // DebouncingOnClickListener ignores any further click until its re-enable callback runs on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_submit, "field 'imgSubmit' and method 'onViewClicked'");
    target.imgSubmit = Utils.castView(view, R.id.img_submit, "field 'imgSubmit'", ImageView.class);
    imgSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click handler is bound for left_back, so no field of the activity is assigned.
    view = Utils.findRequiredView(source, R.id.left_back, "method 'onViewClicked'");
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExcellentCourseAssessActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rightShare = null;
    target.toolbar = null;
    target.recycler = null;
    target.smartrefresh = null;
    target.textWrite = null;
    target.imgSubmit = null;

    textWriteView.setOnClickListener(null);
    textWriteView = null;
    imgSubmitView.setOnClickListener(null);
    imgSubmitView = null;
    leftBackView.setOnClickListener(null);
    leftBackView = null;
  }
}
