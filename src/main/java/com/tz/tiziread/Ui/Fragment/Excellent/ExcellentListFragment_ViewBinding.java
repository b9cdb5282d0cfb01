/*
 * Connects ExcellentListFragment's five view fields to views in an inflated layout and releases
 * them again. The constructor looks up each view by id in source and fails with the quoted field
 * name if a view is missing or has the wrong type. unbind may run only once and nulls every field
 * afterwards.
 */
package com.tz.tiziread.Ui.Fragment.Excellent;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tz.tiziread.R;

public class ExcellentListFragment_ViewBinding implements Unbinder {
  private ExcellentListFragment target;

  public ExcellentListFragment_ViewBinding(ExcellentListFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.textType1 = Utils.findRequiredViewAsType(source, R.id.text_type1, "field 'textType1'", RadioButton.class);
    target.textType2 = Utils.findRequiredViewAsType(source, R.id.text_type2, "field 'textType2'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ExcellentListFragment target = this.target;
    // A second call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.smartrefresh = null;
    target.textType1 = null;
    target.textType2 = null;
    target.radiogroup = null;
  }
}
