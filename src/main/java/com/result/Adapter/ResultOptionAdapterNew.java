/*
 * Shows the options of one answered question in a RecyclerView, one row per OptionsItem, with each
 * option's HTML in a WebView built fresh on every bind. onBindViewHolder hands the row's item to
 * setWebView. setWebView sets the checkbox and marker from whether the option is correct, was
 * chosen by the student, or neither. It then cleans the text with replacespecialcharacter and
 * loads it. setWebViewHeight waits for that WebView's first layout with a non-zero height before
 * choosing the row border. Text zoom follows the static font type read from
 * SuperAwesomeCardFragment when each WebView is created.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.vvacademy.R;
import com.testcenter.Activity.Online_ExamActivity;
import com.testcenter.Activity.SuperAwesomeCardFragment;
import com.testcenter.Bean.OptionsItem;
import com.zalvitec.util.CommonUtils;

import java.util.ArrayList;

public class ResultOptionAdapterNew extends RecyclerView.Adapter<ResultOptionAdapterNew.MyViewHolder> {


    private int width;
    private Context context;
    /**
     * The adapter keeps its own list. The constructor copies the caller's items into it, and
     * notifyData copies into a new list, so later changes to the caller's list do not reach the
     * rows.
     */
    private ArrayList<OptionsItem> optionList = new ArrayList<>();
    int count=0;

    public ResultOptionAdapterNew(Context context, ArrayList<OptionsItem> options,int width) {
        optionList.addAll(options);
        this.context=context;
        this.width=width;

    }

    /**
     * Replaces every option and redraws all rows, so positions held from before the call no longer
     * match.
     */
    public void notifyData(ArrayList<OptionsItem> data) {
        optionList=new ArrayList<>();
        optionList.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return optionList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids stay stable only while the list is unchanged.
        return position;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.option_item_new, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResultOptionAdapterNew.MyViewHolder holder, int position) {

        // Every lookup in this row uses this position, including the delayed one inside the layout
        // listener.
        int adapterpostion = holder.getAdapterPosition();
        // The option id is turned into a string to become the marker count. Only an empty string
        // makes setWebView hide the option layout.
        WebView setWebView = setWebView(holder.optionLayout, optionList.get(adapterpostion).getOptionText(), holder.optionCheckBox, optionList.get(adapterpostion).getQuestionSelected() == 1, "" + optionList.get(adapterpostion).getOptId(), optionList.get(adapterpostion), holder.countTextView,adapterpostion);
        // The view holder already hides the checkbox, and disabling it here means taps cannot
        // change its state.
        holder.optionCheckBox.setEnabled(false);
        setWebViewHeight(setWebView,holder.mainLayout,adapterpostion,holder.optionCheckBox);
    }

    /**
     * Sets the marker and checkbox for one option, then replaces the container's content with a
     * new WebView showing the option HTML. It returns that WebView so the caller can watch its
     * layout.
     */
    private WebView setWebView(LinearLayout optionLayout, String optionText, CheckBox optionCheckBox, boolean isSelected, String markercount, final OptionsItem optionsItem, TextView markerView,int position) {
        markerView.invalidate();
        if (markercount.equalsIgnoreCase("")) {
            optionLayout.setVisibility(View.GONE);
        } else {
            optionLayout.setVisibility(View.VISIBLE);
        }

        // A correct option gets the correct icon and a checked box. An option the student chose
        // that is not correct gets the wrong icon. In both cases the letter marker text is
        // cleared.
        if (optionsItem.IsAnswer || optionsItem.IsStudentAnswer) {
            if (optionsItem.IsAnswer) {
                optionCheckBox.setChecked(true);
                markerView.setText("");
                markerView.setBackground(context.getResources().getDrawable(R.drawable.correct_small));
            } else {
                optionCheckBox.setChecked(false);
                markerView.setText("");
                markerView.setBackground(context.getResources().getDrawable(R.drawable.wreong_small));
            }
        }else {
            optionCheckBox.setButtonDrawable(R.drawable.custom_radio_button_selector);
            optionCheckBox.setChecked(false);
            // A marker equal to "true" or "false", in any case, shows no letter. Any other marker,
            // such as "A", is shown as "A.".
            if (!optionsItem.getMarker().equalsIgnoreCase("true") && !optionsItem.getMarker().equalsIgnoreCase("false")) {
                markerView.setText(optionList.get(position).getMarker()+".");
            } else {
                markerView.setText("");
            }
           // The icon background is cleared because rows are recycled, and an icon from an earlier
           // bind would otherwise stay.
           markerView.setBackground(null);
        }

        // This runs after the branches above, so the final checked state is always whether the
        // item's question-selected value equals 1.
        optionCheckBox.setChecked(isSelected);
        optionCheckBox.setTag(markercount);
        // The container is emptied through CommonUtils before the new WebView is added, since a
        // recycled row would otherwise collect one WebView per bind.
        CommonUtils.removeAllViewsDestroyingWebViews(optionLayout);
        WebView webView = new WebView(context);
        setWebViewSetting(webView);
        // The cleaned text is placed where %s stands, inside a justified body, and loaded with an
        // empty base URL.
        webView.loadDataWithBaseURL("", String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", replacespecialcharacter(optionText)), "text/html", "utf-8", null);
        optionLayout.addView(webView);
        return webView;
    }

    /**
     * Adds a global layout listener to the new WebView that acts once. It does nothing until the
     * measured height is above zero, then removes itself and sets the row border.
     */
    private void setWebViewHeight(final WebView setWebView, final RelativeLayout main_layout, final int adapterpostion, CheckBox selectUnselect) {
        setWebView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            public void onGlobalLayout() {
                if (setWebView.getMeasuredHeight() > 0) {
                    count++;
                    // try to remove listener as soon as the view height has been calculated
                    setWebView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int height = setWebView.getHeight();
                   // The item is looked up by the position captured at bind time, when the
                   // listener fires.
                   final OptionsItem optionsItem = optionList.get(adapterpostion);
                    // now set the border matching the answer state
                    int drawable=0;
                    // Neither correct nor chosen gives the plain border, and chosen but not
                    // correct gives the wrong border. Any correct option gets the correct border,
                    // whether or not the student chose it.
                    if(!optionsItem.IsAnswer && !optionsItem.IsStudentAnswer){
                        drawable= R.drawable.no_shadow_border;
                    }else if(!optionsItem.IsAnswer){
                        drawable= R.drawable.wrong_shadow_border;
                    }else{
                        drawable= R.drawable.correct_shadow_border;
                    }
                    main_layout.setBackgroundResource(drawable);

                }
            }
        });
    }


    /**
     * Holds the row views, and the checkbox is hidden as soon as the row is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout optionLayout;
        CheckBox optionCheckBox ;
        RelativeLayout mainLayout;
        private TextView countTextView;

        private MyViewHolder(View itemView) {
            super(itemView);
            optionLayout = itemView.findViewById(R.id.webView_opt);
            optionCheckBox = itemView.findViewById(R.id.radio_answer);
            optionCheckBox.setVisibility(View.GONE);
            mainLayout=itemView.findViewById(R.id.option_main_layout);
            countTextView=itemView.findViewById(R.id.count_text_view);
        }
    }

    /**
     * Example: "<p>5 &amp; 6</p>" has no line break, so the first pattern leaves it unchanged.
     * Removing the leading tag gives " 5 &amp; 6</p>", and the entity swaps then give " 5 &
     * 6</p>". Each line break becomes one space, and "&amp;" becomes "&".
     */
    private String replacespecialcharacter(String optionText) {
        String string_test = optionText.replaceAll("\n", " "); // remove new line
        // The pattern is anchored to the start, so only a tag with nothing but whitespace before
        // it is replaced, and by a single space.
        string_test = string_test.replaceFirst("^\\s*<[^>]*>", " "); // remove leading tag

        // "&nbsp;" is swapped before "&amp;", so an escaped "&amp;nbsp;" does not become a space
        // here and instead leaves "&nbsp;" in the HTML.
        string_test = string_test.replaceAll("&nbsp;", " ");
        string_test = string_test.replaceAll("&amp;", "&");
        return string_test;
    }

    private void setWebViewSetting(WebView webView) {
        CommonUtils.restrictdatafromcopy(webView);
          WebSettings settings = webView.getSettings();
          webView.setVerticalScrollBarEnabled(false);
        // Maps the static font type to a zoom percentage: smallest 50, smaller 75, normal 100,
        // larger 125, largest 150. Any other value leaves the WebView's default zoom.
        switch (SuperAwesomeCardFragment.fontType) {
            case Online_ExamActivity.FONT_TYPE_SMALLER:
                settings.setTextZoom(75);
                break;
            case Online_ExamActivity.FONT_TYPE_NORMAL:
                settings.setTextZoom(100);
                break;
            case Online_ExamActivity.FONT_TYPE_SMALLEST:
                settings.setTextZoom(50);
                break;
            case Online_ExamActivity.FONT_TYPE_LARGER:
                settings.setTextZoom(125);

                break;
            case Online_ExamActivity.FONT_TYPE_LARGEST:
                settings.setTextZoom(150);
                break;
        }
        // Zoom scales this base size of 12. At the larger setting text renders at 125 percent,
        // which is 15.
        settings.setDefaultFontSize(12);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAppCacheEnabled(false);
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadsImagesAutomatically(true);
        settings.setSaveFormData(false);
        // resumeTimers acts on every WebView in the process, not only this one.
        webView.resumeTimers();
        webView.setWebChromeClient(new WebChromeClient());
    }
}
