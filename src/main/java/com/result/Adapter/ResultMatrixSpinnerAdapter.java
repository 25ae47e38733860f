/*
 * Feeds a spinner with matrix-question options, shown read-only for review. Each row is a checkbox
 * and an HTML-rendered label. The checkbox is ticked from the correct-answer flag when
 * forCorrectAnswer is true, and from the student's selection otherwise. The closed view and the
 * drop-down rows are both built by getCustomView, which reuses recycled rows through a tag-held
 * ViewHolder. The option list is held as given, not copied.
 */
package com.result.Adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tech.vvacademy.R;
import com.testcenter.Bean.MatrixOptionItem;

import java.util.List;

public class ResultMatrixSpinnerAdapter extends BaseAdapter {
    private Context context;
    private List<MatrixOptionItem> arrayList;
    private int optionCount;
    /**
     * Chooses which flag drives the ticks: the correct-answer flag when true, and the
     * student-selection flag when false.
     */
    private boolean  forCorrectAnswer;

    public ResultMatrixSpinnerAdapter(Context context,
                                      List<MatrixOptionItem> arrayList, int optionCount, boolean forCorrectAnswer) {
    this.context = context;
    this.arrayList = arrayList;
    this.optionCount =  optionCount;
    this.forCorrectAnswer =  forCorrectAnswer;
    }


    @Override
    public int getCount() {
    return arrayList.size();
    }


    @Override
    public Object getItem(int position) {
    return arrayList.get(position);
    }


    @Override
    public long getItemId(int position) {
    return position;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
    return getCustomView(position, convertView, parent);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    return getCustomView(position, convertView, parent);
    }



    /**
     * Inflates a row only when no recycled view is supplied; otherwise it takes the holder stored
     * in the view's tag. It then sets visibility, text and tick state on every call, so a recycled
     * row keeps nothing from its last position.
     */
    private View getCustomView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder = null;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflating with a null parent means the layout parameters of the XML root are not
            // applied.
            convertView = inflater.inflate(R.layout.multi_spinner_item, null);

            holder = new ViewHolder();
            holder.mTextView = convertView.findViewById(R.id.text);
            holder.mCheckBox = convertView.findViewById(R.id.checkbox);
            convertView.setTag(holder);
        } else {
            // hold the view
            holder = (ViewHolder) convertView.getTag();
        }

        // The first row shows only its text. Every other row shows a checkbox.
        if (position == 0) {

            holder.mCheckBox.setVisibility(View.GONE);

        } else {
            holder.mCheckBox.setVisibility(View.VISIBLE);
        }

        holder.mTextView.setText(Html.fromHtml(arrayList.get(position).getOptionText()));
    holder.mCheckBox.setTag(position);
    holder.mCheckBox.setEnabled(false); //set disable for review

        if (forCorrectAnswer) {
            //Set for correct answers
            if(arrayList.get(position).isCorrectAnswer() == 1){
                holder.mCheckBox.setChecked(true);
            } else{
                holder.mCheckBox.setChecked(false);
            }

        } else {
            //Set for student answers
            if(arrayList.get(position).getIsOptionSelected() == 1){
                holder.mCheckBox.setChecked(true);
            } else{
                holder.mCheckBox.setChecked(false);
            }
        }

    return convertView;
    }

    private class ViewHolder{
        private CheckBox mCheckBox;
        private TextView mTextView;
    }

    /**
     * Declares a callback that reports a selection with the spinner index, option index, selection
     * state, label, option count and selected index.
     */
    public interface SpinnerItemSelected {
        void spinnerSelection(int spinnerIndex, int optionIndex, boolean isSelect, String label, int optionCount, int optionSelectedIndex);
    }

}
