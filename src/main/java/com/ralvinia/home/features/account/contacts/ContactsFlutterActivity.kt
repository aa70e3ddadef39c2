/*
 * Hosts a Flutter contacts module inside an Android activity and answers the Flutter side's calls
 * over one method channel. A lazily built FlutterEngineBindings receives the entry point, initial
 * route and channel name. provideFlutterEngine hands its engine to the Flutter host, onCreate
 * registers the call handler on it, and onDestroy calls detach after the superclass teardown. Each
 * incoming method name is routed to FlutterContactViewModel, Crashlytics or the analytics logger,
 * and any unknown name gets notImplemented.
 */
package com.ralvinia.home.features.account.contacts

import android.content.Context
import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.common.FlutterEngineBindings
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.network.errors.ContactError
import com.ralvinia.home.viewmodels.flutter.FlutterContactViewModel
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactsFlutterActivity : FlutterFragmentActivity() {

    /**
     * These method names must match the strings the Dart side sends exactly, because a mismatch
     * falls through to notImplemented.
     */
    companion object {
        const val CONTACTS_CHANNEL = "com.ralvinia.flutter.contact/contacts"

        const val HAS_CONTACTS_READ_PERMISSION = "hasContactsReadPermission"
        const val HAS_CONTACTS_WRITE_PERMISSION = "hasContactsWritePermission"
        const val REFRESH_TOKEN_METHOD_NAME = "refreshToken"
        const val FETCH_CHILDREN_METHOD_NAME = "getListChildren"
        const val GET_COUNTRIES_METHOD_NAME = "getCountries"
        const val FETCH_BASE_URL_METHOD_NAME = "fetchBaseURL"
        const val GET_TOKEN_METHOD_NAME = "getToken"
        const val SEND_CRASH_REPORT = "sendCrashReport"
        const val ADD_LOG_EVENT = "addLogEvent"

        const val INITIAL_ROUTE = "child-selection-screen"

        const val CONTACT_MODULE_ENTRY_POINT = "contactsModule"

        /**
         * Keys read from the JSONObject arguments of the crash report and analytics calls.
         */
        private const val CRASH_REPORT_ARG_KEY = "crashReportArgKey"
        private const val EVENT_ARG_KEY = "eventArgKey"
    }

    private val contactsViewModel: FlutterContactViewModel by viewModel()

    /**
     * The lazy delegate builds one instance on first read, so provideFlutterEngine, the handler
     * setup and onDestroy all share the same bindings and engine.
     */
    private val engineBindings: FlutterEngineBindings? by lazy {
        FlutterEngineBindings(
            activity = this,
            entryPoint = CONTACT_MODULE_ENTRY_POINT,
            initialRoute = INITIAL_ROUTE,
            methodChannel = CONTACTS_CHANNEL
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupMethodChannel()
    }

    private fun setupMethodChannel() {
        engineBindings?.apply {
            setMethodCallHandler { call, result ->
                when (call.method) {
                    // Permission, children, URL and token calls reply at once with the view
                    // model's return value.
                    HAS_CONTACTS_READ_PERMISSION -> {
                        result.success(contactsViewModel.hasContactsReadPermission())
                    }

                    HAS_CONTACTS_WRITE_PERMISSION -> {
                        result.success(contactsViewModel.hasContactsWritePermission())
                    }

                    REFRESH_TOKEN_METHOD_NAME -> {
                        // Here the result is passed on and the handler returns without replying,
                        // so the view model must complete it later.
                        contactsViewModel.refreshAuthToken(result)
                    }

                    FETCH_CHILDREN_METHOD_NAME -> {
                        result.success(contactsViewModel.getChildrenJsonString())
                    }

                    GET_COUNTRIES_METHOD_NAME -> {
                        contactsViewModel.getCountriesJsonString(result)
                    }

                    FETCH_BASE_URL_METHOD_NAME -> {
                        result.success(contactsViewModel.getGatewayGraphUrl())
                    }

                    GET_TOKEN_METHOD_NAME -> {
                        result.success(contactsViewModel.getAuthToken())
                    }

                    SEND_CRASH_REPORT -> {
                        // The arguments may be null, which skips recording but still replies.
                        val crashReportMessage = call.arguments<JSONObject>()

                        if (crashReportMessage != null && crashReportMessage.has(CRASH_REPORT_ARG_KEY)) {
                            val crashReportMessageString =
                                crashReportMessage[CRASH_REPORT_ARG_KEY] as? String ?: ""
                            crashReportMessageString.let {
                                FirebaseCrashlytics.getInstance()
                                    .recordException(ContactError(message = it))
                            }
                        }
                        // The call replies null in every case, so the Dart future completes even
                        // when nothing was recorded.
                        result.success(null)
                    }

                    ADD_LOG_EVENT -> {
                        val analyticsEvent = call.arguments<JSONObject>()

                        if (analyticsEvent != null && analyticsEvent.has(EVENT_ARG_KEY)) {
                            val analyticsEventMessageString =
                                analyticsEvent[EVENT_ARG_KEY] as? String ?: ""
                            analyticsEventMessageString.let {
                                // A new logger is created for each event, with this activity as
                                // its context, and is given the event string.
                                AnalyticsEventLogger(this@ContactsFlutterActivity).logEvent(it)
                            }
                        }
                        result.success(null)
                    }

                    else -> result.notImplemented()
                }
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // The call sits after super.onDestroy, so the bindings are detached only once the Flutter
        // host has finished its own teardown.
        engineBindings?.detach()
    }

    /**
     * A non-null engine here makes the Flutter host use the bindings' engine instead of creating
     * its own.
     */
    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        return engineBindings?.engine
    }
}
