/*
 * Lists questions in the filter popup. Each row shows the question's questionIndex on a button and
 * its body as simplified HTML. Tapping a row reports its position and questionIndex to the
 * FilterListItemSelected callback. notifyData swaps in a new list and redraws every row.
 */
package com.testcenter.Adapter;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.vvacademy.R;
import com.testcenter.util.QuestionFilterPopUp;
import com.zalvitec.Bean.Question;

import java.util.ArrayList;

public class QuestionFilterRecyclerViewAdapter extends RecyclerView.Adapter<QuestionFilterRecyclerViewAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes show up on the next bind or
     * count.
     */
    private ArrayList<Question> filterList;
    private QuestionFilterPopUp.FilterListItemSelected itemSelected;

    public QuestionFilterRecyclerViewAdapter(ArrayList<Question> filterList,QuestionFilterPopUp.FilterListItemSelected itemSelected) {
        this.filterList = filterList;
        this.itemSelected = itemSelected;
    }

    /**
     * The fresh ArrayList is replaced at once by the argument, so the adapter ends up sharing the
     * caller's list.
     */
    public void notifyData(ArrayList<Question> filterList) {
        this.filterList =new ArrayList<>();
        this.filterList =filterList;
        notifyDataSetChanged();
    }

    @Override
    public QuestionFilterRecyclerViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate the layout, initialize the View Holder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_list_body, parent, false);
        return new MyViewHolder(view);
     }

    @Override
    public void onBindViewHolder(final QuestionFilterRecyclerViewAdapter.MyViewHolder holder, int position) {
        // The position at bind time; the click listener captures it, so a row that is not rebound
        // reports this value.
        int p=holder.getAdapterPosition();
        // Strips markup before parsing. Line breaks and a leading tag become spaces, &nbsp;
        // becomes a space and &amp; an ampersand, and img tags are dropped. For example,
        // "<p>a&amp;b</p>" becomes " a&b</p>".
        String bodyText= filterList.get(p).getBodyText().replaceAll("\\\n", " ")
                .replaceFirst("^\\s*<[^>]*>", " ")
                .replaceAll("&nbsp;"," ")
                .replaceAll("&amp;","&")
                .replaceAll("<img.+?>", "");
        Spanned result;
        // On API 24 and later, the mode-taking fromHtml is used with legacy mode; older versions
        // use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(bodyText, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(bodyText);
        }
        holder.QuestionName.setText(result);

        // The index is shown as text on the row's button.
        holder.tvid.setText(filterList.get(p).questionIndex +"");
        holder.mainLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes both the row position and the question's own index.
                itemSelected.ItemSelected(p,filterList.get(p).questionIndex);

            }
        });
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        Button tvid;
        LinearLayout mainLinearLayout;
        TextView QuestionName;

        private MyViewHolder(View v) {
            super(v);

            tvid = (Button) v.findViewById(R.id.btn_item);
            mainLinearLayout = v.findViewById(R.id.linearLayout1);
            QuestionName = v.findViewById(R.id.txt_QuestionName);
        }
    }
}
