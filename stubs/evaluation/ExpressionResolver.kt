// Stand-in for DivKit's expression resolver (outside code), named only as a type.
package evaluation

open class ExpressionResolver
