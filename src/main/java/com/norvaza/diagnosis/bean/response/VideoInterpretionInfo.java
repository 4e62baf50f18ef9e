/*
 * Holds a video entry's subject, teacher, channel, image, record times and URL as Strings, plus a
 * long videoId. Every String getter here returns "" for a null field. HomeInfo's live list holds
 * items of this type.
 */
package com.norvaza.diagnosis.bean.response;

import com.norvaza.common.bean.IBaseResponse;

public class VideoInterpretionInfo implements IBaseResponse {

    private String subject;
    private String recordStartTimeStr;
    private String wholeImage;
    private String teacherName;
    private String channelName;
    private String recordStartTime;
    private String recordEndTime;
    private String recordUrl;

    /**
     * videoId is declared public below, so code can read or write it directly as well as through
     * these two methods.
     */
    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    /**
     * This is a long, unlike VideoHistoryInfo's int videoId, and reads 0 until set.
     */
    public long videoId;

    public String getSubject() {
        return subject == null ? "" : subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * recordStartTimeStr and recordStartTime are independent fields; setting one does not update
     * the other.
     */
    public String getRecordStartTimeStr() {
        return recordStartTimeStr == null ? "" : recordStartTimeStr;
    }

    public void setRecordStartTimeStr(String recordStartTimeStr) {
        this.recordStartTimeStr = recordStartTimeStr;
    }

    public String getWholeImage() {
        return wholeImage == null ? "" : wholeImage;
    }

    public void setWholeImage(String wholeImage) {
        this.wholeImage = wholeImage;
    }

    public String getTeacherName() {
        return teacherName == null ? "" : teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getChannelName() {
        return channelName == null ? "" : channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getRecordStartTime() {
        return recordStartTime == null ? "" : recordStartTime;
    }

    public void setRecordStartTime(String recordStartTime) {
        this.recordStartTime = recordStartTime;
    }

    public String getRecordEndTime() {
        return recordEndTime == null ? "" : recordEndTime;
    }

    public void setRecordEndTime(String recordEndTime) {
        this.recordEndTime = recordEndTime;
    }

    /**
     * A null URL comes back as "". Callers must test for an empty String rather than for null
     * before using it.
     */
    public String getRecordUrl() {
        return recordUrl == null ? "" : recordUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }
}
