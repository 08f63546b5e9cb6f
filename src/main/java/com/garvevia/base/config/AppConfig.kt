package com.garvevia.base.config

import android.content.Context
import api.ApiService

/**
 * The app's remote configuration: the server API and the application context it is read with.
 */
class AppConfig(val apiService: ApiService, val context: Context)
