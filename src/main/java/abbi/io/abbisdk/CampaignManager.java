/*
 * Decides when campaigns appear and how they are shown. A repeating decide pass runs on a
 * scheduler. Each pass first handles launchers, then takes one branch: a deferred walkthrough, a
 * running walkthrough (which blocks the rest), a campaign requested through setPendingCampaign, or
 * static campaigns from the repository queue. Launchers and shoutouts each fill one presenter
 * slot. Walkthroughs go to a single WalkThroughRunner, which calls back here for each step so the
 * step can be shown or tapped automatically. Presenter callbacks turn CTA results into tracking,
 * dismissal, queue removal or links to other campaigns. Bus events, handled on the same scheduler
 * as decide, set shared flags and dismiss what is on screen.
 */
package abbi.io.abbisdk;

import abbi.io.abbisdk.info.WMCampaignInfo;
import abbi.io.abbisdk.model.WMPromotionObject;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * This class handles all campaigns.
 * It schedules their presentation (walkthrough or shoutout) and handles the API calls response.
 */
public class CampaignManager implements
        WalkThroughRunner.WalkThroughListener, EventBus.BusListener,
        PromotionPresenter.PresenterListener {
    /**
     * Monitor used only by getInstance, so that two racing first calls cannot both build an
     * instance.
     */
    private static final Object LOCK = new Object();
    /**
     * Volatile, so the unlocked null check in getInstance sees a fully constructed object once
     * another thread has published it.
     */
    private static volatile CampaignManager instance = null;

    /**
     * Host callback for presented and dismissed notifications; while it is null, notifyPresented
     * and notifyDismissed do nothing.
     */
    private ABBI.WMCampaignInfoListener campaignInfoListener;
    /**
     * Gate for decide. It starts true, and decide returns at once while it is true. Only the
     * data-fetched bus event sets it to false, and no code here sets it back.
     */
    private AtomicBoolean dataFetched = new AtomicBoolean(true);
    /**
     * Runs the decide loop and every bus handler posted from onBroadcastEvent2.
     */
    private PromotionScheduler scheduler;
    /**
     * Launcher slot. Non-null means a launcher is on screen, so tryPresentQueued re-checks it
     * instead of choosing a new one.
     */
    private PromotionPresenter launcherPresenter;
    /**
     * Shoutout slot. Non-null blocks pending and static campaigns, and it makes startWalkThrough
     * defer its walkthrough.
     */
    private PromotionPresenter shoutoutPresenter;
    /**
     * Self-reposting decide task. Null means the loop is stopped or was never started.
     */
    private Runnable decideRunnable;
    /**
     * Trigger stored by setPendingCampaign; tryPresentPending does nothing while it is null.
     */
    private PromotionEvents.TriggerType triggerType;
    /**
     * Start step for the next walkthrough start. Null or negative starts from the beginning.
     * resumeWalkThrough reads this field for every walkthrough, including those taken from the
     * static queue.
     */
    private Integer stepIndex = null;
    private WalkThroughRunner walkThroughRunner;
    /**
     * Walkthrough deferred by startWalkThrough because a shoutout was showing. decide retries it
     * once the shoutout slot is empty.
     */
    private WalkThroughPromotion pendingWalkThrough;
    /**
     * Most recently started shoutout or walkthrough. dismissCurrent clears it, and
     * setPendingCampaign uses it to record a cancel CTA.
     */
    private WMPromotionObject lastPromotion;
    /**
     * Id of a requested campaign; zero means no request is waiting.
     */
    private long promotionId;
    private String eventTag;
    private long eventId;
    /**
     * Set by the configuration-change bus event. It is applied to the repository and cleared only
     * when decide reaches its final branch.
     */
    private boolean configChanged = false;
    /**
     * Set while a static non-walkthrough campaign is being played. It blocks further static
     * presentations until presentCampaign, dismissCurrent, a screen change or a failed pending
     * attempt clears it.
     */
    private boolean drawingInProgress = false;
    /**
     * Launcher chosen by the last tryPresentQueued pass; its segmentation is re-evaluated while a
     * launcher stays on screen.
     */
    private long lastPromotionId;

    /**
     * Lazily creates the single manager with double-checked locking; the second null check stops a
     * thread that waited on LOCK from building a second instance.
     */
    public static CampaignManager getInstance() {
        if (instance == null) {
            synchronized (LOCK){
                if (instance == null) {
                    instance = new CampaignManager();
                }
            }
        }
        return instance;
    }

    /**
     * Registers for the four bus keys and creates the scheduler. The decide loop itself does not
     * run until scheduleDecide is called.
     */
    private CampaignManager() {
        decideRunnable = null;
        registerBusListener();
        scheduler = new PromotionScheduler("PPD");
    }

    /**
     * Shows a walkthrough step anchored to a live view. A highlight is attached only when both an
     * activity and the view exist; otherwise the step is presented without one. Any exception is
     * logged and the step is not shown.
     */
    private void showStepOnView(final WalkThroughPromotion promotion, final PlaybackInfo playInfo){
        try {
            View element = playInfo.getView();
            final StepContent stepContent = playInfo.getElementResult().getStepContent();
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            if(activity != null && element != null) {
                ElementHighlight dummyView = new ElementHighlight(activity, element);
                promotion.setElementHighlight(dummyView);
            }

            // Step content is set even when it is null, replacing whatever the previous step left
            // on the promotion.
            promotion.setStepContent(stepContent);
            presentPromotion(promotion);
        } catch (Exception e){
            Logger.error(e.toString());
        }
    }

    /**
     * Plays an automated step: it taps the step's element for the user and advances the runner.
     * Steps that skip automation are ignored, so the runner then waits for other input. The work
     * is posted to the main looper after the step's automation delay.
     */
    private void animateStepToElement(final WalkThroughPromotion walkThroughPromotion, final PromotionStep step, final PlaybackInfo info) {
        if(!step.skipsAutomation()) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Tap coordinates are the element's centre. With bounds from step content,
                        // a rect spanning x 100..300 and y 400..500 gives (200, 450). If the
                        // content, bounds or rect is missing, the point stays at (0, 0).
                        float x = 0, y = 0;
                        if (info.hasElementBounds()) {
                            StepContent stepContent = info.getElementResult().getStepContent();
                            if (stepContent != null) {
                                ElementBounds elementBounds = stepContent.getElementBounds();
                                if (elementBounds != null) {
                                    RectF rect = elementBounds.getRect();
                                    if (rect != null) {
                                        x = rect.centerX();
                                        y = rect.centerY();
                                    }
                                }
                            }
                        } else {
                            // Without bounds, the view's on-screen visible rect is used; a null
                            // view leaves the empty Rect, whose centre is (0, 0).
                            Rect visibleElementCenter = new Rect();
                            if (info.getView() != null) {
                                info.getView().getGlobalVisibleRect(visibleElementCenter);
                            }
                            x = visibleElementCenter.centerX();
                            y = visibleElementCenter.centerY();
                        }

                        final View target;
                        // Anchored elements are tapped through the anchored root view rather than
                        // the window root.
                        boolean isAnchored = step.getElementInfo() != null 
                                && step.getElementInfo().getElement() != null
                                && step.getElementInfo().getElement().isAnchored();

                        if(isAnchored) {
                            target = ViewUtils.getAnchoredRootView();
                        } else {
                            target = ViewUtils.getRootView();
                        }

                        // With no root view, nothing is tapped and the runner is not advanced, so
                        // the walkthrough stays on this step.
                        if(target != null) {
                            // With a touch cursor, the tap waits 600 ms so the cursor animation is
                            // visible. Without one, the tap and the advance happen at once. If
                            // there is no current activity, neither the cursor nor the tap
                            // happens.
                            if(step.showsTouchCursor()) {
                                Activity activity = ActivityTracker.getInstance().getCurrentActivity();
                                if(activity != null) {
                                    final TouchCursorView cursor = new TouchCursorView(activity, (int) x, (int) y);
                                    if(isAnchored
                                            && info.getView() != null) {
                                        ViewGroup root = (ViewGroup) ViewUtils.getAnchoredRootView();
                                        View anchoredView = ViewUtils.getAnchoredParent(info.getView());

                                        // The cursor is added inside the anchored parent, so
                                        // window coordinates are shifted into its space. For
                                        // example, a centre at (500, 800) with the parent at (100,
                                        // 300) gives (400, 500). The later tap keeps the window
                                        // values.
                                        int[] location = new int[2];
                                        anchoredView.getLocationInWindow(location);
                                        cursor.setPosition((int) (x - location[0]), (int) (y - location[1]));
                                        cursor.setLayoutParams(new RelativeLayout.LayoutParams(
                                                anchoredView.getWidth(), anchoredView.getHeight()));

                                        if(root != null) {
                                            root.addView(cursor);
                                        }
                                    } else {
                                        // A non-anchored cursor is added to the activity window,
                                        // so it keeps the unshifted window coordinates.
                                        ViewUtils.addToWindow(activity, cursor, true);
                                    }

                                    cursor.playTouchAnimation();
                                    // Final copies of the window coordinates for the delayed
                                    // runnable; the tap uses these and not the shifted cursor
                                    // position.
                                    final float cursorX = x;
                                    final float cursorY = y;

                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The cursor is removed before the tap. The step
                                            // action is tracked before advance, so the destination
                                            // step is read from the runner before it moves on.
                                            ViewUtils.removeFromParent(cursor);

                                            CursorAnimator.simulateTap(target, cursorX, cursorY);
                                            if (CampaignManager.this.walkThroughRunner != null) {
                                                EventTracker.trackStepAction(walkThroughPromotion, step, CampaignManager.this.walkThroughRunner.getDestinationStep(), 5);
                                                CampaignManager.this.walkThroughRunner.advance();
                                            }
                                        }
                                    }, 600);
                                }

                            } else {
                                CursorAnimator.simulateTap(target, x, y);
                                if (CampaignManager.this.walkThroughRunner != null) {
                                    EventTracker.trackStepAction(walkThroughPromotion, step, CampaignManager.this.walkThroughRunner.getDestinationStep(), 5);
                                    CampaignManager.this.walkThroughRunner.advance();
                                }
                            }
                        }
                    } catch (Exception e) {
                        Logger.error(e.getMessage());
                    }
                }
            }, step.getAutomationDelay());
        }
    }

    /**
     * Shows a step whose element has known bounds. The highlight is drawn from the bounds rect
     * over the view, but only when bounds, an activity and a view all exist. The promotion is
     * presented even when the step content is null.
     */
    private void showStepOnElement(final WalkThroughPromotion promotion, final PlaybackInfo playInfo){
        try {
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            StepContent stepContent = playInfo.getElementResult().getStepContent();

            if (stepContent != null) {
                promotion.setStepContent(stepContent);

                ElementBounds bounds = stepContent.getElementBounds();
                if (bounds != null && activity != null && playInfo.getView() != null) {
                    ElementHighlight dummyView = new ElementHighlight(activity, playInfo.getView(), bounds.getRect());
                    promotion.setElementHighlight(dummyView);
                }
            }

            presentPromotion(promotion);
        } catch (Exception e){
            Logger.error(e.toString());
        }
    }

    /**
     * Shows a promotion in its slot: launchers and everything else use separate presenters. Any
     * presenter already in that slot is dismissed first, so each slot holds one promotion at a
     * time.
     */
    private void presentPromotion(WMPromotionObject promotion) {
        boolean isLauncher = promotion.isLauncher();
        if (isLauncher) {
            dismissLauncher();
            launcherPresenter = new PromotionPresenter(promotion, this);
            launcherPresenter.show();
        } else {
            dismissShoutout();
            shoutoutPresenter = new PromotionPresenter(promotion, this);
            shoutoutPresenter.show();
        }

        // Announces the start on the bus with the promotion id under a fixed key, for every kind
        // of promotion.
        Bundle bundle = new Bundle();
        bundle.putLong("walkme.sdk.PROMOTION_ID", promotion.getPromotionId());
        EventBus.getInstance().post("walkme.sdk.KEY_SHOUTOUT_STARTED", bundle);

        // Walkthroughs skip impression and shown tracking here; onCampaignEnded and
        // onCampaignShown report them instead.
        if (!promotion.isWalkthrough()) {
            markImpression(promotion);
            EventTracker.trackShown(promotion);
        }

        // Every presentation counts toward capping, including each walkthrough step presented
        // through this method.
        CappingManager.registerPresentation(promotion);
    }

    /**
     * Closes the launcher only for the close CTA and only while a launcher is showing. The
     * launcher is taken off the queue and the repository is told before the presenter is
     * dismissed. Exceptions, including a null action, are logged.
     */
    private void handleDismissAction(String action, WMPromotionObject promo){
        try {
            if (launcherPresenter != null && action.equals("abbi://close")) {
                CampaignQueue queue = CampaignRepository.getInstance().getQueue();
                if (queue != null)
                    queue.removeLauncher(promo.getPromotionId());
                CampaignRepository.getInstance().onLauncherClosed();
                dismissLauncher();
            }
        } catch (Exception e){
            Logger.error("Can't check If Need To Dismiss Launcher, error is: " + e.getMessage());
        }
    }

    /**
     * Sends an impression. Walkthroughs and launchers send it once per promotion object, guarded
     * by the sent flag; any other kind sends one on every call. Exceptions are ignored.
     */
    private void markImpression(WMPromotionObject promotionObject) {
        try {
            if (promotionObject.isWalkthrough() || promotionObject.isLauncher()) {
                if (promotionObject.wasImpressionSent()) {
                    return;
                }
                promotionObject.setImpressionSent();
            }
            EventTracker.trackImpression(promotionObject);

        } catch (Exception e) {
        }
    }

    /**
     * Reports a dismissal to the host only when a user JSON and a last CTA both exist. The
     * variable maps are copied into new HashMaps, so the listener receives a snapshot that later
     * session changes do not alter.
     */
    private void notifyDismissed(WMPromotionObject promo){
        if (campaignInfoListener != null) {
            JSONObject user = SessionManager.getInstance().getUserJson();
            if (user!= null && promo.getLastCta() != null) {
                WMCampaignInfo campaignInfo = new WMCampaignInfo(user,
                        promo.getLastCta(),
                        String.valueOf(promo.getLastCtaId()),
                        String.valueOf(promo.getPromotionId()),
                        new HashMap<>(SessionManager.getInstance().getVariables().getUserVariables()),
                        new HashMap<>(SessionManager.getInstance().getVariables().getSessionVariables()));
                campaignInfoListener.onCampaignDismissed(campaignInfo);
            }
        }
    }

    /**
     * Reports a presentation with null CTA fields. Unlike notifyDismissed, it does not check that
     * the user JSON is non-null.
     */
    private void notifyPresented(WMPromotionObject promo){
        if (campaignInfoListener != null) {
            JSONObject user = SessionManager.getInstance().getUserJson();
            WMCampaignInfo campaignInfo = new WMCampaignInfo(user,
                    null,
                    null,
                    String.valueOf(promo.getPromotionId()),
                    new HashMap<>(SessionManager.getInstance().getVariables().getUserVariables()),
                    new HashMap<>(SessionManager.getInstance().getVariables().getSessionVariables()));
            campaignInfoListener.onCampaignPresented(campaignInfo);
        }
    }

    /**
     * Marks the requested step as selected and then starts the walkthrough at the stepIndex field.
     * It returns true whatever startWalkThrough reports, so callers cannot tell whether it was
     * deferred or refused.
     */
    private boolean resumeWalkThrough(WalkThroughPromotion walkThroughPromotion) {
        if (stepIndex != null && stepIndex >= 0) {
            PromotionStep step;
            if (walkThroughPromotion.isSWT()) {
                // Promotions of the other kind look up steps through getSwtStep, which receives
                // the boxed index, while the default path uses getStep with an int.
                step = walkThroughPromotion.getSwtStep(stepIndex);
            } else {
                step = walkThroughPromotion.getStep(stepIndex.intValue());
            }

            if (step != null) {
                step.getPromotionEventsData().setStepEvent(PromotionEvents.StepEvent.SELECTED_STEP);
            }
        }
        startWalkThrough(walkThroughPromotion, stepIndex);
        return true;
    }

    /**
     * The keys listed here are the only ones onBroadcastEvent2 handles; any other key reaches its
     * default branch.
     */
    private void registerBusListener() {
        EventBus.getInstance().register(this,
                "walkme.sdk.DATA_FETCHED",
                "walkme.sdk.BUS_KEY_CONFIGURATION_CHANGED",
                "walkme.sdk.SCREEN_CHANGED",
                "walkme.sdk.PROMOTION_CALL_DISMISS");
    }

    /**
     * Clears the slot after dismissing, so later isLauncherShowing calls and the tryPresentQueued
     * checks see it empty.
     */
    private void dismissLauncher(){
        if (launcherPresenter != null) {
            launcherPresenter.dismiss();
            launcherPresenter = null;
        }
    }

    private void dismissShoutout(){
        if (shoutoutPresenter != null) {
            shoutoutPresenter.dismiss();
            shoutoutPresenter = null;
        }
    }

    /**
     * One scheduling pass. Launchers are always handled first. After that, exactly one branch runs
     * in priority order: a deferred walkthrough, a running walkthrough (which blocks everything
     * else), a pending request by id, then the configuration change and static campaigns.
     */
    private void decide() {
        if (dataFetched.get()) {
            Logger.verbose("decide() stopped. data wasn't fetched yet.");
            return;
        }

        tryPresentQueued();

        // While a shoutout is showing, this branch is skipped, so the deferred walkthrough waits
        // and a later branch runs instead.
        if (pendingWalkThrough != null && shoutoutPresenter == null){
            if (resumeWalkThrough(pendingWalkThrough)){
                pendingWalkThrough = null;
            }

        } else if (walkThroughRunner != null) {
            try {
                Logger.verbose("decide() stopped. WalkThrough: " + walkThroughRunner.getPromotionId() + " is running.");
            } catch (Exception e){
                Logger.error(""+ e.getMessage());
            }

        } else if (shoutoutPresenter == null && hasPendingPromotion() && tryPresentPending()) {
            // The request is cleared only after it plays. A request whose promotion cannot be
            // found yet is retried on every pass.
            promotionId = 0;
            stepIndex = null;

        } else {
            // A configuration change is applied only when no higher-priority branch ran, so it
            // never disturbs a running walkthrough.
            if(configChanged) {
                CampaignRepository.getInstance().applyConfigurationChange();
                configChanged = false;
            }

            if(shoutoutPresenter == null) {
                tryPresentStaticCampaigns();
            }
        }
    }

    /**
     * A promotion id of zero means that no request is waiting.
     */
    private boolean hasPendingPromotion() {
        return (promotionId != 0L);
    }

    /**
     * Plays the campaign stored by setPendingCampaign, with its event id and tag copied onto the
     * promotion. Nothing happens while the promotion is missing or the trigger is null. On an
     * exception, the request, the drawing flag and the step index are reset so the failure is not
     * retried.
     */
    private boolean tryPresentPending() {
        try {
            if (promotionId != 0L) {
                WMPromotionObject promotionObject = CampaignRepository.getInstance().getPromotion(promotionId);
                // In preview mode, the promotion comes from DataStore instead of the repository.
                if (RuntimeState.getInstance().isPreviewMode()) {
                    promotionObject = DataStore.getInstance().getPromotion(promotionId);
                }

                if (promotionObject != null && triggerType != null) {
                    promotionObject.getPromotionEventsData().setEventId(eventId);
                    promotionObject.getPromotionEventsData().setEventTag(eventTag);
                    return playCampaign(promotionObject, triggerType);
                }
            }
        } catch (Exception e){
            Logger.error("Error: " + e.getMessage());
            promotionId = 0;
            drawingInProgress = false;
            stepIndex = null;
        }
        return false;
    }

    /**
     * Presents the first static campaign that passes capping and segmentation, in queue order.
     * Campaigns that fail those checks stay queued for later passes.
     */
    private void tryPresentStaticCampaigns(){
        try {
            CampaignQueue queue = CampaignRepository.getInstance().getQueue();
            if (queue == null) return;

            List<WMPromotionObject> allCampaigns = queue.getStaticCampaigns();
            if (allCampaigns.isEmpty()) return;

            for (int i = 0; i < allCampaigns.size(); i++){
                WMPromotionObject promoObject = allCampaigns.get(i);
                if (!CappingManager.isCappingValid(promoObject, CappingStore.getInstance().getCappingData())) {
                    Logger.debug("tried to present campaign " + promoObject.getPromotionId() + " but capping is not valid");
                    continue;
                }

                boolean isEvaluated = SegmentationEvaluator.getInstance().evaluate(promoObject.getPromotionId());
                if (!isEvaluated) {
                    Logger.verbose(Logger.LogCategory.SEGMENTATION, "tried to present campaign " + promoObject.getPromotionId() + " but the evaluation is false");
                    continue;
                }

                // A visible keyboard, a showing shoutout or a drawing in progress ends the whole
                // pass, not just this candidate.
                boolean fragmentIsRunning = ActivityTracker.getInstance().isKeyboardVisible();
                if (shoutoutPresenter != null || fragmentIsRunning || drawingInProgress) {
                    Logger.debug("decide() stopped. %s is set to true.", "ABPromotionFragment.isRunning() || mIsKeyboardVisible = " + fragmentIsRunning + " || mIsInProcessOfDrawingPromotion = " + drawingInProgress);
                    return;
                }

                // The campaign leaves the queue before it is played, so it cannot be picked again.
                // A walkthrough with no steps or no resolvable start step is dropped without being
                // shown.
                queue.removeCampaign(promoObject.getPromotionId());

                if (promoObject.isWalkthrough()) {
                    WalkThroughPromotion walkThroughPromotion = (WalkThroughPromotion) promoObject;
                    if (walkThroughPromotion.getStepCount() > 0 &&
                            WalkThroughRunner.resolveStartStep(walkThroughPromotion, false) != null) {
                        resumeWalkThrough(walkThroughPromotion);
                    }

                } else {
                    // Set before playing so that the next pass does not start another static
                    // campaign while this one is being drawn.
                    this.drawingInProgress = true;
                    playCampaign(promoObject, PromotionEvents.TriggerType.STATIC);
                }

                break; // at most one campaign is presented per pass
            }
        } catch (Exception e){
            Logger.error("tryPresentingStaticCampaigns() error: " + e.getMessage());
        }
    }

    /**
     * Handles launchers. When none is showing, a forced promotion takes precedence over all
     * launchers; otherwise the first launcher that passes segmentation is played. When one is
     * showing, it is dismissed once its segmentation turns false, unless a forced promotion
     * exists. Exceptions are ignored.
     */
    private void tryPresentQueued(){
        try {
            CampaignQueue queue = CampaignRepository.getInstance().getQueue();
            if (queue == null) return;

            List<WMPromotionObject> launchers = queue.getLaunchers();
            // An empty launcher list stops the method only outside preview mode; in preview mode
            // it continues so a forced promotion can still play.
            if (launchers.isEmpty() && !RuntimeState.getInstance().isPreviewMode()) return;

            if (launcherPresenter == null){
                if (CappingManager.hasForcedPromotion()){
                    WMPromotionObject promoObject = CampaignRepository.getInstance().getForcedPromotion();
                    if (promoObject != null){
                        playCampaign(promoObject, promoObject.getPromotionEventsData().getTriggerType());
                    }
                    return;
                }

                for (int i = 0; i < launchers.size(); i++) {
                    WMPromotionObject launcherObj = launchers.get(i);
                    boolean isEvaluated = SegmentationEvaluator.getInstance().evaluate(launcherObj.getPromotionId());
                    if (!isEvaluated) continue;

                    // The chosen id is kept so later passes can re-evaluate the launcher while it
                    // is on screen.
                    lastPromotionId = launcherObj.getPromotionId();
                    playCampaign(launcherObj, PromotionEvents.TriggerType.STATIC);
                    break;
                }

            } else {
                // The repository is marked as launcher-dismissed before the presenter is removed.
                if (!CappingManager.hasForcedPromotion() && !SegmentationEvaluator.getInstance().evaluate(lastPromotionId)){
                    CampaignRepository.getInstance().setLauncherDismissed(true);
                    dismissLauncher();
                }
            }

        } catch (Exception ignore){}
    }

    /**
     * Queues a campaign by id for the next decide pass and dismisses whatever shoutout or
     * walkthrough is current. Passing a null or negative step index starts a walkthrough from its
     * first step.
     */
    public void setPendingCampaign(long promoId, PromotionEvents.TriggerType trigger, long eventId, String eventTag, Integer stepIndex){
        this.promotionId = promoId;
        this.triggerType = trigger;
        this.eventId = eventId;
        this.eventTag = eventTag;
        this.stepIndex = stepIndex;

        // An API trigger records a cancel CTA for the displaced shoutout; a displaced walkthrough
        // is not tracked this way.
        if (trigger == PromotionEvents.TriggerType.TRIGGER_API){
            if (lastPromotion != null && !lastPromotion.isWalkthrough()) {
                EventTracker.trackCta(lastPromotion, -1L, "abbi://cancel");
            }
        }

        dismissCurrent();
    }

    /**
     * The listener is kept for the life of the singleton; pass null to stop host notifications.
     */
    public void setCampaignInfoListener(ABBI.WMCampaignInfoListener campaignInfoListener) {
        this.campaignInfoListener = campaignInfoListener;
    }

    /**
     * Applies only to the runner that exists now. A runner created later by startWalkThrough
     * reports to this manager instead.
     */
    public void setWalkThroughListener(WalkThroughRunner.WalkThroughListener listener){
        if (walkThroughRunner != null) {
            walkThroughRunner.setListener(listener);
        }
    }

    /**
     * Shown tracking happens here only when accessibility settings ask to report on show and
     * preview mode is off. Otherwise onCampaignEnded reports it.
     */
    @Override
    public void onCampaignShown(final WalkThroughPromotion promotion) {
        AccessibilitySettings accessSettings = SessionManager.getInstance().getAccessibilitySettings();
        if (accessSettings != null && !RuntimeState.getInstance().isPreviewMode()) {
            if (accessSettings.isReportOnShow()) {
                EventTracker.trackShown(promotion);
            }
        }
    }

    @Override
    public void onCampaignPlaying(WalkThroughPromotion promotion) {
        Logger.info("Trying to play promotion: " + promotion.getPromotionId() +
                ", step: " + promotion.getCurrentStepIndex());
    }

    @Override
    public void onDataReady() {
    }

    /**
     * Sends the walkthrough's single impression. Outside preview mode, it notifies the host and
     * tracks shown when report-on-show is off, so each completed walkthrough is tracked as shown
     * at most once across the two callbacks.
     */
    @Override
    public void onCampaignEnded(final WalkThroughPromotion promotionObject) {
        markImpression(promotionObject);

        if (!RuntimeState.getInstance().isPreviewMode()) {
            notifyPresented(promotionObject);

            AccessibilitySettings accessSettings = SessionManager.getInstance().getAccessibilitySettings();
            if (accessSettings != null && !accessSettings.isReportOnShow()) {
                EventTracker.trackShown(promotionObject);
            }
        }
    }

    @Override
    public void onStepShown(WalkThroughPromotion promotion, PromotionStep step) {

    }

    /**
     * Outside preview mode, a finished walkthrough clears the shoutout slot and stops and drops
     * the runner through dismissCurrent.
     */
    @Override
    public void onCampaignPlayed(final WalkThroughPromotion walkThroughPromotion) {
        if(!RuntimeState.getInstance().isPreviewMode()) {
            dismissCurrent();
        }
    }

    /**
     * Chooses how the next step appears. An automated step is tapped for the user. A step with
     * element bounds is shown after a 300 ms wait on the main looper. A step with only a view is
     * shown immediately. With neither, an error is logged and nothing appears.
     */
    @Override
    public void onMoveFromStepToStep(final WalkThroughPromotion walkThrough,
                                     final PromotionStep lastStep,
                                     final PromotionStep nextStep,
                                     final PlaybackInfo playInfo) {
        if (playInfo != null) {
            if(nextStep.isAutomated()) {
                nextStep.getPromotionEventsData().setStepEvent(PromotionEvents.StepEvent.AUTOMATE_STEP);
                animateStepToElement(walkThrough, nextStep, playInfo);

            } else if(playInfo.hasElementBounds()){
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showStepOnElement(walkThrough, playInfo);
                    }
                }, 300);
            } else {
                if (playInfo.getView() != null) {
                    showStepOnView(walkThrough, playInfo);
                } else{
                    Logger.error("onMoveFromStepToStepWithElement(): failed to play step !!!");
                }
            }
            // The try count grows on every move that has playback info, even when the step could
            // not be shown.
            long stepTryCounter = nextStep.getPromotionEventsData().getTryCount();
            nextStep.getPromotionEventsData().setTryCount(stepTryCounter + 1);

            EventTracker.trackStepMove(walkThrough, nextStep, lastStep);
        } else {
            // Without playback info, only steps of type 2 are tracked and presented; any other
            // type is ignored.
            int type = nextStep.getType();
            if(2 == type) {
                EventTracker.trackStepMove(walkThrough, nextStep, lastStep);
                presentPromotion(walkThrough);
            }

        }
    }

    /**
     * Outside preview mode, the host is told of the dismissal. A non-empty CTA is then followed as
     * a campaign link; otherwise the post actions run. The closed event is tracked even in preview
     * mode and after an exception.
     */
    @Override
    public void onCampaignClosed(final WalkThroughPromotion promotion, final String cta) {
        try {
            if (!RuntimeState.getInstance().isPreviewMode()) {
                notifyDismissed(promotion);
                if (!TextUtils.isEmpty(cta)) {
                    connectToCampaign(cta, promotion);

                } else {
                    runPostActions(promotion);
                }
            }

        } catch (Exception e){
            Logger.error("Failed to handle post actions: " + e.getLocalizedMessage());
        }

        EventTracker.trackClosed(promotion, "abbi://ok");
    }

    /**
     * After 500 ms, follows every post action whose key and type match the fixed strings, using
     * its value as a CTA. Then it drops the runner when the runner belongs to this walkthrough.
     * Exceptions are logged and stop the remaining work.
     */
    public void runPostActions(final WMPromotionObject promotion){
        MainThreadRunner.runDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (promotion != null) {
                        for (int i = 0; i < promotion.getActions().size(); ++i) {
                            PostAction action = (PostAction) promotion.getActions().get(i);
                            if (action.getKey() != null && action.getKey().equals("post_action")) {
                                long promoId = promotion.getPromotionId();
                                String type = action.getType();
                                if (type != null && type.equals("SAFE_START")) {
                                    String cta = action.getValue();

                                    Logger.info("Campaign %s has post action CTA %s", promoId, cta);
                                    if (cta != null) {
                                        connectToCampaign(cta, promotion);
                                    }
                                }
                            }
                        }

                        if (walkThroughRunner != null &&
                                promotion.isWalkthrough() && promotion.getPromotionId() == walkThroughRunner.getPromotionId()) {
                            walkThroughRunner = null;
                        }
                    }

                } catch (Exception e){
                    Logger.error(e.getMessage());
                }
            }
        }, 500);
    }

    /**
     * Converts the runner's source and destination steps to indexes in the promotion's step list.
     * They stay null for non-walkthroughs or when no runner exists, and List.indexOf gives -1 for
     * a step that is not in the list.
     */
    public void reportStepEvent(WMPromotionObject promo, int stepEvent, int type, int displayMethod) {
        Integer sourceStep = null;
        Integer destinationStep = null;
        if (promo.isWalkthrough()) {
            WalkThroughPromotion promotion = (WalkThroughPromotion) promo;
            if (walkThroughRunner != null){
                sourceStep = promotion.getSteps().indexOf(walkThroughRunner.getSourceStep());
                destinationStep = promotion.getSteps().indexOf(walkThroughRunner.getDestinationStep());
            }
        }
        EventTracker.trackStepEvent(promo, sourceStep, destinationStep, stepEvent, type, displayMethod);
    }

    /**
     * Same index lookup as reportStepEvent, reported as the end of the step event.
     */
    public void reportStepEventEnd(WMPromotionObject promo, int stepEvent, int type, int displayMethod) {
        Integer sourceStep = null;
        Integer destinationStep = null;
        if (promo.isWalkthrough()) {
            WalkThroughPromotion promotion = (WalkThroughPromotion) promo;
            if (walkThroughRunner != null){
                sourceStep = promotion.getSteps().indexOf(walkThroughRunner.getSourceStep());
                destinationStep = promotion.getSteps().indexOf(walkThroughRunner.getDestinationStep());
            }
        }
        EventTracker.trackStepEventEnd(promo, sourceStep, destinationStep, stepEvent, type, displayMethod);
    }

    /**
     * Presenter callback for a CTA. It clears the drawing flag, counts an interaction for capping,
     * and lets ConnectionHandler choose one of four callbacks below. In each callback the step
     * action is tracked before any dismissal, because dismissCurrent sets the runner to null.
     */
    @Override
    public void presentCampaign(final WMPromotionObject promotion, String cta, final long eventId) {
        drawingInProgress = false;

        CappingManager.registerInteraction(promotion);

        ConnectionHandler.handleAction(eventId, cta, promotion, new ConnectionHandler.ActionCallback() {
            @Override
            public void onBack() {
                // Back applies only to walkthroughs: the shoutout showing the step is removed and
                // the runner steps back.
                if (promotion.isWalkthrough()){
                    try {
                        if (walkThroughRunner != null) {
                            EventTracker.trackStepAction((WalkThroughPromotion) promotion, walkThroughRunner.getSourceStep(),
                                    walkThroughRunner.getDestinationStep(), 0);
                        }
                    } catch (Exception ignore){}

                    dismissShoutout();
                    if(walkThroughRunner != null){
                        walkThroughRunner.stepBack();
                    }
                }
            }

            // Close removes only the shoutout. The walkthrough runner and launcher are kept, and
            // only shoutouts, native surveys and launchers notify the host.
            @Override
            public void onCtaClosed(String cta) {
                try {
                    if (promotion.isWalkthrough()) {
                        if (walkThroughRunner != null) {
                            EventTracker.trackStepAction((WalkThroughPromotion) promotion, walkThroughRunner.getSourceStep(),
                                    walkThroughRunner.getDestinationStep(),
                                    0);
                        }
                    }
                } catch (Exception e){
                    Logger.error("Failed to send Step Clk "+ e.getMessage());
                }

                EventTracker.trackCta(promotion, eventId, cta);
                dismissShoutout();

                if (campaignInfoListener != null && (promotion.isShoutout() || promotion.isNativeSurvey() || promotion.isLauncher())) {
                    notifyDismissed(promotion);
                }
            }

            // Next applies only to walkthroughs. The tracked action type depends on whether the
            // source step was auto-played.
            @Override
            public void onNext() {
                if(promotion.isWalkthrough()){
                    try {
                        if (walkThroughRunner != null) {
                            WalkThroughPromotion wt = (WalkThroughPromotion) promotion;
                            PromotionStep ps = walkThroughRunner.getSourceStep();
                            if(ps != null) {
                                int type = ps.getPromotionEventsData().isAutoPlayed() ? 1 : 0;

                                EventTracker.trackStepAction(wt, ps, walkThroughRunner.getDestinationStep(), type);
                            }
                        }
                    } catch (Exception ignore){}

                    dismissShoutout();
                    if(walkThroughRunner != null){
                        walkThroughRunner.advance();
                    }
                }
            }

            // An action closes the launcher for the close CTA, then clears the shoutout and any
            // walkthrough, then tracks the CTA. The never and maybe CTAs also remove a non-forced
            // campaign from the queue so later passes do not offer it again.
            @Override
            public void onCtaAction(String cta) {
                try{
                    if (promotion.isWalkthrough()){
                        if (walkThroughRunner != null) {
                            EventTracker.trackStepAction((WalkThroughPromotion) promotion, walkThroughRunner.getSourceStep(), walkThroughRunner.getDestinationStep(), 0);
                        }
                    }
                } catch (Exception e){
                    Logger.error("Failed to send Step Clk "+ e.getMessage());
                }

                if (launcherPresenter != null){
                    handleDismissAction(cta, promotion);
                }

                dismissCurrent();

                EventTracker.trackCta(promotion, eventId, cta);

                CampaignQueue queue = CampaignRepository.getInstance().getQueue();
                if (queue != null) {
 
                    if (!promotion.getPromotionEventsData().isForced() && 
                            (cta.equals("abbi://never") ||
                                    cta.equals("abbi://maybe"))) {
                        queue.removeCampaign(promotion.getPromotionId());
                    }
                }

                if (campaignInfoListener != null && (promotion.isShoutout() || promotion.isNativeSurvey() || promotion.isLauncher())) {
                    notifyDismissed(promotion);
                }
            }
        });
    }

    /**
     * Follows a CTA that links to another campaign. The current shoutout and walkthrough are
     * dismissed first. A campaign link is opened only when the promotion has a kind, whose code is
     * passed along. Any other CTA is ignored.
     */
    public void connectToCampaign(String cta, WMPromotionObject promotion){
        if (ConnectionHandler.isCampaignLink(cta)) {
            dismissCurrent();
            CampaignClass.CampaignKind promoType = promotion.getCls();
            if (promoType != null) {
                ConnectionHandler.openCampaignLink(cta, PromotionEvents.TriggerType.CONNECT_TO_CAMPAIGN, promotion.getPromotionId(), promoType.getCode());
            }

        } else if (ConnectionHandler.isSwtLink(cta)){
            dismissCurrent();
            ConnectionHandler.openSwtLink(cta, PromotionEvents.TriggerType.CONNECT_TO_CAMPAIGN, promotion.getPromotionId(),
                    CampaignClass.CampaignKind.SWT.getCode());
        }
    }

    /**
     * Bus handler. Work is posted to the scheduler and not run on the calling thread, so flags
     * such as configChanged and dataFetched are written from the scheduler, which also runs
     * decide.
     */
    @Override
    public void onBroadcastEvent2(final String key, Bundle bundle) {
        scheduler.post(new Runnable() {
            @Override
            public void run() {
                Logger.debug("onBroadcastEvent() run() = called with key: %s", key);

                switch (key) {
                    case "walkme.sdk.DATA_FETCHED":
                        // Clearing the gate lets the next decide pass run.
                        dataFetched.set(false);
                        break;

                    case "walkme.sdk.BUS_KEY_CONFIGURATION_CHANGED":
                        Logger.debug("onBroadcastEvent() called with event: Events.BUS_KEY_CONFIGURATION_CHANGE");
                        // The flag is set here but applied later in decide. Meanwhile a running
                        // walkthrough is reloaded in place; if none is running, the repository is
                        // told directly.
                        configChanged = true;
                        dismissShoutout();
                        dismissLauncher();
                        if (walkThroughRunner != null) {
                            walkThroughRunner.reload();
                        } else {
                            CampaignRepository.getInstance().onConfigurationChanged();
                        }
                        break;

                    case "walkme.sdk.SCREEN_CHANGED":
                        Logger.debug("onBroadcastEvent() called with event: Events.BUS_KEY_SCREEN_CHANGED");
                        // The shoutout hears about the screen change before it is dismissed. The
                        // drawing flag is cleared only when a shoutout existed, while the launcher
                        // is dismissed on every screen change.
                        if (shoutoutPresenter != null) {
                            shoutoutPresenter.onScreenChanged();
                            dismissShoutout();
                            drawingInProgress = false;
                        }
                        dismissLauncher();
                        break;

                    case "walkme.sdk.PROMOTION_CALL_DISMISS":
                        dismissCurrent();
                        break;

                    default:
                        Logger.debug("onBroadcastEvent() called with event: Events.DEFAULT");
                        break;
                }
            }
        });
    }

    /**
     * Starts a walkthrough unless one is already running. If a shoutout is showing, that shoutout
     * is dismissed and the walkthrough is stored as pending for the next decide pass, and false is
     * returned. A non-negative step index starts at that step. True is returned only when a new
     * runner was started without error.
     */
    public boolean startWalkThrough(WalkThroughPromotion walkThroughPromotion, Integer stepIndex) {
        boolean started = false;

        try {
            if (shoutoutPresenter != null) {
                dismissCurrent();
                this.pendingWalkThrough = walkThroughPromotion;
                return started;
            }

            // The local copy only checks for an existing runner; when one exists, the request is
            // ignored and false is returned.
            WalkThroughRunner walkThroughRunner = this.walkThroughRunner;
            if (walkThroughRunner == null) {
                this.walkThroughRunner = new WalkThroughRunner(this);
                if (stepIndex != null && stepIndex >= 0) {
                    this.walkThroughRunner.startAtStep(walkThroughPromotion, stepIndex);
                } else {
                    this.walkThroughRunner.start(walkThroughPromotion);
                }

                lastPromotion = walkThroughPromotion;
                started = true;
            }
        } catch (Exception e) {
            Logger.error(" failed to start at step : " + stepIndex + " with error: " + e.getMessage());
        }

        return started;
    }

    /**
     * Records the trigger on the promotion and plays it. Walkthroughs go through
     * resumeWalkThrough. Other promotions are set as the repository's current launcher or
     * shoutout, reported to the host outside preview mode, and presented.
     */
    public boolean playCampaign(WMPromotionObject promo, PromotionEvents.TriggerType trigger){
        promo.getPromotionEventsData().setTriggerType(trigger);

        boolean campaignPlayed = false;
        if (promo.isWalkthrough()){
            WalkThroughPromotion walkThroughPromotion = (WalkThroughPromotion) promo;

            campaignPlayed = resumeWalkThrough(walkThroughPromotion);
            if (!campaignPlayed && promo.getPromotionEventsData().isForced()){
                campaignPlayed = startWalkThrough(walkThroughPromotion, 0);
            }

        } else {
            if (promo.isLauncher()) {
                CampaignRepository.getInstance().setCurrentLauncher(promo);
            } else {
                CampaignRepository.getInstance().setCurrentShoutout(promo);
                // Only shoutouts become lastPromotion, so setPendingCampaign never records a
                // cancel CTA against a launcher.
                lastPromotion = promo;
            }

            if (!RuntimeState.getInstance().isPreviewMode()) {
                notifyPresented(promo);
            }

            campaignPlayed = true;
            presentPromotion(promo);
        }
        return campaignPlayed;
    }

    /**
     * Starts the decide loop once. The task runs at once and then reposts itself 1000 ms after
     * each run. Repeated calls do nothing while the task exists, and synchronization keeps two
     * callers from creating two loops.
     */
    public synchronized void scheduleDecide() {
        if (decideRunnable == null) {
            decideRunnable = new Runnable() {
                @Override
                public void run() {
                    CampaignManager.this.decide();
                    // Checked after decide, so a cancelDecide during the pass stops the loop
                    // instead of scheduling another run.
                    if (decideRunnable != null) {
                        scheduler.postDelayed(decideRunnable, 1000);
                    }
                }
            };
            scheduler.post(decideRunnable);
        }
    }

    /**
     * Stops the loop by dropping the task and cancelling everything queued on the scheduler,
     * including pending bus handlers.
     */
    public void cancelDecide() {
        decideRunnable = null;
        scheduler.cancelAll();
    }

    /**
     * Clears the shoutout slot, lastPromotion and the drawing flag, and stops and drops any
     * running walkthrough. The launcher is left on screen.
     */
    public void dismissCurrent(){
        dismissShoutout();
        lastPromotion = null;
        drawingInProgress = false;

        if (walkThroughRunner != null) {
            walkThroughRunner.stop();
            walkThroughRunner = null;
        }
    }

    /**
     * Drops a deferred walkthrough so decide will not start it; a running walkthrough is not
     * affected.
     */
    public void clearPending(){
        pendingWalkThrough = null;
    }

    /**
     * Full teardown: current shoutout and walkthrough, the promotion cache, then the launcher. An
     * exception is logged and skips whatever steps remain.
     */
    public void destroyAll() {
        try {
            dismissCurrent();
            PromotionCache.getInstance().clear();
            dismissLauncher();

        } catch (Exception e) {
            Logger.error("failed to destroyAllCampaigns " + e.getMessage());
        }
    }

    /**
     * Advances the running walkthrough one step; does nothing without a runner.
     */
    public void pauseWalkThrough() {
        if(walkThroughRunner != null) {
            walkThroughRunner.advance();
        }
    }

    public WMPromotionObject getLastPromotion() {
        return lastPromotion;
    }

    /**
     * Removes the shoutout and reloads a running walkthrough instead of stopping it; the launcher
     * stays.
     */
    @Override
    public void onPause() {
        dismissShoutout();
        if(walkThroughRunner != null){
            walkThroughRunner.reload();
        }
    }

    /**
     * True while a shoutout presenter exists, which is from presentPromotion until a dismissal
     * clears the slot.
     */
    public boolean isShoutoutShowing(){
        return (shoutoutPresenter != null);
    }

    public boolean isLauncherShowing() {
        return (launcherPresenter != null);
    }
}
