package com.bookmark.Util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bookmark.Adapter.FilterRecyclerViewAdapter;
import com.bookmark.Bean.QuestionAnswerBean;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tech.vvacademy.R;

import java.util.ArrayList;

/**
 * The list of bookmarked questions in a dialog, to jump to one. The bookmark twin of
 * ResultQuestionFilterPopUp, without filters. PopUpQuestionSelected types: 1 a row was tapped
 * (index = its position), 2 the list is wanted (isPreview = shown in the dialog).
 */
public class BookmarkQuestionFilterPopUp {

    private final Context context;
    private final PopUpQuestionSelected popUpQuestionSelected;
    private FilterRecyclerViewAdapter adapter;
    private TextView noquestions;
    private AlertDialog popUpDialog;

    public BookmarkQuestionFilterPopUp(Context context, PopUpQuestionSelected popUpQuestionSelected) {
        this.context = context;
        this.popUpQuestionSelected = popUpQuestionSelected;
    }

    public void popupQuesList(int filter, boolean show) {
        if (show) {
            popUpDialog = new MaterialAlertDialogBuilder(context, R.style.MyRounded_MaterialComponents_MaterialAlertDialog)
                    .setView(R.layout.filter_listview_question)
                    .show();
            RecyclerView recyclerView = popUpDialog.findViewById(R.id.filter_recycler_view);
            adapter = new FilterRecyclerViewAdapter(new ArrayList<QuestionAnswerBean>(), position -> {
                popUpQuestionSelected.onQuestionSelected(position, false, 1);
                popUpDialog.dismiss();
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            noquestions = popUpDialog.findViewById(R.id.noquestions);
            for (int id : new int[]{R.id.allquestions, R.id.unattempquestions, R.id.attemptquestions, R.id.markedquestions, R.id.skippedques}) {
                popUpDialog.findViewById(id).setVisibility(View.GONE);
            }
        }
        popUpQuestionSelected.onQuestionSelected(filter, show, 2);
    }

    public void showFilterView(int filter, boolean showInDialog, ArrayList<QuestionAnswerBean> list, String header) {
        if (noquestions != null) {
            noquestions.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        }
        if (adapter != null) {
            adapter.notifyData(list);
        }
    }

    public interface PopUpQuestionSelected {
        void onQuestionSelected(int index, boolean isPreview, int type);
    }
}
