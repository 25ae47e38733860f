/*
 * Declares the app's Room database as an abstract RoomDatabase subclass whose only members are
 * abstract accessors, one per DAO. Callers hold one database instance, call the accessor for the
 * table group they need, and then run that DAO's queries. Because every accessor is abstract, a
 * concrete subclass must supply each DAO. This class itself holds no state or query logic.
 * Thirty-six accessors are declared, and each returns a different DAO type.
 */
package com.zalvitec.RoomDatabase;

import androidx.room.RoomDatabase;

import com.videolimit.VideoLimitModelDao;
import com.zalvitec.RoomDatabaseAccess.BookmarkListDao;
import com.zalvitec.RoomDatabaseAccess.BuyPackageDao;
import com.zalvitec.RoomDatabaseAccess.CategoryListDao;
import com.zalvitec.RoomDatabaseAccess.ChapterContentDao;
import com.zalvitec.RoomDatabaseAccess.ChapterListDao;
import com.zalvitec.RoomDatabaseAccess.ContentDataDao;
import com.zalvitec.RoomDatabaseAccess.FilePathDao;
import com.zalvitec.RoomDatabaseAccess.InstructionDao;
import com.zalvitec.RoomDatabaseAccess.MatrixOptionItemDao;
import com.zalvitec.RoomDatabaseAccess.MyPackageDao;
import com.zalvitec.RoomDatabaseAccess.MyProductContentDao;
import com.zalvitec.RoomDatabaseAccess.MyProductDao;
import com.zalvitec.RoomDatabaseAccess.NotificationListDao;
import com.zalvitec.RoomDatabaseAccess.OptionItemDao;
import com.zalvitec.RoomDatabaseAccess.PackageIDDao;
import com.zalvitec.RoomDatabaseAccess.ProfileDetailsDao;
import com.zalvitec.RoomDatabaseAccess.QODOptionDao;
import com.zalvitec.RoomDatabaseAccess.QODQuestionDao;
import com.zalvitec.RoomDatabaseAccess.QuestionListDao;
import com.zalvitec.RoomDatabaseAccess.ResultListDao;
import com.zalvitec.RoomDatabaseAccess.ScheduleDao;
import com.zalvitec.RoomDatabaseAccess.SectionWiseDao;
import com.zalvitec.RoomDatabaseAccess.StudyMaterialListDao;
import com.zalvitec.RoomDatabaseAccess.SubCategoryListDao;
import com.zalvitec.RoomDatabaseAccess.SubjectivePaperDao;
import com.zalvitec.RoomDatabaseAccess.SubjectiveTestDao;
import com.zalvitec.RoomDatabaseAccess.TabListDao;
import com.zalvitec.RoomDatabaseAccess.TestListDAO;
import com.zalvitec.RoomDatabaseAccess.TestPackageDao;
import com.zalvitec.RoomDatabaseAccess.TestPackageProductWiseDAO;
import com.zalvitec.RoomDatabaseAccess.TestSectionDao;
import com.zalvitec.RoomDatabaseAccess.ThreadDetailsDao;
import com.zalvitec.RoomDatabaseAccess.ThreadInnerDetailsDao;
import com.zalvitec.RoomDatabaseAccess.ThreadListDao;

/**
 * Kept abstract because RoomDatabase already supplies connection and transaction handling, while
 * the DAO getters have no body here; adding a table group means adding one more abstract accessor
 * of its DAO type.
 */
public abstract class MainDatabase extends RoomDatabase {
   public abstract CategoryListDao categoryListDao();
   public abstract ChapterListDao chapterListDao();
   public abstract BookmarkListDao bookmarkListDao();
   public abstract MatrixOptionItemDao matrixOptionItemDao();
   public abstract MyProductDao myProductDao();
   public abstract OptionItemDao optionItemDao();
   public abstract QuestionListDao questionListDao();
   public abstract ResultListDao resultListDao();
   public abstract TabListDao tabListDao();
   public abstract InstructionDao instructionDao();
   public abstract ScheduleDao scheduleDao();
   public abstract StudyMaterialListDao studyMaterialListDao();
   public abstract ThreadListDao threadListDao();
   public abstract ThreadDetailsDao threadDetailsDao();
   public abstract ThreadInnerDetailsDao threadInnerDetailsDao();
   public abstract NotificationListDao notificationListDao();
   public abstract BuyPackageDao buyPackageDao();
   public abstract ProfileDetailsDao profileDetailsDao();
   public abstract QODOptionDao qodOptionDao();
   public abstract QODQuestionDao qodQuestionDao();
   public abstract SubCategoryListDao subCategoryListDao();
   public abstract MyPackageDao myPackageDao();
   public abstract TestPackageDao testPackageDao();
   public abstract PackageIDDao packageIDDao();
   public abstract SubjectivePaperDao subjectivePaperDao();
   /**
    * The accessor name is spelled as it stands, so callers must use this exact spelling, and
    * renaming it breaks every caller.
    */
   public abstract SubjectiveTestDao subjtectiveTestDao();
   public abstract TestPackageProductWiseDAO testPackageProductWiseDAO();
   /**
    * Returns the TestListDAO even though the method name gives no hint of the table, so look it up
    * by this name rather than by the DAO type name.
    */
   public abstract TestListDAO daoAccess();
   public abstract SectionWiseDao sectionWiseDao();
   public abstract TestSectionDao testSectionDao();
   public abstract ChapterContentDao chapterContentDao();
   public abstract FilePathDao filePathDao();
   public abstract ContentDataDao contentDataDao();
   public abstract MyProductContentDao myProductContentDao();
   /**
    * QuestionVideoDao lives in this same package, so it needs no import; its implementation runs
    * its queries against the database handed to its constructor.
    */
   public abstract QuestionVideoDao questionVideoDao();
   /**
    * Unlike the other accessors, this one uses a get prefix, and its DAO type comes from a package
    * outside the database packages.
    */
   public abstract VideoLimitModelDao getVideoLimitDao();
}
