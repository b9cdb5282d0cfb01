/*
 * Connects E_BookDetailActivity's view fields to the views in a root view and sends clicks from
 * three of those views to the activity's onViewClicked. The constructor looks up each view by
 * resource id and casts it to the field's type. It also keeps the three clickable views in its own
 * fields, because linear_webmore has no activity field and unbind needs a reference to each
 * clickable view. unbind runs once: it nulls the activity's fields, detaches the three listeners,
 * and throws IllegalStateException if it is called again.
 */
package com.tz.tiziread.Ui.Activity.E_Book;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class E_BookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are being filled; it is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private E_BookDetailActivity target;

  /**
   * Holds the same view as target.text_pay so unbind can still detach its listener after that
   * activity field has been nulled.
   */
  private View textPayView;

  private View btnReadView;

  private View linearWebmoreView;

  /**
   * Searches the window's decor view, so it covers the whole activity layout; the content view
   * must already be set, or the required lookups fail.
   */
  public E_BookDetailActivity_ViewBinding(E_BookDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public E_BookDetailActivity_ViewBinding(final E_BookDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each description string names the field it fills and is used to describe a lookup or cast
    // that fails.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightShare = Utils.findRequiredViewAsType(source, R.id.right_share, "field 'rightShare'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgBook = Utils.findRequiredViewAsType(source, R.id.img_book, "field 'imgBook'", ImageView.class);
    // text_pay is both a field and a click source, so the view is found once, cast into the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.text_pay, "field 'text_pay' and method 'onViewClicked'");
    target.text_pay = Utils.castView(view, R.id.text_pay, "field 'text_pay'", ImageView.class);
    textPayView = view;
    // The listener only forwards to onViewClicked, passing the clicked view, so the activity tells
    // the three sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.imgWebmore = Utils.findRequiredViewAsType(source, R.id.img_webmore, "field 'imgWebmore'", ImageView.class);
    target.textWebmore = Utils.findRequiredViewAsType(source, R.id.text_webmore, "field 'textWebmore'", TextView.class);
    target.textActor = Utils.findRequiredViewAsType(source, R.id.text_actor, "field 'textActor'", TextView.class);
    target.textWatched = Utils.findRequiredViewAsType(source, R.id.text_watched, "field 'textWatched'", TextView.class);
    // Same pattern as text_pay: btn_read fills btnRead and also forwards its clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_read, "field 'btnRead' and method 'onViewClicked'");
    target.btnRead = Utils.castView(view, R.id.btn_read, "field 'btnRead'", Button.class);
    btnReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.lineaIsvip = Utils.findRequiredViewAsType(source, R.id.linea_isvip, "field 'lineaIsvip'", LinearLayout.class);
    target.text_desc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'text_desc'", TextView.class);
    // linear_webmore is only a click source with no activity field, so this binding holds the only
    // reference to it in linearWebmoreView.
    view = Utils.findRequiredView(source, R.id.linear_webmore, "method 'onViewClicked'");
    linearWebmoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    E_BookDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later unbind call fails at the null check above.
    this.target = null;

    target.toolbarTitle = null;
    target.rightTv = null;
    target.rightShare = null;
    target.toolbar = null;
    target.imgBook = null;
    target.text_pay = null;
    target.textTitle = null;
    target.imgWebmore = null;
    target.textWebmore = null;
    target.textActor = null;
    target.textWatched = null;
    target.btnRead = null;
    target.webview = null;
    target.recycler = null;
    target.lineaIsvip = null;
    target.text_desc = null;

    // Each listener captures target, so removing the listeners stops the views from keeping the
    // activity reachable after unbind.
    textPayView.setOnClickListener(null);
    textPayView = null;
    btnReadView.setOnClickListener(null);
    btnReadView = null;
    linearWebmoreView.setOnClickListener(null);
    linearWebmoreView = null;
  }
}
