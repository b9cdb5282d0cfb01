/*
 * Connects SportFragment's four text fields and four click targets to views found in a root view.
 * Each required view is looked up by id, and btn_run, btn_ride, linear_history and linear_books
 * all send their clicks to target.onViewClicked through debouncing listeners. The click views are
 * kept so unbind() can detach their listeners. unbind() clears the fragment's fields and may run
 * only once.
 */
package com.tz.tiziread.Ui.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class SportFragment_ViewBinding implements Unbinder {
  private SportFragment target;

  private View btnRunView;

  private View btnRideView;

  private View linearHistoryView;

  private View linearBooksView;

  public SportFragment_ViewBinding(final SportFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source; the quoted description names the field
    // or method in that message.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvRun = Utils.findRequiredViewAsType(source, R.id.tv_run, "field 'tvRun'", TextView.class);
    target.tvBike = Utils.findRequiredViewAsType(source, R.id.tv_bike, "field 'tvBike'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_run, "method 'onViewClicked'");
    btnRunView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ride, "method 'onViewClicked'");
    btnRideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_history, "method 'onViewClicked'");
    linearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_books, "method 'onViewClicked'");
    linearBooksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SportFragment target = this.target;
    // A null target marks an earlier unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotal = null;
    target.tvRun = null;
    target.tvBike = null;
    target.tvPoint = null;

    // Clearing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    btnRunView.setOnClickListener(null);
    btnRunView = null;
    btnRideView.setOnClickListener(null);
    btnRideView = null;
    linearHistoryView.setOnClickListener(null);
    linearHistoryView = null;
    linearBooksView.setOnClickListener(null);
    linearBooksView = null;
  }
}
