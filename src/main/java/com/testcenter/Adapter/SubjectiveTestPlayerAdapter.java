/*
 * Shows subjective questions in a recycler list. Each row shows a 1-based number, the body in a
 * new WebView, and previews of up to two attached files. The previews are built 200 ms after
 * binding, and only if the holder still shows the same position. Taps go to
 * SubjectiveAdapterItemClick: the add button and add-more icon call onItemClick with the row
 * position, and the preview images and "view more" call viewMoreClick with the question id and a
 * file index. The text zoom follows SuperAwesomeCardFragment.fontType.
 */
package com.testcenter.Adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.vvacademy.R;
import com.testcenter.Activity.Online_ExamActivity;
import com.testcenter.Activity.SuperAwesomeCardFragment;
import com.zalvitec.Bean.FilePathBean;
import com.zalvitec.Bean.Question;
import com.zalvitec.util.CommonUtils;

import java.util.ArrayList;

public class SubjectiveTestPlayerAdapter extends RecyclerView.Adapter<SubjectiveTestPlayerAdapter.MyViewHolder>{
    private Context context;
    /**
     * Copied from the caller's list in the constructor and in notifyData, so outside changes are
     * not seen until notifyData is called.
     */
    private ArrayList<Question> arrayList=new ArrayList<>();
    private SubjectiveAdapterItemClick subjectiveAdapterItemClick;

    public interface SubjectiveAdapterItemClick{
        void onItemClick(int position);
        void viewMoreClick(int questionID,int position);
    }
    public SubjectiveTestPlayerAdapter(Context context,ArrayList<Question> arrayList,SubjectiveAdapterItemClick subjectiveAdapterItemClick){
        this.arrayList.addAll(arrayList) ;
        this.context=context;
        this.subjectiveAdapterItemClick=subjectiveAdapterItemClick;
    }

    public void notifyData(ArrayList<Question> arrayList){
        // A new list is built and filled, so the caller's list is never shared with the adapter.
        this.arrayList =new ArrayList<>();
        this.arrayList.addAll(arrayList) ;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.aa_subjective_test_player_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        int p=holder.getAdapterPosition();
        // The 0-based position shown 1-based: position 0 reads "(1)".
        holder.quesCountTextView.setText("("+(p+1)+")");
        setWebView(holder.optionLayout,arrayList.get(p).getBodyText());
        holder.addPreviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subjectiveAdapterItemClick.onItemClick(p);
            }
        });
        // Example: with 3 files both controls are visible; with 1 file only the add-more icon
        // shows; with 0 files both are hidden.
        holder.viewMoreTextView.setVisibility(arrayList.get(p).filePathList.size()>2?View.VISIBLE:View.GONE);
        holder.addMoreImageView.setVisibility(arrayList.get(p).filePathList.size()>0?View.VISIBLE:View.GONE);
        holder.viewMoreTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview opens at the first file not shown in the row (file index 2).
                subjectiveAdapterItemClick.viewMoreClick(arrayList.get(p).getQuestionId(),2);
            }
        });
        holder.addMoreImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subjectiveAdapterItemClick.onItemClick(p);
            }
        });
        // The Handler uses the looper of the binding thread, so the delayed step runs on that
        // thread 200 ms later.
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the step if the holder has been rebound to another position or the list
                // has shrunk since, so previews are not drawn into the wrong row.
                if (holder.getAdapterPosition()!=p || p<0 || p>=arrayList.size()) return;
                initPreviewLayout(arrayList.get(p).filePathList,holder.previewLayout,arrayList.get(p).getQuestionId());
                // The add-preview button shows only when the question has no files.
                holder.addPreviewButton.setVisibility(arrayList.get(p).filePathList.size()==0?View.VISIBLE:View.GONE);
            }
        },200);

    }
    @Override
    public long getItemId(int position) {
        // An item's id is its position.
        return position;
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView quesCountTextView,addPreviewButton,viewMoreTextView;
        ImageView addMoreImageView;
        LinearLayout optionLayout,previewLayout;
        private MyViewHolder(View itemView) {
            super(itemView);
            quesCountTextView=(TextView)itemView.findViewById(R.id.count_text_view);
            optionLayout=(LinearLayout)itemView.findViewById(R.id.webView_opt);
            addPreviewButton=(TextView)itemView.findViewById(R.id.add_preview_button);
            previewLayout=(LinearLayout)itemView.findViewById(R.id.preview_layout);
            viewMoreTextView=(TextView)itemView.findViewById(R.id.view_more_preview);
            addMoreImageView=(ImageView)itemView.findViewById(R.id.add_more_image_view);
        }
    }
    // Shows at most two preview items; "view more" lists the rest.
    private void initPreviewLayout(ArrayList<FilePathBean> list,LinearLayout linearLayout,int questionID){
        // Clears the previews of the last bind so a rebind does not stack images.
        linearLayout.removeAllViews();
        LayoutInflater oInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Takes at most two items: 5 files give 2, 1 file gives 1, and 0 files give none.
        int count=list.size()>2?2:list.size();
        for (int i=0;i<count;i++){
            final View view = oInflater.inflate(R.layout.aa_preview_layout_item, null);
            ImageView imageView=(ImageView)view.findViewById(R.id.preview_image_view);
            // Decodes the file from its path each time; if decoding fails, decodeFile returns null
            // and the image view stays empty.
            imageView.setImageBitmap(android.graphics.BitmapFactory.decodeFile(list.get(i).getFilePath()));
            linearLayout.addView(view);
            // Copies the loop index into a final variable so each image reports its own file index
            // when tapped.
            final int position=i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subjectiveAdapterItemClick.viewMoreClick(questionID,position);
                }
            });
        }

    }
    /**
     * A new WebView is made on every bind, and the old one is removed and destroyed first, so each
     * row holds exactly one.
     */
    private void setWebView(LinearLayout layout,String body) {
        layout.setVisibility(View.VISIBLE);
        WebView webView_header = new WebView(context);
        CommonUtils.removeAllViewsDestroyingWebViews(layout);
        setWebViewSetting(webView_header);

        // Wraps the body in a justified HTML page and loads it with an empty base URL.
        webView_header.loadDataWithBaseURL( "",String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", body), "text/html", "utf-8", null);
        layout.addView(webView_header);
    }
    private void setWebViewSetting(WebView webviewtext) {
        CommonUtils.restrictdatafromcopy(webviewtext);
        final WebSettings webSettings = webviewtext.getSettings();
        webviewtext.setVerticalScrollBarEnabled(false);
        // Zoom by font type: smallest 50, smaller 75, normal 100, larger 125, largest 150; any
        // other value leaves the WebView's default zoom.
        switch (SuperAwesomeCardFragment.fontType) {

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
            case Online_ExamActivity.FONT_TYPE_SMALLEST:
                webSettings.setTextZoom(50);
                break;

        }
        // The base size is scaled by the zoom above, so 12 at 125 percent renders near 15.
        webSettings.setDefaultFontSize(12);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAppCacheEnabled(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSaveFormData(false);
        // resumeTimers applies to every WebView in the process, not just this one.
        webviewtext.resumeTimers();
        webviewtext.setWebChromeClient(new WebChromeClient());
    }
}
