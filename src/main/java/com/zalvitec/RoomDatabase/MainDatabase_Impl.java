/*
 * Sets up and maintains the app's local SQLite store through Room. createOpenHelper wraps the
 * schema logic in a RoomOpenHelper delegate. That delegate creates 36 data tables plus
 * room_master_table on a new file, drops them all for a destructive reset, checks the live layout
 * of every table after migrations, and forwards create and open events to registered callbacks.
 * onOpen stores the connection in mDatabase and starts the invalidation tracker, whose table list
 * mirrors the created tables. clearAllTables empties every table in one transaction, then
 * checkpoints and compacts the file. Each DAO accessor lazily builds one implementation bound to
 * this database and caches it in a volatile field.
 */
package com.zalvitec.RoomDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.videolimit.VideoLimitModelDao;
import com.videolimit.VideoLimitModelDao_Impl;
import com.zalvitec.RoomDatabaseAccess.BookmarkListDao;
import com.zalvitec.RoomDatabaseAccess.BookmarkListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.BuyPackageDao;
import com.zalvitec.RoomDatabaseAccess.BuyPackageDao_Impl;
import com.zalvitec.RoomDatabaseAccess.CategoryListDao;
import com.zalvitec.RoomDatabaseAccess.CategoryListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.ChapterContentDao;
import com.zalvitec.RoomDatabaseAccess.ChapterContentDao_Impl;
import com.zalvitec.RoomDatabaseAccess.ChapterListDao;
import com.zalvitec.RoomDatabaseAccess.ChapterListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.ContentDataDao;
import com.zalvitec.RoomDatabaseAccess.ContentDataDao_Impl;
import com.zalvitec.RoomDatabaseAccess.FilePathDao;
import com.zalvitec.RoomDatabaseAccess.FilePathDao_Impl;
import com.zalvitec.RoomDatabaseAccess.InstructionDao;
import com.zalvitec.RoomDatabaseAccess.InstructionDao_Impl;
import com.zalvitec.RoomDatabaseAccess.MatrixOptionItemDao;
import com.zalvitec.RoomDatabaseAccess.MatrixOptionItemDao_Impl;
import com.zalvitec.RoomDatabaseAccess.MyPackageDao;
import com.zalvitec.RoomDatabaseAccess.MyPackageDao_Impl;
import com.zalvitec.RoomDatabaseAccess.MyProductContentDao;
import com.zalvitec.RoomDatabaseAccess.MyProductContentDao_Impl;
import com.zalvitec.RoomDatabaseAccess.MyProductDao;
import com.zalvitec.RoomDatabaseAccess.MyProductDao_Impl;
import com.zalvitec.RoomDatabaseAccess.NotificationListDao;
import com.zalvitec.RoomDatabaseAccess.NotificationListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.OptionItemDao;
import com.zalvitec.RoomDatabaseAccess.OptionItemDao_Impl;
import com.zalvitec.RoomDatabaseAccess.PackageIDDao;
import com.zalvitec.RoomDatabaseAccess.PackageIDDao_Impl;
import com.zalvitec.RoomDatabaseAccess.ProfileDetailsDao;
import com.zalvitec.RoomDatabaseAccess.ProfileDetailsDao_Impl;
import com.zalvitec.RoomDatabaseAccess.QODOptionDao;
import com.zalvitec.RoomDatabaseAccess.QODOptionDao_Impl;
import com.zalvitec.RoomDatabaseAccess.QODQuestionDao;
import com.zalvitec.RoomDatabaseAccess.QODQuestionDao_Impl;
import com.zalvitec.RoomDatabaseAccess.QuestionListDao;
import com.zalvitec.RoomDatabaseAccess.QuestionListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.ResultListDao;
import com.zalvitec.RoomDatabaseAccess.ResultListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.ScheduleDao;
import com.zalvitec.RoomDatabaseAccess.ScheduleDao_Impl;
import com.zalvitec.RoomDatabaseAccess.SectionWiseDao;
import com.zalvitec.RoomDatabaseAccess.SectionWiseDao_Impl;
import com.zalvitec.RoomDatabaseAccess.StudyMaterialListDao;
import com.zalvitec.RoomDatabaseAccess.StudyMaterialListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.SubCategoryListDao;
import com.zalvitec.RoomDatabaseAccess.SubCategoryListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.SubjectivePaperDao;
import com.zalvitec.RoomDatabaseAccess.SubjectivePaperDao_Impl;
import com.zalvitec.RoomDatabaseAccess.SubjectiveTestDao;
import com.zalvitec.RoomDatabaseAccess.SubjectiveTestDao_Impl;
import com.zalvitec.RoomDatabaseAccess.TabListDao;
import com.zalvitec.RoomDatabaseAccess.TabListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.TestListDAO;
import com.zalvitec.RoomDatabaseAccess.TestListDAO_Impl;
import com.zalvitec.RoomDatabaseAccess.TestPackageDao;
import com.zalvitec.RoomDatabaseAccess.TestPackageDao_Impl;
import com.zalvitec.RoomDatabaseAccess.TestPackageProductWiseDAO;
import com.zalvitec.RoomDatabaseAccess.TestPackageProductWiseDAO_Impl;
import com.zalvitec.RoomDatabaseAccess.TestSectionDao;
import com.zalvitec.RoomDatabaseAccess.TestSectionDao_Impl;
import com.zalvitec.RoomDatabaseAccess.ThreadDetailsDao;
import com.zalvitec.RoomDatabaseAccess.ThreadDetailsDao_Impl;
import com.zalvitec.RoomDatabaseAccess.ThreadInnerDetailsDao;
import com.zalvitec.RoomDatabaseAccess.ThreadInnerDetailsDao_Impl;
import com.zalvitec.RoomDatabaseAccess.ThreadListDao;
import com.zalvitec.RoomDatabaseAccess.ThreadListDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database class. It supplies the open helper, invalidation tracker and table wipe that
 * the Room runtime asks for, and implements each DAO getter declared by MainDatabase. The
 * annotation only silences unchecked and deprecation warnings and changes no behaviour. Every
 * cached DAO field below is written at most once, inside synchronized(this), and afterwards read
 * without a lock.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MainDatabase_Impl extends MainDatabase {
  // Cache for bookmarkListDao(), null until its first call. It is volatile so that a thread
  // reading a non-null value outside the lock also sees the fully constructed object. The
  // double-checked locking in every accessor depends on this.
  private volatile BookmarkListDao _bookmarkListDao;

  // Holds the instance returned by buyPackageDao(). It is filled on the first call and reused for
  // the life of this database object.
  private volatile BuyPackageDao _buyPackageDao;

  // Holds the instance returned by categoryListDao(). It stays null until that method runs once.
  private volatile CategoryListDao _categoryListDao;

  // Cached result of chapterContentDao(). Volatile, for the same lock-free read on later calls.
  private volatile ChapterContentDao _chapterContentDao;

  // Cached result of chapterListDao(). It is created with this database as its only argument.
  private volatile ChapterListDao _chapterListDao;

  // Cached result of contentDataDao(). It is null until the first request.
  private volatile ContentDataDao _contentDataDao;

  // Cached result of filePathDao(). It is set once under the shared lock on this object.
  private volatile FilePathDao _filePathDao;

  // Cached result of instructionDao(). It is reused on every later call.
  private volatile InstructionDao _instructionDao;

  // Cached result of matrixOptionItemDao(). It is null until that accessor first runs.
  private volatile MatrixOptionItemDao _matrixOptionItemDao;

  // Cached result of myPackageDao(). Volatile, so the unsynchronized first check in the accessor
  // sees a completed object.
  private volatile MyPackageDao _myPackageDao;

  // Cached result of myProductContentDao(). It is created once per database instance.
  private volatile MyProductContentDao _myProductContentDao;

  // Cached result of myProductDao(). It is filled lazily under synchronized(this).
  private volatile MyProductDao _myProductDao;

  // Cached result of notificationListDao(). It stays null until first asked for.
  private volatile NotificationListDao _notificationListDao;

  // Cached result of optionItemDao(). It is created once and then returned directly.
  private volatile OptionItemDao _optionItemDao;

  // Cached result of packageIDDao(). The field name keeps the capitalised ID of its type.
  private volatile PackageIDDao _packageIDDao;

  // Cached result of profileDetailsDao(). It is set once under the shared lock.
  private volatile ProfileDetailsDao _profileDetailsDao;

  // Cached result of qodOptionDao(). The field is spelled _qODOptionDao while the accessor is
  // qodOptionDao, so a search for one name will not find the other.
  private volatile QODOptionDao _qODOptionDao;

  // Cached result of qodQuestionDao(). It follows the same spelling split as _qODOptionDao.
  private volatile QODQuestionDao _qODQuestionDao;

  // Cached result of questionListDao(). It is null until that method is first called.
  private volatile QuestionListDao _questionListDao;

  // Cached result of questionVideoDao(). It is built as QuestionVideoDao_Impl on the first call.
  private volatile QuestionVideoDao _questionVideoDao;

  // Cached result of resultListDao(). That accessor comes first in the class and carries the
  // detailed notes on the locking pattern.
  private volatile ResultListDao _resultListDao;

  // Cached result of scheduleDao(). It is created lazily and then reused.
  private volatile ScheduleDao _scheduleDao;

  // Cached result of sectionWiseDao(). It is set once and never reset by this class.
  private volatile SectionWiseDao _sectionWiseDao;

  // Cached result of studyMaterialListDao(). It is null until first requested.
  private volatile StudyMaterialListDao _studyMaterialListDao;

  // Cached result of subCategoryListDao(). It is filled under synchronized(this).
  private volatile SubCategoryListDao _subCategoryListDao;

  // Cached result of subjectivePaperDao(). It is created once per database instance.
  private volatile SubjectivePaperDao _subjectivePaperDao;

  // Cached result of the accessor spelled subjtectiveTestDao(). Note the spelling of the method
  // name when searching for callers.
  private volatile SubjectiveTestDao _subjectiveTestDao;

  // Cached result of tabListDao(). It is null until first use.
  private volatile TabListDao _tabListDao;

  // Cached result of daoAccess(), which returns TestListDAO despite its generic method name.
  private volatile TestListDAO _testListDAO;

  // Cached result of testPackageDao(). It is created lazily and reused.
  private volatile TestPackageDao _testPackageDao;

  // Cached result of testPackageProductWiseDAO(). It keeps the upper-case DAO suffix of its type.
  private volatile TestPackageProductWiseDAO _testPackageProductWiseDAO;

  // Cached result of testSectionDao(). It is set once under the shared lock.
  private volatile TestSectionDao _testSectionDao;

  // Cached result of threadDetailsDao(). It is null until first requested.
  private volatile ThreadDetailsDao _threadDetailsDao;

  // Cached result of threadInnerDetailsDao(). It is filled on first use.
  private volatile ThreadInnerDetailsDao _threadInnerDetailsDao;

  // Cached result of threadListDao(). It is created once and then returned without locking.
  private volatile ThreadListDao _threadListDao;

  // Cached result of getVideoLimitDao(). Its type, VideoLimitModelDao, comes from the
  // com.videolimit package rather than the access package used by the other DAOs.
  private volatile VideoLimitModelDao _videoLimitModelDao;

  // The Room runtime calls this while building the database. It wraps the schema logic below in a
  // RoomOpenHelper callback and hands it to the configured helper factory. No file is opened here.
  // The helper opens the database on the first getWritableDatabase or getReadableDatabase call,
  // and the callback's create, upgrade, validation and open steps run at that point.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(7) declares schema version 7. The two hash strings passed after the delegate are
    // what RoomOpenHelper compares with the value stored in room_master_table when it opens an
    // existing file. If the stored value matches neither, RoomOpenHelper throws
    // IllegalStateException. The first string must stay identical to the one inserted by
    // createAllTables, or a freshly created database would fail its own check on the next open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      // RoomOpenHelper runs this on a brand-new file, and again right after dropAllTables during a
      // destructive reset. It creates the tables with no index or foreign key. Since no table
      // references another, the order of the statements carries no dependency.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // slNo is an AUTOINCREMENT rowid key, so numbers are not reused even after rows are
        // deleted; SQLite keeps the high-water mark in sqlite_sequence. Only slNo and the three
        // trailing INTEGER columns are NOT NULL. IF NOT EXISTS makes the statement a no-op when
        // the table is already present, even if its columns differ, so a layout difference is
        // caught only by onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Eaxm_db_bean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `StudentID` TEXT, `TestID` TEXT, `TestName` TEXT, `TestDurationMinutes` TEXT, `MaximumMarks` TEXT, `TotalQuestion` TEXT, `PartnerID` TEXT, `MappedUrl` TEXT, `SelectedSlotId` TEXT, `AllotedSetId` TEXT, `ScheduleStartDateTime` TEXT, `ScheduleEndDateTime` TEXT, `CreatedDateTime` TEXT, `TestCreatedDateTime` TEXT, `ScheduleTypeId` INTEGER NOT NULL, `TestVersion` INTEGER NOT NULL, `IsSubjective` INTEGER NOT NULL)");
        // Marks, Rank, Percentile and the count columns are TEXT, so any SQL comparison on them is
        // a string comparison. For example, ORDER BY Rank would put '10' before '9'. The five
        // INTEGER columns from ShowSummary to ResultInProgess are NOT NULL, so an insert lacking
        // any of them is rejected with a constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Result_db_bean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TestID` TEXT, `TestName` TEXT, `Marks` TEXT, `Rank` TEXT, `Percentile` TEXT, `TotalCorrect` TEXT, `TotalInCorrect` TEXT, `UnAttempted` TEXT, `MaximumMarks` TEXT, `MappedUrl` TEXT, `ShowSummary` INTEGER NOT NULL, `ShowTopicAnalysis` INTEGER NOT NULL, `ShowQuestionAnalysis` INTEGER NOT NULL, `IsSubjective` INTEGER NOT NULL, `ResultInProgess` INTEGER NOT NULL)");
        // Every column except the key is nullable TEXT, including Id. The only uniqueness rule is
        // slNo, so inserting the same notification twice yields two rows with different slNo
        // values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Notification_db_bean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notificationType` TEXT, `Id` TEXT, `Name` TEXT, `Description` TEXT, `FilePath` TEXT, `FileName` TEXT, `ConcernDate` TEXT)");
        // Counts such as EbookletTotalChapters and TotalChapterCount are stored as TEXT. The
        // ChapterList column is one TEXT value holding whatever string the caller binds, with no
        // structure enforced by SQLite. All 20 non-key columns accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Booklet_bean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `EBookletId` TEXT, `BookletName` TEXT, `BookletCoverImage` TEXT, `BookletDescription` TEXT, `PartnerId` TEXT, `IsEBookLetActive` TEXT, `EBookletCreateDate` TEXT, `EbookletTotalHtml` TEXT, `EbookletTotalFile` TEXT, `EbookletTotalVideo` TEXT, `EbookletTotalChapters` TEXT, `EbookletTotalStudent` TEXT, `EbookletTotalFileSize` TEXT, `ExamGroupName` TEXT, `ChapterVersion` TEXT, `TotalChapterCount` TEXT, `ExamGroupId` TEXT, `ChapterList` TEXT, `EBookLetCategoryId` TEXT, `EBookLetCategoryName` TEXT)");
        // The table shares its name with a column of Booklet_bean, but nothing in SQL links the
        // two: bookletId here is plain nullable TEXT with no foreign key. Nine INTEGER columns are
        // NOT NULL: ChapterID, productid and the seven counters from TotalAssign to
        // ChapterFileSizes. Two rows may share a ChapterID.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChapterList` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookletId` TEXT, `ChapterID` INTEGER NOT NULL, `ChapterName` TEXT, `ChapterDescription` TEXT, `Partnerid` TEXT, `IsActive` TEXT, `ChapterCreateDate` TEXT, `ActiveTill` TEXT, `ExamGroupName` TEXT, `TotalAssign` INTEGER NOT NULL, `ChapterTotalRead` INTEGER NOT NULL, `ChapterTotalUnRead` INTEGER NOT NULL, `ChapterTotalHtml` INTEGER NOT NULL, `ChapterTotalFile` INTEGER NOT NULL, `ChapterTotalVideo` INTEGER NOT NULL, `ChapterFileSizes` INTEGER NOT NULL, `ChapterNotes` TEXT, `ChapterCoverImage` TEXT, `ContentVersion` TEXT, `TotalChapterContentCount` TEXT, `IsRevision` TEXT, `TestId` TEXT, `productid` INTEGER NOT NULL)");
        // At 46 columns this ties with Question as the widest table. Eleven INTEGER columns are
        // NOT NULL: ContentID, ChapterID, contenttypeid, CoaID and the seven flag columns after
        // it. The other 34 non-key columns are nullable TEXT, including StartDateTime and
        // EndDateTime, which SQLite keeps as written since it has no date type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChapterContent_Bean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ContentID` INTEGER NOT NULL, `ChapterID` INTEGER NOT NULL, `ContentTitle` TEXT, `ContentDescription` TEXT, `Content` TEXT, `ContentType` TEXT, `contenttypeid` INTEGER NOT NULL, `ChapterName` TEXT, `EbookName` TEXT, `FileNames` TEXT, `Partnerid` TEXT, `IsActive` TEXT, `CreateDate` TEXT, `DownloadLink` TEXT, `EmbededCode` TEXT, `EnableAndroid` TEXT, `ReadThisContent` TEXT, `TestId` TEXT, `ThumbnailPath` TEXT, `ChapterDescription` TEXT, `VideoUrl` TEXT, `ChapterActiveTill` TEXT, `EBookletId` TEXT, `ContentCoverImage` TEXT, `ContentVersion` TEXT, `ChapterCoverImage` TEXT, `VimeoLink` TEXT, `EOAURL` TEXT, `secret` TEXT, `AuthKey` TEXT, `VimeoId` TEXT, `CoaID` INTEGER NOT NULL, `EventshowIn` INTEGER NOT NULL, `EnableChat` INTEGER NOT NULL, `GroupChat` INTEGER NOT NULL, `IsLiveEvent` INTEGER NOT NULL, `IsplayliveRecord` INTEGER NOT NULL, `IsForAndroid` INTEGER NOT NULL, `GroupChatmodes` INTEGER NOT NULL, `StartDateTime` TEXT, `EndDateTime` TEXT, `ZoomAuth` TEXT, `MeetingId` TEXT, `meetingpass` TEXT, `ZoomSecret` TEXT)");
        // Only type is a NOT NULL INTEGER here; the other 29 non-key columns are nullable TEXT.
        // Every identifier in these statements is backtick-quoted. This also lets a column named
        // Left, which is an SQL keyword, be used as a name; hand-written queries must quote it the
        // same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SectionWise_bean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `testID` TEXT, `TotalQuestion` TEXT, `MaximumMarks` TEXT, `TotalDurationInMinutes` TEXT, `Marks` TEXT, `Percentage` TEXT, `OverallRank` TEXT, `CutOffStatus` TEXT, `CorrectAns` TEXT, `PartialCorrectAns` TEXT, `IncorrectAns` TEXT, `WeightedAttempt` TEXT, `WeightedUnAttempt` TEXT, `Percentile` TEXT, `Attempted` TEXT, `ISPGIMER` TEXT, `PGIMER` TEXT, `type` INTEGER NOT NULL, `SectionId` TEXT, `Name` TEXT, `Correct` TEXT, `InCorrect` TEXT, `PartialCorrect` TEXT, `Left` TEXT, `Total` TEXT, `High` TEXT, `Average` TEXT, `Your` TEXT, `Rank` TEXT, `Aptitude` TEXT)");
        // Only IsApproved and BatchId are NOT NULL INTEGER; every other profile field is nullable
        // TEXT. Nothing makes STUDENTID unique. Only slNo can conflict, so a second insert of the
        // same student produces a second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Profile_bd_bean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `STUDENTID` TEXT, `FullName` TEXT, `Email` TEXT, `Photo` TEXT, `BatchName` TEXT, `UniqueSudentId` TEXT, `MobileNumber` TEXT, `PartnerId` TEXT, `STUDNETSTUS` TEXT, `Address` TEXT, `Gender` TEXT, `IsApproved` INTEGER NOT NULL, `BatchId` INTEGER NOT NULL)");
        // Id is a NOT NULL INTEGER but not a key. Two rows may share an Id while their slNo values
        // differ. The date is kept in TimeTableDate, separate from the StartTimeOnly and
        // EndTimeOnly TEXT columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Schedulemodel` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT, `name` TEXT, `Location` TEXT, `LastNode` TEXT, `StartTimeOnly` TEXT, `EndTimeOnly` TEXT, `AttendanceStatus` TEXT, `FacultyName` TEXT, `FacultyImagePath` TEXT, `TimeTableDate` TEXT, `Id` INTEGER NOT NULL)");
        // Nine INTEGER columns are NOT NULL, from questiontypeid through postion. questionid,
        // testId, sectionId and GroupId are TEXT here, while other tables hold similar ids as
        // INTEGER. Options is a single TEXT column. The column name postion is spelled that way in
        // the schema, and queries must use it exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionAnswerBean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `questionid` TEXT, `sectionName` TEXT, `testName` TEXT, `testId` TEXT, `sectionId` TEXT, `bodytext` TEXT, `Hindibodytext` TEXT, `HindiGrouptxt` TEXT, `GroupId` TEXT, `GroupText` TEXT, `IsMultiChoice` TEXT, `questiontypeid` INTEGER NOT NULL, `Options` TEXT, `status` INTEGER NOT NULL, `question_stat` INTEGER NOT NULL, `isMarked` INTEGER NOT NULL, `selAnswers` TEXT, `Anstext` TEXT, `explanation` TEXT, `explain_hindi` TEXT, `fragindex` INTEGER NOT NULL, `questNumber` INTEGER NOT NULL, `isHindiSupported` INTEGER NOT NULL, `type` INTEGER NOT NULL, `time` TEXT, `displayType` TEXT, `postion` INTEGER NOT NULL)");
        // PackageCost is REAL NOT NULL, an 8-byte floating value, so a cost such as 0.1 is held
        // only approximately. TestList is one TEXT column. TestPackageId and ExamGroupId are NOT
        // NULL but not unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Testpackage_bean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TestPackageId` INTEGER NOT NULL, `ExamGroupId` INTEGER NOT NULL, `PackageCost` REAL NOT NULL, `PackageName` TEXT, `Description` TEXT, `CurrencyCode` TEXT, `ExamGroupName` TEXT, `TestList` TEXT)");
        // Holds 46 columns. The 17 INTEGER columns other than slNo, from questionStatus to COAID,
        // are all NOT NULL, and the 28 TEXT columns are all nullable. IsMultiChoice and GroupId
        // are INTEGER here but TEXT in QuestionAnswerBean, so values moved between the two tables
        // change storage class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Question` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `testId` TEXT, `sectionId` TEXT, `questionStatus` INTEGER NOT NULL, `isQuestionMarked` INTEGER NOT NULL, `questionIndex` INTEGER NOT NULL, `sectionIndex` INTEGER NOT NULL, `timePerQuestion` INTEGER NOT NULL, `Description` TEXT, `SubjectName` TEXT, `ModuleName` TEXT, `QodResponseDate` TEXT, `AnswerId` TEXT, `IsMultiChoice` INTEGER NOT NULL, `AnswerStatus` INTEGER NOT NULL, `VedioURL` TEXT, `ModuleId` INTEGER NOT NULL, `SubModuleId` INTEGER NOT NULL, `SubjectiveANS` TEXT, `BodyText` TEXT, `GroupTextHindi` TEXT, `SubjectId` INTEGER NOT NULL, `DownloadLink` TEXT, `GroupText` TEXT, `UserAnswer` TEXT, `BodyTextHindi` TEXT, `Title` TEXT, `ImageUrl` TEXT, `QuestionType` INTEGER NOT NULL, `ExamName` TEXT, `Expl` TEXT, `GroupId` INTEGER NOT NULL, `ExplHindi` TEXT, `QuestionId` INTEGER NOT NULL, `AnsText` TEXT, `QURL` TEXT, `EmbededCode` TEXT, `QODId` INTEGER NOT NULL, `ExamId` INTEGER NOT NULL, `SubModuleName` TEXT, `resultQuestion` INTEGER NOT NULL, `DisplayType` TEXT, `VimeoId` TEXT, `COAID` INTEGER NOT NULL, `SecretKey` TEXT, `AuthKey` TEXT)");
        // testId is NOT NULL INTEGER here, while questionId and sectionId are nullable TEXT. An
        // option row relates to its question only through these values; no foreign key enforces
        // the link.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OptionsItem` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `questionSelected` INTEGER NOT NULL, `testId` INTEGER NOT NULL, `questionId` TEXT, `sectionId` TEXT, `OptionText` TEXT, `OptionTextHindi` TEXT, `OptId` INTEGER NOT NULL, `IsAnswer` INTEGER NOT NULL, `IsStudentAnswer` INTEGER NOT NULL, `Marker` TEXT, `ColumnNumber` INTEGER NOT NULL)");
        // TestDurationInMinutes is an INTEGER here, whereas Eaxm_db_bean keeps TestDurationMinutes
        // as TEXT. The five INTEGER columns, from EnableSecTime to IsTimerEnableInBg, are all NOT
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TestInstructionBean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TestId` TEXT, `TestName` TEXT, `EnableSecTime` INTEGER NOT NULL, `TestDurationInMinutes` INTEGER NOT NULL, `Edited` INTEGER NOT NULL, `Instruction` TEXT, `TestVersion` INTEGER NOT NULL, `IsTimerEnableInBg` INTEGER NOT NULL)");
        // ID is nullable TEXT and not a key; slNo is the key. SecTimeInMin is TEXT too, so code
        // reading it as a number must convert it. languageId and questionCount are NOT NULL
        // INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TestSectionBean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `testId` TEXT, `languageId` INTEGER NOT NULL, `ID` TEXT, `Instruction` TEXT, `SecTimeInMin` TEXT, `Name` TEXT, `questionCount` INTEGER NOT NULL)");
        // Four INTEGER columns are NOT NULL: mainOptionId, matrixOptionId, isOptionSelected and
        // isCorrectAnswer. No rule makes the pair mainOptionId and matrixOptionId unique, so
        // inserting the same pair twice creates two rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MatrixOptionItem` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `testId` TEXT, `sectionId` TEXT, `mainOptionId` INTEGER NOT NULL, `matrixOptionId` INTEGER NOT NULL, `isOptionSelected` INTEGER NOT NULL, `questionId` TEXT, `optionText` TEXT, `marker` TEXT, `isCorrectAnswer` INTEGER NOT NULL)");
        // Six columns. fileID and questionId are NOT NULL INTEGER; filePath, testId and sectionId
        // are nullable TEXT. filePath is only a string, and the table does not record whether a
        // file still exists at that path.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FilePathBean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileID` INTEGER NOT NULL, `filePath` TEXT, `testId` TEXT, `sectionId` TEXT, `questionId` INTEGER NOT NULL)");
        // UserMark is REAL NOT NULL while QuestionMarks is INTEGER NOT NULL. A score of 2.5 out of
        // 4 therefore fits: UserMark keeps the fraction, while QuestionMarks can only hold whole
        // numbers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubjectiveResultBean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Qindex` INTEGER NOT NULL, `QuestionId` INTEGER NOT NULL, `QuestionMarks` INTEGER NOT NULL, `UserMark` REAL NOT NULL, `Remarks` TEXT, `VideoLink` TEXT, `QuestionText` TEXT, `testId` TEXT, `sectionId` TEXT)");
        // Every column except slNo is nullable TEXT, including TestDurationInMinutes, MaximumMarks
        // and TotalQuestion.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubjectiveTestBean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TestId` TEXT, `TestPaperId` TEXT, `TestName` TEXT, `TestScheduleType` TEXT, `TestDurationInMinutes` TEXT, `MaximumMarks` TEXT, `TotalQuestion` TEXT, `CreatedOn` TEXT, `VideoLink` TEXT, `DownloadQuesFile` TEXT, `Checkedbyfaculty` TEXT)");
        // Three columns, keyed by slId rather than slNo. CategoryId is NOT NULL but not unique, so
        // the same category can appear in more than one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category_bean` (`slId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CategoryId` INTEGER NOT NULL, `CategoryName` TEXT)");
        // CategoryName is stored again next to CategoryId. Changing a name in Category_bean does
        // not touch rows here, because no trigger or foreign key links the two. EnableThread is
        // NOT NULL INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubcategoryBean` (`slId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SubCategoryId` INTEGER NOT NULL, `CategoryId` INTEGER NOT NULL, `SubCategoryName` TEXT, `Content` TEXT, `CategoryName` TEXT, `EnableThread` INTEGER NOT NULL)");
        // CreatedBy is nullable TEXT here but NOT NULL INTEGER in ThreadListDetailBean and
        // Thread_inner_list_Bean. Like is an SQL keyword, so hand-written queries must keep it
        // backtick-quoted as it is here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Thread_list_Bean` (`slId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ImageName` TEXT, `ThreadId` INTEGER NOT NULL, `Title` TEXT, `Content` TEXT, `Active` INTEGER NOT NULL, `PostPermission` INTEGER NOT NULL, `PostReplyPermission` INTEGER NOT NULL, `TotalPost` INTEGER NOT NULL, `CreatedDate` TEXT, `DayAgo` TEXT, `CategoryId` INTEGER NOT NULL, `FullName` TEXT, `CategoryName` TEXT, `SubCategoryId` INTEGER NOT NULL, `SubCategoryName` TEXT, `CreatedOn` TEXT, `Like` INTEGER NOT NULL, `CountLike` INTEGER NOT NULL, `LastPostTimeAgo` TEXT, `LastActivity` TEXT, `CreatedBy` TEXT, `CreatedType` INTEGER NOT NULL, `UpdatedBy` INTEGER NOT NULL, `UpdatedDate` TEXT, `THREADTYPE` INTEGER NOT NULL)");
        // All seven INTEGER columns besides slId are NOT NULL: ThreadId, TotalPost, Like,
        // CountLike, CreatedBy, CreatedType and THREADTYPE. The TEXT columns that follow accept
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ThreadListDetailBean` (`slId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ThreadId` INTEGER NOT NULL, `TotalPost` INTEGER NOT NULL, `Like` INTEGER NOT NULL, `CountLike` INTEGER NOT NULL, `CreatedBy` INTEGER NOT NULL, `CreatedType` INTEGER NOT NULL, `Title` TEXT, `Content` TEXT, `FullName` TEXT, `DayAgo` TEXT, `CreatedDate` TEXT, `ImageName` TEXT, `THREADTYPE` INTEGER NOT NULL)");
        // ID, ParentID and ThreadID are plain NOT NULL INTEGER columns with no key or foreign key,
        // so a reply's parent is found only by matching values. slId remains the only key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Thread_inner_list_Bean` (`slId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ID` INTEGER NOT NULL, `ParentID` INTEGER NOT NULL, `ThreadID` INTEGER NOT NULL, `PostedBy` INTEGER NOT NULL, `TotalPost` INTEGER NOT NULL, `CountLike` INTEGER NOT NULL, `Like` INTEGER NOT NULL, `CreatedBy` INTEGER NOT NULL, `CreatedType` INTEGER NOT NULL, `PostText` TEXT, `FullName` TEXT, `CreatedDate` TEXT, `ImageName` TEXT, `Active` INTEGER NOT NULL, `ReportAbuse` INTEGER NOT NULL, `detailType` INTEGER NOT NULL)");
        // The key column is spelled Slno here, unlike slNo elsewhere, and the validation map below
        // uses the same spelling. StartDate, StartTime, EndTime, currentDate and Active are all
        // TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TabList_db_bean` (`Slno` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `QuestionOfDayId` INTEGER NOT NULL, `TabName` TEXT, `QPID` INTEGER NOT NULL, `QPName` TEXT, `StartDate` TEXT, `StartTime` TEXT, `EndTime` TEXT, `AnswerDisplayTime` TEXT, `ExplDisplayTime` TEXT, `Active` TEXT, `LastChangeDate` TEXT, `currentDate` TEXT)");
        // Holds 37 columns. The column named date is TEXT and is quoted like all the others.
        // pageNo and isQuestionCorrect are NOT NULL INTEGER, together with the id and type
        // columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionList_db_bean` (`slId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `QuestionId` INTEGER NOT NULL, `BodyText` TEXT, `BodyTextHindi` TEXT, `GroupId` INTEGER NOT NULL, `GroupText` TEXT, `GroupTextHindi` TEXT, `IsMultiChoice` INTEGER NOT NULL, `QuestionType` INTEGER NOT NULL, `SectionId` INTEGER NOT NULL, `Expl` TEXT, `ExplHindi` TEXT, `AnsText` TEXT, `QURL` TEXT, `AnswerId` TEXT, `VedioURL` TEXT, `Title` TEXT, `DownloadLink` TEXT, `EmbededCode` TEXT, `ImageUrl` TEXT, `Description` TEXT, `ExamId` INTEGER NOT NULL, `ExamName` TEXT, `SubjectId` INTEGER NOT NULL, `SubjectName` TEXT, `ModuleId` INTEGER NOT NULL, `ModuleName` TEXT, `SubModuleId` INTEGER NOT NULL, `SubModuleName` TEXT, `UserAnswer` TEXT, `AnswerStatus` INTEGER NOT NULL, `QODId` INTEGER NOT NULL, `SubjectiveANS` TEXT, `QodResponseDate` TEXT, `date` TEXT, `isQuestionCorrect` INTEGER NOT NULL, `pageNo` INTEGER NOT NULL)");
        // questionId is NOT NULL INTEGER here, unlike the nullable TEXT questionId in OptionsItem.
        // IsAnswer and questionSelected are NOT NULL as well.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QODOptionBean` (`slId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `OptId` INTEGER NOT NULL, `OptionText` TEXT, `OptionTextHindi` TEXT, `Marker` TEXT, `IsAnswer` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `questionSelected` INTEGER NOT NULL)");
        // The key is spelled slno in lower case. Questionid ties a video row to a question only by
        // value, and COAID is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionVideolist` (`slno` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Questionid` INTEGER NOT NULL, `VideoLink` TEXT, `VimeoId` TEXT, `COAID` INTEGER NOT NULL, `SecretKey` TEXT, `AuthKey` TEXT)");
        // Unlike the tables above, the key is packageID TEXT NOT NULL, declared as a table
        // constraint without AUTOINCREMENT. Two rows cannot share a packageID, so inserting an
        // existing one either fails or replaces, depending on the insert's conflict clause. isFree
        // is INTEGER without NOT NULL and can hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BuyPackageModel` (`packageID` TEXT NOT NULL, `pID` TEXT, `partnerid` INTEGER NOT NULL, `studentid` TEXT, `examname` TEXT, `coursename` TEXT, `subjectname` TEXT, `ExamId` INTEGER NOT NULL, `CourseId` INTEGER NOT NULL, `SubjectID` INTEGER NOT NULL, `IsBuy` INTEGER NOT NULL, `isFree` INTEGER, `name` TEXT, `description` TEXT, `image` TEXT, `line1` TEXT, `line2` TEXT, `line3` TEXT, `line4` TEXT, `price` REAL NOT NULL, `discountInPercent` REAL NOT NULL, `priceafterDiscount` REAL NOT NULL, `pageStart` INTEGER NOT NULL, `pageEnd` INTEGER NOT NULL, `noofTest` INTEGER NOT NULL, `itemType` INTEGER NOT NULL, PRIMARY KEY(`packageID`))");
        // Same packageID TEXT key as BuyPackageModel. It lacks the exam, course and subject
        // columns and IsBuy, and adds ForumCategoryIds as one TEXT value. The price and paging
        // columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyPackageModel` (`packageID` TEXT NOT NULL, `pID` TEXT, `partnerid` INTEGER NOT NULL, `studentid` TEXT, `isFree` INTEGER, `name` TEXT, `description` TEXT, `image` TEXT, `line1` TEXT, `line2` TEXT, `line3` TEXT, `line4` TEXT, `price` REAL NOT NULL, `discountInPercent` REAL NOT NULL, `priceafterDiscount` REAL NOT NULL, `pageStart` INTEGER NOT NULL, `pageEnd` INTEGER NOT NULL, `noofTest` INTEGER NOT NULL, `itemType` INTEGER NOT NULL, `ForumCategoryIds` TEXT, PRIMARY KEY(`packageID`))");
        // itemId is an INTEGER key without AUTOINCREMENT; as the sole INTEGER primary key it
        // serves as the rowid. Each itemId can exist once, so a second insert with the same itemId
        // conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductContentDataModel` (`itemId` INTEGER NOT NULL, `itemType` INTEGER NOT NULL, `productID` INTEGER NOT NULL, `name` TEXT, `price` REAL NOT NULL, `pID` TEXT, `partnerid` INTEGER NOT NULL, `image` TEXT, `description` TEXT, `type` TEXT, PRIMARY KEY(`itemId`))");
        // Composite key of productID and packageID. The same productID may appear once per
        // packageID: rows (5, 'A') and (5, 'B') coexist, but a second (5, 'A') conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductDetail` (`productID` INTEGER NOT NULL, `packageID` TEXT NOT NULL, `proType` INTEGER NOT NULL, `name` TEXT, `price` REAL NOT NULL, `pID` TEXT, `partnerid` INTEGER NOT NULL, `discountInPercent` REAL NOT NULL, `priceafterDiscount` REAL NOT NULL, `image` TEXT, `description` TEXT, PRIMARY KEY(`productID`, `packageID`))");
        // The key is eoaPackageId TEXT, not packageID. packageID is a NOT NULL INTEGER that may
        // repeat across rows. isactive is a nullable INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PackageIdModel` (`packageID` INTEGER NOT NULL, `eoaPackageId` TEXT NOT NULL, `packageName` TEXT, `examId` INTEGER NOT NULL, `courseId` INTEGER NOT NULL, `subjectID` INTEGER NOT NULL, `addedDate` TEXT, `modifiedDate` TEXT, `isactive` INTEGER, `examName` TEXT, `courseName` TEXT, `subjectName` TEXT, PRIMARY KEY(`eoaPackageId`))");
        // IsActive and ContentVersion are NOT NULL INTEGER here, whereas ChapterContent_Bean
        // stores columns with the same names as nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContentDataBean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ContentId` INTEGER NOT NULL, `Content` TEXT, `ContentTypeId` INTEGER NOT NULL, `ContentTitle` TEXT, `ContentDescription` TEXT, `FileNames` TEXT, `IsActive` INTEGER NOT NULL, `EOAURL` TEXT, `VideoUrl` TEXT, `ContentVersion` INTEGER NOT NULL, `ChapterID` INTEGER NOT NULL)");
        // PackageId and productID are NOT NULL INTEGER and neither is unique. Score, Percentage,
        // Rank and the count columns are TEXT. TestStatus and the flags from ShowSummary to
        // ScheduleTypeId are NOT NULL INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TestPackageProductWiseBean` (`slNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PackageId` INTEGER NOT NULL, `TestId` TEXT, `TestName` TEXT, `TotalQuestion` TEXT, `MaximumMarks` TEXT, `TestDurationMinutes` TEXT, `TestStatus` INTEGER NOT NULL, `productID` INTEGER NOT NULL, `Rank` TEXT, `Percentile` TEXT, `TotalCorrect` TEXT, `TotalInCorrect` TEXT, `UnAttempted` TEXT, `TestAttemptDate` TEXT, `Score` TEXT, `ShowSummary` INTEGER NOT NULL, `ShowTopicAnalysis` INTEGER NOT NULL, `ShowQuestionAnalysis` INTEGER NOT NULL, `IsSubjective` INTEGER NOT NULL, `Percentage` TEXT, `ResultInProgess` INTEGER NOT NULL, `ScheduleTypeId` INTEGER NOT NULL, `SelectedSlotId` TEXT, `ScheduleStartDateTime` TEXT, `ScheduleEndDateTime` TEXT, `AllotedSetId` TEXT, `AllotmentDate` TEXT)");
        // Keyed by coaID. All twelve INTEGER columns are NOT NULL, and contentTitle is the only
        // nullable one. The table holds at most one row per coaID: storing limits for the same
        // coaID twice still leaves a single row, whether the second insert fails or replaces.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoLimitModel` (`partnerTotalTime` INTEGER NOT NULL, `partnerUsedTime` INTEGER NOT NULL, `studentTotalTime` INTEGER NOT NULL, `studentUsedTime` INTEGER NOT NULL, `contentTotalTime` INTEGER NOT NULL, `contentUsedTime` INTEGER NOT NULL, `totalContentViewCount` INTEGER NOT NULL, `viewedContentCount` INTEGER NOT NULL, `sessionID` INTEGER NOT NULL, `timeDuration` INTEGER NOT NULL, `coaID` INTEGER NOT NULL, `contentID` INTEGER NOT NULL, `contentTitle` TEXT, PRIMARY KEY(`coaID`))");
        // Room's own bookkeeping table, created together with the data tables so a new file holds
        // its identity row from the start. It is left out of dropAllTables, clearAllTables and the
        // tracker list.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on id 42 keeps one identity row. Rerunning createAllTables after
        // dropAllTables overwrites that row instead of adding another. The string written here
        // must equal the first hash passed to RoomOpenHelper after the delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '43a19fdf0c0477c5028bf4d293f7d4c3')");
      }

      // RoomOpenHelper calls this when it must discard the schema, such as an upgrade with no
      // matching migration while destructive fallback is enabled, and then calls createAllTables.
      // Every stored row is lost. room_master_table is not dropped; createAllTables rewrites its
      // row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drop run on a file that lacks some of these tables without failing
        // midway and leaving the remaining tables behind.
        _db.execSQL("DROP TABLE IF EXISTS `Eaxm_db_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `Result_db_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `Notification_db_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `Booklet_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `ChapterList`");
        _db.execSQL("DROP TABLE IF EXISTS `ChapterContent_Bean`");
        _db.execSQL("DROP TABLE IF EXISTS `SectionWise_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `Profile_bd_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `Schedulemodel`");
        _db.execSQL("DROP TABLE IF EXISTS `QuestionAnswerBean`");
        _db.execSQL("DROP TABLE IF EXISTS `Testpackage_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `Question`");
        _db.execSQL("DROP TABLE IF EXISTS `OptionsItem`");
        _db.execSQL("DROP TABLE IF EXISTS `TestInstructionBean`");
        _db.execSQL("DROP TABLE IF EXISTS `TestSectionBean`");
        _db.execSQL("DROP TABLE IF EXISTS `MatrixOptionItem`");
        _db.execSQL("DROP TABLE IF EXISTS `FilePathBean`");
        _db.execSQL("DROP TABLE IF EXISTS `SubjectiveResultBean`");
        _db.execSQL("DROP TABLE IF EXISTS `SubjectiveTestBean`");
        _db.execSQL("DROP TABLE IF EXISTS `Category_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `SubcategoryBean`");
        _db.execSQL("DROP TABLE IF EXISTS `Thread_list_Bean`");
        _db.execSQL("DROP TABLE IF EXISTS `ThreadListDetailBean`");
        _db.execSQL("DROP TABLE IF EXISTS `Thread_inner_list_Bean`");
        _db.execSQL("DROP TABLE IF EXISTS `TabList_db_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `QuestionList_db_bean`");
        _db.execSQL("DROP TABLE IF EXISTS `QODOptionBean`");
        _db.execSQL("DROP TABLE IF EXISTS `QuestionVideolist`");
        _db.execSQL("DROP TABLE IF EXISTS `BuyPackageModel`");
        _db.execSQL("DROP TABLE IF EXISTS `MyPackageModel`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductContentDataModel`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `PackageIdModel`");
        _db.execSQL("DROP TABLE IF EXISTS `ContentDataBean`");
        _db.execSQL("DROP TABLE IF EXISTS `TestPackageProductWiseBean`");
        _db.execSQL("DROP TABLE IF EXISTS `VideoLimitModel`");
        // mCallbacks comes from the builder and is null when no callback was added; the guard
        // skips the loop in that case.
        if (mCallbacks != null) {
          // The size is read once. Callbacks run in registration order, each told about the
          // destructive change only after all tables are gone.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a newly created file, so callbacks that seed data find the
      // empty tables already in place.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after RoomOpenHelper has accepted the identity stored in
      // room_master_table.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before the tracker starts and before callbacks run, so an onOpen callback that
        // reaches back into this database finds mDatabase already assigned.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection. From then on, writes to the tables
        // named in createInvalidationTracker can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before migrations run, removes FTS content-sync triggers so that altering tables does not
      // fire them. The tables created in this class are all plain tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after migrations, since createAllTables defines no FTS tables or
      // triggers that would need recreating.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // RoomOpenHelper calls this after migrations to confirm the result matches the layout the
      // entities expect. For each table it builds an expected TableInfo, reads the live one and
      // returns on the first mismatch, so later tables are not examined. Adding a column to a
      // CREATE statement above without adding the same column here, or the reverse, makes every
      // migrated database fail this check.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout of Eaxm_db_bean; the capacity of 18 equals the number of columns put
        // below. Each TableInfo.Column gives the name, declared type, notNull, primary-key
        // position (1 for the sole key column, 0 otherwise), a default value (null, as none is
        // declared) and an origin flag.
        final HashMap<String, TableInfo.Column> _columnsEaxmDbBean = new HashMap<String, TableInfo.Column>(18);
        // notNull is true for slNo, matching the NOT NULL written after its PRIMARY KEY
        // AUTOINCREMENT. Position 1 marks it as the only key column.
        _columnsEaxmDbBean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxmDbBean.put("StudentID", new TableInfo.Column("StudentID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxmDbBean.put("TestID", new TableInfo.Column("TestID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxmDbBean.put("TestName", new TableInfo.Column("TestName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxmDbBean.put("TestDurationMinutes", new TableInfo.Column("TestDurationMinutes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxmDbBean.put("MaximumMarks", new TableInfo.Column("MaximumMarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxmDbBean.put("TotalQuestion", new TableInfo.Column("TotalQuestion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxmDbBean.put("PartnerID", new TableInfo.Column("PartnerID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxmDbBean.put("MappedUrl", new TableInfo.Column("MappedUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxmDbBean.put("SelectedSlotId", new TableInfo.Column("SelectedSlotId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxmDbBean.put("AllotedSetId", new TableInfo.Column("AllotedSetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxmDbBean.put("ScheduleStartDateTime", new TableInfo.Column("ScheduleStartDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxmDbBean.put("ScheduleEndDateTime", new TableInfo.Column("ScheduleEndDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxmDbBean.put("CreatedDateTime", new TableInfo.Column("CreatedDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxmDbBean.put("TestCreatedDateTime", new TableInfo.Column("TestCreatedDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull true here must match the NOT NULL in the CREATE statement. A migration that adds
        // ScheduleTypeId without NOT NULL would make the comparison below fail.
        _columnsEaxmDbBean.put("ScheduleTypeId", new TableInfo.Column("ScheduleTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxmDbBean.put("TestVersion", new TableInfo.Column("TestVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEaxmDbBean.put("IsSubjective", new TableInfo.Column("IsSubjective", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table has no foreign keys and no indices, matching the CREATE statement,
        // which declares neither.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEaxmDbBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEaxmDbBean = new HashSet<TableInfo.Index>(0);
        // Combines the table name, columns, foreign keys and indices into one value for the
        // comparison below.
        final TableInfo _infoEaxmDbBean = new TableInfo("Eaxm_db_bean", _columnsEaxmDbBean, _foreignKeysEaxmDbBean, _indicesEaxmDbBean);
        // Reads the live table's columns, foreign keys and indices from the open database, so the
        // check reflects what migrations actually produced rather than what the code intended.
        final TableInfo _existingEaxmDbBean = TableInfo.read(_db, "Eaxm_db_bean");
        // A difference in any column's name, type affinity, nullability or key position makes
        // equals return false.
        if (! _infoEaxmDbBean.equals(_existingEaxmDbBean)) {
          // The message names the table and an entity class path, then prints the expected and
          // found descriptions. RoomOpenHelper turns an invalid result into an
          // IllegalStateException, so opening fails instead of running against the wrong layout.
          return new RoomOpenHelper.ValidationResult(false, "Eaxm_db_bean(com.testcenter.Bean.Eaxm_db_bean).\n"
                  + " Expected:\n" + _infoEaxmDbBean + "\n"
                  + " Found:\n" + _existingEaxmDbBean);
        }
        // Result_db_bean expects 16 columns. The five INTEGER columns from ShowSummary onward
        // carry notNull true; all the TEXT columns carry false.
        final HashMap<String, TableInfo.Column> _columnsResultDbBean = new HashMap<String, TableInfo.Column>(16);
        _columnsResultDbBean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultDbBean.put("TestID", new TableInfo.Column("TestID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultDbBean.put("TestName", new TableInfo.Column("TestName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultDbBean.put("Marks", new TableInfo.Column("Marks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultDbBean.put("Rank", new TableInfo.Column("Rank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultDbBean.put("Percentile", new TableInfo.Column("Percentile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultDbBean.put("TotalCorrect", new TableInfo.Column("TotalCorrect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultDbBean.put("TotalInCorrect", new TableInfo.Column("TotalInCorrect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultDbBean.put("UnAttempted", new TableInfo.Column("UnAttempted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultDbBean.put("MaximumMarks", new TableInfo.Column("MaximumMarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultDbBean.put("MappedUrl", new TableInfo.Column("MappedUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultDbBean.put("ShowSummary", new TableInfo.Column("ShowSummary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultDbBean.put("ShowTopicAnalysis", new TableInfo.Column("ShowTopicAnalysis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultDbBean.put("ShowQuestionAnalysis", new TableInfo.Column("ShowQuestionAnalysis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResultDbBean.put("IsSubjective", new TableInfo.Column("IsSubjective", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ResultInProgess keeps this exact spelling. The map key and the live column name are
        // compared as exact strings, so correcting the spelling in only one place breaks
        // validation.
        _columnsResultDbBean.put("ResultInProgess", new TableInfo.Column("ResultInProgess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResultDbBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResultDbBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResultDbBean = new TableInfo("Result_db_bean", _columnsResultDbBean, _foreignKeysResultDbBean, _indicesResultDbBean);
        final TableInfo _existingResultDbBean = TableInfo.read(_db, "Result_db_bean");
        if (! _infoResultDbBean.equals(_existingResultDbBean)) {
          return new RoomOpenHelper.ValidationResult(false, "Result_db_bean(com.result.Bean.Result_db_bean).\n"
                  + " Expected:\n" + _infoResultDbBean + "\n"
                  + " Found:\n" + _existingResultDbBean);
        }
        // Notification_db_bean expects 8 columns; slNo is the only one with notNull true.
        final HashMap<String, TableInfo.Column> _columnsNotificationDbBean = new HashMap<String, TableInfo.Column>(8);
        _columnsNotificationDbBean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationDbBean.put("notificationType", new TableInfo.Column("notificationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationDbBean.put("Id", new TableInfo.Column("Id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationDbBean.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationDbBean.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationDbBean.put("FilePath", new TableInfo.Column("FilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationDbBean.put("FileName", new TableInfo.Column("FileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationDbBean.put("ConcernDate", new TableInfo.Column("ConcernDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationDbBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationDbBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationDbBean = new TableInfo("Notification_db_bean", _columnsNotificationDbBean, _foreignKeysNotificationDbBean, _indicesNotificationDbBean);
        final TableInfo _existingNotificationDbBean = TableInfo.read(_db, "Notification_db_bean");
        if (! _infoNotificationDbBean.equals(_existingNotificationDbBean)) {
          return new RoomOpenHelper.ValidationResult(false, "Notification_db_bean(com.notification.Bean.Notification_db_bean).\n"
                  + " Expected:\n" + _infoNotificationDbBean + "\n"
                  + " Found:\n" + _existingNotificationDbBean);
        }
        // Booklet_bean expects 21 columns. Every non-key column is TEXT with notNull false,
        // matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsBookletBean = new HashMap<String, TableInfo.Column>(21);
        _columnsBookletBean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookletBean.put("EBookletId", new TableInfo.Column("EBookletId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookletBean.put("BookletName", new TableInfo.Column("BookletName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookletBean.put("BookletCoverImage", new TableInfo.Column("BookletCoverImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookletBean.put("BookletDescription", new TableInfo.Column("BookletDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookletBean.put("PartnerId", new TableInfo.Column("PartnerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookletBean.put("IsEBookLetActive", new TableInfo.Column("IsEBookLetActive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookletBean.put("EBookletCreateDate", new TableInfo.Column("EBookletCreateDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookletBean.put("EbookletTotalHtml", new TableInfo.Column("EbookletTotalHtml", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookletBean.put("EbookletTotalFile", new TableInfo.Column("EbookletTotalFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookletBean.put("EbookletTotalVideo", new TableInfo.Column("EbookletTotalVideo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookletBean.put("EbookletTotalChapters", new TableInfo.Column("EbookletTotalChapters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookletBean.put("EbookletTotalStudent", new TableInfo.Column("EbookletTotalStudent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookletBean.put("EbookletTotalFileSize", new TableInfo.Column("EbookletTotalFileSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookletBean.put("ExamGroupName", new TableInfo.Column("ExamGroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookletBean.put("ChapterVersion", new TableInfo.Column("ChapterVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookletBean.put("TotalChapterCount", new TableInfo.Column("TotalChapterCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookletBean.put("ExamGroupId", new TableInfo.Column("ExamGroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This column, named ChapterList, is plain TEXT and should not be confused with the
        // ChapterList table checked next.
        _columnsBookletBean.put("ChapterList", new TableInfo.Column("ChapterList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookletBean.put("EBookLetCategoryId", new TableInfo.Column("EBookLetCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookletBean.put("EBookLetCategoryName", new TableInfo.Column("EBookLetCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookletBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookletBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookletBean = new TableInfo("Booklet_bean", _columnsBookletBean, _foreignKeysBookletBean, _indicesBookletBean);
        final TableInfo _existingBookletBean = TableInfo.read(_db, "Booklet_bean");
        if (! _infoBookletBean.equals(_existingBookletBean)) {
          return new RoomOpenHelper.ValidationResult(false, "Booklet_bean(com.studymaterial.Bean.Booklet_bean).\n"
                  + " Expected:\n" + _infoBookletBean + "\n"
                  + " Found:\n" + _existingBookletBean);
        }
        // ChapterList expects 24 columns. The nine INTEGER columns other than slNo, including
        // ChapterID and productid, are notNull true.
        final HashMap<String, TableInfo.Column> _columnsChapterList = new HashMap<String, TableInfo.Column>(24);
        _columnsChapterList.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("bookletId", new TableInfo.Column("bookletId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ChapterID", new TableInfo.Column("ChapterID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ChapterName", new TableInfo.Column("ChapterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ChapterDescription", new TableInfo.Column("ChapterDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("Partnerid", new TableInfo.Column("Partnerid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("IsActive", new TableInfo.Column("IsActive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ChapterCreateDate", new TableInfo.Column("ChapterCreateDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ActiveTill", new TableInfo.Column("ActiveTill", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ExamGroupName", new TableInfo.Column("ExamGroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("TotalAssign", new TableInfo.Column("TotalAssign", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ChapterTotalRead", new TableInfo.Column("ChapterTotalRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ChapterTotalUnRead", new TableInfo.Column("ChapterTotalUnRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ChapterTotalHtml", new TableInfo.Column("ChapterTotalHtml", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ChapterTotalFile", new TableInfo.Column("ChapterTotalFile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ChapterTotalVideo", new TableInfo.Column("ChapterTotalVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ChapterFileSizes", new TableInfo.Column("ChapterFileSizes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ChapterNotes", new TableInfo.Column("ChapterNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ChapterCoverImage", new TableInfo.Column("ChapterCoverImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("ContentVersion", new TableInfo.Column("ContentVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("TotalChapterContentCount", new TableInfo.Column("TotalChapterContentCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("IsRevision", new TableInfo.Column("IsRevision", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterList.put("TestId", new TableInfo.Column("TestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // productid is lower case here and in the CREATE statement. A differently cased name would
        // not match, because map keys compare exactly.
        _columnsChapterList.put("productid", new TableInfo.Column("productid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapterList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChapterList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChapterList = new TableInfo("ChapterList", _columnsChapterList, _foreignKeysChapterList, _indicesChapterList);
        final TableInfo _existingChapterList = TableInfo.read(_db, "ChapterList");
        if (! _infoChapterList.equals(_existingChapterList)) {
          return new RoomOpenHelper.ValidationResult(false, "ChapterList(com.studymaterial.Bean.ChapterList).\n"
                  + " Expected:\n" + _infoChapterList + "\n"
                  + " Found:\n" + _existingChapterList);
        }
        // ChapterContent_Bean expects 46 columns, as many as Question. The eleven INTEGER columns
        // besides slNo are notNull true, and all TEXT columns are false.
        final HashMap<String, TableInfo.Column> _columnsChapterContentBean = new HashMap<String, TableInfo.Column>(46);
        _columnsChapterContentBean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("ContentID", new TableInfo.Column("ContentID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("ChapterID", new TableInfo.Column("ChapterID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("ContentTitle", new TableInfo.Column("ContentTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("ContentDescription", new TableInfo.Column("ContentDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("Content", new TableInfo.Column("Content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("ContentType", new TableInfo.Column("ContentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // contenttypeid is all lower case. ContentDataBean spells its similar column
        // ContentTypeId, and each table is checked against its own spelling.
        _columnsChapterContentBean.put("contenttypeid", new TableInfo.Column("contenttypeid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("ChapterName", new TableInfo.Column("ChapterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("EbookName", new TableInfo.Column("EbookName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("FileNames", new TableInfo.Column("FileNames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("Partnerid", new TableInfo.Column("Partnerid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("IsActive", new TableInfo.Column("IsActive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("CreateDate", new TableInfo.Column("CreateDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("DownloadLink", new TableInfo.Column("DownloadLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("EmbededCode", new TableInfo.Column("EmbededCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("EnableAndroid", new TableInfo.Column("EnableAndroid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("ReadThisContent", new TableInfo.Column("ReadThisContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("TestId", new TableInfo.Column("TestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("ThumbnailPath", new TableInfo.Column("ThumbnailPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("ChapterDescription", new TableInfo.Column("ChapterDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("VideoUrl", new TableInfo.Column("VideoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("ChapterActiveTill", new TableInfo.Column("ChapterActiveTill", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("EBookletId", new TableInfo.Column("EBookletId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("ContentCoverImage", new TableInfo.Column("ContentCoverImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("ContentVersion", new TableInfo.Column("ContentVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("ChapterCoverImage", new TableInfo.Column("ChapterCoverImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("VimeoLink", new TableInfo.Column("VimeoLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("EOAURL", new TableInfo.Column("EOAURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("secret", new TableInfo.Column("secret", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("AuthKey", new TableInfo.Column("AuthKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("VimeoId", new TableInfo.Column("VimeoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("CoaID", new TableInfo.Column("CoaID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("EventshowIn", new TableInfo.Column("EventshowIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("EnableChat", new TableInfo.Column("EnableChat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("GroupChat", new TableInfo.Column("GroupChat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("IsLiveEvent", new TableInfo.Column("IsLiveEvent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("IsplayliveRecord", new TableInfo.Column("IsplayliveRecord", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("IsForAndroid", new TableInfo.Column("IsForAndroid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("GroupChatmodes", new TableInfo.Column("GroupChatmodes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("StartDateTime", new TableInfo.Column("StartDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("EndDateTime", new TableInfo.Column("EndDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("ZoomAuth", new TableInfo.Column("ZoomAuth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("MeetingId", new TableInfo.Column("MeetingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("meetingpass", new TableInfo.Column("meetingpass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterContentBean.put("ZoomSecret", new TableInfo.Column("ZoomSecret", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapterContentBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChapterContentBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChapterContentBean = new TableInfo("ChapterContent_Bean", _columnsChapterContentBean, _foreignKeysChapterContentBean, _indicesChapterContentBean);
        final TableInfo _existingChapterContentBean = TableInfo.read(_db, "ChapterContent_Bean");
        if (! _infoChapterContentBean.equals(_existingChapterContentBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ChapterContent_Bean(com.studymaterial.Bean.ChapterContent_Bean).\n"
                  + " Expected:\n" + _infoChapterContentBean + "\n"
                  + " Found:\n" + _existingChapterContentBean);
        }
        // SectionWise_bean expects 31 columns. Only slNo and type are notNull true; the 29 TEXT
        // columns are false.
        final HashMap<String, TableInfo.Column> _columnsSectionWiseBean = new HashMap<String, TableInfo.Column>(31);
        _columnsSectionWiseBean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("testID", new TableInfo.Column("testID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("TotalQuestion", new TableInfo.Column("TotalQuestion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("MaximumMarks", new TableInfo.Column("MaximumMarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("TotalDurationInMinutes", new TableInfo.Column("TotalDurationInMinutes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("Marks", new TableInfo.Column("Marks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("Percentage", new TableInfo.Column("Percentage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("OverallRank", new TableInfo.Column("OverallRank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("CutOffStatus", new TableInfo.Column("CutOffStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("CorrectAns", new TableInfo.Column("CorrectAns", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("PartialCorrectAns", new TableInfo.Column("PartialCorrectAns", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("IncorrectAns", new TableInfo.Column("IncorrectAns", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("WeightedAttempt", new TableInfo.Column("WeightedAttempt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("WeightedUnAttempt", new TableInfo.Column("WeightedUnAttempt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("Percentile", new TableInfo.Column("Percentile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("Attempted", new TableInfo.Column("Attempted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("ISPGIMER", new TableInfo.Column("ISPGIMER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("PGIMER", new TableInfo.Column("PGIMER", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // type is the only NOT NULL column apart from the key, so a row must always supply it.
        _columnsSectionWiseBean.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("SectionId", new TableInfo.Column("SectionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("Correct", new TableInfo.Column("Correct", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("InCorrect", new TableInfo.Column("InCorrect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("PartialCorrect", new TableInfo.Column("PartialCorrect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("Left", new TableInfo.Column("Left", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("Total", new TableInfo.Column("Total", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("High", new TableInfo.Column("High", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("Average", new TableInfo.Column("Average", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("Your", new TableInfo.Column("Your", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("Rank", new TableInfo.Column("Rank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionWiseBean.put("Aptitude", new TableInfo.Column("Aptitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSectionWiseBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSectionWiseBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSectionWiseBean = new TableInfo("SectionWise_bean", _columnsSectionWiseBean, _foreignKeysSectionWiseBean, _indicesSectionWiseBean);
        final TableInfo _existingSectionWiseBean = TableInfo.read(_db, "SectionWise_bean");
        if (! _infoSectionWiseBean.equals(_existingSectionWiseBean)) {
          return new RoomOpenHelper.ValidationResult(false, "SectionWise_bean(com.result.Bean.SectionWise_bean).\n"
                  + " Expected:\n" + _infoSectionWiseBean + "\n"
                  + " Found:\n" + _existingSectionWiseBean);
        }
        // Profile_bd_bean expects 14 columns; IsApproved and BatchId are the only notNull true
        // columns besides slNo.
        final HashMap<String, TableInfo.Column> _columnsProfileBdBean = new HashMap<String, TableInfo.Column>(14);
        _columnsProfileBdBean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBdBean.put("STUDENTID", new TableInfo.Column("STUDENTID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBdBean.put("FullName", new TableInfo.Column("FullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBdBean.put("Email", new TableInfo.Column("Email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBdBean.put("Photo", new TableInfo.Column("Photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBdBean.put("BatchName", new TableInfo.Column("BatchName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBdBean.put("UniqueSudentId", new TableInfo.Column("UniqueSudentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBdBean.put("MobileNumber", new TableInfo.Column("MobileNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBdBean.put("PartnerId", new TableInfo.Column("PartnerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBdBean.put("STUDNETSTUS", new TableInfo.Column("STUDNETSTUS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBdBean.put("Address", new TableInfo.Column("Address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBdBean.put("Gender", new TableInfo.Column("Gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBdBean.put("IsApproved", new TableInfo.Column("IsApproved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileBdBean.put("BatchId", new TableInfo.Column("BatchId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileBdBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileBdBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileBdBean = new TableInfo("Profile_bd_bean", _columnsProfileBdBean, _foreignKeysProfileBdBean, _indicesProfileBdBean);
        final TableInfo _existingProfileBdBean = TableInfo.read(_db, "Profile_bd_bean");
        if (! _infoProfileBdBean.equals(_existingProfileBdBean)) {
          return new RoomOpenHelper.ValidationResult(false, "Profile_bd_bean(com.profile.Bean.Profile_bd_bean).\n"
                  + " Expected:\n" + _infoProfileBdBean + "\n"
                  + " Found:\n" + _existingProfileBdBean);
        }
        // Schedulemodel expects 12 columns; Id is notNull true but has key position 0, so it is
        // not part of the key.
        final HashMap<String, TableInfo.Column> _columnsSchedulemodel = new HashMap<String, TableInfo.Column>(12);
        _columnsSchedulemodel.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulemodel.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulemodel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulemodel.put("Location", new TableInfo.Column("Location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulemodel.put("LastNode", new TableInfo.Column("LastNode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulemodel.put("StartTimeOnly", new TableInfo.Column("StartTimeOnly", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulemodel.put("EndTimeOnly", new TableInfo.Column("EndTimeOnly", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulemodel.put("AttendanceStatus", new TableInfo.Column("AttendanceStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulemodel.put("FacultyName", new TableInfo.Column("FacultyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulemodel.put("FacultyImagePath", new TableInfo.Column("FacultyImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulemodel.put("TimeTableDate", new TableInfo.Column("TimeTableDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchedulemodel.put("Id", new TableInfo.Column("Id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchedulemodel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchedulemodel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchedulemodel = new TableInfo("Schedulemodel", _columnsSchedulemodel, _foreignKeysSchedulemodel, _indicesSchedulemodel);
        final TableInfo _existingSchedulemodel = TableInfo.read(_db, "Schedulemodel");
        if (! _infoSchedulemodel.equals(_existingSchedulemodel)) {
          return new RoomOpenHelper.ValidationResult(false, "Schedulemodel(com.zalvitec.Bean.Schedulemodel).\n"
                  + " Expected:\n" + _infoSchedulemodel + "\n"
                  + " Found:\n" + _existingSchedulemodel);
        }
        // QuestionAnswerBean expects 28 columns. The key postion matches the misspelled column
        // name exactly, which is required for the maps to be equal.
        final HashMap<String, TableInfo.Column> _columnsQuestionAnswerBean = new HashMap<String, TableInfo.Column>(28);
        _columnsQuestionAnswerBean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("questionid", new TableInfo.Column("questionid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("sectionName", new TableInfo.Column("sectionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("testName", new TableInfo.Column("testName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("testId", new TableInfo.Column("testId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("sectionId", new TableInfo.Column("sectionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("bodytext", new TableInfo.Column("bodytext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("Hindibodytext", new TableInfo.Column("Hindibodytext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("HindiGrouptxt", new TableInfo.Column("HindiGrouptxt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("GroupId", new TableInfo.Column("GroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("GroupText", new TableInfo.Column("GroupText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // IsMultiChoice is expected as TEXT here. The Question table declares a column of the same
        // name as INTEGER, and each table is validated against its own type.
        _columnsQuestionAnswerBean.put("IsMultiChoice", new TableInfo.Column("IsMultiChoice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("questiontypeid", new TableInfo.Column("questiontypeid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("Options", new TableInfo.Column("Options", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("question_stat", new TableInfo.Column("question_stat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("isMarked", new TableInfo.Column("isMarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("selAnswers", new TableInfo.Column("selAnswers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("Anstext", new TableInfo.Column("Anstext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("explanation", new TableInfo.Column("explanation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("explain_hindi", new TableInfo.Column("explain_hindi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("fragindex", new TableInfo.Column("fragindex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("questNumber", new TableInfo.Column("questNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("isHindiSupported", new TableInfo.Column("isHindiSupported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("displayType", new TableInfo.Column("displayType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionAnswerBean.put("postion", new TableInfo.Column("postion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionAnswerBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionAnswerBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionAnswerBean = new TableInfo("QuestionAnswerBean", _columnsQuestionAnswerBean, _foreignKeysQuestionAnswerBean, _indicesQuestionAnswerBean);
        final TableInfo _existingQuestionAnswerBean = TableInfo.read(_db, "QuestionAnswerBean");
        if (! _infoQuestionAnswerBean.equals(_existingQuestionAnswerBean)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestionAnswerBean(com.bookmark.Bean.QuestionAnswerBean).\n"
                  + " Expected:\n" + _infoQuestionAnswerBean + "\n"
                  + " Found:\n" + _existingQuestionAnswerBean);
        }
        // Testpackage_bean expects 9 columns. PackageCost is checked as REAL with notNull true, so
        // a live column of INTEGER affinity would fail.
        final HashMap<String, TableInfo.Column> _columnsTestpackageBean = new HashMap<String, TableInfo.Column>(9);
        _columnsTestpackageBean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestpackageBean.put("TestPackageId", new TableInfo.Column("TestPackageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestpackageBean.put("ExamGroupId", new TableInfo.Column("ExamGroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestpackageBean.put("PackageCost", new TableInfo.Column("PackageCost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestpackageBean.put("PackageName", new TableInfo.Column("PackageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestpackageBean.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestpackageBean.put("CurrencyCode", new TableInfo.Column("CurrencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestpackageBean.put("ExamGroupName", new TableInfo.Column("ExamGroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestpackageBean.put("TestList", new TableInfo.Column("TestList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestpackageBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTestpackageBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTestpackageBean = new TableInfo("Testpackage_bean", _columnsTestpackageBean, _foreignKeysTestpackageBean, _indicesTestpackageBean);
        final TableInfo _existingTestpackageBean = TableInfo.read(_db, "Testpackage_bean");
        if (! _infoTestpackageBean.equals(_existingTestpackageBean)) {
          return new RoomOpenHelper.ValidationResult(false, "Testpackage_bean(com.testcenter.Bean.Testpackage_bean).\n"
                  + " Expected:\n" + _infoTestpackageBean + "\n"
                  + " Found:\n" + _existingTestpackageBean);
        }
        // Question expects 46 columns. All 17 INTEGER columns besides slNo are notNull true, and
        // all 28 TEXT columns are false.
        final HashMap<String, TableInfo.Column> _columnsQuestion = new HashMap<String, TableInfo.Column>(46);
        _columnsQuestion.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("testId", new TableInfo.Column("testId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("sectionId", new TableInfo.Column("sectionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("questionStatus", new TableInfo.Column("questionStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("isQuestionMarked", new TableInfo.Column("isQuestionMarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("questionIndex", new TableInfo.Column("questionIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("sectionIndex", new TableInfo.Column("sectionIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("timePerQuestion", new TableInfo.Column("timePerQuestion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("SubjectName", new TableInfo.Column("SubjectName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("ModuleName", new TableInfo.Column("ModuleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("QodResponseDate", new TableInfo.Column("QodResponseDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("AnswerId", new TableInfo.Column("AnswerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("IsMultiChoice", new TableInfo.Column("IsMultiChoice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("AnswerStatus", new TableInfo.Column("AnswerStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("VedioURL", new TableInfo.Column("VedioURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("ModuleId", new TableInfo.Column("ModuleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("SubModuleId", new TableInfo.Column("SubModuleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("SubjectiveANS", new TableInfo.Column("SubjectiveANS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("BodyText", new TableInfo.Column("BodyText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("GroupTextHindi", new TableInfo.Column("GroupTextHindi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("SubjectId", new TableInfo.Column("SubjectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("DownloadLink", new TableInfo.Column("DownloadLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("GroupText", new TableInfo.Column("GroupText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("UserAnswer", new TableInfo.Column("UserAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("BodyTextHindi", new TableInfo.Column("BodyTextHindi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("ImageUrl", new TableInfo.Column("ImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("QuestionType", new TableInfo.Column("QuestionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("ExamName", new TableInfo.Column("ExamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("Expl", new TableInfo.Column("Expl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("GroupId", new TableInfo.Column("GroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("ExplHindi", new TableInfo.Column("ExplHindi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("QuestionId", new TableInfo.Column("QuestionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("AnsText", new TableInfo.Column("AnsText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("QURL", new TableInfo.Column("QURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("EmbededCode", new TableInfo.Column("EmbededCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("QODId", new TableInfo.Column("QODId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("ExamId", new TableInfo.Column("ExamId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("SubModuleName", new TableInfo.Column("SubModuleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("resultQuestion", new TableInfo.Column("resultQuestion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("DisplayType", new TableInfo.Column("DisplayType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("VimeoId", new TableInfo.Column("VimeoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // COAID is upper case here. ChapterContent_Bean uses CoaID and VideoLimitModel uses coaID,
        // and each table must match its own spelling.
        _columnsQuestion.put("COAID", new TableInfo.Column("COAID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("SecretKey", new TableInfo.Column("SecretKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("AuthKey", new TableInfo.Column("AuthKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestion = new TableInfo("Question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
        final TableInfo _existingQuestion = TableInfo.read(_db, "Question");
        if (! _infoQuestion.equals(_existingQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "Question(com.zalvitec.Bean.Question).\n"
                  + " Expected:\n" + _infoQuestion + "\n"
                  + " Found:\n" + _existingQuestion);
        }
        // OptionsItem expects 12 columns. testId is INTEGER with notNull true here, while
        // questionId and sectionId are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsOptionsItem = new HashMap<String, TableInfo.Column>(12);
        _columnsOptionsItem.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionsItem.put("questionSelected", new TableInfo.Column("questionSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionsItem.put("testId", new TableInfo.Column("testId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionsItem.put("questionId", new TableInfo.Column("questionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionsItem.put("sectionId", new TableInfo.Column("sectionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionsItem.put("OptionText", new TableInfo.Column("OptionText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionsItem.put("OptionTextHindi", new TableInfo.Column("OptionTextHindi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionsItem.put("OptId", new TableInfo.Column("OptId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionsItem.put("IsAnswer", new TableInfo.Column("IsAnswer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionsItem.put("IsStudentAnswer", new TableInfo.Column("IsStudentAnswer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionsItem.put("Marker", new TableInfo.Column("Marker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptionsItem.put("ColumnNumber", new TableInfo.Column("ColumnNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptionsItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOptionsItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOptionsItem = new TableInfo("OptionsItem", _columnsOptionsItem, _foreignKeysOptionsItem, _indicesOptionsItem);
        final TableInfo _existingOptionsItem = TableInfo.read(_db, "OptionsItem");
        if (! _infoOptionsItem.equals(_existingOptionsItem)) {
          return new RoomOpenHelper.ValidationResult(false, "OptionsItem(com.testcenter.Bean.OptionsItem).\n"
                  + " Expected:\n" + _infoOptionsItem + "\n"
                  + " Found:\n" + _existingOptionsItem);
        }
        // TestInstructionBean expects 9 columns; the five INTEGER columns other than slNo are all
        // notNull true.
        final HashMap<String, TableInfo.Column> _columnsTestInstructionBean = new HashMap<String, TableInfo.Column>(9);
        _columnsTestInstructionBean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestInstructionBean.put("TestId", new TableInfo.Column("TestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestInstructionBean.put("TestName", new TableInfo.Column("TestName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestInstructionBean.put("EnableSecTime", new TableInfo.Column("EnableSecTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestInstructionBean.put("TestDurationInMinutes", new TableInfo.Column("TestDurationInMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestInstructionBean.put("Edited", new TableInfo.Column("Edited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestInstructionBean.put("Instruction", new TableInfo.Column("Instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestInstructionBean.put("TestVersion", new TableInfo.Column("TestVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestInstructionBean.put("IsTimerEnableInBg", new TableInfo.Column("IsTimerEnableInBg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestInstructionBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTestInstructionBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTestInstructionBean = new TableInfo("TestInstructionBean", _columnsTestInstructionBean, _foreignKeysTestInstructionBean, _indicesTestInstructionBean);
        final TableInfo _existingTestInstructionBean = TableInfo.read(_db, "TestInstructionBean");
        if (! _infoTestInstructionBean.equals(_existingTestInstructionBean)) {
          return new RoomOpenHelper.ValidationResult(false, "TestInstructionBean(com.testcenter.Bean.TestInstructionBean).\n"
                  + " Expected:\n" + _infoTestInstructionBean + "\n"
                  + " Found:\n" + _existingTestInstructionBean);
        }
        // TestSectionBean expects 8 columns. ID is TEXT with notNull false and key position 0, so
        // it is not a key.
        final HashMap<String, TableInfo.Column> _columnsTestSectionBean = new HashMap<String, TableInfo.Column>(8);
        _columnsTestSectionBean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestSectionBean.put("testId", new TableInfo.Column("testId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestSectionBean.put("languageId", new TableInfo.Column("languageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestSectionBean.put("ID", new TableInfo.Column("ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestSectionBean.put("Instruction", new TableInfo.Column("Instruction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestSectionBean.put("SecTimeInMin", new TableInfo.Column("SecTimeInMin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestSectionBean.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestSectionBean.put("questionCount", new TableInfo.Column("questionCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestSectionBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTestSectionBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTestSectionBean = new TableInfo("TestSectionBean", _columnsTestSectionBean, _foreignKeysTestSectionBean, _indicesTestSectionBean);
        final TableInfo _existingTestSectionBean = TableInfo.read(_db, "TestSectionBean");
        if (! _infoTestSectionBean.equals(_existingTestSectionBean)) {
          return new RoomOpenHelper.ValidationResult(false, "TestSectionBean(com.testcenter.Bean.TestSectionBean).\n"
                  + " Expected:\n" + _infoTestSectionBean + "\n"
                  + " Found:\n" + _existingTestSectionBean);
        }
        // MatrixOptionItem expects 10 columns; the four INTEGER columns besides slNo are notNull
        // true.
        final HashMap<String, TableInfo.Column> _columnsMatrixOptionItem = new HashMap<String, TableInfo.Column>(10);
        _columnsMatrixOptionItem.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatrixOptionItem.put("testId", new TableInfo.Column("testId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatrixOptionItem.put("sectionId", new TableInfo.Column("sectionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatrixOptionItem.put("mainOptionId", new TableInfo.Column("mainOptionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatrixOptionItem.put("matrixOptionId", new TableInfo.Column("matrixOptionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatrixOptionItem.put("isOptionSelected", new TableInfo.Column("isOptionSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatrixOptionItem.put("questionId", new TableInfo.Column("questionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatrixOptionItem.put("optionText", new TableInfo.Column("optionText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatrixOptionItem.put("marker", new TableInfo.Column("marker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMatrixOptionItem.put("isCorrectAnswer", new TableInfo.Column("isCorrectAnswer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatrixOptionItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatrixOptionItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatrixOptionItem = new TableInfo("MatrixOptionItem", _columnsMatrixOptionItem, _foreignKeysMatrixOptionItem, _indicesMatrixOptionItem);
        final TableInfo _existingMatrixOptionItem = TableInfo.read(_db, "MatrixOptionItem");
        if (! _infoMatrixOptionItem.equals(_existingMatrixOptionItem)) {
          return new RoomOpenHelper.ValidationResult(false, "MatrixOptionItem(com.testcenter.Bean.MatrixOptionItem).\n"
                  + " Expected:\n" + _infoMatrixOptionItem + "\n"
                  + " Found:\n" + _existingMatrixOptionItem);
        }
        // FilePathBean expects 6 columns, the smallest map after Category_bean. fileID and
        // questionId are notNull true.
        final HashMap<String, TableInfo.Column> _columnsFilePathBean = new HashMap<String, TableInfo.Column>(6);
        _columnsFilePathBean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilePathBean.put("fileID", new TableInfo.Column("fileID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilePathBean.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilePathBean.put("testId", new TableInfo.Column("testId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilePathBean.put("sectionId", new TableInfo.Column("sectionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilePathBean.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilePathBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilePathBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilePathBean = new TableInfo("FilePathBean", _columnsFilePathBean, _foreignKeysFilePathBean, _indicesFilePathBean);
        final TableInfo _existingFilePathBean = TableInfo.read(_db, "FilePathBean");
        if (! _infoFilePathBean.equals(_existingFilePathBean)) {
          return new RoomOpenHelper.ValidationResult(false, "FilePathBean(com.zalvitec.Bean.FilePathBean).\n"
                  + " Expected:\n" + _infoFilePathBean + "\n"
                  + " Found:\n" + _existingFilePathBean);
        }
        // SubjectiveResultBean expects 10 columns. UserMark is checked as REAL and QuestionMarks
        // as INTEGER, both notNull true.
        final HashMap<String, TableInfo.Column> _columnsSubjectiveResultBean = new HashMap<String, TableInfo.Column>(10);
        _columnsSubjectiveResultBean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveResultBean.put("Qindex", new TableInfo.Column("Qindex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveResultBean.put("QuestionId", new TableInfo.Column("QuestionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveResultBean.put("QuestionMarks", new TableInfo.Column("QuestionMarks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveResultBean.put("UserMark", new TableInfo.Column("UserMark", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveResultBean.put("Remarks", new TableInfo.Column("Remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveResultBean.put("VideoLink", new TableInfo.Column("VideoLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveResultBean.put("QuestionText", new TableInfo.Column("QuestionText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveResultBean.put("testId", new TableInfo.Column("testId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveResultBean.put("sectionId", new TableInfo.Column("sectionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubjectiveResultBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubjectiveResultBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubjectiveResultBean = new TableInfo("SubjectiveResultBean", _columnsSubjectiveResultBean, _foreignKeysSubjectiveResultBean, _indicesSubjectiveResultBean);
        final TableInfo _existingSubjectiveResultBean = TableInfo.read(_db, "SubjectiveResultBean");
        if (! _infoSubjectiveResultBean.equals(_existingSubjectiveResultBean)) {
          return new RoomOpenHelper.ValidationResult(false, "SubjectiveResultBean(com.result.Bean.SubjectiveResultBean).\n"
                  + " Expected:\n" + _infoSubjectiveResultBean + "\n"
                  + " Found:\n" + _existingSubjectiveResultBean);
        }
        // SubjectiveTestBean expects 12 columns, all TEXT with notNull false except slNo.
        final HashMap<String, TableInfo.Column> _columnsSubjectiveTestBean = new HashMap<String, TableInfo.Column>(12);
        _columnsSubjectiveTestBean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveTestBean.put("TestId", new TableInfo.Column("TestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveTestBean.put("TestPaperId", new TableInfo.Column("TestPaperId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveTestBean.put("TestName", new TableInfo.Column("TestName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveTestBean.put("TestScheduleType", new TableInfo.Column("TestScheduleType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveTestBean.put("TestDurationInMinutes", new TableInfo.Column("TestDurationInMinutes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveTestBean.put("MaximumMarks", new TableInfo.Column("MaximumMarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveTestBean.put("TotalQuestion", new TableInfo.Column("TotalQuestion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveTestBean.put("CreatedOn", new TableInfo.Column("CreatedOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveTestBean.put("VideoLink", new TableInfo.Column("VideoLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveTestBean.put("DownloadQuesFile", new TableInfo.Column("DownloadQuesFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectiveTestBean.put("Checkedbyfaculty", new TableInfo.Column("Checkedbyfaculty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubjectiveTestBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubjectiveTestBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubjectiveTestBean = new TableInfo("SubjectiveTestBean", _columnsSubjectiveTestBean, _foreignKeysSubjectiveTestBean, _indicesSubjectiveTestBean);
        final TableInfo _existingSubjectiveTestBean = TableInfo.read(_db, "SubjectiveTestBean");
        if (! _infoSubjectiveTestBean.equals(_existingSubjectiveTestBean)) {
          return new RoomOpenHelper.ValidationResult(false, "SubjectiveTestBean(com.result.Bean.SubjectiveTestBean).\n"
                  + " Expected:\n" + _infoSubjectiveTestBean + "\n"
                  + " Found:\n" + _existingSubjectiveTestBean);
        }
        // Category_bean expects 3 columns, keyed by slId rather than slNo.
        final HashMap<String, TableInfo.Column> _columnsCategoryBean = new HashMap<String, TableInfo.Column>(3);
        _columnsCategoryBean.put("slId", new TableInfo.Column("slId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryBean.put("CategoryId", new TableInfo.Column("CategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryBean.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryBean = new TableInfo("Category_bean", _columnsCategoryBean, _foreignKeysCategoryBean, _indicesCategoryBean);
        final TableInfo _existingCategoryBean = TableInfo.read(_db, "Category_bean");
        if (! _infoCategoryBean.equals(_existingCategoryBean)) {
          return new RoomOpenHelper.ValidationResult(false, "Category_bean(com.forum.Bean.Category_bean).\n"
                  + " Expected:\n" + _infoCategoryBean + "\n"
                  + " Found:\n" + _existingCategoryBean);
        }
        // SubcategoryBean expects 7 columns. SubCategoryId, CategoryId and EnableThread are
        // notNull true.
        final HashMap<String, TableInfo.Column> _columnsSubcategoryBean = new HashMap<String, TableInfo.Column>(7);
        _columnsSubcategoryBean.put("slId", new TableInfo.Column("slId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategoryBean.put("SubCategoryId", new TableInfo.Column("SubCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategoryBean.put("CategoryId", new TableInfo.Column("CategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategoryBean.put("SubCategoryName", new TableInfo.Column("SubCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategoryBean.put("Content", new TableInfo.Column("Content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategoryBean.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategoryBean.put("EnableThread", new TableInfo.Column("EnableThread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubcategoryBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubcategoryBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubcategoryBean = new TableInfo("SubcategoryBean", _columnsSubcategoryBean, _foreignKeysSubcategoryBean, _indicesSubcategoryBean);
        final TableInfo _existingSubcategoryBean = TableInfo.read(_db, "SubcategoryBean");
        if (! _infoSubcategoryBean.equals(_existingSubcategoryBean)) {
          return new RoomOpenHelper.ValidationResult(false, "SubcategoryBean(com.forum.Bean.SubcategoryBean).\n"
                  + " Expected:\n" + _infoSubcategoryBean + "\n"
                  + " Found:\n" + _existingSubcategoryBean);
        }
        // Thread_list_Bean expects 26 columns. CreatedBy is TEXT with notNull false, which differs
        // from the two other forum thread tables.
        final HashMap<String, TableInfo.Column> _columnsThreadListBean = new HashMap<String, TableInfo.Column>(26);
        _columnsThreadListBean.put("slId", new TableInfo.Column("slId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListBean.put("ImageName", new TableInfo.Column("ImageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListBean.put("ThreadId", new TableInfo.Column("ThreadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListBean.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListBean.put("Content", new TableInfo.Column("Content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListBean.put("Active", new TableInfo.Column("Active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListBean.put("PostPermission", new TableInfo.Column("PostPermission", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListBean.put("PostReplyPermission", new TableInfo.Column("PostReplyPermission", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListBean.put("TotalPost", new TableInfo.Column("TotalPost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListBean.put("CreatedDate", new TableInfo.Column("CreatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListBean.put("DayAgo", new TableInfo.Column("DayAgo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListBean.put("CategoryId", new TableInfo.Column("CategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListBean.put("FullName", new TableInfo.Column("FullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListBean.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListBean.put("SubCategoryId", new TableInfo.Column("SubCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListBean.put("SubCategoryName", new TableInfo.Column("SubCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListBean.put("CreatedOn", new TableInfo.Column("CreatedOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListBean.put("Like", new TableInfo.Column("Like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListBean.put("CountLike", new TableInfo.Column("CountLike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListBean.put("LastPostTimeAgo", new TableInfo.Column("LastPostTimeAgo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListBean.put("LastActivity", new TableInfo.Column("LastActivity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // CreatedBy is expected as nullable TEXT here. Changing it to INTEGER in either place
        // alone would make validation fail.
        _columnsThreadListBean.put("CreatedBy", new TableInfo.Column("CreatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListBean.put("CreatedType", new TableInfo.Column("CreatedType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListBean.put("UpdatedBy", new TableInfo.Column("UpdatedBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListBean.put("UpdatedDate", new TableInfo.Column("UpdatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListBean.put("THREADTYPE", new TableInfo.Column("THREADTYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThreadListBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThreadListBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThreadListBean = new TableInfo("Thread_list_Bean", _columnsThreadListBean, _foreignKeysThreadListBean, _indicesThreadListBean);
        final TableInfo _existingThreadListBean = TableInfo.read(_db, "Thread_list_Bean");
        if (! _infoThreadListBean.equals(_existingThreadListBean)) {
          return new RoomOpenHelper.ValidationResult(false, "Thread_list_Bean(com.forum.Bean.Thread_list_Bean).\n"
                  + " Expected:\n" + _infoThreadListBean + "\n"
                  + " Found:\n" + _existingThreadListBean);
        }
        // ThreadListDetailBean expects 14 columns. Its seven INTEGER columns besides slId are
        // notNull true, CreatedBy among them.
        final HashMap<String, TableInfo.Column> _columnsThreadListDetailBean = new HashMap<String, TableInfo.Column>(14);
        _columnsThreadListDetailBean.put("slId", new TableInfo.Column("slId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("ThreadId", new TableInfo.Column("ThreadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("TotalPost", new TableInfo.Column("TotalPost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("Like", new TableInfo.Column("Like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("CountLike", new TableInfo.Column("CountLike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("CreatedBy", new TableInfo.Column("CreatedBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("CreatedType", new TableInfo.Column("CreatedType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("Content", new TableInfo.Column("Content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("FullName", new TableInfo.Column("FullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("DayAgo", new TableInfo.Column("DayAgo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("CreatedDate", new TableInfo.Column("CreatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("ImageName", new TableInfo.Column("ImageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadListDetailBean.put("THREADTYPE", new TableInfo.Column("THREADTYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThreadListDetailBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThreadListDetailBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThreadListDetailBean = new TableInfo("ThreadListDetailBean", _columnsThreadListDetailBean, _foreignKeysThreadListDetailBean, _indicesThreadListDetailBean);
        final TableInfo _existingThreadListDetailBean = TableInfo.read(_db, "ThreadListDetailBean");
        if (! _infoThreadListDetailBean.equals(_existingThreadListDetailBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ThreadListDetailBean(com.forum.Bean.ThreadListDetailBean).\n"
                  + " Expected:\n" + _infoThreadListDetailBean + "\n"
                  + " Found:\n" + _existingThreadListDetailBean);
        }
        // Thread_inner_list_Bean expects 17 columns. ID, ParentID and ThreadID are notNull true
        // with key position 0.
        final HashMap<String, TableInfo.Column> _columnsThreadInnerListBean = new HashMap<String, TableInfo.Column>(17);
        _columnsThreadInnerListBean.put("slId", new TableInfo.Column("slId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadInnerListBean.put("ID", new TableInfo.Column("ID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadInnerListBean.put("ParentID", new TableInfo.Column("ParentID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadInnerListBean.put("ThreadID", new TableInfo.Column("ThreadID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadInnerListBean.put("PostedBy", new TableInfo.Column("PostedBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadInnerListBean.put("TotalPost", new TableInfo.Column("TotalPost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadInnerListBean.put("CountLike", new TableInfo.Column("CountLike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadInnerListBean.put("Like", new TableInfo.Column("Like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadInnerListBean.put("CreatedBy", new TableInfo.Column("CreatedBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadInnerListBean.put("CreatedType", new TableInfo.Column("CreatedType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadInnerListBean.put("PostText", new TableInfo.Column("PostText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadInnerListBean.put("FullName", new TableInfo.Column("FullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadInnerListBean.put("CreatedDate", new TableInfo.Column("CreatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadInnerListBean.put("ImageName", new TableInfo.Column("ImageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadInnerListBean.put("Active", new TableInfo.Column("Active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadInnerListBean.put("ReportAbuse", new TableInfo.Column("ReportAbuse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThreadInnerListBean.put("detailType", new TableInfo.Column("detailType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThreadInnerListBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThreadInnerListBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThreadInnerListBean = new TableInfo("Thread_inner_list_Bean", _columnsThreadInnerListBean, _foreignKeysThreadInnerListBean, _indicesThreadInnerListBean);
        final TableInfo _existingThreadInnerListBean = TableInfo.read(_db, "Thread_inner_list_Bean");
        if (! _infoThreadInnerListBean.equals(_existingThreadInnerListBean)) {
          return new RoomOpenHelper.ValidationResult(false, "Thread_inner_list_Bean(com.forum.Bean.Thread_inner_list_Bean).\n"
                  + " Expected:\n" + _infoThreadInnerListBean + "\n"
                  + " Found:\n" + _existingThreadInnerListBean);
        }
        // TabList_db_bean expects 13 columns with the key spelled Slno. Map keys are compared as
        // exact strings, so using slNo here would fail against the live column.
        final HashMap<String, TableInfo.Column> _columnsTabListBean = new HashMap<String, TableInfo.Column>(13);
        _columnsTabListBean.put("Slno", new TableInfo.Column("Slno", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabListBean.put("QuestionOfDayId", new TableInfo.Column("QuestionOfDayId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabListBean.put("TabName", new TableInfo.Column("TabName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabListBean.put("QPID", new TableInfo.Column("QPID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabListBean.put("QPName", new TableInfo.Column("QPName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabListBean.put("StartDate", new TableInfo.Column("StartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabListBean.put("StartTime", new TableInfo.Column("StartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabListBean.put("EndTime", new TableInfo.Column("EndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabListBean.put("AnswerDisplayTime", new TableInfo.Column("AnswerDisplayTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabListBean.put("ExplDisplayTime", new TableInfo.Column("ExplDisplayTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabListBean.put("Active", new TableInfo.Column("Active", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabListBean.put("LastChangeDate", new TableInfo.Column("LastChangeDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabListBean.put("currentDate", new TableInfo.Column("currentDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabListBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabListBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabListBean = new TableInfo("TabList_db_bean", _columnsTabListBean, _foreignKeysTabListBean, _indicesTabListBean);
        final TableInfo _existingTabListBean = TableInfo.read(_db, "TabList_db_bean");
        if (! _infoTabListBean.equals(_existingTabListBean)) {
          return new RoomOpenHelper.ValidationResult(false, "TabList_db_bean(com.qod.TabList_db_bean).\n"
                  + " Expected:\n" + _infoTabListBean + "\n"
                  + " Found:\n" + _existingTabListBean);
        }
        // QuestionList_db_bean expects 37 columns. isQuestionCorrect and pageNo are among the
        // INTEGER columns with notNull true.
        final HashMap<String, TableInfo.Column> _columnsQuestionListBean = new HashMap<String, TableInfo.Column>(37);
        _columnsQuestionListBean.put("slId", new TableInfo.Column("slId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("QuestionId", new TableInfo.Column("QuestionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("BodyText", new TableInfo.Column("BodyText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("BodyTextHindi", new TableInfo.Column("BodyTextHindi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("GroupId", new TableInfo.Column("GroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("GroupText", new TableInfo.Column("GroupText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("GroupTextHindi", new TableInfo.Column("GroupTextHindi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("IsMultiChoice", new TableInfo.Column("IsMultiChoice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("QuestionType", new TableInfo.Column("QuestionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("SectionId", new TableInfo.Column("SectionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("Expl", new TableInfo.Column("Expl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("ExplHindi", new TableInfo.Column("ExplHindi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("AnsText", new TableInfo.Column("AnsText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("QURL", new TableInfo.Column("QURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("AnswerId", new TableInfo.Column("AnswerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("VedioURL", new TableInfo.Column("VedioURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("DownloadLink", new TableInfo.Column("DownloadLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("EmbededCode", new TableInfo.Column("EmbededCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("ImageUrl", new TableInfo.Column("ImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("ExamId", new TableInfo.Column("ExamId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("ExamName", new TableInfo.Column("ExamName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("SubjectId", new TableInfo.Column("SubjectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("SubjectName", new TableInfo.Column("SubjectName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("ModuleId", new TableInfo.Column("ModuleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("ModuleName", new TableInfo.Column("ModuleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("SubModuleId", new TableInfo.Column("SubModuleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("SubModuleName", new TableInfo.Column("SubModuleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("UserAnswer", new TableInfo.Column("UserAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("AnswerStatus", new TableInfo.Column("AnswerStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("QODId", new TableInfo.Column("QODId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("SubjectiveANS", new TableInfo.Column("SubjectiveANS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("QodResponseDate", new TableInfo.Column("QodResponseDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("isQuestionCorrect", new TableInfo.Column("isQuestionCorrect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionListBean.put("pageNo", new TableInfo.Column("pageNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionListBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionListBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionListBean = new TableInfo("QuestionList_db_bean", _columnsQuestionListBean, _foreignKeysQuestionListBean, _indicesQuestionListBean);
        final TableInfo _existingQuestionListBean = TableInfo.read(_db, "QuestionList_db_bean");
        if (! _infoQuestionListBean.equals(_existingQuestionListBean)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestionList_db_bean(com.qod.QuestionList_db_bean).\n"
                  + " Expected:\n" + _infoQuestionListBean + "\n"
                  + " Found:\n" + _existingQuestionListBean);
        }
        // QODOptionBean expects 8 columns. questionId is INTEGER with notNull true here, unlike
        // the TEXT questionId checked for OptionsItem.
        final HashMap<String, TableInfo.Column> _columnsQODOptionBean = new HashMap<String, TableInfo.Column>(8);
        _columnsQODOptionBean.put("slId", new TableInfo.Column("slId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQODOptionBean.put("OptId", new TableInfo.Column("OptId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQODOptionBean.put("OptionText", new TableInfo.Column("OptionText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQODOptionBean.put("OptionTextHindi", new TableInfo.Column("OptionTextHindi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQODOptionBean.put("Marker", new TableInfo.Column("Marker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQODOptionBean.put("IsAnswer", new TableInfo.Column("IsAnswer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQODOptionBean.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQODOptionBean.put("questionSelected", new TableInfo.Column("questionSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQODOptionBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQODOptionBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQODOptionBean = new TableInfo("QODOptionBean", _columnsQODOptionBean, _foreignKeysQODOptionBean, _indicesQODOptionBean);
        final TableInfo _existingQODOptionBean = TableInfo.read(_db, "QODOptionBean");
        if (! _infoQODOptionBean.equals(_existingQODOptionBean)) {
          return new RoomOpenHelper.ValidationResult(false, "QODOptionBean(com.qod.QODOptionBean).\n"
                  + " Expected:\n" + _infoQODOptionBean + "\n"
                  + " Found:\n" + _existingQODOptionBean);
        }
        // QuestionVideolist expects 7 columns with the key spelled slno in lower case.
        final HashMap<String, TableInfo.Column> _columnsQuestionVideolist = new HashMap<String, TableInfo.Column>(7);
        _columnsQuestionVideolist.put("slno", new TableInfo.Column("slno", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionVideolist.put("Questionid", new TableInfo.Column("Questionid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionVideolist.put("VideoLink", new TableInfo.Column("VideoLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionVideolist.put("VimeoId", new TableInfo.Column("VimeoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionVideolist.put("COAID", new TableInfo.Column("COAID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionVideolist.put("SecretKey", new TableInfo.Column("SecretKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionVideolist.put("AuthKey", new TableInfo.Column("AuthKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionVideolist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionVideolist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionVideolist = new TableInfo("QuestionVideolist", _columnsQuestionVideolist, _foreignKeysQuestionVideolist, _indicesQuestionVideolist);
        final TableInfo _existingQuestionVideolist = TableInfo.read(_db, "QuestionVideolist");
        if (! _infoQuestionVideolist.equals(_existingQuestionVideolist)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestionVideolist(com.result.Bean.QuestionVideolist).\n"
                  + " Expected:\n" + _infoQuestionVideolist + "\n"
                  + " Found:\n" + _existingQuestionVideolist);
        }
        // BuyPackageModel expects 26 columns. packageID is TEXT with key position 1, so this
        // table's key is a string rather than a rowid.
        final HashMap<String, TableInfo.Column> _columnsBuyPackageModel = new HashMap<String, TableInfo.Column>(26);
        _columnsBuyPackageModel.put("packageID", new TableInfo.Column("packageID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("pID", new TableInfo.Column("pID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("partnerid", new TableInfo.Column("partnerid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("studentid", new TableInfo.Column("studentid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("examname", new TableInfo.Column("examname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("coursename", new TableInfo.Column("coursename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("subjectname", new TableInfo.Column("subjectname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("ExamId", new TableInfo.Column("ExamId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("CourseId", new TableInfo.Column("CourseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("SubjectID", new TableInfo.Column("SubjectID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("IsBuy", new TableInfo.Column("IsBuy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isFree has notNull false, matching the INTEGER column declared without NOT NULL, so it
        // may hold null.
        _columnsBuyPackageModel.put("isFree", new TableInfo.Column("isFree", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("line1", new TableInfo.Column("line1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("line2", new TableInfo.Column("line2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("line3", new TableInfo.Column("line3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("line4", new TableInfo.Column("line4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("discountInPercent", new TableInfo.Column("discountInPercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("priceafterDiscount", new TableInfo.Column("priceafterDiscount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("pageStart", new TableInfo.Column("pageStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("pageEnd", new TableInfo.Column("pageEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("noofTest", new TableInfo.Column("noofTest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBuyPackageModel.put("itemType", new TableInfo.Column("itemType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBuyPackageModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBuyPackageModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBuyPackageModel = new TableInfo("BuyPackageModel", _columnsBuyPackageModel, _foreignKeysBuyPackageModel, _indicesBuyPackageModel);
        final TableInfo _existingBuyPackageModel = TableInfo.read(_db, "BuyPackageModel");
        if (! _infoBuyPackageModel.equals(_existingBuyPackageModel)) {
          return new RoomOpenHelper.ValidationResult(false, "BuyPackageModel(com.mypackage.model.BuyPackageModel).\n"
                  + " Expected:\n" + _infoBuyPackageModel + "\n"
                  + " Found:\n" + _existingBuyPackageModel);
        }
        // MyPackageModel expects 20 columns. packageID is again the TEXT key, and ForumCategoryIds
        // is the one column BuyPackageModel lacks.
        final HashMap<String, TableInfo.Column> _columnsMyPackageModel = new HashMap<String, TableInfo.Column>(20);
        _columnsMyPackageModel.put("packageID", new TableInfo.Column("packageID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("pID", new TableInfo.Column("pID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("partnerid", new TableInfo.Column("partnerid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("studentid", new TableInfo.Column("studentid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("isFree", new TableInfo.Column("isFree", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("line1", new TableInfo.Column("line1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("line2", new TableInfo.Column("line2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("line3", new TableInfo.Column("line3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("line4", new TableInfo.Column("line4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("discountInPercent", new TableInfo.Column("discountInPercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("priceafterDiscount", new TableInfo.Column("priceafterDiscount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("pageStart", new TableInfo.Column("pageStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("pageEnd", new TableInfo.Column("pageEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("noofTest", new TableInfo.Column("noofTest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("itemType", new TableInfo.Column("itemType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyPackageModel.put("ForumCategoryIds", new TableInfo.Column("ForumCategoryIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyPackageModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyPackageModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyPackageModel = new TableInfo("MyPackageModel", _columnsMyPackageModel, _foreignKeysMyPackageModel, _indicesMyPackageModel);
        final TableInfo _existingMyPackageModel = TableInfo.read(_db, "MyPackageModel");
        if (! _infoMyPackageModel.equals(_existingMyPackageModel)) {
          return new RoomOpenHelper.ValidationResult(false, "MyPackageModel(com.mypackage.model.MyPackageModel).\n"
                  + " Expected:\n" + _infoMyPackageModel + "\n"
                  + " Found:\n" + _existingMyPackageModel);
        }
        // ProductContentDataModel expects 10 columns. itemId has key position 1 and no
        // AUTOINCREMENT, matching the PRIMARY KEY clause.
        final HashMap<String, TableInfo.Column> _columnsProductContentDataModel = new HashMap<String, TableInfo.Column>(10);
        _columnsProductContentDataModel.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductContentDataModel.put("itemType", new TableInfo.Column("itemType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductContentDataModel.put("productID", new TableInfo.Column("productID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductContentDataModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductContentDataModel.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductContentDataModel.put("pID", new TableInfo.Column("pID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductContentDataModel.put("partnerid", new TableInfo.Column("partnerid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductContentDataModel.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductContentDataModel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductContentDataModel.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductContentDataModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductContentDataModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductContentDataModel = new TableInfo("ProductContentDataModel", _columnsProductContentDataModel, _foreignKeysProductContentDataModel, _indicesProductContentDataModel);
        final TableInfo _existingProductContentDataModel = TableInfo.read(_db, "ProductContentDataModel");
        if (! _infoProductContentDataModel.equals(_existingProductContentDataModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductContentDataModel(com.mypackage.model.ProductContentDataModel).\n"
                  + " Expected:\n" + _infoProductContentDataModel + "\n"
                  + " Found:\n" + _existingProductContentDataModel);
        }
        // ProductDetail expects 11 columns with a two-column key. productID has position 1 and
        // packageID has position 2. Swapping their order in the PRIMARY KEY clause would swap the
        // positions and fail this check.
        final HashMap<String, TableInfo.Column> _columnsProductDetail = new HashMap<String, TableInfo.Column>(11);
        _columnsProductDetail.put("productID", new TableInfo.Column("productID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 means packageID is the second column of the composite key.
        _columnsProductDetail.put("packageID", new TableInfo.Column("packageID", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDetail.put("proType", new TableInfo.Column("proType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDetail.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDetail.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDetail.put("pID", new TableInfo.Column("pID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDetail.put("partnerid", new TableInfo.Column("partnerid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDetail.put("discountInPercent", new TableInfo.Column("discountInPercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDetail.put("priceafterDiscount", new TableInfo.Column("priceafterDiscount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDetail.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductDetail.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductDetail = new TableInfo("ProductDetail", _columnsProductDetail, _foreignKeysProductDetail, _indicesProductDetail);
        final TableInfo _existingProductDetail = TableInfo.read(_db, "ProductDetail");
        if (! _infoProductDetail.equals(_existingProductDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductDetail(com.mypackage.model.ProductDetail).\n"
                  + " Expected:\n" + _infoProductDetail + "\n"
                  + " Found:\n" + _existingProductDetail);
        }
        // PackageIdModel expects 12 columns. Despite its name, packageID has key position 0;
        // eoaPackageId carries position 1.
        final HashMap<String, TableInfo.Column> _columnsPackageIdModel = new HashMap<String, TableInfo.Column>(12);
        _columnsPackageIdModel.put("packageID", new TableInfo.Column("packageID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // eoaPackageId is the table's key, declared TEXT NOT NULL.
        _columnsPackageIdModel.put("eoaPackageId", new TableInfo.Column("eoaPackageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageIdModel.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageIdModel.put("examId", new TableInfo.Column("examId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageIdModel.put("courseId", new TableInfo.Column("courseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageIdModel.put("subjectID", new TableInfo.Column("subjectID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageIdModel.put("addedDate", new TableInfo.Column("addedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageIdModel.put("modifiedDate", new TableInfo.Column("modifiedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isactive has notNull false, matching its INTEGER declaration without NOT NULL.
        _columnsPackageIdModel.put("isactive", new TableInfo.Column("isactive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageIdModel.put("examName", new TableInfo.Column("examName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageIdModel.put("courseName", new TableInfo.Column("courseName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageIdModel.put("subjectName", new TableInfo.Column("subjectName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPackageIdModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPackageIdModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPackageIdModel = new TableInfo("PackageIdModel", _columnsPackageIdModel, _foreignKeysPackageIdModel, _indicesPackageIdModel);
        final TableInfo _existingPackageIdModel = TableInfo.read(_db, "PackageIdModel");
        if (! _infoPackageIdModel.equals(_existingPackageIdModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PackageIdModel(com.mypackage.model.PackageIdModel).\n"
                  + " Expected:\n" + _infoPackageIdModel + "\n"
                  + " Found:\n" + _existingPackageIdModel);
        }
        // ContentDataBean expects 12 columns. IsActive and ContentVersion are checked as INTEGER
        // with notNull true.
        final HashMap<String, TableInfo.Column> _columnsContentDataBean = new HashMap<String, TableInfo.Column>(12);
        _columnsContentDataBean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDataBean.put("ContentId", new TableInfo.Column("ContentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDataBean.put("Content", new TableInfo.Column("Content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDataBean.put("ContentTypeId", new TableInfo.Column("ContentTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDataBean.put("ContentTitle", new TableInfo.Column("ContentTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDataBean.put("ContentDescription", new TableInfo.Column("ContentDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDataBean.put("FileNames", new TableInfo.Column("FileNames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDataBean.put("IsActive", new TableInfo.Column("IsActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDataBean.put("EOAURL", new TableInfo.Column("EOAURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDataBean.put("VideoUrl", new TableInfo.Column("VideoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDataBean.put("ContentVersion", new TableInfo.Column("ContentVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentDataBean.put("ChapterID", new TableInfo.Column("ChapterID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentDataBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentDataBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentDataBean = new TableInfo("ContentDataBean", _columnsContentDataBean, _foreignKeysContentDataBean, _indicesContentDataBean);
        final TableInfo _existingContentDataBean = TableInfo.read(_db, "ContentDataBean");
        if (! _infoContentDataBean.equals(_existingContentDataBean)) {
          return new RoomOpenHelper.ValidationResult(false, "ContentDataBean(com.studymaterial.Bean.ContentDataBean).\n"
                  + " Expected:\n" + _infoContentDataBean + "\n"
                  + " Found:\n" + _existingContentDataBean);
        }
        // TestPackageProductWiseBean expects 28 columns. PackageId, productID, TestStatus and the
        // flag columns are notNull true, and the result columns are TEXT.
        final HashMap<String, TableInfo.Column> _columnsTestPackageProductWiseBean = new HashMap<String, TableInfo.Column>(28);
        _columnsTestPackageProductWiseBean.put("slNo", new TableInfo.Column("slNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("PackageId", new TableInfo.Column("PackageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("TestId", new TableInfo.Column("TestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("TestName", new TableInfo.Column("TestName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("TotalQuestion", new TableInfo.Column("TotalQuestion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("MaximumMarks", new TableInfo.Column("MaximumMarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("TestDurationMinutes", new TableInfo.Column("TestDurationMinutes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("TestStatus", new TableInfo.Column("TestStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("productID", new TableInfo.Column("productID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("Rank", new TableInfo.Column("Rank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("Percentile", new TableInfo.Column("Percentile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("TotalCorrect", new TableInfo.Column("TotalCorrect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("TotalInCorrect", new TableInfo.Column("TotalInCorrect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("UnAttempted", new TableInfo.Column("UnAttempted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("TestAttemptDate", new TableInfo.Column("TestAttemptDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("Score", new TableInfo.Column("Score", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("ShowSummary", new TableInfo.Column("ShowSummary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("ShowTopicAnalysis", new TableInfo.Column("ShowTopicAnalysis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("ShowQuestionAnalysis", new TableInfo.Column("ShowQuestionAnalysis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("IsSubjective", new TableInfo.Column("IsSubjective", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("Percentage", new TableInfo.Column("Percentage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("ResultInProgess", new TableInfo.Column("ResultInProgess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("ScheduleTypeId", new TableInfo.Column("ScheduleTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("SelectedSlotId", new TableInfo.Column("SelectedSlotId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("ScheduleStartDateTime", new TableInfo.Column("ScheduleStartDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("ScheduleEndDateTime", new TableInfo.Column("ScheduleEndDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("AllotedSetId", new TableInfo.Column("AllotedSetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestPackageProductWiseBean.put("AllotmentDate", new TableInfo.Column("AllotmentDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestPackageProductWiseBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTestPackageProductWiseBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTestPackageProductWiseBean = new TableInfo("TestPackageProductWiseBean", _columnsTestPackageProductWiseBean, _foreignKeysTestPackageProductWiseBean, _indicesTestPackageProductWiseBean);
        final TableInfo _existingTestPackageProductWiseBean = TableInfo.read(_db, "TestPackageProductWiseBean");
        if (! _infoTestPackageProductWiseBean.equals(_existingTestPackageProductWiseBean)) {
          return new RoomOpenHelper.ValidationResult(false, "TestPackageProductWiseBean(com.assignment.TestPackageProductWiseBean).\n"
                  + " Expected:\n" + _infoTestPackageProductWiseBean + "\n"
                  + " Found:\n" + _existingTestPackageProductWiseBean);
        }
        // VideoLimitModel expects 13 columns. HashMap order does not matter, so coaID can be the
        // eleventh entry and still hold key position 1.
        final HashMap<String, TableInfo.Column> _columnsVideoLimitModel = new HashMap<String, TableInfo.Column>(13);
        _columnsVideoLimitModel.put("partnerTotalTime", new TableInfo.Column("partnerTotalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLimitModel.put("partnerUsedTime", new TableInfo.Column("partnerUsedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLimitModel.put("studentTotalTime", new TableInfo.Column("studentTotalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLimitModel.put("studentUsedTime", new TableInfo.Column("studentUsedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLimitModel.put("contentTotalTime", new TableInfo.Column("contentTotalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLimitModel.put("contentUsedTime", new TableInfo.Column("contentUsedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLimitModel.put("totalContentViewCount", new TableInfo.Column("totalContentViewCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLimitModel.put("viewedContentCount", new TableInfo.Column("viewedContentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLimitModel.put("sessionID", new TableInfo.Column("sessionID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLimitModel.put("timeDuration", new TableInfo.Column("timeDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 makes coaID the sole key, matching PRIMARY KEY(`coaID`) in the CREATE
        // statement.
        _columnsVideoLimitModel.put("coaID", new TableInfo.Column("coaID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLimitModel.put("contentID", new TableInfo.Column("contentID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLimitModel.put("contentTitle", new TableInfo.Column("contentTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoLimitModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoLimitModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoLimitModel = new TableInfo("VideoLimitModel", _columnsVideoLimitModel, _foreignKeysVideoLimitModel, _indicesVideoLimitModel);
        final TableInfo _existingVideoLimitModel = TableInfo.read(_db, "VideoLimitModel");
        if (! _infoVideoLimitModel.equals(_existingVideoLimitModel)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoLimitModel(com.videoplayer.model.VideoLimitModel).\n"
                  + " Expected:\n" + _infoVideoLimitModel + "\n"
                  + " Found:\n" + _existingVideoLimitModel);
        }
        // Reached only when all 36 tables matched. The message is null because there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "43a19fdf0c0477c5028bf4d293f7d4c3", "637dd518db10d10509d06c9cbf0f7742");
    // Passes the file name and the callback built above into the helper configuration. A null
    // configuration.name, which Room uses for in-memory databases, is passed through unchanged.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried in configuration decides the concrete helper; the framework SQLite
    // helper is Room's default. The callback above runs inside that helper when the database is
    // first opened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

    // Names the 36 data tables whose writes the tracker watches; observers registered on any of
    // these names get notified after changes. Both maps are empty because the schema defines no
    // FTS shadow tables and no views. Registering an observer on a table missing from this list
    // throws IllegalArgumentException.
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Eaxm_db_bean","Result_db_bean","Notification_db_bean","Booklet_bean","ChapterList","ChapterContent_Bean","SectionWise_bean","Profile_bd_bean","Schedulemodel","QuestionAnswerBean","Testpackage_bean","Question","OptionsItem","TestInstructionBean","TestSectionBean","MatrixOptionItem","FilePathBean","SubjectiveResultBean","SubjectiveTestBean","Category_bean","SubcategoryBean","Thread_list_Bean","ThreadListDetailBean","Thread_inner_list_Bean","TabList_db_bean","QuestionList_db_bean","QODOptionBean","QuestionVideolist","BuyPackageModel","MyPackageModel","ProductContentDataModel","ProductDetail","PackageIdModel","ContentDataBean","TestPackageProductWiseBean","VideoLimitModel");
    }

    // Deletes every row from all 36 tables while keeping the tables themselves and
    // room_master_table. It then checkpoints the write-ahead log and compacts the file.
    @Override
    public void clearAllTables() {
        // Throws IllegalStateException when called on the main thread, unless the builder allowed
        // main-thread queries, since the deletes and VACUUM below can take a long time.
        super.assertNotMainThread();
        // Opens the database if it is not open yet; every statement below runs on this one
        // connection.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Begins the transaction through RoomDatabase rather than on _db directly, so Room's
            // own transaction handling applies. Either all 36 deletes commit or none do.
            super.beginTransaction();
            // DELETE without WHERE removes every row. AUTOINCREMENT counters in sqlite_sequence
            // survive it, so if the highest slNo was 40 the next insert gets 41, not 1. No table
            // references another, so the order of deletes does not matter.
            _db.execSQL("DELETE FROM `Eaxm_db_bean`");
            _db.execSQL("DELETE FROM `Result_db_bean`");
            _db.execSQL("DELETE FROM `Notification_db_bean`");
            _db.execSQL("DELETE FROM `Booklet_bean`");
            _db.execSQL("DELETE FROM `ChapterList`");
            _db.execSQL("DELETE FROM `ChapterContent_Bean`");
            _db.execSQL("DELETE FROM `SectionWise_bean`");
            _db.execSQL("DELETE FROM `Profile_bd_bean`");
            _db.execSQL("DELETE FROM `Schedulemodel`");
            _db.execSQL("DELETE FROM `QuestionAnswerBean`");
            _db.execSQL("DELETE FROM `Testpackage_bean`");
            _db.execSQL("DELETE FROM `Question`");
            _db.execSQL("DELETE FROM `OptionsItem`");
            _db.execSQL("DELETE FROM `TestInstructionBean`");
            _db.execSQL("DELETE FROM `TestSectionBean`");
            _db.execSQL("DELETE FROM `MatrixOptionItem`");
            _db.execSQL("DELETE FROM `FilePathBean`");
            _db.execSQL("DELETE FROM `SubjectiveResultBean`");
            _db.execSQL("DELETE FROM `SubjectiveTestBean`");
            _db.execSQL("DELETE FROM `Category_bean`");
            _db.execSQL("DELETE FROM `SubcategoryBean`");
            _db.execSQL("DELETE FROM `Thread_list_Bean`");
            _db.execSQL("DELETE FROM `ThreadListDetailBean`");
            _db.execSQL("DELETE FROM `Thread_inner_list_Bean`");
            _db.execSQL("DELETE FROM `TabList_db_bean`");
            _db.execSQL("DELETE FROM `QuestionList_db_bean`");
            _db.execSQL("DELETE FROM `QODOptionBean`");
            _db.execSQL("DELETE FROM `QuestionVideolist`");
            _db.execSQL("DELETE FROM `BuyPackageModel`");
            _db.execSQL("DELETE FROM `MyPackageModel`");
            _db.execSQL("DELETE FROM `ProductContentDataModel`");
            _db.execSQL("DELETE FROM `ProductDetail`");
            _db.execSQL("DELETE FROM `PackageIdModel`");
            _db.execSQL("DELETE FROM `ContentDataBean`");
            _db.execSQL("DELETE FROM `TestPackageProductWiseBean`");
            _db.execSQL("DELETE FROM `VideoLimitModel`");
            // Marks success only after the last delete. If any delete throws, this line is skipped
            // and endTransaction rolls all of the deletes back.
            super.setTransactionSuccessful();
        } finally {
            // Placed in finally so the transaction closes on both success and failure.
            super.endTransaction();
            // A FULL checkpoint copies pending write-ahead log pages into the main file. The
            // returned cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If the caller already had an outer
            // transaction open, endTransaction above ends only the nested level, so compaction is
            // skipped.
            if (!_db.inTransaction()) {
                // Rebuilds the file to release the pages freed by the deletes, so the database
                // shrinks on disk.
                _db.execSQL("VACUUM");
            }
        }
    }

    // All 36 accessors share the double-checked locking shown here. A volatile read returns the
    // cached instance without locking. Otherwise the thread locks this database object, checks
    // again, and creates the implementation once, passing this so the DAO works against this
    // database.
    @Override
    public ResultListDao resultListDao() {
        // Fast path: after the first creation, every call returns here without taking the lock.
        if (_resultListDao != null) {
            return _resultListDao;
        } else {
            // Every accessor locks the same object. Two threads asking for different DAOs for the
            // first time therefore wait for each other, but only during creation.
            synchronized(this) {
                // Rechecked under the lock because another thread may have created the DAO between
                // the first read and acquiring the lock. Without this check two instances could be
                // built and one of them lost.
                if(_resultListDao == null) {
                    _resultListDao = new ResultListDao_Impl(this);
                }
                // Returned inside the lock, so the caller gets the instance stored either by this
                // thread or by the earlier one.
                return _resultListDao;
            }
        }
    }

    // The method name daoAccess does not mention tests, yet it returns the TestListDAO cached in
    // _testListDAO, built once as TestListDAO_Impl.
    @Override
    public TestListDAO daoAccess() {
        if (_testListDAO != null) {
            return _testListDAO;
        } else {
            synchronized(this) {
                if(_testListDAO == null) {
                    _testListDAO = new TestListDAO_Impl(this);
                }
                return _testListDAO;
            }
        }
    }

    // Returns the single TestPackageProductWiseDAO for this database, creating
    // TestPackageProductWiseDAO_Impl on the first call only.
    @Override
    public TestPackageProductWiseDAO testPackageProductWiseDAO() {
        if (_testPackageProductWiseDAO != null) {
            return _testPackageProductWiseDAO;
        } else {
            synchronized(this) {
                if(_testPackageProductWiseDAO == null) {
                    _testPackageProductWiseDAO = new TestPackageProductWiseDAO_Impl(this);
                }
                return _testPackageProductWiseDAO;
            }
        }
    }

    // Returns the cached NotificationListDao. Concurrent first calls still yield one shared
    // instance because of the recheck under the lock.
    @Override
    public NotificationListDao notificationListDao() {
        if (_notificationListDao != null) {
            return _notificationListDao;
        } else {
            synchronized(this) {
                if(_notificationListDao == null) {
                    _notificationListDao = new NotificationListDao_Impl(this);
                }
                return _notificationListDao;
            }
        }
    }

    // Returns the cached StudyMaterialListDao, constructed with this database the first time and
    // reused afterwards.
    @Override
    public StudyMaterialListDao studyMaterialListDao() {
        if (_studyMaterialListDao != null) {
            return _studyMaterialListDao;
        } else {
            synchronized(this) {
                if(_studyMaterialListDao == null) {
                    _studyMaterialListDao = new StudyMaterialListDao_Impl(this);
                }
                return _studyMaterialListDao;
            }
        }
    }

    // Returns the cached ChapterListDao. After the first call, no lock is taken.
    @Override
    public ChapterListDao chapterListDao() {
        if (_chapterListDao != null) {
            return _chapterListDao;
        } else {
            synchronized(this) {
                if(_chapterListDao == null) {
                    _chapterListDao = new ChapterListDao_Impl(this);
                }
                return _chapterListDao;
            }
        }
    }

    // Returns the cached ChapterContentDao, created lazily under synchronized(this).
    @Override
    public ChapterContentDao chapterContentDao() {
        if (_chapterContentDao != null) {
            return _chapterContentDao;
        } else {
            synchronized(this) {
                if(_chapterContentDao == null) {
                    _chapterContentDao = new ChapterContentDao_Impl(this);
                }
                return _chapterContentDao;
            }
        }
    }

    // Returns the cached SectionWiseDao; the volatile field guarantees other threads see it fully
    // built.
    @Override
    public SectionWiseDao sectionWiseDao() {
        if (_sectionWiseDao != null) {
            return _sectionWiseDao;
        } else {
            synchronized(this) {
                if(_sectionWiseDao == null) {
                    _sectionWiseDao = new SectionWiseDao_Impl(this);
                }
                return _sectionWiseDao;
            }
        }
    }

    // Returns the cached ProfileDetailsDao, creating ProfileDetailsDao_Impl once per database
    // object.
    @Override
    public ProfileDetailsDao profileDetailsDao() {
        if (_profileDetailsDao != null) {
            return _profileDetailsDao;
        } else {
            synchronized(this) {
                if(_profileDetailsDao == null) {
                    _profileDetailsDao = new ProfileDetailsDao_Impl(this);
                }
                return _profileDetailsDao;
            }
        }
    }

    // Returns the cached ScheduleDao; this method never replaces the field once it is set.
    @Override
    public ScheduleDao scheduleDao() {
        if (_scheduleDao != null) {
            return _scheduleDao;
        } else {
            synchronized(this) {
                if(_scheduleDao == null) {
                    _scheduleDao = new ScheduleDao_Impl(this);
                }
                return _scheduleDao;
            }
        }
    }

    // Returns the cached BookmarkListDao, built on first use with this database.
    @Override
    public BookmarkListDao bookmarkListDao() {
        if (_bookmarkListDao != null) {
            return _bookmarkListDao;
        } else {
            synchronized(this) {
                if(_bookmarkListDao == null) {
                    _bookmarkListDao = new BookmarkListDao_Impl(this);
                }
                return _bookmarkListDao;
            }
        }
    }

    // Returns the cached TestPackageDao. Creation happens at most once even under concurrent first
    // calls.
    @Override
    public TestPackageDao testPackageDao() {
        if (_testPackageDao != null) {
            return _testPackageDao;
        } else {
            synchronized(this) {
                if(_testPackageDao == null) {
                    _testPackageDao = new TestPackageDao_Impl(this);
                }
                return _testPackageDao;
            }
        }
    }

    // Returns the cached QuestionListDao, created lazily and then returned without locking.
    @Override
    public QuestionListDao questionListDao() {
        if (_questionListDao != null) {
            return _questionListDao;
        } else {
            synchronized(this) {
                if(_questionListDao == null) {
                    _questionListDao = new QuestionListDao_Impl(this);
                }
                return _questionListDao;
            }
        }
    }

  // Returns the cached OptionItemDao; the indentation changes from here on, but the locking
  // pattern is the same.
  @Override
  public OptionItemDao optionItemDao() {
    if (_optionItemDao != null) {
      return _optionItemDao;
    } else {
      synchronized(this) {
        if(_optionItemDao == null) {
          _optionItemDao = new OptionItemDao_Impl(this);
        }
        return _optionItemDao;
      }
    }
  }

  // Returns the cached InstructionDao, creating InstructionDao_Impl on the first call.
  @Override
  public InstructionDao instructionDao() {
    if (_instructionDao != null) {
      return _instructionDao;
    } else {
      synchronized(this) {
        if(_instructionDao == null) {
          _instructionDao = new InstructionDao_Impl(this);
        }
        return _instructionDao;
      }
    }
  }

  // Returns the cached TestSectionDao, built once under the shared lock.
  @Override
  public TestSectionDao testSectionDao() {
    if (_testSectionDao != null) {
      return _testSectionDao;
    } else {
      synchronized(this) {
        if(_testSectionDao == null) {
          _testSectionDao = new TestSectionDao_Impl(this);
        }
        return _testSectionDao;
      }
    }
  }

  // Returns the cached MatrixOptionItemDao; later calls take the lock-free path.
  @Override
  public MatrixOptionItemDao matrixOptionItemDao() {
    if (_matrixOptionItemDao != null) {
      return _matrixOptionItemDao;
    } else {
      synchronized(this) {
        if(_matrixOptionItemDao == null) {
          _matrixOptionItemDao = new MatrixOptionItemDao_Impl(this);
        }
        return _matrixOptionItemDao;
      }
    }
  }

  // Returns the cached FilePathDao, constructed with this database the first time only.
  @Override
  public FilePathDao filePathDao() {
    if (_filePathDao != null) {
      return _filePathDao;
    } else {
      synchronized(this) {
        if(_filePathDao == null) {
          _filePathDao = new FilePathDao_Impl(this);
        }
        return _filePathDao;
      }
    }
  }

  // Returns the cached SubjectivePaperDao, created lazily under synchronized(this).
  @Override
  public SubjectivePaperDao subjectivePaperDao() {
    if (_subjectivePaperDao != null) {
      return _subjectivePaperDao;
    } else {
      synchronized(this) {
        if(_subjectivePaperDao == null) {
          _subjectivePaperDao = new SubjectivePaperDao_Impl(this);
        }
        return _subjectivePaperDao;
      }
    }
  }

  // The method name is spelled subjtectiveTestDao, and callers must use that exact name. It
  // returns the cached SubjectiveTestDao, built once.
  @Override
  public SubjectiveTestDao subjtectiveTestDao() {
    if (_subjectiveTestDao != null) {
      return _subjectiveTestDao;
    } else {
      synchronized(this) {
        if(_subjectiveTestDao == null) {
          _subjectiveTestDao = new SubjectiveTestDao_Impl(this);
        }
        return _subjectiveTestDao;
      }
    }
  }

  // Returns the cached CategoryListDao; the first call creates CategoryListDao_Impl.
  @Override
  public CategoryListDao categoryListDao() {
    if (_categoryListDao != null) {
      return _categoryListDao;
    } else {
      synchronized(this) {
        if(_categoryListDao == null) {
          _categoryListDao = new CategoryListDao_Impl(this);
        }
        return _categoryListDao;
      }
    }
  }

  // Returns the cached SubCategoryListDao, shared by all callers of this database.
  @Override
  public SubCategoryListDao subCategoryListDao() {
    if (_subCategoryListDao != null) {
      return _subCategoryListDao;
    } else {
      synchronized(this) {
        if(_subCategoryListDao == null) {
          _subCategoryListDao = new SubCategoryListDao_Impl(this);
        }
        return _subCategoryListDao;
      }
    }
  }

  // Returns the cached ThreadListDao, built once and then returned directly.
  @Override
  public ThreadListDao threadListDao() {
    if (_threadListDao != null) {
      return _threadListDao;
    } else {
      synchronized(this) {
        if(_threadListDao == null) {
          _threadListDao = new ThreadListDao_Impl(this);
        }
        return _threadListDao;
      }
    }
  }

  // Returns the cached ThreadDetailsDao, created on first request under the lock.
  @Override
  public ThreadDetailsDao threadDetailsDao() {
    if (_threadDetailsDao != null) {
      return _threadDetailsDao;
    } else {
      synchronized(this) {
        if(_threadDetailsDao == null) {
          _threadDetailsDao = new ThreadDetailsDao_Impl(this);
        }
        return _threadDetailsDao;
      }
    }
  }

  // Returns the cached ThreadInnerDetailsDao; the recheck prevents a second instance under races.
  @Override
  public ThreadInnerDetailsDao threadInnerDetailsDao() {
    if (_threadInnerDetailsDao != null) {
      return _threadInnerDetailsDao;
    } else {
      synchronized(this) {
        if(_threadInnerDetailsDao == null) {
          _threadInnerDetailsDao = new ThreadInnerDetailsDao_Impl(this);
        }
        return _threadInnerDetailsDao;
      }
    }
  }

  // Returns the cached TabListDao, constructed with this database on first use.
  @Override
  public TabListDao tabListDao() {
    if (_tabListDao != null) {
      return _tabListDao;
    } else {
      synchronized(this) {
        if(_tabListDao == null) {
          _tabListDao = new TabListDao_Impl(this);
        }
        return _tabListDao;
      }
    }
  }

  // Reads and writes _qODQuestionDao, whose capitalisation differs from the method name
  // qodQuestionDao. It creates QODQuestionDao_Impl once.
  @Override
  public QODQuestionDao qodQuestionDao() {
    if (_qODQuestionDao != null) {
      return _qODQuestionDao;
    } else {
      synchronized(this) {
        if(_qODQuestionDao == null) {
          _qODQuestionDao = new QODQuestionDao_Impl(this);
        }
        return _qODQuestionDao;
      }
    }
  }

  // Works like qodQuestionDao and backs onto _qODOptionDao, creating QODOptionDao_Impl on the
  // first call.
  @Override
  public QODOptionDao qodOptionDao() {
    if (_qODOptionDao != null) {
      return _qODOptionDao;
    } else {
      synchronized(this) {
        if(_qODOptionDao == null) {
          _qODOptionDao = new QODOptionDao_Impl(this);
        }
        return _qODOptionDao;
      }
    }
  }

  // Returns the cached QuestionVideoDao, creating QuestionVideoDao_Impl the first time.
  @Override
  public QuestionVideoDao questionVideoDao() {
    if (_questionVideoDao != null) {
      return _questionVideoDao;
    } else {
      synchronized(this) {
        if(_questionVideoDao == null) {
          _questionVideoDao = new QuestionVideoDao_Impl(this);
        }
        return _questionVideoDao;
      }
    }
  }

  // Returns the cached MyProductDao; the first call pays the creation cost under the lock.
  @Override
  public MyProductDao myProductDao() {
    if (_myProductDao != null) {
      return _myProductDao;
    } else {
      synchronized(this) {
        if(_myProductDao == null) {
          _myProductDao = new MyProductDao_Impl(this);
        }
        return _myProductDao;
      }
    }
  }

  // Returns the cached MyProductContentDao, built once per database object.
  @Override
  public MyProductContentDao myProductContentDao() {
    if (_myProductContentDao != null) {
      return _myProductContentDao;
    } else {
      synchronized(this) {
        if(_myProductContentDao == null) {
          _myProductContentDao = new MyProductContentDao_Impl(this);
        }
        return _myProductContentDao;
      }
    }
  }

  // Returns the cached PackageIDDao, created lazily with this database.
  @Override
  public PackageIDDao packageIDDao() {
    if (_packageIDDao != null) {
      return _packageIDDao;
    } else {
      synchronized(this) {
        if(_packageIDDao == null) {
          _packageIDDao = new PackageIDDao_Impl(this);
        }
        return _packageIDDao;
      }
    }
  }

  // Returns the cached BuyPackageDao; after creation no synchronization is involved.
  @Override
  public BuyPackageDao buyPackageDao() {
    if (_buyPackageDao != null) {
      return _buyPackageDao;
    } else {
      synchronized(this) {
        if(_buyPackageDao == null) {
          _buyPackageDao = new BuyPackageDao_Impl(this);
        }
        return _buyPackageDao;
      }
    }
  }

  // Returns the cached MyPackageDao, constructed once under synchronized(this).
  @Override
  public MyPackageDao myPackageDao() {
    if (_myPackageDao != null) {
      return _myPackageDao;
    } else {
      synchronized(this) {
        if(_myPackageDao == null) {
          _myPackageDao = new MyPackageDao_Impl(this);
        }
        return _myPackageDao;
      }
    }
  }

  // Returns the cached ContentDataDao, built on first request and then reused.
  @Override
  public ContentDataDao contentDataDao() {
    if (_contentDataDao != null) {
      return _contentDataDao;
    } else {
      synchronized(this) {
        if(_contentDataDao == null) {
          _contentDataDao = new ContentDataDao_Impl(this);
        }
        return _contentDataDao;
      }
    }
  }

  // Uses a get prefix unlike the other accessors. It returns the cached VideoLimitModelDao,
  // creating VideoLimitModelDao_Impl once.
  @Override
  public VideoLimitModelDao getVideoLimitDao() {
    if (_videoLimitModelDao != null) {
      return _videoLimitModelDao;
    } else {
      synchronized(this) {
        if(_videoLimitModelDao == null) {
          _videoLimitModelDao = new VideoLimitModelDao_Impl(this);
        }
        return _videoLimitModelDao;
      }
    }
  }
}
