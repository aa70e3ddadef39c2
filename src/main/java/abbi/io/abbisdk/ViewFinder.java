/*
 * Finds the on-screen Android view that matches a recorded target description, reports whether it
 * is visible, and can scroll containers toward it. findElement checks that the activity is still
 * live, then uses the target's finder version to choose between an ActivityFinder and the V2 path.
 * The V2 path starts at the current root view, resolves any chain of recorded containers, and then
 * calls findView. findView tries, in order, accessibility id, view id, class plus text with path
 * edit distance as a tie-break, and finally a recorded path. Scrolls and app-bar collapses are
 * posted to the main looper, so they take effect only after the calling method returns.
 * findElementAsync wraps an ElementSearcher search and reports its result through FindCallback.
 */
package abbi.io.abbisdk;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import abbi.io.abbisdk.Criteria.CriteriaMatch;
import abbi.io.abbisdk.Logger.LogCategory;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Contains only static methods and no fields, so calls share no state. Views gathered during tree
 * walks are kept as WeakReference, and each step checks that the reference is still set before
 * using it.
 */
public class ViewFinder {

    /**
     * Receives the result of findElementAsync. It gets null when the search reports not found,
     * when the request or its bounds are missing, or when an exception occurs.
     */
    public interface FindCallback {
        void onFound(PlaybackInfo element);
    }

    /**
     * Returns a PlaybackInfo even when no view matched, with a null view inside. It returns null
     * only when an exception escapes, so callers can tell a failed search from an empty one.
     */
    private static PlaybackInfo findElementV2(SearchRequest searchRequest, boolean shouldScroll) {
        try {
            Logger.debug(LogCategory.FIND_ELEMENT, "FE: using V2 with desc: " + searchRequest);
            // The root is taken from ViewUtils at call time, so the search covers whatever window
            // is current, not the activity that findElement checked.
            WeakReference<View> weakRefRoot = new WeakReference<>(ViewUtils.getCurrentRootView());
            View viewV2 = findViewInContainer(searchRequest, shouldScroll, weakRefRoot);

            return new PlaybackInfo(viewV2, searchRequest);
        } catch (Exception e) {
            Logger.error(LogCategory.FIND_ELEMENT, e.getMessage());
            return null;
        }
    }

