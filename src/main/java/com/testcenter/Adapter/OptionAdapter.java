/*
 * Shows a test question's answer options as rows, each with a marker label, a checkbox and a
 * WebView that renders the option's HTML. A selection can start from the checkbox or from a short
 * tap on the WebView. Both paths update the flags in the shared OptionsItem list, clearing the
 * others when the question is single-choice, then restyle rows through manageBackground and report
 * to OptionItemSelected. Each row registers in customOptionBeans once its WebView has a measured
 * height, and manageBackground uses that list to reset the other rows. Text zoom follows the
 * static SuperAwesomeCardFragment.fontType.
 */
package com.testcenter.Adapter;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.vvacademy.R;
import com.testcenter.Activity.Online_ExamActivity;
import com.testcenter.Activity.SuperAwesomeCardFragment;
import com.testcenter.Bean.CustomOptionBean;
import com.testcenter.Bean.OptionsItem;
import com.zalvitec.util.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.MyViewHolder> {
    private ArrayList<OptionsItem> optionList;
    private Context context;
    private OptionItemSelected optionItemSelected;
    /**
     * Shared by all rows: set on ACTION_DOWN and read on the following ACTION_UP to measure tap
     * length.
     */
    private long startClickTime = 0;
    /**
     * Added to by setWebViewHeight and walked by manageBackground to restyle rows other than the
     * tapped one.
     */
    private ArrayList<CustomOptionBean> customOptionBeans = new ArrayList<>();
    private boolean isQuestionMultiSelect;
    private int width;
    /**
     * Counts WebViews measured so far; when it equals the option count, the beans are sorted.
     */
    int count = 0;

    public OptionAdapter(Context context, ArrayList<OptionsItem> optionList, OptionItemSelected optionItemSelected, int width, boolean isQuestionMultiSelect) {
        this.optionList = optionList;
        this.context = context;
        this.optionItemSelected = optionItemSelected;
        this.isQuestionMultiSelect = isQuestionMultiSelect;
        this.width = width;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.option_item_new, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final OptionAdapter.MyViewHolder holder, final int position) {

        final int i = holder.getAdapterPosition();
        // True/false questions label their first two rows "a" and "b"; any other marker gets a
        // period appended, e.g. "C" becomes "C.".
        if (optionList.get(i).getMarker().equalsIgnoreCase("true") || optionList.get(i).getMarker().equalsIgnoreCase("false")) {
            if (i == 0) {
                holder.countTextView.setText("a");
            } else if (i == 1) {
                holder.countTextView.setText("b");
            }
        } else {
            holder.countTextView.setText(optionList.get(i).getMarker() + ".");
        }
        // setWebView also sets the checkbox state from the stored flag before the new listener is
        // attached.
        final WebView webView = setWebView(holder.optionLayout, optionList.get(i).getOptionText(), holder.optionCheckBox, optionList.get(i).getQuestionSelected() == 1, "" + optionList.get(i).getOptId());
        final CheckBox checkBox = holder.optionCheckBox;
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (compoundButton.isPressed()) {  // it means the checkbox was pressed by the user
                    // Single-choice clears every flag first, so at most one option stays at 1, and
                    // unticking leaves none selected.
                    if (!isQuestionMultiSelect) {
                        for (int j = 0; j < optionList.size(); j++) {
                            optionList.get(j).setQuestionSelected(0);
                        }
                        optionList.get(i).setQuestionSelected((b ? 1 : 0));
                    } else {
                        optionList.get(i).setQuestionSelected((b ? 1 : 0));
                    }

                    // Rows are restyled before the listener is told; the option id is sent as a
                    // string.
                    manageBackground(i, holder.mainLayout, holder.optionCheckBox);
                    optionItemSelected.optionSelected(b, "" + optionList.get(i).getOptId());
                }
            }
        });


        setWebViewHeight(webView, holder.mainLayout, i, holder.optionCheckBox);

        setWebViewTouch(webView, i, holder.mainLayout, holder.optionCheckBox);

    }

    /**
     * Clears every row laid out so far (single choice), then shows the tapped row's state.
     */
    private void manageBackground(int onClickPosition, RelativeLayout foreGround, CheckBox checkBox) {
        // Single-choice resets the background of every registered row and unticks all checkboxes
        // but the tapped one; these programmatic setChecked calls are ignored by the isPressed
        // guard.
        if (!isQuestionMultiSelect) {
            for (CustomOptionBean bean : customOptionBeans) {
                bean.foreground.setBackgroundResource(R.drawable.question_option_bg);
                if (bean.checkBox != checkBox) {
                    bean.checkBox.setChecked(false);
                }
            }
        }

        // The tapped row's look is then taken from its stored flag, so both entry paths end in the
        // same state.
        if (optionList.get(onClickPosition).getQuestionSelected() == 1) {
            checkBox.setChecked(true);
            foreGround.setBackgroundResource(R.drawable.shadow_bordertrans);
        } else {
            checkBox.setChecked(false);
            foreGround.setBackgroundResource(R.drawable.question_option_bg);
        }

    }

    private void setWebViewTouch(WebView webView, final int position, final RelativeLayout foreground, final CheckBox optionCheckBox) {
        /**
         * onTouch listener for WebView, check for click or swipe
         */
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning true consumes every event, so the WebView itself gets no touch
                // handling.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        startClickTime = Calendar.getInstance().getTimeInMillis();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                        // Only a press shorter than 200 ms counts as a tap, e.g. 120 ms toggles
                        // the option while 350 ms does nothing.
                        if (clickDuration < 200) {
                            // The old state is read before any flags are cleared, so the toggle
                            // and the reported value both use it: tapping a selected option sets 0
                            // and reports false.
                            boolean isSelected = optionList.get(position).getQuestionSelected() == 1;
                            if (!isQuestionMultiSelect) {
                                for (int i = 0; i < optionList.size(); i++) {
                                    optionList.get(i).setQuestionSelected(0);
                                }
                                optionList.get(position).setQuestionSelected(isSelected ? 0 : 1);
                            } else {
                                optionList.get(position).setQuestionSelected(isSelected ? 0 : 1);
                            }
                            manageBackground(position, foreground, optionCheckBox);
                            optionItemSelected.optionSelected((!isSelected), "" + optionList.get(position).getOptId());

                        }
                    }
                }
                return true;
            }
        });
    }

    private void setWebViewHeight(final WebView webView, final RelativeLayout foreground, final int position, final CheckBox checkBox) {
        CommonUtils.addLayoutListenerWhileAttached(webView, new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Waits for a layout pass with a nonzero height, then removes itself so the row is
                // registered once per bind.
                if (webView.getMeasuredHeight() > 0) {
                    count++;
                    webView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int height = webView.getHeight();

                    // Heights under 100 are raised to 108, e.g. 60 becomes 108, while 100 stays
                    // 100.
                    if (height < 100)
                        height = 108;
                    CustomOptionBean customOptionBean = new CustomOptionBean();
                    customOptionBean.checkBox = checkBox;
                    customOptionBean.foreground = foreground;
                    customOptionBean.height = height;
                    customOptionBean.position = position;
                    customOptionBeans.add(customOptionBean);
                    // Background is set from the stored flag once the row is measured.
                    if (optionList.get(position).getQuestionSelected() > 0) {
                        foreground.setBackgroundResource(R.drawable.shadow_bordertrans);
                    } else {
                        foreground.setBackgroundResource(R.drawable.question_option_bg);
                    }

                    if (count == optionList.size()) {
                        // Beans are ordered by their position once the last one has arrived.
                        Collections.sort(customOptionBeans, new Comparator<CustomOptionBean>() {
                            @Override
                            public int compare(CustomOptionBean o1, CustomOptionBean o2) {
                                return Integer.compare(o1.position, o2.position);
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return optionList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView countTextView;
        LinearLayout optionLayout;
        CheckBox optionCheckBox;
        RelativeLayout mainLayout;

        private MyViewHolder(View view) {
            super(view);
            optionLayout = view.findViewById(R.id.webView_opt);
            optionCheckBox = view.findViewById(R.id.radio_answer);
            mainLayout = view.findViewById(R.id.option_main_layout);
            countTextView = view.findViewById(R.id.count_text_view);
        }
    }


    private WebView setWebView(LinearLayout layout, String viewData, CheckBox checkBox, boolean isSelected, String id) {
        // An empty option id hides the row's text area and checkbox.
        if (id.equalsIgnoreCase("")) {
            layout.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.VISIBLE);
        }
        checkBox.setChecked(isSelected);
        checkBox.setTag(id);
        // Each bind builds a fresh WebView; the layout's previous children are first cleared
        // through CommonUtils.removeAllViewsDestroyingWebViews.
        WebView answerWebView = new WebView(context);
        CommonUtils.removeAllViewsDestroyingWebViews(layout);
        setWebViewSetting(answerWebView);

        // The option HTML goes inside a justified body after replacespecialcharacter has run.
        String summary = String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", replacespecialcharacter(viewData));
        // Loaded as UTF-8 HTML with an empty base URL and no history URL.
        answerWebView.loadDataWithBaseURL("", summary, "text/html", "utf-8", null);
        layout.addView(answerWebView);


        return answerWebView;
    }

    private String replacespecialcharacter(String datadescription) {
        // Each newline becomes a space, e.g. "<p>\nHi" becomes "<p> Hi"; the next step replaces
        // a leading tag.
        datadescription = datadescription.replaceAll("\n", " ");
        // The leading tag and any whitespace before it become one space, e.g. "<p> Hi</p>" becomes
        // "  Hi</p>"; only the first tag changes, so its closing tag stays.
        datadescription = datadescription.replaceFirst("^\\s*<[^>]*>", " ");
        return datadescription;
    }

    private void setWebViewSetting(WebView webView) {
        CommonUtils.restrictdatafromcopy(webView);
        WebSettings webSettings = webView.getSettings();
        webView.setVerticalScrollBarEnabled(false);
        // Maps the font setting to a text zoom from 50 to 150 percent; any other value leaves the
        // WebView's own zoom.
        switch (SuperAwesomeCardFragment.fontType) {
            case Online_ExamActivity.FONT_TYPE_LARGEST:
                webSettings.setTextZoom(150);
                break;
            case Online_ExamActivity.FONT_TYPE_LARGER:
                webSettings.setTextZoom(125);
                break;
            case Online_ExamActivity.FONT_TYPE_NORMAL:
                webSettings.setTextZoom(100);
                break;
            case Online_ExamActivity.FONT_TYPE_SMALLER:
                webSettings.setTextZoom(75);
                break;
            case Online_ExamActivity.FONT_TYPE_SMALLEST:
                webSettings.setTextZoom(50);
                break;
        }
        // The text zoom above scales this base size, e.g. 125 percent for FONT_TYPE_LARGER.
        webSettings.setDefaultFontSize(12);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAppCacheEnabled(false);
        // JavaScript is on for option content, which is rendered with a default WebChromeClient.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSaveFormData(false);
        webView.resumeTimers();
        webView.setWebChromeClient(new WebChromeClient());


    }

    /**
     * Receives the option's new selected state and its id as a string from both the checkbox and
     * the WebView tap.
     */
    public interface OptionItemSelected {
        void optionSelected(boolean isSelected, String OptionId);
    }
}
