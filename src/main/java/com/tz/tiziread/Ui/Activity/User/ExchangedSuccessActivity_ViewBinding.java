/*
 * Connects ExchangedSuccessActivity to its layout. The constructor looks up each annotated view
 * under a root view, stores it in the activity's fields, and hooks both buttons to onViewClicked
 * through debouncing listeners. unbind clears all of that again. btnRecordView and btnGomainView
 * are kept only so that unbind can detach their listeners.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class ExchangedSuccessActivity_ViewBinding implements Unbinder {
  private ExchangedSuccessActivity target;

  private View btnRecordView;

  private View btnGomainView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  @UiThread
  public ExchangedSuccessActivity_ViewBinding(ExchangedSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangedSuccessActivity_ViewBinding(final ExchangedSuccessActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is absent or the view has
    // another type, so the layout ids and the fields must stay in step.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightShare = Utils.findRequiredViewAsType(source, R.id.right_share, "field 'rightShare'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each button is both a field and a click source, so it is found untyped first, then cast for
    // the field, and the untyped view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onViewClicked'");
    target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", Button.class);
    btnRecordView = view;
    // The debouncing listener suppresses a second click delivered before the first has been
    // handled; the activity's own fast-click check still runs after it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gomain, "field 'btnGomain' and method 'onViewClicked'");
    target.btnGomain = Utils.castView(view, R.id.btn_gomain, "field 'btnGomain'", Button.class);
    btnGomainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangedSuccessActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rightTv = null;
    target.rightShare = null;
    target.toolbar = null;
    target.btnRecord = null;
    target.btnGomain = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the buttons
    // no longer keep it reachable.
    btnRecordView.setOnClickListener(null);
    btnRecordView = null;
    btnGomainView.setOnClickListener(null);
    btnGomainView = null;
  }
}
