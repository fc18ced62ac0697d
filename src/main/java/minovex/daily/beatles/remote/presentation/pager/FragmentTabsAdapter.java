/*
 * Feeds a ViewPager from a replaceable list of fragments and a separate list of titles.
 * setFragments removes the old fragments from the fragment manager and runs that removal at once
 * before taking the new list. getItemPosition answers POSITION_NONE, so notifyDataSetChanged makes
 * the pager rebuild every page. Titles are looked up by page position, so the titles list needs at
 * least as many entries as there are fragments.
 */
package minovex.daily.beatles.remote.presentation.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理Fragment 动态的替换Fragment
 */
public class FragmentTabsAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    FragmentManager fragmentManager;

    public FragmentTabsAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    public void setFragments(ArrayList<Fragment> fragments) {

        if (this.fragments != null && this.fragments.size() > 0) {
            // The removal is skipped when there are no old fragments. executePendingTransactions
            // runs the commit right away, so the manager has already dropped the old instances
            // when the pager asks for the new ones.
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            for (Fragment fragment : this.fragments) {
                fragmentTransaction.remove(fragment);
            }
            fragmentTransaction.commit();
            fragmentManager.executePendingTransactions();
        }

        // The caller's list is kept by reference, so later changes to it show up in getCount and
        // getItem(position).
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    //返回 POSITION_NONE, 刷新时重新加载全部页面.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException if titles has fewer entries than fragments.
        return titles.get(position);
    }
}
