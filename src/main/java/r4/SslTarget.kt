package r4

/**
 * Receiver type of the SSL factory hooks in [app.util.AppUtils].
 */
class SslTarget
