/*
 * Hosts a Flutter module inside an Android activity and answers the module's method-channel calls
 * with data from EduCommsViewModel. On creation, a message id and scroll flag from the launching
 * intent are stored in the view model. Then a handler is installed on the engine bindings that
 * dispatches each call by method name. The bindings are built lazily, so one instance picks the
 * initial route from the intent and serves provideFlutterEngine, the handler and detach in
 * onDestroy. Flutter later reads the pending message model through getMessageNotificationModel.
 */
package com.ralvinia.home.features.account.educomms

import android.content.Context
import android.os.Bundle

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.ralvinia.home.common.FlutterEngineBindings
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.network.errors.EduCommsError
import com.ralvinia.home.viewmodels.educomms.EduCommsViewModel

import io.flutter.embedding.android.FlutterFragmentActivity

import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Entry point for EduComms feature
 */
class EduCommsActivity : FlutterFragmentActivity() {

    private val viewModel : EduCommsViewModel by viewModel()

    /**
     * The route is chosen once, when the lazy value is first read: an intent carrying
     * MESSAGE_ID_KEY opens VIEW_MESSAGE_ROUTE, otherwise the root route "/".
     */
    private val engineBindings by lazy {
        val route = if (intent.hasExtra(MESSAGE_ID_KEY))
            VIEW_MESSAGE_ROUTE
        else
            "/"
        FlutterEngineBindings(this, EDU_COMMS_ENTRY_POINT, route, EDU_COMMS_METHOD_CHANNEL)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.let { extras ->
            val messageId = if (extras.containsKey(MESSAGE_ID_KEY))
                                extras.getInt(MESSAGE_ID_KEY)
                            else null
            val isScrollToComment = if (extras.containsKey(IS_SCROLL_TO_COMMENT))
                                        extras.getBoolean(IS_SCROLL_TO_COMMENT)
                                    else null
            // Nothing is stored without a message id, and a missing scroll flag is treated as
            // false; for example, id 42 with no flag stores (42, false).
            messageId?.let {
                isScrollToComment?.let {
                    viewModel.setViewMessageModel(messageId, isScrollToComment)
                } ?: run {
                    viewModel.setViewMessageModel(messageId, false)
                }
            }
        }

        engineBindings?.run {
            // Every branch answers result exactly once, except the refresh branch, which hands
            // result to refreshAuthToken to answer.
            setMethodCallHandler { call, result ->
                when(call.method) {
                    GET_ACCESS_TOKEN_METHOD_NAME -> result.success(viewModel.getAuthToken())
                    REFRESH_ACCESS_TOKEN_METHOD_NAME -> viewModel.refreshAuthToken(result)
                    GET_USER_REF_METHOD_NAME -> result.success(viewModel.getParentGuardianRef())
                    SEND_CRASH_REPORT -> {
                        // A body without the key records nothing, but the call still succeeds with
                        // null; a non-string value under the key is recorded as an empty message.
                        val body = call.arguments<JSONObject>()
                        if (body != null && body.has(CRASH_REPORT_ARG_KEY)) {
                            val exception = body[CRASH_REPORT_ARG_KEY] as? String ?: ""
                            FirebaseCrashlytics.getInstance().recordException(EduCommsError(exception))
                        }
                        result.success(null)
                    }
                    FETCH_BASE_URL_METHOD_NAME -> result.success(viewModel.getGatewayGraphUrl())
                    ADD_LOG_EVENT -> {
                        // Same shape as crash reports: a missing key logs nothing, a non-string
                        // event logs an empty name, and the caller gets null back either way.
                        val body = call.arguments<JSONObject>()
                        if (body != null && body.has(EVENT_ARG_KEY)) {
                            val event = body[EVENT_ARG_KEY] as? String ?: ""
                            val logger = AnalyticsEventLogger(this@EduCommsActivity)
                            logger.logEvent(event)
                        }
                        result.success(null)
                    }
                    GET_SERVICE_LIST_METHOD_NAME -> {
                        result.success(viewModel.getServiceListJsonString())
                    }
                    GET_MESSAGE_NOTIFICATION_MODEL -> {
                        val body = viewModel.getAndConsumeViewMessageModel()
                        // Flutter receives the model as a Gson JSON string, or null when the view
                        // model returns none.
                        val result1 = if (body != null) Gson().toJson(body) else null
                        result.success(result1)
                    }
                    else -> result.notImplemented()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the engine bindings after the activity's own teardown has run.
        engineBindings?.detach()
    }

    /**
     * Flutter asks for its engine here; returning the bindings' engine makes the activity use that
     * engine rather than create a default one.
     */
    override fun provideFlutterEngine(context: Context) = engineBindings?.engine

    companion object {

        private const val EDU_COMMS_ENTRY_POINT = "eduCommsModule"
        private const val EDU_COMMS_METHOD_CHANNEL = "com.ralvinia.flutter.modules/edu-comms"
        const val VIEW_MESSAGE_ROUTE = "view-message-screen"

        /**
         * Intent extra keys read in onCreate: the message id as an int and the scroll flag as a
         * boolean.
         */
        const val MESSAGE_ID_KEY = "message_id"
        const val IS_SCROLL_TO_COMMENT = "is_scroll_to_comment"

        /**
         * These must match the method names the Flutter module sends on EDU_COMMS_METHOD_CHANNEL;
         * any unmatched name is answered with notImplemented.
         */
        private const val GET_ACCESS_TOKEN_METHOD_NAME = "getAccessToken"
        private const val REFRESH_ACCESS_TOKEN_METHOD_NAME = "refreshAccessToken"
        private const val GET_USER_REF_METHOD_NAME = "getUserRef"
        private const val SEND_CRASH_REPORT = "sendCrashReport"
        private const val FETCH_BASE_URL_METHOD_NAME = "fetchBaseURL"
        private const val ADD_LOG_EVENT = "addLogEvent"
        private const val GET_SERVICE_LIST_METHOD_NAME = "getServiceList"
        private const val GET_MESSAGE_NOTIFICATION_MODEL = "getMessageNotificationModel"

        private const val CRASH_REPORT_ARG_KEY = "crashReportArgKey"
        private const val EVENT_ARG_KEY = "eventArgKey"
    }
}
