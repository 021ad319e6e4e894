/*
 * Pages through a list of BigImageFragment instances that the caller supplies, and lets a single
 * page be removed while the pager is showing. removeFragment drops the fragment from the list and
 * from the FragmentManager straight away, then notifies the pager. Because getItemPosition returns
 * POSITION_NONE, the pager then rebuilds every page, so the pages after the removed one move down
 * one index.
 */
package com.jaltato.x5.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.jaltato.x5.mvp.ui.fragment.BigImageFragment;
import com.jaltato.x5.utils.ListUtils;

import java.util.List;

public class BigImagePagerAdapter extends FragmentStatePagerAdapter {
    private List<BigImageFragment> fragments;
    private FragmentManager fragmentManager;

    public BigImagePagerAdapter(FragmentManager fm, List<BigImageFragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    /**
     * Pending transactions run at once so the fragment is gone before notifyDataSetChanged
     * rebuilds the pages. commitAllowingStateLoss lets this commit go through even after the
     * host's state has been saved.
     */
    public void removeFragment(final Fragment fragment) {
        this.fragments.remove(fragment);
        if (this.fragments != null) {
            final FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(fragment);
            ft.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ListUtils.size(fragments);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
