/*
 * Serves fragments from the given list by position; the page count is the list size.
 */
package com.ixvera.onefunshopping;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages the guide fragments, one per item of the list.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept as given, not copied, so the pager reads whatever the list holds at the time.
     */
    private List<? extends Fragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // Only the current page's fragment is resumed; neighbouring pages the pager keeps stay
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
