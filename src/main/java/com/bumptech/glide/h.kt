package com.bumptech.glide

/**
 * Marker supertype of this project's helper holders [c], [d] and [e_2].
 */
interface h
