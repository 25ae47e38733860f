package com.testcenter.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tech.vvacademy.R;
import com.testcenter.Activity.Online_ExamActivity;
import com.testcenter.Adapter.QuestionFilterRecyclerViewAdapter;
import com.zalvitec.Bean.Question;

import java.util.ArrayList;

/**
 * The exam player's question filter: all, attempted, unattempted, marked or skipped questions,
 * either in a dialog listing them (preview) or applied straight to the player. Every choice goes
 * back through PopUpQuestionSelected; its type says which kind of event it is (1 row tap, 2
 * filter request, 3 filter stored, 4 whether the filter found questions). The test-player twin of
 * ResultQuestionFilterPopUp.
 */
public class QuestionFilterPopUp {

    private final Context context;
    private final PopUpQuestionSelected popUpQuestionSelected;
    private QuestionFilterRecyclerViewAdapter adapter;
    private TextView noquestions;
    private AlertDialog popUpDialog;

    public QuestionFilterPopUp(Context context, PopUpQuestionSelected popUpQuestionSelected, boolean isFromTestPlayer) {
        this.context = context;
        this.popUpQuestionSelected = popUpQuestionSelected;
    }

    /** With showDialog the list opens in a dialog; otherwise the filter is only requested. */
    public void popupQuesList(int viewType, boolean showDialog) {
        if (!showDialog) {
            popUpQuestionSelected.onQuestionSelected(viewType, 0, false, 2);
            return;
        }
        popUpDialog = new MaterialAlertDialogBuilder(context, R.style.MyRounded_MaterialComponents_MaterialAlertDialog)
                .setView(R.layout.filter_listview_question)
                .show();
        RecyclerView recyclerView = popUpDialog.findViewById(R.id.filter_recycler_view);
        adapter = new QuestionFilterRecyclerViewAdapter(new ArrayList<>(), (position, questionIndex) -> {
            popUpQuestionSelected.onQuestionSelected(position, questionIndex, false, 1);
            popUpDialog.dismiss();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        noquestions = popUpDialog.findViewById(R.id.noquestions);

        final TextView[] buttons = {popUpDialog.findViewById(R.id.allquestions), popUpDialog.findViewById(R.id.unattempquestions),
                popUpDialog.findViewById(R.id.attemptquestions), popUpDialog.findViewById(R.id.markedquestions),
                popUpDialog.findViewById(R.id.skippedques)};
        final int[] filters = {Online_ExamActivity.ALLQUESTIONS, Online_ExamActivity.UNATTEMPT, Online_ExamActivity.ATTEMPTED,
                Online_ExamActivity.MARKED, Online_ExamActivity.SKIPPED};
        final int[] backgrounds = {R.drawable.button_filterquest_all, R.drawable.button_filterquest_unattemptd,
                R.drawable.button_filterquest_attempted, R.drawable.button_filterquest_marked, R.drawable.button_filterquest_skipped};
        for (int i = 0; i < buttons.length; i++) {
            final int index = i;
            if (filters[i] == viewType) {
                highlight(buttons[i], backgrounds[i]);
            }
            buttons[i].setOnClickListener(v -> {
                for (TextView button : buttons) {
                    button.setBackgroundResource(R.drawable.button_filterquest);
                    button.setTextColor(Color.BLACK);
                }
                popUpQuestionSelected.onQuestionSelected(filters[index], 0, true, 2);
                highlight(buttons[index], backgrounds[index]);
            });
        }
        popUpQuestionSelected.onQuestionSelected(viewType, 0, true, 2);
    }

    private void highlight(TextView button, int background) {
        button.setBackgroundResource(background);
        button.setTextColor(context.getResources().getColor(R.color.white));
    }

    /**
     * The questions a filter found. In the dialog they are listed; with the dialog or without it
     * the filter becomes the player's current one, or, when it found nothing, the player keeps its
     * own (without the dialog it says so).
     */
    public void showFilterView(int viewType, boolean showInDialog, ArrayList<Question> list, String header) {
        if (showInDialog) {
            if (!list.isEmpty()) {
                Online_ExamActivity.currentViewType = viewType;
                popUpQuestionSelected.onQuestionSelected(viewType, 0, false, 3);
            }
            popUpQuestionSelected.onQuestionSelected(viewType, 0, !list.isEmpty(), 4);
            if (noquestions != null) {
                noquestions.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
            if (adapter != null) {
                adapter.notifyData(list);
            }
        } else if (list.isEmpty()) {
            Toast.makeText(context, "No Questions!", Toast.LENGTH_SHORT).show();
            new android.app.AlertDialog.Builder(context)
                    .setTitle(header)
                    .setMessage("No Questions Found!")
                    .setPositiveButton(android.R.string.ok, null)
                    .setIcon(R.drawable.alert)
                    .show();
        } else {
            Online_ExamActivity.currentViewType = viewType;
            popUpQuestionSelected.onQuestionSelected(viewType, 0, false, 3);
        }
    }

    /** type: 1 row tap (checkedId = row, index = questionIndex), 2 filter request (flag = in dialog), 3 filter stored, 4 found (flag). */
    public interface PopUpQuestionSelected {
        void onQuestionSelected(int checkedId, int index, boolean flag, int type);
    }

    public interface FilterListItemSelected {
        void ItemSelected(int position, int questionIndex);
    }
}
