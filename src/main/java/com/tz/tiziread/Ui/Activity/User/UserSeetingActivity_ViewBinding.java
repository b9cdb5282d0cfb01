/*
 * Connects UserSeetingActivity's annotated view fields to views found under a root view and sends
 * clicks on the head, name and sex rows to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as the root. The unbind method reverses all of this, nulling the
 * fields and detaching the click listeners.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class UserSeetingActivity_ViewBinding implements Unbinder {
    private UserSeetingActivity target;
    /**
     * The three clickable rows are kept so unbind can remove their listeners.
     */
    private View llHeadView;
    private View llNameView;
    private View llSexView;

    public UserSeetingActivity_ViewBinding(UserSeetingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserSeetingActivity_ViewBinding(final UserSeetingActivity target, View source) {
        this.target = target;

       // Each required lookup throws if the id is absent or the view has another type; the quoted
       // text names the field in that error.
       target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onViewClicked'");
        target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        llHeadView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap cannot open
        // two popups or launch two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onViewClicked'");
        target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
        llNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textSex = Utils.findRequiredViewAsType(source, R.id.text_sex, "field 'textSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
        target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
        llSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rightShare = Utils.findRequiredViewAsType(source, R.id.right_share, "field 'rightShare'", ImageView.class);
        target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", TextView.class);

    }

    @Override
    public void unbind() {
        UserSeetingActivity target = this.target;
        // Clearing target first makes a second unbind call fail with this exception instead of
        // touching already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.rightTv = null;
        target.toolbar = null;
        target.imgHead = null;
        target.llHead = null;
        target.textName = null;
        target.llName = null;
        target.textSex = null;
        target.llSex = null;
        target.rightShare = null;
        target.textId =null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // keep it alive.
        llHeadView.setOnClickListener(null);
        llHeadView = null;
        llNameView.setOnClickListener(null);
        llNameView = null;
        llSexView.setOnClickListener(null);
        llSexView = null;
    }
}
