// Stand-in for the list library's binding context (outside code), named only as a parameter type.
package binding

class BindingContext
