/*
 * Methodless lesson local source; getInstance creates it on the first call and returns the same
 * instance on each later call.
 */
package com.norvaza.diagnosis.data.local;

import com.norvaza.diagnosis.data.lesson.ILessonLocalSource;

public class LessonLocalSource implements ILessonLocalSource {

    private static LessonLocalSource INSTANCE;

    public static LessonLocalSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LessonLocalSource();
        }
        return INSTANCE;
    }
}
