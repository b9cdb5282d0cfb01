package com.tz.tiziread.Ui.Activity.Sport;

/**
 * Declares an empty class that holds no state and no behavior.
 */
public class SportActivity {
}
