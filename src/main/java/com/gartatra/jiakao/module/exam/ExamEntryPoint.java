/*
 * Empty interface that Hilt_ExamFragment casts its component to on attach.
 */
package com.gartatra.jiakao.module.exam;

public interface ExamEntryPoint {
}
