/* Stand-in for Skeleton 1.1 (com.ethanhua.skeleton): only the members the app calls. */
package com.ethanhua.skeleton;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Puts the skeleton layout in the bound view's place in its parent (same layout params) and puts
 * the view back on {@link #hide()}. With shimmer on, a veil of the shimmer colour pulses over the
 * skeleton every duration ms (the angle of the real library's sweep is not drawn).
 */
public class ViewSkeletonScreen {
    private final Builder builder;
    private View skeleton;
    private ObjectAnimator shimmer;

    private ViewSkeletonScreen(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        View view = builder.view;
        if (skeleton != null || !(view.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        FrameLayout frame = new FrameLayout(view.getContext());
        LayoutInflater.from(view.getContext()).inflate(builder.layoutRes, frame, true);
        if (builder.shimmer) {
            int color = builder.colorRes == 0 ? 0x66FFFFFF
                    : ContextCompat.getColor(view.getContext(), builder.colorRes);
            ColorDrawable veil = new ColorDrawable(color);
            veil.setAlpha(0);
            frame.setForeground(veil);
            shimmer = ObjectAnimator.ofInt(veil, "alpha", 0, 255);
            shimmer.setDuration(builder.duration);
            shimmer.setRepeatCount(ValueAnimator.INFINITE);
            shimmer.setRepeatMode(ValueAnimator.REVERSE);
            shimmer.start();
        }
        int index = parent.indexOfChild(view);
        parent.removeView(view);
        parent.addView(frame, index, view.getLayoutParams());
        skeleton = frame;
    }

    public void hide() {
        if (skeleton == null) {
            return;
        }
        if (shimmer != null) {
            shimmer.cancel();
            shimmer = null;
        }
        ViewGroup parent = (ViewGroup) skeleton.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(skeleton);
            parent.removeView(skeleton);
            parent.addView(builder.view, index, builder.view.getLayoutParams());
        }
        skeleton = null;
    }

    public static class Builder {
        private final View view;
        private int layoutRes;
        private int colorRes;
        private boolean shimmer = true;
        private int duration = 1000;

        public Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /** Colour resource of the shimmer. */
        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /** One shimmer pass, in ms. */
        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        /** Tilt of the real library's shimmer band; not drawn here. */
        public Builder angle(int angle) {
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
