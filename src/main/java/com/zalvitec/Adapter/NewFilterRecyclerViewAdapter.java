/*
 * Shows a list of Question objects as rows, each with the question body turned from markup into
 * styled text and a button labelled with its questionIndex. Tapping a row passes its position to
 * the FilterListItemSelected callback given at construction, and notifyData swaps in a new list
 * and redraws every row.
 */
package com.zalvitec.Adapter;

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

import com.tech.sharInstitute.FilterListItemSelected;
import com.tech.vvacademy.R;
import com.zalvitec.Bean.Question;

import java.util.ArrayList;

public class NewFilterRecyclerViewAdapter extends RecyclerView.Adapter<NewFilterRecyclerViewAdapter.MyViewHolder> {
    /**
     * Keeps the row's button, clickable container and text view, looked up once when the row is
     * inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        Button tvid;
        LinearLayout mainLinearLayout;
        TextView QuestionName;

        private MyViewHolder(View view) {
            super(view);
            tvid = view.findViewById(R.id.btn_item);
            mainLinearLayout = view.findViewById(R.id.linearLayout1);
            QuestionName = view.findViewById(R.id.txt_QuestionName);
        }
    }

    private ArrayList<Question> filterList;
    private FilterListItemSelected itemSelected;

    public NewFilterRecyclerViewAdapter(ArrayList<Question> filterList, FilterListItemSelected itemSelected) {
        this.filterList = filterList;
        this.itemSelected = itemSelected;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list appear on the next
     * bind.
     */
    public void notifyData(ArrayList<Question> filterList) {
        this.filterList = new ArrayList<>();
        this.filterList = filterList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_list_body, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int i) {
        // Reads the holder's adapter position instead of the parameter i, and the click listener
        // below reports this value as captured at bind time.
        final int position = holder.getAdapterPosition();
        String data = filterList.get(position).getBodyText();
        // Replaces each newline with a space before the markup is parsed.
        data = data.replaceAll("\\\n", " ");
        // Removes only the first tag at the very start, along with any leading spaces; for example
        // "<p>Hi</p>" becomes " Hi</p>".
        data = data.replaceFirst("^\\s*<(.*?)\\>", " ");
        data = data.replaceAll("&nbsp;", " ");
        data = data.replaceAll("&amp;", "&");
        // Removes every img tag, matching non-greedily up to its first '>', so the row shows only
        // text.
        data = data.replaceAll("<img.+?>", "");
        Spanned htmlAsSpanned;
        // FROM_HTML_MODE_LEGACY needs API 24 (N), so older devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlAsSpanned = Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY);
        } else {
            htmlAsSpanned = Html.fromHtml(data);
        }
        holder.QuestionName.setText(htmlAsSpanned);
        // Appending "" turns the int into a String, so setText treats it as text and not as a
        // resource id.
        holder.tvid.setText(filterList.get(position).questionIndex + "");
        holder.mainLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemSelected.ItemSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // filterList must not be null here or in onBindViewHolder.
        return filterList.size();
    }
}
