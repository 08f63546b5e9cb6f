/*
 * Empty interface that Hilt_ReportListFragment casts its component to on attach.
 */
package com.gartatra.jiakao.module.exam;

public interface ReportListEntryPoint {
}
