/*
 * Shows the pager's pages as a row of tabs, kept in step with the pager and its adapter.
 * setViewPager hooks a PageListener into the pager and a DataSetObserver into its adapter, and
 * both lead back into this view's shared state. notifyDataSetChanged rebuilds one TextView per
 * page inside tabsContainer. The listener records the scroll position in currentPosition and
 * currentPositionOffset, scrolls the row, forwards each event to the delegate, and asks for a
 * redraw. onDraw then reads those two fields to place the underline between two tabs.
 */
package com.zalvitec.tabsliding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of tabs for a ViewPager, one per page, titled with the adapter's page titles. The current
 * tab is underlined and drawn at full strength, a tap on a tab shows its page, and the row scrolls
 * to keep the current tab in view. Page changes are passed on to the listener given to
 * setOnPageChangeListener.
 *
 * From XML it reads android:textColor (tabs and underline; white by default) and
 * android:textSize (14sp by default).
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * The constructor reads index 0 as the text size and index 1 as the text colour, so the order
     * of this array must match those reads.
     */
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor};
    /**
     * Alpha of every tab except the one for the pager's current item, which is drawn at 1.
     */
    private static final float UNSELECTED_ALPHA = 0.7f;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PageListener pageListener = new PageListener();
    /**
     * Rebuilds the tabs whenever the observed adapter reports that its data changed.
     */
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    private ViewPager pager;
    /**
     * Kept on its own so setViewPager can unregister from the same adapter it registered with,
     * even if the pager's adapter has been replaced since.
     */
    private PagerAdapter observedAdapter;
    private ViewPager.OnPageChangeListener delegatePageListener;

    /**
     * The page on the left of the current scroll and how far (0 to 1) the pager has moved toward
     * the next page; onDraw places the underline from both.
     */
    private int currentPosition;
    private float currentPositionOffset;
    private int textColor = Color.WHITE;
    private float textSizePx;
    private final int indicatorHeight;
    private final int tabPadding;
    /**
     * Distance kept between the row's left edge and the tab being scrolled to, so part of the
     * previous tab stays in view.
     */
    private final int scrollOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Without setWillNotDraw(false) the scroll view would skip onDraw, and no underline would
        // be drawn.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        // The 14sp default in pixels; android:textSize from XML replaces it below.
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        indicatorHeight = dp(3);
        tabPadding = dp(16);
        scrollOffset = dp(52);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            textSizePx = a.getDimension(0, textSizePx);
            // Only the colour list's default colour is used, so the tabs do not change colour with
            // their state.
            ColorStateList colors = a.getColorStateList(1);
            if (colors != null) {
                textColor = colors.getDefaultColor();
            }
            a.recycle();
        }
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(textColor);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
    }

    /**
     * Shows one tab per page of the pager's adapter and follows the pager from now on. The adapter
     * must be set first; a later notifyDataSetChanged on it rebuilds the tabs.
     */
    public void setViewPager(ViewPager pager) {
        // The old pager and adapter are unhooked first, so they no longer move this strip or
        // rebuild it.
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(adapterObserver);
            observedAdapter = null;
        }
        this.pager = pager;
        // A null pager leaves the strip empty and not listening to anything.
        if (pager == null) {
            tabsContainer.removeAllViews();
            return;
        }
        pager.addOnPageChangeListener(pageListener);
        observedAdapter = pager.getAdapter();
        if (observedAdapter != null) {
            observedAdapter.registerDataSetObserver(adapterObserver);
        }
        notifyDataSetChanged();
    }

    /**
     * Listener told of the pager's page changes after the strip has followed them.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegatePageListener = listener;
    }

    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        // With no adapter the count is 0, which leaves the strip empty.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title);
        }
        currentPosition = pager == null ? 0 : pager.getCurrentItem();
        currentPositionOffset = 0f;
        updateTabStyles();
        // Posted because the new tabs have no layout positions yet; scrolling at once would read
        // every left edge as 0.
        post(new Runnable() {
            @Override
            public void run() {
                scrollToChild(currentPosition, 0);
            }
        });
        invalidate();
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextColor(textColor);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager != null) {
                    // position is fixed when the tab is built, so tabs are rebuilt whenever the
                    // page count or order changes.
                    pager.setCurrentItem(position);
                }
            }
        });
        // Weight 1 together with fillViewport spreads any spare width evenly over the tabs when
        // all of them fit.
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
    }

    private void updateTabStyles() {
        // -1 matches no tab, so without a pager every tab is dimmed.
        int selected = pager == null ? -1 : pager.getCurrentItem();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            tab.setSelected(i == selected);
            tab.setAlpha(i == selected ? 1f : UNSELECTED_ALPHA);
        }
    }

    private void scrollToChild(int position, int offset) {
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        // The first tab at rest is not pulled back by scrollOffset, so the row then scrolls to 0
        // and not to a negative x. Example: position 2 with left 400px gives 400 minus 52dp.
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        scrollTo(newScrollX, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        // currentPosition can be past the end when a rebuild leaves fewer tabs than the last
        // scroll position.
        if (isInEditMode() || count == 0 || currentPosition >= count) {
            return;
        }
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        if (currentPositionOffset > 0f && currentPosition < count - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            // Blends linearly toward the next tab. Example: offset 0.25, current tab spanning 0 to
            // 200 and next tab 200 to 500 gives left 50 and right 275.
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        int height = getHeight();
        // The underline fills the bottom indicatorHeight pixels of the strip.
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            if (position < tabsContainer.getChildCount()) {
                // The scroll follows the swipe by the same fraction of the current tab's width.
                // Example: offset 0.5 on a 200px tab scrolls to its left plus 100, less
                // scrollOffset.
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Only the tab styles change here; the underline keeps following onPageScrolled.
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // On settling, the strip snaps to the pager's current item with zero offset, so the
            // underline cannot be left partway between tabs.
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
                currentPosition = pager.getCurrentItem();
                currentPositionOffset = 0f;
                scrollToChild(currentPosition, 0);
                invalidate();
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}
