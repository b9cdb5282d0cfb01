/*
 * Connects VipActivity's fields and its onViewClicked handler to the views of an inflated
 * hierarchy. The constructor looks up each field by resource id in the source view using
 * ButterKnife's required lookups, which throw if an id is missing or a view has the wrong type.
 * Seven of the views also get a debouncing click listener that forwards to onViewClicked. Those
 * views are kept in their own fields so that unbind can detach the listeners. unbind clears every
 * field on the activity and may run only once.
 */
package com.tz.tiziread.Ui.Activity.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class VipActivity_ViewBinding implements Unbinder
{
    /**
     * Holds the activity until unbind; a null value marks the bindings as already cleared.
     */
    private VipActivity target;

    /**
     * Each clickable view is kept separately so unbind can remove its listener even after the
     * activity's own fields are nulled.
     */
    private View backClickView;
    private View openpayClickView;
    private View price1ClickView;
    private View price2ClickView;
    private View price3ClickView;
    private View xieyi3ClickView;
    private View saomiaoClickView;

    public VipActivity_ViewBinding(VipActivity target)
    {
        // This form binds against the window's decor view, so every id is searched in the whole
        // activity layout; the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public VipActivity_ViewBinding(final VipActivity target, View source)
    {
        this.target = target;


        // Plain fields are found and cast in one step; the description string names the field in
        // the exception message if the lookup fails.
        target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", RelativeLayout.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        // A view that is both a field and a click target is fetched once as View, cast into the
        // field and given a listener; the local variable view is reused for each such target.
        View view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        backClickView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
        // one has been released on the main thread, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_openpay, "field 'textOpenpay' and method 'onViewClicked'");
        target.textOpenpay = Utils.castView(view, R.id.text_openpay, "field 'textOpenpay'", TextView.class);
        openpayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.textNickname = Utils.findRequiredViewAsType(source, R.id.text_nickname, "field 'textNickname'", TextView.class);
        target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
        target.imgVipflag = Utils.findRequiredViewAsType(source, R.id.img_vipflag, "field 'imgVipflag'", ImageView.class);
        target.textNovip = Utils.findRequiredViewAsType(source, R.id.text_novip, "field 'textNovip'", TextView.class);
        target.linearVip = Utils.findRequiredViewAsType(source, R.id.linear_vip, "field 'linearVip'", LinearLayout.class);
        target.lineargovip = Utils.findRequiredViewAsType(source, R.id.linear_govip, "field 'lineargovip'", LinearLayout.class);
        target.textJihuotext = Utils.findRequiredViewAsType(source, R.id.text_jihuotext, "field 'textJihuotext'", TextView.class);
        target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
        target.linearJihuo = Utils.findRequiredViewAsType(source, R.id.linear_jihuo, "field 'linearJihuo'", LinearLayout.class);
        target.textPrice2 = Utils.findRequiredViewAsType(source, R.id.text_price2, "field 'textPrice2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_price1, "field 'linearPrice1' and method 'onViewClicked'");
        target.linearPrice1 = Utils.castView(view, R.id.linear_price1, "field 'linearPrice1'", LinearLayout.class);
        price1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_price2, "field 'linearPrice2' and method 'onViewClicked'");
        target.linearPrice2 = Utils.castView(view, R.id.linear_price2, "field 'linearPrice2'", LinearLayout.class);
        price2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_price3, "field 'linearPrice3' and method 'onViewClicked'");
        target.linearPrice3 = Utils.castView(view, R.id.linear_price3, "field 'linearPrice3'", LinearLayout.class);
        price3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_xieyi3, "field 'text_xieyi3' and method 'onViewClicked'");
        target.text_xieyi3 = Utils.castView(view, R.id.text_xieyi3, "field 'text_xieyi3'", TextView.class);
        xieyi3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });
        target.textPaydtime = Utils.findRequiredViewAsType(source, R.id.text_paydtime, "field 'textPaydtime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_saomiao, "field 'imgSaomiao' and method 'onViewClicked'");
        target.imgSaomiao = Utils.castView(view, R.id.img_saomiao, "field 'imgSaomiao'", ImageView.class);
        saomiaoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind()
    {
        // The target is read into a local first so it can be detached and still have its fields
        // cleared; a second call finds null and throws.
        VipActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its view references once the bindings end.
        target.linearTop = null;
        target.imgHead = null;
        target.imgBack = null;
        target.textOpenpay = null;
        target.textNickname = null;
        target.textTime = null;
        target.imgVipflag = null;
        target.textNovip = null;
        target.linearVip = null;
        target.lineargovip = null;
        target.textJihuotext = null;
        target.textPrice = null;
        target.linearJihuo = null;
        target.textPrice2 = null;
        target.linearPrice1 = null;
        target.linearPrice2 = null;
        target.linearPrice3 = null;
        target.scrollView = null;
        target.textTitle = null;
        target.text_xieyi3 = null;
        target.textPaydtime = null;
        target.imgSaomiao = null;

        // Listeners are removed through the saved views, which still hold them even though the
        // activity's fields are now null.
        backClickView.setOnClickListener(null);
        backClickView = null;
        openpayClickView.setOnClickListener(null);
        openpayClickView = null;
        price1ClickView.setOnClickListener(null);
        price1ClickView = null;
        price2ClickView.setOnClickListener(null);
        price2ClickView = null;
        price3ClickView.setOnClickListener(null);
        price3ClickView = null;
        xieyi3ClickView.setOnClickListener(null);
        xieyi3ClickView = null;
        saomiaoClickView.setOnClickListener(null);
        saomiaoClickView = null;
    }
}
