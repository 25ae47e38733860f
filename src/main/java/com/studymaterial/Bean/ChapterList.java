/*
 * Holds one chapter's data as public fields, Serializable for passing whole; the per-type counts
 * are ints, while TotalChapterContentCount is a string.
 */
package com.studymaterial.Bean;

import java.io.Serializable;

public class ChapterList implements Serializable {
    public int slNo;
    public String ActiveTill;
    public String TestId;
    public String IsActive;
    public String ChapterNotes;
    public String Partnerid;
    public int ChapterID;
    public String IsRevision;
    public String ChapterName;
    public String ChapterDescription;
    public int TotalAssign;
    public String bookletId;
    /**
     * The read, unread and per-type counters are plain ints, and 0 means none.
     */
    public int ChapterTotalUnRead;
    public int ChapterTotalFile;
    public int ChapterTotalHtml;
    public int ChapterTotalRead;
    public int ChapterTotalVideo;
    public String ChapterCreateDate;
    public int ChapterFileSizes;
    public String ChapterCoverImage;
    public String TotalChapterContentCount;
    public String ExamGroupName;
    public String ContentVersion;
    public int productid;
}
