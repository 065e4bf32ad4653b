/*
 * Checks that library components registered in a Firebase ComponentRuntime are collected into a
 * space-separated user-agent string, and that a component whose version comes out null fails. Each
 * test builds a runtime through the runtime helper and resolves the set of LibraryInfo from it.
 * The first test hands that set, with a LibraryRegistry, to UserAgentProvider.
 */
package libraryversion

import android.content.Context
import app.core.TypedDispatcher
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRuntime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LibraryVersionTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The builder's executor runs each task on the calling thread, so any eager work is done
     * before build returns. The application is registered as the Context, which the context
     * components read.
     */
    private fun runtime(vararg components: Component<*>) = ComponentRuntime.builder { it.run() }.apply {
        addComponent(Component.of(app as Context, Context::class.java))
        components.forEach { addComponent(it) }
    }.build()

    @Test
    fun registeredComponentsGiveTheUserAgent() {
        // The installer name "my store/2" is expected to appear as "my_store_2", with the space
        // and slash turned into underscores.
        app.packageManager.setInstallerPackageName(app.packageName, "my store/2")
        val runtime = runtime(
            LibraryComponents.createVersionComponent("fire-core", "21.0.0"),
            LibraryComponents.createContextComponent("android-installer", TypedDispatcher(0)),
        )
        val registry = LibraryRegistry()
        val provider = UserAgentProvider(runtime.setOf(LibraryInfo::class.java), registry)
        // Splitting on spaces and comparing as a set leaves the order of the entries unchecked.
        assertEquals(setOf("fire-core/21.0.0", "android-installer/my_store_2"), provider.userAgent.split(" ").toSet())

        // The library is added after the provider was built, yet it is expected in userAgent,
        // appended after baseUserAgent.
        registry.libraries.add(LibraryVersion("kotlin", "2.2.21"))
        assertEquals(provider.baseUserAgent + " kotlin/2.2.21", provider.userAgent)
        // Any other kind runs the component's own factory.
        val traced = ComponentFactory("fire-core", LibraryComponents.createVersionComponent("a", "1"), 1)
        // The "fire-core" name given to the factory does not show in the result, which is built
        // from "a" and "1".
        assertEquals(LibraryVersion("a", "1"), traced.create(runtime))
    }

    @Test
    fun aComponentWithoutVersionFails() {
        // This component's lambda yields null, so resolving the set is expected to throw.
        val runtime = runtime(LibraryComponents.createContextComponent("android-installer") { null })
        val error = assertThrows(NullPointerException::class.java) { runtime.setOf(LibraryInfo::class.java) }
        assertEquals("Null version", error.message)
    }
}
