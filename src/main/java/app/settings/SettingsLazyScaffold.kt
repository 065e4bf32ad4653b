/*
 * Lays out a settings screen inside AppTheme: a pinned top app bar whose colours follow the scroll
 * state, above a lazy list that the caller fills. One scroll behaviour is shared by the bar and
 * the Scaffold's nested scroll, so scrolling the list reaches the bar. ScreenContent builds the
 * list, and SettingsScaffold runs it with the Scaffold's padding.
 */
package app.settings

import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppTheme
import com.simplemobiletools.smsmessenger.R
import theme.appColors

/**
 * A settings list screen: a top bar with [title] and a back button calling [onBackPressed], over the list that
 * [content] fills, in the app's theme. The bar's text and icons take the accent once the list scrolls under it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsLazyScaffold(title: String, onBackPressed: () -> Unit, content: LazyListScope.() -> Unit) = AppTheme {
    // With a pinned behaviour the bar never collapses. It only tracks whether content has scrolled
    // under it, and that switches the bar to its scrolled colours.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    // Only the second value of the pair is used; it colours the title and the back icon.
    val (_, contentColor) = applyStatusBarStyle(scrollBehavior, appColors().primary)
    // Attaching the nested scroll connection here is what feeds the list's scrolling to
    // scrollBehavior; without it the bar would not react to scrolling.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        Icon(painterResource(R.drawable.ic_arrow_left_vector), stringResource(R.string.back))
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = appColors().background,
                    scrolledContainerColor = appColors().background,
                    navigationIconContentColor = contentColor,
                    titleContentColor = contentColor,
                ),
                scrollBehavior = scrollBehavior,
            )
        },
    ) { padding ->
        val listContent: (LazyListScope, PaddingValues) -> Unit = remember(content) { { scope, _ -> scope.content() } }
        // The listContent passed here ignores its padding argument and only applies content to the
        // list scope. Because remember is keyed on content, the same lambda is kept across
        // recompositions until content changes.
        val list = ScreenContent(
            rememberLazyListState(), PaddingValues(), padding, 0, false, Arrangement.Top, Alignment.Start,
            ScrollableDefaults.flingBehavior(), true, listContent, 0, 0,
        )
        // ScreenContent returns a function value, which is called here by hand with this scope,
        // the current composer and 0.
        SettingsScaffold(padding) { list(this, currentComposer, 0) }
    }
}
