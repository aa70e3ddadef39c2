/*
 * Initializes process-wide libraries in onCreate: JodaTime, Crashlytics collection, the Sputnik
 * network client with its authentication, connection and cache managers, a process lifecycle
 * observer for connectivity, the ABBI SDK, Koin dependency injection and a shared Flutter engine
 * group. The Sputnik environment is chosen by comparing the constant BUILD_FLAVOR with
 * BuildConfiguration names. Memory-trim callbacks are forwarded to Glide.
 */
package com.ralvinia.home.application

import abbi.io.abbisdk.ABBI
import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velralin.networking.NetworkEnvironment
import com.ralvinia.home.di.repositoryModule
import com.ralvinia.home.di.serviceModule
import com.ralvinia.home.di.useCaseModule
import com.ralvinia.home.di.viewModelModule
import com.ralvinia.home.network.connection.NetworkConnectionLifecycleObserver
import com.ralvinia.home.sputnik.AuthenticationManager
import com.ralvinia.home.sputnik.SputnikClient
import com.ralvinia.home.sputnik.caching.CacheManager
import com.ralvinia.home.sputnik.caching.NetworkConnectionManager
import io.flutter.embedding.engine.FlutterEngineGroup
import net.danlew.android.joda.JodaTimeAndroid
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

/**
 * The Android Application class.
 */

class HomeApplication : Application() {

    private val authenticationManager = AuthenticationManager(this)
    private val networkConnectionLifeCycleObserver = NetworkConnectionLifecycleObserver(this@HomeApplication)

    //Flutter
    lateinit var flutterEnginesGroup: FlutterEngineGroup

    override fun onCreate() {
        super.onCreate()
        setupJodaTime()
        setupCrashlytics()
        setupSputnikClient()
        // Registers on the process lifecycle rather than on an activity's, so the observer sees
        // app-wide foreground and background transitions.
        ProcessLifecycleOwner.get().lifecycle.addObserver(networkConnectionLifeCycleObserver)

        /*** Setup abbi***/
        ABBI.start(
            "YOUR_ABBI_APP_ID",
            "YOUR_ABBI_SECRET_KEY",
            this
        )

        // Koin's global context can be started only once per process, so setUpKoin must be called
        // only here.
        setUpKoin()
        setUpFlutterEngineGroup()
    }

    /**
     * Initialize & setup the Sputnik Client.
     *
     */
    private fun setupSputnikClient() {

        // With BUILD_FLAVOR set to "production", neither the Staging nor the Bravo branch matches,
        // so the else branch selects NetworkEnvironment.Production.
        val environment = when {
            BUILD_FLAVOR == BuildConfiguration.Staging.toString() -> {
                NetworkEnvironment.Staging
            }
            BUILD_FLAVOR == BuildConfiguration.Bravo.toString() -> {
                NetworkEnvironment.StagingBravo
            }
            else -> {
                NetworkEnvironment.Production
            }
        }

        SputnikClient.setup(
            environment,
            authenticationManager,
            NetworkConnectionManager,
            CacheManager
        )
    }

    /**
     * Initialize the JodaTime library
     */
    private fun setupJodaTime() {
        JodaTimeAndroid.init(this)
    }
    
    private fun setupCrashlytics() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    /**
     * Set up Dependency Injection via Koin to bind all dependencies in all flavours
     */
    private fun setUpKoin() {
        val koinModules = listOf(
            viewModelModule,
            useCaseModule,
            repositoryModule,
            serviceModule
        )

        startKoin {
            androidLogger(Level.ERROR)
            androidContext(this@HomeApplication)
            modules(koinModules)
        }
    }

    private fun setUpFlutterEngineGroup() {
        // Assigns the lateinit flutterEnginesGroup; reading it before onCreate reaches this line
        // throws UninitializedPropertyAccessException.
        flutterEnginesGroup = FlutterEngineGroup(this)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Levels above TRIM_MEMORY_RUNNING_CRITICAL (15), such as TRIM_MEMORY_UI_HIDDEN (20),
        // clear Glide's memory caches entirely; lower levels such as TRIM_MEMORY_RUNNING_LOW (10)
        // are passed on so Glide trims according to the level.
        if (level > TRIM_MEMORY_RUNNING_CRITICAL) {
            Glide.get(applicationContext).clearMemory()
        } else {
            Glide.get(this).trimMemory(level)
        }
    }

    companion object {
        // Flavor this build was made for
        private const val BUILD_FLAVOR = "production"
    }
}
