// Stand-in for ZzRatingBar: a row of star images (count, rating, star drawables, size and spacing
// from the zrb_* attributes of the R in this package); tapping a star sets the rating.
package me.zhouzhuo.zzratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ZzRatingBar extends LinearLayout {
    private final int normalRes;
    private final int checkedRes;
    private int rating;

    public ZzRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZzRatingBar);
        int count = a.getInt(R.styleable.ZzRatingBar_zrb_star_count, 5);
        normalRes = a.getResourceId(R.styleable.ZzRatingBar_zrb_normal_star_res, R.drawable.default_star_normal);
        checkedRes = a.getResourceId(R.styleable.ZzRatingBar_zrb_checked_star_res, R.drawable.default_star_checked);
        int size = a.getDimensionPixelSize(R.styleable.ZzRatingBar_zrb_star_dimension, LayoutParams.WRAP_CONTENT);
        int spacing = a.getDimensionPixelSize(R.styleable.ZzRatingBar_zrb_horizontal_spacing, 0);
        boolean clickEnable = a.getBoolean(R.styleable.ZzRatingBar_zrb_click_enable, true);
        rating = a.getInt(R.styleable.ZzRatingBar_zrb_rating, 0);
        a.recycle();
        for (int i = 0; i < count; i++) {
            ImageView star = new ImageView(context);
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = i == 0 ? 0 : spacing;
            final int value = i + 1;
            if (clickEnable) {
                star.setOnClickListener(v -> setRating(value));
            }
            addView(star, lp);
        }
        setRating(rating);
    }

    public void setRating(int rating) {
        this.rating = rating;
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < rating ? checkedRes : normalRes);
        }
    }

    public int getRating() {
        return rating;
    }
}
