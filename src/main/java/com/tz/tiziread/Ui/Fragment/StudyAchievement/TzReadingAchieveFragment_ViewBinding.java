/*
 * Connects TzReadingAchieveFragment's annotated view fields to the views of an inflated layout and
 * forwards share-button clicks to onViewClicked. The constructor needs a source view that already
 * contains every id, because each required lookup throws when an id is missing. unbind reverses
 * the binding exactly once, leaving the fragment's view fields null and the button without a
 * listener.
 */
package com.tz.tiziread.Ui.Fragment.StudyAchievement;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class TzReadingAchieveFragment_ViewBinding implements Unbinder {
    private TzReadingAchieveFragment target;

    /**
     * Kept only so that unbind can detach the click listener from the button.
     */
    private View btnShareView;

    public TzReadingAchieveFragment_ViewBinding(final TzReadingAchieveFragment target, View source) {
        this.target = target;

        target.linearShare = Utils.findRequiredViewAsType(source, R.id.linear_share, "field 'linearShare'", RelativeLayout.class);
        // The single lookup result is used both as the btnShare field and as the view that
        // receives the listener.
        View view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
        btnShareView = view;
        // ButterKnife's debouncing listener hands the clicked view to onViewClicked, which checks
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.textUsername = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'textUsername'", TextView.class);
        target.textStudydays = Utils.findRequiredViewAsType(source, R.id.text_studydays, "field 'textStudydays'", TextView.class);
        target.textBooksNumb = Utils.findRequiredViewAsType(source, R.id.text_books_numb, "field 'textBooksNumb'", TextView.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        TzReadingAchieveFragment target = this.target;
        // Calling unbind again throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearShare = null;
        target.btnShare = null;
        target.textUsername = null;
        target.textStudydays = null;
        target.textBooksNumb = null;
        target.imgBg = null;

        // Clearing the listener releases the button's hold on the fragment through the anonymous
        // listener.
        btnShareView.setOnClickListener(null);
        btnShareView = null;
    }
}
