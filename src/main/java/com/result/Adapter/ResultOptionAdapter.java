/*
 * Shows the options of a reviewed question as read-only rows. Each option's text is rendered in a
 * new WebView, and the row background marks it as correct, wrongly chosen or neutral.
 * onBindViewHolder passes each OptionsItem to setWebView. setWebView picks the marker text, the
 * tick state and the background, removes the row's old WebViews, and loads the cleaned HTML. The
 * background is applied only after the new WebView has a measured height. Text zoom follows the
 * static font setting in SuperAwesomeCardFragment. The constructor and notifyData both copy the
 * given list.
 */
package com.result.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.vvacademy.R;
import com.testcenter.Activity.Online_ExamActivity;
import com.testcenter.Activity.SuperAwesomeCardFragment;
import com.testcenter.Bean.OptionsItem;
import com.zalvitec.util.CommonUtils;

import java.util.ArrayList;

public class ResultOptionAdapter extends RecyclerView.Adapter<ResultOptionAdapter.MyViewHolder> {
    private ArrayList<OptionsItem> optionList;
    private Context context;
    private int width;


    public ResultOptionAdapter(Context context, ArrayList<OptionsItem> optionsItems, int width) {
        this.optionList = new ArrayList<>();
        this.optionList.addAll(optionsItems);
        this.context = context;
        this.width = width;
    }

    /**
     * Swaps in a fresh copy of the options and redraws every row.
     */
    public void notifyData(ArrayList<OptionsItem> optionsItems) {
        this.optionList = new ArrayList<>();
        this.optionList.addAll(optionsItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return optionList.size();
    }

    /**
     * Ignores its argument and always turns stable ids on. The ids are the positions returned by
     * getItemId.
     */
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(true);
    }


    @Override
    public ResultOptionAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.option_item_new, parent, false);
        return new ResultOptionAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ResultOptionAdapter.MyViewHolder holder, int position) {
        position = holder.getAdapterPosition();
        setWebView(holder.optionLayout, optionList.get(position).getOptionText(),
                holder.optionCheckBox, optionList.get(position).getQuestionSelected() == 1,
                optionList.get(position).getOptId() + "", optionList.get(position), holder.countTextView,
                holder.mainLayout, position);

        // The checkbox is also hidden in the holder, so the tick state set in setWebView is never
        // shown or changed by the user.
        holder.optionCheckBox.setEnabled(false);
    }

    private void setWebView(LinearLayout optionLayout, String optionText, CheckBox radioButton, boolean isSelected,
                            String optID, OptionsItem optionText_, TextView countTextView, RelativeLayout mainLayout,
                            int position) {
        countTextView.invalidate();

        // An empty option id hides the whole option layout.
        if (optID.equalsIgnoreCase("")) {
            optionLayout.setVisibility(View.GONE);
        } else {
            optionLayout.setVisibility(View.VISIBLE);
        }
        // There are three cases. An option that is neither the answer nor the student's answer is
        // neutral and keeps its letter marker. A student answer that is not the answer is shown as
        // wrong. Any answer is shown as correct, whether or not the student chose it.
        int colourId = 0;
        if (!optionText_.IsAnswer && !optionText_.IsStudentAnswer) {
            radioButton.setButtonDrawable(R.drawable.custom_radio_button_selector);
            radioButton.setChecked(false);
            // A marker of "true" or "false", in any case, shows no label. Any other marker is
            // shown with a dot; for example, "A" becomes "A.".
            if (!optionText_.getMarker().equalsIgnoreCase("true") && !optionText_.getMarker().equalsIgnoreCase("false")) {
                countTextView.setText(optionList.get(position).getMarker() + ".");
            } else {
                countTextView.setText("");
            }
            countTextView.setBackground(null);
            colourId = R.drawable.question_option_bg;
        } else if (!optionText_.IsAnswer) {
            radioButton.setChecked(false);
            countTextView.setText("");
            countTextView.setBackground(context.getResources().getDrawable(R.drawable.wreong_small));
            colourId = R.drawable.wrong_shadow_border;
        } else {
            radioButton.setChecked(true);
            countTextView.setText("");
            countTextView.setBackground(context.getResources().getDrawable(R.drawable.correct_small));
            colourId = R.drawable.correct_shadow_border;
        }
        // This overrides the tick set in the branches above with the item's question-selected
        // flag.
        radioButton.setChecked(isSelected);
        radioButton.setTag(optID);
        // The row's old WebViews are removed first. Without this, recycled rows would stack one
        // WebView per bind.
        CommonUtils.removeAllViewsDestroyingWebViews(optionLayout);
        WebView webView = new WebView(context);
        setWebViewSetting(webView);
        // The text is wrapped in a justified HTML body and loaded with an empty base URL as UTF-8.
        webView.loadDataWithBaseURL("", String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", replacespecialcharacter(optionText)), "text/html", "utf-8", null);
        optionLayout.addView(webView);
        setWebViewHeight(webView, mainLayout, colourId);

    }

    // Applies the option background once the WebView has been laid out with a height
    private void setWebViewHeight(final WebView webView, final RelativeLayout foreground, final int backgroundRes) {
        // The listener waits for the first layout pass in which the WebView has a positive height,
        // then removes itself. It sets the background on the row's main layout, not on the
        // WebView.
        CommonUtils.addLayoutListenerWhileAttached(webView, new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (webView.getMeasuredHeight() > 0) {
                    webView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int h = webView.getHeight();
                    foreground.setBackgroundResource(backgroundRes);
                }
            }
        });
    }

    /**
     * Each line break becomes a space, then a leading tag becomes a space. "&nbsp;" becomes a
     * space and "&amp;" becomes "&". For example, "<p>x&amp;y" gives " x&y".
     */
    private String replacespecialcharacter(String optionText) {

        String str = optionText;
        str = str.replaceAll("\n", " ");
        str = str.replaceFirst("^\\s*<[^>]*>", " ");
        str = str.replaceAll("&nbsp;", " ");
        str = str.replaceAll("&amp;", "&");
        return str;
    }

    private void setWebViewSetting(WebView mWebView) {
        CommonUtils.restrictdatafromcopy(mWebView);
        WebSettings settings = mWebView.getSettings();
        mWebView.setVerticalScrollBarEnabled(false);

        // A fontType of 0, or any value not listed, leaves the WebView's default zoom. The listed
        // sizes map from smallest to largest onto 50, 75, 100, 125 and 150 percent.
        switch (SuperAwesomeCardFragment.fontType) {
            case 0:
                break;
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
        // The default font size of 12 is scaled by the zoom above. For example, the larger setting
        // gives 125 percent of it.
        settings.setDefaultFontSize(12);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAppCacheEnabled(false);
        settings.setJavaScriptEnabled(true); // enable javascript
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadsImagesAutomatically(true);
        settings.setSaveFormData(false);

        // WebView timers are paused and resumed for all WebViews in the process at once, so this
        // call affects every WebView, not just this one.
        mWebView.resumeTimers();

        mWebView.setWebChromeClient(new WebChromeClient());

    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout optionLayout;
        CheckBox optionCheckBox;
        RelativeLayout mainLayout;
        private TextView countTextView;

        private MyViewHolder(View view) {
            super(view);
            optionLayout = view.findViewById(R.id.webView_opt);
            optionCheckBox = view.findViewById(R.id.radio_answer);
            // The checkbox is hidden from the start. Correctness is shown through the marker and
            // the row background instead.
            optionCheckBox.setVisibility(View.GONE);
            mainLayout = view.findViewById(R.id.option_main_layout);
            countTextView = view.findViewById(R.id.count_text_view);
        }
    }
}
