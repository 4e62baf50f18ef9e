/*
 * Extends UserInfo with teacher data: Strings, int counters and two lists, each behind a plain
 * getter and setter with no checks or defaults. Unlike HomeInfo and TextLiveInfo, no getter here
 * replaces null, so unset String and List fields return null and unset int fields return 0. The
 * nested static SpecialtysBean, a name and id pair, is the element type of the specialtys list.
 */
package com.norvaza.diagnosis.bean.response;

import com.norvaza.common.bean.IBaseResponse;

import java.util.List;

public class TeacherInfo extends UserInfo implements IBaseResponse {


    private String type_name;

    /**
     * This single String is kept apart from the specialtys list; nothing in this class builds one
     * from the other or keeps the two in step.
     */
    private String specialtyList;

    private int influential;

    /**
     * description and descriptionString are two independent fields. Setting one leaves the other
     * unchanged, and neither getter falls back to the other.
     */
    private String description;

    private int articleCount;

    private String title;

    private String certificate_num;

    private String type_ioc;

    private String descriptionString;

    private String investmentstyle;

    private int teacherid;

    private int answerCount;

    /**
     * popularity and popularity_number are separate ints that the class never relates, so updating
     * one does not update the other.
     */
    private int popularity;

    private String user_photo;

    private int questionsPrice;

    private int popularity_number;

    private int teacher_type;

    private int liveState;

    /**
     * getSpecialtys returns this same list object, not a copy, so a caller that edits the returned
     * list edits this object's list. It is null until set.
     */
    private List<SpecialtysBean> specialtys;

    /**
     * The elements are boxed Integers, so an element can be null, and unboxing a null element into
     * an int throws NullPointerException.
     */
    private List<Integer> pidList;

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getSpecialtyList() {
        return specialtyList;
    }

    public void setSpecialtyList(String specialtyList) {
        this.specialtyList = specialtyList;
    }

    public int getInfluential() {
        return influential;
    }

    public void setInfluential(int influential) {
        this.influential = influential;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getDescriptionString() {
        return descriptionString;
    }

    public void setDescriptionString(String descriptionString) {
        this.descriptionString = descriptionString;
    }

    public String getInvestmentstyle() {
        return investmentstyle;
    }

    public void setInvestmentstyle(String investmentstyle) {
        this.investmentstyle = investmentstyle;
    }

    public int getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(int teacherid) {
        this.teacherid = teacherid;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public int getPopularity() {
        return popularity;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public int getQuestionsPrice() {
        return questionsPrice;
    }

    public void setQuestionsPrice(int questionsPrice) {
        this.questionsPrice = questionsPrice;
    }

    public int getPopularity_number() {
        return popularity_number;
    }

    public void setPopularity_number(int popularity_number) {
        this.popularity_number = popularity_number;
    }

    public int getTeacher_type() {
        return teacher_type;
    }

    public void setTeacher_type(int teacher_type) {
        this.teacher_type = teacher_type;
    }

    public int getLiveState() {
        return liveState;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }


    public List<Integer> getPidList() {
        return pidList;
    }

    public void setPidList(List<Integer> pidList) {
        this.pidList = pidList;
    }

    public List<SpecialtysBean> getSpecialtys() {
        return specialtys;
    }

    public void setSpecialtys(List<SpecialtysBean> specialtys) {
        this.specialtys = specialtys;
    }

    /**
     * Being static, it can be created without a TeacherInfo instance. Unlike the outer class, it
     * does not implement IBaseResponse.
     */
    public static class SpecialtysBean {

        private String name;
        /**
         * This is 0 until set, so an unset id cannot be told apart from an id of 0.
         */
        private int id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
