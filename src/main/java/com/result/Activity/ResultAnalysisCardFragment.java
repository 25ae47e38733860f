/*
 * Shows one question of a finished test for review. It covers the question, group and explanation
 * HTML in WebViews, then whichever answer area fits: option list, read-only matrix grid or
 * dropdowns, or text answers, plus an optional video button. Content comes from the
 * activity-scoped ResultAnalysisViewModel as ResultAnalysisViewData with a type code, which the
 * LiveData observer routes to setQuestion, visibility changes, the filter pop-up or the progress
 * dialog. The host fragment is cast to AnswerKeysFragment; its controls call the public methods
 * here, which delegate to the view model, and this fragment enables or disables those controls.
 * newInstance must supply testId, because onCreate builds the per-test image cache from it.
 */
package com.result.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.videoplayer.activity.Sample;
import com.videoplayer.model.DataModel;
import com.videoplayer.model.VideoLimitModel;
import com.profile.Bean.Profile_bd_bean;
import com.result.Adapter.ResultMatrixSpinnerAdapter;
import com.result.Adapter.ResultOptionAdapter;
import com.result.ViewModel.ResultAnalysisViewModel;
import com.result.util.ResultQuestionFilterPopUp;
import com.studymaterial.Activity.NewYoutubeplayerActivity;
import com.studymaterial.Activity.VimeoActivity;
import com.tech.customImageView.ZoomView;
import com.tech.imageLoder.FileCache;
import com.tech.imageLoder.ImageLoadedComplete;
import com.tech.imageLoder.Utils;
import com.tech.vvacademy.R;
import com.testcenter.Bean.MatrixOptionItem;
import com.testcenter.Bean.OptionsItem;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ResultAnalysisCardFragment extends ParentFragment implements Html.ImageGetter, ImageLoadedComplete {

    /**
     * Bundle key for the question number passed to newInstance.
     */
    private static final String ARG_POSITION = "position";
    /**
     * Screen width in pixels, written in onCreate and shared by every instance because it is
     * static. The option adapter and the image scaling in LoadImage read it.
     */
    public static int Measuredwidth;
    /**
     * Question filter categories. UNATTEMPT is never assigned, so it holds the int default of 0.
     */
    public static int CORRECT = 1, INCORRECT = 2, PARTIALCORRECT = 3, BOOKMARKED = 4, ALLQUESTIONS = 5, UNATTEMPT;

    /**
     * Per-test disk cache for question images, built in onCreate from testId and used by
     * LoadImage.getBitmap.
     */
    FileCache fileCache;
    /**
     * Set to true at the end of onCreateView, once every view reference and the view model
     * observer are in place.
     */
    public boolean isLoaded = false;
    /**
     * Static flags shared by all card fragments; setQuestion shows the parent's language toggle
     * only while isTextinHindiSupported is true.
     */
    public static boolean isTextinHindi = false, isTextinHindiSupported = false;
    private RecyclerView optionRecyclerView;
    /**
     * Header text handed to the filter pop-up when the observer receives type 3.
     */
    String selectedTypeHeader = "";
    private Button videoplay;
    private LinearLayout webView_groupques_linear = null, webView_ques_linear = null, webView_expl_linear = null;
    private ScrollView scrollview;
    private TextView uranswer, correctanswer;
    private ResultOptionAdapter optionAdapter;
    private LinearLayout mainLayout, ll_yt_player;
    private String testId;
    private LinearLayout columnOneLayout, columnTwoLayout, matrixOptionLayout, matrixAnswerLayout;
    private TextView matrixYourAnswerTextView, matrixCorrectAnswerTextView;
    private String testnamenew;
    /**
     * Filter pop-up, created in onCreateView; its callback routes user actions back into this
     * fragment by a type code.
     */
    private ResultQuestionFilterPopUp questionFilterPopUp;
    /**
     * Activity-scoped view model that supplies question data and performs navigation, bookmarking
     * and filtering.
     */
    private ResultAnalysisViewModel resultAnalysisViewModel;

    /**
     * Factory method for this fragment class.
     *
     * @param position - Question number to be open
     * @param fragpos  - Position of fragment
     * @param testId   - TestId
     * @return ResultAnalysisCardFragment
     */
    public static ResultAnalysisCardFragment newInstance(String position, int fragpos, String testId) {
        // Builds the card with its question number, test id and fragment position in the argument
        // bundle; onCreate later reads testId from that bundle.
        ResultAnalysisCardFragment fragment = new ResultAnalysisCardFragment();
        Bundle b = new Bundle();
        b.putString(ARG_POSITION, position);
        b.putString("testId", testId);
        b.putInt("fragpos", fragpos);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so the fragment must be created through
        // newInstance.
        testId = getArguments().getString("testId");
        // Images are cached per test, so the same URL in two tests gets separate files.
        fileCache = new FileCache(getActivity(), testId);
        SharedPreferences lantypepref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        Point point = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(point);
        // Runs before onCreateView, so the width is known before the option adapter is built with
        // it.
        Measuredwidth = point.x;
        lantypepref.getString("startdate", null);
    }

    /**
     * Setting webview setting text ,html etc
     */
    public void setWebViewSetting(WebView mwebview) {
        // Applies the common display settings to every WebView this card creates: 12 px default
        // font, JavaScript and automatic image loading on, form data not saved. A plain
        // WebChromeClient is set on each one.
        WebSettings s = mwebview.getSettings();
        CommonUtils.restrictdatafromcopy(mwebview);

        int fontSize = 12;
        s.setDefaultFontSize(fontSize);
        s.setRenderPriority(WebSettings.RenderPriority.HIGH);
        s.setCacheMode(WebSettings.LOAD_DEFAULT);
        s.setAppCacheEnabled(false);
        s.setJavaScriptEnabled(true);
        s.setLoadsImagesAutomatically(true);
        s.setSaveFormData(false);
        mwebview.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout is later wrapped in a ZoomView, so the returned root, and getView(),
        // is the ZoomView rather than this layout.
        View view = inflater.inflate(R.layout.result_analysis_card, container, false);
        optionRecyclerView = view.findViewById(R.id.option_rv);
        // Nested scrolling is off so the option list scrolls with the outer ScrollView instead of
        // on its own.
        optionRecyclerView.setNestedScrollingEnabled(false);
        webView_ques_linear = view.findViewById(R.id.webView_ques);
        webView_groupques_linear = view.findViewById(R.id.webView_groupques_linear);
        webView_expl_linear = view.findViewById(R.id.webView_expl);

        // The test name comes from the host activity's intent and is used only when bookmarking.
        testnamenew = getActivity().getIntent().getStringExtra("testName");

        scrollview = view.findViewById(R.id.scrollview);
        uranswer = view.findViewById(R.id.urAnswer);
        correctanswer = view.findViewById(R.id.correctAnswer);
        mainLayout = view.findViewById(R.id.parentlayout);
        ll_yt_player = view.findViewById(R.id.ll_yt_player);
        videoplay = view.findViewById(R.id.btnLogin);

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        df.format(c.getTime());

        optionRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        optionRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with an empty list; setQuestion fills it through notifyData for
        // single-type questions.
        optionAdapter = new ResultOptionAdapter(getActivity(), new ArrayList<>(), Measuredwidth);
        optionRecyclerView.setAdapter(optionAdapter);

        columnOneLayout = view.findViewById(R.id.column_one_rv);
        columnTwoLayout = view.findViewById(R.id.column_two_rv);
        matrixOptionLayout = view.findViewById(R.id.matrix_options_layout);
        matrixAnswerLayout = view.findViewById(R.id.matrix_options_answer_layout);
        matrixCorrectAnswerTextView = view.findViewById(R.id.matrix_correct_answer_text_view);
        matrixYourAnswerTextView = view.findViewById(R.id.matrix_your_answer_text_view);

        // The view model is scoped to the activity, so every card fragment in it shares one
        // instance. Observation is tied to this fragment's view, not to the activity's lifecycle.
        resultAnalysisViewModel = ViewModelProviders.of(getActivity()).get(ResultAnalysisViewModel.class);
        // Routes view model events by type: 1 selects a dropdown index in the parent; 2 hides the
        // question area; 3 opens the filter list; 4 renders a question; 20 and 21 show and hide
        // the progress dialog. Any other code, or null data, is ignored.
        Observer<ResultAnalysisViewModel.ResultAnalysisViewData> viewModelObserver = data -> {
            if (data != null) {
                if (data.type == 1) {
                    AnswerKeysFragment parentFragment = (AnswerKeysFragment) getParentFragment();
                    if (parentFragment != null) {
                        // The selection is applied first and the dropdown's item listener is then
                        // cleared, so later selection changes on it reach no listener.
                        parentFragment.tabsdropdown.setSelection(data.index);
                        parentFragment.tabsdropdown.setOnItemSelectedListener(null);
                    }
                } else if (data.type == 2) {
                    showOrHideVisibility(View.GONE, true);
                } else if (data.type == 3) {
                    questionFilterPopUp.showFilterView(data.index, data.isFromPreview, data.questionAnswerList, selectedTypeHeader);
                } else if (data.type == 4) {
                    setQuestion(data);
                } else if (data.type == 20) {
                    showProgressDialog(true);
                } else if (data.type == 21) {
                    hideProgressDialog();
                }
            }
        };
        // The observer reads questionFilterPopUp, which is only assigned below. LiveData delivers
        // values only once the view lifecycle is started, which is after onCreateView returns.
        resultAnalysisViewModel.getResultAnalysisViewModel(testId).observe(getViewLifecycleOwner(), viewModelObserver);

        // Pop-up callback codes: 1 forwards a clicked filter entry to the view model; 2 loads the
        // question list for a filter type; 3 tells the parent to mark its view selected while
        // attached; 4 shows or hides the question area with the dropdown left disabled.
        questionFilterPopUp = new ResultQuestionFilterPopUp(getActivity(), (index, isQuestionSelect, type) -> {
            if (type == 1) {
                resultAnalysisViewModel.onFilterItemClick(index);
            } else if (type == 2) {
                setFilterListView(index, isQuestionSelect);
            } else if (type == 3) {
                if (getActivity() != null)
                    ((AnswerKeysFragment) getParentFragment()).setViewSelected();
            } else if (type == 4) {
                showOrHideVisibility(isQuestionSelect ? View.VISIBLE : View.GONE, false);
            }
        }, false);
        isLoaded = true;
        // Wrapping the whole card in ZoomView lets the user zoom the question content.
        ZoomView zoomView = new ZoomView(getActivity());
        zoomView.addView(view);
        return zoomView;
    }

    /**
     * To Set Text in Hindi language
     */
    public void setHindiText() {
        resultAnalysisViewModel.setHindiText();
    }

    /**
     * Moves to the next or previous question
     *
     * @param isPrev - true from previous, false from next
     */
    public void onClickNextPrevButton(boolean isPrev) {
        // The parent's static currentViewType is passed, so navigation follows whatever filter the
        // parent currently shows.
        resultAnalysisViewModel.onClickNextPrevButton(isPrev, testId, AnswerKeysFragment.currentViewType);
    }


    public void setResultObserver(String questionId, int index) {
        // Starts the view model's getResultQuestions task for this test with the given question id
        // and index, and false as the last flag.
        resultAnalysisViewModel.new getResultQuestions(questionId, testId, index, false).execute();
    }

    /**
     * set question bookMark if question already bookMark only not set it t0 mark
     * otherwise mark up question
     *
     * @param isChecked - true if question is currentlly checked
     */
    public void setMarkQuestion(boolean isChecked) {
        // The toast follows the new state: true announces a bookmark, false its removal. The view
        // model then stores it under this test's name and id.
        Toast.makeText(getActivity(), getString(isChecked ? R.string.question_bookmarked : R.string.bookmark_removed), Toast.LENGTH_SHORT).show();
        resultAnalysisViewModel.setBookmark(isChecked, testnamenew, testId);
    }

    public void popupQuesList(int from, boolean isPreviewAnd) {
        questionFilterPopUp.popupQuesList(from, isPreviewAnd);
    }

    private void setFilterListView(int questionType, boolean isPreviewAnd) {
        // Runs the view model's getPopupListQuestions task for the chosen filter type and preview
        // flag.
        getPopupListQuestions(questionType, isPreviewAnd);
    }

    private void getPopupListQuestions(int type, boolean isPreviewAnd) {
        resultAnalysisViewModel.new getPopupListQuestions(type, isPreviewAnd, testId).execute();
    }

    /**
     * set question visible or invisible depend upon the question available
     *
     * @param visibility - visibility of the question layout
     */
    private void showOrHideVisibility(int visibility, boolean isEnabled) {
        // Next and previous stay enabled in both branches, so the user can still move away from an
        // empty filter. Only the dropdown and the bookmark box change.
        mainLayout.setVisibility(visibility);
        AnswerKeysFragment parentFragment = (AnswerKeysFragment) getParentFragment();
        if (parentFragment != null) {
            if (visibility == View.VISIBLE) {
                parentFragment.nextButton.setEnabled(true);
                parentFragment.previousButton.setEnabled(true);
                parentFragment.tabsdropdown.setEnabled(true);
                parentFragment.markquestion.setEnabled(true);
            } else {
                // The hidden case always shows the "no question found" toast. The dropdown is
                // enabled only when isEnabled is true: observer type 2 passes true, pop-up code 4
                // passes false.
                Toast.makeText(getActivity(), getString(R.string.no_question_found), Toast.LENGTH_SHORT).show();
                parentFragment.nextButton.setEnabled(true);
                parentFragment.previousButton.setEnabled(true);
                parentFragment.tabsdropdown.setEnabled(isEnabled);
                parentFragment.markquestion.setEnabled(false);
            }
        }
    }

    /**
     * base on question index group question question option are visible of
     * testcenter
     *
     * @param data - question object
     */
    public void setQuestion(final ResultAnalysisViewModel.ResultAnalysisViewData data) {

        // Matrix containers are emptied first because every render adds fresh rows; without this,
        // rows of the previous question would pile up.
        matrixOptionLayout.removeAllViews();
        matrixAnswerLayout.removeAllViews();
        columnOneLayout.removeAllViews();
        columnTwoLayout.removeAllViews();
        matrixYourAnswerTextView.setVisibility(View.GONE);
        matrixCorrectAnswerTextView.setVisibility(View.GONE);
        // Each render makes the question area visible again and re-enables the parent's controls,
        // undoing an earlier empty-filter state.
        showOrHideVisibility(View.VISIBLE, false);
        final AnswerKeysFragment parentFragment = (AnswerKeysFragment) getParentFragment();
        if (parentFragment != null) {
            parentFragment.tvQuestionCount.setText("(" + data.index + ") ");
            parentFragment.markquestion.setChecked(data.markChecked);
        }
        // Everything below writes to the parent's views, so rendering stops when the card is
        // detached.
        if (parentFragment == null)
            return;
        // A question counts as having video when the link contains "http", or when COAID is
        // positive and VimeoId is set. videolink must not be null here, because contains is called
        // on it directly.
        if (data.videolink.contains("http") || (data.COAID > 0 && data.VimeoId != null)) {
            Drawable img = getResources().getDrawable(R.drawable.videoicon);
            Drawable wrapper = new ScaleDrawable(img, 0, 50, 50).getDrawable();
            // The 70×70 bounds set the size at which the video icon is drawn to the right of the
            // question count.
            wrapper.setBounds(0, 0, 70, 70);
            parentFragment.tvQuestionCount.setCompoundDrawables(null, null, wrapper, null);
            // The listener consumes every touch. Only an ACTION_UP whose raw X lies inside the
            // right padding, where the icon is, scrolls down to the video button. Example: left
            // 100, width 300, total right padding 80 triggers for rawX ≥ 320.
            parentFragment.tvQuestionCount.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    int[] coord = new int[2];
                    parentFragment.tvQuestionCount.getLocationOnScreen(coord);
                    if (event.getRawX() >= (coord[0] + parentFragment.tvQuestionCount.getWidth() - parentFragment.tvQuestionCount.getTotalPaddingRight())) {
                        scrollview.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }
                return true;
            });
            videoplay.setVisibility(View.VISIBLE);
            videoplay.setOnClickListener(v -> openVideoContentActivity(data));
        } else {
            videoplay.setVisibility(View.GONE);
            parentFragment.tvQuestionCount.setCompoundDrawables(null, null, null, null);
            // Without video, any player views added earlier are removed, so a previous question's
            // player does not stay.
            ll_yt_player.removeAllViews();
        }

        // A new WebView is built on every render; setGroupWebView removes the old one from its
        // container before adding it.
        WebView webViewQues = new WebView(getActivity());
        String question = data.BodyText1;
        setGroupWebView(webView_ques_linear, webViewQues, question);

        WebView webViewExpl = new WebView(getActivity());
        // The explanation is shown only when it exists and the view data allows it; otherwise a
        // fixed placeholder text is loaded.
        if (data.exp1 != null && data.isExpanationVisible) {
            setGroupWebView(webView_expl_linear, webViewExpl, data.exp1);
        } else {
            setGroupWebView(webView_expl_linear, webViewExpl, "Explanation Not Available");
        }

        parentFragment.answer_status.setImageResource(data.onlineAnswerStatus);

        WebView webViewgroup = new WebView(getActivity());
        // When GroupText is null, String.format produces the text "null", but the check below
        // hides the container in that case.
        setGroupWebView(webView_groupques_linear, webViewgroup, data.GroupText);

        // Group text shorter than 10 characters is treated as empty. For example "<p></p>" has 7
        // characters and is hidden.
        if (data.GroupText == null || data.GroupText.equalsIgnoreCase("") || data.GroupText.length() < 10)
            webView_groupques_linear.setVisibility(View.GONE);
        else
            webView_groupques_linear.setVisibility(View.VISIBLE);

        if (getFragmentManager() != null) {
            parentFragment.dismisscustomDialog();
            if (isTextinHindiSupported) {
                parentFragment.language.setVisibility(View.VISIBLE);
            } else
                parentFragment.language.setVisibility(View.GONE);
        }
        // Sets the parent's static flag on every render.
        AnswerKeysFragment.isCountDownStarted = true;
        // Subjective questions show the text of the student's answer and the correct answer
        // instead of any option list.
        if (data.isSubjective) {
            optionRecyclerView.setVisibility(View.GONE);
            uranswer.setVisibility(View.VISIBLE);
            correctanswer.setVisibility(View.VISIBLE);
            uranswer.setText(data.uranswer);
            correctanswer.setText(data.correctanswer);
        } else {
            uranswer.setVisibility(View.GONE);
            correctanswer.setVisibility(View.GONE);
            // Type 1 renders options through the recycler adapter; type 3 renders a matrix. Other
            // values leave both option areas empty.
            if (data.singleQuestionType == 1) {
                if (optionAdapter != null) {
                    optionRecyclerView.setVisibility(View.VISIBLE);
                    optionRecyclerView.setAnimation(null);
                    optionAdapter.notifyData(data.optionsItems);
                }
            } else if (data.singleQuestionType == 3) {
                matrixYourAnswerTextView.setVisibility(View.VISIBLE);
                matrixCorrectAnswerTextView.setVisibility(View.VISIBLE);
                optionRecyclerView.setVisibility(View.GONE);
                ArrayList<OptionsItem> list = new ArrayList<>();
                // Only column-one options (the row statements) are kept; each of them carries its
                // column-two choices in matrixOptionItems.
                for (int i = 0; i < data.optionsItems.size(); i++) {
                    if (data.optionsItems.get(i).getColumnNumber() == 1) {
                        list.add(data.optionsItems.get(i));
                    }
                }
                // The matrix style is compared case-insensitively; any value other than "Radio" or
                // "DropDown" renders no grid.
                if (data.matrixQuestionType.equalsIgnoreCase("Radio")) {
                    columnOneLayout.setVisibility(View.VISIBLE);
                    columnTwoLayout.setVisibility(View.VISIBLE);
                    // Order matters here. Column one is drawn before the header row is inserted,
                    // and initRadioButtonLayout copies the list before initAnswerRadioButtonLayout
                    // inserts its header into this same list. The list must hold at least one
                    // entry, because the first entry supplies the column-two items.
                    setUpColumnOneMatrixQuestion(columnOneLayout, list);
                    setUpColumnTwoMatrixQuestion(columnTwoLayout, list.get(0).matrixOptionItems);
                    initRadioButtonLayout(list);
                    initAnswerRadioButtonLayout(list);
                } else if (data.matrixQuestionType.equalsIgnoreCase("DropDown")) {
                    // Two passes build the same rows: false fills the student's-answer area, true
                    // fills the correct-answer area.
                    initSpinnerLayout(list, data.questionId, false);
                    initSpinnerLayout(list, data.questionId, true);
                }
            }
        }
    }

    private void openVideoContentActivity(ResultAnalysisViewModel.ResultAnalysisViewData data) {
        // COAID takes precedence over any link, so a question with both plays through the Vimeo
        // data model.
        if (data.COAID > 0) {
            String userName = SessionManager.getInstance(getActivity()).getUserName();
            VideoLimitModel videoLimitModel = new VideoLimitModel(userName, null);

            ArrayList<Profile_bd_bean> arrayList = (ArrayList<Profile_bd_bean>)
                    DatabaseManager.getInstance(getActivity()).getMainDatabase().profileDetailsDao().fetchProfileData();

            if (arrayList != null && arrayList.size() > 0) {
                // The student id is taken from the first stored profile row, with a fallback to
                // the user name when it is null. With no profile row, the model keeps only the
                // user name.
                videoLimitModel.studentId = arrayList.get(0).STUDENTID;
                if (videoLimitModel.studentId == null)
                    videoLimitModel.studentId = userName;
                videoLimitModel.mobileNo = arrayList.get(0).MobileNumber;
            }

            String sessionid = SessionManager.getInstance(getActivity()).getData();
            DataModel model = new DataModel(data.VimeoId, data.SecretKey, data.AuthKey, sessionid, videoLimitModel);
            Sample.UriSample.navigate(getActivity(), model, false);
        } else if (data.videolink != null && data.videolink.contains("youtub")) {
            Intent ii = new Intent(getActivity(), NewYoutubeplayerActivity.class);
            ii.putExtra("content", "");
            ii.putExtra("filenamelink", data.videolink);
            startActivity(ii);
        } else if (data.videolink != null && data.videolink.contains("http") && data.videolink.contains("vimeo")) {
            Intent i = new Intent(getActivity(), VimeoActivity.class);
            // The "#StudentId#" placeholder in the Vimeo link is replaced with the logged-in
            // student's id before the link is passed on.
            i.putExtra("filenamelink", data.videolink.replace("#StudentId#", SessionManager.getInstance(getActivity()).getStudentId()));
            i.putExtra("orienport", true);
            startActivity(i);
        } else {
            // Links that match none of the players end here, with a centred error toast.
            Toast t = Toast.makeText(getActivity(), "Something went wrong ! try again", Toast.LENGTH_LONG);
            t.setGravity(Gravity.CENTER, 0, 0);
            t.show();
        }
    }

    /**
     * To set up matrix question
     *
     * @param layout - column One Layout
     * @param list   - column One Options
     */
    @SuppressLint("InflateParams")
    private void setUpColumnOneMatrixQuestion(LinearLayout layout, ArrayList<OptionsItem> list) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Adds one row per column-one option: its marker is rendered from HTML in the count view
        // and its text is loaded into its own WebView.
        for (int i = 0; i < list.size(); i++) {
            View view = inflater.inflate(R.layout.matrix_question_item, null);
            TextView countTextView = view.findViewById(R.id.count_text_view);
            LinearLayout questionLayout = view.findViewById(R.id.webView_opt);
            countTextView.setText(Html.fromHtml(list.get(i).getMarker()));
            setWebView(questionLayout, list.get(i).getOptionText());
            layout.addView(view);
        }
    }

    /**
     * To set up column Two option
     *
     * @param layout - column two layout
     * @param list   - column two options
     */
    @SuppressLint("InflateParams")
    private void setUpColumnTwoMatrixQuestion(LinearLayout layout, ArrayList<MatrixOptionItem> list) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Same row layout as column one, but filled from the MatrixOptionItem choices of the first
        // column-one option.
        for (int i = 0; i < list.size(); i++) {
            View view = inflater.inflate(R.layout.matrix_question_item, null);
            TextView countTextView = view.findViewById(R.id.count_text_view);
            LinearLayout questionLayout = view.findViewById(R.id.webView_opt);
            countTextView.setText(Html.fromHtml(list.get(i).getMarker()));
            setWebView(questionLayout, list.get(i).getOptionText());
            layout.addView(view);
        }
    }

    private void setWebView(LinearLayout layout, String questionText) {
        // The container is made visible and emptied, so each call leaves exactly one WebView in
        // it.
        layout.setVisibility(View.VISIBLE);
        WebView webview = new WebView(getActivity());
        layout.removeAllViews();
        setWebViewSetting(webview);
        // The text is cleaned by replacespecialcharacter and justified. Unlike setGroupWebView,
        // this format adds text-align:justify.
        String html = String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", replacespecialcharacter(questionText));
        webview.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
        layout.addView(webview);
    }

    /*
     * Init the dynamic drop down layout
     *
     * @param list
     * 	-options of column one
     *
     * @param id
     * 	-question id
     *
     * @param isAnswer
     * 	-if this sub question is answer
     */
    @SuppressLint("InflateParams")
    private void initSpinnerLayout(ArrayList<OptionsItem> list, int id, boolean isAnswer) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each column-one option gets one row with its HTML text, its marker and a disabled check
        // box. The row goes into the answer area when isAnswer is true, and into the option area
        // otherwise.
        for (int i = 0; i < list.size(); i++) {
            View view = inflater.inflate(R.layout.result_matrix_question_layout, null);
            LinearLayout spinnerLayout = view.findViewById(R.id.q_option_layout);
            TextView questionTextView = view.findViewById(R.id.multi_question_text_view);
            questionTextView.setText(Html.fromHtml(list.get(i).getOptionText()));
            CheckBox checkBox = view.findViewById(R.id.option_check_box);
            TextView countTextView = view.findViewById(R.id.count_text_view);

            checkBox.setEnabled(false);
            countTextView.setText(list.get(i).getMarker());
            if (isAnswer)
                matrixAnswerLayout.addView(view);
            else
                matrixOptionLayout.addView(view);
            // The row is attached before its spinners are built, and the spinners fill in later on
            // their own.
            createDynamicSpinner(list.get(i).matrixOptionItems, list.get(i).getOptId(), spinnerLayout, id, isAnswer);
        }
    }

    /*
     * Creating Matrix Spinner Options
     *
     * @param matrixOptionItems - optionslist
     *
     * @param mainOptionId - optionId
     *
     * @param layout - layout for adding nested spinner
     *
     * @param questionId - main question id
     *
     * @param isAnswer - if nested option is answer
     */
    @SuppressLint("InflateParams")
    private void createDynamicSpinner(List<MatrixOptionItem> matrixOptionItems, int mainOptionId, LinearLayout layout, int questionId, boolean isAnswer) {
        // The list holds only the "Select Option" entry, so the loop creates one spinner per row
        // with index 0. The real choices are loaded by getSpinnerMatrixQuestions.
        ArrayList<MatrixOptionItem> options = new ArrayList<>();
        MatrixOptionItem defaultSelect = new MatrixOptionItem();
        defaultSelect.setOptionText("Select Option");
        options.add(0, defaultSelect);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < options.size(); i++) {
            View view = inflater.inflate(R.layout.matrix_spinner, null);
            Spinner spinner = view.findViewById(R.id.matrix_spinner);
            // Each spinner receives its own database task, keyed by question and row option.
            // isAnswer decides whether the adapter shows the student's choice or the correct one.
            new getSpinnerMatrixQuestions(questionId, mainOptionId, spinner, i, isAnswer).execute();
            layout.addView(view);
        }
    }

    @SuppressLint("InflateParams")
    private void initRadioButtonLayout(ArrayList<OptionsItem> list) {
        // The caller's list is copied before the header entry is inserted, so the list itself is
        // left unchanged for initAnswerRadioButtonLayout.
        ArrayList<OptionsItem> optionList = new ArrayList<>();
        optionList.addAll(list);
        // The header entry has an empty marker and reuses the first option's column-two items. Row
        // 0 therefore prints the column-two markers as headings.
        OptionsItem optionsItem1 = new OptionsItem();
        optionsItem1.setMarker("");
        optionsItem1.matrixOptionItems = optionList.get(0).matrixOptionItems;
        optionList.add(0, optionsItem1);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Draws the grid of the student's answers. Example: rows P and Q with columns 1, 2, 3 give
        // three rows (header, P, Q) of three cells each.
        for (int i = 0; i < optionList.size(); i++) {
            View view = inflater.inflate(R.layout.matrix_radio_layout, null);
            LinearLayout spinnerLayout = view.findViewById(R.id.q_option_layout);
            TextView questionTextView = view.findViewById(R.id.multi_question_text_view);
            questionTextView.setText(Html.fromHtml(optionList.get(i).getMarker()));
            matrixOptionLayout.addView(view);
            createDynamicRadioButton(optionList.get(i).matrixOptionItems, i, spinnerLayout);
        }
    }

    @SuppressLint("InflateParams")
    private void initAnswerRadioButtonLayout(ArrayList<OptionsItem> list) {
        // Unlike initRadioButtonLayout, this inserts the header straight into the caller's list,
        // so the list grows by one entry.
        OptionsItem optionsItem1 = new OptionsItem();
        optionsItem1.setMarker("");
        optionsItem1.matrixOptionItems = list.get(0).matrixOptionItems;
        list.add(0, optionsItem1);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Draws the correct-answer grid with the same shape as the student's grid.
        for (int i = 0; i < list.size(); i++) {
            View view = inflater.inflate(R.layout.matrix_radio_layout, null);
            LinearLayout spinnerLayout = view.findViewById(R.id.q_option_layout);
            TextView questionTextView = view.findViewById(R.id.multi_question_text_view);
            questionTextView.setText(Html.fromHtml(list.get(i).getMarker()));
            matrixAnswerLayout.addView(view);
            createAnswerDynamicRadioButton(list.get(i).matrixOptionItems, i, spinnerLayout);
        }
    }

    @SuppressLint("InflateParams")
    private void createDynamicRadioButton(List<MatrixOptionItem> matrixOptionItems, int position,
                                          LinearLayout layout) {

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Cells are read-only. Row 0 shows the column marker text and keeps an invisible check box
        // so the columns line up. Other rows tag each check box with its matrix option id and tick
        // it when getIsOptionSelected() is 1.
        for (int i = 0; i < matrixOptionItems.size(); i++) {
            View view = inflater.inflate(R.layout.matrix_radio_button, null);
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.option_check_box);
            TextView countTextView = view.findViewById(R.id.count_text_view);

            checkBox.setEnabled(false);
            if (position == 0) {
                checkBox.setVisibility(View.INVISIBLE);
                countTextView.setVisibility(View.VISIBLE);
                countTextView.setText(matrixOptionItems.get(i).getMarker());
            } else {
                checkBox.setTag(matrixOptionItems.get(i).getMatrixOptionId());
                countTextView.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
                if (matrixOptionItems.get(i).getIsOptionSelected() == 1) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }
            layout.addView(view);
        }
    }

    @SuppressLint("InflateParams")
    private void createAnswerDynamicRadioButton(List<MatrixOptionItem> matrixOptionItems, int position,
                                                LinearLayout layout) {

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Same grid as createDynamicRadioButton, but a cell is ticked when isCorrectAnswer() is 1,
        // which shows the answer key instead of the student's choice.
        for (int i = 0; i < matrixOptionItems.size(); i++) {
            View view = inflater.inflate(R.layout.matrix_radio_button, null);
            CheckBox checkBox = view.findViewById(R.id.option_check_box);
            TextView countTextView = view.findViewById(R.id.count_text_view);

            checkBox.setEnabled(false);
            if (position == 0) {
                checkBox.setVisibility(View.INVISIBLE);
                countTextView.setVisibility(View.VISIBLE);
                countTextView.setText(matrixOptionItems.get(i).getMarker());
            } else {
                checkBox.setTag(matrixOptionItems.get(i).getMatrixOptionId());
                countTextView.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
                if (matrixOptionItems.get(i).isCorrectAnswer() == 1) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }
            layout.addView(view);
        }
    }

    private void setGroupWebView(LinearLayout webview_linear, WebView webview, String ques) {

        // The container is cleared first so it holds only the WebView added below. The HTML is
        // loaded with an empty base URL and UTF-8 encoding.
        webview_linear.removeAllViews();
        setWebViewSetting(webview);
        ques = String.format("<html><body> %s </body></Html>", ques);
        webview.loadDataWithBaseURL("", ques, "text/html", "utf-8", null);
        webview_linear.addView(webview);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.text.Html.ImageGetter#getDrawable(java.lang.String)
     */
    @Override
    public Drawable getDrawable(String source) {
        // Returns an empty LevelListDrawable at once; LoadImage adds the bitmap as level 1 and
        // switches to it when the download finishes.
        LevelListDrawable d = new LevelListDrawable();
        new LoadImage().execute(source, d);
        return d;
    }

    //async image class
    class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... args) {
            // Stores the drawable in a field so that onPostExecute, on the main thread, can fill
            // in the same instance the caller received.
            String source = (String) args[0];
            mDrawable = (LevelListDrawable) args[1];
            return getBitmap(source, testId);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {

            // A null bitmap, from a failed download or decode, leaves the drawable empty.
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, d);

                d.getIntrinsicWidth();
                d.getIntrinsicHeight();
                int hei = bitmap.getHeight();
                int wid = bitmap.getWidth();
                float sy, sx;

                if (getActivity() != null) {
                    float fontScale = getActivity().getResources().getConfiguration().fontScale;
                    DisplayMetrics dm = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                    sx = dm.xdpi;
                    sy = dm.ydpi;

                    // small images are scaled by screen density and font scale
                    if (wid < Measuredwidth - 80) {
                        wid = (int) (wid * sx * fontScale) / 200;
                        hei = (int) (hei * sy * fontScale) / 200;
                    }
                    mDrawable.setBounds(0, 0, wid, hei);
                    // Switching to level 1 shows the bitmap added above. Without it the drawable
                    // would still draw nothing.
                    mDrawable.setLevel(1);

                    // Reports completion through the interface method; the override in this class
                    // does nothing.
                    loadedComplete("");
                }
            }
        }

        private Bitmap getBitmap(String ImageUrl, String oid) {

            // The cache file is tried first. If it does not exist, decodeFile returns null and the
            // image is downloaded into that same file.
            File f = fileCache.getTestFile(ImageUrl, oid);
            Bitmap b = decodeFile(f);
            if (b != null)
                return b;

            try {
                Bitmap bitmap = null;
                URL imageUrl = new URL(ImageUrl);
                HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
                // Connect and read each time out after 30 seconds, and redirects are followed.
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                conn.setInstanceFollowRedirects(true);
                try (InputStream is = conn.getInputStream(); OutputStream os = new FileOutputStream(f)) {
                    Utils.CopyStream(is, os);
                } finally {
                    conn.disconnect();
                }

                // The bitmap is decoded from the file just written, not from the network stream.
                // Any Throwable, including a timeout, ends in null.
                bitmap = decodeFile(f);
                return bitmap;
            } catch (Throwable ex) {
                ex.printStackTrace();
                return null;
            }
        }

        //decodesFile() method
        private Bitmap decodeFile(File f) {

            try {
                BitmapFactory.Options o = new BitmapFactory.Options();
                // The first pass reads only the image size. The second decodes at full size, since
                // inSampleSize 1 means no downsampling.
                o.inJustDecodeBounds = true;

                FileInputStream stream1 = new FileInputStream(f);
                BitmapFactory.decodeStream(stream1, null, o);
                stream1.close();

                // Decode with inSampleSize
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = 1;
                FileInputStream stream2 = new FileInputStream(f);
                Bitmap bitmap = BitmapFactory.decodeStream(stream2, null, o2);
                stream2.close();
                return bitmap;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A missing file or read error returns null, which makes getBitmap download the image.
            return null;
        }
    }

    private String replacespecialcharacter(String str) {

        // Newlines become spaces, then the first tag at the start of the text is replaced by a
        // space. Example: "<p>A\nB</p>" becomes " A B</p>". str must not be null.
        str = str.replaceAll("\n", " ");
        str = str.replaceFirst("^\\s*<[^>]*>", " ");

        return str;
    }

    @Override
    public void loadedComplete(String uri) {
    }

    /**
     * Loads one spinner's column-two choices from the local database off the main thread and
     * attaches the adapter when done.
     */
    private class getSpinnerMatrixQuestions extends AsyncTask<Void, Void, ArrayList<MatrixOptionItem>> {

        int questionId;
        int mainOptionId;
        private Spinner spinner;
        int optionCount;
        private boolean isCorrectAnswer;

        getSpinnerMatrixQuestions(int questionId, int mainOptionId, Spinner spinner, int optionCount, boolean isCorrectAnswer) {
            this.questionId = questionId;
            this.mainOptionId = mainOptionId;
            this.spinner = spinner;
            this.optionCount = optionCount;
            this.isCorrectAnswer = isCorrectAnswer;
        }

        @Override
        protected ArrayList<MatrixOptionItem> doInBackground(Void... arg0) {
            // Reads the matrix options of this test, question and row option from the Room DAO.
            // The cast requires the DAO to return an ArrayList.
            return (ArrayList<MatrixOptionItem>) DatabaseManager.getInstance(getActivity()).getMainDatabase()
                    .matrixOptionItemDao().fetchAllMatrixOption(testId, questionId, mainOptionId);
        }

        @Override
        protected void onPostExecute(ArrayList<MatrixOptionItem> option) {
            MatrixOptionItem matrixOptionItem = new MatrixOptionItem();
            matrixOptionItem.setOptionText("Select Option");
            // A "Select Option" placeholder is put at position 0, so the loaded choices start at
            // position 1 in the adapter.
            option.add(0, matrixOptionItem);
            ResultMatrixSpinnerAdapter adapter = new ResultMatrixSpinnerAdapter(getActivity(), option, optionCount, isCorrectAnswer);
            spinner.setAdapter(adapter);
        }
    }
}
