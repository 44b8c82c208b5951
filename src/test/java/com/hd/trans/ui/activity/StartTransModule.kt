package com.hd.trans.ui.activity

import android.Manifest
import android.app.Activity
import android.os.Looper
import com.hd.trans.ui.base.APP
import com.obrodex.tuzhuanzhuan.StartApp
import localserver.LocalApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the translation module as its own program: its Application (APP) and its home (MainActivity) with the
 * local API server, saves the home as target/screens/trans-MainActivity.png, then taps each tile and saves the
 * screen it opens as target/screens/trans-<Activity>-<tile>.png.
 * Not part of `mvn test` (surefire <excludes>); run it with: mvn -B -ntp test -Dtest=StartTransModule
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = APP::class, qualifiers = "w360dp-h640dp-xhdpi")
class StartTransModule {
    @Test
    fun start() {
        val server = LocalApiServer().start()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        println("StartTransModule: -> " + StartApp.screenshot(home.window.decorView, File("target/screens/trans-MainActivity.png")))
        val grid = home.homeRecycler
        for (tile in 0 until grid.adapter!!.itemCount) {
            grid.scrollToPosition(tile)
            shadowOf(Looper.getMainLooper()).idle()
            grid.findViewHolderForAdapterPosition(tile)?.itemView?.performClick() ?: continue
            val next = shadowOf(app).nextStartedActivity ?: continue
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<out Activity>
            val screen = Robolectric.buildActivity(type, next).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val png = StartApp.screenshot(screen.window.decorView, File("target/screens/trans-${type.simpleName}-$tile.png"))
            println("StartTransModule: tile $tile ${type.name} -> $png")
        }
        server.stop()
    }
}
