/*
 * Binds ReadE_BookActivity to its layout. The constructor finds each required view by id, stores
 * it in the activity's field, and routes clicks on the back, catalog, previous and next views to
 * onViewClicked. unbind reverses all of this and may run once.
 */
package com.tz.tiziread.Ui.Activity.E_Book;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class ReadE_BookActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks bindings already cleared.
   */
  private ReadE_BookActivity target;

  private View viewBack;

  private View viewCatalog;

  private View viewPrev;

  private View viewNext;

  /**
   * Uses the window's decor view as the root, so the content view must be set before this runs.
   */
  public ReadE_BookActivity_ViewBinding(ReadE_BookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReadE_BookActivity_ViewBinding(final ReadE_BookActivity target, View source) {
    this.target = target;

    View view;
    target.relativeReadTop = Utils.findRequiredViewAsType(source, R.id.relative_read_top, "field 'relativeReadTop'", RelativeLayout.class);
    target.textReadTitle = Utils.findRequiredViewAsType(source, R.id.text_read_title, "field 'textReadTitle'", TextView.class);
    // The catalog view is both a field and a click target, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.text_read_catalog, "field 'textReadCatalog' and method 'onViewClicked'");
    target.textReadCatalog = Utils.castView(view, R.id.text_read_catalog, "field 'textReadCatalog'", TextView.class);
    viewCatalog = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollRead = Utils.findRequiredViewAsType(source, R.id.scroll_read, "field 'scrollRead'", ScrollView.class);
    target.textReadContent = Utils.findRequiredViewAsType(source, R.id.text_read_content, "field 'textReadContent'", TextView.class);
    target.webviewRead = Utils.findRequiredViewAsType(source, R.id.webview_read, "field 'webviewRead'", WebView.class);
    target.textReadProgress = Utils.findRequiredViewAsType(source, R.id.text_read_progress, "field 'textReadProgress'", TextView.class);
    // Back, previous and next are click targets only, with no field in the activity.
    viewBack = Utils.findRequiredView(source, R.id.img_read_back, "method 'onViewClicked'");
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewPrev = Utils.findRequiredView(source, R.id.text_read_prev, "method 'onViewClicked'");
    viewPrev.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewNext = Utils.findRequiredView(source, R.id.text_read_next, "method 'onViewClicked'");
    viewNext.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReadE_BookActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it stops holding these views.
    target.relativeReadTop = null;
    target.textReadTitle = null;
    target.textReadCatalog = null;
    target.scrollRead = null;
    target.textReadContent = null;
    target.webviewRead = null;
    target.textReadProgress = null;

    // Removing listeners drops the views' references back to the activity through them.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCatalog.setOnClickListener(null);
    viewCatalog = null;
    viewPrev.setOnClickListener(null);
    viewPrev = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
