package com.zalvitec.RoomDatabase;

import com.videolimit.VideoLimitModelDao;
import com.videolimit.VideoLimitModelDao_Impl;
import com.zalvitec.RoomDatabaseAccess.BuyPackageDao;
import com.zalvitec.RoomDatabaseAccess.BuyPackageDao_Impl;
import com.zalvitec.RoomDatabaseAccess.CategoryListDao;
import com.zalvitec.RoomDatabaseAccess.CategoryListDao_Impl;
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
import com.zalvitec.RoomDatabaseAccess.OptionItemDao;
import com.zalvitec.RoomDatabaseAccess.OptionItemDao_Impl;
import com.zalvitec.RoomDatabaseAccess.PackageIDDao;
import com.zalvitec.RoomDatabaseAccess.PackageIDDao_Impl;
import com.zalvitec.RoomDatabaseAccess.QODOptionDao;
import com.zalvitec.RoomDatabaseAccess.QODOptionDao_Impl;
import com.zalvitec.RoomDatabaseAccess.QODQuestionDao;
import com.zalvitec.RoomDatabaseAccess.QODQuestionDao_Impl;
import com.zalvitec.RoomDatabaseAccess.SubCategoryListDao;
import com.zalvitec.RoomDatabaseAccess.SubCategoryListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.SubjectivePaperDao;
import com.zalvitec.RoomDatabaseAccess.SubjectivePaperDao_Impl;
import com.zalvitec.RoomDatabaseAccess.SubjectiveTestDao;
import com.zalvitec.RoomDatabaseAccess.SubjectiveTestDao_Impl;
import com.zalvitec.RoomDatabaseAccess.TabListDao;
import com.zalvitec.RoomDatabaseAccess.TabListDao_Impl;
import com.zalvitec.RoomDatabaseAccess.TestSectionDao;
import com.zalvitec.RoomDatabaseAccess.TestSectionDao_Impl;
import com.zalvitec.RoomDatabaseAccess.ThreadDetailsDao;
import com.zalvitec.RoomDatabaseAccess.ThreadDetailsDao_Impl;
import com.zalvitec.RoomDatabaseAccess.ThreadInnerDetailsDao;
import com.zalvitec.RoomDatabaseAccess.ThreadInnerDetailsDao_Impl;
import com.zalvitec.RoomDatabaseAccess.ThreadListDao;
import com.zalvitec.RoomDatabaseAccess.ThreadListDao_Impl;

// Lazily created, thread-safe accessors for the database's DAO objects.
public final class MainDatabase_Impl extends MainDatabase {
  /**
   * Every DAO field is volatile so that a thread reading it without the lock sees a fully
   * constructed DAO. Without volatile, the unlocked null check in the accessor could hand back an
   * object whose constructor writes are not yet visible to that thread.
   */
  private volatile OptionItemDao _optionItemDao;

  private volatile InstructionDao _instructionDao;

  private volatile TestSectionDao _testSectionDao;

  private volatile MatrixOptionItemDao _matrixOptionItemDao;

  private volatile FilePathDao _filePathDao;

  private volatile SubjectivePaperDao _subjectivePaperDao;

  private volatile SubjectiveTestDao _subjectiveTestDao;

  private volatile CategoryListDao _categoryListDao;

  private volatile SubCategoryListDao _subCategoryListDao;

  private volatile ThreadListDao _threadListDao;

  private volatile ThreadDetailsDao _threadDetailsDao;

  private volatile ThreadInnerDetailsDao _threadInnerDetailsDao;

  private volatile TabListDao _tabListDao;

  private volatile QODQuestionDao _qODQuestionDao;

  private volatile QODOptionDao _qODOptionDao;

  private volatile QuestionVideoDao _questionVideoDao;

  private volatile MyProductDao _myProductDao;

  private volatile MyProductContentDao _myProductContentDao;

  private volatile PackageIDDao _packageIDDao;

  private volatile BuyPackageDao _buyPackageDao;

  private volatile MyPackageDao _myPackageDao;

  private volatile ContentDataDao _contentDataDao;

  private volatile VideoLimitModelDao _videoLimitModelDao;

  /**
   * Returns the same OptionItemDao for the whole life of this database object, creating it on the
   * first call.
   */
  @Override
  public OptionItemDao optionItemDao() {
    // This is the fast path. Nothing in this class sets a DAO field back to null, so once it is
    // assigned, every later call returns it without taking the lock.
    if (_optionItemDao != null) {
      return _optionItemDao;
    } else {
      // All accessors lock on the database object itself. Creating one DAO therefore briefly
      // blocks creation of any other, and any outside code synchronizing on this instance contends
      // for the same lock.
      synchronized(this) {
        // Checked again under the lock because two threads can both pass the unlocked test before
        // either assigns. Without this second test the later thread would overwrite the first DAO,
        // and callers could end up holding different instances.
        if(_optionItemDao == null) {
          // The DAO is given this database instance, so each database object owns its own set of
          // DAOs and a second database object never shares them.
          _optionItemDao = new OptionItemDao_Impl(this);
        }
        // The field is read while the lock is still held. The caller gets either the instance this
        // thread stored or the one another thread stored just before it.
        return _optionItemDao;
      }
    }
  }

  /**
   * Each accessor below repeats the same pattern. A new one must keep both the volatile field and
   * both null checks to guarantee a single instance per database under concurrent calls.
   */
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

  /**
   * The method name must match the one declared in MainDatabase. Renaming it here alone would stop
   * it overriding the parent method.
   */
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

  /**
   * This accessor uses the same lazy, locked creation as the others, although its DAO type comes
   * from com.videolimit rather than RoomDatabaseAccess.
   */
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
