/*
 * Runs the app outside tests as a scriptable phone. main stores its arguments in a system
 * property, runs StartHost through JUnit, and exits with 0 on success or 1 otherwise. StartConfig
 * reads --locale from that property before the application exists, and StartHost.start sorts the
 * remaining arguments into preferences, phone data, denied permissions, the first screen and
 * actions. Start's helpers are shared with the tests, with a required order: writePreferences
 * before the lazily created application is first touched, registerPhoneStores before addPhoneData,
 * and settle after anything that starts background work. StartHost keeps a stack of activity
 * controllers, pushing screens the app starts within its package and popping finished ones, and
 * after each step it prints views, dialog, popup, toast and a screenshot.
 */
package com.simplemobiletools.smsmessenger.host

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.provider.BlockedNumberContract
import android.provider.ContactsContract
import android.provider.Telephony
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.content.FileProvider
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.pluginapi.config.GlobalConfigProvider
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowSubscriptionManager
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess
import phone.BlockedNumberProvider
import phone.ContactsProvider
import phone.SmsMmsProvider

/**
 * The start command's host (not a test): Robolectric plays the phone. Arguments, in this order:
 * `key=value` preferences set before the app starts, `--sdk=N` to report another platform version,
 * `--locale=xx` for the phone's language, `--deny=NAME` for a permission the phone has not granted (READ_CONTACTS),
 * the phone's data (`sms:number=text` received, `sent:number=text`,
 * `contact:name=number`, `blocked:number`, `archived:number`), `--activity=Name` and `--extra=key=value` to start another screen
 * than MainActivity, then the actions `type:id=text`, `click:id` (or a description, such as a toolbar's `Back`, or a
 * text, also on Compose screens, `text/n` for the n-th of several), `click:list_id/position`, `longclick:id` (likewise), `touch:id=x` (a tap x pixels from the view's left), `menu:id` (also of an open popup menu),
 * `dialog:positive|negative|neutral` and `back`, done one by one with the screen printed after each.
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        // The arguments travel joined by newlines in a system property, because JUnitCore creates
        // StartHost itself and passes it nothing.
        System.setProperty(ARGS, args.joinToString("\n"))
        val result = JUnitCore().run(StartHost::class.java)
        // Each failure's stack trace goes to standard error before the exit code reports the
        // overall result.
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    /**
     * The system property key holding the newline-joined arguments, read by both StartConfig and
     * StartHost.
     */
    const val ARGS = "start.args"
    /**
     * Used for the preferences file name, for resolving view and menu ids, and for loading screens
     * by class name.
     */
    const val PACKAGE = "com.simplemobiletools.smsmessenger"

    /** Writes preferences where the app will find them, before the app is created (Robolectric's lazy application). */
    fun writePreferences(prefs: Map<String, String>) {
        // The file is placed in shared_prefs under the package's data directory in Robolectric's
        // temporary folder. It is named as the default preferences file,
        // <package>_preferences.xml.
        val dir = RuntimeEnvironment.getTempDirectory().createIfNotExists("$PACKAGE-dataDir").resolve("shared_prefs").toFile()
        dir.mkdirs()
        val entries = prefs.entries.joinToString("\n") { (key, value) ->
            val name = escape(key)
            // The type is chosen from the text itself: "true" or "false" as boolean, then int,
            // then long, else string. For example, "3" is an int, "5000000000" a long and
            // "dd/MM/yyyy" a string. A string value that looks like a number or boolean is stored
            // with that type.
            when {
                value == "true" || value == "false" -> "<boolean name=\"$name\" value=\"$value\" />"
                value.toIntOrNull() != null -> "<int name=\"$name\" value=\"$value\" />"
                value.toLongOrNull() != null -> "<long name=\"$name\" value=\"$value\" />"
                else -> "<string name=\"$name\">${escape(value)}</string>"
            }
        }
        // Overwrites any earlier file, so only these preferences exist when the app starts.
        File(dir, "${PACKAGE}_preferences.xml").writeText("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n$entries\n</map>\n")
    }

    /**
     * Escapes the XML special characters in names and text. & is replaced first so that the
     * entities added afterwards are not escaped twice.
     */
    private fun escape(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    /** Registers the stand-in stores of the phone (SMS/MMS, contacts, blocked numbers), as the phone has them, and its SIM. */
    fun registerPhoneStores() {
        // Subscription 1 becomes the default SMS subscription, the one the tests read through
        // getSmsManager(1).
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(1)
        // each run gets its own app folders, while the file provider keeps the folders it first saw
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        // One SmsMmsProvider instance is created with the combined authority string and registered
        // under each of the three authorities, so all three reach the same instance.
        val messages = Robolectric.setupContentProvider(SmsMmsProvider::class.java, "mms-sms;sms;mms")
        listOf("mms-sms", "sms", "mms").forEach { ShadowContentResolver.registerProviderInternal(it, messages) }
        Robolectric.setupContentProvider(ContactsProvider::class.java, ContactsContract.AUTHORITY)
        Robolectric.setupContentProvider(BlockedNumberProvider::class.java, BlockedNumberContract.AUTHORITY)
    }

    /**
     * Argument prefixes that StartHost takes as phone data rather than as actions.
     */
    val DATA = listOf("sms", "sent", "contact", "blocked", "archived")

    /** Puts the phone's own data in its stores; messages are dated a minute apart, in the given order, up to now. */
    fun addPhoneData(context: Context, items: List<String>) {
        val resolver = context.contentResolver
        items.forEachIndexed { index, item ->
            val kind = item.substringBefore(':')
            val key = item.substringAfter(':').substringBefore('=')
            val value = item.substringAfter('=')
            when (kind) {
                "sms", "sent" -> resolver.insert(Telephony.Sms.CONTENT_URI, ContentValues().apply {
                    put(Telephony.Sms.ADDRESS, key)
                    put(Telephony.Sms.BODY, value)
                    put(Telephony.Sms.TYPE, if (kind == "sms") Telephony.Sms.MESSAGE_TYPE_INBOX else Telephony.Sms.MESSAGE_TYPE_SENT)
                    put(Telephony.Sms.READ, 1)
                    // Items are dated by position: with three items, the first is three minutes
                    // before now, the second two and the third one. Non-message items count toward
                    // the spacing too.
                    put(Telephony.Sms.DATE, System.currentTimeMillis() - (items.size - index) * 60_000L)
                })
                "contact" -> {
                    // A raw contact is inserted first so that its name and mobile-number data rows
                    // can point at its id.
                    val raw = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, ContentValues())!!)
                    resolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
                        put(ContactsContract.Data.RAW_CONTACT_ID, raw)
                        put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                        put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, key)
                    })
                    resolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
                        put(ContactsContract.Data.RAW_CONTACT_ID, raw)
                        put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        put(ContactsContract.CommonDataKinds.Phone.NUMBER, value)
                        put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                    })
                }
                "blocked" -> resolver.insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, ContentValues().apply {
                    put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, key)
                })
                "archived" -> resolver.update(
                    Uri.parse("content://mms-sms/conversations/${Telephony.Threads.getOrCreateThreadId(context, key)}"),
                    ContentValues().apply { put("archived", 1) }, null, null
                )
            }
        }
    }

    /** Runs the main looper until the app's background work has posted its results. */
    fun settle() {
        // Counts consecutive rounds with no live thread named Thread-*, the default name Java
        // gives plain threads. Twenty quiet rounds in a row end the wait.
        var quiet = 0
        // At most 500 rounds of 20 ms, about ten seconds. Each round runs the main looper's
        // pending tasks, and the twenty quiet rounds take at least 400 ms.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            quiet = if (Thread.getAllStackTraces().keys.any { it.isAlive && it.name.startsWith("Thread-") }) 0 else quiet + 1
            if (quiet == 20) break
        }
    }
}

