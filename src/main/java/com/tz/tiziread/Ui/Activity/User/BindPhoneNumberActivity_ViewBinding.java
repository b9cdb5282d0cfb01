/*
 * Wires BindPhoneNumberActivity's six view fields to a root view and routes clicks on the code
 * label and the bind button to onViewClicked. The two clickable views are also kept in their own
 * fields so unbind can remove their listeners. unbind then nulls everything and refuses a second
 * call.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class BindPhoneNumberActivity_ViewBinding implements Unbinder {
  private BindPhoneNumberActivity target;

  private View textVersionTimeView;

  private View btnBindView;

  public BindPhoneNumberActivity_ViewBinding(BindPhoneNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneNumberActivity_ViewBinding(final BindPhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtPhonenumber = Utils.findRequiredViewAsType(source, R.id.edt_phonenumber, "field 'edtPhonenumber'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // The code label is looked up once as a plain View, so the same reference can take the
    // listener and be cast into the field. A missing id or wrong type throws a message naming both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.text_version_time, "field 'textVersionTime' and method 'onViewClicked'");
    target.textVersionTime = Utils.castView(view, R.id.text_version_time, "field 'textVersionTime'", TextView.class);
    textVersionTimeView = view;
    // The debouncing listener ignores a click that comes right after another one, until the main
    // thread re-enables clicks; the activity's own isFastClick check runs on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", Button.class);
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.edtPhonenumber = null;
    target.edtCode = null;
    target.textVersionTime = null;
    target.btnBind = null;

    // Listeners are removed along with the fields, so the views stop calling into the activity
    // after unbind.
    textVersionTimeView.setOnClickListener(null);
    textVersionTimeView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
  }
}
