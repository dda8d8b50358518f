// Stand-in for BackgroundLibrary's DrawableCreator: the Builder makes a GradientDrawable with a
// solid fill, rounded corners and a stroke.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Fills one GradientDrawable held by the builder, so every build() returns that same object, and a
 * stroke is added only when the width is positive.
 */
public class DrawableCreator {

    public static class Builder {
        private final GradientDrawable drawable = new GradientDrawable();
        private int strokeColor;
        private float strokeWidth;

        public Builder setSolidColor(int color) {
            drawable.setColor(color);
            return this;
        }

        public Builder setCornersRadius(float radius) {
            drawable.setCornerRadius(radius);
            return this;
        }

        public Builder setCornersRadius(int radius) {
            return setCornersRadius((float) radius);
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        public Builder setStrokeWidth(int width) {
            return setStrokeWidth((float) width);
        }

        public Drawable build() {
            if (strokeWidth > 0) {
                drawable.setStroke(Math.round(strokeWidth), strokeColor);
            }
            return drawable;
        }
    }
}
