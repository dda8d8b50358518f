/*
 * A Glide bitmap transformation. It lets Glide crop the image to a circle, then strokes a ring
 * onto that same bitmap. Border width and colour are fixed at construction and also go into the
 * disk-cache key.
 */
package cn.galvofen.recorder.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Crops to a circle and draws a ring of borderWidth dp in borderColor along its edge.
 */
public class GlideCircleWithBorder extends BitmapTransformation {
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mBorderWidth;

    public GlideCircleWithBorder(Context context, int borderWidth, int borderColor) {
        // The dp width is turned into pixels once. For example, 2 dp at density 3 gives a 6 px
        // stroke.
        mBorderWidth = borderWidth * context.getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mBorderPaint.setColor(borderColor);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The circle spans the shorter side of the output size, and the corners outside it are
        // transparent.
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        float half = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
        // A stroke is centred on its path, so the radius shrinks by half the stroke to keep the
        // ring inside the bitmap. With half 50 and a 6 px stroke, the radius is 47 and the ring
        // covers 44 to 50.
        new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, half - mBorderWidth / 2, mBorderPaint);
        return circle;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Width and colour are both in the key, so images with different borders are never served
        // from each other's cache entries.
        messageDigest.update((getClass().getName() + mBorderWidth + mBorderPaint.getColor()).getBytes());
    }
}
