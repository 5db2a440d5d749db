/*
 * Provides static helpers that flip a view between visible and gone on click, and that push values
 * into TextViews and ImageViews. Most image helpers build a Glide request tied to
 * GlobalContext.getInstance() and vary only the transformation, placeholder, priority and
 * cross-fade. One helper uses Universal Image Loader instead, building its configuration on every
 * call. The TextView paths in bindView(View, Object, String) and bindcrcleView first pass the
 * value through a ValueFix looked up in IocContainer, if one is registered. No state is kept
 * between calls.
 */
package alvolin.it.com.baselib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import alvolin.it.com.baselib.R;
import alvolin.it.com.baselib.base.dm.GlobalContext;
import alvolin.it.com.baselib.base.dm.adapter.ValueFix;
import alvolin.it.com.baselib.base.dm.ioc.IocContainer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.joooonho.SelectableRoundedImageView;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ViewUtil {

    /**
     * Callback around a visibility flip: before receives whether the target was VISIBLE prior to
     * the click, and after receives the result of toggle, which is true only when the target has
     * just become VISIBLE.
     */
    public interface RoundToggle {
        void before(View src, View round, boolean isOpen);

        void after(View src, View round, boolean isOpen);
    }

    public interface ToggleCount {

        boolean atCount(Integer counter);
    }

    /**
     * Only GONE is treated as closed: GONE becomes VISIBLE and returns true, while both VISIBLE
     * and INVISIBLE become GONE and return false. So an INVISIBLE view never opens on its first
     * toggle.
     */
    public static boolean toggle(View roundView) {
        if (roundView.getVisibility() == View.GONE) {
            roundView.setVisibility(View.VISIBLE);
            return true;
        } else {
            roundView.setVisibility(View.GONE);
        }
        return false;
    }

    public static void setToggle(@NonNull View src, @NonNull final View round) {
        src.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggle(round);
            }
        });
    }

    /**
     * The click handler reports the state before and after each flip, so a listener can, for
     * example, swap an arrow icon on src.
     */
    public static void setToggle(@NonNull final View src, @NonNull final View round,
            @NonNull final RoundToggle toggle) {
        src.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // isOpen is computed from VISIBLE alone. For example, an INVISIBLE target gives
                // before(false), toggle then sets it to GONE and returns false, and after(false)
                // follows.
                if (round.getVisibility() == View.VISIBLE) {
                    toggle.before(src, round, true);
                } else {
                    toggle.before(src, round, false);
                }
                boolean open = toggle(round);
                toggle.after(src, round, open);
            }
        });
    }

    public static void setToggleAndPerform(@NonNull View src, @NonNull final View round) {
        src.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggle(round);
            }
        });
        // Firing the click once right away means the target flips at setup: a GONE view opens and
        // a VISIBLE one hides before any user tap.
        src.performClick();
    }

    public static void setToggleAndPerform(@NonNull final View src, @NonNull final View round,
            @NonNull final RoundToggle toggle) {
        src.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (round.getVisibility() == View.VISIBLE) {
                    toggle.before(src, round, true);
                } else {
                    toggle.before(src, round, false);
                }
                boolean open = toggle(round);
                toggle.after(src, round, open);
            }
        });
        // As in the two-argument form, the immediate click runs the full before, toggle and after
        // sequence once during setup.
        src.performClick();
    }

    /**
     * Both checks run, but an ImageView is not a TextView, so at most one branch fires and any
     * other view type is left unchanged. For a TextView, non-text values go through toString, so
     * Integer 5 shows as "5". For an ImageView the same Integer is used as a drawable resource id.
     */
    public static void bindView(View view, Object text) {
        if (view == null || text == null) {
            return;
        }

        if (view instanceof TextView) {
            if (text instanceof CharSequence) {
                ((TextView) view).setText((CharSequence) text);
            } else {
                ((TextView) view).setText(text.toString());
            }
        }
        if (view instanceof ImageView) {
            if (text instanceof String) {
                // A String is treated as a Glide source such as a URL or path. The image is
                // center-cropped and cross-faded, with ic_default_photo shown while it loads.
                Glide.with(GlobalContext.getInstance())
                        .load((String) text)
                        .apply(RequestOptions.centerCropTransform())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(RequestOptions.placeholderOf(R.mipmap.ic_default_photo))
                        .into((ImageView) view);
            } else if (text instanceof Drawable) {
                ((ImageView) view).setImageDrawable((Drawable) text);
            } else if (text instanceof Bitmap) {
                ((ImageView) view).setImageBitmap((Bitmap) text);
            } else if (text instanceof Integer) {
                ((ImageView) view).setImageResource((Integer) text);
            }
        }
    }

    /**
     * Like bindView(View, Object), but the id is passed to the registered ValueFix so a TextView
     * can show a converted value. The String branch uses image_loading as its placeholder instead
     * of ic_default_photo.
     */
    public static void bindView(View view, Object text, String id) {
        if (view == null || text == null) {
            return;
        }

        if (view instanceof TextView) {
            // When no ValueFix is registered, vf is null and the raw value is shown.
            ValueFix vf = IocContainer.getIocContainer().get(ValueFix.class);
            if (vf != null) {
                text = vf.fix(text, id);
            }
            if (text instanceof CharSequence) {
                ((TextView) view).setText((CharSequence) text);
            } else {
                ((TextView) view).setText(text.toString());
            }
        }

        if (view instanceof ImageView) {
            if (text instanceof String) {
                Glide.with(GlobalContext.getInstance())
                        .load((String) text)
                        .apply(RequestOptions.centerCropTransform())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(RequestOptions.placeholderOf(R.mipmap.image_loading))
                        .into((ImageView) view);

            } else if (text instanceof Drawable) {
                ((ImageView) view).setImageDrawable((Drawable) text);
            } else if (text instanceof Bitmap) {
                ((ImageView) view).setImageBitmap((Bitmap) text);
            } else if (text instanceof Integer) {
                ((ImageView) view).setImageResource((Integer) text);
            }
        }

    }

    /**
     * 加载图片
     * 参数一 view 控件 参数二 url 路径 参数三 有无占位图 参数四 有无充满
     */
    public static void bindingImageView(ImageView view, String url, boolean havePlaceholder, boolean fillView) {

        // The four conditions cover every combination of the two flags, so exactly one request is
        // issued. fillView adds centerCrop, and havePlaceholder adds the image_loading
        // placeholder.
        if (havePlaceholder && fillView) {
            // 有充满屏幕 有占位图
            Glide.with(GlobalContext.getInstance())
                    .load(url)
                    .apply(RequestOptions.centerCropTransform())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.placeholderOf(R.mipmap.image_loading))//占位图
                    .into(view);
        }
        if (!havePlaceholder && fillView) {
            // 有充满屏幕 没有占位图
            Glide.with(GlobalContext.getInstance())
                    .load(url)
                    .apply(RequestOptions.centerCropTransform())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(view);
        }
        if (!fillView && havePlaceholder) {
            // 没有充满屏幕 有占位图
            Glide.with(GlobalContext.getInstance())
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.placeholderOf(R.mipmap.image_loading))
                    .into(view);
        }
        if (!fillView && !havePlaceholder) {
            // 没有充满屏幕 没有占位图
            Glide.with(GlobalContext.getInstance())
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(view);
        }
    }

    /**
     * RoundedCornersTransformation圆角
     */
    public static void bindRoundImageView(@NonNull ImageView view, String url, int roundedRadius) {
        // Rounds all four corners with the given radius and no margin. There is no crop or
        // placeholder, so the corners follow the decoded bitmap's edges.
        GlobalContext context = GlobalContext.getInstance();
        Glide.with(context).load(url).transition(DrawableTransitionOptions.withCrossFade()).apply(RequestOptions.bitmapTransform(
                new RoundedCornersTransformation(context, roundedRadius, 0, RoundedCornersTransformation.CornerType.ALL)))
                .into(view);

    }

    /**
     * RoundedCornersTransformation圆角中间
     */
    public static void bindRoundCenterImageView(@NonNull ImageView view, String url, int roundedRadius) {
        GlobalContext context = GlobalContext.getInstance();
        // MultiTransformation applies its parts in the listed order: fit, then crop, then round
        // all corners. ic_default_photo shows while loading, and there is no cross-fade.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new FitCenter(), new CenterCrop(),
                new RoundedCornersTransformation(context, roundedRadius, 0, RoundedCornersTransformation.CornerType.ALL))))
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_default_photo))
                .into(view);

    }

    /**
     * 加载VideoView背景
     */
    public static void bindVideoView(@NonNull final VideoView view, String url) {
        // A VideoView shows no image content of its own, so the loaded drawable is set as its
        // background through a custom target. Because the target is not the view, the no-argument
        // SimpleTarget asks Glide for the image at its original size.
        Glide.with(GlobalContext.getInstance())
                .load(url)
                .apply(RequestOptions.noAnimation())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        view.setBackgroundDrawable(resource);
                    }
                });
    }


    /**
     * RoundedCornersTransformation圆角
     */
    public static void bindRoundImageView(@NonNull ImageView view, int resId, int roundedRadius) {
        // This overload loads a drawable resource id rather than a URL, and it adds the
        // image_loading placeholder that the URL variant lacks.
        GlobalContext context = GlobalContext.getInstance();
        Glide.with(context).load(resId).transition(DrawableTransitionOptions.withCrossFade()).apply(RequestOptions.bitmapTransform(
                new RoundedCornersTransformation(
                        context,
                        roundedRadius,
                        0,
                        RoundedCornersTransformation.CornerType.ALL)))
                .apply(RequestOptions.placeholderOf(R.mipmap.image_loading))
                .into(view);

    }

    /**
     * 模糊效果
     * 参数 1 控件 2 url 3 模糊范围
     */
    public static void bindBlurImageView(@NonNull ImageView view, String url, int blur) {
        // blur is handed directly to BlurTransformation as its radius. The request is also
        // center-cropped and has no placeholder.
        GlobalContext context = GlobalContext.getInstance();
        Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).apply(RequestOptions.bitmapTransform(new BlurTransformation(context, blur))).into(view);
    }


    /**
     * 一般的Image加载 去除动画
     */
    public static void bindImageViewNoAnimal(@NonNull ImageView view, String url) {
        // noAnimation drops the cross-fade, so the placeholder is swapped for the image at once.
        Glide.with(GlobalContext.getInstance()).load(url).apply(RequestOptions.noAnimation()).apply(RequestOptions.placeholderOf(R.mipmap.image_loading)).into(view);
    }


    /**
     * 设置头像
     */
    public static void bindHeaderView(View view, Object image) {
        // This mirrors the ImageView half of bindView without a placeholder. Non-ImageView views
        // and null values are ignored.
        if (view == null || image == null) {
            return;
        }
        if (view instanceof ImageView) {
            if (image instanceof String) {
                Glide.with(GlobalContext.getInstance())
                        .load((String) image)
                        .apply(RequestOptions.centerCropTransform())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into((ImageView) view);
            } else if (image instanceof Drawable) {
                ((ImageView) view).setImageDrawable((Drawable) image);
            } else if (image instanceof Bitmap) {
                ((ImageView) view).setImageBitmap((Bitmap) image);
            } else if (image instanceof Integer) {
                ((ImageView) view).setImageResource((Integer) image);
            }
        }
    }

    /**
     * 新控件圆角效果
     * 在xml 添加控件 <com.joooonho.SelectableRoundedImageView/>
     * 根据xml控件 设置 app:sriv_top_right_corner_radius="2dp"
     * 这里代码控制图片 与上面设置弧度属性一致
     */
    public static void bindRoundNewView(@NonNull final SelectableRoundedImageView imageView, String url) {
        // Corner rounding comes from the SelectableRoundedImageView's own radius settings, so
        // Glide only center-crops here. setOval(false) runs after each drawable is set, keeping
        // the per-corner shape rather than an oval.
        Glide.with(GlobalContext.getInstance())
                .load(url)
                .apply(RequestOptions.centerCropTransform())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        imageView.setImageDrawable(resource);
                        imageView.setOval(false);
                    }
                });
    }

    /**
     * 环形显示
     */
    public static void bindCircleImageView(@NonNull ImageView view, String url) {
        // The request uses HIGH priority and crops the image to a circle, with ic_default_photo as
        // the placeholder. This suits avatars that should appear ahead of other images in a list.
        GlobalContext context = GlobalContext.getInstance();
        Glide.with(context).load(url)
                .apply(RequestOptions.centerCropTransform())
                .apply(RequestOptions.priorityOf(Priority.HIGH))
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation(context)))
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_default_photo))//占位图
                .into(view);
    }

    /**
     * 环形显示
     */
    public static void bindCircleImageView(@NonNull ImageView view, int ResId) {
        // This is the resource-id version of the circle crop. It uses image_header_logo as its
        // placeholder.
        GlobalContext context = GlobalContext.getInstance();
        Glide.with(context).load(ResId)
                .apply(RequestOptions.centerCropTransform())
                .apply(RequestOptions.priorityOf(Priority.HIGH))
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(new CropCircleTransformation(context)))
                .apply(RequestOptions.placeholderOf(R.mipmap.image_header_logo))//占位图
                .into(view);
    }

    /**
     * 圆角案例
     *
     * @param view 要设置的view
     */
    public static void bindRoundImageView(@NonNull ImageView view, String url) {
        GlobalContext context = GlobalContext.getInstance();
        // The radius is fixed at 10 with no margin, and the corner type is left to the
        // transformation's default. The request is center-cropped and runs at HIGH priority.
        Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).apply(RequestOptions.priorityOf(Priority.HIGH)).transition(DrawableTransitionOptions.withCrossFade()).apply(RequestOptions.bitmapTransform(
                new RoundedCornersTransformation(context, 10, 0)))
                .into(view);

    }

    /**
     * 判断是否空
     */
    public static boolean isEmpty(TextView... views) {
        // A null array yields false, meaning not empty. Otherwise the result is true as soon as
        // any view's trimmed text is empty. For example, views holding "a" and "  " return true on
        // the second view, and the remaining views are not checked.
        if (views == null) {
            return false;
        }
        for (int i = 0; i < views.length; i++) {
            if (TextUtils.isEmpty(views[i].getText().toString().trim())) {
                return true;
            }


        }

        return false;
    }

    /**
     * 首页主页图
     */
    public static void bindHomeBackImageView(@NonNull ImageView view, String url) {
        // Center-crops with a cross-fade and the image_loading placeholder, the same as
        // bindingImageView(view, url, true, true).
        Glide.with(GlobalContext.getInstance()).load(url).apply(RequestOptions.centerCropTransform()).transition(DrawableTransitionOptions.withCrossFade()).apply(RequestOptions.placeholderOf(R.mipmap.image_loading)).into(view);
    }

    /**
     * ImageLoader加载图片 包含缓存
     */
    public static void bindAdapterImageView(Context context, ImageView viewName, Object url) {
        //判断是否有下载目录 没有 则创建
        File cacheDir = StorageUtils.getOwnCacheDirectory(context, "imageLoader/cache");

        //初始化ImageLoaderConfiguration
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration
                .Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2) //设置线程的优先级
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator()) //保存的时候文件名称的生成方式
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCacheSize(50 * 1024 * 1024) // 缓存的文件大小
                .diskCacheFileCount(100)  // 缓存的文件数量
                .discCache(limitedDiskCache(cacheDir))
                .writeDebugLogs()
                .build();
        //初始化ImageLoader
        ImageLoader.getInstance().init(configuration);

        // RGB_565 stores 2 bytes per pixel against 4 for ARGB_8888. A 1000x1000 image therefore
        // takes about 2 MB in the memory cache instead of 4 MB, at the cost of transparency.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();

        //执行图片加载      参数一 url 参数二 显示的View 参数三 显示那些
        ImageLoader.getInstance().displayImage((String) url, viewName, options);
    }

    /**
     * Builds an LRU disk cache with the same limits as the configuration: 50 * 1024 * 1024 =
     * 52,428,800 bytes and 100 files, with no reserve directory. If the cache cannot be created,
     * it returns null instead of throwing.
     */
    private static DiskCache limitedDiskCache(File cacheDir) {
        try {
            return new LruDiskCache(cacheDir, null, new Md5FileNameGenerator(), 50 * 1024 * 1024, 100);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Glide 附带占位图
     */
    public static void bindcrcleView(View view, Object text, String id) {
        // The text path matches bindView(View, Object, String). The String image path adds HIGH
        // priority and a circle crop with the image_loading placeholder, while a Drawable, Bitmap
        // or resource id is set uncropped.
        if (view == null || text == null) {
            return;
        }

        if (view instanceof TextView) {
            ValueFix vf = IocContainer.getIocContainer().get(ValueFix.class);
            if (vf != null) {
                text = vf.fix(text, id);
            }
            if (text instanceof CharSequence) {
                ((TextView) view).setText((CharSequence) text);
            } else {
                ((TextView) view).setText(text.toString());
            }
        }

        if (view instanceof ImageView) {
            if (text instanceof String) {
                Glide.with(GlobalContext.getInstance())
                        .load((String) text)
                        .apply(RequestOptions.centerCropTransform())
                        .apply(RequestOptions.priorityOf(Priority.HIGH))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(RequestOptions.bitmapTransform(new CropCircleTransformation(GlobalContext.getInstance())))
                        .apply(RequestOptions.placeholderOf(R.mipmap.image_loading))
                        .into((ImageView) view);

            } else if (text instanceof Drawable) {
                ((ImageView) view).setImageDrawable((Drawable) text);
            } else if (text instanceof Bitmap) {
                ((ImageView) view).setImageBitmap((Bitmap) text);
            } else if (text instanceof Integer) {
                ((ImageView) view).setImageResource((Integer) text);
            }
        }

    }

    /**
     * 圆角案例
     * 参数一 图片路径
     * 参数二 圆角半径
     *
     * @param view 要设置的view
     */
    public static void bindHImageView(@NonNull ImageView view, String url, int roundedRadius) {
        // Rounds the corners of a center-cropped image with the given radius on every corner, with
        // ic_default_photo while loading and no cross-fade.
        GlobalContext context = GlobalContext.getInstance();
        Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).apply(RequestOptions.bitmapTransform(
                new RoundedCornersTransformation(context, roundedRadius, 0, RoundedCornersTransformation.CornerType.ALL)))
                .apply(RequestOptions.placeholderOf(R.mipmap.ic_default_photo))
                .into(view);

    }
}
