/*
 * Connects AllBooksActivity's view fields to the views in its layout, routes taps on the search
 * icon to onViewClicked, and undoes both in unbind. The one-argument constructor searches the
 * activity's whole decor view. Each lookup throws when an id is missing or has a different view
 * type, so the layout must contain all nine ids.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tz.tiziread.R;

public class AllBooksActivity_ViewBinding implements Unbinder {
    private AllBooksActivity target;

    /**
     * Kept only so unbind can detach the click listener from the search icon.
     */
    private View rightShareView;

    public AllBooksActivity_ViewBinding(AllBooksActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AllBooksActivity_ViewBinding(final AllBooksActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        // right_share is both a bound field and a click target, so it is looked up once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.right_share, "field 'rightShare' and method 'onViewClicked'");
        target.rightShare = Utils.castView(view, R.id.right_share, "field 'rightShare'", ImageView.class);
        rightShareView = view;
        // The debouncing listener drops further clicks until it re-enables itself on the main
        // thread; this comes on top of the activity's own isFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.textType1 = Utils.findRequiredViewAsType(source, R.id.text_type1, "field 'textType1'", RadioButton.class);
        target.textType2 = Utils.findRequiredViewAsType(source, R.id.text_type2, "field 'textType2'", RadioButton.class);
        target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        AllBooksActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.rightTv = null;
        target.toolbar = null;
        target.tabLayout = null;
        target.rightShare = null;
        target.textType1 = null;
        target.textType2 = null;
        target.radiogroup = null;
        target.viewpager = null;

        // Removing the listener drops the view's reference back to the activity.
        rightShareView.setOnClickListener(null);
        rightShareView = null;
    }
}
