/*
 * Starts a Flutter engine at a given Dart entry point and route, and opens a JSON-coded method
 * channel on it for two-way calls. A handler registered with setMethodCallHandler receives calls
 * coming from Dart, and detach removes that handler.
 */
package com.ralvinia.home.common

import android.app.Activity
import com.ralvinia.home.application.HomeApplication
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.JSONMethodCodec
import io.flutter.plugin.common.MethodChannel

class FlutterEngineBindings(
    activity: Activity,
    entryPoint: String,
    initialRoute: String = "/",
    methodChannel: String,
) {
    val engine: FlutterEngine
    private val channel: MethodChannel

    init {
        // Requires the application context to be HomeApplication; the engine is created from its
        // shared engine group.
        engine = (activity.applicationContext as HomeApplication).flutterEnginesGroup.createAndRunEngine(
            activity,
            DartExecutor.DartEntrypoint(
                FlutterInjector.instance().flutterLoader().findAppBundlePath(),
                entryPoint
            ),
            initialRoute
        )
        // The Dart side must open a channel with the same name and the JSON codec to exchange
        // messages.
        channel = MethodChannel(
            engine.dartExecutor.binaryMessenger, methodChannel, JSONMethodCodec.INSTANCE
        )
    }

    fun setMethodCallHandler(handler: MethodChannel.MethodCallHandler) {
        channel.setMethodCallHandler(handler)
    }

    fun invokeFlutterMethod(method: String) {
        channel.invokeMethod(method, null)
    }

    fun detach() {
        // Only unregisters the handler; the engine itself is not touched here.
        channel.setMethodCallHandler(null)
    }
}
