/*
 * Holds one entry's text, teacher, room and timing fields as Strings, plus int ids, a list of
 * image paths and a boxed participation count. Setters store what they are given, including null.
 * Most getters replace a null with an empty String, or with a new empty list for imgPathList, so
 * callers mostly avoid null checks. Five getters do not, as noted where they sit.
 */
package com.norvaza.diagnosis.bean.response;

import com.norvaza.common.bean.IBaseResponse;

import java.util.ArrayList;
import java.util.List;

public class TextLiveInfo implements IBaseResponse {
    private int id;
    private int roomid;
    /**
     * pubtime, pubtimeString and pubtimeAllString are three independent Strings. No getter derives
     * one from another, so each must be set on its own.
     */
    private String pubtime;
    private int periodicalid;
    private String teacherName;
    /**
     * teacherPhoto and teacherPhoto_path are independent fields, and neither getter falls back to
     * the other.
     */
    private String teacherPhoto;
    private String roomTitle;
    private String shortContent;
    private String teacherPhoto_path;
    /**
     * This may be null. getImgPathList hides that by returning an empty list on read.
     */
    private List<String> imgPathList;
    private String idColumnName;
    private String pubtimeString;
    private String pubtimeAllString;
    private String tablePrefix;
    private String sqlOrderBy;
    private String type_ioc;
    private String certificate_num;
    /**
     * This is a boxed Long so it can be null when unset. Its getter returns it unchanged, and
     * unboxing a null into a long throws NullPointerException.
     */
    private Long participate_count;
    private String shareLiveRoomUrl;
    private String appLink;
    private String quotecontent;


    /**
     * This getter and those for certificate_num, type_ioc and appLink return the raw field, so
     * they can return null, unlike the String getters further down.
     */
    public String getQuotecontent() {
        return quotecontent;
    }

    public void setQuotecontent(String quotecontent) {
        this.quotecontent = quotecontent;
    }

    public String getCertificate_num() {

        return certificate_num;
    }

    public void setCertificate_num(String certificate_num) {
        this.certificate_num = certificate_num;
    }

    public String getType_ioc() {
        return type_ioc;
    }

    public void setType_ioc(String type_ioc) {
        this.type_ioc = type_ioc;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    /**
     * This returns the Long as stored, so callers must check for null before using it as a number.
     */
    public Long getParticipate_count() {
        return participate_count;
    }

    public void setParticipate_count(Long participate_count) {
        this.participate_count = participate_count;
    }

    public String getShareLiveRoomUrl() {
        // Null becomes "", so through this getter a caller cannot tell an unset URL from one set
        // to an empty String.
        return shareLiveRoomUrl == null ? "" : shareLiveRoomUrl;
    }

    public void setShareLiveRoomUrl(String shareLiveRoomUrl) {
        this.shareLiveRoomUrl = shareLiveRoomUrl;
    }

    /**
     * The setters below store null as given. The matching getters replace it only on read, so the
     * field itself stays null.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public void setPeriodicalid(int periodicalid) {
        this.periodicalid = periodicalid;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherPhoto(String teacherPhoto) {
        this.teacherPhoto = teacherPhoto;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public void setShortContent(String shortContent) {
        this.shortContent = shortContent;
    }

    public void setTeacherPhoto_path(String teacherPhoto_path) {
        this.teacherPhoto_path = teacherPhoto_path;
    }

    public void setIdColumnName(String idColumnName) {
        this.idColumnName = idColumnName;
    }

    public void setPubtimeString(String pubtimeString) {
        this.pubtimeString = pubtimeString;
    }

    public void setPubtimeAllString(String pubtimeAllString) {
        this.pubtimeAllString = pubtimeAllString;
    }

    public void setTablePrefix(String tablePrefix) {
        this.tablePrefix = tablePrefix;
    }

    public void setSqlOrderBy(String sqlOrderBy) {
        this.sqlOrderBy = sqlOrderBy;
    }

    public void setImgPathList(List<String> imgPathList) {
        this.imgPathList = imgPathList;
    }

    /**
     * id, roomid and periodicalid are primitive ints, so they read 0 until set and can never be
     * null.
     */
    public int getId() {
        return id;
    }

    public int getRoomid() {
        return roomid;
    }

    public String getPubtime() {
        return pubtime == null ? "" : pubtime;
    }

    public int getPeriodicalid() {
        return periodicalid;
    }

    public String getTeacherName() {
        return teacherName == null ? "" : teacherName;
    }

    public String getTeacherPhoto() {
        return teacherPhoto == null ? "" : teacherPhoto;
    }

    public String getRoomTitle() {
        return roomTitle == null ? "" : roomTitle;
    }

    public String getShortContent() {
        return shortContent == null ? "" : shortContent;
    }

    public String getTeacherPhoto_path() {
        return teacherPhoto_path == null ? "" : teacherPhoto_path;
    }

    public String getIdColumnName() {
        return idColumnName == null ? "" : idColumnName;
    }

    public String getPubtimeString() {
        return pubtimeString == null ? "" : pubtimeString;
    }

    public String getPubtimeAllString() {
        return pubtimeAllString == null ? "" : pubtimeAllString;
    }

    public String getTablePrefix() {
        return tablePrefix == null ? "" : tablePrefix;
    }

    public String getSqlOrderBy() {
        return sqlOrderBy == null ? "" : sqlOrderBy;
    }

    /**
     * A null field yields a new empty list that is not stored, so paths added to the returned list
     * are lost and the next call returns another empty list.
     */
    public List<String> getImgPathList() {
        return imgPathList == null ? new ArrayList<>() : imgPathList;
    }
}
