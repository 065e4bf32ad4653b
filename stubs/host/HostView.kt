// Stand-in for DivKit's host view (outside code): the expression resolver its content is evaluated with, and the
// visitor that releases its views.
package host

import evaluation.ExpressionResolver
import visitors.ReleaseViewVisitor

open class HostView(val expressionResolver: ExpressionResolver) {
    val releaseViewVisitor = ReleaseViewVisitor()
}
