/*
 * Shows one exam question at a time inside the Online_ExamActivity host and passes the student's
 * answers and actions to SuperAwesomeViewModel. onCreateView builds the views and then observes a
 * LiveData of SuperAwesomeData, whose integer type picks the reaction: draw a question, report a
 * submit result, hide the layout, open the filter popup, show a toast or toggle a progress dialog.
 * Question and instruction HTML is parsed with this fragment as the image getter, and LoadImage
 * later fills each placeholder drawable from the test's file cache or from the network. Matrix
 * questions are drawn either as a checkbox grid or as rows that each open a picker filled from the
 * database. The testId read in onCreate scopes every view model, cache and database call, and many
 * actions cast getActivity() to reach the host's buttons and dropdown.
 */
package com.testcenter.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.util.Log;
import com.dashboard.Activity.Dashboard;
import com.result.Activity.Results;
import com.tech.customImageView.ZoomView;
import com.tech.imageLoder.FileCache;
import com.tech.imageLoder.Utils;
import com.tech.internetconnection.Connection;
import com.tech.vvacademy.R;
import com.testcenter.Adapter.MultiSpinnerAdapter;
import com.testcenter.Adapter.OptionAdapter;
import com.testcenter.Bean.MatrixOptionItem;
import com.testcenter.Bean.OptionsItem;
import com.testcenter.ViewModel.SuperAwesomeViewModel;
import com.testcenter.util.QuestionFilterPopUp;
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
import java.util.Objects;

