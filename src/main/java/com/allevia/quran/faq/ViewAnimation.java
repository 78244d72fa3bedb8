/*
 * Animates a view's height through a ValueAnimator whose update listener writes each value into
 * the layout params and requests layout. expand measures the view at its parent's width with
 * unbounded height, grows it from 0 to that height, then restores WRAP_CONTENT and calls the
 * optional listener. collapse shrinks from the current height to 0 and then hides the view.
 */
package com.allevia.quran.faq;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Opens and closes a section by animating its height.
 */
public class ViewAnimation {
    private static final long DURATION = 200;

    public interface AnimListener {
        void onFinish();
    }

    /** Shows the view and grows it from 0 to its measured height, then calls the listener. */
    public static void expand(final View v, final AnimListener animListener) {
        View parent = (View) v.getParent();
        // The parent's exact width makes wrapped text measure to its real line count; the parent
        // must already be laid out, since an unlaid parent reports width 0.
        v.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ValueAnimator animator = ValueAnimator.ofInt(0, v.getMeasuredHeight());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                v.requestLayout();
                if (animListener != null) animListener.onFinish();
            }
        });
        // The height is set to 0 before the view becomes visible, so it does not draw at full size
        // before the first animation frame.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        animate(v, animator);
    }

    /** Shrinks the view to 0 and hides it. */
    public static void collapse(final View v) {
        ValueAnimator animator = ValueAnimator.ofInt(v.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                v.setVisibility(View.GONE);
                v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        });
        animate(v, animator);
    }

    private static void animate(final View v, ValueAnimator animator) {
        animator.addUpdateListener(animation -> {
            v.getLayoutParams().height = (int) animation.getAnimatedValue();
            v.requestLayout();
        });
        animator.setDuration(DURATION);
        animator.start();
    }
}
