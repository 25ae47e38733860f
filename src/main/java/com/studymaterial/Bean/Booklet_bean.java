/*
 * Holds one booklet's data as public fields, Serializable so it can be passed whole; counts and
 * ids are kept as strings, and slNo is the only int.
 */
package com.studymaterial.Bean;

import java.io.Serializable;

public class Booklet_bean implements Serializable {
    public int slNo;
    public String TotalChapterCount;
    public String EBookLetCategoryName;
    public String PartnerId;
    public String IsEBookLetActive;
    public String EBookletId;
    public String BookletName;
    public String BookletCoverImage;
    public String ExamGroupId;
    public String EBookLetCategoryId;
    public String ExamGroupName;
    public String EbookletTotalStudent;
    public String EbookletTotalVideo;
    public String EbookletTotalHtml;
    public String EbookletTotalChapters;
    public String EbookletTotalFile;
    public String EbookletTotalFileSize;
    public String BookletDescription;
    public String EBookletCreateDate;

    /**
     * The chapter list and its version are both kept as raw strings.
     */
    public String ChapterList;
    public String ChapterVersion;

}
