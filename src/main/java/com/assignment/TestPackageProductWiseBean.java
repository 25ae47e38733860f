package com.assignment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A test of a product, with its result. slNo is the autoincrement key: 0 lets the database assign
 * one. Travels in a Bundle as a Parcelable.
 */
public class TestPackageProductWiseBean implements Parcelable {
    public int slNo;
    private int PackageId;
    private String TestId;
    private String TestName;
    public String TotalQuestion;
    public String MaximumMarks;
    public String TestDurationMinutes;
    public int TestStatus;
    public int productID;
    private String Rank;
    private String Percentile;
    private String TotalCorrect;
    private String TotalInCorrect;
    private String UnAttempted;
    private String TestAttemptDate;
    private String Score;
    private boolean ShowSummary;
    private boolean ShowTopicAnalysis;
    private boolean ShowQuestionAnalysis;
    public boolean IsSubjective;
    private String Percentage;
    public int ResultInProgess;
    public int ScheduleTypeId;
    public String SelectedSlotId;
    public String ScheduleStartDateTime;
    public String ScheduleEndDateTime;
    public String AllotedSetId;
    public String AllotmentDate;

    /**
     * Not a column: a bean read back from the database has no marks. The stored result is Score.
     */
    private String Marks;

    public TestPackageProductWiseBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected TestPackageProductWiseBean(Parcel in) {
        slNo = in.readInt();
        PackageId = in.readInt();
        TestId = in.readString();
        TestName = in.readString();
        TotalQuestion = in.readString();
        MaximumMarks = in.readString();
        TestDurationMinutes = in.readString();
        TestStatus = in.readInt();
        productID = in.readInt();
        Rank = in.readString();
        Percentile = in.readString();
        TotalCorrect = in.readString();
        TotalInCorrect = in.readString();
        UnAttempted = in.readString();
        TestAttemptDate = in.readString();
        Score = in.readString();
        ShowSummary = in.readByte() != 0;
        ShowTopicAnalysis = in.readByte() != 0;
        ShowQuestionAnalysis = in.readByte() != 0;
        IsSubjective = in.readByte() != 0;
        Percentage = in.readString();
        ResultInProgess = in.readInt();
        ScheduleTypeId = in.readInt();
        SelectedSlotId = in.readString();
        ScheduleStartDateTime = in.readString();
        ScheduleEndDateTime = in.readString();
        AllotedSetId = in.readString();
        AllotmentDate = in.readString();
        Marks = in.readString();
    }

    public static final Creator<TestPackageProductWiseBean> CREATOR = new Creator<TestPackageProductWiseBean>() {
        @Override
        public TestPackageProductWiseBean createFromParcel(Parcel in) {
            return new TestPackageProductWiseBean(in);
        }

        @Override
        public TestPackageProductWiseBean[] newArray(int size) {
            return new TestPackageProductWiseBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(slNo);
        dest.writeInt(PackageId);
        dest.writeString(TestId);
        dest.writeString(TestName);
        dest.writeString(TotalQuestion);
        dest.writeString(MaximumMarks);
        dest.writeString(TestDurationMinutes);
        dest.writeInt(TestStatus);
        dest.writeInt(productID);
        dest.writeString(Rank);
        dest.writeString(Percentile);
        dest.writeString(TotalCorrect);
        dest.writeString(TotalInCorrect);
        dest.writeString(UnAttempted);
        dest.writeString(TestAttemptDate);
        dest.writeString(Score);
        dest.writeByte((byte) (ShowSummary ? 1 : 0));
        dest.writeByte((byte) (ShowTopicAnalysis ? 1 : 0));
        dest.writeByte((byte) (ShowQuestionAnalysis ? 1 : 0));
        dest.writeByte((byte) (IsSubjective ? 1 : 0));
        dest.writeString(Percentage);
        dest.writeInt(ResultInProgess);
        dest.writeInt(ScheduleTypeId);
        dest.writeString(SelectedSlotId);
        dest.writeString(ScheduleStartDateTime);
        dest.writeString(ScheduleEndDateTime);
        dest.writeString(AllotedSetId);
        dest.writeString(AllotmentDate);
        dest.writeString(Marks);
    }

    public int getPackageId() {
        return PackageId;
    }

    public void setPackageId(int packageId) {
        PackageId = packageId;
    }

    public String getTestId() {
        return TestId;
    }

    public void setTestId(String testId) {
        TestId = testId;
    }

    public String getTestName() {
        return TestName;
    }

    public void setTestName(String testName) {
        TestName = testName;
    }

    public String getTotalQuestion() {
        return TotalQuestion;
    }

    public String getMaximumMarks() {
        return MaximumMarks;
    }

    public String getTestDurationMinutes() {
        return TestDurationMinutes;
    }

    public String getRank() {
        return Rank;
    }

    public void setRank(String rank) {
        Rank = rank;
    }

    public String getPercentile() {
        return Percentile;
    }

    public void setPercentile(String percentile) {
        Percentile = percentile;
    }

    public String getTotalCorrect() {
        return TotalCorrect;
    }

    public void setTotalCorrect(String totalCorrect) {
        TotalCorrect = totalCorrect;
    }

    public String getTotalInCorrect() {
        return TotalInCorrect;
    }

    public void setTotalInCorrect(String totalInCorrect) {
        TotalInCorrect = totalInCorrect;
    }

    public String getUnAttempted() {
        return UnAttempted;
    }

    public void setUnAttempted(String unAttempted) {
        UnAttempted = unAttempted;
    }

    public String getTestAttemptDate() {
        return TestAttemptDate;
    }

    public void setTestAttemptDate(String testAttemptDate) {
        TestAttemptDate = testAttemptDate;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public boolean isShowSummary() {
        return ShowSummary;
    }

    public void setShowSummary(boolean showSummary) {
        ShowSummary = showSummary;
    }

    public boolean isShowTopicAnalysis() {
        return ShowTopicAnalysis;
    }

    public void setShowTopicAnalysis(boolean showTopicAnalysis) {
        ShowTopicAnalysis = showTopicAnalysis;
    }

    public boolean isShowQuestionAnalysis() {
        return ShowQuestionAnalysis;
    }

    public void setShowQuestionAnalysis(boolean showQuestionAnalysis) {
        ShowQuestionAnalysis = showQuestionAnalysis;
    }

    public String getPercentage() {
        return Percentage;
    }

    public void setPercentage(String percentage) {
        Percentage = percentage;
    }

    public int getScheduleTypeId() {
        return ScheduleTypeId;
    }

    public String getMarks() {
        return Marks;
    }
}
