/*
 * Lays out a RecyclerView list linearly, but limits its measured height to a fixed dp value,
 * converted to pixels with the stored context on each measure.
 */
package com.velnevik.stroetest.specifications;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.velnevik.stroetest.util.DestnyUtil;

public class AttrLayout extends LinearLayoutManager {
    /**
     * Set by every constructor and used for the dp-to-pixel conversion when measuring.
     */
    Context mContext;

    public AttrLayout(Context context) {
        super(context);
        this.mContext=context;
    }

    public AttrLayout(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.mContext=context;
    }

    public AttrLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext=context;
    }



    // Caps the list height at 246dp.
    @Override
    public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
        // The incoming hSpec is ignored; an AT_MOST spec lets shorter content keep its own height,
        // while taller content is held at the cap.
        super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(DestnyUtil.dp2px(mContext,246.0f),
                View.MeasureSpec.AT_MOST));
    }
}
