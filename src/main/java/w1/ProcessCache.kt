package w1

/**
 * Type of [app.util.AppUtils.cache].
 */
class ProcessCache
