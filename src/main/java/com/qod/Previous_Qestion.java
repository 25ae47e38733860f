/*
 * Displays one previous "question of the day" and lets the user move between questions with Prev
 * and Next. onCreate builds the toolbar, measures the screen, sets up an empty option list and
 * observes the view model's LiveData. Each emission of type 2 is rendered by setQuestionData,
 * while types 20 and 21 show and close a progress dialog. Question and group HTML go through
 * Html.fromHtml with this activity as the ImageGetter, so every inline image starts a LoadImage
 * task that reads it from a file cache or downloads it, then re-sets the text so it is drawn. The
 * explanation appears in a WebView that is rebuilt for each question.
 */
package com.qod;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.imageLoder.FileCache;
import com.tech.imageLoder.Utils;
import com.tech.vvacademy.R;
import com.zalvitec.Activity.ParentActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Implementing Html.ImageGetter lets the same activity act as the image source for every
 * Html.fromHtml call below, which routes each inline image to getDrawable.
 */
public class Previous_Qestion extends ParentActivity implements Html.ImageGetter {
    /**
     * Set from each rendered question and read by LoadImage on its background thread as part of
     * the cache file key, so an image is filed under whichever question is current when its task
     * runs.
     */
    private String QuestionId;
    private LinearLayout txt_explation;
    public TextView btnSubmit, btn_Priview, btnPrev, btnNext;
    String text = "<html><body style=\"text-align:justify\"> %s </body></Html>";
    private TextView uranswer,txt_question,grouptext, txt_correctAns;
    /**
     * Screen width in pixels, written once in onCreate and passed to the option adapter. Being
     * static, it holds the last measured value across instances.
     */
    public static int Measuredwidth = 0;
    File home;
    String fileName;
    public static int Measuredheight = 0;
    int id = 2;
    int item = 0;


    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    private TextView questiondate;

    private LinearLayout lnr_yourans;
    private String VedioUrl = "";


