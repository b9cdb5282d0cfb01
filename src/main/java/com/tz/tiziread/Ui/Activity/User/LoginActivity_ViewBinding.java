/*
 * Binds LoginActivity's views by id from a source view and routes clicks on six of them to
 * onViewClicked through DebouncingOnClickListener. The constructor fills the target's fields and
 * keeps each clickable view in its own field, so unbind can detach its listener. unbind then
 * clears every field and listener, and may run only once.
 */
package com.tz.tiziread.Ui.Activity.User;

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

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which also marks the binding as
     * cleared.
     */
    private LoginActivity target;

    /**
     * Kept only so unbind can remove the click listener set on each view.
     */
    private View btnLoginView;
    private View imgWechatView;
    private View textXieyiView;
    private View textXieyi2View;
    private View imgAliView;
    private View checkView;

    /**
     * Uses the window's decor view as the root, so every id is looked up across the whole activity
     * layout.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if the id is missing or the view is of another
        // type, naming the field in the error text.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.rightShare = Utils.findRequiredViewAsType(source, R.id.right_share, "field 'rightShare'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.edtPhonenumber = Utils.findRequiredViewAsType(source, R.id.edt_phonenumber, "field 'edtPhonenumber'", EditText.class);
        // Clickable views are found first, cast into the field, then given a listener that
        // forwards to onViewClicked with the clicked view, whose id picks the switch case.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        // DebouncingOnClickListener suppresses a second click in quick succession across bound
        // listeners, on top of the isFastClick check inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_wechat, "field 'imgWechat' and method 'onViewClicked'");
        target.imgWechat = Utils.castView(view, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
        imgWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_ali, "field 'img_ali' and method 'onViewClicked'");
        target.img_ali = Utils.castView(view, R.id.img_ali, "field 'img_ali'", ImageView.class);
        imgAliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_xieyi, "field 'textXieyi' and method 'onViewClicked'");
        target.textXieyi = Utils.castView(view, R.id.text_xieyi, "field 'textXieyi'", TextView.class);
        textXieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_xieyi2, "field 'textXieyi2' and method 'onViewClicked'");
        target.textXieyi2 = Utils.castView(view, R.id.text_xieyi2, "field 'textXieyi2'", TextView.class);
        textXieyi2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check, "field 'check' and method 'onViewClicked'");
        target.check = Utils.castView(view, R.id.check, "field 'check'", ImageView.class);
        checkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop references to its views after unbinding.
        target.toolbarTitle = null;
        target.rightTv = null;
        target.rightShare = null;
        target.toolbar = null;
        target.edtPhonenumber = null;
        target.btnLogin = null;
        target.imgWechat = null;
        target.img_ali = null;
        target.textXieyi = null;
        target.textXieyi2 = null;
        target.check = null;

        // Removing each listener breaks the link from the view back to the target, whose
        // onViewClicked the listener calls.
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        imgWechatView.setOnClickListener(null);
        imgWechatView = null;
        imgAliView.setOnClickListener(null);
        imgAliView = null;
        textXieyiView.setOnClickListener(null);
        textXieyiView = null;
        textXieyi2View.setOnClickListener(null);
        textXieyi2View = null;
        checkView.setOnClickListener(null);
        checkView = null;
    }
}
