/*
 * Fills the assessment fragment's two @BindView fields by looking up their views by id in the
 * inflated layout, and clears those fields again on unbind.
 */
package com.tz.tiziread.Ui.Fragment.Excellent.ExcellentCourse;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.R;

public class ExcellentCourseAssessFragment_ViewBinding implements Unbinder {
  private ExcellentCourseAssessFragment target;

  @UiThread
  public ExcellentCourseAssessFragment_ViewBinding(ExcellentCourseAssessFragment target,
      View source) {
    this.target = target;

    // Throws if either id is missing or has another view type, so the layout must contain both.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExcellentCourseAssessFragment target = this.target;
    // A binding can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.smartrefresh = null;
  }
}
