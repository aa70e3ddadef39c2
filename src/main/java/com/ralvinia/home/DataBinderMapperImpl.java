/*
 * Maps the app's layout resources to their data-binding classes and back, for the data binding
 * library to call at inflate time. A static SparseIntArray turns each R.layout id into a small
 * local number, and getDataBinder switches on that number, checks the root view's tag against the
 * one string expected for that layout, and builds the matching binding class. getLayoutId runs the
 * reverse path from a tag string to an R.layout id, and convertBrIdToString turns a numeric
 * bindable id into its property name. The forward table, the switch and the tag table each list
 * the same 48 layouts and must be kept in step. collectDependencies returns the mappers of the two
 * library modules this app binds against.
 */
package com.ralvinia.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.databinding.ActivityAttendanceVerificationBindingImpl;
import com.ralvinia.home.databinding.ActivityCentreReviewWebviewBindingImpl;
import com.ralvinia.home.databinding.ActivityHealthDashboardBindingImpl;
import com.ralvinia.home.databinding.ActivityInboxDetailsBindingImpl;
import com.ralvinia.home.databinding.ActivityNotificationSettingsBindingImpl;
import com.ralvinia.home.databinding.ActivityParentContentBindingImpl;
import com.ralvinia.home.databinding.ActivityVideoPlayerBindingImpl;
import com.ralvinia.home.databinding.FragmentAttendanceBindingImpl;
import com.ralvinia.home.databinding.FragmentBarcodeReaderBindingImpl;
import com.ralvinia.home.databinding.FragmentCommsPreviewsBindingImpl;
import com.ralvinia.home.databinding.FragmentDigitalSignatureBindingImpl;
import com.ralvinia.home.databinding.FragmentEavChildSelectionBindingImpl;
import com.ralvinia.home.databinding.FragmentExportMediaBindingImpl;
import com.ralvinia.home.databinding.FragmentFinanceDashboardBindingImpl;
import com.ralvinia.home.databinding.FragmentFinanceServiceBindingImpl;
import com.ralvinia.home.databinding.FragmentHealthDashboardBindingImpl;
import com.ralvinia.home.databinding.FragmentInboxBindingImpl;
import com.ralvinia.home.databinding.FragmentLearningGalleryBindingImpl;
import com.ralvinia.home.databinding.FragmentLearningTimelineBindingImpl;
import com.ralvinia.home.databinding.FragmentMediaViewerBindingImpl;
import com.ralvinia.home.databinding.FragmentMedicationAuthFormBindingImpl;
import com.ralvinia.home.databinding.FragmentMedicationAuthorisationBindingImpl;
import com.ralvinia.home.databinding.FragmentNotificationsBindingImpl;
import com.ralvinia.home.databinding.FragmentParentContentBindingImpl;
import com.ralvinia.home.databinding.FragmentParentContentTimelineBindingImpl;
import com.ralvinia.home.databinding.FragmentViewCommsPostBindingImpl;
import com.ralvinia.home.databinding.FragmentViewHubMessageBindingImpl;
import com.ralvinia.home.databinding.ItemAttachmentBindingImpl;
import com.ralvinia.home.databinding.ItemCategoryBindingImpl;
import com.ralvinia.home.databinding.ItemCommsPostPreviewBindingImpl;
import com.ralvinia.home.databinding.ItemEavChildSelectionBindingImpl;
import com.ralvinia.home.databinding.ItemFinanceDashboardSummaryBindingImpl;
import com.ralvinia.home.databinding.ItemFinanceServiceSummaryBindingImpl;
import com.ralvinia.home.databinding.ItemHealthJourneyBindingImpl;
import com.ralvinia.home.databinding.ItemLearningGalleryBindingImpl;
import com.ralvinia.home.databinding.ItemLearningTimelineDocumentBindingImpl;
import com.ralvinia.home.databinding.ItemMessagesEmptyBindingImpl;
import com.ralvinia.home.databinding.ItemParentContentBindingImpl;
import com.ralvinia.home.databinding.ItemSectionLabelBindingImpl;
import com.ralvinia.home.databinding.LayoutPartnerContentBindingImpl;
import com.ralvinia.home.databinding.StandardEmptyStateBindingImpl;
import com.ralvinia.home.databinding.ViewAccountBindingImpl;
import com.ralvinia.home.databinding.ViewAttendanceEmptyBindingImpl;
import com.ralvinia.home.databinding.ViewAttendanceVerificationBannerBindingImpl;
import com.ralvinia.home.databinding.ViewCtaBannerBindingImpl;
import com.ralvinia.home.databinding.ViewEmptyBindingImpl;
import com.ralvinia.home.databinding.ViewEmptyMessagesListBindingImpl;
import com.ralvinia.home.databinding.ViewEmptyPostBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and is filled once when its class is first
 * initialised, so every instance answers each call the same way and with the same tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not a layout of this module". For that reason none of these may be
   * 0, and no two may share a value, or two layouts would land in the same switch case.
   */
  private static final int LAYOUT_ACTIVITYATTENDANCEVERIFICATION = 1;

  private static final int LAYOUT_ACTIVITYCENTREREVIEWWEBVIEW = 2;

  private static final int LAYOUT_ACTIVITYHEALTHDASHBOARD = 3;

  /**
   * The activity layouts take 1 through 7. The numbers are used only as keys in
   * INTERNAL_LAYOUT_ID_LOOKUP and as switch labels, so their exact values carry no meaning beyond
   * being distinct and positive.
   */
  private static final int LAYOUT_ACTIVITYINBOXDETAILS = 4;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTINGS = 5;

  private static final int LAYOUT_ACTIVITYPARENTCONTENT = 6;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 7;

  /**
   * Fragment layouts continue from 8 through 27 with no gap after the activity numbers.
   */
  private static final int LAYOUT_FRAGMENTATTENDANCE = 8;

  private static final int LAYOUT_FRAGMENTBARCODEREADER = 9;

  private static final int LAYOUT_FRAGMENTCOMMSPREVIEWS = 10;

  private static final int LAYOUT_FRAGMENTDIGITALSIGNATURE = 11;

  private static final int LAYOUT_FRAGMENTEAVCHILDSELECTION = 12;

  private static final int LAYOUT_FRAGMENTEXPORTMEDIA = 13;

  private static final int LAYOUT_FRAGMENTFINANCEDASHBOARD = 14;

  private static final int LAYOUT_FRAGMENTFINANCESERVICE = 15;

  private static final int LAYOUT_FRAGMENTHEALTHDASHBOARD = 16;

  private static final int LAYOUT_FRAGMENTINBOX = 17;

  /**
   * Numbers here follow the alphabetical order of the layout file names, so a new layout slotted
   * into the middle would shift every later number. Appending it after 48 leaves existing numbers
   * alone.
   */
  private static final int LAYOUT_FRAGMENTLEARNINGGALLERY = 18;

  private static final int LAYOUT_FRAGMENTLEARNINGTIMELINE = 19;

  private static final int LAYOUT_FRAGMENTMEDIAVIEWER = 20;

  private static final int LAYOUT_FRAGMENTMEDICATIONAUTHFORM = 21;

  private static final int LAYOUT_FRAGMENTMEDICATIONAUTHORISATION = 22;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 23;

  private static final int LAYOUT_FRAGMENTPARENTCONTENT = 24;

  private static final int LAYOUT_FRAGMENTPARENTCONTENTTIMELINE = 25;

  private static final int LAYOUT_FRAGMENTVIEWCOMMSPOST = 26;

  private static final int LAYOUT_FRAGMENTVIEWHUBMESSAGE = 27;

  /**
   * Layouts named item_ take 28 through 39. Each one needs a matching entry in
   * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder and a tag entry in InnerLayoutIdLookup, or
   * its binding cannot be built or found by tag.
   */
  private static final int LAYOUT_ITEMATTACHMENT = 28;

  private static final int LAYOUT_ITEMCATEGORY = 29;

  private static final int LAYOUT_ITEMCOMMSPOSTPREVIEW = 30;

  private static final int LAYOUT_ITEMEAVCHILDSELECTION = 31;

  private static final int LAYOUT_ITEMFINANCEDASHBOARDSUMMARY = 32;

  private static final int LAYOUT_ITEMFINANCESERVICESUMMARY = 33;

  private static final int LAYOUT_ITEMHEALTHJOURNEY = 34;

  private static final int LAYOUT_ITEMLEARNINGGALLERY = 35;

  private static final int LAYOUT_ITEMLEARNINGTIMELINEDOCUMENT = 36;

  private static final int LAYOUT_ITEMMESSAGESEMPTY = 37;

  private static final int LAYOUT_ITEMPARENTCONTENT = 38;

  private static final int LAYOUT_ITEMSECTIONLABEL = 39;

  /**
   * Layouts named layout_ and standard_ take 40 and 41, between the item_ and view_ groups.
   */
  private static final int LAYOUT_LAYOUTPARTNERCONTENT = 40;

  private static final int LAYOUT_STANDARDEMPTYSTATE = 41;

  /**
   * Layouts named view_ close the range with 42 through 48. 48 is also the entry count of both
   * layout tables and their initial capacity.
   */
  private static final int LAYOUT_VIEWACCOUNT = 42;

  private static final int LAYOUT_VIEWATTENDANCEEMPTY = 43;

  private static final int LAYOUT_VIEWATTENDANCEVERIFICATIONBANNER = 44;

  private static final int LAYOUT_VIEWCTABANNER = 45;

  private static final int LAYOUT_VIEWEMPTY = 46;

  private static final int LAYOUT_VIEWEMPTYMESSAGESLIST = 47;

  /**
   * Highest local number. A new layout would take 49, and the capacity of
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys would then be one short. That only
   * costs a resize, not a wrong answer.
   */
  private static final int LAYOUT_VIEWEMPTYPOST = 48;

  /**
   * Keys are the app's R.layout resource ids and values are the local numbers above. A capacity of
   * 48 fits every entry put in the static block without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Filled once during class initialisation, which the JVM finishes before any static or
    // instance method of this class can run. After that the array is only read by getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.activity_attendance_verification, LAYOUT_ACTIVITYATTENDANCEVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.activity_centre_review_webview, LAYOUT_ACTIVITYCENTREREVIEWWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.activity_health_dashboard, LAYOUT_ACTIVITYHEALTHDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.activity_inbox_details, LAYOUT_ACTIVITYINBOXDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.activity_notification_settings, LAYOUT_ACTIVITYNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.activity_parent_content, LAYOUT_ACTIVITYPARENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    // Example: the R.layout.fragment_attendance resource id maps to 8. A later getDataBinder call
    // with that id then selects the fragment_attendance case and expects the tag
    // "layout/fragment_attendance_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.fragment_attendance, LAYOUT_FRAGMENTATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.fragment_barcode_reader, LAYOUT_FRAGMENTBARCODEREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.fragment_comms_previews, LAYOUT_FRAGMENTCOMMSPREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.fragment_digital_signature, LAYOUT_FRAGMENTDIGITALSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.fragment_eav_child_selection, LAYOUT_FRAGMENTEAVCHILDSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.fragment_export_media, LAYOUT_FRAGMENTEXPORTMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.fragment_finance_dashboard, LAYOUT_FRAGMENTFINANCEDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.fragment_finance_service, LAYOUT_FRAGMENTFINANCESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.fragment_health_dashboard, LAYOUT_FRAGMENTHEALTHDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.fragment_inbox, LAYOUT_FRAGMENTINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.fragment_learning_gallery, LAYOUT_FRAGMENTLEARNINGGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.fragment_learning_timeline, LAYOUT_FRAGMENTLEARNINGTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.fragment_media_viewer, LAYOUT_FRAGMENTMEDIAVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.fragment_medication_auth_form, LAYOUT_FRAGMENTMEDICATIONAUTHFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.fragment_medication_authorisation, LAYOUT_FRAGMENTMEDICATIONAUTHORISATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.fragment_parent_content, LAYOUT_FRAGMENTPARENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.fragment_parent_content_timeline, LAYOUT_FRAGMENTPARENTCONTENTTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.fragment_view_comms_post, LAYOUT_FRAGMENTVIEWCOMMSPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.fragment_view_hub_message, LAYOUT_FRAGMENTVIEWHUBMESSAGE);
    // From here to 203 the item_ layouts map to 28 through 39, in the same order as their
    // constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.item_attachment, LAYOUT_ITEMATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.item_comms_post_preview, LAYOUT_ITEMCOMMSPOSTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.item_eav_child_selection, LAYOUT_ITEMEAVCHILDSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.item_finance_dashboard_summary, LAYOUT_ITEMFINANCEDASHBOARDSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.item_finance_service_summary, LAYOUT_ITEMFINANCESERVICESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.item_health_journey, LAYOUT_ITEMHEALTHJOURNEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.item_learning_gallery, LAYOUT_ITEMLEARNINGGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.item_learning_timeline_document, LAYOUT_ITEMLEARNINGTIMELINEDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.item_messages_empty, LAYOUT_ITEMMESSAGESEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.item_parent_content, LAYOUT_ITEMPARENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.item_section_label, LAYOUT_ITEMSECTIONLABEL);
    // The two layouts outside the activity_, fragment_, item_ and view_ prefixes map to 40 and 41.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.layout_partner_content, LAYOUT_LAYOUTPARTNERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.standard_empty_state, LAYOUT_STANDARDEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.view_account, LAYOUT_VIEWACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.view_attendance_empty, LAYOUT_VIEWATTENDANCEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.view_attendance_verification_banner, LAYOUT_VIEWATTENDANCEVERIFICATIONBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.view_cta_banner, LAYOUT_VIEWCTABANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.view_empty, LAYOUT_VIEWEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.view_empty_messages_list, LAYOUT_VIEWEMPTYMESSAGESLIST);
    // Last of the 48 entries. Any R.layout id not put here, including layouts from other modules,
    // reads back as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralvinia.home.R.layout.view_empty_post, LAYOUT_VIEWEMPTYPOST);
  }

  /**
   * Builds the binding for one inflated root view. It first maps the resource id to a local
   * number. For a known layout it then requires a non-null tag equal to exactly one string and
   * returns a new binding object built from the component and the view. An unknown layout id
   * yields null, so the caller learns this mapper does not handle it. A known id with a missing or
   * different tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A miss returns SparseIntArray's default of 0. Because every stored value lies in 1 to 48,
    // the test below splits known from unknown layouts with no extra containsKey call.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. Views of other modules'
      // layouts are never checked and never cause an exception from this method.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched to a binding class. The method
        // fails here rather than returning null, so the problem is not hidden as "layout not
        // handled".
        throw new RuntimeException("view must have a tag");
      }
      // Every case 1 through 48 either returns a binding or throws. The switch never falls out for
      // a number that came from INTERNAL_LAYOUT_ID_LOOKUP.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYATTENDANCEVERIFICATION: {
          // The literal is the receiver of equals, so a tag that is not a String, or is a String
          // with any other text, simply fails the match and reaches the throw below. A
          // ClassCastException cannot occur here.
          if ("layout/activity_attendance_verification_0".equals(tag)) {
            return new ActivityAttendanceVerificationBindingImpl(component, view);
          }
          // The message names the layout and includes the tag received, so a mismatch between a
          // layout file and this table shows what was actually found on the view.
          throw new IllegalArgumentException("The tag for activity_attendance_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCENTREREVIEWWEBVIEW: {
          if ("layout/activity_centre_review_webview_0".equals(tag)) {
            return new ActivityCentreReviewWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_centre_review_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEALTHDASHBOARD: {
          if ("layout/activity_health_dashboard_0".equals(tag)) {
            return new ActivityHealthDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_health_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINBOXDETAILS: {
          if ("layout/activity_inbox_details_0".equals(tag)) {
            return new ActivityInboxDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inbox_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONSETTINGS: {
          if ("layout/activity_notification_settings_0".equals(tag)) {
            return new ActivityNotificationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARENTCONTENT: {
          if ("layout/activity_parent_content_0".equals(tag)) {
            return new ActivityParentContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_parent_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if ("layout/activity_video_player_0".equals(tag)) {
            return new ActivityVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        // Traced example: getDataBinder(component, view, R.layout.fragment_attendance) gets 8 from
        // the lookup. It finds a non-null tag "layout/fragment_attendance_0" and returns a new
        // FragmentAttendanceBindingImpl. With the tag "layout/fragment_inbox_0" on the same call,
        // the matching case throws IllegalArgumentException.
        case  LAYOUT_FRAGMENTATTENDANCE: {
          if ("layout/fragment_attendance_0".equals(tag)) {
            return new FragmentAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBARCODEREADER: {
          if ("layout/fragment_barcode_reader_0".equals(tag)) {
            return new FragmentBarcodeReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_barcode_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMSPREVIEWS: {
          if ("layout/fragment_comms_previews_0".equals(tag)) {
            return new FragmentCommsPreviewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comms_previews is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIGITALSIGNATURE: {
          if ("layout/fragment_digital_signature_0".equals(tag)) {
            return new FragmentDigitalSignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_digital_signature is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEAVCHILDSELECTION: {
          if ("layout/fragment_eav_child_selection_0".equals(tag)) {
            return new FragmentEavChildSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eav_child_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPORTMEDIA: {
          if ("layout/fragment_export_media_0".equals(tag)) {
            return new FragmentExportMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_export_media is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINANCEDASHBOARD: {
          if ("layout/fragment_finance_dashboard_0".equals(tag)) {
            return new FragmentFinanceDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finance_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINANCESERVICE: {
          if ("layout/fragment_finance_service_0".equals(tag)) {
            return new FragmentFinanceServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finance_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEALTHDASHBOARD: {
          if ("layout/fragment_health_dashboard_0".equals(tag)) {
            return new FragmentHealthDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_health_dashboard is invalid. Received: " + tag);
        }
        // Each case accepts only the tag of its own layout. A view inflated from fragment_inbox
        // but passed with another layout's id is rejected, even if its tag is valid for
        // fragment_inbox.
        case  LAYOUT_FRAGMENTINBOX: {
          if ("layout/fragment_inbox_0".equals(tag)) {
            return new FragmentInboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inbox is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARNINGGALLERY: {
          if ("layout/fragment_learning_gallery_0".equals(tag)) {
            return new FragmentLearningGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learning_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARNINGTIMELINE: {
          if ("layout/fragment_learning_timeline_0".equals(tag)) {
            return new FragmentLearningTimelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learning_timeline is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIAVIEWER: {
          if ("layout/fragment_media_viewer_0".equals(tag)) {
            return new FragmentMediaViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDICATIONAUTHFORM: {
          if ("layout/fragment_medication_auth_form_0".equals(tag)) {
            return new FragmentMedicationAuthFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medication_auth_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDICATIONAUTHORISATION: {
          if ("layout/fragment_medication_authorisation_0".equals(tag)) {
            return new FragmentMedicationAuthorisationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medication_authorisation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARENTCONTENT: {
          if ("layout/fragment_parent_content_0".equals(tag)) {
            return new FragmentParentContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parent_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARENTCONTENTTIMELINE: {
          if ("layout/fragment_parent_content_timeline_0".equals(tag)) {
            return new FragmentParentContentTimelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_parent_content_timeline is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWCOMMSPOST: {
          if ("layout/fragment_view_comms_post_0".equals(tag)) {
            return new FragmentViewCommsPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_comms_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWHUBMESSAGE: {
          if ("layout/fragment_view_hub_message_0".equals(tag)) {
            return new FragmentViewHubMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_hub_message is invalid. Received: " + tag);
        }
        // The item_ cases follow the same one-tag rule. Each call builds a fresh binding object,
        // so binding the same view twice through this method yields two separate instances.
        case  LAYOUT_ITEMATTACHMENT: {
          if ("layout/item_attachment_0".equals(tag)) {
            return new ItemAttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMSPOSTPREVIEW: {
          if ("layout/item_comms_post_preview_0".equals(tag)) {
            return new ItemCommsPostPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comms_post_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEAVCHILDSELECTION: {
          if ("layout/item_eav_child_selection_0".equals(tag)) {
            return new ItemEavChildSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_eav_child_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINANCEDASHBOARDSUMMARY: {
          if ("layout/item_finance_dashboard_summary_0".equals(tag)) {
            return new ItemFinanceDashboardSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_finance_dashboard_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINANCESERVICESUMMARY: {
          if ("layout/item_finance_service_summary_0".equals(tag)) {
            return new ItemFinanceServiceSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_finance_service_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEALTHJOURNEY: {
          if ("layout/item_health_journey_0".equals(tag)) {
            return new ItemHealthJourneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_health_journey is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARNINGGALLERY: {
          if ("layout/item_learning_gallery_0".equals(tag)) {
            return new ItemLearningGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learning_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARNINGTIMELINEDOCUMENT: {
          if ("layout/item_learning_timeline_document_0".equals(tag)) {
            return new ItemLearningTimelineDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learning_timeline_document is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGESEMPTY: {
          if ("layout/item_messages_empty_0".equals(tag)) {
            return new ItemMessagesEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_messages_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARENTCONTENT: {
          if ("layout/item_parent_content_0".equals(tag)) {
            return new ItemParentContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_parent_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTIONLABEL: {
          if ("layout/item_section_label_0".equals(tag)) {
            return new ItemSectionLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_section_label is invalid. Received: " + tag);
        }
        // Case 40: this layout's tag starts "layout/layout_", because the file name itself starts
        // with "layout". The whole string is still compared as one literal.
        case  LAYOUT_LAYOUTPARTNERCONTENT: {
          if ("layout/layout_partner_content_0".equals(tag)) {
            return new LayoutPartnerContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_partner_content is invalid. Received: " + tag);
        }
        // Case 41: exact match on "layout/standard_empty_state_0" creates
        // StandardEmptyStateBindingImpl. Any other tag throws with the received value in the
        // message.
        case  LAYOUT_STANDARDEMPTYSTATE: {
          if ("layout/standard_empty_state_0".equals(tag)) {
            return new StandardEmptyStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for standard_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWACCOUNT: {
          if ("layout/view_account_0".equals(tag)) {
            return new ViewAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_account is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWATTENDANCEEMPTY: {
          if ("layout/view_attendance_empty_0".equals(tag)) {
            return new ViewAttendanceEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_attendance_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWATTENDANCEVERIFICATIONBANNER: {
          if ("layout/view_attendance_verification_banner_0".equals(tag)) {
            return new ViewAttendanceVerificationBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_attendance_verification_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCTABANNER: {
          if ("layout/view_cta_banner_0".equals(tag)) {
            return new ViewCtaBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cta_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTY: {
          if ("layout/view_empty_0".equals(tag)) {
            return new ViewEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTYMESSAGESLIST: {
          if ("layout/view_empty_messages_list_0".equals(tag)) {
            return new ViewEmptyMessagesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_messages_list is invalid. Received: " + tag);
        }
        // Case 48 is the last local number. A layout added with 49 needs a case here as well, or
        // its lookup hit would skip every case and reach the final null return.
        case  LAYOUT_VIEWEMPTYPOST: {
          if ("layout/view_empty_post_0".equals(tag)) {
            return new ViewEmptyPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_post is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // returns or throws. Null here means this mapper has no binding for the id.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. It applies the same null, empty and
   * tag checks as the single-view form but never builds a binding. Every path that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is only read when at
    // least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-means-unknown rule as in the single-view method decides whether the tag is
    // checked at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read. The other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view form, a known layout with an untagged first view throws rather
        // than returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout of this module has a case for the multi-root form. A known id with a tagged first
    // view, and any unknown id, both end with null.
    return null;
  }

  /**
   * Reverse of getDataBinder's tag check: turns a tag string such as "layout/view_empty_0" into
   * the R.layout.view_empty resource id. It returns 0 when the tag is null or not one of the 48
   * known strings.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched. The first non-null call is what
    // initialises InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys triggers InnerLayoutIdLookup's static initialiser, so the tag
    // table is built only when this method is first called with a non-null tag. Example:
    // "layout/view_empty_1" is not a key, so the lookup gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Auto-unboxing of a null Integer would throw NullPointerException, so null is turned into 0
    // before unboxing. A found value is returned as the plain int resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable property id into its name. Example: 40 gives "item" and 0 gives "_all". Any
   * id outside 0 to 57 gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call triggers InnerBrLookup's static initialiser, so the 58 names are built only
    // when they are first needed.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the two library modules whose layouts and ids this mapper does not
   * cover. Each call builds a new list with two new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper of the data binding library's base adapters module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper of the signature pad library's module. Its layouts would otherwise be unknown here
    // and fall through to null in getDataBinder.
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static holder for the id-to-name table. As a nested class it is initialised on first use of
   * sKeys, not when the outer class loads, so the table costs nothing until convertBrIdToString
   * runs.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 58 matches the ids 0 through 57 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(58);

    static {
      // Id 0 is paired with the name "_all", which sits outside the run of property names that
      // follows.
      sKeys.put(0, "_all");
      // Ids 1 to 57 follow the alphabetical order of the property names, from "actionBtnText" to
      // "visibility". An id must keep its name, or convertBrIdToString reports the wrong property.
      sKeys.put(1, "actionBtnText");
      sKeys.put(2, "authorName");
      sKeys.put(3, "categoryName");
      sKeys.put(4, "categoryTag");
      sKeys.put(5, "childName");
      sKeys.put(6, "commentsCount");
      sKeys.put(7, "containsRelatedLearning");
      sKeys.put(8, "description");
      sKeys.put(9, "documentType");
      sKeys.put(10, "fileName");
      sKeys.put(11, "financeSummaryModel");
      sKeys.put(12, "hasFinanceSummaries");
      sKeys.put(13, "hasJourneyContents");
      sKeys.put(14, "hasLearningContents");
      sKeys.put(15, "hasLearningDocuments");
      sKeys.put(16, "hasPendingAttendance");
      sKeys.put(17, "header");
      sKeys.put(18, "imageSrc");
      sKeys.put(19, "isArticleLoaded");
      sKeys.put(20, "isContentLoading");
      sKeys.put(21, "isDailyFrequency");
      sKeys.put(22, "isEmptyList");
      sKeys.put(23, "isError");
      sKeys.put(24, "isErrorState");
      sKeys.put(25, "isFavouriteTab");
      sKeys.put(26, "isInSelectionMode");
      sKeys.put(27, "isInitialLoadingFinished");
      sKeys.put(28, "isItemSelected");
      sKeys.put(29, "isJourneyEnabled");
      sKeys.put(30, "isLiked");
      // Example: id 31 returns "isLoading", while id 42 returns the distinct name "loading".
      // Similar names are separate properties with separate ids.
      sKeys.put(31, "isLoading");
      sKeys.put(32, "isLoadingDocumentsComplete");
      sKeys.put(33, "isLoadingJourneyComplete");
      sKeys.put(34, "isLoadingLearningContentComplete");
      sKeys.put(35, "isOtherMedicine");
      sKeys.put(36, "isPaginationLoading");
      sKeys.put(37, "isSelected");
      sKeys.put(38, "isSigning");
      sKeys.put(39, "isVideo");
      sKeys.put(40, "item");
      sKeys.put(41, "learningContent");
      sKeys.put(42, "loading");
      sKeys.put(43, "loadingHubMessages");
      sKeys.put(44, "message");
      sKeys.put(45, "messageBody");
      sKeys.put(46, "messageFormattedDate");
      sKeys.put(47, "messageFormattedTime");
      sKeys.put(48, "networkStatus");
      sKeys.put(49, "placeholder");
      sKeys.put(50, "placeholderUrl");
      sKeys.put(51, "postDate");
      sKeys.put(52, "selectedChildName");
      sKeys.put(53, "subTitle");
      sKeys.put(54, "taggedLabelText");
      sKeys.put(55, "title");
      sKeys.put(56, "url");
      // Highest id in the table. convertBrIdToString(58) finds no key and returns null.
      sKeys.put(57, "visibility");
    }
  }

  /**
   * Static holder for the tag-to-resource table used only by getLayoutId. It is initialised lazily
   * on first access to sKeys, like InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds one entry per layout, 48 in all, keyed by the same tag strings that getDataBinder
     * compares against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Each key must equal, character for character, the literal checked in the matching
      // getDataBinder case. Otherwise getLayoutId and getDataBinder disagree about which tag a
      // layout carries.
      sKeys.put("layout/activity_attendance_verification_0", com.ralvinia.home.R.layout.activity_attendance_verification);
      sKeys.put("layout/activity_centre_review_webview_0", com.ralvinia.home.R.layout.activity_centre_review_webview);
      sKeys.put("layout/activity_health_dashboard_0", com.ralvinia.home.R.layout.activity_health_dashboard);
      sKeys.put("layout/activity_inbox_details_0", com.ralvinia.home.R.layout.activity_inbox_details);
      sKeys.put("layout/activity_notification_settings_0", com.ralvinia.home.R.layout.activity_notification_settings);
      sKeys.put("layout/activity_parent_content_0", com.ralvinia.home.R.layout.activity_parent_content);
      sKeys.put("layout/activity_video_player_0", com.ralvinia.home.R.layout.activity_video_player);
      sKeys.put("layout/fragment_attendance_0", com.ralvinia.home.R.layout.fragment_attendance);
      sKeys.put("layout/fragment_barcode_reader_0", com.ralvinia.home.R.layout.fragment_barcode_reader);
      sKeys.put("layout/fragment_comms_previews_0", com.ralvinia.home.R.layout.fragment_comms_previews);
      sKeys.put("layout/fragment_digital_signature_0", com.ralvinia.home.R.layout.fragment_digital_signature);
      sKeys.put("layout/fragment_eav_child_selection_0", com.ralvinia.home.R.layout.fragment_eav_child_selection);
      sKeys.put("layout/fragment_export_media_0", com.ralvinia.home.R.layout.fragment_export_media);
      sKeys.put("layout/fragment_finance_dashboard_0", com.ralvinia.home.R.layout.fragment_finance_dashboard);
      sKeys.put("layout/fragment_finance_service_0", com.ralvinia.home.R.layout.fragment_finance_service);
      sKeys.put("layout/fragment_health_dashboard_0", com.ralvinia.home.R.layout.fragment_health_dashboard);
      // Example: "layout/fragment_inbox_0" maps to R.layout.fragment_inbox.
      // INTERNAL_LAYOUT_ID_LOOKUP then maps that id to 17, so the two tables compose back to the
      // fragment_inbox case.
      sKeys.put("layout/fragment_inbox_0", com.ralvinia.home.R.layout.fragment_inbox);
      sKeys.put("layout/fragment_learning_gallery_0", com.ralvinia.home.R.layout.fragment_learning_gallery);
      sKeys.put("layout/fragment_learning_timeline_0", com.ralvinia.home.R.layout.fragment_learning_timeline);
      sKeys.put("layout/fragment_media_viewer_0", com.ralvinia.home.R.layout.fragment_media_viewer);
      sKeys.put("layout/fragment_medication_auth_form_0", com.ralvinia.home.R.layout.fragment_medication_auth_form);
      sKeys.put("layout/fragment_medication_authorisation_0", com.ralvinia.home.R.layout.fragment_medication_authorisation);
      sKeys.put("layout/fragment_notifications_0", com.ralvinia.home.R.layout.fragment_notifications);
      sKeys.put("layout/fragment_parent_content_0", com.ralvinia.home.R.layout.fragment_parent_content);
      sKeys.put("layout/fragment_parent_content_timeline_0", com.ralvinia.home.R.layout.fragment_parent_content_timeline);
      sKeys.put("layout/fragment_view_comms_post_0", com.ralvinia.home.R.layout.fragment_view_comms_post);
      sKeys.put("layout/fragment_view_hub_message_0", com.ralvinia.home.R.layout.fragment_view_hub_message);
      sKeys.put("layout/item_attachment_0", com.ralvinia.home.R.layout.item_attachment);
      sKeys.put("layout/item_category_0", com.ralvinia.home.R.layout.item_category);
      sKeys.put("layout/item_comms_post_preview_0", com.ralvinia.home.R.layout.item_comms_post_preview);
      sKeys.put("layout/item_eav_child_selection_0", com.ralvinia.home.R.layout.item_eav_child_selection);
      sKeys.put("layout/item_finance_dashboard_summary_0", com.ralvinia.home.R.layout.item_finance_dashboard_summary);
      sKeys.put("layout/item_finance_service_summary_0", com.ralvinia.home.R.layout.item_finance_service_summary);
      sKeys.put("layout/item_health_journey_0", com.ralvinia.home.R.layout.item_health_journey);
      sKeys.put("layout/item_learning_gallery_0", com.ralvinia.home.R.layout.item_learning_gallery);
      sKeys.put("layout/item_learning_timeline_document_0", com.ralvinia.home.R.layout.item_learning_timeline_document);
      sKeys.put("layout/item_messages_empty_0", com.ralvinia.home.R.layout.item_messages_empty);
      sKeys.put("layout/item_parent_content_0", com.ralvinia.home.R.layout.item_parent_content);
      sKeys.put("layout/item_section_label_0", com.ralvinia.home.R.layout.item_section_label);
      sKeys.put("layout/layout_partner_content_0", com.ralvinia.home.R.layout.layout_partner_content);
      sKeys.put("layout/standard_empty_state_0", com.ralvinia.home.R.layout.standard_empty_state);
      sKeys.put("layout/view_account_0", com.ralvinia.home.R.layout.view_account);
      sKeys.put("layout/view_attendance_empty_0", com.ralvinia.home.R.layout.view_attendance_empty);
      sKeys.put("layout/view_attendance_verification_banner_0", com.ralvinia.home.R.layout.view_attendance_verification_banner);
      sKeys.put("layout/view_cta_banner_0", com.ralvinia.home.R.layout.view_cta_banner);
      sKeys.put("layout/view_empty_0", com.ralvinia.home.R.layout.view_empty);
      sKeys.put("layout/view_empty_messages_list_0", com.ralvinia.home.R.layout.view_empty_messages_list);
      // Last of the 48 tag entries. A tag absent from this table makes getLayoutId return 0, even
      // when getDataBinder would accept it.
      sKeys.put("layout/view_empty_post_0", com.ralvinia.home.R.layout.view_empty_post);
    }
  }
}
