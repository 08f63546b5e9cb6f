package k

import repository.RepositoryProvider

/**
 * Start-up work run on its own thread by com.gartatra.question.di.Startup; kind 3 is the question
 * module's task: open the question database so the bank is loaded before the first screen needs it.
 */
class StartupTask(val kind: Int) : () -> Unit {
    override fun invoke() {
        // Runs on the calling thread. Startup calls it off the main thread.
        RepositoryProvider.getInstance(com.bumptech.glide.AppHelpers.getApplication()).open()
    }
}
