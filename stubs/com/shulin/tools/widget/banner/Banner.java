// Stands in for the vendor's com.shulin.tools.widget.banner.Banner (an image carousel): one image
// shown at a time, the next after each duration, loaded through the ImageLoader given.
package com.shulin.tools.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.common.core.widget.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private ImageLoader loader;
    private OnItemClickListener listener;
    private long duration = 3000;
    private int speed = 500;
    private List<?> images = new ArrayList<>();
    private int current;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % getChildCount());
            postDelayed(this, duration);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageLoader(ImageLoader loader) {
        this.loader = loader;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** Fade-in time of the next image. */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setImages(List<?> images) {
        this.images = images;
    }

    public void start() {
        removeCallbacks(next);
        removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int position = i;
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            });
            if (loader != null) {
                loader.load(getContext(), images.get(i), view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (getChildCount() > 0) {
            show(0);
        }
        if (getChildCount() > 1) {
            postDelayed(next, duration);
        }
    }

    /** Holds the current image until resume(). */
    public void pause() {
        removeCallbacks(next);
    }

    public void resume() {
        removeCallbacks(next);
        if (getChildCount() > 1) {
            postDelayed(next, duration);
        }
    }

    private void show(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        getChildAt(position).setAlpha(0f);
        getChildAt(position).animate().alpha(1f).setDuration(speed).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
