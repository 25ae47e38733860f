/*
 * Holds four strings, a VideoLimitModel and a title; the constructor sets all but contentTitle,
 * which stays null until assigned.
 */
package com.videoplayer.model;

public class DataModel {
    public String data1;
    public String data2;
    public String data3;
    public String data4;
    public VideoLimitModel videoLimitModel;
    public String contentTitle;
    public DataModel(String data1, String data2,String data3, String data4,VideoLimitModel videoLimitModel){
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
        this.data4 = data4;
        this.videoLimitModel = videoLimitModel;
    }
}
