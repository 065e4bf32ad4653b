// Stand-in for DivKit's action handler (outside code): handleActions hands each action of a list to handleAction,
// with the view and the expression resolver it runs against and the source that fired it.
package actions

import evaluation.ExpressionResolver
import host.HostView

open class ActionHandler {
    /** Says whether the action was handled; DivKit's own actions are not rebuilt here. */
    open fun handleAction(action: Any, view: HostView, resolver: ExpressionResolver, source: String): Boolean = false

    companion object {
        @JvmStatic
        fun handleActions(handler: ActionHandler, view: HostView, resolver: ExpressionResolver, actions: List<*>?, source: String) {
            actions?.forEach { if (it != null) handler.handleAction(it, view, resolver, source) }
        }
    }
}
