package com.testcenter.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.tech.vvacademy.R;
import com.testcenter.ViewModel.TestPlayerViewModel;

/**
 * The exam player's dialogs: the submit confirmation with the counts of the questions by state,
 * and the choice of the question language.
 */
public class TestPlayerDialog {

    /** isYesButtonClick: Yes in the submit dialog, Hindi in the language dialog. */
    public interface DialogListener {
        void onClick(boolean isYesButtonClick);
    }

    /** When the time is over the test is submitted: only the submit answer is offered. */
    public void showSubmitDialog(Activity activity, TestPlayerViewModel.TestPlayerData data, String timeLeft,
                                 final DialogListener listener) {
        String message = "Time left: " + timeLeft
                + "\nTotal questions: " + data.totalCount
                + "\nAttempted: " + data.attemptedCount
                + "\nUnattempted: " + data.unattemptedCount
                + "\nSkipped: " + data.skippedCount
                + "\nMarked for review: " + data.markedCount
                + (data.isTimeOver ? "\n\n" + activity.getString(R.string.test_time_over) : "\n\nDo you want to submit the test?");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.test_completed)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(data.isTimeOver ? R.string.ok : R.string.yes_button, (dialog, which) -> listener.onClick(true));
        if (!data.isTimeOver) {
            builder.setNegativeButton(R.string.no_button, (dialog, which) -> listener.onClick(false));
        }
        builder.show();
    }

    public void showLanguageDialog(Activity activity, final DialogListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.choose_language)
                .setItems(new String[]{"English", "Hindi"}, (dialog, which) -> listener.onClick(which == 1))
                .show();
    }
}
