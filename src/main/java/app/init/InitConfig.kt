package app.init

/**
 * Configuration handed to [AdKeyBinder.init]; kept on [InitState.config].
 */
open class InitConfig
