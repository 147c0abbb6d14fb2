/*
 * Serves fragments from a caller-supplied list by position, uses the list size as the page count
 * and supplies optional tab titles.
 */
package com.ixvalia.guagua.main.ui.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentStatePagerAdapter{

    /**
     * Held by reference, so changes to the caller's list change what getItem and getCount return.
     */
    private List<Fragment> fragment;

    private String[] tabTitle;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragment) {
        super(fm);
        this.fragment = fragment;
    }

    public void setTabTitle(String[] tabTitle) {
        this.tabTitle = tabTitle;
    }


    @Override
    public Fragment getItem(int position) {
        return fragment.get(position);
    }

    @Override
    public int getCount() {
        return fragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles set, this falls back to the superclass default. Once titles are set, the
        // array needs an entry for every page position, or the lookup throws.
        if(tabTitle == null) {
            return super.getPageTitle(position);
        }
        return tabTitle[position];
    }
}
