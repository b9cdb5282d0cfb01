/*
 * Connects the introduction fragment to its layout. Each @BindView field is looked up by id and
 * type, and the more row gets a click listener that forwards to onViewClicked. unbind nulls every
 * field and detaches that listener, so the row no longer leads back to the fragment.
 */
package com.tz.tiziread.Ui.Fragment.Excellent.ExcellentCourse;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class ExcellentCourseIntroduceFragment_ViewBinding implements Unbinder {
  private ExcellentCourseIntroduceFragment target;

  private View linearWebmoreView;

  @UiThread
  public ExcellentCourseIntroduceFragment_ViewBinding(ExcellentCourseIntroduceFragment target,
      View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.textWebmore = Utils.findRequiredViewAsType(source, R.id.text_webmore, "field 'textWebmore'", TextView.class);
    target.imgWebmore = Utils.findRequiredViewAsType(source, R.id.img_webmore, "field 'imgWebmore'", ImageView.class);
    // Looked up once as a plain View so that the same object can be cast for the field, kept for
    // unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.linear_webmore, "field 'linearWebmore' and method 'onViewClicked'");
    target.linearWebmore = Utils.castView(view, R.id.linear_webmore, "field 'linearWebmore'", LinearLayout.class);
    linearWebmoreView = view;
    // The debouncing listener filters out repeat clicks that arrive almost at once, before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcellentCourseIntroduceFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.textWebmore = null;
    target.imgWebmore = null;
    target.linearWebmore = null;
    target.recycler = null;
    target.scrollView = null;

    // Detaches the listener so the row no longer holds a reference that leads back to the
    // fragment.
    linearWebmoreView.setOnClickListener(null);
    linearWebmoreView = null;
  }
}
