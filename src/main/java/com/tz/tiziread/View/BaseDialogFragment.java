package com.tz.tiziread.View;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
}
