/*
 * Holds one content record behind getters and setters; unlike the other content bean it is neither
 * Parcelable nor Serializable, so it cannot be put into an Intent as is. Every field except slNo
 * is private and reached through its accessor pair.
 */
package com.studymaterial.Bean;

public class ContentDataBean {
    /**
     * slNo is public and has no accessors, unlike the other fields.
     */
    public int slNo;
    private int ChapterID;
    private int ContentId;
    private String Content;
    private int ContentTypeId;
    private String ContentTitle;
    private String ContentDescription;
    private String FileNames;
    /**
     * Active state is a boolean here, while ChapterContent_Bean keeps IsActive as a string.
     */
    private boolean IsActive;
    /**
     * The version is an int here, while the chapter beans keep ContentVersion as a string, so
     * values passed between them need converting.
     */
    private int ContentVersion;
    private String EOAURL;
    private String VideoUrl;

    public int getContentVersion() {
        return ContentVersion;
    }

    public void setContentVersion(int contentVersion) {
        ContentVersion = contentVersion;
    }

    public int getChapterID() {
        return ChapterID;
    }

    public void setChapterID(int chapterID) {
        ChapterID = chapterID;
    }

    public int getContentId() {
        return ContentId;
    }

    public void setContentId(int contentId) {
        ContentId = contentId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getContentTypeId() {
        return ContentTypeId;
    }

    public void setContentTypeId(int contentTypeId) {
        ContentTypeId = contentTypeId;
    }

    public String getContentTitle() {
        return ContentTitle;
    }

    public void setContentTitle(String contentTitle) {
        ContentTitle = contentTitle;
    }

    public String getContentDescription() {
        return ContentDescription;
    }

    public void setContentDescription(String contentDescription) {
        ContentDescription = contentDescription;
    }

    public String getFileNames() {
        return FileNames;
    }

    public void setFileNames(String fileNames) {
        FileNames = fileNames;
    }

    /**
     * The getter is named getIsActive, not isIsActive, so tools that look for the usual boolean
     * getter name may not pair it with setIsActive.
     */
    public boolean getIsActive() {
        return IsActive;
    }

    public void setIsActive(boolean isActive) {
        IsActive = isActive;
    }

    public String getEOAURL() {
        return EOAURL;
    }

    public void setEOAURL(String EOAURL) {
        this.EOAURL = EOAURL;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }
}
