// Stand-in for NewbieGuide: shows a guide's pages one after another over the activity (a tap moves on), as long
// as the guide's label has been shown fewer than setShowCounts times (counted in SharedPreferences) or alwaysShow.
package com.app.hubert.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {
    private final Activity activity;
    private final List<GuidePage> pages = new ArrayList<>();
    private String label;
    private int showCounts = 1;
    private boolean alwaysShow;

    private NewbieGuide(Activity activity) {
        this.activity = activity;
    }

    public static NewbieGuide with(Activity activity) {
        return new NewbieGuide(activity);
    }

    public NewbieGuide setLabel(String label) {
        this.label = label;
        return this;
    }

    public NewbieGuide setShowCounts(int showCounts) {
        this.showCounts = showCounts;
        return this;
    }

    public NewbieGuide alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public NewbieGuide addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public void show() {
        SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        int shown = sp.getInt(label, 0);
        if (!alwaysShow && shown >= showCounts) return;
        sp.edit().putInt(label, shown + 1).apply();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.post(() -> showPage(decor, 0)); // after layout, so the highlighted views have their places
    }

    private void showPage(ViewGroup decor, int index) {
        if (index >= pages.size()) return;
        FrameLayout page = pages.get(index).createView(activity);
        page.setOnClickListener(v -> {
            decor.removeView(page);
            showPage(decor, index + 1);
        });
        decor.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
