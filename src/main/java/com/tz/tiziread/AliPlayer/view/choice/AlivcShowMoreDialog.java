/*
 * A title-less dialog whose window sits at the end edge; requestWindowFeature has to run before
 * any content is set.
 */
package com.tz.tiziread.AliPlayer.view.choice;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;

public class AlivcShowMoreDialog extends Dialog {

    public AlivcShowMoreDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.END);
    }
}
