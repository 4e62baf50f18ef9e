package com.norvaza.diagnosis.bean.response;

import com.norvaza.common.bean.IBaseResponse;

import java.util.List;

/**
 * One teacher's live room on the home screen. status "1" means not live; specialty is a
 * comma-separated list of labels; broadcastingList holds the room's latest messages.
 */
public class PeopleLiveInfo implements IBaseResponse {

    private String title;
    private int popularity;
    private String photo_path;
    private String status;
    private String todaysubject;
    private List<TextLiveInfo> broadcastingList;
    private String specialty;
    private int teacherid;

    public String getTitle() {
        return title;
    }

    public int getPopularity() {
        return popularity;
    }

    public String getPhoto_path() {
        return photo_path;
    }

    public String getStatus() {
        return status;
    }

    public String getTodaysubject() {
        return todaysubject;
    }

    public List<TextLiveInfo> getBroadcastingList() {
        return broadcastingList;
    }

    public String getSpecialty() {
        return specialty;
    }

    public int getTeacherid() {
        return teacherid;
    }
}
