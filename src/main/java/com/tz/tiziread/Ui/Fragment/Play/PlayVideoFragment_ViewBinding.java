/*
 * Binds a PlayVideoFragment to its layout the same way as the media binding. The constructor looks
 * up each required id under source, casts it and stores it on the fragment. For ten clickable
 * views it saves the view in a view7f… field and attaches a debouncing listener that calls
 * target.onViewClicked(View). unbind() may run once: it nulls the fragment's view fields, removes
 * those listeners and clears its own references; a repeat call throws IllegalStateException.
 */
package com.tz.tiziread.Ui.Fragment.Play;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.AliPlayer.widget.AliyunVodPlayerView;
import com.tz.tiziread.R;
import com.tz.tiziread.View.ObservableScrollView;

public class PlayVideoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), whose null check relies on this field to reject a
   * second call.
   */
  private PlayVideoFragment target;

  /**
   * The view7f… fields exist only so unbind() can detach each click listener; they are set only in
   * the constructor.
   */
  private View textGoopenvipView;

  private View linearXindeView;

  private View liearShoucangView;

  private View linearSchoolbagView;

  private View linearMindpicView;

  private View linearEbookView;

  private View bgView;

  private View linearWebmoreView;

  private View linearReadroundView;

  private View bookView;

  /**
   * Any missing id or mismatched view class throws from Utils, leaving the fields bound before it
   * already set on target.
   */
  public PlayVideoFragment_ViewBinding(final PlayVideoFragment target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_goopenvip, "field 'textGoopenvip' and method 'onViewClicked'");
    target.textGoopenvip = Utils.castView(view, R.id.text_goopenvip, "field 'textGoopenvip'", TextView.class);
    textGoopenvipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Here linearVipbg and linearVipbg2 are cast to RelativeLayout, so the video layout must use
    // RelativeLayout (or a subclass) for these ids, unlike the media binding.
    target.linearVipbg = Utils.findRequiredViewAsType(source, R.id.linear_vipbg, "field 'linearVipbg'", RelativeLayout.class);
    target.linearVipbg2 = Utils.findRequiredViewAsType(source, R.id.linear_vipbg2, "field 'linearVipbg2'", RelativeLayout.class);
    // The player view comes from id video_view and must be an AliyunVodPlayerView; no listener is
    // set on it here.
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    view = Utils.findRequiredView(source, R.id.linear_xinde, "field 'linearXinde' and method 'onViewClicked'");
    target.linearXinde = Utils.castView(view, R.id.linear_xinde, "field 'linearXinde'", LinearLayout.class);
    linearXindeView = view;
    // All listeners in this binding forward to the same onViewClicked, passing the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgShoucang = Utils.findRequiredViewAsType(source, R.id.img_shoucang, "field 'imgShoucang'", ImageView.class);
    target.textShoucang = Utils.findRequiredViewAsType(source, R.id.text_shoucang, "field 'textShoucang'", TextView.class);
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
    // The bg image is clickable and stored in bgView, while bg_play on the next line is
    // bound without a listener.
    view = Utils.findRequiredView(source, R.id.bg, "field 'bg' and method 'onViewClicked'");
    target.bg = Utils.castView(view, R.id.bg, "field 'bg'", ImageView.class);
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bg_play = Utils.findRequiredViewAsType(source, R.id.bg_play, "field 'bg_play'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_webmore, "field 'linearWebmore' and method 'onViewClicked'");
    target.linearWebmore = Utils.castView(view, R.id.linear_webmore, "field 'linearWebmore'", LinearLayout.class);
    linearWebmoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Stored as is; adapter and layout manager setup is left to the fragment.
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
    view = Utils.findRequiredView(source, R.id.book, "field 'book' and method 'onViewClicked'");
    target.book = Utils.castView(view, R.id.book, "field 'book'", LinearLayout.class);
    bookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last and without a listener; unbind() still nulls it with the other fields.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
  }

  /**
   * Clears fragment fields first and listeners second, matching the order used by the media
   * binding.
   */
  @Override
  public void unbind() {
    PlayVideoFragment target = this.target;
    // Stops before touching anything if bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, including the player view and scroll
    // view, so the fragment keeps no view references.
    target.textTitle = null;
    target.textGoopenvip = null;
    target.linearVipbg = null;
    target.linearVipbg2 = null;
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
    target.linearNormal = null;
    target.webview = null;
    target.linearMindpic = null;
    target.linearEbook = null;
    target.textWebmore = null;
    target.imgWebmore = null;
    target.bg = null;
    target.bg_play = null;
    target.linearWebmore = null;
    target.recycler = null;
    target.linearReadround = null;
    target.book = null;
    target.scrollView = null;

    // Each listener captured target, so it is removed from its view before the view7f… field is
    // dropped.
    textGoopenvipView.setOnClickListener(null);
    textGoopenvipView = null;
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
    bgView.setOnClickListener(null);
    bgView = null;
    linearWebmoreView.setOnClickListener(null);
    linearWebmoreView = null;
    linearReadroundView.setOnClickListener(null);
    linearReadroundView = null;
    bookView.setOnClickListener(null);
    bookView = null;
  }
}
