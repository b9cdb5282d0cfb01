/*
 * Wires ExcellentDialogActivity to its layout by looking up allcontent, img and img_erweima into
 * the activity's fields. It also routes clicks on linear_wechat, linear_wechat_friend and
 * btn_cancel to onViewClicked. The three clickable views are kept in fields only so unbind can
 * detach their listeners later. unbind works once; after it, the activity's view fields are null.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class ExcellentDialogActivity_ViewBinding implements Unbinder {
  private ExcellentDialogActivity target;

  private View linearWechatView;

  private View linearWechatFriendView;

  private View btnCancelView;

  public ExcellentDialogActivity_ViewBinding(ExcellentDialogActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ExcellentDialogActivity_ViewBinding(final ExcellentDialogActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.allcontent = Utils.findRequiredViewAsType(source, R.id.allcontent, "field 'allcontent'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
    target.erweima = Utils.findRequiredViewAsType(source, R.id.img_erweima, "field 'erweima'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.linear_wechat, "method 'onViewClicked'");
    linearWechatView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not share twice.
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
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExcellentDialogActivity target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allcontent = null;
    target.imageView = null;
    target.erweima = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    linearWechatView.setOnClickListener(null);
    linearWechatView = null;
    linearWechatFriendView.setOnClickListener(null);
    linearWechatFriendView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