    /**
     * Returns null when the activity reference is null, cleared or finishing, when the target is
     * null, when the finder version is neither 1 nor 2, or when an exception is thrown. Version 1
     * hands uniqueResult to ActivityFinder; version 2 hands shouldScroll to the V2 search instead.
     */
    public static PlaybackInfo findElement(WeakReference<Activity> weakRefActivity, SearchRequest searchRequest, boolean uniqueResult, boolean shouldScroll) {
        try {
            if (weakRefActivity != null && weakRefActivity.get() != null && !weakRefActivity.get().isFinishing()) {
                PlaybackInfo playbackInfo = null;
                if (searchRequest.getTarget() != null) {
                    if (searchRequest.getTarget().getFinderVersion() == 1) {
                        ActivityFinder activityFinder = new ActivityFinder(weakRefActivity.get(), searchRequest, uniqueResult);
                        playbackInfo = new PlaybackInfo(activityFinder.find(), searchRequest);
                    } else if (searchRequest.getTarget().getFinderVersion() == 2) {
                        playbackInfo = findElementV2(searchRequest, shouldScroll);
                    }
                }
                // The activity is checked again after the search because the lookup may have
                // scrolled or waited. Visibility is set only when shouldScroll is true; otherwise
                // the PlaybackInfo keeps its default flag. uniqueResult is passed as the scroll
                // argument of isViewDisplayed, so parent scrolling happens only when that flag is
                // true, and onTop true adds the topmost check.
                if (weakRefActivity.get() != null && !weakRefActivity.get().isFinishing() && shouldScroll && playbackInfo != null && playbackInfo.getView() != null) {
                    playbackInfo.setVisible(isViewDisplayed(playbackInfo.getView(), uniqueResult, true));
                }
                return playbackInfo;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return null;
    }

    /**
     * Tries each strategy in turn and moves on when one yields nothing, except in accessibility-id
     * mode, which ends the search either way. checkVisibility is true when searching inside a
     * resolved container. With it set, a shared id must narrow to one view and the type search
     * must find exactly one, otherwise the result is null. Any exception is logged and gives null.
     */
    private static View findView(SearchRequest searchRequest, WeakReference<View> weakRefContainer, boolean checkVisibility) {
        try {
            if (weakRefContainer.get() != null && searchRequest.getTarget() != null) {
                StepContent target = searchRequest.getTarget();
                Criteria criteria = searchRequest.getCriteria();
                String elementText = target.getText();
                CriteriaMatch matchCriteria = null;
                try {
                    AccessibilitySettings accessibilitySettings = ActivityTracker.getInstance().getSettings();
                    // Merges the global accessibility settings criteria with the request's own
                    // criteria. If the merge throws, matchCriteria stays null and every flag below
                    // keeps its default: match by id, text and class, with no regex.
                    matchCriteria = CriteriaMatch.merge(accessibilitySettings != null && accessibilitySettings.getCriteria() != null ? accessibilitySettings.getCriteria().getMatch() : null, criteria != null ? criteria.getMatch() : null);
                } catch (Exception e) {
                    Logger.error(LogCategory.FIND_ELEMENT, e.getMessage());
                }
                View element = null;

                boolean ignoreId = false;
                boolean finalUseAccessibilityId = false;
                boolean finalIgnoreElementText = false;
                boolean ignoreElementClass = false;
                String customAccessibilityRegex = null;
                if (matchCriteria != null) {
                    ignoreId = matchCriteria.isIgnoreId();
                    finalUseAccessibilityId = matchCriteria.isUseAccessibilityId();
                    finalIgnoreElementText = matchCriteria.isIgnoreText();
                    ignoreElementClass = matchCriteria.isIgnoreClass();
                    // An empty regex counts as no regex, so plain text equality is used instead.
                    customAccessibilityRegex = TextUtils.isEmpty(matchCriteria.getTextRegex()) ? null : matchCriteria.getTextRegex();
                }
                // Accessibility-id mode is exclusive: found or not, the method returns here
                // without trying id, type or path matching. An empty recorded accessibility id
                // fails at once.
                if (finalUseAccessibilityId) {
                    Logger.debug(LogCategory.FIND_ELEMENT, "FE: Trying to find by accessibility id..");
                    if (!TextUtils.isEmpty(target.getAccessibilityId())) {
                        if (weakRefContainer.get() != null) {
                            element = findByContentDescription(weakRefContainer, target.getAccessibilityId());
                            if (element != null) {
                                Logger.debug(LogCategory.FIND_ELEMENT, "FE: Found by accessibility id!");
                                return element;
                            }
                        } else return null;
                    }
                    Logger.debug(LogCategory.FIND_ELEMENT, "FE: Failed to find by accessibility id");
                    return null;
                }
                // A recorded view id of -1 means none was stored, so the id lookup is skipped and
                // element stays null.
                if (!ignoreId) {
                    Logger.debug(LogCategory.FIND_ELEMENT, "FE: Trying to find by id..");
                    if (target.getViewId() != -1) {
                        if (weakRefContainer.get() != null) {
                            // findViewById returns only the first match in the tree. When
                            // uniqueness is required, the whole tree is scanned again to learn
                            // whether other views, such as reused row layouts, carry the same id.
                            element = weakRefContainer.get().findViewById(target.getViewId());
                            if (element != null && checkVisibility) {
                                List<WeakReference<View>> allWithId = collectById(weakRefContainer, target.getViewId());
                                // Among views sharing the id, each is kept only if its text
                                // matches and its class name matches case-insensitively. Text
                                // matches by regex on the matchable text, or by equality with the
                                // recorded text, where a null recorded text accepts any view.
                                // Example: three rows with texts A, B and C and a recorded text B
                                // leave one survivor, which is returned.
                                if (allWithId.size() > 1) {
                                    List<WeakReference<View>> filteredByText = new ArrayList<>();
                                    for (WeakReference<View> to : allWithId) {
                                        boolean textMatches = true;
                                        if (!finalIgnoreElementText) {
                                            String toText = ViewUtils.getText(to);
                                            if (customAccessibilityRegex != null) {
                                                textMatches = matchesRegex(customAccessibilityRegex, ViewUtils.getMatchableText(to));
                                            } else {
                                                textMatches = elementText == null || elementText.equals(toText);
                                            }
                                        }
                                        if (textMatches && !ignoreElementClass) {
                                            String targetClass = ViewUtils.getClassName(to.get().getClass());
                                            // A view whose class name resolves to null is not
                                            // rejected on class here.
                                            if (targetClass != null && !targetClass.equalsIgnoreCase(target.getClassName())) {
                                                textMatches = false;
                                            }
                                        }
                                        if (textMatches) {
                                            filteredByText.add(to);
                                        }
                                    }
                                    if (filteredByText.size() == 1) {
                                        return filteredByText.get(0).get();

                                    }
                                    // Zero or several survivors mean the id cannot decide, so
                                    // element is cleared and the search falls through to type
                                    // matching.
                                    element = null;
                                }
                            }
                        } else return null;
                    }
                    // Refines an id hit using the recorded path, which must have at least two
                    // steps. Steps are walked from the second-to-last toward the root until one
                    // has an id. That ancestor is looked up, then descended using indexPath
                    // entries from i+1 on. Example: steps [root, list(id), row, label] with
                    // indexPath [0,0,3,1] find the list, then child 3, then child 1. If the view
                    // reached has the same id as element, it replaces element, which picks the
                    // right copy among repeated ids.
                    if (element != null && target.getPath() != null && target.getPath().getSteps() != null && target.getPath().getSteps().size() > 1) {
                        try {
                            List<PathStep> targetSteps = target.getPath().getSteps();
                            List<Integer> indexPath = target.getPath().getIndexPath();
                            for (int i = targetSteps.size() - 2; i >= 0; i--) {
                                PathStep to = targetSteps.get(i);
                                if (to.getViewId() != -1) {
                                    View parent = null;
                                    if (weakRefContainer.get() != null) {
                                        parent = weakRefContainer.get().findViewById(to.getViewId());
                                    } else {
                                        return null;
                                    }
                                    for (int j = i + 1; j < indexPath.size(); j++) {
                                        // A child index out of range gives null from getChildAt.
                                        // That fails the instanceof test for the remaining steps,
                                        // so element is left unchanged.
                                        if (parent instanceof ViewGroup) {
                                            parent = ((ViewGroup) parent).getChildAt(indexPath.get(j));
                                        }
                                    }
                                    if (parent != null && parent.getId() == element.getId()) {
                                        element = parent;
                                    }
                                    // Only the nearest ancestor with an id is used; further
                                    // ancestors are never tried.
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            Logger.error(LogCategory.FIND_ELEMENT, e.getMessage());
                        }
                    }
                    // An id hit is accepted only if its class matches case-insensitively, unless
                    // class is ignored, and only if it matches the regex when one is set. The
                    // plain recorded text is not compared on this path.
                    if (element != null) {
                        String elementClass = ViewUtils.getClassName(element.getClass());
                        if ((ignoreElementClass || elementClass != null && elementClass.equalsIgnoreCase(target.getClassName()))) {
                            boolean elementTextError = false;
                            if (customAccessibilityRegex != null) {
                                elementTextError = !matchesRegex(customAccessibilityRegex, ViewUtils.getMatchableText(new WeakReference<>(element)));
                            }
                            if (!elementTextError) {
                                Logger.debug(LogCategory.FIND_ELEMENT, "FE: Found by id!");
                                return element;
                            }
                        }
                    }
                }
                // Passing a null class name when class is ignored makes collectByClassName gather
                // every view in the container.
                Logger.debug(LogCategory.FIND_ELEMENT, "FE: Trying to find by type..");
                if (weakRefContainer.get() != null) {
                    List<WeakReference<View>> allSameType = collectByClassName(weakRefContainer, ignoreElementClass ? null : target.getClassName());
                    List<WeakReference<View>> filteredList = new ArrayList<>();
                    if (!finalIgnoreElementText) {
                        for (WeakReference<View> weakReferenceView : allSameType) {
                            String toText = ViewUtils.getText(weakReferenceView);
                            // Text is matched by regex or by exact equality. Unlike the id path, a
                            // null recorded text matches nothing here.
                            boolean textMatches = customAccessibilityRegex != null ? matchesRegex(customAccessibilityRegex, ViewUtils.getMatchableText(weakReferenceView)) : (elementText != null && elementText.equals(toText));
                            if (textMatches) {
                                filteredList.add(weakReferenceView);
                            }
                        }
                    } else {
                        filteredList.addAll(allSameType);
                    }

                    // Inside a container, anything other than a single candidate ends the whole
                    // search with null, skipping both distance ranking and path lookup.
                    if (checkVisibility && filteredList.size() != 1) {
                        return null;
                    }
                    if (filteredList.size() == 1) {
                        Logger.debug(LogCategory.FIND_ELEMENT, "FE: Found by type, one element: " + filteredList.get(0));
                        return filteredList.get(0).get();
                    }

                    // FOUND MORE THEN ONE - Try find closest element
                    if (filteredList.size() > 1 && target.getPath() != null) {
                        Logger.debug(LogCategory.FIND_ELEMENT, "FE: Found by type number of elements: " + filteredList);
                        // A closestDistance of -1 marks that no candidate has been scored yet, so
                        // the first eligible view is always taken.
                        long closestDistance = -1;
                        View closestView = null;
                        String targetString = target.getPath().getPathString();
                        for (WeakReference<View> to : filteredList) {
                            if (to.get() == null) {
                                continue;
                            }
                            ElementPath elementPath = XPathFinder.getPath(to.get());
                            // setIgnoreClass is applied before the path string is read, so the
                            // distance uses the same class setting as the rest of the search.
                            elementPath.setIgnoreClass(ignoreElementClass);
                            // A candidate is scored only if its path depth is within 5 of the
                            // recorded depth and it has a positive size, is shown and is VISIBLE.
                            // Off-screen or collapsed duplicates therefore never win.
                            if (Math.abs(elementPath.getDepth() - target.getPath().getDepth()) <= 5 && (to.get() == null || to.get().getWidth() > 0) && (to.get().getHeight() > 0) && (to.get().isShown()) && to.get().getVisibility() == View.VISIBLE) {
                                int distance = levenshteinDistance(elementPath.getPathString(), targetString);
                                // Using <= gives ties to the later candidate in traversal order.
                                // Example: distances 3, 1, 1 select the third view.
                                if (closestDistance == -1 || distance <= closestDistance) {
                                    closestView = to.get();
                                    closestDistance = distance;
                                }
                            }
                        }
                        // If no candidate passed the filters, the search falls through to the path
                        // lookup.
                        if (closestView != null) {
                            return closestView;
                        }
                    }
                } else return null;
                // The path lookup runs only when a path was recorded; class-insensitive matching
                // uses the findIgnoringClass variant.
                Logger.debug(LogCategory.FIND_ELEMENT, "FE: Trying to find by xPath..");
                if (target.getPath() != null) {
                    View fromPathView = null;
                    if (weakRefContainer.get() != null) {
                        if (ignoreElementClass) {
                            fromPathView = XPathFinder.findIgnoringClass(weakRefContainer.get(), target.getPath());
                        } else {
                            fromPathView = XPathFinder.find(weakRefContainer.get(), target.getPath());
                        }
                    } else {
                        return null;
                    }
                    // A path hit is accepted when text is ignored, when it matches the regex, when
                    // both texts are empty, or when the texts are equal. Example: a recorded empty
                    // text and a view showing OK are rejected, while both empty are accepted.
                    if (fromPathView != null) {
                        if (finalIgnoreElementText) {
                            Logger.debug(LogCategory.FIND_ELEMENT, "FE: Found by xPath with ignore text");
                            return fromPathView;
                        }
                        String viewRawText = ViewUtils.getText(new WeakReference<>(fromPathView));
                        if (customAccessibilityRegex != null) {
                            boolean elementMatchesRegex = matchesRegex(customAccessibilityRegex, ViewUtils.getMatchableText(new WeakReference<>(fromPathView)));
                            if (elementMatchesRegex) {
                                Logger.debug(LogCategory.FIND_ELEMENT, "FE: Found by xPath with matching text: " + customAccessibilityRegex);
                                return fromPathView;
                            }
                        } else if ((TextUtils.isEmpty(viewRawText) && TextUtils.isEmpty(elementText)) || (!TextUtils.isEmpty(elementText) && elementText.equals(viewRawText))) {
                            Logger.debug(LogCategory.FIND_ELEMENT, "FE: Found by xPath with identical text: " + elementText);
                            return fromPathView;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(LogCategory.FIND_ELEMENT, e.getMessage());
        }
        return null;
    }

    /**
     * If the target records a container, that container is resolved first by recursion, which
     * handles containers nested in containers. The target is then searched inside it with
     * uniqueness required. If that fails, the row at the recorded index becomes the new root for a
     * non-unique search. Without a container, a plain non-unique findView runs over the given
     * root.
     */
    private static View findViewInContainer(SearchRequest searchRequest, boolean shouldScroll, WeakReference<View> weakRefContainer) {
        try {
            StepContent target = searchRequest.getTarget();
            if (target != null && target.getContainer() != null) {
                // The container request gets a new default Criteria and not the caller's. Its
                // match, when present, ignores ids, so containers are found by class, text or
                // path.
                Criteria criteria = new Criteria();
                if (criteria.getMatch() != null) {
                    criteria.getMatch().setIgnoreId(true);
                }
                SearchRequest containerRequest = new SearchRequest(target.getContainer(), criteria);
                // If the container cannot be found, the code skips to the final search and runs it
                // over the outer root as if no container had been recorded.
                View foundByRelated = findViewInContainer(containerRequest, shouldScroll, weakRefContainer);
                if (foundByRelated != null) {
                    WeakReference<View> weakRefActivity = new WeakReference<>(foundByRelated);
                    View viewFromContainer = findView(searchRequest, weakRefActivity, true);
                    if (viewFromContainer != null) {
                        boolean canScroll = true;
                        if (foundByRelated instanceof RecyclerView) {
                            View child = viewFromContainer;
                            // Climbs from the match to the RecyclerView's direct child, its row,
                            // because scroll and display decisions are made per row.
                            while (child.getParent() != null && !child.getParent().equals(foundByRelated)) {
                                child = (View) child.getParent();
                            }
                            canScroll = scrollIntoViewIfNeeded(child, (RecyclerView) foundByRelated, shouldScroll);
                        }
                        // If the row is not displayed, the code does not return the match. It
                        // falls through to the index-based row lookup, which may post a scroll
                        // toward that row.
                        if (canScroll) {
                            return viewFromContainer;
                        }
                    }

                    // Only AdapterView and RecyclerView containers give a row; any other
                    // container, or a row that is not ready yet, returns null for this attempt.
                    View groupElement = findInGroup((ViewGroup) foundByRelated, target.getIndex(), shouldScroll);
                    if (groupElement != null) {
                        weakRefContainer = new WeakReference<>(groupElement);
                    } else {
                        return null;
                    }
                }
            }
            // checkVisibility is false here, so ambiguous ids are tolerated and several type
            // matches can be ranked by path distance.
            View foundResult = findView(searchRequest, weakRefContainer, false);

            return foundResult;
        } catch (Exception e) {
            Logger.error(LogCategory.FIND_ELEMENT, e.getMessage());
        }
        return null;
    }

    /**
     * Returns null for any group that is neither an AdapterView nor a RecyclerView.
     */
    private static View findInGroup(ViewGroup container, int index, boolean shouldScroll) {
        if (container instanceof AdapterView) {
            return findInAdapterView((AdapterView) container, index, shouldScroll);
        } else if (container instanceof RecyclerView) {
            return findInRecyclerView((RecyclerView) container, index, shouldScroll);
        }
        return null;
    }

    /**
     * Returns the adapter child at index, or the selected view when the selected position equals
     * index. Otherwise it returns null for this attempt and, if shouldScroll is set, posts a
     * scroll toward the position so that a later search can see the row.
     */
    private static View findInAdapterView(final AdapterView container, final int index, final boolean shouldScroll) {
        View element = null;
        try {
            element = ViewUtils.getAdapterChild(index, container);
            if (element == null) {
                if (container.getSelectedItemPosition() == index) {
                    return container.getSelectedView();
                }
                if (shouldScroll) {
                    // The scroll is posted to the main looper so it runs on the UI thread whatever
                    // thread called. AbsListView scrolls smoothly; other AdapterViews jump with
                    // setSelection.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (container instanceof AbsListView) {
                                ((AbsListView) container).smoothScrollToPosition(index);
                            } else {
                                container.setSelection(index);
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            Logger.error(LogCategory.FIND_ELEMENT, e.getMessage());
        }
        return element;
    }

    /**
     * findViewHolderForAdapterPosition returns a holder only for a laid-out row. If that call
     * throws, the fallback treats index as a visible child index instead of an adapter position. A
     * row is returned only when it is displayed; otherwise a smooth scroll may be posted and null
     * is returned.
     */
    private static View findInRecyclerView(final RecyclerView container, final int index, final boolean shouldScroll) {
        try {
            View element = null;
            try {
                RecyclerView.ViewHolder holder = container.findViewHolderForAdapterPosition(index);
                if (holder != null) {
                    element = holder.itemView;
                }
            } catch (Throwable e) {
                if (index < container.getChildCount()) {
                    element = container.getChildAt(index);
                }
            }
            // With a null element, scrollIntoViewIfNeeded returns false, so an unbound row leads
            // straight to the posted smooth scroll.
            if (scrollIntoViewIfNeeded(element, container, shouldScroll)) {
                return element;
            } else if (shouldScroll) {
                smoothScrollRecycler(container, index);
            }
        } catch (Exception e) {
            Logger.errorFormat(LogCategory.FIND_ELEMENT, "Error while trying to access RecyclerView via Reflection. error: %s", e.getMessage());
        }
        return null;
    }

    /**
     * Walks depth-first in child order and lists the root before its descendants. Every ViewGroup
     * child is handled by recursion, which also tests that child's own id.
     */
    private static List<WeakReference<View>> collectById(WeakReference<View> weakRefContainer, int id) {
        List<WeakReference<View>> collected = new ArrayList<>();
        if (weakRefContainer.get() == null) {
            return collected;
        }
        try {
            if (weakRefContainer.get().getId() == id) {
                collected.add(weakRefContainer);
            }
            // If the root is a leaf view, the cast throws and the catch returns the list, which
            // holds at most the root itself.
            ViewGroup container = (ViewGroup) weakRefContainer.get();
            int count = container.getChildCount();
            for (int i = 0; i < count; i++) {
                if (weakRefContainer.get() != null) {
                    View child = ((ViewGroup) weakRefContainer.get()).getChildAt(i);
                    if (child instanceof ViewGroup) {
                        List<WeakReference<View>> collectedChildByClass = collectById(new WeakReference<>(child), id);
                        collected.addAll(collectedChildByClass);
                    } else if (child.getId() == id) {
                        collected.add(new WeakReference<>(child));
                    }
                } else {
                    return collected;
                }
            }
        } catch (Exception e) {
            Logger.error(LogCategory.FIND_ELEMENT, e.getMessage());
        }
        return collected;
    }

    /**
     * Works like collectById but matches on class name. A null className matches every view, so
     * the whole subtree is returned.
     */
    private static List<WeakReference<View>> collectByClassName(WeakReference<View> weakRefContainer, String className) {
        List<WeakReference<View>> collected = new ArrayList<>();
        if (weakRefContainer.get() == null) {
            return collected;
        }
        try {
            if (matchesClassName(weakRefContainer.get(), className)) {
                collected.add(weakRefContainer);
            }
            ViewGroup container = (ViewGroup) weakRefContainer.get();
            int count = container.getChildCount();
            for (int i = 0; i < count; i++) {
                if (weakRefContainer.get() != null) {
                    View child = ((ViewGroup) weakRefContainer.get()).getChildAt(i);
                    if (child instanceof ViewGroup) {
                        List<WeakReference<View>> collectedChildByClass = collectByClassName(new WeakReference<>(child), className);
                        collected.addAll(collectedChildByClass);
                    } else if (matchesClassName(child, className)) {
                        collected.add(new WeakReference<>(child));
                    }
                } else {
                    return collected;
                }
            }
        } catch (Exception e) {
            Logger.error(LogCategory.FIND_ELEMENT, e.getMessage());
        }
        return collected;
    }

    /**
     * The request id must parse as a long. The parse happens outside any try, so a non-numeric id
     * throws to the caller before the search starts.
     */
    public static void findElementAsync(SearchRequest request, final boolean forDrawingOnly, final FindCallback callback) {
        SearchRequest searchRequest = request;
        ElementSearcher.getInstance().search(Long.parseLong(searchRequest.getId()), searchRequest, forDrawingOnly, new ElementSearcher.SearchListener() {
            @Override
            public void onNotFound() {
                if (callback != null) {
                    callback.onFound(null);
                }
            }

            @Override
            public void onFound(SearchRequest searchRequest) {
                try {
                    if (searchRequest == null) {
                        if (callback != null) {
                            callback.onFound(null);
                        }
                        return;
                    }
                    // Bounds come from the target that the searcher returns. Without them
                    // visibility cannot be judged, so the callback receives null.
                    ElementBounds elementBounds = null;
                    if (searchRequest.getTarget() != null) {
                        elementBounds = searchRequest.getTarget().getBounds();
                    }
                    if (elementBounds == null) {
                        if (callback != null) {
                            callback.onFound(null);
                        }
                        return;
                    }
                    Point point = ViewUtils.getScreenSize();
                    RectF elementBoundsRect = elementBounds.getRect();
                    RectF pointBounds = new RectF(0, 0, point.x, point.y);

                    // RectF.intersect clips pointBounds in place to the part of the element on
                    // screen. When there is no overlap, the method returns false and foundPartial
                    // stays false.
                    boolean intersect = pointBounds.intersect(elementBoundsRect);
                    boolean foundPartial = false;
                    if (intersect) {
                        // Find intersection
                        boolean areaIntersect = pointBounds.intersect(elementBoundsRect);
                        if (areaIntersect) {
                            // viewArea is the area of the element that lies on screen after the
                            // clip; elArea is the full recorded area.
                            double viewArea = pointBounds.width() * pointBounds.height();
                            double elArea = elementBoundsRect.width() * elementBoundsRect.height();
                            double minPercent = elArea * 0.1;
                            foundPartial = viewArea < minPercent;
                        }
                        // After the negation, foundPartial means at least 10% of the element's
                        // area lies on screen. Example: a 100x200 element with a 100x40 strip on
                        // screen gives 4000 against 2000, so it is true.
                        foundPartial = !foundPartial;
                    }
                    StepContent stepContent = searchRequest.getTarget();
                    if (stepContent != null) {
                        stepContent.setBounds(elementBounds);
                    }
                    // The synchronous lookup runs against the current activity, with
                    // forDrawingOnly as uniqueResult and shouldScroll false. findElement therefore
                    // leaves visibility unset, and visibility comes from the bounds check above.
                    PlaybackInfo playbackInfo = findElement(new WeakReference<>(ActivityTracker.getInstance().getCurrentActivity()), searchRequest, forDrawingOnly, false);
                    if (playbackInfo != null) {
                        // Any ElementBounds state other than 0 marks the element as not visible,
                        // whatever its on-screen area.
                        foundPartial = elementBounds.getState() == 0 && foundPartial;
                        playbackInfo.setVisible(foundPartial);
                    }
                    // The callback may receive a PlaybackInfo whose view is null when the lookup
                    // found nothing.
                    if (callback != null) {
                        callback.onFound(playbackInfo);
                    }
                } catch (Exception e) {
                    Logger.error(LogCategory.FIND_ELEMENT, e.toString());
                    if (callback != null) {
                        callback.onFound(null);
                    }
                }
            }
        });
    }

    /**
     * A null className matches any view. Otherwise the comparison is exact and case-sensitive,
     * unlike the case-insensitive class check on the id path.
     */
    private static boolean matchesClassName(View view, String className) {
        String myClassName = ViewUtils.getClassName(view.getClass());
        return className == null || (myClassName != null && myClassName.equals(className));
    }

    /**
     * Returns true when the target exists and either the container is displayed, which scrolls the
     * container's parents when shouldScroll is set, or the target itself is displayed. When
     * shouldScroll is set, it also posts a scrollBy for the hidden part of the target. It returns
     * true even while that scroll is still pending, so callers use the row at once.
     */
    private static boolean scrollIntoViewIfNeeded(View target, final RecyclerView container, boolean shouldScroll) {
        if (target != null && (isViewDisplayed(container, shouldScroll, true) || isViewDisplayed(target, false, true))) {
            if (!shouldScroll) {
                return true;
            }
            try {
                Rect scrollBounds = ViewRectUtils.getVisibleRect(target);
                // diffX and diffY are the pixels of the target that are clipped on each axis.
                // Example: a row 300 high with 200 visible gives diffY 100.
                final int diffX = Math.abs(target.getWidth() - scrollBounds.width());
                final int diffY = Math.abs(target.getHeight() - scrollBounds.height());
                int _x = 0;
                int _y = 0;

                if (diffX > 0 && target.getWidth() < container.getWidth()) {
                    if (scrollBounds.left > Math.abs(scrollBounds.right - container.getWidth())) {
                        _x = diffX;
                    } else {
                        _x = diffX * -1;
                    }
                }
                if (diffY > 0 && target.getHeight() < container.getHeight()) {
                    // The sign picks a direction: when more of the target lies past the top edge
                    // than past the bottom, it scrolls by +diff; otherwise by -diff. A target
                    // larger than the container on an axis is not shifted on that axis.
                    if (scrollBounds.top > Math.abs(scrollBounds.bottom - container.getHeight())) {
                        _y = diffY;
                    } else {
                        _y = diffY * -1;
                    }
                }
                final int offsetX = _x;
                final int offsetY = _y;

                // A scroll is posted only when some part is clipped on an axis where the target
                // fits inside the container.
                if ((diffX > 0 && container.getWidth() >= target.getWidth()) ||
                        (diffY > 0 && container.getHeight() >= target.getHeight())) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                container.scrollBy(offsetX, offsetY);
                            } catch (Exception e) {
                                Logger.error(LogCategory.FIND_ELEMENT, e.getMessage());
                            }
                        }
                    });
                }
            } catch (Exception e) {
                Logger.error(LogCategory.FIND_ELEMENT, e.getMessage());
            }
            return true;
        }
        return false;
    }

    /**
     * Checks size, visibility and the 30% clipping rule only, with no scrolling and no topmost
     * check.
     */
    public static boolean isVisible(final View view) {
        return isViewDisplayed(view, false, false);
    }

    /**
     * A view counts as displayed when it has a non-zero size, is VISIBLE, and has part of it on
     * screen. No more than 30% of its width or height may be clipped, unless it is larger than the
     * screen on either axis. Example: height 100 with 75 visible gives diffY 25, which is
     * accepted; 60 visible gives 40, which is rejected. With onTop set, and touchable ignoring
     * off, it must also be the topmost view in its area.
     */
    private static boolean isViewDisplayed(View target, boolean shouldScroll, boolean onTop) {
        try {
            if (target != null && target.getWidth() > 0 && target.getHeight() > 0 && target.getVisibility() == View.VISIBLE) {
                Rect scrollBounds = new Rect();
                View rootView = target.getRootView();
                boolean ignoreTouchable = ViewUtils.isIgnoreTouchable();
                Point screenSize = ViewUtils.getDisplaySize(rootView);
                boolean visibleNotIntersectedBounds = target.getGlobalVisibleRect(scrollBounds);

                final int diffX = Math.abs(target.getWidth() - scrollBounds.width());
                final int diffY = Math.abs(target.getHeight() - scrollBounds.height());

                // fullyVisible is false when the view is clipped on an axis where it would fit the
                // screen. A view larger than the screen counts as fully visible, so no scroll is
                // attempted for it.
                boolean fullyVisible = !((diffX != 0 && screenSize.x >= target.getWidth()) || (diffY != 0 && (screenSize.y >= target.getHeight())));
                // Do not count part invisible elements
                if (visibleNotIntersectedBounds && (diffY <= target.getHeight() * 0.3f && diffX <= target.getWidth() * 0.3f || screenSize.x < target.getWidth() || screenSize.y < target.getHeight())) {
                    if (ignoreTouchable || !onTop) {
                        if (shouldScroll && !fullyVisible) {
                            scrollParentsToView(target);
                        }
                        return true;
                    }
                    // check if the view is top most
                    if (rootView != null) {
                        WeakReference<View> targetReference = new WeakReference<>(target);
                        WeakReference<View> rootReference = new WeakReference<>(rootView);
                        if (isTopmostView(targetReference, rootReference)) {
                            if (shouldScroll && !fullyVisible) {
                                scrollParentsToView(target);
                            }
                            return true;
                        }
                    }
                }
                // A rejected or covered view still triggers a scroll of its parents so that a
                // later check can pass, but false is returned now.
                if (shouldScroll) {
                    try {
                        scrollParentsToView(target);
                    } catch (Exception e) {
                        Logger.errorFormat(LogCategory.FIND_ELEMENT, "Crashed while tyring to scroll. error: %s", e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(LogCategory.FIND_ELEMENT, e.getMessage());
        }
        return false;
    }

    /**
     * Requires the whole value to match the pattern, not just a substring. A null value or a
     * pattern that fails to compile gives false. The pattern is compiled again on every call.
     */
    private static boolean matchesRegex(String regex, String value) {
        try {
            if (value != null) {
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(value);
                return matcher.matches();
            }
        } catch (Exception e) {
            Logger.error(LogCategory.FIND_ELEMENT, e.getMessage());
        }
        return false;
    }

    /**
     * Gathers the views lying in the target's global visible rect and treats the last one as
     * topmost. It succeeds when that view has the target's id or lies inside the target. Ids are
     * compared, not view identities.
     */
    private static boolean isTopmostView(WeakReference<View> target, WeakReference<View> root) {
        try {
            Rect scrollBounds = new Rect();
            if (target.get() == null) {
                return false;
            }
            target.get().getGlobalVisibleRect(scrollBounds);
            // The root must be a ViewGroup; if the cast fails, the catch returns false.
            ArrayList<WeakReference<View>> viewArray = ViewCollector.getViewsInRect(new WeakReference<>((ViewGroup) root.get()), scrollBounds);
            if (viewArray.size() <= 0) {
                return false;
            }
            View top = viewArray.get(viewArray.size() - 1).get();
            if (top != null) {
                if (top.getId() == target.get().getId() || ViewUtils.containsView(target, new WeakReference<>(top))) {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger.error(LogCategory.FIND_ELEMENT, e.getMessage());
        }
        return false;
    }

    /**
     * Computes the edit distance with two rows sized to lhs, moving through rhs one character at a
     * time. Example: "abc" against "abd" gives 1. An empty rhs skips the loop and returns the
     * length of lhs.
     */
    private static int levenshteinDistance(String lhs, String rhs) {
        int len0 = lhs.length() + 1;
        int len1 = rhs.length() + 1;

        // the array of distances
        int[] cost = new int[len0];
        int[] newcost = new int[len0];

        // initial cost of skipping prefix in String s0
        for (int i = 0; i < len0; i++) cost[i] = i;

        // dynamically computing the array of distances

        // transformation cost for each letter in s1
        for (int j = 1; j < len1; j++) {
            // initial cost of skipping prefix in String s1
            newcost[0] = j;

            // transformation cost for each letter in s0
            for (int i = 1; i < len0; i++) {
                // matching current letters in both strings
                int match = (lhs.charAt(i - 1) == rhs.charAt(j - 1)) ? 0 : 1;

                // computing cost for each transformation
                int cost_replace = cost[i - 1] + match;
                // cost[i] holds the distance between the first i characters of lhs and the first
                // j-1 characters of rhs, so adding 1 accounts for one extra rhs character.
                int cost_insert = cost[i] + 1;
                int cost_delete = newcost[i - 1] + 1;

                // keep minimum cost
                newcost[i] = Math.min(Math.min(cost_insert, cost_delete), cost_replace);
            }

            // swap cost/newcost arrays
            int[] swap = cost;
            // After the swap, cost holds row j, which the next pass and the final return read.
            cost = newcost;
            newcost = swap;
        }

        // the distance is the cost for transforming all letters in both strings
        return cost[len0 - 1];
    }

    /**
     * Searches depth-first, testing each direct child's description before descending into it, and
     * returns the first hit. The container's own description is never tested. An empty
     * accessibilityText or a non-ViewGroup container gives null.
     */
    private static View findByContentDescription(final WeakReference<View> container, String accessibilityText) {
        View returnValue = null;
        String childAccessibilityText = null;
        if (container.get() != null && container.get() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) container.get();
            int count = parent.getChildCount();
            try {
                if (!TextUtils.isEmpty(accessibilityText)) {
                    for (int i = 0; i < count; i++) {
                        // Stops as soon as a subtree has returned a match, or when the container
                        // reference has been cleared.
                        if (returnValue != null || container.get() == null) {
                            break;
                        }
                        if (container.get() instanceof ViewGroup) {
                            View child = ((ViewGroup) container.get()).getChildAt(i);
                            CharSequence description = child.getContentDescription();
                            if (description != null) {
                                childAccessibilityText = description.toString();
                            }
                            if (accessibilityText.equals(childAccessibilityText)) {
                                return child;
                            }
                            if (child instanceof ViewGroup) {
                                View finalTarget = findByContentDescription(new WeakReference<>(child), accessibilityText);
                                returnValue = finalTarget;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Logger.error(LogCategory.FIND_ELEMENT, "Failed to find element by accessibility Id " + e.getMessage());
            }
        }
        return returnValue;
    }

    /**
     * Looks only at direct children and returns the first instance of the class loaded by name, or
     * null. Class lookup or traversal failures are swallowed or logged and give null.
     */
    private static Object findAppBarLayout(ViewGroup parent) {
        Class appBarLayoutClass = null;
        try {
            appBarLayoutClass = Class.forName("com.google.android.material.appbar.AppBarLayout");
        } catch (Throwable ignored) {
        }
        if (appBarLayoutClass == null) {
            try {
                appBarLayoutClass = Class.forName("com.google.android.material.appbar.AppBarLayout");
            } catch (Throwable ignored) {
            }
        }

        try {
            if (appBarLayoutClass != null && parent != null) {
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    if (appBarLayoutClass.isInstance(child)) {
                        return child;
                    }
                }
            }
        } catch (Throwable e) {
            Logger.error(LogCategory.FIND_ELEMENT, e.getMessage());
        }
        return null;
    }

    /**
     * Walks every ancestor up to the root, not just the nearest scroller, so nested scroll
     * containers each get a scroll request. A ScrollView or HorizontalScrollView gets a centering
     * scroll. A NestedScrollView first collapses the app bar of its CoordinatorLayout, then
     * scrolls. Each CoordinatorLayout ancestor has its direct AppBarLayout child collapsed. All of
     * this work is posted, so it happens after the method returns.
     */
    private static void scrollParentsToView(View target) {
        try {
            ViewParent parent = target.getParent();
            Class coordinatorLayoutClass = null;
            try {
                coordinatorLayoutClass = Class.forName("androidx.coordinatorlayout.widget.CoordinatorLayout");
            } catch (Throwable ignored) {
            }

            if (coordinatorLayoutClass == null) {
                try {
                    coordinatorLayoutClass = Class.forName("androidx.coordinatorlayout.widget.CoordinatorLayout");
                } catch (Throwable ignored) {
                }
            }

            while (parent != null) {
                if (parent instanceof ScrollView || parent instanceof HorizontalScrollView) {
                    scrollGroupToView((ViewGroup) parent, target);
                }
                if (parent instanceof NestedScrollView || parent.getClass().getCanonicalName().equals("androidx.core.widget.NestedScrollView")) {
                    scrollWithCoordinator((View) parent, target);
                }
                if (coordinatorLayoutClass != null && coordinatorLayoutClass.isInstance(parent)) {
                    Object maybeAppBarLayout = findAppBarLayout((ViewGroup) parent);
                    if (maybeAppBarLayout instanceof AppBarLayout) {
                        collapseAppBar(maybeAppBarLayout);
                    }
                }
                parent = parent.getParent();
            }
        } catch (Throwable e) {
            Logger.error(LogCategory.FIND_ELEMENT, e.getMessage());
        }
    }

    /**
     * The offset is computed inside the posted runnable, so it uses the layout at the time it runs
     * rather than at posting time. ScrollView and NestedScrollView move only vertically;
     * HorizontalScrollView moves only horizontally.
     */
    private static void scrollGroupToView(final ViewGroup group, final View dest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Point _scrollOffset = computeOffset(group, dest);
                    if (group instanceof ScrollView) {
                        group.scrollTo(0, _scrollOffset.y);
                    } else if ((group instanceof NestedScrollView) || (group.getClass().getCanonicalName().equals("androidx.core.widget.NestedScrollView"))) {
                        group.scrollTo(0, _scrollOffset.y);
                    } else if (group instanceof HorizontalScrollView) {
                        group.scrollTo(_scrollOffset.x, 0);
                    }
                } catch (Exception e) {
                    Logger.error(LogCategory.FIND_ELEMENT, e.getMessage());
                }

            }
        });
    }

    /**
     * Posts a collapse with animation. Anything that is not an AppBarLayout is ignored.
     */
    private static void collapseAppBar(final Object finalAppBarLayout) {
        if (finalAppBarLayout instanceof AppBarLayout) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        ((AppBarLayout) finalAppBarLayout).setExpanded(false, true);
                    } catch (Exception e) {
                        Logger.error(LogCategory.FIND_ELEMENT, e.getMessage());
                    }

                }
            });
        }
    }

    /**
     * Adds up the left and top of the descendant and of each parent below the ancestor, giving its
     * position in the ancestor's content. It then subtracts half the free space so the view ends
     * up centred. Example: top 50 inside a child at top 600 gives y 650; an ancestor 1000 high and
     * a view 100 high take off 450, leaving 200. If ancestor is not really an ancestor, the walk
     * fails and the sum so far is returned.
     */
    private static Point computeOffset(ViewGroup ancestor, View descendant) {
        // sum the offsets of the parents up to the ancestor
        Point offset = new Point(descendant.getLeft(), descendant.getTop());
        try {
            ViewParent parent = descendant.getParent();
            while (!parent.equals(ancestor)) {
                offset.x += ((ViewGroup) parent).getLeft();
                offset.y += ((ViewGroup) parent).getTop();
                parent = parent.getParent();
            }

            // center the descendant in the ancestor
            offset.x -= (ancestor.getWidth() - descendant.getWidth()) / 2;
            offset.y -= (ancestor.getHeight() - descendant.getHeight()) / 2;
        } catch (Exception e) {
            Logger.error(LogCategory.FIND_ELEMENT, e.getMessage());
        }
        return offset;
    }

    /**
     * target is the nested scroller and dest is the view to reveal. It finds the nearest
     * CoordinatorLayout above the scroller, collapses that layout's app bar, and then posts a
     * scroll of the scroller to dest. With no CoordinatorLayout, it still scrolls.
     */
    private static void scrollWithCoordinator(final View target, final View dest) {

        Class coordinatorLayoutClass = null;
        try {
            coordinatorLayoutClass = Class.forName("androidx.coordinatorlayout.widget.CoordinatorLayout");
        } catch (Throwable ignored) {
        }

        if (coordinatorLayoutClass == null) {
            try {
                coordinatorLayoutClass = Class.forName("androidx.coordinatorlayout.widget.CoordinatorLayout");
            } catch (Throwable ignored) {
            }
        }

        if (coordinatorLayoutClass == null) {
            return;
        }

        try {
            View coordinatorlayout_view = null;
            ViewParent parent = target.getParent();
            while (parent != null) {
                if (coordinatorLayoutClass.isInstance(parent)) {
                    coordinatorlayout_view = (View) parent;
                    break;
                }
                parent = parent.getParent();
            }

            Object maybeAppBarLayout = null;
            if (coordinatorlayout_view != null) {
                maybeAppBarLayout = findAppBarLayout((ViewGroup) coordinatorlayout_view);
            }
            if (maybeAppBarLayout != null) {
                collapseAppBarReflectively(target, maybeAppBarLayout, coordinatorlayout_view);
            }
            scrollGroupToView((ViewGroup) target, dest);
        } catch (Throwable e) {
            Logger.error(LogCategory.FIND_ELEMENT, e.getMessage());
        }
    }

    /**
     * Uses reflection to reach the app bar's layout-params behavior and posts onNestedPreScroll on
     * it, as if the target had started an upward nested scroll. It then calls collapseAppBar
     * anyway, so a collapse is requested even when the reflective path fails. Reflection failures
     * are logged at debug level only.
     */
    private static void collapseAppBarReflectively(final View target, final Object appBarLayout, final Object coordinator) {
        Class appbarLayoutClass = null;

        try {
            appbarLayoutClass = Class.forName("com.google.android.material.appbar.AppBarLayout");
        } catch (Throwable ignored) {
        }

        if (appbarLayoutClass == null) {
            try {
                appbarLayoutClass = Class.forName("com.google.android.material.appbar.AppBarLayout");
            } catch (Throwable ignored) {
            }
        }

        if (appbarLayoutClass == null) {
            return;
        }

        try {
            if (appBarLayout != null && coordinator != null && appbarLayoutClass.isInstance(appBarLayout)) {
                Method mmGetLayoutParams = appBarLayout.getClass().getMethod("getLayoutParams");
                mmGetLayoutParams.setAccessible(true);
                final Object layoutParams = mmGetLayoutParams.invoke(appBarLayout);

                if (layoutParams != null) {
                    Method getBehaviorMethod = layoutParams.getClass().getMethod("getBehavior");
                    getBehaviorMethod.setAccessible(true);
                    final Object behavior = getBehaviorMethod.invoke(layoutParams);

                    if (behavior != null) {
                        final Method preScrollMethod = behavior.getClass().getMethod("onNestedPreScroll", coordinator.getClass(), View.class, View.class, int.class, int.class, int[].class);
                        preScrollMethod.setAccessible(true);

                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // dy 1000 asks the behavior to take up to 1000 pixels of
                                    // upward scroll. The consumed array is created just for this
                                    // call and then discarded.
                                    preScrollMethod.invoke(behavior, coordinator, appBarLayout, target, 0, 1000, new int[2]);
                                } catch (Throwable error) {
                                    Logger.debug(LogCategory.FIND_ELEMENT, "handleAppBarLayoutCollapseUsingReflection Exception: " + error);
                                }
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            Logger.debug(LogCategory.FIND_ELEMENT, "handleAppBarLayoutCollapseUsingReflection Exception: " + e);
        }

        if (appBarLayout != null) {
            collapseAppBar(appBarLayout);
        }
    }

    /**
     * Everything runs inside one posted runnable. When the RecyclerView sits directly in a
     * CoordinatorLayout and has a behavior, the app bar is collapsed first. collapseAppBar posts
     * yet another runnable, so the collapse runs after smoothScrollToPosition has been issued
     * here.
     */
    private static void smoothScrollRecycler(final RecyclerView container, final int index) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        try {
                            // if parent is CoordinatorLayout, trying to close AppBarLayout
                            if (container.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
                                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) container.getLayoutParams();
                                if (layoutParams.getBehavior() != null) {
                                    if (container.getParent() instanceof CoordinatorLayout) {
                                        CoordinatorLayout parent = (CoordinatorLayout) container.getParent();
                                        Object maybeAppBarLayout = findAppBarLayout(parent);
                                        if (maybeAppBarLayout instanceof AppBarLayout) {
                                            collapseAppBar(maybeAppBarLayout);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger.error(LogCategory.FIND_ELEMENT, "failed to startNestedScroll " + e.getMessage());
                        }
                        // index is an adapter position. The scroll happens even if the app bar
                        // step failed, because that step has its own catch.
                        container.smoothScrollToPosition(index);
                    } catch (Throwable w) {
                        Logger.error(LogCategory.FIND_ELEMENT, w.getMessage());
                    }
                }
            });
    }
}
