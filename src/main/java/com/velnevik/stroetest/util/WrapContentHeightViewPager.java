/*
 * Sizes a ViewPager to the height of the page it is showing, and can switch off swiping. Callers
 * register each page's view by position with setObjectForPosition, then call resetHeight when the
 * page changes. onMeasure measures the view stored for the current position with no height limit
 * and forces the pager to exactly that height. While scrolling is off, the pager neither
 * intercepts touches nor pages on them.
 */
package com.velnevik.stroetest.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class WrapContentHeightViewPager extends ViewPager {
    // 解决ViewPager滚动视图高度问题
    private int height = 0;
    private HashMap mChildrenViews = new LinkedHashMap();
    private int current;
    private boolean scrollble=true;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while disabled lets child views still receive the touch stream.
        return scrollble && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Consuming every event while disabled stops ViewPager from dragging to another page.
        if(!scrollble){
            return true;
        }else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mChildrenViews.size() > current) {
            View child = (View) mChildrenViews.get(current);
            // UNSPECIFIED lets the page report its full content height rather than the pager's
            // current one; if no view is stored for current, the previous height is reused,
            // starting at 0.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = child.getMeasuredHeight();
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * 根据位置修改viewpager高度
     * @param position
     */
    public void resetHeight(int position) {
        current = position;
        if (mChildrenViews.size() > position) {
            // The cast requires the pager's parent to be a LinearLayout. The height applied here
            // comes from the last measure pass; setLayoutParams requests a new layout, whose
            // onMeasure then measures the page at the new position.
            LinearLayout.LayoutParams layoutParamsl = (LinearLayout.LayoutParams) this.getLayoutParams();
            if (layoutParamsl == null) {
                layoutParamsl = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,height);
            } else {
                layoutParamsl.height = height;
            }
            this.setLayoutParams(layoutParamsl);
        }
    }

    /**
     * 保存position与View的对应关系，方便获取
     * @param view
     * @param position
     */
    public void setObjectForPosition(View view, int position) {
        mChildrenViews.put(position, view);
    }

    /**
     * 控制ViewPager滑动效果
     *
     * @return
     */
    public boolean isScrollble() {
        return scrollble;
    }

    /**
     * 是否可以滚动
     * @param scrollble
     */
    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }
}
