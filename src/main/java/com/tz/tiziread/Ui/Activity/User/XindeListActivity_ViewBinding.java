/*
 * Binds XindeListActivity's toolbar views, list, text input and send image. Taps on the send image
 * go to onViewClicked, which takes no argument; unbind nulls each field and detaches that
 * listener.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;
import com.tz.tiziread.View.powerfulrecyclerview.PowerfulRecyclerView;

public class XindeListActivity_ViewBinding implements Unbinder {
  private XindeListActivity target;

  /**
   * Kept only so unbind can detach the listener. The same view is also stored in the activity as
   * imgSubmit.
   */
  private View imgSubmitView;

  @UiThread
  public XindeListActivity_ViewBinding(XindeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XindeListActivity_ViewBinding(final XindeListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightShare = Utils.findRequiredViewAsType(source, R.id.right_share, "field 'rightShare'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The layout must declare the project's PowerfulRecyclerView at this id, or the typed lookup
    // fails.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", PowerfulRecyclerView.class);
    target.textWrite = Utils.findRequiredViewAsType(source, R.id.text_write, "field 'textWrite'", EditText.class);
    // Found uncast first because the view serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.img_submit, "field 'imgSubmit' and method 'onViewClicked'");
    target.imgSubmit = Utils.castView(view, R.id.img_submit, "field 'imgSubmit'", ImageView.class);
    imgSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XindeListActivity target = this.target;
    // Calling unbind twice throws rather than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rightTv = null;
    target.rightShare = null;
    target.toolbar = null;
    target.recycler = null;
    target.textWrite = null;
    target.imgSubmit = null;

    imgSubmitView.setOnClickListener(null);
    imgSubmitView = null;
  }
}
