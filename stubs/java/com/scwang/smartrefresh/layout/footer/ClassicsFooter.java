// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout): the load-more footer, a
// line of text that SmartRefreshLayout shows at its bottom while a load-more runs.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsFooter extends TextView {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("正在加载...");
    }
}
