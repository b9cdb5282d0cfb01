/*
 * Binds E_Card_Activity's view fields by id and sends clicks on the back button, the card image
 * and the save text to onViewClicked. Each clickable view is looked up once, cast to its field's
 * type, kept in its own field here and given a DebouncingOnClickListener, which suppresses rapid
 * repeat clicks. The other views are bound directly with findRequiredViewAsType. unbind nulls the
 * activity's fields and then removes the three listeners through the views kept here.
 */
package com.tz.tiziread.Ui.Activity.User;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class E_Card_Activity_ViewBinding implements Unbinder {
  private E_Card_Activity target;

  /**
   * Kept here because unbind must still reach these views to remove their listeners after it has
   * nulled the activity's matching fields.
   */
  private View imgBackView;

  private View imgECardView;

  private View downpicView;

  public E_Card_Activity_ViewBinding(E_Card_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public E_Card_Activity_ViewBinding(final E_Card_Activity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are done in two steps so the same View instance can fill the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Every listener forwards the clicked view, so onViewClicked can tell the three sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_e_card, "field 'imgECard' and method 'onViewClicked'");
    target.imgECard = Utils.castView(view, R.id.img_e_card, "field 'imgECard'", ImageView.class);
    imgECardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_downpic, "field 'textDownpic' and method 'onViewClicked'");
    target.textDownpic = Utils.castView(view, R.id.text_downpic, "field 'textDownpic'", TextView.class);
    downpicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.relativeBg = Utils.findRequiredViewAsType(source, R.id.relative_bg, "field 'relativeBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    E_Card_Activity target = this.target;
    // A second unbind throws because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.linearTop = null;
    target.imgECard = null;
    target.textDownpic = null;
    target.imgHead = null;
    target.relativeBg = null;

    // The saved view references are used here because the activity fields were cleared just above;
    // removing the listeners drops their references to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgECardView.setOnClickListener(null);
    imgECardView = null;
    downpicView.setOnClickListener(null);
    downpicView = null;
  }
}
