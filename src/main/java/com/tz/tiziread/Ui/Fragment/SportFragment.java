package com.tz.tiziread.Ui.Fragment;

/**
 * 运动中心
 */
public class SportFragment {

}
