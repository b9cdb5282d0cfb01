/*
 * Binds a PlayMediaFragment to the views under a layout root. The constructor finds each required
 * view by id, casts it to its field's type and stores it on the fragment. For fourteen of those
 * views it also keeps the view in a view7f… field and attaches a debouncing listener that sends
 * every click to the one method target.onViewClicked(View). unbind() undoes all of this in one
 * call: it nulls every view field on the fragment, removes each stored listener and drops its own
 * references, and a second call throws.
 */
package com.tz.tiziread.Ui.Fragment.Play;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;
import com.tz.tiziread.View.BubbleSeekBar;

public class PlayMediaFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views; set in the constructor and nulled first thing in unbind(),
   * so a null here is the only sign that bindings were already cleared.
   */
  private PlayMediaFragment target;

  /**
   * Each view7f… field keeps one clickable view only so unbind() can call setOnClickListener(null)
   * on it; they are assigned only in the constructor, so unbind() expects the constructor to have
   * run to the end.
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

  private View linearMindpicView;

  private View linearEbookView;

  private View linearWebmoreView;

  private View linearReadroundView;

  private View bookView;

  /**
   * Runs top to bottom over source; Utils.findRequiredView throws if an id is absent and castView
   * throws if the view is not of the field's class, so a layout lacking any of these ids fails
   * here, with earlier fields already set on target.
   */
  public PlayMediaFragment_ViewBinding(final PlayMediaFragment target, View source) {
    this.target = target;

    // Reused for every clickable lookup: it is stored in the matching view7f… field and given its
    // listener before the next lookup overwrites it.
    View view;
    // The description string is used only to name the field and method in the error message when
    // the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.img_voicebg, "field 'imgVoicebg' and method 'onViewClicked'");
    target.imgVoicebg = Utils.castView(view, R.id.img_voicebg, "field 'imgVoicebg'", ImageView.class);
    imgVoicebgView = view;
    // DebouncingOnClickListener drops a click that arrives before the one it already handled has
    // been re-enabled on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards here with itself as v, so onViewClicked must tell the
        // fourteen sources apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_player, "field 'imgPlayer' and method 'onViewClicked'");
    target.imgPlayer = Utils.castView(view, R.id.img_player, "field 'imgPlayer'", ImageView.class);
    imgPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only, with no listener and no view7f… entry, so unbind() nulls it but has
    // no listener to remove.
    target.imgStop = Utils.findRequiredViewAsType(source, R.id.img_stop, "field 'imgStop'", ImageView.class);
    // The field name keeps its capital L exactly as declared on the fragment; renaming either side
    // breaks this assignment.
    target.LoadingView = Utils.findRequiredViewAsType(source, R.id.LoadingView, "field 'LoadingView'", LinearLayout.class);
    target.musicSeekTime = Utils.findRequiredViewAsType(source, R.id.music_seek_time, "field 'musicSeekTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_goopenvip, "field 'textGoopenvip' and method 'onViewClicked'");
    target.textGoopenvip = Utils.castView(view, R.id.text_goopenvip, "field 'textGoopenvip'", TextView.class);
    textGoopenvipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name differs from the id R.id.seekbar; the layout view must be a BubbleSeekBar or
    // subclass or the cast throws.
    target.musicSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'musicSeekBar'", BubbleSeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_back15s, "field 'btnBack15s' and method 'onViewClicked'");
    target.btnBack15s = Utils.castView(view, R.id.btn_back15s, "field 'btnBack15s'", ImageView.class);
    btnBack15sView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go15s, "field 'btnGo15s' and method 'onViewClicked'");
    target.btnGo15s = Utils.castView(view, R.id.btn_go15s, "field 'btnGo15s'", ImageView.class);
    btnGo15sView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_xinde, "field 'linearXinde' and method 'onViewClicked'");
    target.linearXinde = Utils.castView(view, R.id.linear_xinde, "field 'linearXinde'", LinearLayout.class);
    linearXindeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgShoucang = Utils.findRequiredViewAsType(source, R.id.img_shoucang, "field 'imgShoucang'", ImageView.class);
    target.textShoucang = Utils.findRequiredViewAsType(source, R.id.text_shoucang, "field 'textShoucang'", TextView.class);
    // The id keeps the spelling liear_shoucang, so the layout must declare that exact id.
    view = Utils.findRequiredView(source, R.id.liear_shoucang, "field 'liearShoucang' and method 'onViewClicked'");
    target.liearShoucang = Utils.castView(view, R.id.liear_shoucang, "field 'liearShoucang'", LinearLayout.class);
    liearShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgSchoolbagState = Utils.findRequiredViewAsType(source, R.id.img_schoolbag_state, "field 'imgSchoolbagState'", ImageView.class);
    target.textSchoolbagState = Utils.findRequiredViewAsType(source, R.id.text_schoolbag_state, "field 'textSchoolbagState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_schoolbag, "field 'linearSchoolbag' and method 'onViewClicked'");
    target.linearSchoolbag = Utils.castView(view, R.id.linear_schoolbag, "field 'linearSchoolbag'", LinearLayout.class);
    linearSchoolbagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgBook = Utils.findRequiredViewAsType(source, R.id.img_book, "field 'imgBook'", ImageView.class);
    target.textBookname = Utils.findRequiredViewAsType(source, R.id.text_bookname, "field 'textBookname'", TextView.class);
    target.textBookcontent = Utils.findRequiredViewAsType(source, R.id.text_bookcontent, "field 'textBookcontent'", TextView.class);
    target.textWritename = Utils.findRequiredViewAsType(source, R.id.text_writename, "field 'textWritename'", TextView.class);
    target.linearNormal = Utils.findRequiredViewAsType(source, R.id.linear_normal, "field 'linearNormal'", LinearLayout.class);
    // The WebView is only looked up and stored here; no listener or settings are applied by this
    // binding.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.linear_mindpic, "field 'linearMindpic' and method 'onViewClicked'");
    target.linearMindpic = Utils.castView(view, R.id.linear_mindpic, "field 'linearMindpic'", LinearLayout.class);
    linearMindpicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_ebook, "field 'linearEbook' and method 'onViewClicked'");
    target.linearEbook = Utils.castView(view, R.id.linear_ebook, "field 'linearEbook'", LinearLayout.class);
    linearEbookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textWebmore = Utils.findRequiredViewAsType(source, R.id.text_webmore, "field 'textWebmore'", TextView.class);
    target.imgWebmore = Utils.findRequiredViewAsType(source, R.id.img_webmore, "field 'imgWebmore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_webmore, "field 'linearWebmore' and method 'onViewClicked'");
    target.linearWebmore = Utils.castView(view, R.id.linear_webmore, "field 'linearWebmore'", LinearLayout.class);
    linearWebmoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RecyclerView is stored without an adapter or layout manager; the fragment has to supply
    // those.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.linear_readround, "field 'linearReadround' and method 'onViewClicked'");
    target.linearReadround = Utils.castView(view, R.id.linear_readround, "field 'linearReadround'", LinearLayout.class);
    linearReadroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last binding; the book container gets the same forwarding listener as the others.
    view = Utils.findRequiredView(source, R.id.book, "field 'book' and method 'onViewClicked'");
    target.book = Utils.castView(view, R.id.book, "field 'book'", LinearLayout.class);
    bookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears fields first, then listeners, so a click arriving between the two steps would reach
   * onViewClicked while the fragment's view fields are already null.
   */
  @Override
  public void unbind() {
    PlayMediaFragment target = this.target;
    // A second unbind() fails here, before any field is touched, because the first call left
    // target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing starts; the local copy is used for the rest of the method.
    this.target = null;

    // Setting each field to null stops the fragment from holding the view hierarchy once its view
    // is gone; every field set in the constructor is listed here.
    target.imgVoicebg = null;
    target.imgPlayer = null;
    target.imgStop = null;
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
    target.linearNormal = null;
    target.webview = null;
    target.linearMindpic = null;
    target.linearEbook = null;
    target.textWebmore = null;
    target.imgWebmore = null;
    target.linearWebmore = null;
    target.recycler = null;
    target.linearReadround = null;
    target.book = null;

    // Each anonymous listener holds the final constructor parameter target, so removing them keeps
    // the views from holding the fragment; each view7f… field is then nulled so this binding holds
    // no views either.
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
    linearMindpicView.setOnClickListener(null);
    linearMindpicView = null;
    linearEbookView.setOnClickListener(null);
    linearEbookView = null;
    linearWebmoreView.setOnClickListener(null);
    linearWebmoreView = null;
    linearReadroundView.setOnClickListener(null);
    linearReadroundView = null;
    bookView.setOnClickListener(null);
    bookView = null;
  }
}
