/*
 * Prepares a test to be taken. It loads the instructions, the sections and each section's
 * questions from local storage or from the REST API, then downloads the question images, and
 * reports progress and one end result to the listener. The constructor starts a chain in which
 * each asynchronous callback starts the next step: instruction, then sections (and, when the
 * sections come from the network, each section's image URLs), then each section's questions, then
 * setData, the download task, loadedComplete and finish. The counters x and urlReplies decide when
 * setData may go on, and the finished flag limits the end report to one.
 */
package com.tech.sharInstitute;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.imageLoder.ImageDownLoader;
import com.tech.imageLoder.ImageLoadedComplete;
import com.tech.internetconnection.Connection;
import com.tech.restapi.RestApiController;
import com.testcenter.Activity.Online_ExamActivity;
import com.testcenter.Bean.TestSectionBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchImages implements ImageLoadedComplete {

    private Context context;
    private String studentId, testId;
    private ImageDownLoader downLoader;
    private SharedPreferences mPreferences;
    /**
     * isNew is set when the instruction is fetched from the network, and it then forces the
     * sections to be fetched too. isFetchImages first means the sections came from the network, so
     * their image URLs are requested; setData later reuses it to mean there are images to
     * download. isTestLoaded is set once every section's questions are counted.
     */
    private boolean isNew=false,isFetchImages,isTestLoaded=false;
    /**
     * Counts the images the downloader has reported through loadedComplete, compared against
     * imageList.size().
     */
    private int totalDownloaded;
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Sections of the test; its size is the target that x and urlReplies must reach before setData
     * goes on.
     */
    private ArrayList<TestSectionBean> arrayList;
    private IResponseListener responseListener;
    /**
     * Running progress bases for the three stages: original climbs from 10 toward 30 over URL
     * replies, original1 from 30 to 40 over question loads, and original3 from 40 to 100 over
     * images. imageDownloadValue is one image's share.
     */
    private float original=10,original1=30,original3= 40,imageDownloadValue;
    private InsertTestDataInDB insertTestDataInDB;
    private String version;
    /**
     * Counts sections whose questions were found in storage or received from the network.
     */
    private int x=0;
    /** Image-URL replies (answers or errors) received, one per section when URLs are fetched. */
    private int urlReplies=0;
    /** Set once the listener has been told the end, so it is told only once. */
    private boolean finished=false;

    public FetchImages(Context context, String testId, String studentId, String version, IResponseListener responseListener) {

        this.context = context;
        this.studentId = studentId;
        this.testId = testId;
        // Holds the saved version of each test under the key "Version" plus the test id.
        mPreferences = context.getSharedPreferences("TestQuestions", Context.MODE_PRIVATE);
        this.responseListener = responseListener;
        this.version=version;
        downLoader = new ImageDownLoader(context,this,true,""+testId);
        insertTestDataInDB =new InsertTestDataInDB(context);
        // Work starts inside the constructor, so listener callbacks can begin as soon as the
        // object is built.
        fetchImages();

    }
    private void saveTestVersion(String version){
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString("Version" + testId, version);
        editor.apply();
    }
    private String getTestVersion(){
        // "NA" stands for a version that was never saved, and it matches an "NA" argument in
        // getInstrutionStatusWithVersion.
        return mPreferences.getString("Version" + testId, "NA");
    }
    private void fetchImages() {
        getInstrutionStatusWithVersion();
    }

    private void getInstrutionStatusWithVersion(){
        // Offline, only the stored instruction can be used, and its absence ends the download as
        // failed.
        if (!Connection.getInstance(context).isOnline()) {
            insertTestDataInDB.new getTestInstruction(new TestDataSuccess() {
                @Override
                public void onSuccess(boolean flag, String s) {
                    if (flag) {
                        getFetchImages1(true);
                    } else {
                        finish(false);
                    }
                }
            }, testId).execute();
        } else {
            // A version of "NA", or one equal to the saved version, reuses the stored instruction.
            // For example, with "3" saved, a version of "3" reads storage, while "4" fetches from
            // the network and saves "4" once the fetch succeeds.
            if (version.equalsIgnoreCase("NA") || version.equalsIgnoreCase(getTestVersion())) {
                insertTestDataInDB.new getTestInstruction(new TestDataSuccess() {
                    @Override
                    public void onSuccess(boolean flag, String s) {
                        if (flag) {
                            getFetchImages1(true);
                        } else {
                            // Passing null fetches the missing instruction without overwriting the
                            // saved version.
                            getTestInstruction(null);
                        }
                    }
                }, testId).execute();
            } else {
                getTestInstruction(version);
            }
        }
    }
    /**
     * A false flag does nothing here; each caller passing false then calls finish(false) itself.
     */
    private void getFetchImages1(boolean flag) {
        if (flag) {
            getSectionDataStatus();
        }
    }

    private void getTestSectionWise(String sectionId, float progressValue) {
        getAlltestSectionWise(sectionId, progressValue);
    }

    private void test(boolean status){
        if (status){
            x= x + 1;
        }
    }

    private void getSectionStatus(boolean status) {
        float progressValue;
        // The question stage shares 10% of the progress, divided in float, so 4 sections add 2.5
        // each, taking the base from 30 to 40.
        if (arrayList != null && arrayList.size() > 0){
            progressValue = 10.0f/arrayList.size();
            if (status) {
                for (int i = 0; i < arrayList.size(); i++) {
                    getTestSectionWise(arrayList.get(i).getID() + "", progressValue);
                }
            }
        }
    }
    private void setData(){
        // Continues only after the last section's questions are counted and, when image URLs are
        // fetched, after every section's URL reply, so no URL arrives after the download starts.
        if (!finished && !isTestLoaded && x == arrayList.size() && (!isFetchImages || urlReplies == arrayList.size())){
            if (x==arrayList.size()){
                isTestLoaded = true;
            }
            // From here on, isFetchImages means that images exist to download, which decides who
            // finishes: loadedComplete or the task's onPostExecute.
            if (imageList.size()>0){
                isFetchImages =true;
            } else {
                isFetchImages =false;
            }
            if(imageList.size()>0){
                try {
                    // the remaining 60% of the progress is split across the image downloads
                    imageDownloadValue = 60.0f/imageList.size();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // With no images the task does nothing, and its onPostExecute calls finish.
                responseListener.progressUpdate(100.0f);
            }
            downloadImages downloadImages= new downloadImages();
            downloadImages.execute();
        }
    }
    private void getTestInstruction(final String version) {
        // Marks the instruction as new, so getSectionDataStatus skips the stored sections and
        // fetches fresh ones.
        isNew=true;
        RestApiController.getInstance(context)
                .get("https://api.onlinetests.example/api/GetTestInstruction" + "?" +
                        "PartnerId=" + "YOUR_PARTNER_ID" + "&"
                        + "TestID=" + testId.trim() + "&" + "StudentId=" + studentId,

                        new com.tech.restapi.IResponseListener() {
                            @Override
                            public void onSuccessResponse(JSONArray jsonArray) {
                                try {
                                    responseListener.progressUpdate(5.0f);
                                    // The save runs as its own asynchronous task, and the chain
                                    // continues without waiting for it.
                                    insertTestDataInDB.new saveTestInstruction(jsonArray.toString(), testId).execute();
                                    if (version!=null){
                                        saveTestVersion(version);
                                    }
                                    getFetchImages1(true);
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                    getFetchImages1(false);
                                    finish(false);
                                }
                            }

                            @Override
                            public void onErrorResponse(String error) {
                                getFetchImages1(false);
                                finish(false);
                            }
                        });
    }
    private void getSectionDataStatus(){
        if (!Connection.getInstance(context).isOnline()) {
            insertTestDataInDB.new getTestSection(testId,new TestDataSuccess(){
                @Override
                public void onSuccess(boolean flag, String s) {
                    if (flag){
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<TestSectionBean>>(){}.getType();
                        // Parses the stored section JSON into beans with Gson, matching the shape
                        // saved by getTestSection.
                        ArrayList<TestSectionBean> testList = gson.fromJson(s,type);
                        setSectionValues(testList);
                        getSectionStatus(true);
                    } else {
                        finish(false);
                    }
                }
            }).execute();
        } else {
            // The instruction came from storage, so the stored sections are tried first, with the
            // network as a fallback.
            if (!isNew) {
                insertTestDataInDB.new getTestSection(testId,new TestDataSuccess(){
                    @Override
                    public void onSuccess(boolean flag, String s) {
                        if (flag){
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<TestSectionBean>>(){}.getType();
                            ArrayList<TestSectionBean> testList = gson.fromJson(s,type);
                            setSectionValues(testList);
                            getSectionStatus(true);
                        } else {
                            getTestSection();
                        }
                    }
                }).execute();
            } else {
                getTestSection();
            }
        }
    }

    private void setSectionValues(ArrayList<TestSectionBean> list) {
        float progressValue;
        // The list is cleared so that URLs from an earlier section load are not downloaded twice.
        imageList.clear();
        arrayList = new ArrayList<>();
        if (list.isEmpty()) {
            // A test without sections cannot be taken.
            finish(false);
            return;
        }
        // Integer division: 3 sections give 6, not 6.67.
        progressValue =  20/list.size();
        arrayList.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            // Only sections just fetched from the network have isFetchImages set, so sections read
            // from storage request no image URLs and download no images.
            if (Connection.getInstance(context).isOnline() && isFetchImages) {
                getImagesURLBySectionID(list.get(i).getID(), progressValue);
            }
        }
    }

    private void getImagesURLBySectionID(String id, final float progressValue) {
        System.out.println("FetchImages.getImagesURLBySectionID");
        RestApiController.getInstance(context)
                .get("https://api.onlinetests.example/api/GetImageUrlBySectionId" + "?" +
                        "PartnerId=" + "YOUR_PARTNER_ID" + "&"
                        + "SectionId=" + id,

                        new com.tech.restapi.IResponseListener() {
                            @Override
                            public void onSuccessResponse(JSONArray jsonArray) {
                                try {
                                    // Each URL reply adds this section's share of 20%; with 3
                                    // sections, the integer share of 6 takes progress from 10 to
                                    // 16, 22 and 28.
                                    responseListener.progressUpdate(original+progressValue);
                                    original=original+progressValue;
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        if (jsonObject.getString("ImgUrl")!=null){
                                            imageList.add(jsonObject.getString("ImgUrl"));
                                        }
                                    }
                                } catch (Exception e) {
                                    System.out.println("exception fetch images = " + e);
                                    e.printStackTrace();
                                }
                                // The reply is counted even when parsing threw, so setData is
                                // never left waiting on it.
                                urlReplies++;
                                setData();
                            }

                            @Override
                            public void onErrorResponse(String error) {
                                // A section whose image list fails is taken without its images.
                                urlReplies++;
                                setData();
                            }
                        });
    }

    private void getTestSection() {
        RestApiController.getInstance(context)
                .get("https://api.onlinetests.example/api/GetTestSection" + "?" +
                        "PartnerId=" + "YOUR_PARTNER_ID" + "&"
                        + "TestID=" + testId.trim() + "&" + "StudentId=" + studentId,

                        new com.tech.restapi.IResponseListener() {
                            @Override
                            public void onSuccessResponse(JSONArray jsonArray) {
                                // Set before setSectionValues, which requests image URLs only
                                // while this flag is true.
                                isFetchImages=true;
                                try {
                                    responseListener.progressUpdate(10.0f);
                                    ArrayList<TestSectionBean> sectionBeans = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        TestSectionBean testSectionBeans = new TestSectionBean();
                                        String sectionId = jsonObject.getString("ID");
                                        String sectionName = jsonObject.getString("Name");
                                        String sectionInstruction = jsonObject.getString("Instruction");
                                        String time = jsonObject.getString("SecTimeInMin");

                                        testSectionBeans.setSecTimeInMin(time);
                                        testSectionBeans.setID(sectionId);
                                        testSectionBeans.setName(sectionName);
                                        testSectionBeans.setInstruction(sectionInstruction);
                                        sectionBeans.add(testSectionBeans);
                                    }
                                    // setSectionValues sends the URL requests before any question
                                    // loading begins; an empty list has already called
                                    // finish(false) there, and getSectionStatus then loops over
                                    // nothing.
                                    setSectionValues(sectionBeans);
                                    // The raw array is stored, so a later offline run can parse it
                                    // with Gson in getSectionDataStatus.
                                    insertTestDataInDB.new saveTestSection(jsonArray.toString(),testId).execute();
                                    getSectionStatus(true);
                                } catch (Exception exception) {
                                    getSectionStatus(false);
                                    finish(false);
                                }
                            }

                            @Override
                            public void onErrorResponse(String error) {
                                System.out.println("exception getSection = " + error);
                                getSectionStatus(false);
                                finish(false);
                            }
                        });
    }

    private void getAlltestSectionWise(String sectionid, float progressValue) {
        if (Connection.getInstance(context).isOnline()) {
            // The shared static flag forces network questions; getTestQuestions clears it after a
            // successful load.
            if (Online_ExamActivity.isNew){
                getTestQuestions(sectionid,progressValue);
            } else {
                getSingleTestSection(sectionid, progressValue,true);
            }
        }else {
            getSingleTestSection(sectionid, progressValue,false);
        }
    }
    /**
     * flag is true when online. A stored section is counted; online, a missing section falls back
     * to the network, and offline it ends the download as failed.
     */
    private void getSingleTestSection(final String sectionid, final float progressValue, final boolean flag){
        insertTestDataInDB.new getTestQuestions(testId ,sectionid,new TestDataSuccess(){
            @Override
            public void onSuccess(boolean flag1, String s) {
                if (flag1){
                    test(true);
                    setData();
                } else if (flag) {
                    // Online, a section missing from storage falls back to the network.
                    getTestQuestions(sectionid,progressValue);
                } else {
                    finish(false);
                }
            }
        }).execute();
    }

    private void getTestQuestions(final String sectionid, final float progressValue) {
        RestApiController.getInstance(context).get("https://api.onlinetests.example/api/GetTestQuestions" + "?" +
                "PartnerId=" + "YOUR_PARTNER_ID" + "&" + "TestID="
                + testId.trim() + "&" + "SectionId=" + sectionid + "&" + "StudentId="
                + studentId,new com.tech.restapi.IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {

                try {
                    responseListener.progressUpdate(original1+progressValue);
                    original1=original1+progressValue;
                    if (jsonArray.length()>0) {
                        // An empty array is not saved, but the section is still counted below.
                        insertTestDataInDB.new saveTestQuestion(jsonArray.toString(),testId,sectionid).execute();
                    }
                        test(true);
                        setData();
                        // Clears the shared flag after a section loads, so later calls to
                        // getAlltestSectionWise try stored questions first.
                        Online_ExamActivity.isNew=false;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    test(false);
                    finish(false);
                }
            }

            @Override
            public void onErrorResponse(String error) {
                // The section is not counted, so the test is not complete.
                test(false);
                finish(false);
            }
        });
    }

    @Override
    public void loadedComplete(String s) {

        // Each image adds its 60/n share; with 3 images, progress goes 60, 80, 100.
        responseListener.progressUpdate(imageDownloadValue+original3);
        original3= original3+imageDownloadValue;
        totalDownloaded = totalDownloaded+1;
        // The downloader reports every image once, failed ones too, so finishing depends on a
        // count equal to imageList.size(); success also requires the questions to have loaded.
        if (totalDownloaded ==imageList.size()){
            finish(isTestLoaded);
        }
    }

    /** Tells the listener the end of the download, once. */
    private void finish(boolean success) {
        // Several failing requests can each call finish; setData also checks this flag, so no
        // download starts after a failure.
        if (finished) {
            return;
        }
        finished = true;
        if (success) {
            responseListener.onSuccess(testId);
        } else {
            responseListener.onError(testId);
        }
    }

    /**
     * Sends every collected URL to the downloader off the main thread; completion is reported per
     * image through loadedComplete.
     */
    private class downloadImages extends AsyncTask<Void, Void,String> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(Void... voids) {
            for (String url: imageList){
                try {
                    // Each URL is tried on its own, so one failing call does not stop the rest.
                    downLoader.downloadImage(url,testId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                // When images exist, finishing is left to loadedComplete, which counts the
                // downloads.
                if (!isFetchImages) {
                    finish(isTestLoaded);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * flag tells whether the stored data was found, and data carries the stored JSON, which only
     * the section lookups parse.
     */
    public interface  TestDataSuccess{
        void onSuccess(boolean flag, String data);
    }
}
