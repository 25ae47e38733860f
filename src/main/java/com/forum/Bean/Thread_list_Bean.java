package com.forum.Bean;

/**
 * Forum thread row. slId is the autoincrement key: 0 lets the database assign one. CreatedBy is
 * text here, while ThreadListDetailBean and Thread_inner_list_Bean store it as an int.
 */
public class Thread_list_Bean {
    public int slId;
    public String ImageName;
    public int ThreadId;
    public String Title;
    public String Content;
    public boolean Active;
    public boolean PostPermission;
    public boolean PostReplyPermission;
    public int TotalPost;
    public String CreatedDate;
    public String DayAgo;
    public int CategoryId;
    public String FullName;
    public String CategoryName;
    public int SubCategoryId;
    public String SubCategoryName;
    public String CreatedOn;
    public int Like;
    public int CountLike;
    public String LastPostTimeAgo;
    public String LastActivity;
    public String CreatedBy;
    public int CreatedType;
    public int UpdatedBy;
    public String UpdatedDate;
    public int THREADTYPE;
}
