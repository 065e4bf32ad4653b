// Stand-in for the premium library's task of its "remove ads" preference (ui.SettingsClickTask): offers premium.
package ui

import com.zipoapps.teldeza.TeldeZa
import com.zipoapps.teldeza.ui.settings.b_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SettingsClickTask(private val fragment: b_2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = TeldeZa.a().showOffering(fragment.requireActivity(), "settings")
}
