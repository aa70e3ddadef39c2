/*
 * Runs the app outside a device. A main entry point runs one Robolectric test through JUnitCore.
 * That test opens the launcher activity and follows each activity it starts, then prints the last
 * screen's visible view tree and saves the screen as a PNG. The process exits with 0 only when the
 * test passed.
 */
package com.ralvinia.home

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * Starts the app as Android does (mvn -Plaunch, see README): not a test (surefire skips it), it runs LaunchedApp
 * in Robolectric through JUnitCore, follows the screens the app opens, prints the last one and writes a screenshot.
 */
object AppLauncher {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        val result = JUnitCore.runClasses(LaunchedApp::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchedApp : AppTest() {
    @Test
    fun run() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var intent = launch
        var activity: Activity
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            println("screen: ${type.name}")
            // Each screen gets up to 15 seconds of main-looper time to start another activity; a
            // screen that starts none ends the walk.
            val end = System.currentTimeMillis() + 15_000
            while (startedBy(activity) == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // nextStartedActivity also consumes the intent; null breaks the loop with activity
            // left as the final screen.
            intent = shadowOf(activity).nextStartedActivity ?: break
        }
        dump(activity.window.decorView, "")
        val view = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from failing on a decor view that has zero width or
        // height.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File("target/screenshots/launcher.png").apply { parentFile.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath}")
    }

    private fun dump(view: View, indent: String) {
        // Invisible and gone views are skipped together with their whole subtrees.
        if (view.visibility != View.VISIBLE) return
        // Blank text is left out; a TextView showing Hi prints as TextView "Hi".
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
    }
}
