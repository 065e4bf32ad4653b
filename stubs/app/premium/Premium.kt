// Stand-in for the premium library's offers (app.premium.Premium): an offer is a product of the store by its id.
package app.premium

class Premium {
    class Offer(val sku: String)
}
