package callback

import android.view.View

/** The binding's click target: data binding's generated Listener. */
interface ClickCallbackListener {
    fun _internalCallbackOnClick(sourceId: Int, callbackArg: View)
}

/** data binding's generated callback OnClickListener; the third argument is unused. */
class ClickCallback(private val listener: ClickCallbackListener, private val sourceId: Int, unused: Int) :
    View.OnClickListener {
    /**
     * Passes the id fixed at construction, so one listener can tell the bound views apart.
     */
    override fun onClick(v: View) = listener._internalCallbackOnClick(sourceId, v)
}
