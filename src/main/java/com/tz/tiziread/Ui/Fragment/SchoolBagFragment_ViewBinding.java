/*
 * Binds SchoolBagFragment's fourteen fields to views in its layout. Clicks on two of those views,
 * the open-schoolbag row and the right-hand text, go to the fragment's onViewClicked(View). The
 * constructor does every lookup and listener attachment at once. unbind() nulls the fields,
 * detaches both listeners and drops the target, after which a second unbind() throws.
 */
package com.tz.tiziread.Ui.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class SchoolBagFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live; unbind() clears it and checks it to catch repeated calls.
   */
  private SchoolBagFragment target;

  /**
   * Raw clicked views, kept only so unbind() can remove their listeners after the typed fields are
   * gone.
   */
  private View linearBtnOpenschoolbgView;

  private View textRightView;

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong class, and the
   * quoted string names the failing field. Fields assigned before a failure stay set.
   */
  public SchoolBagFragment_ViewBinding(final SchoolBagFragment target, View source) {
    this.target = target;

    View view;
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", RelativeLayout.class);
    target.textBookContent = Utils.findRequiredViewAsType(source, R.id.text_book_content, "field 'textBookContent'", TextView.class);
    // The clickable view is fetched without a type, then castView checks it is a LinearLayout
    // before storing it. The untyped reference is saved for unbind().
    view = Utils.findRequiredView(source, R.id.linear_btn_openschoolbg, "field 'linearBtnOpenschoolbg' and method 'onViewClicked'");
    target.linearBtnOpenschoolbg = Utils.castView(view, R.id.linear_btn_openschoolbg, "field 'linearBtnOpenschoolbg'", LinearLayout.class);
    linearBtnOpenschoolbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearEmptySchoolbag = Utils.findRequiredViewAsType(source, R.id.linear_empty_schoolbag, "field 'linearEmptySchoolbag'", LinearLayout.class);
    // Shares onViewClicked with the button above, so the handler receives the clicked view to tell
    // the two apart.
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    textRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // recycler and recycler2 are separate lists bound to different ids.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.textPersent = Utils.findRequiredViewAsType(source, R.id.text_persent, "field 'textPersent'", TextView.class);
    target.textBookcount = Utils.findRequiredViewAsType(source, R.id.text_bookcount, "field 'textBookcount'", TextView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    target.imgImg = Utils.findRequiredViewAsType(source, R.id.img_img, "field 'imgImg'", ImageView.class);
    target.relativeBg = Utils.findRequiredViewAsType(source, R.id.relative_bg, "field 'relativeBg'", RelativeLayout.class);
    target.linearWaitreading = Utils.findRequiredViewAsType(source, R.id.linear_waitreading, "field 'linearWaitreading'", LinearLayout.class);
    target.linearIsreading = Utils.findRequiredViewAsType(source, R.id.linear_isreading, "field 'linearIsreading'", LinearLayout.class);
    target.llPrgressbar = Utils.findRequiredViewAsType(source, R.id.ll_prgressbar, "field 'llPrgressbar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SchoolBagFragment target = this.target;
    // A null target means bindings were already cleared, so calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearTop = null;
    target.textBookContent = null;
    target.linearBtnOpenschoolbg = null;
    target.linearEmptySchoolbag = null;
    target.textRight = null;
    target.recycler = null;
    target.textPersent = null;
    target.textBookcount = null;
    target.recycler2 = null;
    target.imgImg = null;
    target.relativeBg = null;
    target.linearWaitreading = null;
    target.linearIsreading = null;
    target.llPrgressbar = null;

    // Listeners are detached through the saved views because the typed fields were nulled just
    // above.
    linearBtnOpenschoolbgView.setOnClickListener(null);
    linearBtnOpenschoolbgView = null;
    textRightView.setOnClickListener(null);
    textRightView = null;
  }
}
