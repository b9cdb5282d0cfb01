/*
 * Wires SuggestTionActivity's views. It finds each one in the given root, stores it in the
 * activity's field and routes submit-button clicks to onViewClicked; unbind reverses all of it.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class SuggestTionActivity_ViewBinding implements Unbinder {
  private SuggestTionActivity target;

  private View btnSubmitView;

  public SuggestTionActivity_ViewBinding(SuggestTionActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SuggestTionActivity_ViewBinding(final SuggestTionActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    // The submit button has no field in the activity; it is kept here only so unbind can detach
    // its listener.
    btnSubmitView = view;
    // The debouncing listener drops further clicks on bound views until its re-enable post has run
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuggestTionActivity target = this.target;
    // A second unbind fails at once instead of acting on a spent binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.edtContent = null;
    target.recycler = null;
    target.edtPhone = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
