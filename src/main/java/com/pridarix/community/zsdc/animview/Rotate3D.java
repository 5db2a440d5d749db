/*
 * Plays a two-stage card flip on the bound parent view. The first animation turns the view about
 * its vertical axis from flat to edge-on. When that ends, the two bound face views trade
 * visibility, and a second animation turns the view from the opposite edge back to flat. The
 * Builder writes the private fields before create hands out the instance, so parentView must be
 * bound before transform is called, and both faces before the first half ends. Each half lasts
 * HALF_DURATION milliseconds: it accelerates going out and decelerates coming back in.
 */
package com.pridarix.community.zsdc.animview;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

/**
 * A 3D card flip of the parent view around its vertical axis: it turns away to the edge, the
 * positive and negative views swap, and it turns back in. transform(1) flips forward, transform(0)
 * back.
 */
public class Rotate3D {

    /**
     * Milliseconds for each of the two halves, so a whole flip takes 500.
     */
    private static final int HALF_DURATION = 250;
    private View parentView;
    private View positiveView;
    private View negativeView;
    /**
     * Camera distance along z. Every frame, applyTransformation places the camera at (0, 0,
     * -depth), so a larger value gives a flatter-looking turn.
     */
    private float depth;

    /**
     * Private so that instances come only from Builder, which writes the fields directly.
     */
    private Rotate3D() {
    }

    public void transform(int direction) {
        // Direction 1 turns to +90 and any other value turns to -90. The second half starts at the
        // negated edge, so the view keeps turning the same way, e.g. 0 to 90, then -90 to 0.
        final float edge = direction == 1 ? 90 : -90;
        Flip away = new Flip(0, edge);
        away.setInterpolator(new AccelerateInterpolator());
        away.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The swap happens when the view is edge-on at 90 degrees and has no visible
                // width, so the change of face can't be seen.
                swapFaces();
                Flip back = new Flip(-edge, 0);
                back.setInterpolator(new DecelerateInterpolator());
                // Started from the end callback, so the two halves run back to back on the same
                // view.
                parentView.startAnimation(back);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        parentView.startAnimation(away);
    }

    private void swapFaces() {
        // If the same view is bound as both faces, or neither face is bound (both null), the swap
        // is skipped and the view only spins.
        if (positiveView == negativeView) {
            return;
        }
        // Only positiveView's visibility decides the swap; negativeView is forced to the opposite
        // state. So two faces that start both visible, or both gone, are in opposite states after
        // one swap.
        boolean positiveShown = positiveView.getVisibility() == View.VISIBLE;
        positiveView.setVisibility(positiveShown ? View.GONE : View.VISIBLE);
        negativeView.setVisibility(positiveShown ? View.VISIBLE : View.GONE);
    }

    private class Flip extends Animation {
        private final float fromDegrees;
        private final float toDegrees;
        /**
         * Each Flip owns its Camera, so the two halves never share save/restore state.
         */
        private final Camera camera = new Camera();
        private float centerX;
        private float centerY;

        Flip(float fromDegrees, float toDegrees) {
            this.fromDegrees = fromDegrees;
            this.toDegrees = toDegrees;
            setDuration(HALF_DURATION);
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // The pivot is the animated view's own centre, which is known only once initialize
            // supplies its size.
            centerX = width / 2f;
            centerY = height / 2f;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            Matrix matrix = t.getMatrix();
            camera.save();
            camera.setLocation(0, 0, -depth);
            // The angle is linear in the already-interpolated time, e.g. from 0 to 90 it is 45 at
            // interpolatedTime 0.5.
            camera.rotateY(fromDegrees + (toDegrees - fromDegrees) * interpolatedTime);
            camera.getMatrix(matrix);
            camera.restore();
            // The camera rotates about the origin. preTranslate moves the view centre to the
            // origin before the rotation, and postTranslate moves it back afterwards.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }

    public static class Builder {
        /**
         * One Rotate3D per Builder. create returns that same object every time, so later bind
         * calls still change an instance already handed out.
         */
        private final Rotate3D rotate3D = new Rotate3D();

        public Builder(Context context) {
            // the camera stands further off on denser screens so the turn keeps its look
            rotate3D.depth = 8 * context.getResources().getDisplayMetrics().density;
        }

        public Builder bindParentView(View view) {
            rotate3D.parentView = view;
            return this;
        }

        public Builder bindPositiveView(View view) {
            rotate3D.positiveView = view;
            return this;
        }

        public Builder bindNegativeView(View view) {
            rotate3D.negativeView = view;
            return this;
        }

        public Rotate3D create() {
            return rotate3D;
        }
    }
}
