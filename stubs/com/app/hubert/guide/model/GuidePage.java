// Stand-in for NewbieGuide's GuidePage: one page of a guide, a layout drawn over a shade that leaves the
// highlighted views clear.
package com.app.hubert.guide.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    private final List<HighLight> highLights = new ArrayList<>();
    private int layoutRes;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /** A plain rectangle round the view. */
    public GuidePage addHighLight(View view) {
        highLights.add(new HighLight(view, null, 0, 0));
        return this;
    }

    /** round is the corner radius and padding the margin round the view, in px; relativeGuide is not used here. */
    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding, Object relativeGuide) {
        highLights.add(new HighLight(view, shape, round, padding));
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    /** The page as a full-screen view. */
    public FrameLayout createView(Context context) {
        FrameLayout page = new FrameLayout(context) {
            private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

            {
                clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                setLayerType(LAYER_TYPE_SOFTWARE, null);
                setWillNotDraw(false);
            }

            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawColor(0xB2000000);
                int[] at = new int[2], me = new int[2];
                getLocationInWindow(me);
                for (HighLight h : highLights) {
                    h.view.getLocationInWindow(at);
                    float l = at[0] - me[0] - h.padding, t = at[1] - me[1] - h.padding;
                    RectF r = new RectF(l, t, l + h.view.getWidth() + 2 * h.padding, t + h.view.getHeight() + 2 * h.padding);
                    canvas.drawRoundRect(r, h.round, h.round, clear);
                }
            }
        };
        LayoutInflater.from(context).inflate(layoutRes, page, true);
        return page;
    }
}
