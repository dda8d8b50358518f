package cn.galvofen.recorder.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A TabEntity shown as a tab of CommonTabLayout; the same icon serves selected and not.
 */
public class TabLayoutEntity extends TabEntity implements CustomTabEntity {

    public TabLayoutEntity(String title, int resId) {
        super(title, resId, null);
    }

    @Override
    public String getTabTitle() {
        return getTitle();
    }

    @Override
    public int getTabSelectedIcon() {
        return getResId();
    }

    @Override
    public int getTabUnselectedIcon() {
        return getResId();
    }
}
