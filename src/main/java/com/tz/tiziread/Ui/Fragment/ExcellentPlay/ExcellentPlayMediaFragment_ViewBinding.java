/*
 * Connects an ExcellentPlayMediaFragment to its inflated layout. The constructor finds each
 * required view under the source root by resource id, casts it to the expected widget class and
 * stores it in a fragment field. Fourteen of those views also get a debounced click listener, and
 * every one of them forwards to the fragment's single onViewClicked(View), so the fragment tells
 * them apart by the clicked view. The binding keeps its own references to the clickable views so
 * that unbind can still detach their listeners after the fragment's fields are cleared. unbind may
 * run only once; a second call throws IllegalStateException.
 */
package com.tz.tiziread.Ui.Fragment.ExcellentPlay;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;
import com.tz.tiziread.View.BubbleSeekBar;

public class ExcellentPlayMediaFragment_ViewBinding implements Unbinder {

    /**
     * The fragment being bound, non-null from construction until unbind; unbind treats a null
     * value here as proof that it already ran.
     */
    private ExcellentPlayMediaFragment target;

    /**
     * Holds the clickable view separately from the fragment's field so unbind can still reach it
     * to remove the listener after the fragment's fields are nulled; each of the other View fields
     * below does the same for its own id.
     */
    private View imgVoicebgView;

    private View imgPlayerView;

    private View textGoopenvipView;

    private View imgChoosespeedView;

    private View btnBack15sView;

    private View btnGo15sView;

    private View linearXindeView;

    private View liearShoucangView;

    private View linearSchoolbagView;

    private View textMindurlView;

    private View textMindurl2View;

    private View textEBookView;

    private View textBuyclassView;

    private View textGobuyclassView;

