// Stand-in for an unknown library's value check that z_2 implements; it declares no members of its own.
package checks

interface ValueCheck
