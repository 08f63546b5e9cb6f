// Stands in for Splitties' views-dsl `view` (splitties.views.dsl.core.view): makes a V(context) and runs initView on it.
package splitties.views.dsl.core

import android.content.Context
import android.view.View

inline fun <reified V : View> Context.view(initView: V.() -> Unit = {}): V =
    V::class.java.getConstructor(Context::class.java).newInstance(this).apply(initView)
