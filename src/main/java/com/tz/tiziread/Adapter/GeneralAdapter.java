/*
 * Serves pager pages straight from the given list of fragments, with no page titles; position n
 * shows the list's nth fragment and the count is the list size.
 */
package com.tz.tiziread.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class GeneralAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public GeneralAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
