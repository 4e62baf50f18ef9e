/*
 * Holds one video record's data as Strings and ints, each behind a plain getter and setter. No
 * getter replaces null, so unset Strings come back as null and unset ints as 0. This differs from
 * VideoInterpretionInfo, whose String getters return "". Several fields come in pairs that are
 * stored on their own and never kept in step by this class.
 */
package com.norvaza.diagnosis.bean.response;

import com.norvaza.common.bean.IBaseResponse;

public class VideoHistoryInfo implements IBaseResponse {

    private String subject;
    /**
     * teacherPhoto and wholeTeacherPhoto are independent; setting one leaves the other as it was.
     */
    private String teacherPhoto;
    private String certificate;
    /**
     * recordStartTime and recordStartTimeStr are separate Strings. Nothing here formats one into
     * the other, so each must be set on its own.
     */
    private String recordStartTime;
    /**
     * This is an int, while VideoInterpretionInfo holds videoId as a long. Casting a long above
     * the int range into it wraps the value: (int) 2147483648L gives -2147483648.
     */
    private int videoId;
    /**
     * chargeStatus, pubStatus and needPassword are ints, not booleans. The class gives no meaning
     * to particular values, and each reads 0 until set.
     */
    private int chargeStatus;
    /**
     * recordId is a String, while videoId, configId, productId and teacherId are ints. Comparing
     * it with those needs parsing first; for example, Integer.parseInt("12") gives 12, and a
     * non-numeric value throws NumberFormatException.
     */
    private String recordId;
    private int configId;
    private String createdTime;
    private String wholeTeacherPhoto;
    private int pubStatus;
    /**
     * sqlOrderBy, tablePrefix and idColumnName also exist in TextLiveInfo, where their getters
     * return "" when unset. Here they return null.
     */
    private String sqlOrderBy;
    /**
     * image and wholeImage are two separate Strings; neither getter falls back to the other when
     * one is null.
     */
    private String image;
    private String wholeImage;
    private String recordStartTimeStr;
    private int productId;
    /**
     * recordEndTime and recordEndTimeStr are independent in the same way as the start-time pair.
     */
    private String recordEndTime;
    /**
     * This getter returns null when unset, whereas VideoInterpretionInfo.getTeacherName returns
     * "".
     */
    private String teacherName;
    /**
     * wztgjsphoto, wzkcphoto and wztgmsphoto are three independent Strings with no defaulting.
     */
    private String wztgjsphoto;
    private String recordEndTimeStr;
    private String recordUrl;
    /**
     * teacherId is a primitive int, so a record with no teacher set reads 0, not null.
     */
    private int teacherId;
    private String wzkcphoto;
    private String tablePrefix;
    private String standpoint;
    private int needPassword;
    private String channelName;
    private String wztgmsphoto;
    private String idColumnName;

    public String getTeacherPhoto() {
        return teacherPhoto;
    }

    public void setTeacherPhoto(String teacherPhoto) {
        this.teacherPhoto = teacherPhoto;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getRecordStartTime() {
        return recordStartTime;
    }

    public void setRecordStartTime(String recordStartTime) {
        this.recordStartTime = recordStartTime;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public int getConfigId() {
        return configId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getWholeTeacherPhoto() {
        return wholeTeacherPhoto;
    }

    public void setWholeTeacherPhoto(String wholeTeacherPhoto) {
        this.wholeTeacherPhoto = wholeTeacherPhoto;
    }

    public int getPubStatus() {
        return pubStatus;
    }

    public void setPubStatus(int pubStatus) {
        this.pubStatus = pubStatus;
    }

    public String getSqlOrderBy() {
        return sqlOrderBy;
    }

    public void setSqlOrderBy(String sqlOrderBy) {
        this.sqlOrderBy = sqlOrderBy;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getWholeImage() {
        return wholeImage;
    }

    public void setWholeImage(String wholeImage) {
        this.wholeImage = wholeImage;
    }

    public String getRecordStartTimeStr() {
        return recordStartTimeStr;
    }

    public void setRecordStartTimeStr(String recordStartTimeStr) {
        this.recordStartTimeStr = recordStartTimeStr;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getRecordEndTime() {
        return recordEndTime;
    }

    public void setRecordEndTime(String recordEndTime) {
        this.recordEndTime = recordEndTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getWztgjsphoto() {
        return wztgjsphoto;
    }

    public void setWztgjsphoto(String wztgjsphoto) {
        this.wztgjsphoto = wztgjsphoto;
    }

    public String getRecordEndTimeStr() {
        return recordEndTimeStr;
    }

    public void setRecordEndTimeStr(String recordEndTimeStr) {
        this.recordEndTimeStr = recordEndTimeStr;
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public void setRecordUrl(String recordUrl) {
        this.recordUrl = recordUrl;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getWzkcphoto() {
        return wzkcphoto;
    }

    public void setWzkcphoto(String wzkcphoto) {
        this.wzkcphoto = wzkcphoto;
    }

    public String getTablePrefix() {
        return tablePrefix;
    }

    public void setTablePrefix(String tablePrefix) {
        this.tablePrefix = tablePrefix;
    }

    public String getStandpoint() {
        return standpoint;
    }

    public void setStandpoint(String standpoint) {
        this.standpoint = standpoint;
    }

    public int getNeedPassword() {
        return needPassword;
    }

    public void setNeedPassword(int needPassword) {
        this.needPassword = needPassword;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getWztgmsphoto() {
        return wztgmsphoto;
    }

    public void setWztgmsphoto(String wztgmsphoto) {
        this.wztgmsphoto = wztgmsphoto;
    }

    public String getIdColumnName() {
        return idColumnName;
    }

    public void setIdColumnName(String idColumnName) {
        this.idColumnName = idColumnName;
    }
}
