/*
 * Shows a rounded Material dialog that lists questions under five filters (all, incorrect,
 * unattempted, bookmarked, correct) and reports every event back through the PopUpQuestionSelected
 * callback, tagged with a type code. popupQuesList builds the dialog and its filter buttons, then
 * asks the callback for the chosen filter's questions with type 2. showFilterView takes a filtered
 * list, fills the adapter, toggles the empty-state text and reports back with types 3 and 4.
 * Tapping a row reports its position with type 1 and closes the dialog. The adapter and
 * empty-state view are kept in fields so that showFilterView can reach the dialog built earlier.
 */
package com.result.util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.result.Activity.AnswerKeysFragment;
import com.result.Activity.ResultAnalysisCardFragment;
import com.tech.sharInstitute.FilterListItemSelected;
import com.tech.vvacademy.R;
import com.testcenter.Activity.Online_ExamActivity;
import com.zalvitec.Adapter.NewFilterRecyclerViewAdapter;
import com.zalvitec.Bean.Question;

import java.util.ArrayList;

public class ResultQuestionFilterPopUp {
    private final Context context;
    private final PopUpQuestionSelected popUpQuestionSelected;
    /**
     * Only assigned when popupQuesList runs with toshow true, so it stays null until then;
     * showFilterView checks for that before using it.
     */
    private NewFilterRecyclerViewAdapter adapter;
    /**
     * Also only assigned in the toshow branch of popupQuesList, but showFilterView uses it without
     * a null check whenever toshow is true, so that path needs the dialog to have been built
     * first.
     */
    private TextView noquestions;
    /**
     * Chooses which screen's static currentViewType field showFilterView writes the filter into.
     */
    private boolean isFromTestPlayer;


    public ResultQuestionFilterPopUp(Context context, PopUpQuestionSelected classInstance, boolean isFromTestPlayer) {
        this.context = context;
        this.popUpQuestionSelected = classInstance;
        this.isFromTestPlayer = isFromTestPlayer;
    }

    /**
     * pos is one of the ResultAnalysisCardFragment filter constants. With toshow true the dialog
     * is built and the list is requested with isDismiss true; with toshow false no view is touched
     * and the list is requested with isDismiss false.
     */
    public void popupQuesList(int pos, boolean toshow) {
        if (toshow) {
            // show() is called while building so that the dialog inflates its content; the
            // findViewById lookups below depend on that.
            AlertDialog mPopUpDialog = new MaterialAlertDialogBuilder(context, R.style.MyRounded_MaterialComponents_MaterialAlertDialog)
                    .setView(R.layout.filter_listview_question)
                    .show();

            RecyclerView recyclerView = mPopUpDialog.findViewById(R.id.filter_recycler_view);
            // The adapter starts empty and is only filled later by showFilterView through
            // notifyData.
            adapter = new NewFilterRecyclerViewAdapter(new ArrayList<>(), new FilterListItemSelected() {
                @Override
                public void ItemSelected(int position) {
                    // Type 1 carries the adapter row index that was tapped, not a filter constant.
                    popUpQuestionSelected.onQuestionSelected(position, false, 1);
                    mPopUpDialog.dismiss();
                }
            });
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);

            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);


            TextView allQuestionButton = mPopUpDialog.findViewById(R.id.allquestions);
            TextView unAttemptedButton = mPopUpDialog.findViewById(R.id.unattempquestions);
            TextView inCorrectButton = mPopUpDialog.findViewById(R.id.attemptquestions);
            // The layout's attempted and skipped views are relabelled here and reused as the
            // INCORRECT and CORRECT buttons.
            inCorrectButton.setText("INCORRECT");
            TextView markedButton = mPopUpDialog.findViewById(R.id.markedquestions);
            TextView correctButton = mPopUpDialog.findViewById(R.id.skippedques);
            correctButton.setText("CORRECT");

            // Highlights the button that matches the starting filter; a pos that matches no
            // constant leaves every button plain.
            if (pos == ResultAnalysisCardFragment.ALLQUESTIONS) {
                highlightFilterButton(allQuestionButton, R.drawable.button_filterquest_all);
            } else if (pos == ResultAnalysisCardFragment.INCORRECT) {
                highlightFilterButton(inCorrectButton, R.drawable.button_filterquest_unattemptd);
            } else if (pos == ResultAnalysisCardFragment.UNATTEMPT) {
                highlightFilterButton(unAttemptedButton, R.drawable.button_filterquest_skipped);
            } else if (pos == ResultAnalysisCardFragment.BOOKMARKED) {
                highlightFilterButton(markedButton, R.drawable.button_filterquest_marked);
            } else if (pos == ResultAnalysisCardFragment.CORRECT) {
                highlightFilterButton(correctButton, R.drawable.button_filterquest_attempted);
            }

            noquestions = mPopUpDialog.findViewById(R.id.noquestions);

            // Each handler follows the same order: reset all five buttons, request the new list,
            // then highlight its own button. Highlighting before the reset would wipe the
            // highlight straight away.
            allQuestionButton.setOnClickListener(v -> {
                setFilterButtonColorDefault(allQuestionButton, unAttemptedButton, inCorrectButton, markedButton,correctButton);
                setFilterListView(ResultAnalysisCardFragment.ALLQUESTIONS, true);
                highlightFilterButton(allQuestionButton, R.drawable.button_filterquest_all);
            });

            unAttemptedButton.setOnClickListener(v -> {
                setFilterButtonColorDefault(allQuestionButton, unAttemptedButton, inCorrectButton, markedButton,correctButton);
                setFilterListView(ResultAnalysisCardFragment.UNATTEMPT, true);
                highlightFilterButton(unAttemptedButton, R.drawable.button_filterquest_skipped);
            });

