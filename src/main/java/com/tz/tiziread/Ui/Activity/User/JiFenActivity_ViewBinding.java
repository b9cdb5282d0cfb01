/*
 * Connects JiFenActivity's annotated fields to the views in its layout and wires the back button.
 * The one-argument constructor searches the window's decor view. The two-argument one looks up
 * each id and fails if a required view is missing or has the wrong type. unbind clears every field
 * and the click listener so the views are no longer held, and it can run only once.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;
import com.tz.tiziread.View.powerfulrecyclerview.PowerfulRecyclerView;

public class JiFenActivity_ViewBinding implements Unbinder {
  private JiFenActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View imgBackView;

  @UiThread
  public JiFenActivity_ViewBinding(JiFenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiFenActivity_ViewBinding(final JiFenActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Taps go through DebouncingOnClickListener to onViewClicked, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", RelativeLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textJifen = Utils.findRequiredViewAsType(source, R.id.text_jifen, "field 'textJifen'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", PowerfulRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiFenActivity target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.linearTop = null;
    target.imgHead = null;
    target.textName = null;
    target.textJifen = null;
    target.recycler = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
