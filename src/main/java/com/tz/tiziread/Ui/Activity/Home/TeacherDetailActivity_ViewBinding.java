/*
 * Assigns each of TeacherDetailActivity's annotated view fields from its layout by id and type,
 * and clears them all again in unbind. No click listeners are set, so binding is a plain series of
 * required lookups, each failing if its id is missing or the view has a different class. unbind
 * can run only once.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class TeacherDetailActivity_ViewBinding implements Unbinder {
  private TeacherDetailActivity target;

  @UiThread
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target) {
    // The default root is the decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target, View source) {
    this.target = target;

    // Each lookup checks both that the view exists and its class, and the string names the field
    // in the failure message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightShare = Utils.findRequiredViewAsType(source, R.id.right_share, "field 'rightShare'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.textTeacherName = Utils.findRequiredViewAsType(source, R.id.text_teacher_name, "field 'textTeacherName'", TextView.class);
    target.textTeacherRecommend = Utils.findRequiredViewAsType(source, R.id.text_teacher_recommend, "field 'textTeacherRecommend'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.textBooksNumb = Utils.findRequiredViewAsType(source, R.id.text_books_numb, "field 'textBooksNumb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDetailActivity target = this.target;
    // A second call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are cleared; no listeners were attached during binding, so there
    // is nothing else to detach.
    target.toolbarTitle = null;
    target.rightTv = null;
    target.rightShare = null;
    target.toolbar = null;
    target.imgHead = null;
    target.textTeacherName = null;
    target.textTeacherRecommend = null;
    target.webview = null;
    target.recycler = null;
    target.textBooksNumb = null;
  }
}
