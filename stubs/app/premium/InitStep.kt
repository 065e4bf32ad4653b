// Stand-in for the premium library's step of its analytics start (app.premium.InitStep), named only as a type.
package app.premium

class InitStep
