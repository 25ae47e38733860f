/*
 * Room entity that stores one student profile per row; Room generates slNo on insert, and the
 * other public fields hold the profile values as they were received.
 */
package com.profile.Bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Profile_bd_bean {
    @PrimaryKey(autoGenerate = true)
    public int slNo;
    public int BatchId;
    public  String Email;
    public String STUDENTID;
    public  String PartnerId;
    public  String FullName;
    public  String Gender;
    public  String  Photo;
    public  boolean IsApproved;
    public  String BatchName;
    public  String Address;
    public  String STUDNETSTUS;
    public  String MobileNumber;
    public String  UniqueSudentId;
}
