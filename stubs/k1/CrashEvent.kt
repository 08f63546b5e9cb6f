// Stands in for the crash SDK's k1.CrashEventParams / k1.CrashEventData: the same event body as
// event.CrashEventParams, so both names point at it.
package k1

typealias CrashEventParams = event.CrashEventParams
typealias CrashEventData = event.CrashEventParams
