// Stand-in for the premium library's state of its purchases start (support.PurchasesState), named only as a type.
package support

class PurchasesState
