// Stand-in for an outside library's wrapper that holds one value.
package yk

class Caster(@JvmField val value: Any)
