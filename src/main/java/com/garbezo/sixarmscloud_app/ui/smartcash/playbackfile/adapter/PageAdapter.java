/*
 * A pager adapter that serves pages from a list of fragments supplied by the caller; both the page
 * count and each position's fragment come straight from that list.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public final class PageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public PageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Keeps the caller's list itself, so later changes to it affect the pages served.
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


    @Override
    public int getItemPosition(Object object) {
        // Defers to the base class, which reports existing pages as unchanged in position.
        return super.getItemPosition(object);
    }

}
