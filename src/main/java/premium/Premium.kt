package premium

import android.app.Activity
import com.zipoapps.teldeza.TeldeZa

/** Whether the user has premium, as the premium library answers. */
fun Activity.hasPremiumAccess() = TeldeZa.a_2.a().g()

/** Shows the premium library's offering; [source] names the feature that asked. */
fun Activity.showPremiumOffering(source: String) = TeldeZa.a_2.a().showOffering(this, source)
