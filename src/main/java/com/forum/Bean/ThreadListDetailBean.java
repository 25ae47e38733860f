package com.forum.Bean;

import java.util.ArrayList;

/**
 * Header of a forum thread. slId is the autoincrement key: 0 lets the database assign one.
 */
public class ThreadListDetailBean {
    public int slId;
    public int ThreadId;
    public int TotalPost;
    public int Like;
    public int CountLike;
    public int CreatedBy;
    public int CreatedType;
    public String Title;
    public String Content;
    public String FullName;
    public String DayAgo;
    public String CreatedDate;
    public String ImageName;
    public int THREADTYPE;

    /**
     * Not a column: the thread's replies as the server sends them; a header read back from the
     * database has an empty list.
     */
    public ArrayList<Thread_inner_list_Bean> lstPostReply = new ArrayList<>();
}