/**
 * The phone's language of the start's `--locale=` in Robolectric's configuration, so that the app is created in it
 * (setting the qualifiers later would create the app before its preferences are written); tests get the defaults.
 */
class StartConfig : GlobalConfigProvider {
    /**
     * Only the qualifiers are set. --locale=fr gives "fr", and without the flag the empty string
     * keeps Robolectric's default.
     */
    override fun get(): Config = Config.Builder()
        .setQualifiers(System.getProperty(Start.ARGS, "").split("\n").firstOrNull { it.startsWith("--locale=") }?.substringAfter("=") ?: "")
        .build()
}

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartHost {
    /**
     * Controllers of the open screens, from the first one up. The last is the screen that actions
     * and printing target.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()
    /**
     * Numbers the screenshot files in order: step-0.png, step-1.png, and so on.
     */
    private var step = 0
    /**
     * The last toast already printed, so that each toast appears in the output once.
     */
    private var toast: android.widget.Toast? = null

    @Test
    fun start() {
        val args = System.getProperty(Start.ARGS, "").split("\n").filter { it.isNotEmpty() }
        val prefs = LinkedHashMap<String, String>()
        val extras = LinkedHashMap<String, String>()
        var activity = "MainActivity"
        val actions = ArrayList<String>()
        val data = ArrayList<String>()
        val denied = HashSet<String>()
        // The checks run in order: flags first, then data prefixes, then anything with ':' or
        // "back" as an action, then key=value as a preference. So sms:+1=hi is data, click:send is
        // an action and theme=2 a preference, while a preference containing ':' would be taken as
        // an action.
        for (arg in args) {
            when {
                // Overwrites Build.VERSION.SDK_INT for the whole run, so the app sees that
                // platform version.
                arg.startsWith("--sdk=") -> ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", arg.substringAfter("=").toInt())
                arg.startsWith("--locale=") -> Unit // in StartConfig
                arg.startsWith("--activity=") -> activity = arg.substringAfter("=")
                arg.startsWith("--deny=") -> denied.add("android.permission." + arg.substringAfter("="))
                // --extra=thread_id=5 splits at the first '=' after "--extra=", so the value may
                // itself contain '='.
                arg.startsWith("--extra=") -> arg.substringAfter("=").let { extras[it.substringBefore("=")] = it.substringAfter("=") }
                arg.substringBefore(':') in Start.DATA -> data.add(arg)
                arg.contains(':') || arg == "back" -> actions.add(arg)
                arg.contains('=') -> prefs[arg.substringBefore("=")] = arg.substringAfter("=")
                else -> error("unknown argument: $arg")
            }
        }
        Start.writePreferences(prefs)
        // the phone's clock reads the time its messages are dated by
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        // This first call creates the lazy application, after the preferences file has been
        // written.
        val app = RuntimeEnvironment.getApplication()
        println("App: ${app.javaClass.name}, locale ${app.resources.configuration.locales[0]}")
        Start.registerPhoneStores()
        Start.addPhoneData(app, data)
        // the phone has granted the permissions that the app asks for, but those that --deny names
        val requested = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions ?: emptyArray()
        shadowOf(app).grantPermissions(*requested.filter { it !in denied }.toTypedArray())

        val intent = android.content.Intent(app, Class.forName("${Start.PACKAGE}.activities.$activity"))
        // Values that parse as Long are put as long extras and the rest as strings, so thread_id=5
        // arrives as a long, as getLongExtra reads it.
        extras.forEach { (key, value) -> value.toLongOrNull()?.let { intent.putExtra(key, it) } ?: intent.putExtra(key, value) }
        // The start screen's class is looked up in the package's activities package by name and
        // becomes the base of the stack.
        stack.add(Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup())
        settle()
        for (action in actions) {
            println("\n> $action")
            act(action)
            settle()
        }
    }

    private fun top() = stack.last().get()

    /**
     * Only a dialog that is still showing counts, so a dismissed one is neither acted on nor
     * printed.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun view(name: String): View {
        val id = top().resources.getIdentifier(name, "id", Start.PACKAGE)
        val root = dialog()?.window?.decorView ?: top().window.decorView
        // A name that is no resource id is matched against text and content descriptions under the
        // root only, with containment and case ignored, taking the first view found.
        if (id == 0) return ArrayList<View>().also { root.findViewsWithText(it, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION or View.FIND_VIEWS_WITH_TEXT) }.firstOrNull() ?: error("no view described as $name")
        // An id is looked up in the showing dialog if there is one, otherwise in the activity's
        // window, then through the activity itself.
        return root.findViewById(id) ?: top().findViewById(id) ?: error("no view with id $name")
    }

    private fun act(action: String) {
        // The argument is everything after the first ':', and type then splits it at the first
        // '=', so typed text may contain both ':' and '='.
        val arg = action.substringAfter(':')
        when (action.substringBefore(':')) {
            "type" -> (view(arg.substringBefore('=')) as EditText).setText(arg.substringAfter('='))
            "click" -> if (compose(arg, SemanticsActions.OnClick)) Unit else if (arg.contains('/')) {
                val list = view(arg.substringBefore('/')) as RecyclerView
                list.findViewHolderForAdapterPosition(arg.substringAfter('/').toInt())!!.itemView.performClick()
            } else {
                view(arg).performClick()
            }
            "longclick" -> if (compose(arg, SemanticsActions.OnLongClick)) Unit else if (arg.contains('/')) {
                val list = view(arg.substringBefore('/')) as RecyclerView
                list.findViewHolderForAdapterPosition(arg.substringAfter('/').toInt())!!.itemView.performLongClick()
            } else {
                view(arg).performLongClick()
            }
            "touch" -> view(arg.substringBefore('=')).let { v ->
                listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { v.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, arg.substringAfter('=').toFloat(), v.height / 2f, 0)) }
            }
            "menu" -> {
                val id = top().resources.getIdentifier(arg, "id", Start.PACKAGE)
                val toolbar = toolbars(top().window.decorView).firstOrNull { it.menu.findItem(id) != null }
                // The latest popup menu is used if its menu has the item, then the first toolbar
                // holding it, and otherwise the activity's options menu. The popup is dismissed
                // after its listener runs.
                val popup = ShadowPopupMenu.getLatestPopupMenu()?.takeIf { it.menu.findItem(id) != null }
                if (popup != null) shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(id)).also { popup.dismiss() }
                else if (toolbar != null) toolbar.menu.performIdentifierAction(id, 0) else shadowOf(top()).clickMenuItem(id)
            }
            "dialog" -> {
                // An unknown button name fails on the !!.
                val which = mapOf("positive" to DialogInterface.BUTTON_POSITIVE, "negative" to DialogInterface.BUTTON_NEGATIVE, "neutral" to DialogInterface.BUTTON_NEUTRAL)[arg]!!
                when (val d = dialog()) {
                    is androidx.appcompat.app.AlertDialog -> d.getButton(which).performClick()
                    is AlertDialog -> d.getButton(which).performClick()
                    else -> error("no dialog with buttons is open")
                }
            }
            "back" -> dialog()?.dismiss() ?: top().onBackPressed()
            else -> error("unknown action: $action")
        }
    }

    /**
     * Runs [action] of the Compose node that shows the text or description `name` (the n-th such node for `name/n`),
     * or of the nearest node around it that takes the action; false when no Compose node shows it.
     */
    private fun compose(arg: String, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>): Boolean {
        // name/n picks the n-th match counting from 0, and a name without '/' takes the first. A
        // part after '/' that isn't a number returns false.
        val name = arg.substringBefore('/')
        // Compose roots of the showing dialog come before those of the activity, so the dialog's
        // nodes are numbered first.
        val roots = listOfNotNull(dialog()?.window?.decorView, top().window.decorView).flatMap { composeViews(it) }.map { composeRoot(it) }
        val node = roots.flatMap { nodes(it) }.filter { n ->
            (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).contains(name)
        }.getOrNull(arg.substringAfter('/', "0").toIntOrNull() ?: return false) ?: return false
        // Walks from the matched node up through its parents to the first one that has the action,
        // and invokes it. If none has it, firstNotNullOf throws.
        generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(action)?.action }()
        return true
    }

    /**
     * Descends only through shown view groups and stops at each Compose root it finds.
     */
    private fun composeViews(v: View): List<ViewRootForTest> = if (v is ViewRootForTest) listOf(v)
    else if (v is ViewGroup && v.isShown) (0 until v.childCount).flatMap { composeViews(v.getChildAt(it)) } else emptyList()

    /** The node and those within it, but for a list's rows kept for reuse. */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> =
        if (node.layoutInfo.isDeactivated) emptyList() else listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Collects every toolbar in the tree depth first, whether it is shown or not.
     */
    private fun toolbars(v: View): List<Toolbar> =
        if (v is Toolbar) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { toolbars(v.getChildAt(it)) } else emptyList()

    private fun settle() {
        Start.settle()
        // the Compose screens laid out, then half a second of the phone's time, frame by frame, so that their animations
        // (a list's moving rows) end
        composeViews(top().window.decorView).forEach { composeRoot(it) }
        // Thirty 16 ms frames give 480 ms of looper time.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        val current = top()
        // Takes one screen the top activity started. It is pushed and set up only when its class
        // is in this package and loads; anything else, such as a dial or pick intent, is printed
        // with its extras.
        shadowOf(current).nextStartedActivity?.let { next ->
            val cls = next.component?.className
            if (cls != null && cls.startsWith(Start.PACKAGE) && runCatching { Class.forName(cls) }.isSuccess) {
                stack.add(Robolectric.buildActivity(Class.forName(cls) as Class<Activity>, next).setup())
                Start.settle()
            } else {
                println("Started: $next ${next.extras?.keySet()?.associateWith { next.extras!!.get(it) } ?: ""}")
            }
        }
        // Finished screens are popped and destroyed and the one below is resumed. The base screen
        // always stays, so its finished state can still be printed.
        while (stack.size > 1 && top().isFinishing) {
            stack.removeAt(stack.size - 1).pause().stop().destroy()
            stack.last().resume()
            Start.settle()
        }
        printScreen()
    }

    private fun printScreen() {
        val activity = top()
        println("== ${activity.javaClass.simpleName}${if (activity.isFinishing) " (finished)" else ""}")
        printTree(activity.window.decorView, 1)
        dialog()?.let {
            println("== dialog")
            printTree(it.window!!.decorView, 1)
        }
        // Only a popup menu that is still showing is printed, as the list of its item titles.
        ShadowPopupMenu.getLatestPopupMenu()?.takeIf { shadowOf(it).isShowing }?.menu?.let { menu ->
            println("== popup menu " + (0 until menu.size()).joinToString { "\"${menu.getItem(it).title}\"" })
        }
        // Compared by identity with the last printed toast, so a toast is printed only on the step
        // that raised it.
        ShadowToast.getLatestToast()?.takeIf { it != toast }?.let {
            toast = it
            println("== toast \"${ShadowToast.getTextOfLatestToast()}\"")
        }
        // When a dialog is open, the screenshot shows the dialog's window alone.
        screenshot(dialog()?.window?.decorView ?: activity.window.decorView)
    }

    private fun printTree(v: View, depth: Int) {
        // A view that isn't shown hides its whole subtree from the output.
        if (!v.isShown) return
        // Generated view ids stay below 0x01000000 and are skipped because their top byte is 0.
        // runCatching covers ids with no resource entry.
        val id = if (v.id != View.NO_ID && v.id ushr 24 != 0) runCatching { "#" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        val checked = (v as? CompoundButton)?.let { if (it.isChecked) " [x]" else " [ ]" } ?: ""
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        // Views with neither a named id nor text print nothing, but their children are still
        // visited, one level deeper.
        if (id.isNotEmpty() || text.isNotEmpty()) println("  ".repeat(depth) + v.javaClass.simpleName + id + checked + text)
        // Compose texts are printed one level below the view hosting them.
        if (v is ViewRootForTest) composeTexts(composeRoot(v), depth + 1)
        if (v is ViewGroup) for (i in 0 until v.childCount) printTree(v.getChildAt(i), depth + 1)
    }

    /** The Compose tree, laid out as the next frame would (a list makes its new rows then). */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun composeRoot(v: ViewRootForTest) = v.run { measureAndLayoutForTest(); semanticsOwner.unmergedRootSemanticsNode }

    private fun composeTexts(node: SemanticsNode, depth: Int) {
        // Nodes of list rows kept for reuse are skipped, with everything below them.
        if (node.layoutInfo.isDeactivated) return
        val selected = if (node.config.getOrNull(SemanticsProperties.Selected) == true) " [x]" else ""
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  ".repeat(depth) + "Text \"$it\"$selected") }
        // Children stay at the same depth, so a Compose tree prints as a flat list of texts. A
        // selected node marks each of its own texts with [x].
        node.children.forEach { composeTexts(it, depth) }
    }

    private fun screenshot(root: View) {
        // A view that hasn't been laid out has zero size and gets no screenshot, since
        // createBitmap rejects zero dimensions.
        if (root.width <= 0 || root.height <= 0) return
        // Any failure while drawing or writing is printed and skipped, so the run goes on.
        runCatching {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Files go to target/start relative to the working directory, one per printed step,
            // and step counts only screenshots actually attempted.
            val file = File("target/start/step-${step++}.png").apply { parentFile!!.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: $file")
        }.onFailure { println("No screenshot: $it") }
    }
}