            inCorrectButton.setOnClickListener(v -> {
                setFilterButtonColorDefault(allQuestionButton, unAttemptedButton, inCorrectButton, markedButton,correctButton);
                setFilterListView(ResultAnalysisCardFragment.INCORRECT, true);
                highlightFilterButton(inCorrectButton, R.drawable.button_filterquest_unattemptd);
            });


            markedButton.setOnClickListener(v -> {
                setFilterButtonColorDefault(allQuestionButton, unAttemptedButton, inCorrectButton, markedButton,correctButton);
                setFilterListView(ResultAnalysisCardFragment.BOOKMARKED, true);
                highlightFilterButton(markedButton, R.drawable.button_filterquest_marked);
            });

            correctButton.setOnClickListener(v -> {
                setFilterButtonColorDefault(allQuestionButton, unAttemptedButton, inCorrectButton, markedButton,correctButton);
                setFilterListView(ResultAnalysisCardFragment.CORRECT, true);
                highlightFilterButton(correctButton, R.drawable.button_filterquest_attempted);
            });
            // First request for the starting filter's questions, which then reach the adapter
            // through showFilterView.
            setFilterListView(pos, true);
            mPopUpDialog.show();
        } else {
            // No dialog is built on this path, so adapter and noquestions keep whatever an earlier
            // call left in them.
            setFilterListView(pos, false);
        }
    }

    /**
     * Every filter request goes out as type 2, with pos and isDismiss passed through unchanged.
     */
    private void setFilterListView(int pos, boolean isDismiss) {
        popUpQuestionSelected.onQuestionSelected(pos, isDismiss, 2);
    }

    private void highlightFilterButton(TextView textView, int drawableId) {
        // Filled drawable with white text marks the active filter; setFilterButtonColorDefault
        // reverts buttons to the plain drawable with black text.
        textView.setBackgroundResource(drawableId);
        textView.setTextColor(context.getResources().getColor(R.color.white));
    }

    /**
     * The attemptedButton parameter receives the INCORRECT button at every call site.
     */
    private void setFilterButtonColorDefault(TextView allQuestionButton, TextView unAttemptedButton, TextView attemptedButton, TextView markedButton, TextView correctButton) {
        allQuestionButton.setBackgroundResource(R.drawable.button_filterquest);
        allQuestionButton.setTextColor(Color.parseColor("#000000"));
        unAttemptedButton.setBackgroundResource(R.drawable.button_filterquest);
        unAttemptedButton.setTextColor(Color.parseColor("#000000"));
        attemptedButton.setBackgroundResource(R.drawable.button_filterquest);
        attemptedButton.setTextColor(Color.parseColor("#000000"));
        markedButton.setBackgroundResource(R.drawable.button_filterquest);
        markedButton.setTextColor(Color.parseColor("#000000"));
        correctButton.setBackgroundResource(R.drawable.button_filterquest);
        correctButton.setTextColor(Color.parseColor("#000000"));
    }


    /**
     * For example, with toshow true and three questions: currentViewType becomes pos, the callback
     * gets (1, false, 3), the empty text is hidden, the callback gets (pos, true, 4) and the
     * adapter shows three rows. With an empty list the view type is left alone, the callback gets
     * (pos, false, 4) and the adapter is cleared.
     */
    public void showFilterView(int pos, boolean toshow, ArrayList<Question> list, String msg) {
        // A filter that found questions goes into the static field of whichever screen opened the
        // popup.
        if (toshow && list.size() > 0) {
            if (isFromTestPlayer)
                Online_ExamActivity.currentViewType = pos;
            else
                AnswerKeysFragment.currentViewType = pos;
            // Type 3 always sends 1 as its position, not the filter value.
            popUpQuestionSelected.onQuestionSelected(1, false, 3);
        }
        if (toshow) {
            if (list.size() < 1) {
                popUpQuestionSelected.onQuestionSelected(pos, false, 4);
                noquestions.setVisibility(View.VISIBLE);
            } else {
                noquestions.setVisibility(View.GONE);
                popUpQuestionSelected.onQuestionSelected(pos, true, 4);
            }
            // Null when popupQuesList has never been called with toshow true.
            if (adapter != null) {
                adapter.notifyData(list);
            }
        } else {
            if (list.size() < 1) {
                popUpQuestionSelected.onQuestionSelected(pos, false, 4);
                // Without a dialog, an empty result produces both a toast and an alert titled with
                // msg; the OK listener is empty, so the button only closes the alert.
                Toast.makeText(context, "No Questions!", Toast.LENGTH_SHORT).show();
                new android.app.AlertDialog.Builder(context)
                        .setTitle(msg)
                        .setMessage("No Questions Found!")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setIcon(R.drawable.alert)
                        .show();
            } else {
                // Same static update as the toshow branch, but reached only with a non-empty list,
                // and no type 4 callback follows on this path.
                if (isFromTestPlayer)
                    Online_ExamActivity.currentViewType = pos;
                else
                    AnswerKeysFragment.currentViewType = pos;
                popUpQuestionSelected.onQuestionSelected(1, false, 3);
            }
        }
    }

    /**
     * Type codes used in this class: 1 means a row was tapped, 2 means a filter list was
     * requested, 3 means the view type was stored, and 4 means a list result, where isDismiss is
     * true only if questions were found.
     */
    public interface PopUpQuestionSelected {
        void onQuestionSelected(int pos, boolean isDismiss, int type);
    }

}
