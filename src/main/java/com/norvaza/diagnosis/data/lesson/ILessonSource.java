/*
 * Empty lesson base interface; neither lesson source interface here extends it.
 */
package com.norvaza.diagnosis.data.lesson;

public interface ILessonSource {
}
