/*
 * Connects an ExcellentPlayVideoFragment to its inflated layout. Each required view is found under
 * the source root by id, cast to its expected class and stored in a fragment field. Nine views get
 * a debounced click listener that forwards to the fragment's one onViewClicked(View), so the
 * fragment tells them apart by the clicked view. Eight of those nine also become fragment fields,
 * while text_gobuyclass is bound for its click only. The binding keeps its own references to the
 * clickable views so unbind can remove their listeners after clearing the fragment's fields, and
 * unbind may run only once.
 */
package com.tz.tiziread.Ui.Fragment.ExcellentPlay;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.AliPlayer.widget.AliyunVodPlayerView;
import com.tz.tiziread.R;

public class ExcellentPlayVideoFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind uses a null value here to reject a second
     * call.
     */
    private ExcellentPlayVideoFragment target;

    /**
     * The clickable views are held here, apart from the fragment's fields, so unbind can detach
     * their listeners after those fields are nulled.
     */
    private View textGoopenvipView;

    private View linearXindeView;

    private View liearShoucangView;

    private View linearSchoolbagView;

    private View textMindurlView;

    private View textMindurl2View;

    private View textEBookView;

    private View textBuyclassView;

    private View textGobuyclassView;

    /**
     * Requires source to already hold the fragment's layout. Each lookup is required, so the first
     * missing or mistyped view throws and leaves the later fields unassigned. The listeners
     * capture the final target parameter directly.
     */
    public ExcellentPlayVideoFragment_ViewBinding(final ExcellentPlayVideoFragment target, View source) {
        this.target = target;

        View view;
        // textTitle is looked up and stored with no listener, so it only gives the fragment a
        // field.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_goopenvip, "field 'textGoopenvip' and method 'onViewClicked'");
        target.textGoopenvip = Utils.castView(view, R.id.text_goopenvip, "field 'textGoopenvip'", TextView.class);
        textGoopenvipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // linear_vipbg is cast to RelativeLayout in this binding, so the layout must declare a
        // RelativeLayout under this id; a LinearLayout there would make the cast throw.
        target.linearVipbg = Utils.findRequiredViewAsType(source, R.id.linear_vipbg, "field 'linearVipbg'", RelativeLayout.class);
        target.linearBuyclassbg = Utils.findRequiredViewAsType(source, R.id.linear_buyclassbg, "field 'linearBuyclassbg'", LinearLayout.class);
        // The player widget is found under id video_view and stored as mAliyunVodPlayerView; the
        // binding only assigns it and does not start or configure playback.
        target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
        view = Utils.findRequiredView(source, R.id.linear_xinde, "field 'linearXinde' and method 'onViewClicked'");
        target.linearXinde = Utils.castView(view, R.id.linear_xinde, "field 'linearXinde'", LinearLayout.class);
        linearXindeView = view;
        // The debounced listener ignores further clicks until its posted reset runs, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgShoucang = Utils.findRequiredViewAsType(source, R.id.img_shoucang, "field 'imgShoucang'", ImageView.class);
        target.textShoucang = Utils.findRequiredViewAsType(source, R.id.text_shoucang, "field 'textShoucang'", TextView.class);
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
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        // This is the last field assignment, so the fragment's fields are all set once this line
        // completes, before the click-only view below is wired.
        target.linear_excellentprice = Utils.findRequiredViewAsType(source, R.id.linear_excellentprice, "field 'linear_excellentprice'", LinearLayout.class);
        // The description names only the method because text_gobuyclass has no fragment field. The
        // view is found and given a listener but is never cast or stored in the fragment.
        view = Utils.findRequiredView(source, R.id.text_gobuyclass, "method 'onViewClicked'");
        // This binding field is the only reference to the text_gobuyclass view, and unbind needs
        // it to remove the listener.
        textGobuyclassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls the fragment's bound fields, then detaches all nine listeners; a second call throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        ExcellentPlayVideoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind call takes the exception path above.
        this.target = null;

        // After this block, fragment code must not read these fields, since they are null even
        // though the views themselves may still exist.
        target.textTitle = null;
        target.textGoopenvip = null;
        target.linearVipbg = null;
        target.linearBuyclassbg = null;
        target.mAliyunVodPlayerView = null;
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
        target.linear_excellentprice = null;

        // The binding's own references are used because the fragment's fields were nulled above.
        // While a listener stays attached, the view keeps the captured fragment reachable and can
        // still call onViewClicked.
        textGoopenvipView.setOnClickListener(null);
        textGoopenvipView = null;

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

        // text_gobuyclass has no fragment field to null, so detaching its listener here is the
        // only cleanup it gets.
        textGobuyclassView.setOnClickListener(null);
        textGobuyclassView = null;
    }
}
