/*
 * Connects the recommend screen's layout to a RecommendFragment. The constructor looks up each
 * required view in the inflated source view, stores it in the matching fragment field and, for six
 * views, sets a debounced click listener that forwards to the fragment's single
 * onViewClicked(View). Every listener goes to that one method, so the fragment must tell the six
 * views apart by the clicked view. unbind() reverses this once: it nulls the fragment fields and
 * detaches the listeners.
 */
package com.tz.tiziread.Ui.Fragment.Home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;
import com.youth.banner.Banner;

/**
 * Two-phase lifecycle: construct once against the inflated layout, then call unbind() exactly once
 * when the fragment's views are released.
 */
public class RecommendFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses a null value to detect that it was
     * already called.
     */
    private RecommendFragment target;

    /**
     * Clickable views are kept here as well as in the fragment so that unbind() can still reach
     * them and remove their listeners. imgJinpinkeView has no fragment field at all.
     */
    private View imgTrylisteningView;
    private View linearPlaylisteningAllView;
    private View textHotreadMoreView;
    private View linearOrderChangedView;
    private View textLiveMoreView;
    private View imgJinpinkeView;

    /**
     * Any missing id, or a view of the wrong class, makes the lookup throw, so a layout change
     * that drops one of these ids fails here, when binding, rather than later on first use.
     */
    public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view: it is set, cast into the fragment
        // field, saved in its own field and given a listener before the next lookup overwrites it.
        View view;
        // findRequiredViewAsType combines the required lookup with a checked cast to the given
        // class; the quoted text only labels the error.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.recyclerHotrecommend = Utils.findRequiredViewAsType(source, R.id.recycler_hotrecommend, "field 'recyclerHotrecommend'", RecyclerView.class);
        target.recyclerNewbook = Utils.findRequiredViewAsType(source, R.id.recycler_newbook, "field 'recyclerNewbook'", RecyclerView.class);
        target.recyclerCostom = Utils.findRequiredViewAsType(source, R.id.recycler_costom, "field 'recyclerCostom'", RecyclerView.class);
        // Lookup and cast happen in separate steps because the uncast view is also needed for the
        // saved field and the listener.
        view = Utils.findRequiredView(source, R.id.img_trylistening, "field 'imgTrylistening' and method 'onViewClicked'");
        target.imgTrylistening = Utils.castView(view, R.id.img_trylistening, "field 'imgTrylistening'", ImageView.class);
        imgTrylisteningView = view;
        // The debouncing listener drops a second click that arrives before its reset runs, so a
        // fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_playlistening_all, "field 'linearPlaylisteningAll' and method 'onViewClicked'");
        target.linearPlaylisteningAll = Utils.castView(view, R.id.linear_playlistening_all, "field 'linearPlaylisteningAll'", LinearLayout.class);
        linearPlaylisteningAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_hotread_more, "field 'textHotreadMore' and method 'onViewClicked'");
        target.textHotreadMore = Utils.castView(view, R.id.text_hotread_more, "field 'textHotreadMore'", TextView.class);
        textHotreadMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_order_changed, "field 'linearOrderChanged' and method 'onViewClicked'");
        target.linearOrderChanged = Utils.castView(view, R.id.linear_order_changed, "field 'linearOrderChanged'", LinearLayout.class);
        linearOrderChangedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerVoicelist = Utils.findRequiredViewAsType(source, R.id.recycler_voicelist, "field 'recyclerVoicelist'", RecyclerView.class);
        target.imgturnd = Utils.findRequiredViewAsType(source, R.id.img_turnd, "field 'imgturnd'", ImageView.class);
        target.textNewsbook = Utils.findRequiredViewAsType(source, R.id.text_newsbook, "field 'textNewsbook'", TextView.class);
        target.recyclerTab = Utils.findRequiredViewAsType(source, R.id.recycler_tab, "field 'recyclerTab'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.text_live_more, "field 'textLiveMore' and method 'onViewClicked'");
        target.textLiveMore = Utils.castView(view, R.id.text_live_more, "field 'textLiveMore'", TextView.class);
        textLiveMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgLive = Utils.findRequiredViewAsType(source, R.id.img_live, "field 'imgLive'", ImageView.class);
        target.textLivetitle = Utils.findRequiredViewAsType(source, R.id.text_livetitle, "field 'textLivetitle'", TextView.class);
        target.textLiveactor = Utils.findRequiredViewAsType(source, R.id.text_liveactor, "field 'textLiveactor'", TextView.class);
        target.btnLiveList = Utils.findRequiredViewAsType(source, R.id.btn_live_list, "field 'btnLiveList'", ImageButton.class);
        target.linearLive = Utils.findRequiredViewAsType(source, R.id.linear_live, "field 'linearLive'", LinearLayout.class);
        target.recyclerCategory = Utils.findRequiredViewAsType(source, R.id.recycler_category, "field 'recyclerCategory'", RecyclerView.class);
        // Only a click handler is bound here; the fragment gets no field for this view.
        view = Utils.findRequiredView(source, R.id.img_jinpinke, "method 'onViewClicked'");
        imgJinpinkeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RecommendFragment target = this.target;
        // A second call fails fast instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's reference is cleared before the fragment fields, so the binding no longer
        // points at the fragment after this call.
        this.target = null;

        target.banner = null;
        target.recyclerHotrecommend = null;
        target.recyclerNewbook = null;
        target.recyclerCostom = null;
        target.imgTrylistening = null;
        target.linearPlaylisteningAll = null;
        target.textHotreadMore = null;
        target.linearOrderChanged = null;
        target.recyclerVoicelist = null;
        target.imgturnd = null;
        target.textNewsbook = null;
        target.recyclerTab = null;
        target.scrollView = null;
        target.textLiveMore = null;
        target.imgLive = null;
        target.textLivetitle = null;
        target.textLiveactor = null;
        target.btnLiveList = null;
        target.linearLive = null;
        target.recyclerCategory = null;

        // Removing the listeners drops the anonymous listeners and the fragment they capture from
        // the views, which can outlive this binding.
        imgTrylisteningView.setOnClickListener(null);
        imgTrylisteningView = null;
        linearPlaylisteningAllView.setOnClickListener(null);
        linearPlaylisteningAllView = null;
        textHotreadMoreView.setOnClickListener(null);
        textHotreadMoreView = null;
        linearOrderChangedView.setOnClickListener(null);
        linearOrderChangedView = null;
        textLiveMoreView.setOnClickListener(null);
        textLiveMoreView = null;
        imgJinpinkeView.setOnClickListener(null);
        imgJinpinkeView = null;
    }
}
