package com.result.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the quick-stats graphs (question count, score, peer indices). The pages are turned by
 * the arrows beside it as well as by swiping.
 */
public class CustomViewPager_Graph extends ViewPager {

    public CustomViewPager_Graph(Context context) {
        super(context);
    }

    public CustomViewPager_Graph(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
