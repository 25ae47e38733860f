/*
 * Inflates each listed layout into a fresh activity on a 360 by 640 dp screen and makes the named
 * controls and their parents visible. It then measures and lays out the whole window at the screen
 * size. Finally it asserts that every named control has a positive width and lies between the
 * screen's left and right edges.
 */
package com.tech.vvacademy;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The controls of the exam, paper and result screens fit a 360 dp wide phone: none is squeezed to nothing or pushed past the edge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreenFitTest {

    @Test
    public void rowsKeepEveryControlOnTheScreen() {
        // Each call names one layout and the controls in it that must fit.
        fits(R.layout.activity_online__exam, R.id.title, R.id.spinner1, R.id.markquestion, R.id.questionfontsize, R.id.image_filter);
        fits(R.layout.aa_subjective_test_paper, R.id.title, R.id.font_size_image_view);
        // The answer key's row as it shows once loaded, with the language choice of a Hindi paper.
        fits(R.layout.sectionwise_summary, R.id.spinner1, R.id.spinner2, R.id.answer_status, R.id.markquestion, R.id.image_filter);
        fits(R.layout.sectionwise_summary1, R.id.answer_status, R.id.status_text, R.id.markquestion);
        fits(R.layout.aa_subjective_result_adapter_item, R.id.question_marks, R.id.user_marks, R.id.video_link);
        fits(R.layout.aa_subjective_fragment, R.id.section_spinner);
    }

    private static void fits(int layout, int... ids) {
        // A new activity per layout, so each layout is checked alone in its own window.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setContentView(layout);
        View root = activity.getWindow().getDecorView();
        for (int id : ids) {
            // Walks from the control up to the decor view and shows each view on the way, because
            // a gone control or parent would measure to zero width and fail the check.
            for (View view = root.findViewById(id); view != root; view = (View) view.getParent()) {
                view.setVisibility(View.VISIBLE);
            }
        }
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Both specs are EXACTLY the screen size in pixels, so the root fills the screen as a
        // window would.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(activity.getResources().getDisplayMetrics().heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, root.getMeasuredHeight());
        for (int id : ids) {
            View view = root.findViewById(id);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            String name = activity.getResources().getResourceName(layout) + " " + activity.getResources().getResourceEntryName(id);
            // Holds when width > 0, left ≥ 0 and left + width ≤ screen width; at 360 dp and xhdpi
            // the screen is 720 px wide, so a control at x = 650 with width 80 fails.
            assertTrue(name + " x=" + at[0] + " width=" + view.getWidth(), view.getWidth() > 0 && at[0] >= 0 && at[0] + view.getWidth() <= width);
        }
    }
}
