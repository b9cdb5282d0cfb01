package com.tz.tiziread.Ui.Activity.Sport;

/**
 * Declares an empty class with no fields, methods or behavior.
 */
public class SportMapActivity {
}
