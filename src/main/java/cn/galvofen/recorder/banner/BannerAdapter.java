/*
 * Banner pages come from a page count and a view built for each position.
 */
package cn.galvofen.recorder.banner;

import android.view.View;

public abstract class BannerAdapter {
    public abstract int getCount();
    public abstract View getView(int position, View convertView);
}
