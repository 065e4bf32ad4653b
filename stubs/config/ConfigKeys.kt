// Stand-in for the premium library's named configuration keys (config.ConfigKeys): the library can't be had.
package config

import hi.b_2

object ConfigKeys {
    @JvmField
    val TERMS_URL = b_2.y

    @JvmField
    val PRIVACY_URL = b_2.z
}
