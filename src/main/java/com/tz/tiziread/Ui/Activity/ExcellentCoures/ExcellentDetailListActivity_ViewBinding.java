/*
 * Attaches ExcellentDetailListActivity's view fields to its layout and routes clicks on the back
 * image, the search text and the app bar button to onViewClicked. Every view is looked up as
 * required, so a missing id or a wrong type fails immediately, and the message names the field.
 * The three clickable views are also kept in fields of this class, so that unbind can remove their
 * listeners after it nulls the target's fields.
 */
package com.tz.tiziread.Ui.Activity.ExcellentCoures;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.R;

public class ExcellentDetailListActivity_ViewBinding implements Unbinder {
  private ExcellentDetailListActivity target;

  /**
   * Kept only so unbind can detach the click listener; textSearchView and btnAppbarclickView serve
   * the same purpose.
   */
  private View imgBackView;

  private View textSearchView;

  private View btnAppbarclickView;

  public ExcellentDetailListActivity_ViewBinding(ExcellentDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it. They keep calling the
   * activity even after this.target is cleared, until unbind removes the listeners.
   */
  public ExcellentDetailListActivity_ViewBinding(final ExcellentDetailListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and castView split the lookup from the type check, so the same View object
    // can also receive a listener; castView fails with the quoted description when the type is
    // wrong.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener passes only the first of a burst of rapid clicks to doClick, which
    // forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'mSearchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.text_search, "field 'textSearch' and method 'onViewClicked'");
    target.textSearch = Utils.castView(view, R.id.text_search, "field 'textSearch'", TextView.class);
    textSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.AppBarLayout = Utils.findRequiredViewAsType(source, R.id.AppBarLayout, "field 'AppBarLayout'", AppBarLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_appbarclick, "field 'btnAppbarclick' and method 'onViewClicked'");
    target.btnAppbarclick = Utils.castView(view, R.id.btn_appbarclick, "field 'btnAppbarclick'", ImageView.class);
    btnAppbarclickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textCousenum = Utils.findRequiredViewAsType(source, R.id.text_cousenum, "field 'textCousenum'", TextView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExcellentDetailListActivity target = this.target;
    // unbind may run only once; target is cleared right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.mSearchView = null;
    target.textSearch = null;
    target.linearTop = null;
    target.imgPic = null;
    target.textTitle = null;
    target.textContent = null;
    target.AppBarLayout = null;
    target.recycler = null;
    target.btnAppbarclick = null;
    target.textCousenum = null;
    target.smartrefresh = null;

    // After the activity's fields are nulled, each stored view loses its listener and is then
    // dropped, so nothing in this binding still leads back to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    textSearchView.setOnClickListener(null);
    textSearchView = null;
    btnAppbarclickView.setOnClickListener(null);
    btnAppbarclickView = null;
  }
}
