/*
 * Extends BottomSheetDialog so that any dismiss first hides the soft keyboard, which is found
 * through the view that currently has focus in the dialog window.
 */
package com.tz.tiziread.View;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class KeyBoardBottomSheetDialog extends BottomSheetDialog {

    public KeyBoardBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public KeyBoardBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected KeyBoardBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void dismiss() {
        // This runs before super.dismiss(), while the dialog window and its focused view still
        // exist.
        hideKeyBoard();
        super.dismiss();
    }

    public void hideKeyBoard() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusView = getWindow() != null ? getWindow().getCurrentFocus() : null;
        // With no focused view or no manager there is nothing to hide. HIDE_NOT_ALWAYS leaves a
        // keyboard that was opened explicitly on screen.
        if (focusView != null && manager != null) {
            manager.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