    /**
     * Call this only after source already holds the fragment's layout. Every lookup is required,
     * so the first id that is absent or of the wrong class throws, and every field after it stays
     * unassigned. target is final because each click listener captures it directly.
     */
    public ExcellentPlayMediaFragment_ViewBinding(final ExcellentPlayMediaFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception whose message uses this description when
        // img_voicebg is not found under source; the text names both the field and the click
        // method because this view serves both.
        view = Utils.findRequiredView(source, R.id.img_voicebg, "field 'imgVoicebg' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws with the field description
        // if the layout declares another class under this id.
        target.imgVoicebg = Utils.castView(view, R.id.img_voicebg, "field 'imgVoicebg'", ImageView.class);
        imgVoicebgView = view;
        // The debouncing listener ignores further clicks until its posted reset runs on the main
        // thread, so a fast double tap reaches the fragment once. It calls the target captured
        // from the constructor, not this.target, so only removing the listener in unbind stops
        // clicks from reaching the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view in this binding calls this same method with the clicked
                // view, so the fragment must branch on that view's id to decide what the click
                // does.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_player, "field 'imgPlayer' and method 'onViewClicked'");
        target.imgPlayer = Utils.castView(view, R.id.img_player, "field 'imgPlayer'", ImageView.class);
        imgPlayerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call. It is used for views
        // that need only a field and no listener, so the binding keeps no reference of its own for
        // them.
        target.LoadingView = Utils.findRequiredViewAsType(source, R.id.LoadingView, "field 'LoadingView'", LinearLayout.class);
        target.musicSeekTime = Utils.findRequiredViewAsType(source, R.id.music_seek_time, "field 'musicSeekTime'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.text_goopenvip, "field 'textGoopenvip' and method 'onViewClicked'");
        target.textGoopenvip = Utils.castView(view, R.id.text_goopenvip, "field 'textGoopenvip'", TextView.class);
        textGoopenvipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearVipbg = Utils.findRequiredViewAsType(source, R.id.linear_vipbg, "field 'linearVipbg'", LinearLayout.class);
        target.linearVipbg2 = Utils.findRequiredViewAsType(source, R.id.linear_vipbg2, "field 'linearVipbg2'", LinearLayout.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_choosespeed, "field 'imgChoosespeed' and method 'onViewClicked'");
        target.imgChoosespeed = Utils.castView(view, R.id.img_choosespeed, "field 'imgChoosespeed'", ImageView.class);
        imgChoosespeedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The seekbar id is cast to the project's BubbleSeekBar class, so the layout must declare
        // that custom view under this id, or the cast throws.
        target.musicSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'musicSeekBar'", BubbleSeekBar.class);
        view = Utils.findRequiredView(source, R.id.btn_back15s, "field 'btnBack15s' and method 'onViewClicked'");
        target.btnBack15s = Utils.castView(view, R.id.btn_back15s, "field 'btnBack15s'", ImageView.class);
        btnBack15sView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_go15s, "field 'btnGo15s' and method 'onViewClicked'");
        target.btnGo15s = Utils.castView(view, R.id.btn_go15s, "field 'btnGo15s'", ImageView.class);
        btnGo15sView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_xinde, "field 'linearXinde' and method 'onViewClicked'");
        target.linearXinde = Utils.castView(view, R.id.linear_xinde, "field 'linearXinde'", LinearLayout.class);
        linearXindeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgShoucang = Utils.findRequiredViewAsType(source, R.id.img_shoucang, "field 'imgShoucang'", ImageView.class);
        target.textShoucang = Utils.findRequiredViewAsType(source, R.id.text_shoucang, "field 'textShoucang'", TextView.class);
        // The id must match the layout resource name exactly as spelled here; renaming only the
        // layout side or only this reference makes the lookup throw.
        view = Utils.findRequiredView(source, R.id.liear_shoucang, "field 'liearShoucang' and method 'onViewClicked'");
        target.liearShoucang = Utils.castView(view, R.id.liear_shoucang, "field 'liearShoucang'", LinearLayout.class);
        liearShoucangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgSchoolbagState = Utils.findRequiredViewAsType(source, R.id.img_schoolbag_state, "field 'imgSchoolbagState'", ImageView.class);
        target.textSchoolbagState = Utils.findRequiredViewAsType(source, R.id.text_schoolbag_state, "field 'textSchoolbagState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_schoolbag, "field 'linearSchoolbag' and method 'onViewClicked'");
        target.linearSchoolbag = Utils.castView(view, R.id.linear_schoolbag, "field 'linearSchoolbag'", LinearLayout.class);
        linearSchoolbagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgBook = Utils.findRequiredViewAsType(source, R.id.img_book, "field 'imgBook'", ImageView.class);
        target.textBookname = Utils.findRequiredViewAsType(source, R.id.text_bookname, "field 'textBookname'", TextView.class);
        target.textBookcontent = Utils.findRequiredViewAsType(source, R.id.text_bookcontent, "field 'textBookcontent'", TextView.class);
        target.textWritename = Utils.findRequiredViewAsType(source, R.id.text_writename, "field 'textWritename'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_mindurl, "field 'textMindurl' and method 'onViewClicked'");
        target.textMindurl = Utils.castView(view, R.id.text_mindurl, "field 'textMindurl'", TextView.class);
        textMindurlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_mindurl2, "field 'textMindurl2' and method 'onViewClicked'");
        target.textMindurl2 = Utils.castView(view, R.id.text_mindurl2, "field 'textMindurl2'", TextView.class);
        textMindurl2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_e_book, "field 'textEBook' and method 'onViewClicked'");
        target.textEBook = Utils.castView(view, R.id.text_e_book, "field 'textEBook'", TextView.class);
        textEBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearNormal = Utils.findRequiredViewAsType(source, R.id.linear_normal, "field 'linearNormal'", LinearLayout.class);
        target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
        target.textTitle2 = Utils.findRequiredViewAsType(source, R.id.text_title2, "field 'textTitle2'", TextView.class);
        target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_buyclass, "field 'text_buyclass' and method 'onViewClicked'");
        target.text_buyclass = Utils.castView(view, R.id.text_buyclass, "field 'text_buyclass'", TextView.class);
        textBuyclassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textActor = Utils.findRequiredViewAsType(source, R.id.text_actor, "field 'textActor'", TextView.class);
        target.linearJinpinkecenter = Utils.findRequiredViewAsType(source, R.id.linear_jinpinkecenter, "field 'linearJinpinkecenter'", LinearLayout.class);
        // The WebView is only stored; no listener or settings are applied to it in this binding.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        view = Utils.findRequiredView(source, R.id.text_gobuyclass, "field 'textGobuyclass' and method 'onViewClicked'");
        target.textGobuyclass = Utils.castView(view, R.id.text_gobuyclass, "field 'textGobuyclass'", TextView.class);
        textGobuyclassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearBuyclassbg = Utils.findRequiredViewAsType(source, R.id.linear_buyclassbg, "field 'linearBuyclassbg'", LinearLayout.class);
        // This is the last lookup, so the fragment's bound fields are all assigned only once the
        // constructor reaches this line without throwing.
        target.linear_excellentprice = Utils.findRequiredViewAsType(source, R.id.linear_excellentprice, "field 'linear_excellentprice'", LinearLayout.class);
    }

    /**
     * Reverses the constructor: nulls every fragment field it assigned and detaches every listener
     * it attached, in that order.
     */
    @Override
    public void unbind() {
        ExcellentPlayMediaFragment target = this.target;
        // A null target means unbind already ran; a repeated call throws here instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other step, so any later call to unbind takes the exception path
        // above.
        this.target = null;

        // Nulling these fields drops the fragment's references to the view hierarchy. From here
        // on, fragment code that reads them gets null, so it must not use them once unbound.
        target.imgVoicebg = null;
        target.imgPlayer = null;
        target.LoadingView = null;
        target.musicSeekTime = null;
        target.textGoopenvip = null;
        target.linearVipbg = null;
        target.linearVipbg2 = null;
        target.textTitle = null;
        target.imgChoosespeed = null;
        target.musicSeekBar = null;
        target.btnBack15s = null;
        target.btnGo15s = null;
        target.linearXinde = null;
        target.imgShoucang = null;
        target.textShoucang = null;
        target.liearShoucang = null;
        target.imgSchoolbagState = null;
        target.textSchoolbagState = null;
        target.linearSchoolbag = null;
        target.imgBook = null;
        target.textBookname = null;
        target.textBookcontent = null;
        target.textWritename = null;
        target.textMindurl = null;
        target.textMindurl2 = null;
        target.textEBook = null;
        target.linearNormal = null;
        target.imgPic = null;
        target.textTitle2 = null;
        target.text_price = null;
        target.text_buyclass = null;
        target.textActor = null;
        target.linearJinpinkecenter = null;
        target.webview = null;
        target.textGobuyclass = null;
        target.linearBuyclassbg = null;
        target.linear_excellentprice = null;

        // Listeners are removed through the binding's own references because the matching fragment
        // fields were already nulled above. While a listener remains, the view keeps the captured
        // fragment reachable and can still deliver clicks to it.
        imgVoicebgView.setOnClickListener(null);
        imgVoicebgView = null;

        imgPlayerView.setOnClickListener(null);
        imgPlayerView = null;

        textGoopenvipView.setOnClickListener(null);
        textGoopenvipView = null;

        imgChoosespeedView.setOnClickListener(null);
        imgChoosespeedView = null;

        btnBack15sView.setOnClickListener(null);
        btnBack15sView = null;

        btnGo15sView.setOnClickListener(null);
        btnGo15sView = null;

        linearXindeView.setOnClickListener(null);
        linearXindeView = null;

        liearShoucangView.setOnClickListener(null);
        liearShoucangView = null;

        linearSchoolbagView.setOnClickListener(null);
        linearSchoolbagView = null;

        textMindurlView.setOnClickListener(null);
        textMindurlView = null;

        textMindurl2View.setOnClickListener(null);
        textMindurl2View = null;

        textEBookView.setOnClickListener(null);
        textEBookView = null;

        textBuyclassView.setOnClickListener(null);
        textBuyclassView = null;

        textGobuyclassView.setOnClickListener(null);
        // Once the last listener is detached, the binding holds no views and no fragment.
        textGobuyclassView = null;
    }
}
