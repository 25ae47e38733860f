/*
 * Shows one notification from the extras of the starting intent: "name" as a heading,
 * "description" rendered as HTML, and a link to "filePath" that is hidden when the path is null or
 * empty. The link's text uses "fileName" when it is set, otherwise the path itself. Tapping the
 * link hands the path to the app that handles ACTION_VIEW for that URI, and the home button closes
 * the screen.
 */
package com.notification.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentActivity;

/**
 * One notification's message: its name as the title, its description and, when it has one, a link
 * that opens the attached file.
 */
public class MessageActiviy extends ParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
        getSupportActionBar().setTitle(R.string.notifications_title);

        Intent intent = getIntent();
        ((TextView) findViewById(R.id.message_name)).setText(intent.getStringExtra("name"));
        // A missing description shows as empty text rather than being passed to Html.fromHtml.
        String description = intent.getStringExtra("description");
        ((TextView) findViewById(R.id.message_description)).setText(description == null ? "" : Html.fromHtml(description));

        String filePath = intent.getStringExtra("filePath");
        TextView attachment = findViewById(R.id.message_attachment);
        if (TextUtils.isEmpty(filePath)) {
            attachment.setVisibility(View.GONE);
        } else {
            String fileName = intent.getStringExtra("fileName");
            // Example: fileName "Notes.pdf" is shown through R.string.open_attachment; with
            // fileName empty, the raw path is shown instead.
            attachment.setText(getString(R.string.open_attachment, TextUtils.isEmpty(fileName) ? filePath : fileName));
            attachment.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(filePath))));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
