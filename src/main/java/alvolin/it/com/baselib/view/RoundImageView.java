/*
 * Clips the image's drawing to a circle or a rounded rectangle, rebuilt from the view size on
 * every draw. setType switches between the two shapes and redraws.
 */
package alvolin.it.com.baselib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn as a circle (type 0) or with rounded corners (any other type).
 */
public class RoundImageView extends ImageView {
    private static final int TYPE_CIRCLE = 0;

    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private int type = TYPE_CIRCLE;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        if (type == TYPE_CIRCLE) {
            // Example: a 200 by 100 view gets a circle of radius 50 centred at 100, 50, so the
            // ends of the wider side are cut off.
            clip.addCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2f,
                    Path.Direction.CW);
        } else {
            // A 10 dp radius converted to pixels, for example 20 px at density 2.
            float radius = 10 * getResources().getDisplayMetrics().density;
            clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        }
        // Saving and restoring around the clip limits it to the image, so the canvas is unclipped
        // again for anything drawn afterwards.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
