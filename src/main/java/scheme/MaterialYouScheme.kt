package scheme

import android.content.res.Resources

/** The app's Material You colour scheme. */
abstract class MaterialYouScheme {
    companion object {
        /** The colour of the system colour resource [id]. */
        fun resolve(id: Int): Int = Resources.getSystem().getColor(id, null)
    }
}
