/*
 * Binds the views of an mActivity_818 screen to its fields, routes clicks on two of them to its
 * onViewClicked, and undoes all of this in unbind. The constructor looks up each view by resource
 * id in the given root and fails at once if a view is missing or has the wrong type. It stores the
 * two clickable views so their listeners can be detached later. unbind() may succeed only once per
 * binding; a second call throws.
 */
package com.tz.tiziread.Ui.Activity.MActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class mActivity_818_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind(); a null value marks the bindings as cleared.
     */
    private mActivity_818 target;
    /**
     * The back image view, kept only so unbind() can remove its click listener.
     */
    private View imgBackView;
    /**
     * The imgbtn view, kept for the same reason as imgBackView.
     */
    private View imgbtnView;

    /**
     * Binds against the activity's whole window decor view, so any view in its layout can be
     * found.
     */
    public mActivity_818_ViewBinding(mActivity_818 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous click listeners below can call it. Every
     * Utils.findRequired... call throws if the id is absent under view or the view is not of the
     * given class. The quoted string names the field in that error.
     */
    public mActivity_818_ViewBinding(final mActivity_818 target, View view) {
        this.target = target;
        target.linearTop = Utils.findRequiredViewAsType(view, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
        target.radio1 = Utils.findRequiredViewAsType(view, R.id.radio1, "field 'radio1'", RadioButton.class);
        target.radio2 = Utils.findRequiredViewAsType(view, R.id.radio2, "field 'radio2'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(view, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
        target.imgCheck1 = Utils.findRequiredViewAsType(view, R.id.img_check1, "field 'imgCheck1'", ImageView.class);
        target.imgCheck2 = Utils.findRequiredViewAsType(view, R.id.img_check2, "field 'imgCheck2'", ImageView.class);
        // Looked up once and used both for the imgBack field and for the click listener, because
        // this view is both a bound field and a click source.
        View imgBack = Utils.findRequiredView(view, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(imgBack, R.id.img_back, "field 'imgBack'", ImageView.class);
        this.imgBackView = imgBack;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has
        // been handled, then forwards to doClick.
        imgBack.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.linear1 = Utils.findRequiredViewAsType(view, R.id.linear_1, "field 'linear1'", LinearLayout.class);
        target.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.prgressbar = Utils.findRequiredViewAsType(view, R.id.prgressbar, "field 'prgressbar'", ProgressBar.class);
        target.linearSuccess = Utils.findRequiredViewAsType(view, R.id.linear_success, "field 'linearSuccess'", LinearLayout.class);
        target.linearDo = Utils.findRequiredViewAsType(view, R.id.linear_do, "field 'linearDo'", LinearLayout.class);
        // Same pattern as the back view. Both clicks go to the same target.onViewClicked, which
        // must tell them apart by view id.
        View imgbtn = Utils.findRequiredView(view, R.id.imgbtn, "field 'imgbtn' and method 'onViewClicked'");
        target.imgbtn = Utils.castView(imgbtn, R.id.imgbtn, "field 'imgbtn'", ImageView.class);
        this.imgbtnView = imgbtn;
        imgbtn.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.linearMoney = Utils.findRequiredViewAsType(view, R.id.linear_money, "field 'linearMoney'", LinearLayout.class);
        target.textDiscuss = Utils.findRequiredViewAsType(view, R.id.text_discuss, "field 'textDiscuss'", TextView.class);
        target.linearDiscuss = Utils.findRequiredViewAsType(view, R.id.linear_discuss, "field 'linearDiscuss'", LinearLayout.class);
        target.imgHead = Utils.findRequiredViewAsType(view, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.textNickname = Utils.findRequiredViewAsType(view, R.id.text_nickname, "field 'textNickname'", TextView.class);
        target.linearUsermesage = Utils.findRequiredViewAsType(view, R.id.linear_usermesage, "field 'linearUsermesage'", LinearLayout.class);
        target.textCuttedmoney = Utils.findRequiredViewAsType(view, R.id.text_cuttedmoney, "field 'textCuttedmoney'", TextView.class);
        target.textCuttedmoney2 = Utils.findRequiredViewAsType(view, R.id.text_cuttedmoney2, "field 'textCuttedmoney2'", TextView.class);
        target.imgHead2 = Utils.findRequiredViewAsType(view, R.id.img_head2, "field 'imgHead2'", ImageView.class);
        target.textNickname2 = Utils.findRequiredViewAsType(view, R.id.text_nickname2, "field 'textNickname2'", TextView.class);
        target.linearUsermesage2 = Utils.findRequiredViewAsType(view, R.id.linear_usermesage2, "field 'linearUsermesage2'", LinearLayout.class);
        target.textTime = Utils.findRequiredViewAsType(view, R.id.text_time, "field 'textTime'", TextView.class);
        target.linearEnd = Utils.findRequiredViewAsType(view, R.id.linear_end, "field 'linearEnd'", LinearLayout.class);
    }

    /**
     * Clears every field set in the constructor so the activity no longer holds these views. It
     * then detaches the two listeners, which otherwise would keep a reference to target.
     */
    public void unbind() {
        mActivity_818 target = this.target;
        if (target != null) {
            // Nulling target first makes any later call fall through to the exception below.
            this.target = null;
            target.linearTop = null;
            target.radio1 = null;
            target.radio2 = null;
            target.radioGroup = null;
            target.imgCheck1 = null;
            target.imgCheck2 = null;
            target.imgBack = null;
            target.linear1 = null;
            target.recycler = null;
            target.prgressbar = null;
            target.linearSuccess = null;
            target.linearDo = null;
            target.imgbtn = null;
            target.linearMoney = null;
            target.textDiscuss = null;
            target.linearDiscuss = null;
            target.imgHead = null;
            target.textNickname = null;
            target.linearUsermesage = null;
            target.textCuttedmoney = null;
            target.textCuttedmoney2 = null;
            target.imgHead2 = null;
            target.textNickname2 = null;
            target.linearUsermesage2 = null;
            target.textTime = null;
            target.linearEnd = null;
            // Listeners are removed before the stored views are dropped; after this, the views no
            // longer forward clicks to the activity.
            this.imgBackView.setOnClickListener(null);
            this.imgBackView = null;
            this.imgbtnView.setOnClickListener(null);
            this.imgbtnView = null;
            return;
        }
        // Reached when unbind() is called after the bindings were already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
