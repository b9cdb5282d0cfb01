/*
 * Wires SigninActivity's fields and its click handler to views under a root view. Each required
 * view is looked up by id and cast to its field's type. The back, new-week and jifen views get
 * listeners that forward to onViewClicked. unbind undoes this exactly once, nulling every field
 * and detaching the three listeners.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class SigninActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind finds null and throws.
   */
  private SigninActivity target;

  private View imgBackView;

  private View textNewweekView;

  /**
   * jifen has no field on the activity; the view is kept here only so unbind can remove its
   * listener.
   */
  private View jifenView;

  /**
   * Searches from the window's decor view, so any id in the activity's layout can be found.
   */
  public SigninActivity_ViewBinding(SigninActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SigninActivity_ViewBinding(final SigninActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is absent, so a layout that
    // drops one of these views fails here at bind time.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before onViewClicked, which then
    // applies its own AppUtils.isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", RelativeLayout.class);
    target.textSignday = Utils.findRequiredViewAsType(source, R.id.text_signday, "field 'textSignday'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.textPoint = Utils.findRequiredViewAsType(source, R.id.text_point, "field 'textPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_newweek, "field 'textNewweek' and method 'onViewClicked'");
    target.textNewweek = Utils.castView(view, R.id.text_newweek, "field 'textNewweek'", RelativeLayout.class);
    textNewweekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerCostom = Utils.findRequiredViewAsType(source, R.id.recycler_costom, "field 'recyclerCostom'", RecyclerView.class);
    target.textZhuce1 = Utils.findRequiredViewAsType(source, R.id.text_zhuce1, "field 'textZhuce1'", TextView.class);
    target.textZhuce2 = Utils.findRequiredViewAsType(source, R.id.text_zhuce2, "field 'textZhuce2'", TextView.class);
    target.textFenxiang1 = Utils.findRequiredViewAsType(source, R.id.text_fenxiang1, "field 'textFenxiang1'", TextView.class);
    target.textFenxiang2 = Utils.findRequiredViewAsType(source, R.id.text_fenxiang2, "field 'textFenxiang2'", TextView.class);
    target.textSport1 = Utils.findRequiredViewAsType(source, R.id.text_sport1, "field 'textSport1'", TextView.class);
    target.textSport2 = Utils.findRequiredViewAsType(source, R.id.text_sport2, "field 'textSport2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jifen, "method 'onViewClicked'");
    jifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SigninActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.linearTop = null;
    target.textSignday = null;
    target.recycler = null;
    target.textPoint = null;
    target.textNewweek = null;
    target.recyclerCostom = null;
    target.textZhuce1 = null;
    target.textZhuce2 = null;
    target.textFenxiang1 = null;
    target.textFenxiang2 = null;
    target.textSport1 = null;
    target.textSport2 = null;

    // Listeners are removed so the views stop calling into the released activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textNewweekView.setOnClickListener(null);
    textNewweekView = null;
    jifenView.setOnClickListener(null);
    jifenView = null;
  }
}
