// Stand-in for Firebase Common's registrar (com.google.firebase.FirebaseCommonRegistrar), whose obfuscated a is
// private in the served library: a value made safe for a user-agent entry, spaces and slashes (the separators of
// "name/version" entries) turned into underscores.
package com.google.firebase

object FirebaseCommonRegistrar {
    @JvmStatic
    fun a(value: String): String = value.replace(' ', '_').replace('/', '_')
}
