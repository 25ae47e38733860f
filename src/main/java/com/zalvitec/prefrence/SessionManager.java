/*
 * Keeps the app's session state in the SharedPreferences file "zalvitec". That state covers login
 * flag and student id, selected exam and course, cart, payment contact, profile fields, per-test
 * section-timing flags and a salted password hash. Every setter opens a fresh editor. Most save
 * with apply; the exam, course, cart-count and cart-package setters use commit. getInstance
 * returns one shared object whose context is replaced on every call, while the constructor builds
 * independent objects over the same file. logoutUser clears that file and four others, keeps the
 * terms flag, opens MainActivity and empties the Room database on a worker thread.
 */
package com.zalvitec.prefrence;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.login.Activity.MainActivity;
import com.zalvitec.RoomDatabase.MainDatabase;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class SessionManager {
    // All Shared Preferences Keys
    public static final String STUDENTID = "studentID";
    /**
     * This key ("isDeviceRegisterd") differs from IsDeviceRegistered ("device_registration")
     * below; the two flags are stored and read independently.
     */
    private static final String ISDEVICEREGISTERED = "isDeviceRegisterd";
    private static final String EXAM_ID = "ExamId";
    private static final String COURSE_ID = "CourseId";
    private static final String GETCARTITEMCOUNT = "cartitemcount";
    private static final String CARTITEMPACKAGEID = "cartitempackageid";
    private static final String DISCUSSIONADDASTUDENTIDID = "AddastudentID";
    private static final String PAYMENTEMIAL = "payemail";
    private static final String PAYMENTNUMBER = "paynumber";
    private static final String PARTNER_ID = "partnerId";
    public static final String BATCH_ID = "batchid";
    /**
     * Backs getInstance; objects made with the constructor are separate from this one.
     */
    private static SessionManager sessionManager;
    /**
     * The main preference file; logoutUser clears it together with "TestQuestions",
     * "TestResultQuestions", "StudyMaterialData" and the default preferences.
     */
    private final String PREF_NAME = "zalvitec";
    private final String ISOTPPAGE = "isOtpPage";
    private final String ISLOGIN = "isLogined";
    private final String IsReadContact = "read";
    private final String IsFetchtestList = "fetchtestlist";
    private final String IsTermsandCond = "termscond";
    private final String FCMSTATUS = "fcmstatus";
    private final String IsDeviceRegistered = "device_registration";
    private final String FEEDBACKPROMPTTIME = "feedbackprompt";
    private final String OFFLINELOGOUTTIME = "offlinelogout";
    private final String STUDENT_NAME = "student_name";
    private final String STUDENT_EMAIL = "student_email";
    private final String STUDENT_IMAGE = "student_image";
    /**
     * Used as a prefix, one flag per test: test id "42" is stored under "enableSecTime42".
     */
    private final String ENABLE_SEC_TIME = "enableSecTime";
    private final String IS_COPY_DATABASE = "is_copy_database";
    private final String USER_NAME = "user_name";
    private final String PASSWORD = "password";
    /**
     * Key for the free-form string of setData; it reads as "" when unset.
     */
    private final String DATA_1 = "data1";
    // Shared Pref mode
    private int PRIVATE_MODE = 0;
    /**
     * Opened once per object; every getter reads from it.
     */
    private SharedPreferences prefs;
    // Shared Preferences editor
    private SharedPreferences.Editor editor;
    // Context
    private Context mContext;

    /**
     * Mode 0 equals Context.MODE_PRIVATE. The empty editor applied here is replaced by the first
     * setter call.
     */
    public SessionManager(Context mContext) {
        this.mContext = mContext;
        prefs = mContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = prefs.edit();
        editor.apply();
    }


    /**
     * Not synchronized. The prefs handle comes from the context of the first call; later calls
     * replace only mContext, which logoutUser and ClearDatabase use.
     */
    public static SessionManager getInstance(Context context) {
        if (sessionManager == null) {
            sessionManager = new SessionManager(context);
        }
        sessionManager.mContext = context;
        return sessionManager;
    }

    public void setData(String data1) {
        editor = prefs.edit();
        editor.putString(DATA_1, data1);
        editor.apply();
    }

    public String getData() {
        return prefs.getString(DATA_1, "");
    }

    public void setIsDeviceRegistered(boolean b) {
        editor = prefs.edit();
        editor.putBoolean(ISDEVICEREGISTERED, b);
        editor.apply();
    }

    public boolean getIsDeviceRegistered() {
        return prefs.getBoolean(ISDEVICEREGISTERED, false);
    }

    /**
     * commit writes to disk before returning, and its boolean result is discarded; getters see the
     * new value at once with either commit or apply.
     */
    public void setSelectedExamId(int position) {
        this.editor = this.prefs.edit();
        this.editor.putInt(EXAM_ID, position);
        this.editor.commit();
    }

    public int getSelectedExamID() {
        // Returns -1 when no exam has been chosen; getSelectedCourseId uses the same default.
        return this.prefs.getInt(EXAM_ID, -1);
    }

    public void setSelectedCourseId(int id) {
        this.editor = this.prefs.edit();
        this.editor.putInt(COURSE_ID, id);
        this.editor.commit();
    }

    public int getSelectedCourseId() {
        return this.prefs.getInt(COURSE_ID, -1);
    }

    /**
     * Despite the parameter name, the value is stored as the cart count, which reads as 0 when
     * unset.
     */
    public void setCartItemCount(int position) {
        this.editor = this.prefs.edit();
        this.editor.putInt(GETCARTITEMCOUNT, position);
        this.editor.commit();
    }

    public int getCartItemCount() {
        return this.prefs.getInt(GETCARTITEMCOUNT, 0);
    }

    public void setCartItemPAckageid(String id) {
        this.editor = this.prefs.edit();
        this.editor.putString(CARTITEMPACKAGEID, id);
        this.editor.commit();
    }

    public String getCartItemPAckageid() {
        // "NA" marks a cart without a package id.
        return this.prefs.getString(CARTITEMPACKAGEID, "NA");
    }

    /**
     * Writes one flag per test under the prefixed key; tests without a stored flag read as false.
     */
    public void setissectionwisetest(String testid, boolean b) {
        this.editor = this.prefs.edit();
        this.editor.putBoolean(ENABLE_SEC_TIME + testid, b);
        this.editor.apply();
    }

    public boolean getissectionwisetest(String testid) {
        return this.prefs.getBoolean(ENABLE_SEC_TIME + testid, false);
    }

    /**
     * Stores only the discussion id key and leaves ISLOGIN unchanged.
     */
    public void createLoginSessionforAdda(String studentID) {

        this.editor = this.prefs.edit();
        this.editor.putString(DISCUSSIONADDASTUDENTIDID, studentID);
        this.editor.apply();
    }

    public String getDiscussionAddaStudentId() {
        // Returns null when unset, unlike most string getters here, which return "" or "NA".
        return prefs.getString(DISCUSSIONADDASTUDENTIDID, null);
    }

    /**
     * Both values go in one apply, so they are saved together.
     */
    public void setEmailandNumberForPayment(String email, String number) {
        this.editor = this.prefs.edit();
        this.editor.putString(PAYMENTEMIAL, email);
        this.editor.putString(PAYMENTNUMBER, number);
        this.editor.apply();
    }

    public String getEmail() {
        return this.prefs.getString(PAYMENTEMIAL, "");
    }

    public String getNumber() {
        return this.prefs.getString(PAYMENTNUMBER, "");
    }

    /**
     * Stores a millisecond value; getFeedbackprompt returns -1 until it is set.
     */
    public void setFeedbackprompt(long mills) {

        this.editor = this.prefs.edit();
        this.editor.putLong(FEEDBACKPROMPTTIME, mills);
        this.editor.apply();
    }

    public void setPartnerId(String partnerId) {
        this.editor = this.prefs.edit();
        this.editor.putString(PARTNER_ID, partnerId);
        this.editor.apply();
    }

    public String getPartnerId() {
        return this.prefs.getString(PARTNER_ID, "NA");
    }

    /**
     * Returns -1 when no offline-logout time has been stored.
     */
    public long getofflineLogoutmills() {
        return this.prefs.getLong(OFFLINELOGOUTTIME, -1);
    }

    public void setofflineLogoutmills(long mills) {

        this.editor = this.prefs.edit();
        this.editor.putLong(OFFLINELOGOUTTIME, mills);
        this.editor.apply();
    }

    public long getFeedbackprompt() {
        return this.prefs.getLong(FEEDBACKPROMPTTIME, -1);
    }

    public void setdeviceregistration(boolean isregisterd) {
        this.editor = this.prefs.edit();
        this.editor.putBoolean(IsDeviceRegistered, isregisterd);
        this.editor.apply();
    }

    public boolean getdeviceregistration() {
        return this.prefs.getBoolean(IsDeviceRegistered, false);
    }

    public void setReadContact(boolean isReadContact) {
        this.editor = this.prefs.edit();
        this.editor.putBoolean(IsReadContact, isReadContact);
        this.editor.apply();
    }

    public boolean getContactStatus() {
        return this.prefs.getBoolean(IsReadContact, false);
    }

    /**
     * The terms flag is the only value logoutUser writes back after clearing.
     */
    public boolean getAgreeStatus() {
        return this.prefs.getBoolean(IsTermsandCond, false);
    }

    public void setAgreeStatus(boolean isTermsandCond) {
        this.editor = this.prefs.edit();
        this.editor.putBoolean(IsTermsandCond, isTermsandCond);
        this.editor.apply();
    }

    public void setStudentName(String name) {
        this.editor = this.prefs.edit();
        this.editor.putString(STUDENT_NAME, name);
        this.editor.apply();
    }

    public String getStudentName() {
        return this.prefs.getString(STUDENT_NAME, "");
    }

    /**
     * BATCH_ID is public, so other classes can read the same key directly.
     */
    public void setBatchId(String batchId) {
        this.editor = this.prefs.edit();
        this.editor.putString(BATCH_ID, batchId);
        this.editor.apply();
    }

    public String getBatchId() {
        return this.prefs.getString(BATCH_ID, "");
    }

    public void setStudentEmail(String email) {
        this.editor = this.prefs.edit();
        this.editor.putString(STUDENT_EMAIL, email);
        this.editor.apply();
    }

    public String getStudentEmail() {
        return this.prefs.getString(STUDENT_EMAIL, "");
    }

    public void setStudentImage(String image) {
        this.editor = this.prefs.edit();
        this.editor.putString(STUDENT_IMAGE, image);
        this.editor.apply();
    }

    public String getStudentImage() {
        return this.prefs.getString(STUDENT_IMAGE, "");
    }

    //    region Application Session

    /**
     * Create login session
     */
    public void createLoginSession(String studentID) {

        // The login flag and the student id are written in one apply, so they land together;
        // isLoggedIn depends on the flag.
        this.editor = this.prefs.edit();
        this.editor.putBoolean(ISLOGIN, true);
        this.editor.putString(STUDENTID, studentID);
        this.editor.apply();

    }

    /**
     * ServerUtilities sets this after the server confirms registration, and register skips sending
     * while it is true.
     */
    public void setFcmStatus(boolean status) {

        this.editor = this.prefs.edit();
        this.editor.putBoolean(FCMSTATUS, status);
        this.editor.apply();

    }

    public boolean getFcmStatus() {
        return this.prefs.getBoolean(FCMSTATUS, false);
    }

    /**
     * Get stored session data
     */
    public HashMap<String, String> getUserDetail() {

        // The map holds only the student id, which is null when none is stored.
        HashMap<String, String> user = new HashMap<>();

        user.put(STUDENTID, this.prefs.getString(STUDENTID, null));

        // return user
        return user;

    }

    /**
     * Sets the id without the login flag, so isLoggedIn keeps its previous value.
     */
    public void setStudentId(String studentId) {
        this.editor = this.prefs.edit();
        this.editor.putString(STUDENTID, studentId);
        this.editor.apply();
    }

    public String getStudentId() {
        return this.prefs.getString(STUDENTID, null);
    }

    public boolean isOtpPage() {
        return this.prefs.getBoolean(ISOTPPAGE, false);
    }

    public void setIsOtPPage(boolean isOtpPage) {
        this.editor = this.prefs.edit();
        this.editor.putBoolean(ISOTPPAGE, isOtpPage);
        this.editor.apply();
    }

    /**
     * Clear session details
     */
    public void logoutUser() {

        long feedback = getFeedbackprompt();

        this.setFeedbackprompt(feedback);

        // Each clear uses its own editor and apply, so every file is emptied on its own.
        this.editor = this.prefs.edit();
        this.editor.clear();
        this.editor.apply();

        this.editor = this.mContext.getSharedPreferences("TestQuestions", Context.MODE_PRIVATE).edit();
        this.editor.clear();
        this.editor.apply();

        this.editor =
                this.mContext.getSharedPreferences("TestResultQuestions", Context.MODE_PRIVATE).edit();
        this.editor.clear();
        this.editor.apply();

        this.editor = PreferenceManager.getDefaultSharedPreferences(this.mContext).edit();
        this.editor.clear();
        this.editor.apply();

        this.editor = this.prefs.edit();
        this.editor.clear();
        this.editor.apply();

        this.editor =
                this.mContext.getSharedPreferences("StudyMaterialData", Context.MODE_PRIVATE).edit();
        this.editor.clear();
        this.editor.apply();

        // Written after the clears, and apply writes are queued in order, so terms acceptance
        // survives logout.
        setAgreeStatus(true);

        // After logout redirect user to Login Activity
        Intent i = new Intent(this.mContext, MainActivity.class);
        // Closing all the Activities
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Add new Flag to start new Activity
        this.mContext.startActivity(i);

        // The table wipe runs on a worker thread after startActivity returns, so MainActivity can
        // start before the tables are empty.
        new ClearDatabase().execute();
    }

    public void setCopyDatabase(boolean isCopy) {
        this.editor = this.prefs.edit();
        this.editor.putBoolean(IS_COPY_DATABASE, isCopy);
        this.editor.apply();
    }

    /**
     * Reads false when unset, including after logout.
     */
    public boolean getCopyDatabase() {
        return this.prefs.getBoolean(IS_COPY_DATABASE, false);
    }

    //    endregion

    /**
     * Quick check for login
     **/
    // Get Login State
    public boolean isLoggedIn() {
        // Returns false after logoutUser, because the clear removes ISLOGIN.
        return this.prefs.getBoolean(ISLOGIN, false);
    }

    public void saveUserName(String userName) {
        this.editor = this.prefs.edit();
        this.editor.putString(USER_NAME, userName);
        this.editor.apply();
    }

    public String getUserName() {
        return this.prefs.getString(USER_NAME, "NA");
    }

    /** Keeps a salted PBKDF2 hash of the password ("salt:hash", Base64), never the password. */
    public void savePassword(String password) {
        // 16 salt bytes and a 256-bit key give 24 and 44 Base64 characters, so the stored value is
        // 69 characters long. A check must split it at ':' and rerun PBKDF2 with the decoded salt,
        // 10000 iterations and 256 bits.
        this.editor = this.prefs.edit();
        try {
            byte[] salt = new byte[16];
            new SecureRandom().nextBytes(salt);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            this.editor.putString(PASSWORD, Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP));
        } catch (GeneralSecurityException e) {
            // The editor is never applied on this path, so any earlier stored value stays in
            // place.
            throw new IllegalStateException(e);
        }
        this.editor.apply();
    }

    /** The stored hash of savePassword, or "NA". */
    public String getPassword() {
        // Returns "NA" if no password was ever saved, or after logout.
        return this.prefs.getString(PASSWORD, "NA");
    }

    /**
     * Runs on the AsyncTask worker thread, because Room rejects main-thread queries by default.
     */
    private class ClearDatabase extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            // Uses whichever context mContext holds when the task runs.
            final MainDatabase database = DatabaseManager.getInstance(mContext).getMainDatabase();
            database.resultListDao().deleteResultListTable();
            database.daoAccess().deleteTestListTable();
            database.notificationListDao().deleteAllNotificationTable();
            database.studyMaterialListDao().deleteStudyMaterialTable();
            database.chapterListDao().deleteAllChapterTable();
            database.chapterContentDao().deleteAllContentTable();
            database.sectionWiseDao().deleteAllSectionTable();
            database.profileDetailsDao().deleteAllProfileTable();

            database.scheduleDao().deleteTable();
            database.testPackageDao().deleteTestPackageTable();
            database.bookmarkListDao().deleteAllBookmarkTable();
            database.instructionDao().deleteTestInstructionTable();
            database.testSectionDao().deleteSectionTable();
            database.questionListDao().deleteQuestionTable();
            database.optionItemDao().deleteOptionTable();
            database.matrixOptionItemDao().deleteMatrixOptionTable();
            database.filePathDao().deleteAllFilePathTable();


            database.subjectivePaperDao().deleteQuestionTable();
            database.subjtectiveTestDao().deleteSubjectiveTestTable();


            database.contentDataDao().deleteAllContentTable();

            database.myPackageDao().deleteAllPackageTable();
            database.myProductDao().deleteAllProductList();
            database.myProductContentDao().deleteAllProductContentList();
            database.buyPackageDao().deleteAllPackageTable();
            database.testPackageProductWiseDAO().deleteTestListTable();

            database.packageIDDao().deleteAllPackageTable();
            database.tabListDao().deleteTabList();

            database.qodQuestionDao().deleteQuestionList_db_beanTable();
            database.qodOptionDao().deleteOptionTable();
            // Also empties the tables the deletes above miss (forum, videos, video limits).
            database.clearAllTables();
            return null;
        }
    }
}
