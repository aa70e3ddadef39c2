/*
 * Assigns each of 58 names a fixed int id, counting up by one from 0 with _all first and the rest
 * in alphabetical order, so a name inserted in sorted order would renumber every name after it.
 * The ids are only declared here; nothing in this class reads them.
 */
package com.github.gcacace.signaturepad;

/**
 * Holds only constants, with no state or methods. Public static final int fields set from literals
 * are compile-time constants, which Java copies into each class that reads them, so a changed
 * value reaches that code only after it is recompiled.
 */
public class BR {
  /**
   * _all holds 0, the lowest id; every other field takes a distinct value from 1 to 57, so no two
   * fields share a value.
   */
  public static final int _all = 0;

  public static final int actionBtnText = 1;

  public static final int authorName = 2;

  public static final int categoryName = 3;

  public static final int categoryTag = 4;

  public static final int childName = 5;

  public static final int commentsCount = 6;

  public static final int containsRelatedLearning = 7;

  public static final int description = 8;

  public static final int documentType = 9;

  public static final int fileName = 10;

  public static final int financeSummaryModel = 11;

  public static final int hasFinanceSummaries = 12;

  public static final int hasJourneyContents = 13;

  public static final int hasLearningContents = 14;

  public static final int hasLearningDocuments = 15;

  public static final int hasPendingAttendance = 16;

  public static final int header = 17;

  public static final int imageSrc = 18;

  public static final int isArticleLoaded = 19;

  public static final int isContentLoading = 20;

  public static final int isDailyFrequency = 21;

  public static final int isEmptyList = 22;

  public static final int isError = 23;

  public static final int isErrorState = 24;

  public static final int isFavouriteTab = 25;

  public static final int isInSelectionMode = 26;

  public static final int isInitialLoadingFinished = 27;

  public static final int isItemSelected = 28;

  public static final int isJourneyEnabled = 29;

  public static final int isLiked = 30;

  public static final int isLoading = 31;

  public static final int isLoadingDocumentsComplete = 32;

  public static final int isLoadingJourneyComplete = 33;

  public static final int isLoadingLearningContentComplete = 34;

  public static final int isOtherMedicine = 35;

  public static final int isPaginationLoading = 36;

  public static final int isSelected = 37;

  public static final int isSigning = 38;

  public static final int isVideo = 39;

  public static final int item = 40;

  public static final int learningContent = 41;

  public static final int loading = 42;

  public static final int loadingHubMessages = 43;

  public static final int message = 44;

  public static final int messageBody = 45;

  public static final int messageFormattedDate = 46;

  public static final int messageFormattedTime = 47;

  public static final int networkStatus = 48;

  public static final int placeholder = 49;

  public static final int placeholderUrl = 50;

  public static final int postDate = 51;

  public static final int selectedChildName = 52;

  public static final int subTitle = 53;

  public static final int taggedLabelText = 54;

  public static final int title = 55;

  public static final int url = 56;

  /**
   * visibility, last in sort order, holds the highest id, 57, which is one less than the 58 fields
   * declared.
   */
  public static final int visibility = 57;
}
