/*
 * Connects the fragment's annotated fields to views found by id in the inflated layout, and routes
 * clicks on the open button to onViewClicked. unbind reverses this and may run only once.
 */
package com.tz.tiziread.Ui.Fragment.SportBookList;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class SportSchoolBagListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private SportSchoolBagListFragment target;

  /**
   * Kept only so unbind can remove the click listener installed here.
   */
  private View linearBtnView;

  public SportSchoolBagListFragment_ViewBinding(final SportSchoolBagListFragment target,
      View source) {
    this.target = target;

    View view;
    // smartrefresh is not set here; the fragment finds it itself in onCreateView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    target.textBookContent = Utils.findRequiredViewAsType(source, R.id.text_book_content, "field 'textBookContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_btn_openschoolbg, "field 'linearBtnOpenschoolbg' and method 'onViewClicked'");
    target.linearBtnOpenschoolbg = Utils.castView(view, R.id.linear_btn_openschoolbg, "field 'linearBtnOpenschoolbg'", LinearLayout.class);
    linearBtnView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linearEmptySchoolbag = Utils.findRequiredViewAsType(source, R.id.linear_empty_schoolbag, "field 'linearEmptySchoolbag'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SportSchoolBagListFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.recycler2 = null;
    target.textBookContent = null;
    target.linearBtnOpenschoolbg = null;
    target.linearEmptySchoolbag = null;

    // Removing the listener drops the button's reference to the fragment held through the
    // anonymous listener.
    linearBtnView.setOnClickListener(null);
    linearBtnView = null;
  }
}
