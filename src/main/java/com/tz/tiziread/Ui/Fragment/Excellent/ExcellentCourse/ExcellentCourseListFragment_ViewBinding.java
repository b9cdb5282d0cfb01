/*
 * Connects ExcellentCourseListFragment to its inflated layout. The constructor finds the recycler
 * and the banner text in the source view, stores them in the fragment's fields, and sends banner
 * clicks through a debouncing listener to onViewClicked. unbind undoes all of this.
 */
package com.tz.tiziread.Ui.Fragment.Excellent.ExcellentCourse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class ExcellentCourseListFragment_ViewBinding implements Unbinder {
    private ExcellentCourseListFragment target;

    private View textCtitleView;

    public ExcellentCourseListFragment_ViewBinding(final ExcellentCourseListFragment target, View source) {
        this.target = target;

        View view;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.text_ctitle, "field 'textCtitle' and method 'onViewClicked'");
        target.textCtitle = Utils.castView(view, R.id.text_ctitle, "field 'textCtitle'", TextView.class);
        textCtitleView = view;
        // Clicks arrive through DebouncingOnClickListener, which discards a click that comes right
        // after another one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ExcellentCourseListFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.textCtitle = null;

        // The listener is removed so the banner view no longer holds the fragment through the
        // anonymous class.
        textCtitleView.setOnClickListener(null);
        textCtitleView = null;
    }
}
