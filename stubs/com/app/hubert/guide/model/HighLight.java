// Stand-in for NewbieGuide's HighLight: a view left clear of a guide page's shade, with its shape.
package com.app.hubert.guide.model;

import android.view.View;

public class HighLight {
    public enum Shape {
        ROUND_RECTANGLE
    }

    final View view;
    final Shape shape;
    final int round, padding;

    HighLight(View view, Shape shape, int round, int padding) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
    }
}
