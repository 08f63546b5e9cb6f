package appcontext

import android.content.Context

/**
 * Holds the application context for the singleton component (Hilt's ApplicationContextModule).
 */
class ContextHolder(val context: Context)
