/*
 * Binds SportHistoryListActivity's nine views by resource id and routes clicks on the back and
 * more views to its onViewClicked. A lookup throws an exception naming the field if a view is
 * missing or has the wrong type. unbind() clears the fields, detaches both listeners, and throws
 * if called again.
 */
package com.tz.tiziread.Ui.Activity.Sport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class SportHistoryListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind(); a null value marks the bindings as cleared.
     */
    private SportHistoryListActivity target;
    /**
     * The back view, kept so unbind() can remove its listener.
     */
    private View backView;
    /**
     * The more view, kept for the same reason.
     */
    private View moreView;

    /**
     * Searches the activity's whole decor view.
     */
    public SportHistoryListActivity_ViewBinding(SportHistoryListActivity sportHistoryListActivity) {
        this(sportHistoryListActivity, sportHistoryListActivity.getWindow().getDecorView());
    }

    public SportHistoryListActivity_ViewBinding(final SportHistoryListActivity target, View view) {
        this.target = target;
        // One lookup serves both the mBack field and the click listener.
        View back = Utils.findRequiredView(view, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(back, R.id.back, "field 'mBack'", ImageView.class);
        this.backView = back;
        // Repeat clicks that arrive before the previous one has been handled are not forwarded;
        // the activity also filters clicks with AppUtils.isFastClick.
        back.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mTvTotal = Utils.findRequiredViewAsType(view, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        target.mTvTotalDistance = Utils.findRequiredViewAsType(view, R.id.tv_total_distance, "field 'mTvTotalDistance'", TextView.class);
        target.mTvRun = Utils.findRequiredViewAsType(view, R.id.tv_run, "field 'mTvRun'", TextView.class);
        target.mTvBike = Utils.findRequiredViewAsType(view, R.id.tv_bike, "field 'mTvBike'", TextView.class);
        target.mTvPoint = Utils.findRequiredViewAsType(view, R.id.tv_point, "field 'mTvPoint'", TextView.class);
        // mMore is bound as a TextView, and its click goes to the same onViewClicked as back,
        // which switches on the view id.
        View more = Utils.findRequiredView(view, R.id.more, "field 'mMore' and method 'onViewClicked'");
        target.mMore = Utils.castView(more, R.id.more, "field 'mMore'", TextView.class);
        this.moreView = more;
        more.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mRvContent = Utils.findRequiredViewAsType(view, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
        target.linearTop = Utils.findRequiredViewAsType(view, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    }

    /**
     * Nulls every bound field and detaches the listeners, so the views no longer reference the
     * activity.
     */
    public void unbind() {
        SportHistoryListActivity sportHistoryListActivity = this.target;
        if (sportHistoryListActivity != null) {
            this.target = null;
            sportHistoryListActivity.mBack = null;
            sportHistoryListActivity.mTvTotal = null;
            sportHistoryListActivity.mTvTotalDistance = null;
            sportHistoryListActivity.mTvRun = null;
            sportHistoryListActivity.mTvBike = null;
            sportHistoryListActivity.mTvPoint = null;
            sportHistoryListActivity.mMore = null;
            sportHistoryListActivity.mRvContent = null;
            sportHistoryListActivity.linearTop = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.moreView.setOnClickListener(null);
            this.moreView = null;
            return;
        }
        // Thrown when target is already null, that is, on a repeated unbind().
        throw new IllegalStateException("Bindings already cleared.");
    }
}
