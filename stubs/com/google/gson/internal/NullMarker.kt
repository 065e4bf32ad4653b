// Stand-in for a null sentinel that the app's copied library code names in Gson's internal package (Gson has
// no such class).
package com.google.gson.internal

enum class NullMarker { NULL }
