/*
 * Connects a DialogActivity to its views: the constructor finds the pager and three clickable
 * views under a source view, keeps the clickable ones so they can be detached later, and installs
 * debounced listeners that all forward to the activity's onViewClicked. unbind undoes this only
 * once, nulling the activity's pager field and removing every listener.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

/**
 * Binds a view pager and routes clicks on the two share rows and the close icon to one handler
 * on the activity.
 */
public class DialogActivity_ViewBinding implements Unbinder {
  private DialogActivity target;

  private View linearWechatView;

  private View linearWechatFriendView;

  private View ivClearupView;

  public DialogActivity_ViewBinding(DialogActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public DialogActivity_ViewBinding(final DialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a ViewPager; the
    // description string names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.linear_wechat, "method 'onViewClicked'");
    linearWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_wechat_friend, "method 'onViewClicked'");
    linearWechatFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clearup, "method 'onViewClicked'");
    ivClearupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    linearWechatView.setOnClickListener(null);
    linearWechatView = null;
    linearWechatFriendView.setOnClickListener(null);
    linearWechatFriendView = null;
    ivClearupView.setOnClickListener(null);
    ivClearupView = null;
  }
}
