/*
 * Connects ReadRoundFragment's annotated view fields to the views of an inflated layout and wires
 * the share button's click to onViewClicked. unbind undoes all of this. The constructor needs a
 * source view that already contains every id, because each required lookup throws when an id is
 * missing. The description strings name the field, and method, in that error. unbind may run only
 * once; after it, all of the fragment's view fields are null and the button has no listener.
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

public class ReadRoundFragment_ViewBinding implements Unbinder {
    private ReadRoundFragment target;

    /**
     * Kept only so that unbind can detach the click listener from the button.
     */
    private View btnShareView;

    public ReadRoundFragment_ViewBinding(final ReadRoundFragment target, View source) {
        this.target = target;

        target.textPointnum = Utils.findRequiredViewAsType(source, R.id.text_pointnum, "field 'textPointnum'", TextView.class);
        target.textNotenum = Utils.findRequiredViewAsType(source, R.id.text_notenum, "field 'textNotenum'", TextView.class);
        target.textRoundnum = Utils.findRequiredViewAsType(source, R.id.text_roundnum, "field 'textRoundnum'", TextView.class);
        target.linearShare = Utils.findRequiredViewAsType(source, R.id.linear_share, "field 'linearShare'", RelativeLayout.class);
        target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", ImageView.class);
        // The button is looked up once and the result serves both the field and the listener. Its
        // description names both the field and the handler method for the missing-id error.
        View view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
        btnShareView = view;
        // ButterKnife's debouncing listener passes the clicked view to onViewClicked, which
        // switches on that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReadRoundFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textPointnum = null;
        target.textNotenum = null;
        target.textRoundnum = null;
        target.linearShare = null;
        target.viewEmpty = null;
        target.btnShare = null;
        target.imgBg = null;

        // Removing the listener drops the button's reference to the fragment through the anonymous
        // listener.
        btnShareView.setOnClickListener(null);
        btnShareView = null;
    }
}
