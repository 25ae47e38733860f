/*
 * Renders the answer options of a bookmarked question, each as a WebView holding the option's
 * HTML. Each row is styled by whether it is the correct answer, the student's wrong pick, or
 * neither. The constructor and notifyData copy the incoming list, so the rows change only through
 * those calls. Binding goes through setWebView, which sets the label and checkbox and replaces the
 * row's WebView with a fresh one configured by setWebViewSetting. It then leaves the row
 * background to setWebViewHeight, which waits until the WebView has been measured. The checkbox is
 * hidden and disabled, so the options are display-only.
 */
package com.bookmark.Adapter;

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

public class BookmarkOptionAdapter extends RecyclerView.Adapter<BookmarkOptionAdapter.MyViewHolder> {



    private ArrayList<OptionsItem> optionList;
    private  Context context;

    int width;
    public BookmarkOptionAdapter(Context context, ArrayList<OptionsItem> list,int width) {
        optionList = new ArrayList<OptionsItem>();
        optionList.addAll(list);
        this.context = context;
        this.width = width;
    }



    /**
     * Swaps in a copy of myList and redraws every row; because it is a copy, later edits to myList
     * do not reach the adapter until this is called again.
     */
    public void notifyData(ArrayList<OptionsItem> myList) {
        optionList = new ArrayList<OptionsItem>();
        optionList.addAll(myList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return optionList.size();
    }

    /**
     * Ignores the argument and always enables stable ids, which pair with getItemId returning the
     * position.
     */
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(true);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.option_item_new, parent, false);
        MyViewHolder mh = new MyViewHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        position = holder.getAdapterPosition();
        // An option counts as selected when getQuestionSelected() is 1; the option id becomes a
        // string for the checkbox tag and the visibility test.
        setWebView(holder.optionLayout,optionList.get(position).getOptionText(),holder.optionCheckBox,optionList.get(position).getQuestionSelected()==1,
                ""+optionList.get(position).getOptId(),optionList.get(position),holder.countTextView,holder.mainLayout,position);
        holder.optionCheckBox.setEnabled(false);
    }

    private void setWebView(final LinearLayout optionLayout, String optionText, final CheckBox optionCheckbox, boolean optionSelected, String optId, final OptionsItem optionsitem, final TextView countTextView, final RelativeLayout mainLayout, final int position)
    {

        countTextView.invalidate();

        // An empty id hides the option layout and any other id shows it again, which matters
        // because recycled holders may have been hidden before.
        if (optId.equalsIgnoreCase(""))
        {
            optionLayout.setVisibility(View.GONE);
        } else {
            optionLayout.setVisibility(View.VISIBLE);
        }
        // Background applied to the option row once its WebView has been laid out
        final int background;

            // Three cases. An option that is neither the answer nor the student's pick gets the
            // plain background and a marker label. A student pick that is not the answer gets the
            // wrong style. The answer gets the correct style whether or not the student picked it.
            if (!optionsitem.IsAnswer && !optionsitem.IsStudentAnswer) {

                background = R.drawable.question_option_bg;
                optionCheckbox.setButtonDrawable(R.drawable.custom_radio_button_selector);
                optionCheckbox.setChecked(false);
                // The marker becomes the label unless it is "true" or "false" in any case: a
                // marker "A" prints A, while "TRUE" leaves the label blank. getMarker must not
                // return null here.
                if (!optionsitem.getMarker().equalsIgnoreCase("true")
                        && !optionsitem.getMarker().equalsIgnoreCase("false")) {
                    countTextView.setText(optionList.get(position).getMarker());
                } else {
                    countTextView.setText("");
                }
                countTextView.setBackground(null);
            } else if (!optionsitem.IsAnswer) {
                optionCheckbox.setChecked(false);
                countTextView.setText("");
                countTextView.setBackground(context.getResources().getDrawable(R.drawable.wreong_small));
                background = R.drawable.wrong_shadow_border;
            } else {
                optionCheckbox.setChecked(true);
                background = R.drawable.correct_shadow_border;
                countTextView.setText("");
                countTextView.setBackground(context.getResources().getDrawable(R.drawable.correct_small));
            }

        // Runs after the branch, so the final checked state follows getQuestionSelected and
        // overrides the values set above.
        optionCheckbox.setChecked(optionSelected);

        optionCheckbox.setTag(optId);
        // Every bind builds a new WebView and adds it after CommonUtils has cleared the layout.
        CommonUtils.removeAllViewsDestroyingWebViews(optionLayout);
        WebView wv1 = new WebView(context);
        setWebViewSetting(wv1);
        // Loaded as UTF-8 HTML with a justified body, after the text has been cleaned by
        // replacespecialcharacter.
        wv1.loadDataWithBaseURL("", String.format("<html><body style=\"text-align:justify\"> %s </body></Html>",
                replacespecialcharacter(optionText)), "text/html", "utf-8", null);
        optionLayout.addView(wv1);
        setWebViewHeight(wv1,mainLayout,background);

    }

    private void setWebViewHeight(final WebView optionWebviewText, final RelativeLayout mainLayout, final int backgroundRes) {
        CommonUtils.addLayoutListenerWhileAttached(optionWebviewText,
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {

                        // Layout passes can report a height of 0 before content renders. The
                        // background is applied on the first pass with a positive height, and the
                        // listener then removes itself, so this runs once per WebView.
                        if (optionWebviewText.getMeasuredHeight() > 0) {
                            optionWebviewText
                                    .getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                            mainLayout.setBackgroundResource(backgroundRes);
                        }
                    }
                });
    }

    /**
     * Turns each newline into a space, then a leading tag. Then "&nbsp;" becomes a space and
     * "&amp;" an ampersand. Example: "<b>y</b>" becomes " y</b>".
     */
    private String replacespecialcharacter(String src)
    {
        String brregex="\n";
        String tagregex="^\\s*<[^>]*>";
        return src.replaceAll(brregex, " ").replaceFirst(tagregex, " ").replaceAll("&nbsp;", " ").replaceAll("&amp;", "&");
    }

    private void setWebViewSetting(WebView wv1) {
        CommonUtils.restrictdatafromcopy(wv1);
        WebSettings settings = wv1.getSettings();
        wv1.setVerticalScrollBarEnabled(false);

        // Maps the shared font setting to a text zoom; for example, FONT_TYPE_LARGER gives 125
        // percent, and any other value leaves the WebView's own zoom.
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

            default:
                break;
        }


        // The zoom scales this base size, so FONT_TYPE_LARGEST shows default text at about 18
        // instead of 12.
        settings.setDefaultFontSize(12);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAppCacheEnabled(false);
        // JavaScript is enabled for the option HTML, and a WebChromeClient is attached below.
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadsImagesAutomatically(true);
        settings.setSaveFormData(false);
        // resumeTimers acts on the timers of all WebViews in the process, not only this one.
        wv1.resumeTimers();
        wv1.setWebChromeClient(new WebChromeClient());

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

        private MyViewHolder(View v) {
            super(v);
            optionLayout = (LinearLayout) v.findViewById(R.id.webView_opt);
            optionCheckBox = (CheckBox) v.findViewById(R.id.radio_answer);
            // Hidden as soon as the holder is built, though setWebView still updates its checked
            // state and tag.
            optionCheckBox.setVisibility(View.GONE);
            mainLayout = (RelativeLayout) v.findViewById(R.id.option_main_layout);
            countTextView = (TextView) v
                    .findViewById(R.id.count_text_view);
        }
    }

}
