/*
 * Renders each answer option of a question as a row holding a checkbox and a newly built WebView
 * that shows the option's HTML. Selection lives in each option's questionSelected field (1 chosen,
 * 0 not), and a user tap on the checkbox or a short tap on the WebView updates it, restyles rows
 * through manageBackground and reports to the OptionItemSelected callback. In single-select mode
 * the other options are cleared first. Row heights come from a layout listener that records each
 * laid-out WebView in customOptionBeans, which manageBackground reads later; notifyData empties
 * that list when options are replaced.
 */
package com.qod;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.vvacademy.R;
import com.testcenter.Activity.Online_ExamActivity;
import com.testcenter.Activity.SuperAwesomeCardFragment;
import com.testcenter.Bean.CustomOptionBean;
import com.zalvitec.util.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;

// This Class Is Used For Display Option For Qod Question.
public class QODOptionAdapter extends RecyclerView.Adapter<QODOptionAdapter.MyViewHolder> {

    /**
     * The list passed to the constructor is kept, not copied, so notifyData's clear and refill
     * change the caller's list too.
     */
    private ArrayList<QODOptionBean> optionList;
    private Context context;
    private OptionItemSelected optionItemSelected;
    private boolean isQuestionMultiSelect;
    /**
     * Starts false; set by notifyData, or to true when the checkbox changes while checking is
     * disabled. When true, later binds disable the box and attach no touch listener.
     */
    private boolean isQuestionAnswered;
    /**
     * One entry per bind whose WebView reached a non-zero height, appended by setWebViewHeight; a
     * row bound twice gets two entries with the same position.
     */
    private ArrayList<CustomOptionBean> customOptionBeans;
    /**
     * Width given to each row's foreground overlay whenever its layout params are replaced.
     */
    private int width;
    /**
     * Time of the latest ACTION_DOWN on any option's WebView, shared by all rows, so a tap is
     * timed from the most recent press anywhere.
     */
    private long startClickTime = 0;
    /**
     * When false, the checkbox cannot change selection, and a WebView tap only reports the option
     * as chosen.
     */
    private boolean icheckenable;

    public QODOptionAdapter(Context context, boolean iCheckVisible, ArrayList<QODOptionBean> mOptionList, OptionItemSelected
            optionItemSelected, int width, boolean isQuestionMultiSelect) {
        this.optionList = mOptionList;
        this.context = context;
        this.optionItemSelected = optionItemSelected;
        this.isQuestionMultiSelect = isQuestionMultiSelect;
        this.customOptionBeans = new ArrayList<>();
        this.width = width;
        this.icheckenable = iCheckVisible;
    }

