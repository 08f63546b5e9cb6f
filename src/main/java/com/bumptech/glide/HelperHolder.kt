package com.bumptech.glide

/**
 * Marker supertype of this project's helper holders [AppHelpers], [DeviceHelpers] and [ViewHelpers].
 */
interface HelperHolder
