/*
 * Binds the toolbar title, the toolbar and the list of SportHistoryMoreListActivity by resource
 * id, and clears them on unbind. No click listeners are set, and the refresh layout is not bound
 * here.
 */
package com.tz.tiziread.Ui.Activity.Sport;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class SportHistoryMoreListActivity_ViewBinding implements Unbinder {
    private SportHistoryMoreListActivity target;

    public SportHistoryMoreListActivity_ViewBinding(SportHistoryMoreListActivity sportHistoryMoreListActivity) {
        this(sportHistoryMoreListActivity, sportHistoryMoreListActivity.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an exception naming the field if the id is missing under view or the view
     * is of another type.
     */
    public SportHistoryMoreListActivity_ViewBinding(SportHistoryMoreListActivity sportHistoryMoreListActivity, View view) {
        this.target = sportHistoryMoreListActivity;
        sportHistoryMoreListActivity.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        sportHistoryMoreListActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        sportHistoryMoreListActivity.mRvContent = Utils.findRequiredViewAsType(view, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    }

    /**
     * Clears the three fields. A second call finds target null and throws IllegalStateException.
     */
    public void unbind() {
        SportHistoryMoreListActivity sportHistoryMoreListActivity = this.target;
        if (sportHistoryMoreListActivity != null) {
            this.target = null;
            sportHistoryMoreListActivity.toolbarTitle = null;
            sportHistoryMoreListActivity.toolbar = null;
            sportHistoryMoreListActivity.mRvContent = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
