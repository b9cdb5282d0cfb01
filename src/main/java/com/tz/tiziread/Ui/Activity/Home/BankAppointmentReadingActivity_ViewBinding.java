/*
 * Binds BankAppointmentReadingActivity's ten view fields to views looked up by id. It routes
 * clicks on the book field and the submit button to the activity's onViewClicked(View), passing
 * the clicked view so the activity can switch on its id. unbind clears the fields and both
 * listeners. Lookups throw when an id is absent or its view is of another type.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class BankAppointmentReadingActivity_ViewBinding implements Unbinder {
    private BankAppointmentReadingActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View edtBooknameView;
    private View btnSubmitView;

    public BankAppointmentReadingActivity_ViewBinding(BankAppointmentReadingActivity target) {
        // Uses the activity's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public BankAppointmentReadingActivity_ViewBinding(final BankAppointmentReadingActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.rightShare = Utils.findRequiredViewAsType(source, R.id.right_share, "field 'rightShare'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.edtBankname = Utils.findRequiredViewAsType(source, R.id.edt_bankname, "field 'edtBankname'", EditText.class);
        target.edtPleacedetail = Utils.findRequiredViewAsType(source, R.id.edt_pleacedetail, "field 'edtPleacedetail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edt_bookname, "field 'edtBookname' and method 'onViewClicked'");
        // castView checks the view against TextView, the field's declared type, so any TextView
        // subclass in the layout passes.
        target.edtBookname = Utils.castView(view, R.id.edt_bookname, "field 'edtBookname'", TextView.class);
        edtBooknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; the activity switches on its id to tell the book field
                // from the submit button.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        // Same routing as the book field, with the id of p0 selecting the submit branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BankAppointmentReadingActivity target = this.target;
        // Clearing target first makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.rightTv = null;
        target.rightShare = null;
        target.toolbar = null;
        target.edtName = null;
        target.edtPhone = null;
        target.edtBankname = null;
        target.edtPleacedetail = null;
        target.edtBookname = null;
        target.btnSubmit = null;

        // Removing the listeners drops the views' references to the activity, whose fields are now
        // null.
        edtBooknameView.setOnClickListener(null);
        edtBooknameView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
