/*
 * Supplies ViewPager2 with a list of Fragment instances from the caller and returns them unchanged
 * by position.
 */
package com.mg.chat.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentPageAdapter extends FragmentStateAdapter {
    /**
     * Null until setFragments is called; while null the pager sees zero pages.
     */
    List<Fragment> fragments;
    public FragmentPageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public FragmentPageAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public FragmentPageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * Only stores the list reference and does not notify the adapter, so the caller must refresh
     * the pager after changing it.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public int getItemCount() {
        if (fragments == null) {
            return 0;
        }
        return fragments.size();
    }

    @Override
    public @NonNull Fragment createFragment(int position) {
        return fragments.get(position);
    }
}
