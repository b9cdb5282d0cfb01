/*
 * Empty abstract base: its subclasses get BaseActivity3 without BaseActivity's helpers.
 */
package com.tz.tiziread.Ui.Base;

public abstract class BaseActivity2 extends BaseActivity3 {
}
