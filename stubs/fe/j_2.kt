// Stand-in for an obfuscated type of the Vungle ad SDK (fe.j_2), named only as a parameter type.
package fe

class j_2
