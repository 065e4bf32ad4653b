// Stand-in for the premium library's task of its ads-consent preference (ui.PreferenceClickTask): asks the
// activity's user for consent to ads.
package ui

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.zipoapps.teldeza.TeldeZa
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PreferenceClickTask(private val context: Context, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        TeldeZa.a().adManager.askForConsentIfRequired(context as AppCompatActivity, null)
}
