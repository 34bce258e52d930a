/*
 * Serves a fixed list of fragment pages to a ViewPager, either passed in directly or built by
 * reflection, one per title. getItem hands back the stored instance and tells any BaseLazyFragment
 * its index. getPageTitle reads the titles array, which may be absent or shorter than the page
 * list.
 */
package com.softgarden.baselibrary.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pager adapter over a fixed list of fragments, with one title per page for the tabs. Each
 * BaseLazyFragment page learns its index through getPosition().
 */
public class FragmentBasePagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private String[] titles;

    public FragmentBasePagerAdapter(FragmentManager fm, Fragment... fragments) {
        super(fm);
        // Fragments are kept in the order given. No titles are set until setTitle, so until then
        // every page title is null.
        Collections.addAll(this.fragments, fragments);
    }

    /**
     * One new fragment of the given class per title.
     */
    public FragmentBasePagerAdapter(FragmentManager fm, Class<? extends Fragment> fragmentClass, String[] titles) {
        super(fm);
        this.titles = titles;
        // The titles array sets the page count: three titles give three instances of
        // fragmentClass. The class needs a public no-argument constructor, or the reflective
        // failure is rethrown as IllegalArgumentException. A null titles array throws at
        // titles.length.
        for (int i = 0; i < titles.length; i++) {
            try {
                fragments.add(fragmentClass.getConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("cannot create " + fragmentClass.getName(), e);
            }
        }
    }

    public void setTitle(String[] titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Hands back the same stored instance every time, never a new one.
        Fragment fragment = fragments.get(position);
        if (fragment instanceof BaseLazyFragment) {
            ((BaseLazyFragment) fragment).setPosition(position);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Null when there is no titles array or the position is past its end: 4 pages with 3
        // titles leave position 3 without a title.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
