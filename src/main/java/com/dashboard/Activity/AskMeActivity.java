/*
 * Lets a student pick a subject and type a description, then sends both to the server as feedback
 * through `Feedback`. The submit button checks its inputs and connectivity before sending. The
 * `Feedback` callback reports progress by status code, and this screen shows or closes a progress
 * dialog or finishes in response. The toolbar's up arrow also closes the screen, and so does any
 * activity result with request code 1.
 */
package com.dashboard.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.dashboard.Util.Feedback;
import com.tech.internetconnection.Connection;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.SessionManager;

public class AskMeActivity extends ParentActivity {
	Button btnSubmit;
	EditText for_desc;
	String position;
	/**
	 * Index 0 is a placeholder that submit rejects by position, so real subjects must stay after
	 * it.
	 */
	String[] subject = new String[] { "--Select Subject--", "Test Center",
			"E-books", "Test Analytics", "Notification", "Profile", "Other" };
	private Spinner subject_spin;
	private SessionManager sessionManager;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_askme);

		Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		// `actionBar` from the line above is the same bar and is used later for the title; these
		// calls fetch it again.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
		sessionManager = new SessionManager(AskMeActivity.this);

		subject_spin = findViewById(R.id.subject);

		for_desc = findViewById(R.id.for_desc);
		btnSubmit = findViewById(R.id.for_btnSubmit);
		ArrayAdapter<String> aspinnersubject = new ArrayAdapter<>(
				AskMeActivity.this, android.R.layout.simple_spinner_item, subject);
		aspinnersubject
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		subject_spin.setAdapter(aspinnersubject);
		actionBar.setTitle("Ask Me");
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.for_btnSubmit) {
					// Checks run in order: subject, then description, then connectivity, and only
					// the first failure shows a toast. The description check matches only an
					// exactly empty string, so whitespace-only text passes.
					if (subject_spin.getSelectedItemPosition() == 0) {
						Toast toast = Toast.makeText(AskMeActivity.this,
								"Please select subject", Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					 
					} else if (for_desc.getText().toString().equals("")) {
						Toast toast = Toast.makeText(AskMeActivity.this,
								"Please Enter Description", Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					} else {

						// The connectivity check comes before `Feedback` is built, so nothing is
						// sent while offline.
						if (Connection.getInstance(AskMeActivity.this).isOnline()) {

							Feedback fb = new Feedback(AskMeActivity.this);
							// The subject is sent as the selected item's text, not its spinner
							// index.
							fb.sendFeedbacktoserver(AskMeActivity.this, sessionManager.getStudentId(), "Feedback",
									for_desc.getText().toString(),
									subject_spin.getSelectedItem().toString(),
									0,
									0,0, 0, 0, 0, 0, 0, 0,0, 0,
									new Feedback.OnSuccessSubmit() {
										// 1 = submitted, 2 = request started, 3 = request finished
										@Override
										public void OnSuccessSubmit(String title, int status) {
											// Status values other than 1, 2 or 3 are ignored.
											// Status 1 ends the screen once the submit succeeds.
											if(status == 1)
												finish();
											else if(status == 2)
												showProgressDialog(true);
											else if(status == 3)
												closeProgressDialog();

										}
									});

						} else {
							Toast toast = Toast
									.makeText(
											AskMeActivity.this,
											"No Internet Connection ! Please Connect and try again",
											Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();

						}
					}
				}
			}
		});
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Any result with request code 1 closes this screen, whatever `resultCode` is.
		if (requestCode == 1) {
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// This matches the up arrow enabled in `onCreate`. The super call still runs after
		// `finish`.
		if (id == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
