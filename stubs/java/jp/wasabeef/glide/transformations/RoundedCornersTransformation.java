// Stand-in for RoundedCornersTransformation of glide-transformations (jp.wasabeef), which is served in
// no version that fits Glide 4.8 and ViewUtil's calls: a Glide 4 transformation that rounds the corners.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {
    private static final String ID = "jp.wasabeef.glide.transformations.RoundedCornersTransformation";

    /**
     * Only ALL exists here, while the library's CornerType also names single corners, sides and
     * diagonals.
     */
    public enum CornerType {
        ALL
    }

    private final int radius;
    private final int margin;

    public RoundedCornersTransformation(Context context, int radius, int margin) {
        this(context, radius, margin, CornerType.ALL);
    }

    /**
     * cornerType is ignored, so all four corners are rounded whatever is passed.
     */
    public RoundedCornersTransformation(Context context, int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
    }

    /** Draws the bitmap inset by margin on every side, with all four corners rounded by radius. */
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(margin, margin, width - margin, height - margin),
                radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + "," + margin).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).margin == margin;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + margin;
    }
}
