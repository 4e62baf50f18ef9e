/*
 * Empty lesson local source that, unlike the home, information, live, login and mine local
 * interfaces, extends no base interface.
 */
package com.norvaza.diagnosis.data.lesson;

public interface ILessonLocalSource {
}
