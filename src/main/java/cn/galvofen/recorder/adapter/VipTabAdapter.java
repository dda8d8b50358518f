/*
 * Turns a list of tab names into fragment pages. setList copies the names and tells the pager to
 * refresh. getItem builds a fragment by matching the name at the position against two fixed
 * labels, and each fragment receives its tab name under the "name" argument key. getPageTitle
 * shortens the same name for the tab strip.
 */
package cn.galvofen.recorder.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.galvofen.recorder.fragment.member.LeftFragment;
import cn.galvofen.recorder.fragment.member.RightFragment;

import java.util.ArrayList;
import java.util.List;

public class VipTabAdapter extends FragmentPagerAdapter {
    private LeftFragment mLeftFragment;
    private RightFragment mRightFragment;
    private List<String> names = new ArrayList<>();

    public VipTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setList(List<String> list) {
        names.clear();
        // The names are copied, so later changes to the caller's list have no effect until setList
        // is called again.
        names.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle;
        String name = names.get(position);
        // Only these two labels produce a page; any other name falls through and returns null.
        if ("VIP特权".equals(name)) {
            mLeftFragment = new LeftFragment();
            bundle = new Bundle();
            bundle.putString("name", names.get(position));
            mLeftFragment.setArguments(bundle);

            return mLeftFragment;
        }
        if ("用户反馈".equals(name)) {
            mRightFragment = new RightFragment();
            bundle = new Bundle();
            bundle.putString("name", names.get(position));
            mRightFragment.setArguments(bundle);
            return mRightFragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return names == null ? 0 : names.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String str_name = names.get(position);
        if (str_name == null) {
            str_name = "";
        } else if (str_name.length() > 15) {
            str_name = str_name.substring(0, 15) + "...";
        }
        return str_name;
    }
}