    // This Method Is Used For Replacing The Options And Refreshing The List.
    public void notifyData(ArrayList<QODOptionBean> optionList, boolean isQuestionAnswered, boolean isQuestionMultiSelect) {
        // Recorded heights belong to the old rows, so they are dropped before rebinding.
        customOptionBeans = new ArrayList<>();
        // With a null list from the constructor, nothing is replaced, the flags stay as they were
        // and no refresh happens.
        if (this.optionList != null) {
            this.optionList.clear();
            this.optionList.addAll(optionList);
            this.isQuestionAnswered = isQuestionAnswered;
            this.isQuestionMultiSelect = isQuestionMultiSelect;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return optionList.size();
    }

    /**
     * Holds the views of one option_item row; foreground is the overlay whose size and background
     * show whether the option is chosen.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout optionLayout;
        CheckBox optionCheckBox;
        RelativeLayout mainLayout;
        private TextView countTextView;
        View foreground;

        private MyViewHolder(View view) {
            super(view);
            optionLayout = (LinearLayout) view.findViewById(R.id.webView_opt);
            optionCheckBox = (CheckBox) view.findViewById(R.id.radio_answer);
            mainLayout = (RelativeLayout) view.findViewById(R.id.option_main_layout);
            countTextView = (TextView) view.findViewById(R.id.count_text_view);
            foreground = view.findViewById(R.id.foreground);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.option_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The listeners below capture this position, so they act on the option that was bound
        // here.
        final int optionPosition = holder.getAdapterPosition();
        holder.countTextView.setText(optionList.get(optionPosition).Marker);
        // The int id is passed as text and becomes the checkbox tag.
        final WebView webView = setWebView(holder.optionLayout, optionList.get(optionPosition).OptionText, holder.optionCheckBox,
                optionList.get(optionPosition).questionSelected == 1, "" + optionList.get(optionPosition).OptId);
        holder.optionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (icheckenable) {
                    // Only a press by the user counts; setChecked calls from setWebView and
                    // manageBackground also fire this listener but are not pressed, so they do not
                    // re-run the selection logic.
                    if (compoundButton.isPressed()) {
                        if (!isQuestionMultiSelect) {
                            // Single-select: every option is cleared, then this one takes the
                            // box's new state, e.g. checking option 2 while 0 was chosen leaves
                            // only option 2 at 1.
                            for (int i = 0; i < optionList.size(); i++) {
                                optionList.get(i).questionSelected = 0;
                            }
                            optionList.get(optionPosition).questionSelected = isChecked == true ? 1 : 0;
                        } else {
                            optionList.get(optionPosition).questionSelected = isChecked == true ? 1 : 0;
                        }
                        manageBackground(optionPosition, holder.foreground, holder.optionCheckBox);
                        optionItemSelected.optionSelected(isChecked, optionList.get(optionPosition).OptId);
                    }
                } else {
                    // With checking disabled, any change to the box disables it and marks the
                    // question answered for later binds.
                    holder.optionCheckBox.setEnabled(false);
                    isQuestionAnswered = true;
                }
            }
        });
        // Disabling happens after binding; otherwise the box is enabled again so a recycled holder
        // does not keep an earlier disabled state.
        if (!icheckenable || isQuestionAnswered) {
            holder.optionCheckBox.setEnabled(false);
            webView.setEnabled(false);
        } else {
            holder.optionCheckBox.setEnabled(true);
        }
        // A fresh height listener is registered on every bind, each adding its own entry to
        // customOptionBeans.
        setWebViewHeight(webView, holder.foreground, optionPosition, holder.optionCheckBox);
        if (!isQuestionAnswered)
            setWebViewTouch(webView, optionPosition, holder.foreground, holder.optionCheckBox);
    }

    // This Method Is Used For Manage Background Of Selected And Unselected Options.
    private void manageBackground(int optionPosition, View foreground, CheckBox optionCheckbox) {
        // Single-select: every recorded row's overlay gets the plain border and every other box is
        // unchecked; those boxes' listeners ignore it since they are not pressed.
        if (!isQuestionMultiSelect) {
            for (CustomOptionBean bean : customOptionBeans) {
                bean.foreground.setBackgroundResource(R.drawable.no_shadow_border);
                if (bean.checkBox != optionCheckbox)
                    bean.checkBox.setChecked(false);
            }

        }
        // customOptionBeans holds only the rows whose WebView has laid out, in layout order, so
        // this row's entry is found by its position.
        for (CustomOptionBean bean : customOptionBeans) {
            // If a position has several entries, each match resets the params and the last one
            // wins.
            if (bean.position == optionPosition)
                foreground.setLayoutParams(new RelativeLayout.LayoutParams(width, bean.height));
        }
        // The chosen style is taken from the model, not from the box, so both sources agree
        // afterwards.
        if (optionList.get(optionPosition).questionSelected == 1) {
            optionCheckbox.setChecked(true);
            foreground.setBackgroundResource(R.drawable.shadow_bordertrans);
        } else {
            optionCheckbox.setChecked(false);
            foreground.setBackgroundResource(R.drawable.no_shadow_border);
        }
    }

    // This Method Is Used For Webview TouchListener.
    @SuppressLint("ClickableViewAccessibility")
    private void setWebViewTouch(WebView webView, final int optionPosition, final View foreground, final CheckBox optionCheckbox) {
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View webView, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // ACTION_DOWN only records the time; the choice is made on ACTION_UP.
                        startClickTime = Calendar.getInstance().getTimeInMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                        // A touch shorter than 200 ms counts as a tap on the option.
                        if (clickDuration < 200) {
                            if (icheckenable) {
                                // A tap toggles the option: a chosen option (true ^ true = false)
                                // becomes 0, an unchosen one becomes 1.
                                boolean primaryflag = optionList.get(optionPosition).questionSelected == 1 ? true : false;
                                if (!isQuestionMultiSelect) {
                                    for (int i = 0; i < optionList.size(); i++) {
                                        optionList.get(i).questionSelected = 0;
                                    }
                                    optionList.get(optionPosition).questionSelected = primaryflag ^ true ? 1 : 0;
                                } else {
                                    optionList.get(optionPosition).questionSelected = primaryflag ^ true ? 1 : 0;
                                }
                                manageBackground(optionPosition, foreground, optionCheckbox);
                                optionItemSelected.optionSelected(primaryflag ^ true, optionList.get(optionPosition).OptId);
                            } else {
                                // With checking disabled, the tap reports the option as chosen
                                // without changing the model or any style.
                                optionItemSelected.optionSelected(true, optionList.get(optionPosition).OptId);
                            }
                        }
                        break;
                }
                // Returning true consumes every event, so the WebView's own touch handling does
                // not run.
                return true;
            }

        });
    }

    // This Method Is Used For Set WebViewHeight.
    private void setWebViewHeight(final WebView webView, final View foreground, final int optionPosition, final CheckBox optionCheckbox) {
        CommonUtils.addLayoutListenerWhileAttached(webView, new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout passes before the WebView has a height are skipped; the listener is
                // removed on the first non-zero height, so each registration records once.
                if (webView.getMeasuredHeight() > 0) {
                    webView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // Heights under 100 become 108, e.g. 80 gives 108 and 150 stays 150.
                    int height = webView.getHeight() < 100 ? 108 : webView.getHeight();
                    CustomOptionBean optionBean = new CustomOptionBean();
                    optionBean.checkBox = optionCheckbox;
                    optionBean.foreground = foreground;
                    optionBean.height = height;
                    optionBean.position = optionPosition;
                    // The entry is appended, not replaced, which is why manageBackground scans for
                    // every match on position.
                    customOptionBeans.add(optionBean);
                    foreground.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                    // Styling is repeated here because the overlay is resized only once its height
                    // is known.
                    if (optionList.get(optionPosition).questionSelected > 0)
                        foreground.setBackgroundResource(R.drawable.shadow_bordertrans);
                    else
                        foreground.setBackgroundResource(R.drawable.no_shadow_border);
                }
            }
        });
    }

    // This Method Is Used For Set Webview Text.
    private WebView setWebView(LinearLayout optionLayout, String optionText, CheckBox optionCheckBox, boolean isChecked, String id) {
        // An empty id hides both the option's content and its checkbox; any other id shows them.
        if (id.equalsIgnoreCase("")) {
            optionLayout.setVisibility(View.GONE);
            optionCheckBox.setVisibility(View.GONE);
        } else {
            optionLayout.setVisibility(View.VISIBLE);
            optionCheckBox.setVisibility(View.VISIBLE);


        }
        optionCheckBox.setChecked(isChecked);
        optionCheckBox.setTag(id);
        // A fresh WebView is created on every bind, and the previous one is removed from this row
        // and destroyed.
        WebView webView = new WebView(context);
        CommonUtils.removeAllViewsDestroyingWebViews(optionLayout);
        setWebViewSetting(webView);
        optionText = replacespecialcharacter(optionText);
        // The cleaned text is wrapped in a justified HTML body.
        String mData = String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", optionText);
        // The HTML is loaded directly with an empty base URL and no history URL.
        webView.loadDataWithBaseURL("", mData, "text/html", "utf-8", null);
        optionLayout.addView(webView);
        return webView;
    }


    private String replacespecialcharacter(String question) {
        // Each line break, then a leading tag, becomes a space, e.g. "<b>a\nc" gives " a c";
        // &nbsp; becomes a space and &amp; an ampersand. A null question throws.
        return question.replaceAll("\\\n", " ").replaceFirst("^\\s*<[^>]*>", " ").replaceAll("&nbsp;", " ").replaceAll("&amp;", "&");
    }

    // This Method Is Used For Set WebViewSetting.
    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    private void setWebViewSetting(WebView webView) {
        // restrictdatafromcopy runs first, before the settings below.
        CommonUtils.restrictdatafromcopy(webView);
        WebSettings settings = webView.getSettings();
        webView.setVerticalScrollBarEnabled(false);
        // Font type maps to text zoom from 50 to 150 percent; a type matching no case leaves the
        // zoom unchanged.
        switch (SuperAwesomeCardFragment.fontType) {
            case Online_ExamActivity.FONT_TYPE_SMALLEST:
                settings.setTextZoom(50);
                break;
            case Online_ExamActivity.FONT_TYPE_SMALLER:
                settings.setTextZoom(75);
                break;
            case Online_ExamActivity.FONT_TYPE_NORMAL:
                settings.setTextZoom(100);
                break;
            case Online_ExamActivity.FONT_TYPE_LARGER:
                settings.setTextZoom(125);
                break;
            case Online_ExamActivity.FONT_TYPE_LARGEST:
                settings.setTextZoom(150);
                break;
        }
        // The default font size of 12 is scaled by the text zoom chosen above.
        settings.setDefaultFontSize(12);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAppCacheEnabled(false);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadsImagesAutomatically(true);
        settings.setSaveFormData(false);
        webView.resumeTimers();
        webView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Receives the option's new chosen state and its OptId after each selection change.
     */
    public interface OptionItemSelected {
        void optionSelected(boolean isChecked, int id);
    }
}
