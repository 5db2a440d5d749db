// Stand-in for youth Banner's com.youth.banner.Transformer: how one page gives way to the next.
package com.youth.banner;

import android.view.View;

public abstract class Transformer {
    private static final long DURATION = 400;

    /** The leaving page shrinks and slides out to the left while the next one slides in from the right. */
    public static final Transformer ZoomOutSlide = new Transformer() {
        @Override
        void transform(final View out, View in) {
            in.setTranslationX(in.getWidth());
            in.setScaleX(0.85f);
            in.setScaleY(0.85f);
            in.setVisibility(View.VISIBLE);
            in.animate().translationX(0).scaleX(1).scaleY(1).setDuration(DURATION);
            out.animate().translationX(-out.getWidth()).scaleX(0.85f).scaleY(0.85f).setDuration(DURATION)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            out.setVisibility(View.INVISIBLE);
                            out.setTranslationX(0);
                            out.setScaleX(1);
                            out.setScaleY(1);
                        }
                    });
        }
    };

    abstract void transform(View out, View in);
}
