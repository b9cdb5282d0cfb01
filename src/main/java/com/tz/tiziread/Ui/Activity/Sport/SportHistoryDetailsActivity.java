package com.tz.tiziread.Ui.Activity.Sport;

/**
 * Empty class; the history lists name it as their item-click intent target.
 */
public class SportHistoryDetailsActivity {
}
