/*
 * Shows matrix options as checkbox rows of a multi-select dropdown, with the first row's checkbox
 * hidden. When the user ticks or unticks a row, the adapter writes the flag back into the shared
 * MatrixOptionItem list and rebuilds a comma-separated label from the text of every selected row.
 * It then passes that row's ids, the new state and the label to SpinnerItemSelected. The list is
 * held by reference, so selection state lives in the items and survives rebinding.
 */
package com.testcenter.Adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.vvacademy.R;
import com.testcenter.Bean.MatrixOptionItem;

import java.util.List;

public class MultiSpinnerAdapter extends RecyclerView.Adapter<MultiSpinnerAdapter.MyViewHolder> {

    private Context context;
    private List<MatrixOptionItem> arrayList;
    /**
     * Stays null when the three-argument constructor is used; toggling then only updates the
     * items.
     */
    private SpinnerItemSelected spinnerItemSelected;
    /**
     * Passed unchanged into every callback.
     */
    private int optionCount;

    /*
    Constructor to initialize data from activity
     */
    public MultiSpinnerAdapter(Context context, List<MatrixOptionItem> arrayList, SpinnerItemSelected spinnerItemSelected, int optionCount) {
        this.context = context;
        this.arrayList = arrayList;
        this.spinnerItemSelected = spinnerItemSelected;
        this.optionCount = optionCount;

    }

    public MultiSpinnerAdapter(Context context, List<MatrixOptionItem> arrayList, int optionCount) {
        this.context = context;
        this.arrayList = arrayList;
        this.optionCount = optionCount;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.multi_spinner_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder viewHolder, final int position) {

        // The listener below captures this index, so every read and write in it targets this row's
        // item.
        final int i = viewHolder.getAdapterPosition();
        // Row 0 cannot be toggled, so the callback reports rows shifted by one.
        if (i == 0) {
            viewHolder.mCheckBox.setVisibility(View.GONE);
        } else {
            viewHolder.mCheckBox.setVisibility(View.VISIBLE);
        }
        viewHolder.mTextView.setText(Html.fromHtml(arrayList.get(i).getOptionText()));
        viewHolder.mCheckBox.setTag(i);
        // Attached before the setChecked calls at the end of the method, which reach it; the
        // isPressed check drops those programmatic changes and any left from a recycled holder.
        viewHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (compoundButton.isPressed()) {
                    arrayList.get(i).setIsOptionSelected(b ? 1 : 0);
                    String title = "";
                    for (int j = 0; j < arrayList.size(); j++) {
                        if (arrayList.get(j).getIsOptionSelected() == 1) {
                            // Concatenation turns the parsed HTML into plain text, e.g. selected
                            // "A" and "<b>B</b>" give "A,B,", and the trailing comma is cut below
                            // to give "A,B".
                            title += Html.fromHtml(arrayList.get(j).getOptionText()) + ",";
                        }
                    }
                    if (title.equalsIgnoreCase("")) {
                        title = "Select an Option";
                    } else {
                        title = title.substring(0, title.length() - 1);
                    }
                    if (spinnerItemSelected != null) {
                        // rowPosition is i - 1, e.g. tapping the row at i = 2 reports 1.
                        spinnerItemSelected.spinnerSelection(arrayList.get(i).getMainOptionId(), arrayList.get(i).getMatrixOptionId(), b, arrayList.get(i).getQuestionId(), optionCount, i - 1, title);
                    }

                    arrayList.get(i).setIsOptionSelected(b ? 1 : 0);
                }
            }
        });
        // The stored flag restores the check state, because a recycled holder still shows the
        // previous row's state.
        if (arrayList.get(i).getIsOptionSelected() == 1) {
            viewHolder.mCheckBox.setChecked(true);
        } else {
            viewHolder.mCheckBox.setChecked(false);
        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextView;
        private CheckBox mCheckBox;

        private MyViewHolder(View view) {
            super(view);
            mTextView = (TextView) view.findViewById(R.id.text);
            mCheckBox = (CheckBox) view.findViewById(R.id.checkbox);
        }
    }


    public interface SpinnerItemSelected {
        void spinnerSelection(int mainOptionId, int matrixOptionId, boolean isChecked, String questionId, int optionCount, int rowPosition, String selectOptionsText);
    }
}
