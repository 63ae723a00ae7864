// Stand-in for youth Banner 1.4 (com.youth.banner): a FrameLayout holding a ViewPager of
// ImageViews, one per image, filled by the app's ImageLoader at start(); it turns to the next
// slide every delay time while auto play is on, shows the indicator of the chosen style as a
// line of text at the bottom, and reports slide taps (counted from 1) to OnBannerClickListener.
package com.youth.banner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's Banner, which reads its custom XML attributes, pads its pager with extra
 * pages for an endless loop, draws the indicator as image dots and pauses auto play while it is
 * touched, this one ignores its attributes beyond passing them to FrameLayout, writes the
 * indicator as a line of text and keeps playing under a finger.
 */
public class Banner extends FrameLayout {

    private final SlidePager pager;
    private final TextView indicator;
    private List<ImageView> slides = new ArrayList<>();
    private List<?> images = new ArrayList<>();
    private List<String> titles;
    private ImageLoader imageLoader;
    private OnBannerClickListener onBannerClickListener;
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR_TITLE;
    private int indicatorGravity = BannerConfig.CENTER;
    private boolean autoPlay = true;
    private int delayTime = 2000;

    private final Runnable nextSlide = new Runnable() {
        @Override
        public void run() {
            if (slides.size() > 1) {
                // The wrap jumps back instead of looping on: with 3 slides at index 2, (2 + 1) % 3
                // gives 0, so the pager scrolls back across every slide to the first, where the
                // library's padded pager turns on to a copy of it.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % slides.size());
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new SlidePager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        this.titles = titles;
        return this;
    }

    public Banner setViewPagerIsScroll(boolean isScroll) {
        pager.scrollable = isScroll;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        onBannerClickListener = listener;
        return this;
    }

    /** Builds one slide per image, as set so far, and starts auto play. */
    public Banner start() {
        removeCallbacks(nextSlide);
        slides = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            final int number = i + 1;
            ImageView slide = new ImageView(getContext());
            slide.setScaleType(ImageView.ScaleType.FIT_XY);
            slide.setOnClickListener(v -> {
                if (onBannerClickListener != null) {
                    onBannerClickListener.OnBannerClick(number);
                }
            });
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(i), slide);
            } else {
                Log.e("banner", "Please set images loader.");
            }
            slides.add(slide);
        }
        pager.setAdapter(new SlideAdapter(slides));
        showIndicator(0);
        if (autoPlay) {
            postDelayed(nextSlide, delayTime);
        }
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextSlide);
        super.onDetachedFromWindow();
    }

    private void showIndicator(int position) {
        StringBuilder text = new StringBuilder();
        if (bannerStyle == BannerConfig.NUM_INDICATOR) {
            text.append(position + 1).append('/').append(slides.size());
        } else if (bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE) {
            for (int i = 0; i < slides.size(); i++) {
                text.append(i == position ? '●' : '○');
            }
            if (titles != null && position < titles.size()) {
                text.append(' ').append(titles.get(position));
            }
        }
        indicator.setText(text);
        indicator.setGravity(indicatorGravity == BannerConfig.CENTER ? Gravity.CENTER : Gravity.START);
        indicator.setVisibility(text.length() > 0 ? VISIBLE : GONE);
    }

    private static class SlideAdapter extends PagerAdapter {
        private final List<ImageView> slides;

        SlideAdapter(List<ImageView> slides) {
            this.slides = slides;
        }

        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View slide = slides.get(position);
            container.addView(slide);
            return slide;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** A ViewPager whose swiping can be turned off. */
    private static class SlidePager extends ViewPager {
        boolean scrollable = true;

        SlidePager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return scrollable && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return scrollable && super.onTouchEvent(ev);
        }
    }
}
