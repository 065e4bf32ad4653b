// Stand-in for Compose foundation's obfuscated column helper (e0.h_2): the measure policy of a start-aligned column,
// handed on to the library's columnMeasurePolicy (published for inlined Column code only, so named from Java).
package e0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class h_2 {
    public static MeasurePolicy a(Arrangement.Vertical arrangement, Composer composer) {
        return ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), composer, 0);
    }
}