    private ImageView iv_prev_question_download,answer_status;
    RecyclerView optionRecyclerView;
    private PreviousQODOptionAdapter optionAdapter;
    private PreviousQODViewModel previousQODViewModel;
    private LinearLayout Linear_correct_pre;
    private View view1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous__qestion);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
        ab.setTitle("Previous Questions Of Day");
        btnPrev = (TextView) findViewById(R.id.btnPrev);
        btnNext = (TextView) findViewById(R.id.btnNext);
        view1=findViewById(R.id.view1);
        btnSubmit = (TextView) findViewById(R.id.btnSubmit);
        grouptext = (TextView) findViewById(R.id.group_text_question);
        btn_Priview = (TextView) findViewById(R.id.btn_priview);
        btn_Priview.setVisibility(View.GONE);
        Linear_correct_pre=(LinearLayout)findViewById(R.id.Linear_correct_pre);
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        Measuredwidth = size.x;
        Measuredheight = size.y;

        uranswer = (TextView) findViewById(R.id.urAnswer);
        txt_question = (TextView) findViewById(R.id.text_question_pre);
        txt_correctAns = (TextView) findViewById(R.id.txt_correctAns_pre);
        txt_explation = (LinearLayout) findViewById(R.id.txt_explation_pre);
        questiondate = (TextView) findViewById(R.id.question_date);
        lnr_yourans = (LinearLayout) findViewById(R.id.Linear_yourAnswer);
        iv_prev_question_download = (ImageView) findViewById(R.id.iv_que_video_download);
        answer_status= (ImageView) findViewById(R.id.answer_status);
        Button btn_video = (Button) findViewById(R.id.btn_video);
        // getExtras() must not be null, or this line throws. The index defaults to 0 and is handed
        // to the view model's loading task below.
        int position = getIntent().getExtras().getInt("position", 0);

        optionRecyclerView = (RecyclerView) findViewById(R.id.option_recycler_view);
        optionRecyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        optionRecyclerView.setLayoutManager(llm);
        // The adapter starts with an empty list. setQuestionData fills it through notifyData once
        // question data arrives.
        optionAdapter = new PreviousQODOptionAdapter(this, new ArrayList<>(), Measuredwidth);
        optionRecyclerView.setAdapter(optionAdapter);

        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes true for the previous button and false for the next one. The view model
                // is assigned further down, which works because a click can only arrive after
                // onCreate has returned.
                previousQODViewModel.onPreviousNextButtonClick(true);
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                previousQODViewModel.onPreviousNextButtonClick(false);
            }
        });

        previousQODViewModel = ViewModelProviders.of(this).get(PreviousQODViewModel.class);
        Observer<PreviousQODViewModel.PreviousQODViewData> previousQODViewDataObserver = new Observer<PreviousQODViewModel.PreviousQODViewData>() {
            @Override
            public void onChanged(@Nullable PreviousQODViewModel.PreviousQODViewData previousQODViewData) {
                // Null emissions and any type code other than 2, 20 or 21 are ignored.
                if (previousQODViewData != null) {
                    // 2: question data, 20: show loading, 21: stop loading
                    if (previousQODViewData.type == 2) {
                        setQuestionData(previousQODViewData.questionList_db_bean);
                    } else if (previousQODViewData.type == 20) {
                        showProgressDialog(true);
                    } else if (previousQODViewData.type == 21) {
                        closeProgressDialog();
                    }
                }
            }
        };

        // The observer is registered before the task starts, so the loading and question emissions
        // it produces reach this activity.
        previousQODViewModel.getPreviousQODViewModel().observe(this, previousQODViewDataObserver);
        // getPreviousQuestionList is an inner class of the view model, so it is created through
        // the instance with ".new". It receives the position from the intent between two false
        // flags.
        previousQODViewModel.new getPreviousQuestionList(false, position, false).execute();
    }

    /**
     * Fills every view for one question, choosing between the subjective branch (text answers,
     * option list hidden) and the objective branch (option list shown). It runs from the LiveData
     * observer on the main thread.
     */
    private void setQuestionData(QuestionList_db_bean questionList_db_bean) {
        QuestionId = questionList_db_bean.QuestionId + "";
        questiondate.setText("Date -" + questionList_db_bean.date);

        // Strips markup before rendering. The first pass turns each line break into a space, and
        // the second removes a leading tag. "&nbsp;" becomes a space and "&amp;" an ampersand.
        // BodyText must not be null.
        final String bodyText = questionList_db_bean.BodyText.replaceAll("\\\n", " ").replaceFirst("^\\s*<[^>]*>", " ") .replaceAll("&nbsp;", " ") .replaceAll("&amp;", "&");

        // The observer already runs on the main thread, so runOnUiThread runs this Runnable at
        // once, before the checks below.
        runOnUiThread(new Runnable() {
            public void run() {
                // Html.fromHtml calls getDrawable once for each img tag and embeds the empty
                // placeholder it returns. LoadImage fills the placeholder later.
                Spanned sp1 = Html.fromHtml("<strong>Q).</strong> " + bodyText, Previous_Qestion.this, null);
                txt_question.setText(sp1);
            }
        });
        // Group text of nine characters or fewer is treated as empty. For example, "<p></p>" has 7
        // characters, so the group view is hidden.
        if (questionList_db_bean.GroupText != null && questionList_db_bean.GroupText.length() > 9) {
            grouptext.setVisibility(View.VISIBLE);
            // Unlike the body text, line breaks are kept here, and only the first leading tag is
            // replaced.
            final String finalGrouptext = questionList_db_bean.GroupText.replaceFirst("^\\s*<[^>]*>", " ").replaceAll("&nbsp;", " ").replaceAll("&amp;", "&");

            runOnUiThread(new Runnable() {
                public void run() {
                    Spanned sp_grouptext = Html.fromHtml( finalGrouptext, Previous_Qestion.this, null);
                    grouptext.setText(sp_grouptext);
                }
            });

        } else
            grouptext.setVisibility(View.GONE);


        if (questionList_db_bean.QuestionType == QuestionListFragment.QUESTIONTYPE_SUBJECTIVE) {
            optionRecyclerView.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            // An AnswerId of "0" is taken as not attempted. AnswerId must be non-null in both
            // branches.
            if (questionList_db_bean.AnswerId.equalsIgnoreCase("0")) {
                Linear_correct_pre.setVisibility(View.GONE);
                lnr_yourans.setVisibility(View.GONE);
                answer_status.setImageResource(R.drawable.notattempt);
                setWebViewData("You have not attempted this question so you can't see correct answer and Explanation");
            } else {
                // An explanation that is null, blank, or the word "null" in any case after
                // trimming is shown as "Not Available."
                if (questionList_db_bean.Expl == null || questionList_db_bean.Expl.trim().equalsIgnoreCase("") || questionList_db_bean.Expl.trim().equalsIgnoreCase("null")) {
                    setWebViewData("Not Available.");
                } else {
                    setWebViewData(questionList_db_bean.Expl);
                }
                // For subjective questions AnswerId holds the user's own answer text, which is
                // shown as-is.
                uranswer.setText("" + questionList_db_bean.AnswerId);
                lnr_yourans.setVisibility(View.VISIBLE);
                txt_correctAns.setText(questionList_db_bean.SubjectiveANS);
                Linear_correct_pre.setVisibility(View.VISIBLE);
            }
        } else {
            // The adapter receives the options and the answer id and handles their display itself.
            optionAdapter.notifyData(questionList_db_bean.Options, questionList_db_bean.AnswerId);
            optionRecyclerView.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            lnr_yourans.setVisibility(View.GONE);
            Linear_correct_pre.setVisibility(View.GONE);
            if(questionList_db_bean.AnswerId.equalsIgnoreCase("0"))
            {
                setWebViewData("You have not attempted this question so you can't see correct answer and Explanation");
                answer_status.setImageResource(R.drawable.notattempt);
                uranswer.setText("You have not Attempted this Question");
            }
            else {
                if (questionList_db_bean.Expl == null || questionList_db_bean.Expl.trim().equalsIgnoreCase("") || questionList_db_bean.Expl.trim().equalsIgnoreCase("null")) {
                    setWebViewData("Not Available.");
                } else {
                    setWebViewData(questionList_db_bean.Expl);

                }
                // Only a value of 1 shows the correct icon; any other value shows the wrong icon.
                if (questionList_db_bean.isQuestionCorrect == 1) {
                    answer_status.setImageResource(R.drawable.correct);
                } else {
                    answer_status.setImageResource(R.drawable.wreong);

                }
            }
        }


        // Joins the markers of selected options with commas. For example, options A, B and C with
        // A and C selected give "A,C". Options must be non-null even for subjective questions,
        // because this loop runs for every question.
        String selectedOptions = "";
        for (int i = 0; i < questionList_db_bean.Options.size(); i++) {
            if (questionList_db_bean.Options.get(i).questionSelected == 1) {
                if (selectedOptions.equalsIgnoreCase("")) {
                    selectedOptions = questionList_db_bean.Options.get(i).Marker;

                } else {
                    selectedOptions = selectedOptions + "," + questionList_db_bean.Options.get(i).Marker;
                }

            }
        }
        // A subjective question keeps its model answer (SubjectiveANS) set above.
        if (questionList_db_bean.QuestionType != QuestionListFragment.QUESTIONTYPE_SUBJECTIVE)
            txt_correctAns.setText(selectedOptions);

    }

    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable d = new LevelListDrawable();

        LoadImage loadImage = new LoadImage();
        loadImage.execute(source, d);
        return d;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Home finishes the activity, and the item is still passed to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(menuItem);
    }





    /**
     * Removes the previous WebView before adding a new one, so the container never holds more than
     * one explanation. Each call builds a fresh WebView.
     */
    private void setWebViewData(String data) {
        txt_explation.removeAllViews();
        WebView wv_desc = new WebView(Previous_Qestion.this);
        WebSettings settings = wv_desc.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDefaultFontSize(12);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        wv_desc.setLayerType(View.LAYER_TYPE_HARDWARE, null);
         // The data is loaded as HTML with an empty base URL and UTF-8 encoding, so relative links
         // in the explanation have no base to resolve against.
         wv_desc.loadDataWithBaseURL("", data,"text/html; charset=utf-8", "utf-8", null);
        txt_explation.addView(wv_desc);
    }

    /**
     * Expects two arguments: the image source string, then the placeholder drawable to fill. The
     * bitmap loads on a background thread, and the drawable is updated on the main thread.
     */
    class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... args) {
            String source = (String) args[0];
            mDrawable = (LevelListDrawable) args[1];

            try {
                // Any exception yields null, and onPostExecute then leaves the placeholder empty.
                return getBitmap(source, QuestionId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Sizes the drawable by the display's dpi and the font scale. The product is truncated
            // to an int and then divided by 200 as an integer. For example, a 100-pixel-wide image
            // with xdpi 401.5 and fontScale 1.0 gives 40150 / 200 = 200.
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                // The bitmap is added as level 1, and setLevel(1) below selects it. Until then the
                // placeholder shows nothing.
                mDrawable.addLevel(1, 1, d);
                int width = d.getIntrinsicWidth();
                int height = d.getIntrinsicHeight();
                int img_height = bitmap.getHeight();
                int img_width = bitmap.getWidth();
                float fontScale = getResources().getConfiguration().fontScale;
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                float xdpi = dm.xdpi;
                float ydpi = dm.ydpi;
                int V_X = (int) (img_width * xdpi * fontScale) / 200;
                int V_Y = (int) (img_height * ydpi * fontScale) / 200;
                if (Measuredwidth >= 720 && Measuredwidth <= 1280) {
                    width = Measuredwidth;
                }
                mDrawable.setBounds(0, 0, V_X, V_Y);
                mDrawable.setLevel(1);
                // Setting the text again makes the TextView lay out again with the drawable's new
                // bounds. Both views are refreshed because the drawable may belong to either one.
                txt_question.setText(txt_question.getText());
                grouptext.setText(grouptext.getText());
            }
        }

        /**
         * Tries the cache file first, keyed by URL and question id. On a miss it downloads the
         * image into that file and decodes it from disk, so later calls hit the cache.
         */
        private Bitmap getBitmap(String url, String questionId) {
            Bitmap image = null;

            FileCache fileCache = new FileCache(Previous_Qestion.this);
            File f = fileCache.getFilewithExtension(url, questionId);
            // decodeFile returns null when the file does not exist yet, which sends a cache miss
            // on to the network.
            Bitmap b = decodeFile(f);
            if (b != null) {
                return b;
            }
            try {
                URL imageUrl = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
                // Both the connect and read timeouts are 30 seconds. Redirects are followed.
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                conn.setInstanceFollowRedirects(true);
                // Try-with-resources closes both streams, and the finally block disconnects even
                // if copying fails.
                try (InputStream is = conn.getInputStream(); OutputStream os = new FileOutputStream(f)) {
                    Utils.CopyStream(is, os);
                } finally {
                    conn.disconnect();
                }
                image = decodeFile(f);
            } catch (Throwable ex) {
                ex.printStackTrace();
                return null;
            }
            return image;
        }

        /**
         * The first pass sets inJustDecodeBounds, so it reads only the image dimensions. The
         * second pass decodes the full image with a sample size of 1, which means full resolution.
         */
        private Bitmap decodeFile(File f) {
            try {
                //decode image size
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                FileInputStream stream1 = new FileInputStream(f);
                BitmapFactory.decodeStream(stream1, null, o);
                stream1.close();

                //decode with inSampleSize
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = 1;
                FileInputStream stream2 = new FileInputStream(f);
                Bitmap b = BitmapFactory.decodeStream(stream2, null, o2);
                stream2.close();
                return b;
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }


}
