// Stand-in for flexbox (com.google.android.flexbox): a RecyclerView LayoutManager that places the
// items left to right in their measured size and, with FlexWrap.WRAP, starts a new line when the
// next item would pass the right edge. With AlignItems.STRETCH every item of a line takes the
// height of the line's tallest item. All items are laid out at once (the lists are short).
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int flexWrap = FlexWrap.WRAP;
    private int alignItems = AlignItems.STRETCH;

    public FlexboxLayoutManager(Context context) {
    }

    /** Items always run in rows here: FlexDirection.ROW is the one direction the app sets. */
    public void setFlexDirection(int flexDirection) {
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    /** Lines always start at the left here: JustifyContent.FLEX_START is the one value the app sets. */
    public void setJustifyContent(int justifyContent) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int right = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        List<View> line = new ArrayList<>();
        List<Integer> lefts = new ArrayList<>();
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = widthWithMargins(child);
            if (flexWrap == FlexWrap.WRAP && !line.isEmpty() && x + w > right) {
                layoutLine(line, lefts, y, lineHeight);
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            line.add(child);
            lefts.add(x);
            x += w;
            lineHeight = Math.max(lineHeight, heightWithMargins(child));
        }
        layoutLine(line, lefts, y, lineHeight);
    }

    private int widthWithMargins(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    private int heightWithMargins(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    private void layoutLine(List<View> line, List<Integer> lefts, int top, int lineHeight) {
        for (int i = 0; i < line.size(); i++) {
            View child = line.get(i);
            if (alignItems == AlignItems.STRETCH) {
                int stretched = child.getMeasuredHeight() + lineHeight - heightWithMargins(child);
                child.measure(View.MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(stretched, View.MeasureSpec.EXACTLY));
            }
            int left = lefts.get(i);
            layoutDecoratedWithMargins(child, left, top, left + widthWithMargins(child), top + heightWithMargins(child));
        }
        line.clear();
        lefts.clear();
    }
}
