// Stand-in for DivKit's host view (outside code): the expression resolver its content is evaluated with.
package host

import evaluation.ExpressionResolver

open class HostView(val expressionResolver: ExpressionResolver)
