/*
 * Connects the InviteRecordActivity fields to views found by id and routes taps on the two share
 * views to onViewClicked. The activity-only constructor searches the window's decor view, while
 * the two-argument form accepts any root view. It also keeps the two clickable views so that
 * unbind can detach their listeners and clear every bound field.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;
import com.tz.tiziread.View.powerfulrecyclerview.PowerfulRecyclerView;

/**
 * InviteRecordActivity.java的自动生成类，具体参考ButterKnife文档
 */
public class InviteRecordActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; used to detect a second unbind call.
     */
    private InviteRecordActivity target;

    /**
     * Kept only so unbind can remove the click listener that is set here.
     */
    private View rightShareView;
    private View btnShareView;

    public InviteRecordActivity_ViewBinding(InviteRecordActivity target) {
        // Uses the whole window as the search root, so the activity's layout must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public InviteRecordActivity_ViewBinding(final InviteRecordActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the id is absent or the
        // view has the wrong type.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.right_share, "field 'rightShare' and method 'onViewClicked'");
        target.rightShare = Utils.castView(view, R.id.right_share, "field 'rightShare'", ImageView.class);
        rightShareView = view;
        // Debouncing listener swallows rapid repeat clicks before they reach onViewClicked, on top
        // of the activity's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.radiobtnFree = Utils.findRequiredViewAsType(source, R.id.radiobtn_free, "field 'radiobtnFree'", RadioButton.class);
        target.radiobtnPay = Utils.findRequiredViewAsType(source, R.id.radiobtn_pay, "field 'radiobtnPay'", RadioButton.class);
        target.textInviterecord = Utils.findRequiredViewAsType(source, R.id.text_inviterecord, "field 'textInviterecord'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", PowerfulRecyclerView.class);
        target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);

        // Same pattern as the right-share icon: both ids end up in the same onViewClicked handler.
        View viewbtnShare = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = Utils.castView(viewbtnShare, R.id.btn_share, "field 'btnShare'", Button.class);
        btnShareView = viewbtnShare;
        viewbtnShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InviteRecordActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the activity is no longer referenced by this binding.
        this.target = null;

        target.toolbarTitle = null;
        target.rightTv = null;
        target.rightShare = null;
        target.toolbar = null;
        target.radiobtnFree = null;
        target.radiobtnPay = null;
        target.textInviterecord = null;
        target.recycler = null;
        target.radiogroup = null;
        target.btnShare = null;

        // Listeners are removed because the anonymous listeners capture the activity and would
        // otherwise keep it reachable through the views.
        rightShareView.setOnClickListener(null);
        rightShareView = null;

        btnShareView.setOnClickListener(null);
        btnShareView = null;
    }
}
