/*
 * Groups integer codes, one nested interface per screen or view model, that tell a callback or
 * observer which action an update carries. Values need only be distinct within a group; across
 * groups the same number means different things, e.g. 1 is setData in OnlineExamActivity but
 * checkCameraPermission in CameraImage.
 */
package com.zalvitec.util;

/**
 *
 * This class is for common constants used through out
 * The application. This is basically for observers like
 * notifying callbacks and all.
 */
public interface ObserverConstants {

    /**
     * specify the asynMethod.
     */
    interface SuccessStatus {
        int success = 1;
        int error = 2;
    }


    /**
     * The codes are not sequential: 2 is unused and saveTestData is 11, so receivers must match
     * exact values.
     */
    interface OnlineExamActivity {
        int setData = 1;
        int submitTest = 4;
        int submitDialog = 3;
        int saveTestData = 11;
    }


    interface SuperAwesome {
        int setSpinnerSelection = 1;
        int submitTest = 2;
        int switchSectionDialog = 3;
        int showHideVisibility = 4;
        int showFilter = 5;
        int setQuestion = 6;
        int printToast = 7;
    }

    interface QuestionFilter {
        int filterItemClick = 1;
        int popUpQuestions = 2;
        int setViewSelected = 3;
        int showHideVisibility = 4;
    }

    interface AnswerKey {
        int setData = 1;
    }

    interface ResultAnalysis {
        int setSpinnerSelection = 1;
        int showHideVisibility = 2;
        int showFilter=3;
        int setQuestion=4;
    }

    /**
     * 20 and 21 lie outside every other group's values, the highest of which is 11.
     */
    interface ProgressDialog{
        int showProgres=20;
        int dismissProgress=21;

    }

    interface CameraImage{
        int checkCameraPermission = 1;
        int grantPermission = 2;
        int dontAskAgainPermission=3;
        int galleryPermission=4;
        int uploadImage=5;
    }

    /**
     * Here setQuestionsObserver is 1 and setSectionObserver is 2, the reverse of
     * SubjectivePlayerViewModel.
     */
    interface SubjectiveResultViewModel {
        int setSectionObserver=2;
        int setQuestionsObserver=1;
        int setSubjectiveTestObserver=3;
    }

    interface SubjectivePlayerViewModel {
        int setSectionObserver = 1;
        int setQuestionObserver = 2;
        int setProgressUpdate=3;
        int closeCustomDialog=4;
        int submitTest=5;
        int setSectionIndex=6;
    }
    interface SubjectivePreviewViewModel {
        int getFilePath=1;
        int deletePreview=2;
    }

    interface TestInstructionViewModel {
        int setSubjectiveObserver = 10;
    }

    /**
     * Identifies which profile field an update concerns.
     */
    interface ProfileUpdatetypes {
        int name = 1;
        int number = 2;
        int email = 3;
        int address = 4;
    }



}
