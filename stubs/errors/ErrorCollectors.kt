// Stand-in for DivKit's error collectors (outside code), named only as a type.
package errors

class ErrorCollectors
