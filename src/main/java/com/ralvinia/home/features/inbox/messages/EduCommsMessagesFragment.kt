/*
 * Hosts a Flutter module inside an Android fragment and connects it to native code over one method
 * channel. FlutterEngineBindings supplies the engine; it is built lazily from the activity, the
 * module entry point, and a route taken from the screen enum stored in the fragment arguments.
 * onViewCreated installs the call handler and onDestroyView detaches the bindings. Dart calls read
 * auth, user and service data from the shared view model, record crashes and analytics events, or
 * open the details activity for a compose or view screen. Native code calls back into Dart to
 * refresh the list, open the service selector, or close modals.
 */
package com.ralvinia.home.features.inbox.messages

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.ralvinia.home.common.FlutterEngineBindings
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.features.inbox.IInboxListView
import com.ralvinia.home.network.errors.EduCommsError
import com.ralvinia.home.viewmodels.educomms.EduCommsViewModel
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngine
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EduCommsMessagesFragment : FlutterFragment(), ITaggedFragment, IEduCommsFlutterMethods, IInboxListView {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the message model and service
     * key set in onCreate are read through the same instance by the channel handlers.
     */
    private val viewModel: EduCommsViewModel by sharedViewModel()
    /**
     * Lazy, so it is first built when FlutterFragment asks for the engine, after attachment, when
     * requireActivity and arguments are available.
     */
    private val engineBindings by lazy {
        FlutterEngineBindings(
            requireActivity(),
            EDU_COMMS_ENTRY_POINT,
            getEntryPoint(),
            EDU_COMMS_METHOD_CHANNEL,
        )
    }
    /**
     * Stays null when there are no arguments or the argument is not this enum; refreshList and
     * openComposeMessage then do nothing.
     */
    private var screen: EnumEduCommsScreens? = null
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started; RESULT_OK comes from the compose activity's signal branch.
     */
    private val composeForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            refreshList()
        }
    }

    /**
     * Uses the runtime class, so a subclass reports its own name.
     */
    override val TAG: String get() = this::class.java.simpleName

    /**
     * FlutterFragment uses this engine instead of creating one; the first call builds the
     * bindings.
     */
    override fun provideFlutterEngine(context: Context): FlutterEngine = engineBindings.engine

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // API 33 and later use the typed getSerializable; older levels use the untyped call,
            // where the safe cast turns a wrong type into null.
            screen = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(
                    SCREEN_ARG_KEY,
                    EnumEduCommsScreens::class.java,
                )
            } else {
                it.getSerializable(SCREEN_ARG_KEY) as? EnumEduCommsScreens
            }

            // Only screens built by the enum factories carry a Bundle; a missing message id
            // becomes -1 and a missing scroll flag false.
            screen?.arguments?.let { args ->
                viewModel.setViewMessageModel(
                    args.getInt(MESSAGE_ID_KEY, -1),
                    args.getBoolean(IS_SCROLL_TO_COMMENT, false),
                )

                // Null when the compose screen was built without a service key.
                viewModel.selectedServiceFkey = args.getString(SERVICE_FKEY_KEY, null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setMethodCallHandler()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches when the view goes away; the engine object stays held by the lazy field.
        engineBindings.detach()
    }

    private fun setMethodCallHandler() {
        engineBindings.setMethodCallHandler { call, result ->
            when (call.method) {
                GET_ACCESS_TOKEN_METHOD_NAME -> {
                    result.success(viewModel.getAuthToken())
                }

                REFRESH_ACCESS_TOKEN_METHOD_NAME -> {
                    // The view model receives the result object and answers it itself.
                    viewModel.refreshAuthToken(result)
                }

                GET_USER_REF_METHOD_NAME -> {
                    result.success(viewModel.getParentGuardianRef())
                }

                FETCH_BASE_URL_METHOD_NAME -> {
                    result.success(viewModel.getGatewayGraphUrl())
                }

                SEND_CRASH_REPORT -> {
                    // A non-string crash message is recorded as an empty string; success(null) is
                    // always sent so the Dart call completes.
                    val args = call.arguments<JSONObject>()
                    if (args != null && args.has(CRASH_REPORT_ARG_KEY)) {
                        val message = args.get(CRASH_REPORT_ARG_KEY) as? String ?: ""
                        FirebaseCrashlytics.getInstance().recordException(EduCommsError(message))
                    }
                    result.success(null)
                }

                ADD_LOG_EVENT -> {
                    val args = call.arguments<JSONObject?>()
                    if (args != null && args.has(EVENT_ARG_KEY)) {
                        val event = args.get(EVENT_ARG_KEY) as? String ?: ""
                        // A new logger is created per call; requireContext throws if the fragment
                        // is detached.
                        AnalyticsEventLogger(requireContext()).logEvent(event)
                    }
                    result.success(null)
                }

                SEND_SELECTED_SERVICE_FKEY -> {
                    val args = call.arguments<JSONObject?>()
                    if (args != null && args.has(SERVICE_FKEY_ARG_KEY)) {
                        // A non-string key gives null, and getComposeMessageScreen then leaves the
                        // screen's earlier Bundle in place.
                        val fkey = args.get(SERVICE_FKEY_ARG_KEY) as? String
                        // Launched for a result so a RESULT_OK from the compose activity calls
                        // refreshList here.
                        composeForResult.launch(
                            getInboxDetailsActivityIntent(
                                context,
                                EduCommsMessagesFragment::class.java.name,
                                Bundle().apply {
                                    putSerializable(
                                        SCREEN_ARG_KEY,
                                        EnumEduCommsScreens.getComposeMessageScreen(fkey),
                                    )
                                }
                            ))
                    }
                }

                SEND_MESSAGE_CREATION_SUCCESS_SIGNAL -> {
                    // Sets the host activity's result, which the launching fragment's
                    // composeForResult sees as RESULT_OK when this activity finishes.
                    activity?.setResult(Activity.RESULT_OK)
                }

                RECEIVE_VIEW_MESSAGE_MODEL -> {
                    // The model is consumed, so a second call returns null; a null model is sent
                    // as a null JSON string.
                    val messageModel = viewModel.getAndConsumeViewMessageModel()
                    val json = messageModel?.let { Gson().toJson(it) }
                    result.success(json)
                }

                SEND_MESSAGE_ID -> {
                    val args = call.arguments<JSONObject?>()
                    if (args != null && args.has(MESSAGE_ID_ARG_KEY)) {
                        // A value that is not an Int gives a null id, and the view screen then
                        // keeps its earlier Bundle.
                        val messageId = args.get(MESSAGE_ID_ARG_KEY) as? Int
                        // Started without a result, so returning from a viewed message triggers no
                        // refresh.
                        startActivity(
                            getInboxDetailsActivityIntent(
                                context,
                                EduCommsMessagesFragment::class.java.name,
                                Bundle().apply {
                                    putSerializable(
                                        SCREEN_ARG_KEY,
                                        EnumEduCommsScreens.getViewMessageScreen(messageId),
                                    )
                                },
                            )
                        )
                    }
                }

                GET_SERVICE_LIST_METHOD_NAME -> {
                    result.success(viewModel.getServiceListJsonString())
                }

                RECEIVE_SELECTED_SERVICE_FKEY -> {
                    result.success(viewModel.selectedServiceFkey)
                }

                else -> {
                    // Dart sees unknown method names as not implemented.
                    result.notImplemented()
                }
            }
        }
    }

    private fun refreshList() {
        // Only the list screen is refreshed; with the view screen, compose screen or a null screen
        // this does nothing.
        if (screen == EnumEduCommsScreens.MESSAGE_LIST) {
            engineBindings.invokeFlutterMethod(TRIGGER_MESSAGE_LIST_REFRESH)
        }
    }

    override fun openComposeMessage() {
        if (screen == EnumEduCommsScreens.MESSAGE_LIST) {
            engineBindings.invokeFlutterMethod(TRIGGER_SERVICE_SELECTOR)
        }
    }

    /**
     * Tells Dart to close any open modals once the Flutter UI stops being displayed.
     */
    override fun onFlutterUiNoLongerDisplayed() {
        super.onFlutterUiNoLongerDisplayed()

        engineBindings.invokeFlutterMethod(FORCE_CLOSE_ALL_MODALS)
    }

    /**
     * Runs from the lazy bindings, so it parses the arguments itself; for example VIEW_MESSAGE
     * yields "view-message-screen", and no arguments or screen yields "/".
     */
    private fun getEntryPoint(): String {
        return arguments?.let {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    SCREEN_ARG_KEY,
                    EnumEduCommsScreens::class.java,
                )
            } else {
                it.getSerializable(SCREEN_ARG_KEY) as? EnumEduCommsScreens
            })?.route
        } ?: INITIAL_ROUTE
    }

    companion object {
        /**
         * Null args make getEntryPoint fall back to the initial route and leave screen null.
         */
        @JvmStatic
        fun newInstance(args: Bundle?): EduCommsMessagesFragment {
            return EduCommsMessagesFragment().apply {
                this.arguments = args
            }
        }

        /**
         * Keys of the fragment arguments and of the Bundle each screen carries.
         */
        const val SCREEN_ARG_KEY = "screen_arg_key"
        const val MESSAGE_ID_KEY = "message_id"
        const val SERVICE_FKEY_KEY = "service_fkey"
        const val IS_SCROLL_TO_COMMENT = "is_scroll_to_comment"

        /**
         * Routes stored on the enum constants and handed to Flutter as the starting route.
         */
        const val MESSAGE_LIST_ROUTE = "/"
        const val VIEW_MESSAGE_ROUTE = "view-message-screen"
        const val COMPOSE_MESSAGE_ROUTE = "new-message-screen"

        private const val INITIAL_ROUTE = "/"
        private const val EDU_COMMS_ENTRY_POINT = "eduCommsModule"
        private const val EDU_COMMS_METHOD_CHANNEL = "com.ralvinia.flutter.modules/edu-comms"

        /**
         * Methods Dart calls on the channel that return a value.
         */
        private const val GET_USER_REF_METHOD_NAME = "getUserRef"
        private const val GET_ACCESS_TOKEN_METHOD_NAME = "getAccessToken"
        private const val REFRESH_ACCESS_TOKEN_METHOD_NAME = "refreshAccessToken"
        private const val FETCH_BASE_URL_METHOD_NAME = "fetchBaseURL"
        private const val GET_SERVICE_LIST_METHOD_NAME = "getServiceList"

        /**
         * Methods Dart calls to report an event or request navigation.
         */
        private const val SEND_CRASH_REPORT = "sendCrashReport"
        private const val SEND_SELECTED_SERVICE_FKEY = "sendSelectedServiceFkey"
        private const val ADD_LOG_EVENT = "addLogEvent"
        private const val SEND_MESSAGE_CREATION_SUCCESS_SIGNAL = "sendMessageCreationSuccessSignal"
        private const val RECEIVE_VIEW_MESSAGE_MODEL = "receiveViewMessageModel"
        private const val RECEIVE_SELECTED_SERVICE_FKEY = "receiveSelectedServiceFkey"
        private const val SEND_MESSAGE_ID = "sendMessageId"

        /**
         * Methods native code invokes on the Dart side.
         */
        private const val TRIGGER_MESSAGE_LIST_REFRESH = "triggerMessageListRefresh"
        private const val FORCE_CLOSE_ALL_MODALS = "forceCloseAllModals"
        private const val TRIGGER_SERVICE_SELECTOR = "triggerServiceSelector"

        /**
         * Keys read from the JSON arguments of Dart calls.
         */
        private const val CRASH_REPORT_ARG_KEY = "crashReportArgKey"
        private const val SERVICE_FKEY_ARG_KEY = "serviceFkeyArgKey"
        private const val MESSAGE_ID_ARG_KEY = "messageIdArgKey"
        private const val EVENT_ARG_KEY = "eventArgKey"
    }
}
