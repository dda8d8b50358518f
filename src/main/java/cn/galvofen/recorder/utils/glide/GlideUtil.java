/*
 * Static helpers that load a drawable resource id or an image URL into an ImageView through Glide,
 * and each one first returns silently when the Context is null. Every method builds its own
 * RequestOptions, so a caller chooses the behaviour only by picking a method: a plain load, a
 * circle crop, rounded corners, a centre crop with ic_empty shown before or instead of the image,
 * or a circle with a border drawn by GlideCircleWithBorder. Nothing is shared between calls.
 * Glide.with(context) ties each request to that context's lifecycle, and the image arrives
 * asynchronously.
 */
package cn.galvofen.recorder.utils.glide;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import cn.galvofen.recorder.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {

    /**
     * 加载本地资源图片
     *
     * @param context      上下文
     * @param localImage   资源id
     * @param imgLoadingIV 控件
     */
    public static void loadLocalImage(Context context, int localImage, ImageView imgLoadingIV) {
        // A null context ends the call before Glide is touched, so the view keeps its current
        // image.
        if (context == null) {
            return;
        }
        // No RequestOptions are applied, so Glide's default caching and scaling decide how the
        // resource is shown.
        Glide
                .with(context)
                .load(localImage)
                .into(imgLoadingIV);
    }

    /**
     * 加载圆形图片(不缓存)
     *
     * @param context       上下文
     * @param ResourceId    资源id
     * @param circleImageIV 控件
     */
    public static void loadCircleImage(Context context, int ResourceId, ImageView circleImageIV) {
        if (context == null) {
            return;
        }
        // This is a circle crop with no disk cache and with the memory cache skipped, so every
        // call decodes the resource again instead of reusing an earlier result.
        RequestOptions mRequestOptions = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);

        Glide.with(context)
                .load(ResourceId)
                .apply(mRequestOptions)
                .into(circleImageIV);
    }


    /**
     * 使用Glide读取网络圆角图片
     *
     * @param context 上下文
     * @param url     图片地址
     * @param imgRC   圆角大小
     * @param imgIcon 显示图片
     */
    public static void loadCircleImage(Context context, String url, int imgRC, ImageView imgIcon) {
        if (context == null) {
            return;
        }
        // Of the three loadCircleImage overloads, only this one takes a corner size, and it uses
        // RoundedCorners instead of a circle crop.
        RoundedCorners mRoundedCorners = new RoundedCorners(imgRC);
//通过RequestOptions扩展功能
        // RoundedCorners takes imgRC in pixels. RESOURCE keeps only the decoded result on disk,
        // and skipMemoryCache means a repeat load reads that disk copy. ic_empty shows while
        // loading.
        RequestOptions options = RequestOptions
                .bitmapTransform(mRoundedCorners)
                .centerCrop()
                .skipMemoryCache(true)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.ic_empty);
        Glide
                .with(context)
                .load(url)
                .apply(options)
                .into(imgIcon);


    }

    /**
     * 图片加载缓存
     *
     * @param context          上下文
     * @param image_url        图片地址
     * @param img_scenery_list 控件
     */
    public static void loadImage(Context context, String image_url, ImageView img_scenery_list) {
        if (context == null) {
            return;
        }
        // ic_empty covers three cases: the placeholder while loading, the error image when the
        // load fails, and the fallback when image_url is null. The view therefore shows ic_empty
        // whenever the real image is not available.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.ic_empty)
                .fallback(R.mipmap.ic_empty)
                .centerCrop()
                .skipMemoryCache(true)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.ic_empty);
        Glide
                .with(context)
                .load(image_url)
                .apply(options)
                .into(img_scenery_list);
    }

    /**
     * 加载圆形图片(描边)
     *
     * @param context   上下文
     * @param url       图片地址
     * @param imageView 控件
     */
    public static void loadCircleImageWithStroke(Context context, String url, ImageView imageView) {
        if (context == null) {
            return;
        }
        // The error drawable is read through getResources() when the options are built, even if
        // the load later succeeds. ALL stores both the downloaded source and the transformed
        // result on disk.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                                .error(context.getResources().getDrawable(R.mipmap.ic_default_head))
                                .placeholder(R.mipmap.ic_launcher)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                // 自定义边框
                                .transform(new GlideCircleWithBorder(context,
                                        2,
                                        // 描边的颜色
                                        Color.parseColor("#ccffffff")))
                )
                .into(imageView);
    }

    /**
     * 加载圆形图片(描边)
     *
     * @param context    上下文
     * @param resourceId 资源id
     * @param imageView  控件
     */
    public static void loadCircleImageWithStroke(Context context, int resourceId, ImageView imageView) {
        if (context == null) {
            return;
        }
        // Only the border transform is set here, with no placeholder, error image or cache rule,
        // so Glide's defaults apply, unlike the URL overload above.
        Glide.with(context)
                .load(resourceId)
                .apply(new RequestOptions()
                                // 自定义边框
                                .transform(new GlideCircleWithBorder(context,
                                        2,
                                        // 描边的颜色
                                        Color.parseColor("#ccffffff")))
                )
                .into(imageView);
    }

    /***
     * 加载网络圆形图片(不缓存)
     */
    public static void loadCircleImage(Context context, String url, ImageView imgIcon) {
        if (context == null) {
            return;
        }
        // This is the same no-cache circle crop as the resource overload, plus ic_default_head
        // when the URL fails to load, so each call fetches from url again.
        RequestOptions mRequestOptions = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE).error(context.getResources().getDrawable(R.mipmap.ic_default_head))
                .skipMemoryCache(true);

        Glide.with(context)
                .load(url)
                .apply(mRequestOptions)
                .into(imgIcon);
    }
}
