/*
 * Shows a test's instructions before the test starts and launches the matching exam screen.
 * Question count, maximum marks and name come from the intent. The instructions, duration and
 * timer setting come from InstructionViewModel, first through getLocalInstruction and, when that
 * result cannot be parsed, once through getTestInstruction. The start button asks the view model
 * to sync: objective papers record a start time and sync after two seconds, and a type 2 reply
 * opens Online_ExamActivity. Subjective papers sync at once, and a type 10 reply opens
 * SubjectiveTestPaperActivity. Whichever screen returns, this one finishes and passes on a
 * RESULT_OK result.
 */
package com.testcenter.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tech.vvacademy.R;
import com.testcenter.ViewModel.InstructionViewModel;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestInstruction_Activity extends ParentActivity {

    private WebView txtInstruction;
    private String testId, TestName;
    /**
     * IsTimerEnableInBg comes from the instructions and is handed on to whichever exam screen
     * opens.
     */
    private boolean isPaperSubjective, IsTimerEnableInBg;
    private Button btn_start_exam;
    private InstructionViewModel instructionViewModel;
    private TextView txtDuration;
    private String studentId;
    /**
     * Minutes as text, set by each parsed instruction object; null until the first parse succeeds.
     */
    String testDuration;
    /** Set once the instructions have been fetched again after a parse failure. */
    private boolean isInstructionRefetched;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_instruction);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);

        // Show the Up button in the action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back);
        }
        txtDuration = (TextView) findViewById(R.id.txtDuration);

        txtInstruction = (WebView) findViewById(R.id.txt_instruction);
        btn_start_exam = (Button) findViewById(R.id.btn_start);

        TextView txtMaxMarks = (TextView) findViewById(R.id.tv_maxmarks);
        TextView txtQuestion = (TextView) findViewById(R.id.tv_question);

        CommonUtils.restrictdatafromcopy(txtInstruction);

        testId = getIntent().getStringExtra("testId");
        String ques = getIntent().getStringExtra("testques");

        txtQuestion.setText("Questions \n");
        txtQuestion.append(CommonUtils.setSpanText(ques, getResources().getColor(R.color.login_edit_text), 16));
        String maxmarks = getIntent().getStringExtra("maxmarks");
        txtMaxMarks.setText("MM \n");
        txtMaxMarks.append(CommonUtils.setSpanText(maxmarks, getResources().getColor(R.color.login_edit_text), 16));
        TestName = getIntent().getStringExtra("testName");

        isPaperSubjective = getIntent().getBooleanExtra("is_paper_subjective", false);
        studentId = SessionManager.getInstance(this).getStudentId();
        WebSettings webSettings = txtInstruction.getSettings();
        webSettings.setLoadsImagesAutomatically(true);

        try {
            // Any exception while converting the name leaves the title unchanged.
            setTitle(Html.fromHtml(TestName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // One dialog is shared by the click handler, which shows it for objective papers, and by
        // the observer, which dismisses it on a type 2 reply.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        btn_start_exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long totalDuration = 0;
                try {
                    // Minutes become milliseconds in long arithmetic, e.g. "90" gives 90 × 60 ×
                    // 1000 = 5,400,000; a null or non-numeric duration leaves 0.
                    totalDuration = Integer.parseInt(testDuration) * 60L * 1000;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!isPaperSubjective) {
                    // Disabled so that a second tap cannot start another sync while the first is
                    // pending.
                    btn_start_exam.setEnabled(false);
                    progressDialog.setMessage("Please Wait...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    Calendar cal = Calendar.getInstance();
                    // The start time is stored as local wall-clock text under "startdate" in the
                    // default preferences.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                            Locale.getDefault());
                    String sysTime = sdf.format(cal.getTime());
                    SharedPreferences.Editor editor =
                            PreferenceManager
                                    .getDefaultSharedPreferences(TestInstruction_Activity.this).edit();
                    editor
                            .putString("startdate", sysTime);
                    editor.apply();
                    // Copied to a final local, because the anonymous Runnable can only capture
                    // effectively final variables.
                    final long finalTotalDuration = totalDuration;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            instructionViewModel.syncTestResponseTime(studentId, testId, finalTotalDuration);
                        }
                    }, 2000);
                } else {
                    if (instructionViewModel != null)
                        instructionViewModel.SyncSubjectivePaper(testId, totalDuration);
                }
            }
        });


        instructionViewModel = ViewModelProviders.of(this).get(InstructionViewModel.class);
        Observer observer = new Observer<InstructionViewModel.InstructionDataModel>() {
            @Override
            public void onChanged(InstructionViewModel.InstructionDataModel instructionDataModel) {
                // The reply type picks the action: 1 carries instruction JSON, 2 opens the
                // objective exam, 10 opens the subjective paper, and 20 and 21 show and close the
                // parent class's progress dialog.
                if (instructionDataModel != null) {
                    if (instructionDataModel.type == 1) {
                        // A failed fetch changes nothing, so the start button keeps its current
                        // state.
                        if (instructionDataModel.isSuccess)
                            setInstruction(instructionDataModel.result);
                    } else if (instructionDataModel.type == 2) {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        Intent in = new Intent(TestInstruction_Activity.this,
                                Online_ExamActivity.class);
                        in.putExtra("testId", testId);
                        in.putExtra("TestName", TestName);
                        in.putExtra("IsTimerEnableInBg", IsTimerEnableInBg);
                        // Both exam screens use request code 302, and onActivityResult does not
                        // tell them apart.
                        startActivityForResult(in, 302);

                    } else if (instructionDataModel.type == 20) {
                        showProgressDialog(true);
                    } else if (instructionDataModel.type == 21) {
                        closeProgressDialog();
                    } else if (instructionDataModel.type == 10) {
                        Intent intent = new Intent(TestInstruction_Activity.this, SubjectiveTestPaperActivity.class);
                        intent.putExtra("testId", testId);
                        intent.putExtra("TestName", TestName);
                        intent.putExtra("IsTimerEnableInBg", IsTimerEnableInBg);
                        intent.putExtra("testDuration", testDuration);
                        startActivityForResult(intent, 302);
                    }
                }
            }
        };

        // The observer is attached first so that the reply to the local load reaches it; a parse
        // failure then triggers the server fetch from setInstruction.
        instructionViewModel.getInstructionViewModel(testId).observe(this, observer);
        instructionViewModel.getLocalInstruction(testId);
    }

    private void setInstruction(String result) {
        try {
            setInstructValues(result);
            // The start button is enabled only after the instruction JSON has been parsed without
            // throwing.
            try {
                btn_start_exam.setEnabled(true);
            } catch (Exception e) {
                Toast.makeText(this, "Error....", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException | NumberFormatException e) {
            // If the JSON or its duration cannot be parsed, the instructions are fetched from the server instead,
            // once: a server answer that cannot be parsed either is not fetched again.
            if (!isInstructionRefetched) {
                isInstructionRefetched = true;
                instructionViewModel.getTestInstruction(testId);
            } else {
                Toast.makeText(this, "Instructions are not available. Try Again!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Every object in the array overwrites the duration, preferences, timer flag and displayed
     * text, so the last one wins; an empty array throws nothing and leaves all of them unset.
     */
    private void setInstructValues(String response) throws JSONException {
        JSONArray jsonArray = new JSONArray(response);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject b = jsonArray.getJSONObject(i);

            // getString and getBoolean throw JSONException when the key is missing, while
            // optBoolean below falls back to false.
            String testname = b.getString("TestName");
            final String instruction = b.getString("Instruction");
            testDuration = b.getString("TestDurationInMinutes");
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            // TotalDuration is saved before the number is parsed, so a non-numeric value is still
            // stored when the parse then throws.
            editor.putString("TotalDuration", testDuration);
            editor.apply();

            boolean isSectionWiseTest = b.getBoolean("EnableSecTime");
            SessionManager.getInstance(this).setissectionwisetest(testId, isSectionWiseTest);
            IsTimerEnableInBg = b.optBoolean("IsTimerEnableInBg");
            // For example, "135" gives 2 hours and 15 minutes, shown as 2H:15M; a non-numeric
            // value throws NumberFormatException, which setInstruction catches.
            final int hours = Integer.parseInt(testDuration) / 60;
            final int minutes = Integer.parseInt(testDuration) % 60;
            // runOnUiThread runs the block at once when already on the UI thread and posts it
            // otherwise.
            runOnUiThread(new Runnable() {
                public void run() {
                    txtDuration.setText("Duration \n" + hours + "H:" + minutes + "M");
                    // The instruction HTML is placed inside a body with justified text and loaded
                    // with no base URL.
                    txtInstruction.loadDataWithBaseURL(null,
                            String.format(
                                    "<html><body style=\"text-align:justify\"> %s </body></Html>",
                                    instruction), "text/html", "utf-8", null);
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK and its data are forwarded; any other result leaves this screen's
        // default, and it finishes either way, so returning from an exam never lands back on the
        // instructions.
        if (resultCode == Activity.RESULT_OK)
            setResult(Activity.RESULT_OK, data);
        finish();
    }
}
