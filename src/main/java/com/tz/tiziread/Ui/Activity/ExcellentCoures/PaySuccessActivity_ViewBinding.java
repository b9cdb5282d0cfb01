/*
 * Binds the toolbar, image and title of PaySuccessActivity's layout into its fields, and sends
 * taps on the two clickable text views to its onViewClicked(View), which must tell them apart by
 * the view it receives. The constructor runs every lookup against the given root and fails when an
 * id is absent. unbind clears the fields and listeners and may run only once, since a second call
 * throws.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * Kept only so unbind can detach the click listener set on this view; the activity has no field
   * for it.
   */
  private View viewBackCourse;

  private View viewMyCourse;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    viewBackCourse = Utils.findRequiredView(source, R.id.text_back_course, "method 'onViewClicked'");
    viewBackCourse.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewMyCourse = Utils.findRequiredView(source, R.id.text_my_course, "method 'onViewClicked'");
    viewMyCourse.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imgPic = null;
    target.textTitle = null;

    viewBackCourse.setOnClickListener(null);
    viewBackCourse = null;
    viewMyCourse.setOnClickListener(null);
    viewMyCourse = null;
  }
}
