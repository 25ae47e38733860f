package com.forum.Bean;

import java.io.Serializable;

/**
 * One reply of a forum thread. slId is the autoincrement key: 0 lets the database assign one.
 * detailType tells which list the row belongs to. Serializable: a reply is opened with it as the
 * "json" extra.
 */
public class Thread_inner_list_Bean implements Serializable {
    public int slId;
    public int ID;
    public int ParentID;
    public int ThreadID;
    public int PostedBy;
    public int TotalPost;
    public int CountLike;
    public int Like;
    public int CreatedBy;
    public int CreatedType;
    public String PostText;
    public String FullName;
    public String CreatedDate;
    public String ImageName;
    public boolean Active;
    public int ReportAbuse;
    public int detailType;
}
