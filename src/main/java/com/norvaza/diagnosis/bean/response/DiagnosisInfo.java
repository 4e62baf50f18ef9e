/*
 * Carries two counters, todayNoteNum as an int and noteNum as a long, each read and written
 * through a plain getter and setter with no checks, so both read 0 until set.
 */
package com.norvaza.diagnosis.bean.response;

import com.norvaza.common.bean.IBaseResponse;

public class DiagnosisInfo implements IBaseResponse {

    private int todayNoteNum;
    /**
     * This is a long, unlike todayNoteNum, so it can pass the int limit of 2,147,483,647 without
     * wrapping.
     */
    private long noteNum;

    public int getTodayNoteNum() {
        return todayNoteNum;
    }

    public void setTodayNoteNum(int todayNoteNum) {
        this.todayNoteNum = todayNoteNum;
    }

    public long getNoteNum() {
        return noteNum;
    }

    public void setNoteNum(long noteNum) {
        this.noteNum = noteNum;
    }
}
