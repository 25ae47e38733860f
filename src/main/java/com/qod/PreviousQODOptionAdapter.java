/*
 * Shows the answer options of one past question of the day as a read-only list, rendering each
 * option's HTML in a new WebView per bind. The constructor copies the options, and notifyData
 * later replaces them and supplies answerId, the comma-separated ids of the options the student
 * picked. Binding passes each option to setWebView, which chooses a badge and border: correct
 * options get the correct style, picked options that are not correct get the wrong style, and the
 * rest show their marker text. The chosen border is applied to the row only once the WebView has
 * been laid out with a nonzero height.
 */
package com.qod;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.vvacademy.R;
import com.testcenter.Activity.Online_ExamActivity;
import com.testcenter.Activity.SuperAwesomeCardFragment;
import com.zalvitec.util.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class PreviousQODOptionAdapter extends RecyclerView.Adapter<PreviousQODOptionAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<QODOptionBean> optionList;
    /**
     * Comma-separated ids of the options the student picked. It stays null until notifyData is
     * called, and while it is null no option can be styled as wrong.
     */
    private String answerId;
    private int width;


    public PreviousQODOptionAdapter(Context context, ArrayList<QODOptionBean> optionList, int width) {
        // The entries are added to a new list, so later adds or removes on the caller's list do
        // not change the rows.
        this.optionList = new ArrayList<>();
        this.optionList.addAll(optionList);
        this.context = context;
        this.width = width;
    }

    public void notifyData(ArrayList<QODOptionBean> optionList, String answerId) {
        this.answerId = answerId;
        // The list is replaced and not merged, and notifyDataSetChanged then rebinds every row
        // against the new answerId.
        this.optionList = new ArrayList<>();
        this.optionList.addAll(optionList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return optionList.size();
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // The argument is ignored and stable ids are always turned on, with getItemId giving each
        // row its position as its id.
        super.setHasStableIds(true);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.option_item_new, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        int position = holder.getAdapterPosition();
        // OptId is turned into a string so that setWebView can test it for an empty id and store
        // it as the checkbox tag; the row's position goes in as the count.
        setWebView(holder.optionLayout, optionList.get(position).OptionText, holder.optionCheckBox, optionList.get(position).questionSelected == 1,
                "" + optionList.get(position).OptId, optionList.get(position), holder.countTextView, holder.mainLayout, position);
        // The checkbox is disabled on every bind, so a past answer cannot be changed from this
        // list.
        holder.optionCheckBox.setEnabled(false);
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
            // The checkbox is hidden once, when the holder is created, yet setWebView still sets
            // its tag and button on every bind.
            optionCheckBox.setVisibility(View.GONE);
            mainLayout = view.findViewById(R.id.option_main_layout);
            countTextView = view.findViewById(R.id.count_text_view);
        }
    }

    private void setWebView(LinearLayout linearLayout, String option, CheckBox checkBox, boolean isSelectedOption, String id,
                            final QODOptionBean optionBean, TextView textView, RelativeLayout mainLayout, int count) {
        int drawable = R.drawable.question_option_bg;

        // An empty id hides the option's content area, while any other id shows it again, because
        // a recycled row may have been hidden before.
        if (id.equalsIgnoreCase("")) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
        }

        // A correct option is always shown as correct, even when the student picked it. Only
        // options that are not correct are looked up in answerId, the ids the student picked.
        if (optionBean.IsAnswer) {
            textView.setBackground(context.getResources().getDrawable(R.drawable.correct_small));
            drawable = R.drawable.correct_shadow_border;
            textView.setText("");
        } else if (answerId != null && Arrays.asList(answerId.split(",")).contains("" + optionBean.OptId)) {
            textView.setBackground(context.getResources().getDrawable(R.drawable.wreong_small));
            drawable = R.drawable.wrong_shadow_border;
            textView.setText("");
        } else {
            // An option that is neither correct nor picked gets the neutral radio drawable, is
            // unchecked and shows its Marker text in place of a badge.
            checkBox.setButtonDrawable(R.drawable.custom_radio_button_selector);
            checkBox.setChecked(false);
            textView.setText(optionBean.Marker);
        }

        checkBox.setTag(id);

        // Rows are recycled, so the previous WebView is removed and destroyed first. Without this,
        // a reused row would stack old option content under the new one.
        CommonUtils.removeAllViewsDestroyingWebViews(linearLayout);
        WebView heightWebView = new WebView(context);
        setWebViewSetting(heightWebView);
        // The option text goes into a justified HTML body through the %s placeholder.
        String pish = "<html><body style=\"text-align:justify\"> %s </body></Html>";
        String myHtmlString = String.format(pish, replacespecialcharacter(option));
        // The HTML is loaded with an empty base URL and no history URL.
        heightWebView.loadDataWithBaseURL("", myHtmlString, "text/html", "utf-8", null);
        linearLayout.addView(heightWebView);

        // The border chosen above is handed on here so that it is applied only after layout.
        setWebViewHeight(heightWebView, mainLayout, drawable);

    }

    private void setWebViewHeight(final WebView heightWebView, final RelativeLayout mainLayout, final int drawable) {

        CommonUtils.addLayoutListenerWhileAttached(heightWebView, new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Ensure you call it only once :
                if (heightWebView.getMeasuredHeight() > 0) {
                    // Layout passes that report zero height are ignored. The first pass with a
                    // positive height removes the listener, so the background is set only once.
                    heightWebView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int layoutheight = heightWebView.getHeight();
                    mainLayout.setBackgroundResource(drawable);
                }

            }
        });
    }

    private void setWebViewSetting(WebView webView) {

        CommonUtils.restrictdatafromcopy(webView);
        WebSettings webSettings = webView.getSettings();
        webView.setVerticalScrollBarEnabled(false);
        // The shared font type sets the text zoom from 50 to 150 percent, and a value that matches
        // no case leaves the WebView's default zoom in place.
        switch (SuperAwesomeCardFragment.fontType) {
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
        // resumeTimers acts on the timers of every WebView in the process, not only on this one.
        webView.resumeTimers();
        webView.setWebChromeClient(new WebChromeClient());
    }

    private String replacespecialcharacter(String stringreplacetoHTML) {
        // The input is returned unchanged, so the option's HTML is inserted into the page exactly
        // as stored.
        return stringreplacetoHTML;
    }

}
