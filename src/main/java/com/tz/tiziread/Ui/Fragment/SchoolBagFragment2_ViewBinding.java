/*
 * Binds the views of SchoolBagFragment2's layout to the fragment's fields using ButterKnife's
 * Utils lookups. Clicks on eleven of those views all go to the fragment's single
 * onViewClicked(View) handler. The constructor does every lookup in one pass over the source view,
 * so the fields are usable as soon as it returns. unbind() later clears those fields and detaches
 * every click listener. The constructor must run first and unbind() only once, because the held
 * target reference is what marks the binding as live.
 */
package com.tz.tiziread.Ui.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class SchoolBagFragment2_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. The constructor sets it and unbind() sets it to null,
   * which is how a second unbind() is detected.
   */
  private SchoolBagFragment2 target;

  /**
   * Each View field below keeps the raw view that got a click listener, so unbind() can remove
   * that listener even after the fragment's typed field has been cleared.
   */
  private View bookView;

  private View chooseprogressView;

  private View linearBtnOpenschoolbgView;

  private View chooseprogress1View;

  private View chooseprogress2View;

  private View chooseprogress31View;

  private View chooseprogress4View;

  private View gohistoryView;

  private View changetextView;

  private View zheView;

  private View bagflagView;

  /**
   * A lookup throws if an id is absent from source or if the found view is not of the requested
   * class. The quoted string names the field and, for clickable views, the handler, so the
   * exception says which binding failed. Nothing is undone on such a failure, so fields assigned
   * before it stay set.
   */
  public SchoolBagFragment2_ViewBinding(final SchoolBagFragment2 target, View source) {
    this.target = target;

    // Reused for every clickable view: each is fetched once without a type, cast into the
    // fragment's field, saved into its own View field, and then given a listener.
    View view;
    // Display-only fields use findRequiredViewAsType, which looks up and casts in one call,
    // because no listener needs the raw view.
    target.days = Utils.findRequiredViewAsType(source, R.id.days, "field 'days'", LinearLayout.class);
    target.books = Utils.findRequiredViewAsType(source, R.id.books, "field 'books'", LinearLayout.class);
    target.minutes = Utils.findRequiredViewAsType(source, R.id.minutes, "field 'minutes'", LinearLayout.class);
    target.lastone = Utils.findRequiredViewAsType(source, R.id.lastone, "field 'lastone'", LinearLayout.class);
    // All eleven listeners call the same onViewClicked, passing the clicked view. That view is the
    // only clue the handler gets about which one fired.
    view = Utils.findRequiredView(source, R.id.book, "field 'book' and method 'onViewClicked'");
    target.book = Utils.castView(view, R.id.book, "field 'book'", LinearLayout.class);
    bookView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.downwindow = Utils.findRequiredViewAsType(source, R.id.downwindow, "field 'downwindow'", LinearLayout.class);
    target.nobag = Utils.findRequiredViewAsType(source, R.id.nobag, "field 'nobag'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.chooseprogress, "field 'chooseprogress' and method 'onViewClicked'");
    target.chooseprogress = Utils.castView(view, R.id.chooseprogress, "field 'chooseprogress'", LinearLayout.class);
    chooseprogressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_btn_openschoolbg, "field 'linear_btn_openschoolbg' and method 'onViewClicked'");
    target.linear_btn_openschoolbg = Utils.castView(view, R.id.linear_btn_openschoolbg, "field 'linear_btn_openschoolbg'", LinearLayout.class);
    linearBtnOpenschoolbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseprogress1, "field 'chooseprogress1' and method 'onViewClicked'");
    target.chooseprogress1 = Utils.castView(view, R.id.chooseprogress1, "field 'chooseprogress1'", RelativeLayout.class);
    chooseprogress1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseprogress2, "field 'chooseprogress2' and method 'onViewClicked'");
    target.chooseprogress2 = Utils.castView(view, R.id.chooseprogress2, "field 'chooseprogress2'", RelativeLayout.class);
    chooseprogress2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field chooseprogress31 is bound to the view with id chooseprogress3, and its saved raw
    // view goes into chooseprogress31View.
    view = Utils.findRequiredView(source, R.id.chooseprogress3, "field 'chooseprogress31' and method 'onViewClicked'");
    target.chooseprogress31 = Utils.castView(view, R.id.chooseprogress3, "field 'chooseprogress31'", RelativeLayout.class);
    chooseprogress31View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseprogress4, "field 'chooseprogress4' and method 'onViewClicked'");
    target.chooseprogress4 = Utils.castView(view, R.id.chooseprogress4, "field 'chooseprogress4'", RelativeLayout.class);
    chooseprogress4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nologin = Utils.findRequiredViewAsType(source, R.id.nologin, "field 'nologin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gohistory, "field 'gohistory' and method 'onViewClicked'");
    target.gohistory = Utils.castView(view, R.id.gohistory, "field 'gohistory'", TextView.class);
    gohistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bookname = Utils.findRequiredViewAsType(source, R.id.bookname, "field 'bookname'", TextView.class);
    target.bookdesc = Utils.findRequiredViewAsType(source, R.id.bookdesc, "field 'bookdesc'", TextView.class);
    target.bookaurhor = Utils.findRequiredViewAsType(source, R.id.bookaurhor, "field 'bookaurhor'", TextView.class);
    target.booktime = Utils.findRequiredViewAsType(source, R.id.booktime, "field 'booktime'", TextView.class);
    target.chooseprogresstext = Utils.findRequiredViewAsType(source, R.id.chooseprogresstext, "field 'chooseprogresstext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changetext, "field 'changetext' and method 'onViewClicked'");
    target.changetext = Utils.castView(view, R.id.changetext, "field 'changetext'", TextView.class);
    changetextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.chooseprogresstext1 = Utils.findRequiredViewAsType(source, R.id.chooseprogresstext1, "field 'chooseprogresstext1'", TextView.class);
    target.chooseprogresstext2 = Utils.findRequiredViewAsType(source, R.id.chooseprogresstext2, "field 'chooseprogresstext2'", TextView.class);
    target.chooseprogresstext3 = Utils.findRequiredViewAsType(source, R.id.chooseprogresstext3, "field 'chooseprogresstext3'", TextView.class);
    target.chooseprogresstext4 = Utils.findRequiredViewAsType(source, R.id.chooseprogresstext4, "field 'chooseprogresstext4'", TextView.class);
    target.daystext = Utils.findRequiredViewAsType(source, R.id.daystext, "field 'daystext'", TextView.class);
    target.bookstext = Utils.findRequiredViewAsType(source, R.id.bookstext, "field 'bookstext'", TextView.class);
    // zhe is stored as a plain View with no castView check, so any view type at that id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.zhe, "field 'zhe' and method 'onViewClicked'");
    target.zhe = view;
    zheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field nestedscrolview is looked up by the id nestedscrollview and type-checked against
    // NestedScrollView.
    target.nestedscrolview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrolview'", NestedScrollView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.img_book = Utils.findRequiredViewAsType(source, R.id.img_book, "field 'img_book'", ImageView.class);
    target.chooseprogressimg = Utils.findRequiredViewAsType(source, R.id.chooseprogressimg, "field 'chooseprogressimg'", ImageView.class);
    target.chooseprogressimg1 = Utils.findRequiredViewAsType(source, R.id.chooseprogressimg1, "field 'chooseprogressimg1'", ImageView.class);
    target.chooseprogressimg2 = Utils.findRequiredViewAsType(source, R.id.chooseprogressimg2, "field 'chooseprogressimg2'", ImageView.class);
    target.chooseprogressimg3 = Utils.findRequiredViewAsType(source, R.id.chooseprogressimg3, "field 'chooseprogressimg3'", ImageView.class);
    target.chooseprogressimg4 = Utils.findRequiredViewAsType(source, R.id.chooseprogressimg4, "field 'chooseprogressimg4'", ImageView.class);
    // bagflag is the last clickable view. Once this listener is set, the fragment has all
    // thirty-seven fields assigned and eleven listeners attached.
    view = Utils.findRequiredView(source, R.id.bagflag, "field 'bagflag' and method 'onViewClicked'");
    target.bagflag = Utils.castView(view, R.id.bagflag, "field 'bagflag'", ImageView.class);
    bagflagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor. The fragment's fields, the listeners and this object's own
   * references are all dropped.
   */
  @Override
  public void unbind() {
    SchoolBagFragment2 target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of passing
    // silently. The target is read into a local first so this.target can be cleared before the
    // fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is set back to null, so the fragment keeps no
    // references into the old view hierarchy.
    target.days = null;
    target.books = null;
    target.minutes = null;
    target.lastone = null;
    target.book = null;
    target.downwindow = null;
    target.nobag = null;
    target.chooseprogress = null;
    target.linear_btn_openschoolbg = null;
    target.chooseprogress1 = null;
    target.chooseprogress2 = null;
    target.chooseprogress31 = null;
    target.chooseprogress4 = null;
    target.nologin = null;
    target.gohistory = null;
    target.bookname = null;
    target.bookdesc = null;
    target.bookaurhor = null;
    target.booktime = null;
    target.chooseprogresstext = null;
    target.changetext = null;
    target.chooseprogresstext1 = null;
    target.chooseprogresstext2 = null;
    target.chooseprogresstext3 = null;
    target.chooseprogresstext4 = null;
    target.daystext = null;
    target.bookstext = null;
    target.zhe = null;
    target.nestedscrolview = null;
    target.recycler = null;
    target.img_book = null;
    target.chooseprogressimg = null;
    target.chooseprogressimg1 = null;
    target.chooseprogressimg2 = null;
    target.chooseprogressimg3 = null;
    target.chooseprogressimg4 = null;
    target.bagflag = null;

    // Listeners are removed through the saved raw views, because the fragment's fields were just
    // nulled above. Each saved view is then dropped so this object releases the hierarchy too.
    bookView.setOnClickListener(null);
    bookView = null;
    chooseprogressView.setOnClickListener(null);
    chooseprogressView = null;
    linearBtnOpenschoolbgView.setOnClickListener(null);
    linearBtnOpenschoolbgView = null;
    chooseprogress1View.setOnClickListener(null);
    chooseprogress1View = null;
    chooseprogress2View.setOnClickListener(null);
    chooseprogress2View = null;
    chooseprogress31View.setOnClickListener(null);
    chooseprogress31View = null;
    chooseprogress4View.setOnClickListener(null);
    chooseprogress4View = null;
    gohistoryView.setOnClickListener(null);
    gohistoryView = null;
    changetextView.setOnClickListener(null);
    changetextView = null;
    zheView.setOnClickListener(null);
    zheView = null;
    bagflagView.setOnClickListener(null);
    bagflagView = null;
  }
}
