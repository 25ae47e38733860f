/*
 * Holds one chapter content item, with its type id, titles, links, media ids and live-event and
 * chat settings, as public fields. The adapters read contenttypeid, the titles and the image paths
 * from it. It implements Parcelable by hand: the Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, and CREATOR uses that constructor to rebuild items. Any added
 * or removed field must be changed in both methods at the same position, or every later field is
 * read from the wrong slot. Booleans travel as single bytes.
 */
package com.studymaterial.Bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChapterContent_Bean implements Parcelable {
    public int slNo;// serial number
    public int ContentID;
    public int ChapterID;
    public String ContentTitle;
    public String ContentDescription;
    public String Content;
    public String ContentType;
    /**
     * Compared by the adapters against the BookletChaptercontent type constants to pick a row's
     * label and icon.
     */
    public int contenttypeid;
    public String ChapterName;
    public String EbookName;
    public String FileNames;
    public String Partnerid;
    public String IsActive;
    public String CreateDate;
    public String DownloadLink;
    public String EmbededCode;
    public String EnableAndroid;
    public String ReadThisContent;
    public String TestId;
    public String ThumbnailPath;
    public String ChapterDescription;
    public String VideoUrl;
    public String ChapterActiveTill;
    public String EBookletId;
    public String ContentCoverImage;
    public String ContentVersion;
    public String ChapterCoverImage;
    public String VimeoLink;
    public String EOAURL;
    public String secret;
    public String AuthKey;
    public String VimeoId;
    public int CoaID;
    public int EventshowIn;
    public boolean EnableChat;
    public boolean GroupChat;
    public boolean IsLiveEvent;
    public boolean IsplayliveRecord;
    public boolean IsForAndroid;
    public int GroupChatmodes;
    public String StartDateTime;
    public String EndDateTime;
    public String ZoomAuth;
    public String MeetingId;
    public String meetingpass;
    public String ZoomSecret;

    /**
     * Leaves ints at 0, strings null and booleans false, so callers set fields one by one after
     * construction.
     */
    public ChapterContent_Bean() {

    }

    /**
     * Each read must match the type and position of the matching write in writeToParcel, since a
     * Parcel carries no field names.
     */
    protected ChapterContent_Bean(Parcel in) {
        slNo = in.readInt();
        ContentID = in.readInt();
        ChapterID = in.readInt();
        ContentTitle = in.readString();
        ContentDescription = in.readString();
        Content = in.readString();
        ContentType = in.readString();
        contenttypeid = in.readInt();
        ChapterName = in.readString();
        EbookName = in.readString();
        FileNames = in.readString();
        Partnerid = in.readString();
        IsActive = in.readString();
        CreateDate = in.readString();
        DownloadLink = in.readString();
        EmbededCode = in.readString();
        EnableAndroid = in.readString();
        ReadThisContent = in.readString();
        TestId = in.readString();
        ThumbnailPath = in.readString();
        ChapterDescription = in.readString();
        VideoUrl = in.readString();
        ChapterActiveTill = in.readString();
        EBookletId = in.readString();
        ContentCoverImage = in.readString();
        ContentVersion = in.readString();
        ChapterCoverImage = in.readString();
        VimeoLink = in.readString();
        EOAURL = in.readString();
        secret = in.readString();
        AuthKey = in.readString();
        VimeoId = in.readString();
        CoaID = in.readInt();
        EventshowIn = in.readInt();
        // A nonzero byte is read back as true, matching the 1 or 0 that writeToParcel writes.
        EnableChat = in.readByte() != 0;
        GroupChat = in.readByte() != 0;
        IsLiveEvent = in.readByte() != 0;
        IsplayliveRecord = in.readByte() != 0;
        IsForAndroid = in.readByte() != 0;
        GroupChatmodes = in.readInt();
        StartDateTime = in.readString();
        EndDateTime = in.readString();
        ZoomAuth = in.readString();
        MeetingId = in.readString();
        meetingpass = in.readString();
        ZoomSecret = in.readString();
    }

    /**
     * Parcelable requires this static creator to rebuild items and arrays of items from a Parcel.
     */
    public static final Creator<ChapterContent_Bean> CREATOR = new Creator<ChapterContent_Bean>() {
        @Override
        public ChapterContent_Bean createFromParcel(Parcel in) {
            return new ChapterContent_Bean(in);
        }

        @Override
        public ChapterContent_Bean[] newArray(int size) {
            return new ChapterContent_Bean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract the Parcel constructor reads back.
        dest.writeInt(slNo);
        dest.writeInt(ContentID);
        dest.writeInt(ChapterID);
        dest.writeString(ContentTitle);
        dest.writeString(ContentDescription);
        dest.writeString(Content);
        dest.writeString(ContentType);
        dest.writeInt(contenttypeid);
        dest.writeString(ChapterName);
        dest.writeString(EbookName);
        dest.writeString(FileNames);
        dest.writeString(Partnerid);
        dest.writeString(IsActive);
        dest.writeString(CreateDate);
        dest.writeString(DownloadLink);
        dest.writeString(EmbededCode);
        dest.writeString(EnableAndroid);
        dest.writeString(ReadThisContent);
        dest.writeString(TestId);
        dest.writeString(ThumbnailPath);
        dest.writeString(ChapterDescription);
        dest.writeString(VideoUrl);
        dest.writeString(ChapterActiveTill);
        dest.writeString(EBookletId);
        dest.writeString(ContentCoverImage);
        dest.writeString(ContentVersion);
        dest.writeString(ChapterCoverImage);
        dest.writeString(VimeoLink);
        dest.writeString(EOAURL);
        dest.writeString(secret);
        dest.writeString(AuthKey);
        dest.writeString(VimeoId);
        dest.writeInt(CoaID);
        dest.writeInt(EventshowIn);
        // Each boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (EnableChat ? 1 : 0));
        dest.writeByte((byte) (GroupChat ? 1 : 0));
        dest.writeByte((byte) (IsLiveEvent ? 1 : 0));
        dest.writeByte((byte) (IsplayliveRecord ? 1 : 0));
        dest.writeByte((byte) (IsForAndroid ? 1 : 0));
        dest.writeInt(GroupChatmodes);
        dest.writeString(StartDateTime);
        dest.writeString(EndDateTime);
        dest.writeString(ZoomAuth);
        dest.writeString(MeetingId);
        dest.writeString(meetingpass);
        dest.writeString(ZoomSecret);
    }
}
