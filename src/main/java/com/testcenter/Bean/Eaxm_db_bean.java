/*
 * Carries one test's details, mostly as strings, and can pass between Android components as a
 * Parcelable. writeToParcel writes fields in a fixed order, and the Parcel constructor reads them
 * back in that same order. IsSubjective travels as one byte, 1 for true and 0 for false. A bean
 * built with the no-argument constructor starts with TestVersion at -1.
 */
package com.testcenter.Bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Eaxm_db_bean implements Parcelable {
    public int slNo;
    public String StudentID;
    public String TestID;
    public String TestName;
    public String TestDurationMinutes;
    public String MaximumMarks;
    public String TotalQuestion;
    public String PartnerID;
    public String MappedUrl;
    public String SelectedSlotId;
    public String AllotedSetId;
    public String ScheduleStartDateTime;
    public String ScheduleEndDateTime;
    public String CreatedDateTime;
    public int ScheduleTypeId;
    public int TestVersion = -1;
    public boolean IsSubjective;
    public String TestCreatedDateTime;

    public Eaxm_db_bean() {
    }


    /**
     * Reads must match writeToParcel field for field and type for type. A new field has to go in
     * the same place in both, or every later value is read shifted.
     */
    protected Eaxm_db_bean(Parcel in) {
        slNo = in.readInt();
        StudentID = in.readString();
        TestID = in.readString();
        TestName = in.readString();
        TestDurationMinutes = in.readString();
        MaximumMarks = in.readString();
        TotalQuestion = in.readString();
        PartnerID = in.readString();
        MappedUrl = in.readString();
        SelectedSlotId = in.readString();
        AllotedSetId = in.readString();
        ScheduleStartDateTime = in.readString();
        ScheduleEndDateTime = in.readString();
        CreatedDateTime = in.readString();
        ScheduleTypeId = in.readInt();
        TestVersion = in.readInt();
        // Any non-zero byte counts as true, matching the 1 that writeToParcel writes for true.
        IsSubjective = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(slNo);
        dest.writeString(StudentID);
        dest.writeString(TestID);
        dest.writeString(TestName);
        dest.writeString(TestDurationMinutes);
        dest.writeString(MaximumMarks);
        dest.writeString(TotalQuestion);
        dest.writeString(PartnerID);
        dest.writeString(MappedUrl);
        dest.writeString(SelectedSlotId);
        dest.writeString(AllotedSetId);
        dest.writeString(ScheduleStartDateTime);
        dest.writeString(ScheduleEndDateTime);
        dest.writeString(CreatedDateTime);
        dest.writeInt(ScheduleTypeId);
        dest.writeInt(TestVersion);
        dest.writeByte((byte) (IsSubjective ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor or other special parcel object.
        return 0;
    }

    /**
     * Parcel uses this to rebuild a bean and arrays of beans; newArray returns an array of the
     * given size filled with nulls.
     */
    public static final Creator<Eaxm_db_bean> CREATOR = new Creator<Eaxm_db_bean>() {
        @Override
        public Eaxm_db_bean createFromParcel(Parcel in) {
            return new Eaxm_db_bean(in);
        }

        @Override
        public Eaxm_db_bean[] newArray(int size) {
            return new Eaxm_db_bean[size];
        }
    };
}
