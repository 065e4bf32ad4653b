// Stand-in for an unknown library's limit policy: a LimitSource tells the limit it allows.
package limits

interface LimitPolicy {
    interface LimitSource {
        fun limit(): Int
    }
}
