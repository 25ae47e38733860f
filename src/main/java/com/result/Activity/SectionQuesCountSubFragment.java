/*
 * The view is built in code: a ScrollView holding a vertical LinearLayout. showRows fills it on
 * creation and again on every resume, so the rows follow the parent's current arrayList. Each
 * section adds two rows, its name in blue and a line of figures in dark grey chosen by the
 * "position" argument.
 */
package com.result.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.result.Bean.SectionWise_bean;

import java.util.ArrayList;

/**
 * One page of the quick stats: per section, the question count (position 0), the score
 * (position 1) or the peer indices (position 2), read from the parent SectionWiseFragment.
 */
public class SectionQuesCountSubFragment extends Fragment {

    private LinearLayout rows;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getActivity());
        rows = new LinearLayout(getActivity());
        rows.setOrientation(LinearLayout.VERTICAL);
        // These padding values are raw pixels, not dp.
        rows.setPadding(16, 8, 16, 8);
        scrollView.addView(rows);
        showRows();
        return scrollView;
    }

    @Override
    public void onResume() {
        super.onResume();
        showRows();
    }

    private void showRows() {
        // Nothing is drawn before the view exists, or when the fragment is not inside a
        // SectionWiseFragment.
        if (rows == null || !(getParentFragment() instanceof SectionWiseFragment)) {
            return;
        }
        // The rows are cleared first, so a resume does not append a second copy of each section.
        rows.removeAllViews();
        // With no arguments the position is 0; any value other than 0 or 1 gives the rank line.
        int position = getArguments() == null ? 0 : getArguments().getInt("position");
        ArrayList<SectionWise_bean> sections = ((SectionWiseFragment) getParentFragment()).arrayList;
        for (SectionWise_bean section : sections) {
            String text;
            if (position == 0) {
                text = "Correct " + section.Correct + "   Incorrect " + section.InCorrect
                        + "   Partial " + section.PartialCorrect + "   Left " + section.Left + "   Total " + section.Total;
            } else if (position == 1) {
                // Your falls back to Marks when it is null: with Your null and Marks 42 the line
                // reads "Your 42".
                text = "Your " + (section.Your != null ? section.Your : section.Marks) + "   Highest " + section.High
                        + "   Average " + section.Average;
            } else {
                text = "Rank " + section.Rank + "   Percentile " + section.Percentile;
            }
            rows.addView(row(section.Name, Color.rgb(21, 101, 192)));
            rows.addView(row(text, Color.rgb(33, 33, 33)));
        }
    }

    private TextView row(String text, int color) {
        TextView view = new TextView(getActivity());
        view.setText(text);
        view.setTextColor(color);
        view.setPadding(0, 6, 0, 6);
        return view;
    }
}
