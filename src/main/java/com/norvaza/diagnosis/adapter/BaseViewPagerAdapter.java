/*
 * Links a fixed list of fragments to a pager, pairing each page with the title at the same index.
 * The fragment list sets the page count, so the title list needs at least as many entries. Both
 * lists are kept by reference, not copied, so later changes to them show up in the pager.
 */
package com.norvaza.diagnosis.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 描述：fragment分页适配, 标题与页面按下标对应
 */
public class BaseViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Pages in display order; its size is the page count.
     */
    private List<Fragment> mFragments;
    /**
     * Tab titles, read by the same index as mFragments.
     */
    private List<String> mTitles;

    public BaseViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles, Context context) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