public class SuperAwesomeCardFragment extends ParentFragment implements Html.ImageGetter, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle key for the position string that newInstance stores alongside the section position
     * and the instruction HTML.
     */
    private static final String ARG_POSITION = "position";
    public static boolean isTextinHindi = false,
            isTextinHindiSupported = false;

    /**
     * Created in onCreateView. setObserver, submitTest, saveTestDetail and
     * markMatrixQuestionOption check it for null first, because the host can call them at any
     * time.
     */
    SuperAwesomeViewModel superAwesomeViewModel;
    private LinearLayout matrixOptionLayout;
    private TextView tvQuestion;
    /**
     * Public flag set to true once onCreateView has built and wired the views; this class never
     * sets it back to false.
     */
    public boolean isLoaded = false;
    private ImageView img_dropdown;
    private ScrollView scrollview;
    private LinearLayout layout_instruction;
    private String instruction;
    private LinearLayout questionLayout;                                   //linearLayout containing question’s set
    private LinearLayout grouptxt_linear = null;
    private LinearLayout webView_ques_linear = null;
    private EditText subjectivetype;

    /**
     * Replaced in onCreate by a cache scoped to testId, and read by LoadImage to find or store
     * downloaded images.
     */
    FileCache fileCache;
    TextView offlineDataTextView;
    private SwipeRefreshLayout swipeonline;

    private RecyclerView optionRecyclerView;
    private QuestionFilterPopUp questionFilterPopUp;
    private TextView txt_instrution;
    /**
     * Wrapper for group text: the %s slot receives HTML already passed through
     * replacespecialcharacter, and the body style justifies the text in the WebView.
     */
    String text = "<html><body style=\"text-align:justify\"> %s </body></Html>";
    /**
     * Static, so every instance shares it. setWebViewSetting maps it to a WebView text zoom; with
     * the default, FONT_TYPE_SMALLER, text renders at 75 percent.
     */
    public static int fontType = Online_ExamActivity.FONT_TYPE_SMALLER;
    private LinearLayout columnOneLayout, columnTwoLayout;
    private String testId;
    public static final String QUES_QUES_SEPARATOR = ";";                 // QUES_QUES separator within the question string
    public static final String QUES_SECOND_SEPARATOR = "-";
    /**
     * Screen width in pixels, written in onCreate. LoadImage uses it to cap the width of inline
     * images, and it is passed to OptionAdapter.
     */
    public static int Measuredwidth = 0;                                     // Measured width
    String selectedTypeHeader = "";

    /**
     * The instr value must not be null, because onCreateView calls equalsIgnoreCase on it. Pass
     * "NA" or an empty string to hide the instruction panel.
     */
    public static SuperAwesomeCardFragment newInstance(String postion, int currentSectionPos, String instr) {
        SuperAwesomeCardFragment fragment = new SuperAwesomeCardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_POSITION, postion);
        args.putInt("currentSectionPos", currentSectionPos);
        args.putString("instr", instr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This cache is replaced three lines below by the test-scoped one, so only the second
        // instance reaches LoadImage.
        fileCache = new FileCache(getActivity());

        instruction = getArguments().getString("instr");
        // Falls back to "" when no test id is stored. Every later view model, cache and database
        // call then uses that empty id.
        testId = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("testId", "");
        fileCache = new FileCache(getActivity(), testId);

        // Throws NullPointerException if the fragment is not attached. Because Measuredwidth is
        // static, the last instance to be created sets the width for all of them.
        Display display = Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        Measuredwidth = size.x;
    }

    /**
     * Applies the shared display rules to each WebView built here, for options, group text and
     * question bodies: copy restriction through CommonUtils, zoom chosen from fontType, JavaScript
     * on, no app cache and no saved form data.
     */
    private void setWebViewSetting(WebView webView) {
        CommonUtils.restrictdatafromcopy(webView);
        WebSettings webSettings = webView.getSettings();
        webView.setVerticalScrollBarEnabled(false);
        // Maps the five font steps to 50, 75, 100, 125 and 150 percent zoom. For example,
        // FONT_TYPE_LARGER gives 125. A fontType outside these cases leaves the WebView's own
        // default zoom.
        switch (fontType) {
            case Online_ExamActivity.FONT_TYPE_SMALLEST:
                webSettings.setTextZoom(50);
                break;
            case Online_ExamActivity.FONT_TYPE_SMALLER:
                webSettings.setTextZoom(75);
                break;
            case Online_ExamActivity.FONT_TYPE_NORMAL:
                webSettings.setTextZoom(100);
                break;
            case Online_ExamActivity.FONT_TYPE_LARGER:
                webSettings.setTextZoom(125);
                break;
            case Online_ExamActivity.FONT_TYPE_LARGEST:
                webSettings.setTextZoom(150);
                break;
        }
        webSettings.setDefaultFontSize(12);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAppCacheEnabled(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSaveFormData(false);
        webView.resumeTimers();
        webView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Expects one of the View visibility constants, such as VISIBLE or GONE, for the offline
     * banner.
     */
    public void showHideInternetConnectivity(int currentVisibilty) {
        offlineDataTextView.setVisibility(currentVisibilty);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.superawesomefragment, container, false);
        optionRecyclerView = rootView.findViewById(R.id.option_rv);
        optionRecyclerView.setNestedScrollingEnabled(false);
        webView_ques_linear = (LinearLayout) rootView
                .findViewById(R.id.webView_ques);
        tvQuestion = rootView.findViewById(R.id.tvQuestion);

        offlineDataTextView = rootView.findViewById(R.id.offlineData);
        // The offline banner is decided once, when the view is created. After that, only onRefresh
        // updates it.
        if (!Connection.getInstance(getActivity()).isOnline()) {
            offlineDataTextView.setVisibility(View.VISIBLE);
        }

        swipeonline = rootView.findViewById(R.id.swipe_refresh_layoutonline);
        swipeonline.setOnRefreshListener(this);
        swipeonline.setEnabled(true);

        subjectivetype = rootView
                .findViewById(R.id.subjective_text);

        grouptxt_linear = (LinearLayout) rootView
                .findViewById(R.id.grouptxt_linear);

        scrollview = (ScrollView) rootView.findViewById(R.id.scrollview);

        questionLayout = rootView.findViewById(R.id.parentlayout);// PARENT
        // LINEAR LAYOUT
        // OF
        // FRAGMENT

        layout_instruction = (LinearLayout) rootView
                .findViewById(R.id.layout_instruction);


        RelativeLayout btn_instruction = (RelativeLayout) rootView
                .findViewById(R.id.btn_instruction);
        img_dropdown = (ImageView) rootView.findViewById(R.id.img_dropdown);
        txt_instrution = (TextView) rootView
                .findViewById(R.id.txt_instrution);
        columnOneLayout = rootView.findViewById(R.id.column_one_rv);
        columnTwoLayout = rootView.findViewById(R.id.column_two_rv);
        matrixOptionLayout = rootView.findViewById(R.id.matrix_options_layout);

        // "NA" or an empty instruction hides the panel. Otherwise the HTML is parsed with this
        // fragment as the ImageGetter, so every img tag starts a LoadImage task that later redraws
        // txt_instrution.
        if (!instruction.equalsIgnoreCase("NA") && !instruction.equalsIgnoreCase("")) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (instruction.equalsIgnoreCase("NA") || instruction.equalsIgnoreCase("")) {
                            layout_instruction.setVisibility(View.GONE);
                        } else {
                            Spanned spanned = Html.fromHtml(instruction, SuperAwesomeCardFragment.this, null);
                            txt_instrution.setText(spanned);
                        }
                    }
                });
            }
        } else {
            layout_instruction.setVisibility(View.GONE);
        }

        // Opening the panel parses the instruction again, which calls getDrawable and starts a new
        // image load for each img tag. Closing only hides the text and swaps the arrow icon.
        btn_instruction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (txt_instrution.getVisibility() == View.GONE) {
                    txt_instrution.setVisibility(View.VISIBLE);
                    img_dropdown.setImageResource(R.drawable.dropup_arrow);
                    Spanned spanned = Html.fromHtml(instruction, SuperAwesomeCardFragment.this, null);
                    txt_instrution.setText(spanned);
                } else {
                    txt_instrution.setVisibility(View.GONE);
                    img_dropdown.setImageResource(R.drawable.ic_action);
                }

            }
        });


        // Sends every text change, with testId, to the view model as the subjective answer. This
        // includes changes made by setText in setQAObserver, so showing a stored answer also saves
        // it again.
        subjectivetype.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                superAwesomeViewModel.setSubjectiveAnswerText(charSequence.toString(), testId);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The view model is scoped to this fragment, and observing with the view lifecycle owner
        // stops updates once the view is destroyed. Any type not handled below is ignored.
        superAwesomeViewModel = ViewModelProviders.of(this).get(SuperAwesomeViewModel.class);
        superAwesomeViewModel.getSuperAwesomeViewModel(testId).observe(getViewLifecycleOwner(), new Observer<SuperAwesomeViewModel.SuperAwesomeData>() {
            @Override
            public void onChanged(SuperAwesomeViewModel.SuperAwesomeData data) {
                if (data != null) {
                    // Type 1 moves the host's section dropdown to data.subType and then clears its
                    // item listener.
                    if (data.type == 1) {
                        Online_ExamActivity _parent = (Online_ExamActivity) getActivity();
                        _parent.tabsdropdown.setSelection(data.subType);
                        _parent.tabsdropdown.setOnItemSelectedListener(null);
                    } else if (data.type == 2) {
                        observeSubmitTest(data);
                    } else if (data.type == 11) {
                        Log.e("save", "saved");
                    } else if (data.type == 3) {
                        switchSectionDialog();
                    } else if (data.type == 4) {
                        showOrHideVisibility(View.GONE, true);
                    } else if (data.type == 5) {
                        // Type 5 opens the question filter popup with the index, preview flag and
                        // question list carried in the data, plus the header string, which this
                        // class keeps empty.
                        questionFilterPopUp.showFilterView(data.index, data.isFromPreview, data.questions, selectedTypeHeader);
                    } else if (data.type == 6) {
                        setQAObserver(data);
                    } else if (data.type == 7) {
                        Toast.makeText(getActivity(), data.result, Toast.LENGTH_SHORT).show();
                    } else if (data.type == 20) {
                        showProgressDialog(true);
                    } else if (data.type == 21) {
                        hideProgressDialog();
                    }
                }
            }
        });
        // Wrap the content in a zoomable container
        ZoomView zView = new ZoomView(getActivity());
        // The fragment's view becomes the zoom wrapper around rootView, not rootView itself.
        zView.addView(rootView);
        isLoaded = true;
        // Callback types from the popup: 1 sends the chosen filter item to the view model, 2 loads
        // the popup list, 3 tells the host a view was picked, and 4 reuses isFromPreview as a flag
        // that shows or hides the question layout.
        questionFilterPopUp = new QuestionFilterPopUp(getActivity(), new QuestionFilterPopUp.PopUpQuestionSelected() {
            @Override
            public void onQuestionSelected(int checkedId, int index, boolean isFromPreview, int type) {
                if (type == 1) {
                    superAwesomeViewModel.onFilterItemClick(testId, checkedId, index);
                } else if (type == 2) {
                    setFilterListView(checkedId, isFromPreview);
                } else if (type == 3) {
                    if (getActivity() != null) {
                        Online_ExamActivity _parent = (Online_ExamActivity) getActivity();
                        _parent.setViewSelected();
                    }
                } else if (type == 4) {
                    showOrHideVisibility(isFromPreview ? View.VISIBLE : View.GONE, false);
                }
            }
        }, true);
        // The host countdown is started every time this view is created.
        Online_ExamActivity _parent = (Online_ExamActivity) getActivity();
        if (_parent != null) {
            _parent.startCountDown();
        }
        return zView;
    }

    @Override
    public void onRefresh() {
        // Checks connectivity again and stops the refresh spinner at once, since a pull only
        // updates the offline banner.
        showHideInternetConnectivity(Connection.getInstance(getActivity()).isOnline() ? View.GONE : View.VISIBLE);
        swipeonline.setRefreshing(false);
    }


    /*
     * Tells the user that the section can't be switched.
     */

    private void switchSectionDialog() {
        // Cannot be cancelled; the single YES button only dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(
                getActivity());
        builder.setCancelable(false);
        builder.setMessage(R.string.cant_switch_section);
        builder.setPositiveButton("YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.show();

    }


    public void setFontSize() {
        superAwesomeViewModel.setFont(testId);
    }

    public void getNextPreviousQuestion(boolean isPrev, int secondsOnQuestion) {
        // Passes the host's static currentViewType and the time spent on the question, so the view
        // model can pick the next or previous question of that type.
        superAwesomeViewModel.onClickNextPrevButton(isPrev, testId, Online_ExamActivity.currentViewType, secondsOnQuestion);
    }

    /**
     * load the questions of the given type
     */
    public void setObserver(String type, int viewType) {
        if (superAwesomeViewModel != null) {
            // Runs the view model's getTestQuestions task with the trimmed testId. A call made
            // before onCreateView has created the view model does nothing.
            superAwesomeViewModel.new getTestQuestions(type, testId.trim(), viewType, false).execute();
        }
    }

    /**
     * submit the test through the view model, stamped with the current time
     */
    public void submitTest(String finalOptionIds, long timeTakenSec, String secondsPerQuestion, String startDate, String studentId) {
        Calendar c = Calendar.getInstance();
        // End time in 24-hour yyyy-MM-dd HH:mm:ss. Locale.US keeps the digits ASCII whatever the
        // device language.
        String endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(c.getTime());
        if (superAwesomeViewModel != null) {
            superAwesomeViewModel.submitTest(testId, studentId, startDate, endDate, finalOptionIds, timeTakenSec, secondsPerQuestion);
        }
    }

    public void saveTestDetail(long timeTakenSec, String studentId, String finalOptionIds, String secondsPerQuestion) {
        if (superAwesomeViewModel != null) {
            // Saves progress through the view model without submitting, with the same answer and
            // timing strings that submitTest uses.
            superAwesomeViewModel.saveTestData(testId, studentId, timeTakenSec, finalOptionIds, secondsPerQuestion);
        }

    }

    /**
     * store the selection state of an option
     */
    private void setCheckBox(boolean status, String selectedId) {
        // selectedId must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException.
        superAwesomeViewModel.setQuestionOption(Integer.parseInt(selectedId), status, testId);
    }


    /**
     * Ask for automatic submission of the test, or offer a retry when offline.
     */
    public void submitAnswer(String timeCompleted) {
        if (getActivity() == null) {
            return;
        }
        // When offline, the no-internet dialog is given 0, so its retry button calls the
        // no-argument submitAnswer. When online, the host is asked to show an auto-submit dialog.
        if (!Connection.getInstance(getActivity()).isOnline()) {
            submitAnswerQuit(0);
        } else {
            showSubmitDialog(true);
        }
    }

    /**
     * Alert for submission of answer
     */
    public void submitAnswer() {
        if (getActivity() == null) {
            return;
        }
        // Same check as the timed variant, except that the host is asked for a manual, not
        // automatic, submit dialog.
        if (!Connection.getInstance(getActivity()).isOnline()) {
            submitAnswerQuit(0);
        } else {
            showSubmitDialog(false);
        }
    }

    public void showSubmitDialog(boolean isAutoSubmit) {
        if (getActivity() == null) {
            return;
        }
        Online_ExamActivity _parent = (Online_ExamActivity) getActivity();
        if (_parent != null) {
            // The host counts the question types and shows the confirmation itself; this fragment
            // only forwards the auto-submit flag.
            _parent.countQuestionType(isAutoSubmit);
        }
    }


    /**
     * Alert shown when there is no internet connection during submission
     */
    public void submitAnswerQuit(final int from) {
        // The dialog cannot be cancelled. Try again repeats the connectivity check, through
        // submitAnswer() when from is 0 and through the timed variant otherwise. Quit dismisses
        // the dialog and finishes the host activity.
        new AlertDialog.Builder(getActivity()).setTitle(R.string.alert).setMessage(R.string.no_internet_connection).setCancelable(false).setPositiveButton(getResources().getString(R.string.question_tryagain),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (from == 0) {
                            submitAnswer();
                        } else {
                            submitAnswer(getString(R.string.test_time_over));
                        }
                    }
                }).setNegativeButton(getResources().getString(R.string.question_quit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getActivity().finish();
            }
        }).setIcon(R.drawable.alert).show();
    }

    public void popupQuesList(int sectionCount, boolean isFromSection) {
        questionFilterPopUp.popupQuesList(sectionCount, isFromSection);
    }

    /**
     * popup list view
     */
    private void setFilterListView(int viewType, boolean isFromSection) {
        // The view model's task builds the popup question list for the given view type and section
        // flag.
        superAwesomeViewModel.new getPopupListQuestions(viewType, isFromSection, testId).execute();
    }

    public void setMarkQuestion(boolean isChecked) {
        // The toast appears at once; the bookmark itself is stored by the view model's SetBookmark
        // task.
        Toast.makeText(getActivity(), getString((isChecked ? R.string.marked_for_review : R.string.unmarked)), Toast.LENGTH_SHORT).show();
        superAwesomeViewModel.new SetBookmark(isChecked, testId).execute();
    }

    /**
     * refresh layout according to change in answer/question
     */
    private void showOrHideVisibility(int visiblity, boolean isFromFilter) {
        //parent activity
        Online_ExamActivity _parent = (Online_ExamActivity) getActivity();
        // Showing enables the mark and font controls and, unless the test is section-wise, the
        // section dropdown. Hiding shows a no-question toast, disables the mark and font controls,
        // and enables the dropdown only when the call came from a filter. Next and Previous stay
        // enabled either way.
        if (_parent != null) {
            questionLayout.setVisibility(visiblity);
            optionRecyclerView.setVisibility(visiblity);
            if (visiblity != View.GONE) {
                setButtonEnabled(true);
                _parent.markquestion.setEnabled(true);
                _parent.questionfontsize.setEnabled(true);
                // section switching stays locked in a section-wise test
                if (!SessionManager.getInstance(getActivity()).getissectionwisetest(testId)) {
                    _parent.tabsdropdown.setEnabled(true);
                }
            } else {
                Toast.makeText(getActivity(), R.string.no_question_found, Toast.LENGTH_SHORT).show();
                _parent.tabsdropdown.setEnabled(isFromFilter);
                _parent.markquestion.setEnabled(false);
                _parent.questionfontsize.setEnabled(false);
                setButtonEnabled(true);
            }
        }
    }

    private void setButtonEnabled(boolean status) {
        Online_ExamActivity _parent = (Online_ExamActivity) getActivity();
        if (_parent != null) {
            _parent.btnNext.setEnabled(status);
            _parent.btnPrev.setEnabled(status);
        }
    }

    /**
     * render the current question and its options
     */
    public void setQAObserver(SuperAwesomeViewModel.SuperAwesomeData superAwesomeData) {
        //Remove all views
        matrixOptionLayout.removeAllViews();

        // Every builder below appends rows, so the previous question's matrix views have to be
        // cleared first or they would stack under the new question.
        columnOneLayout.removeAllViews();
        columnTwoLayout.removeAllViews();
        scrollview.scrollTo(0, 0);

        // Re-enables the host controls and makes the question layout visible before the new
        // content is filled in.
        showOrHideVisibility(View.VISIBLE, false);

        Online_ExamActivity _parent = (Online_ExamActivity) getActivity();
        if (_parent != null) {
            // For example, a value of 5 shows "(5) " in the host's question counter.
            _parent.tvQuestionCount.setText("(" + superAwesomeData.value + ") ");
            _parent.markquestion.setChecked(superAwesomeData.markquestion);
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Parsing with this fragment as the ImageGetter starts a LoadImage task for every
                // img tag in the question body.
                Spanned spanned = Html.fromHtml(superAwesomeData.BodyText, SuperAwesomeCardFragment.this, null);
                tvQuestion.setText(spanned);
            }
        });

        // Both WebView panels are rebuilt by setGroupText, which builds each one on the main
        // thread once its empty background step has finished.
        new setGroupText(webView_ques_linear, superAwesomeData.BodyTextLinear).execute();

        //for set the group text....
        if (superAwesomeData.groupText.length() > 4) {
            grouptxt_linear.setVisibility(View.VISIBLE);
        } else {
            grouptxt_linear.setVisibility(View.GONE);
        }
        new setGroupText(grouptxt_linear, superAwesomeData.groupText).execute();

        // A subjective question replaces the option list with the text box. Filling the box with
        // the stored answer also sends that text through the TextWatcher.
        if (superAwesomeData.isSubjective) {
            optionRecyclerView.setVisibility(View.GONE);
            subjectivetype.setVisibility(View.VISIBLE);
            subjectivetype.setText(superAwesomeData.subjectiveText);
        } else {
            subjectivetype.setVisibility(View.GONE);
            // Type 1 shows the ordinary option list. Each checkbox change in OptionAdapter reaches
            // setCheckBox with the option id as a string, and isMulti is passed to the adapter.
            if (superAwesomeData.singleQuestionType == 1) {
                optionRecyclerView.setVisibility(View.VISIBLE);
                setUpRecyclerView(optionRecyclerView);
                OptionAdapter optionAdapter = new OptionAdapter(getActivity(), superAwesomeData.optionsItems, new OptionAdapter.OptionItemSelected() {
                    @Override
                    public void optionSelected(boolean status, String optionId) {
                        setCheckBox(status, optionId);
                    }
                }, Measuredwidth, superAwesomeData.isMulti);
                optionRecyclerView.setAdapter(optionAdapter);
            } else if (superAwesomeData.singleQuestionType == 3) {
                optionRecyclerView.setVisibility(View.GONE);
                ArrayList<OptionsItem> columnOneItems = new ArrayList<>();
                for (int i = 0; i < superAwesomeData.optionsItems.size(); i++) {
                    if (superAwesomeData.optionsItems.get(i).getColumnNumber() == 1) {
                        columnOneItems.add(superAwesomeData.optionsItems.get(i));
                    }
                }
                if ((superAwesomeData.matrixQuestionType).equalsIgnoreCase("Radio")) {
                    columnOneLayout.setVisibility(View.VISIBLE);
                    columnTwoLayout.setVisibility(View.VISIBLE);
                    setUpColumnOneMatrixQuestion(columnOneLayout, columnOneItems);
                    // Skips the grid when column one is empty, because the two calls below read
                    // index 0.
                    if (columnOneItems.size() != 0) {
                        setUpColumnTwoMatrixQuestion(columnTwoLayout, columnOneItems.get(0).matrixOptionItems);
                        initRadioButtonLayout(columnOneItems);
                    }
                } else if ((superAwesomeData.matrixQuestionType).equalsIgnoreCase("DropDown")) {
                    initSpinnerLayout(columnOneItems, superAwesomeData.questionId);
                }
            }

        }
    }

    /**
     * Appends one row per column-one item, with the marker parsed as HTML and the option body in
     * its own WebView.
     */
    private void setUpColumnOneMatrixQuestion(LinearLayout columnOneLayout, ArrayList<OptionsItem> optionsItems) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < optionsItems.size(); i++) {
            View rowView = inflater.inflate(R.layout.matrix_question_item, null);
            TextView countTextView = rowView.findViewById(R.id.count_text_view);
            LinearLayout webViewLayout = rowView.findViewById(R.id.webView_opt);
            countTextView.setText(Html.fromHtml(optionsItems.get(i).getMarker()));
            setWebView(webViewLayout, optionsItems.get(i).getOptionText());
            columnOneLayout.addView(rowView);
        }
    }

    /**
     * Same row layout as column one, built from the first column-one item's matrix options, so
     * every row is expected to share that column-two list.
     */
    private void setUpColumnTwoMatrixQuestion(LinearLayout columnTwoLayout, ArrayList<MatrixOptionItem> matrixOptionItems) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < matrixOptionItems.size(); i++) {
            View rowView = inflater.inflate(R.layout.matrix_question_item, null);
            TextView countTextView = rowView.findViewById(R.id.count_text_view);
            LinearLayout webViewLayout = rowView.findViewById(R.id.webView_opt);
            countTextView.setText(Html.fromHtml(matrixOptionItems.get(i).getMarker()));
            setWebView(webViewLayout, matrixOptionItems.get(i).getOptionText());
            columnTwoLayout.addView(rowView);
        }
    }

    /**
     * Builds a new WebView for each call and removes the old children of the layout first. The
     * empty base URL and null history URL load the text as inline data.
     */
    private void setWebView(LinearLayout view, String optionText) {
        view.setVisibility(View.VISIBLE);
        WebView webView = new WebView(getActivity());
        view.removeAllViews();
        setWebViewSetting(webView);
        webView.loadDataWithBaseURL(
                "",
                String.format(
                        "<html><body style=\"text-align:justify\"> %s </body></Html>",
                        replacespecialcharacter(optionText)),
                "text/html", "utf-8", null);
        view.addView(webView);
    }

    /**
     * Each row's checkbox is disabled and used only for display. Rows are appended to
     * matrixOptionLayout, and the loop index i becomes the row's column index for its picker.
     */
    private void initSpinnerLayout(ArrayList<OptionsItem> optionsItems, int questionId) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < optionsItems.size(); i++) {
            View rowView = inflater.inflate(R.layout.matrix_question_layout, null);
            LinearLayout optionLayout = rowView.findViewById(R.id.q_option_layout);
            TextView questionFirstTextView = rowView.findViewById(R.id.multi_question_text_view);
            CheckBox optionCheckBox = rowView.findViewById(R.id.option_check_box);
            TextView firstCountTextView = rowView.findViewById(R.id.count_text_view);
            optionCheckBox.setEnabled(false);
            firstCountTextView.setText(optionsItems.get(i).getMarker());
            questionFirstTextView.setText(Html.fromHtml(optionsItems.get(i).getOptionText()));
            matrixOptionLayout.addView(rowView);
            createDynamicSpinner(optionsItems.get(i).matrixOptionItems, optionsItems.get(i).getOptId(), optionLayout, questionId, i);
        }

    }

    /**
     * Each row gets one selector, because the list holds only the placeholder. Its entries come
     * from the database through getSpinnerMatrixQuestions; columnIndex is the row's column-one index.
     */
    private void createDynamicSpinner(List<MatrixOptionItem> matrixOptionItems, int mainOptionId, LinearLayout optionLayout, int questionId, int columnIndex) {
        ArrayList<MatrixOptionItem> optionItems = new ArrayList<>();
        MatrixOptionItem item = new MatrixOptionItem();
        item.setOptionText("Select Option");
        optionItems.add(0, item);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < optionItems.size(); i++) {
            View rowView = inflater.inflate(R.layout.matrix_spinner_text_view, null);
            final TextView spinnerTextView = rowView.findViewById(R.id.matrix_spinner_text_view);
            final int finalOptionCount = columnIndex;
            // The run with false only writes the names of the selected options into the label. A
            // tap runs a fresh query with true, which opens the picker.
            new getSpinnerMatrixQuestions(questionId, mainOptionId, finalOptionCount, spinnerTextView, false).execute();
            rowView.findViewById(R.id.matrix_relative_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new getSpinnerMatrixQuestions(questionId, mainOptionId, finalOptionCount, spinnerTextView, true).execute();
                }
            });
            optionLayout.addView(rowView);
        }
    }

    /**
     * Each tap in the adapter is saved at once through markMatrixQuestionOption, and the label is
     * set to the names the adapter reports. Ok only closes the dialog, which cannot be cancelled.
     */
    private void openAlertDialog(final ArrayList<MatrixOptionItem> matrixOptionItems, final int optionCount, final TextView spinnerTextView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View spinnerRecyclerView = getLayoutInflater().inflate(R.layout.multi_select_recycler_view, null);
        builder.setView(spinnerRecyclerView);
        RecyclerView alertRecyclerView = spinnerRecyclerView.findViewById(R.id.spinner_recycler_view);
        MultiSpinnerAdapter spinnerAdapter = new MultiSpinnerAdapter(getActivity(), matrixOptionItems, new MultiSpinnerAdapter.SpinnerItemSelected() {
            @Override
            public void spinnerSelection(int mainOptionId, int matrixOptionId, boolean status, String questionId, int spinnerPosition, int amount, String matrixOptionNames) {
                markMatrixQuestionOption(mainOptionId, matrixOptionId, status, questionId, spinnerPosition, amount);
                spinnerTextView.setText(matrixOptionNames);

            }
        }, optionCount);
        alertRecyclerView.setHasFixedSize(true);
        alertRecyclerView.setAdapter(spinnerAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        alertRecyclerView.setLayoutManager(manager);
        alertRecyclerView.setAdapter(spinnerAdapter);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Prepends a header row with an empty marker and the first row's matrix options, so the list
     * given by setQAObserver grows by one. For example, 3 column-one items give 4 rows: one header
     * and three rows of checkboxes.
     */
    private void initRadioButtonLayout(ArrayList<OptionsItem> optionsItems) {
        OptionsItem item = new OptionsItem();
        item.setMarker("");
        item.matrixOptionItems = optionsItems.get(0).matrixOptionItems;
        optionsItems.add(0, item);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < optionsItems.size(); i++) {
            View rowView = inflater.inflate(R.layout.matrix_radio_layout, null);
            LinearLayout optionLayout = rowView.findViewById(R.id.q_option_layout);
            TextView questionFirstTextView = rowView.findViewById(R.id.multi_question_text_view);
            questionFirstTextView.setText(Html.fromHtml(optionsItems.get(i).getMarker()));
            matrixOptionLayout.addView(rowView);
            createDynamicRadioButton(optionsItems.get(i).matrixOptionItems, i, optionLayout);
        }
    }

    /**
     * Row 0 shows the column-two markers as headers. Every other row gets one checkbox per matrix
     * option, tagged with its matrixOptionId and checked when isOptionSelected is 1.
     */
    private void createDynamicRadioButton(List<MatrixOptionItem> matrixOptionItems, final int position, LinearLayout optionLayout) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < matrixOptionItems.size(); i++) {
            View rowView = inflater.inflate(R.layout.matrix_radio_button, null);
            final CheckBox optionCheckBox = rowView.findViewById(R.id.option_check_box);
            TextView countTextView = rowView.findViewById(R.id.count_text_view);
            if (position == 0) {
                optionCheckBox.setVisibility(View.INVISIBLE);
                countTextView.setVisibility(View.VISIBLE);
                countTextView.setText(matrixOptionItems.get(i).getMarker());
            } else {
                optionCheckBox.setTag(matrixOptionItems.get(i).getMatrixOptionId());
                countTextView.setVisibility(View.GONE);
                optionCheckBox.setVisibility(View.VISIBLE);
                if (matrixOptionItems.get(i).getIsOptionSelected() == 1) {
                    optionCheckBox.setChecked(true);
                } else {
                    optionCheckBox.setChecked(false);
                }
                final int finalOptionCount = i;
                optionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // isPressed filters out the change fired by setChecked while the row is
                        // being built, so only a user tap is saved.
                        if (buttonView.isPressed()) {
                            // position - 1 turns the grid row into a zero-based column-one index,
                            // so row 1 is saved as 0. finalOptionCount is the option's position
                            // within that row.
                            markMatrixQuestionOption(matrixOptionItems.get(finalOptionCount).getMainOptionId(), (int) optionCheckBox.getTag(), isChecked, matrixOptionItems.get(finalOptionCount).getQuestionId(), position - 1, finalOptionCount);
                        }
                    }
                });
            }
            optionLayout.addView(rowView);
        }
    }

    /**
     * Sends one matrix checkbox or picker change, scoped to testId, to the view model. It does
     * nothing before the view model exists.
     */
    private void markMatrixQuestionOption(int mainOptionId, int matrixOptionId, boolean status, String questionId, int columnCount, int optionCount) {
        if (superAwesomeViewModel != null) {
            superAwesomeViewModel.matrixQuestionSelection(mainOptionId, matrixOptionId, status, testId, questionId, columnCount, optionCount);
        }
    }

    private void setUpRecyclerView(RecyclerView optionRecyclerView) {
        optionRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        optionRecyclerView.setLayoutManager(manager);
    }

    /**
     * Clears the target layout and adds one new WebView that shows the string after it has gone
     * through replacespecialcharacter and the text template.
     */
    private void setGroupTextWebView(LinearLayout grouptxt_linear, String str) {
        grouptxt_linear.removeAllViews();
        WebView webView = new WebView(getActivity());
        setWebViewSetting(webView);
        webView.loadDataWithBaseURL(
                "",
                String.format(
                        text,
                        replacespecialcharacter(str)),
                "text/html", "utf-8", null);
        grouptxt_linear.addView(webView);
    }

    /**
     * Strips markup in place rather than parsing it. The first pass replaces each newline with a
     * space. The second replaces a leading tag once. Then "&nbsp;" becomes a space and "&amp;" an
     * ampersand. Example: "<p>A &amp; B</p>" has no newline, so it becomes " A &amp; B</p>" and
     * then " A & B</p>". A null str throws NullPointerException.
     */
    private String replacespecialcharacter(String str) {
        String answer = str.replaceAll("\n", " ");
        answer = answer.replaceFirst("^\\s*<[^>]*>", " ");
        answer = answer.replaceAll("&nbsp;", " ");
        answer = answer.replaceAll("&amp;", "&");
        return answer;
    }

    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable d = new LevelListDrawable();
        new LoadImage().execute(source, d);
        return d;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the question body WebView from its layout when the fragment is destroyed.
        webView_ques_linear.removeAllViews();
    }

    /**
     * show the submission result and close the exam on success
     */
    private void observeSubmitTest(SuperAwesomeViewModel.SuperAwesomeData data) {
        if (data.isSuccess) {
            // The submitted id is recorded before the dialog. The static refresh flags are set
            // on OK, which is the only way out of the dialog.
            TestList.TestId = testId.trim();
            // The message comes from the view model's result text. The dialog cannot be cancelled,
            // so the OK handler sets the refresh flags, returns RESULT_OK with "testsubmit" set to
            // true, and finishes the host.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(data.result);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    TestList.isTestSubmitted = true;
                    Results.isFetchTestResult = true;
                    Dashboard.refreshDashboardTest = true;
                    Intent intent = new Intent();
                    intent.putExtra("testsubmit", true);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            });
            builder.create().show();
            // Runs as soon as the dialog appears, not when OK is pressed.
            Online_ExamActivity _parent = (Online_ExamActivity) getActivity();
            if (_parent != null) {
                _parent.removeTestInstandTime();
            }
        } else {
            // A failed submit only shows the returned message, and the exam screen stays open.
            Toast.makeText(getActivity(), data.result, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the matrix options of one row from the Room-backed DatabaseManager off the main
     * thread. In label mode it writes the selected names; in click mode it opens the picker.
     */
    private class getSpinnerMatrixQuestions extends AsyncTask<Void, Void, ArrayList<MatrixOptionItem>> {
        int questionId, mainOptionId, optionCount;
        private boolean isFromTextViewClick;
        private TextView spinnerTextView;

        getSpinnerMatrixQuestions(int questionId, int mainOptionId, int optionCount, TextView spinnerView, boolean isFromTextView) {
            this.questionId = questionId;
            this.mainOptionId = mainOptionId;
            this.spinnerTextView = spinnerView;
            this.optionCount = optionCount;
            this.isFromTextViewClick = isFromTextView;
        }

        @Override
        protected ArrayList<MatrixOptionItem> doInBackground(Void... voids) {
            final Activity activity = getActivity();
            // Returns null when detached; onPostExecute checks for null before opening any dialog.
            if (activity == null) {
                return null;
            }
            final ArrayList<MatrixOptionItem> optionItems = (ArrayList<MatrixOptionItem>) DatabaseManager.getInstance(activity).
                    getMainDatabase().
                    matrixOptionItemDao().
                    fetchAllMatrixOption(testId, questionId, mainOptionId);
            if (!isFromTextViewClick) {
                String optionName = "";
                // Joins the selected option texts with commas after parsing each one as HTML. For
                // example, selected A and C give "A,C", and no selection gives "Select an
                // Option.".
                for (int k = 0; k < optionItems.size(); k++) {
                    if (optionItems.get(k).getIsOptionSelected() == 1) {
                        optionName = optionName + Html.fromHtml(optionItems.get(k).getOptionText()) + ",";
                    }
                }
                final String finalOptionText = optionName.equalsIgnoreCase("") ? "Select an Option." : optionName.substring(0, optionName.length() - 1);
                // doInBackground runs off the main thread, so the label is set through
                // runOnUiThread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        spinnerTextView.setText(finalOptionText);
                    }
                });
            }
            return optionItems;
        }

        @Override
        protected void onPostExecute(ArrayList<MatrixOptionItem> matrixOptionItems) {
            super.onPostExecute(matrixOptionItems);
            // Click mode only. A "Select Option" placeholder is put first in the list before the
            // picker opens.
            if (isFromTextViewClick && matrixOptionItems != null && getActivity() != null) {
                MatrixOptionItem item = new MatrixOptionItem();
                item.setOptionText("Select Option");
                matrixOptionItems.add(0, item);
                openAlertDialog(matrixOptionItems, optionCount, spinnerTextView);
            }
        }
    }

    /**
     * Expects params[0] to be the image URL string and params[1] the LevelListDrawable returned by
     * getDrawable.
     */
    class LoadImage extends AsyncTask<Object, Void, android.graphics.Bitmap> {

        private LevelListDrawable mDrawable;

        @Override
        protected android.graphics.Bitmap doInBackground(
                Object... params) {
            String source = (String) params[0];
            mDrawable = (LevelListDrawable) params[1];
            return getBitmap(source, testId);

        }


        /**
         * Tries the test-scoped cache file first. If the file is missing or does not decode, it
         * downloads the image into that same file and decodes it. Any Throwable along the way
         * gives null, so the placeholder stays empty.
         */
        private Bitmap getBitmap(String url, String testId) {
            File f = fileCache.getTestFile(url, testId);

            // from SD cache
            Bitmap b = decodeFile(f);
            if (b != null)
                return b;

            // from web
            try {
                Bitmap bitmap = null;
                URL imageUrl = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) imageUrl
                        .openConnection();
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                conn.setInstanceFollowRedirects(true);
                // try-with-resources closes both streams, and the finally block disconnects even
                // if the copy fails.
                try (InputStream is = conn.getInputStream(); OutputStream os = new FileOutputStream(f)) {
                    Utils.CopyStream(is, os);
                } finally {
                    conn.disconnect();
                }
                bitmap = decodeFile(f);
                return bitmap;
            } catch (Throwable ex) {
                ex.printStackTrace();
                return null;
            }
        }


        @SuppressWarnings("deprecation")
        private Bitmap decodeFile(File f) {
            try {
                // decode image size
                Bitmap bitmap = null;
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                FileInputStream stream1 = new FileInputStream(f);
                BitmapFactory.decodeStream(stream1, null, o);
                stream1.close();
                // decode with inSampleSize
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = 1;
                FileInputStream stream2 = new FileInputStream(f);
                bitmap = BitmapFactory.decodeStream(stream2, null, o2);
                stream2.close();
                return bitmap;
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // The fetched image becomes level 1 of the drawable handed out by getDrawable, and the
            // texts are set again so they are drawn with it.
            if (bitmap != null && getActivity() != null) {
                mDrawable.addLevel(1, 1, new android.graphics.drawable.BitmapDrawable(getResources(), bitmap));
                // Scales to at most the screen width while keeping the aspect ratio. For example,
                // a 2000x1000 bitmap with Measuredwidth 1080 gets bounds of 1080 by 540. Math.max
                // avoids division by zero.
                mDrawable.setBounds(0, 0, Math.min(bitmap.getWidth(), Measuredwidth), bitmap.getHeight() * Math.min(bitmap.getWidth(), Measuredwidth) / Math.max(1, bitmap.getWidth()));
                mDrawable.setLevel(1);
                // Setting the existing Spanned again redraws the text with the loaded image
                // without parsing the HTML again, so no further getDrawable calls are made.
                tvQuestion.setText(tvQuestion.getText());
                txt_instrution.setText(txt_instrution.getText());
            }
        }

    }

    /**
     * Its background step does nothing. onPostExecute builds the WebView on the main thread, which
     * only delays that work until the task has been through the AsyncTask executor.
     */
    private class setGroupText extends AsyncTask<Void, Void, Void> {

        LinearLayout linearLayout;
        String text;

        setGroupText(LinearLayout linearLayout, String text) {
            this.linearLayout = linearLayout;
            this.text = text;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            setGroupTextWebView(linearLayout, text);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }
    }
}
