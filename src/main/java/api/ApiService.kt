package api

/**
 * Retrofit service of the app's backend; the app calls none of its endpoints.
 */
interface ApiService
