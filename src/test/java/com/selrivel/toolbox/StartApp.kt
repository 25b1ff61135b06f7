package com.selrivel.toolbox

import android.graphics.Bitmap
import android.graphics.Canvas
import com.selrivel.selrivel_sdk.SelrivelScanner
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.device.DeviceStub

/**
 * The start command (README "Start the app"), not a test: the app as its users start it, under Robolectric, with
 * the device stand-in running on 127.0.0.1. It prints the texts on screen and saves a screenshot as
 * app/target/start-app.png. Run it with: mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * (-Ddevice=ROVER|BASE|POWERSTEER|MOVING_BASE|MOVING_ROVER picks the stand-in's type).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {

    @Test
    fun start() {
        System.setProperty(SelrivelScanner.BROADCAST_IP_PROPERTY, "127.255.255.255")
        val type = System.getProperty("device", "POWERSTEER")
        DeviceStub(type, "1.8.0").start().use { stub ->
            println("Device stand-in $type ${stub.deviceId} on 127.0.0.1")
            val activity = AppRun.start()
            println("On screen:")
            AppRun.texts(activity).forEach { text -> println("  $text") }
            val screen = activity.window.decorView
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(bitmap))
            val file = File("target/start-app.png").absoluteFile
            file.outputStream().use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
            println("Screenshot: $file")
        }
    }
}
