// Stand-in for an obfuscated library interface that t0_2 implements; it has no members of its own.
package s3

interface e_2 {
    interface a_2
}
