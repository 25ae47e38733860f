package com.studymaterial.fragment;

import static com.studymaterial.ContentTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.studymaterial.Activity.BookletChapterList;
import com.studymaterial.Activity.StudyMaterialFromExamGroup;
import com.zalvitec.RoomDatabaseAccess.StudyMaterialListDao;
import com.zalvitec.prefrence.DatabaseManager;
import com.tech.vvacademy.R;
import com.tech.vvacademy.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StudyCentreTabsTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        server = TestSupport.startServer();
        logIn();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    @Test
    public void bookletsOfTheCourseSearchAndOpenChapters() throws Exception {
        BookletListStudyMaterialFragment fragment = host(BookletListStudyMaterialFragment.newInstance());
        RecyclerView list = fragment.getView().findViewById(R.id.booklet_listview);
        waitForRows(list, 3);
        assertEquals(Arrays.asList("Mechanics", "Optics", "Organic Chemistry"), texts(list, R.id.booklet_name));

        // The lowercase query still matches Optics, so matching does not require the name's case.
        fragment.filterData("opt", false);
        assertEquals(Arrays.asList("Optics"), texts(list, R.id.booklet_name));
        // Position 0 of the filtered list is Optics, so the intent carries its id 102 and not that
        // of the first unfiltered booklet.
        row(list, 0).performClick();
        Intent chapters = next(fragment.getActivity());
        assertEquals(BookletChapterList.class.getName(), chapters.getComponent().getClassName());
        assertEquals("102", chapters.getStringExtra("bookletId"));
        assertEquals("Optics", chapters.getStringExtra("bookletName"));
    }

    private static StudyMaterialListDao booklets() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getMainDatabase().studyMaterialListDao();
    }

    @Test
    public void examGroupsOpenTheirBookletsAndKeepTheOtherGroupsStored() throws Exception {
        VideoEbooksFragment fragment = host(VideoEbooksFragment.newInstance());
        RecyclerView groups = fragment.getView().findViewById(R.id.videoList);
        waitForRows(groups, 3);
        assertEquals(Arrays.asList("JEE Physics", "JEE Chemistry", "Faculty Notes"), texts(groups, R.id.exam_group_name));
        // Position 1 is JEE Chemistry, which opens with exam group id 12.
        row(groups, 1).performClick();
        Intent intent = next(fragment.getActivity());
        assertEquals(StudyMaterialFromExamGroup.class.getName(), intent.getComponent().getClassName());
        assertEquals("12", intent.getStringExtra("examgroupid"));

        StudyMaterialFromExamGroup chemistry = Robolectric.buildActivity(StudyMaterialFromExamGroup.class, intent).setup().get();
        RecyclerView list = chemistry.findViewById(R.id.booklet_listview);
        waitForRows(list, 1);
        assertEquals(Arrays.asList("Organic Chemistry"), texts(list, R.id.booklet_name));
        // The chemistry screen both shows and stores its single booklet under group 12.
        TestSupport.waitFor(() -> booklets().fetchAllListfromexam("12").size() == 1);

        // A copy of the chemistry intent with only the group id and name swapped for physics.
        Intent physicsIntent = new Intent(intent).putExtra("examgroupid", "11").putExtra("name", "JEE Physics");
        StudyMaterialFromExamGroup physics = Robolectric.buildActivity(StudyMaterialFromExamGroup.class, physicsIntent).setup().get();
        waitForRows(physics.findViewById(R.id.booklet_listview), 2);
        TestSupport.waitFor(() -> booklets().fetchAllListfromexam("11").size() == 2);
        // Storing group 11's two booklets leaves group 12's stored row in place.
        assertEquals(1, booklets().fetchAllListfromexam("12").size());
    }

    @Test
    public void offlineTheStoredBookletsShowAndAnEmptyStoreEndsTheLoader() throws Exception {
        RecyclerView online = host(BookletListStudyMaterialFragment.newInstance()).getView().findViewById(R.id.booklet_listview);
        waitForRows(online, 3);
        // The list shows 3 booklets while 4 are stored; waiting on the store ensures the offline
        // run below has rows to read.
        TestSupport.waitFor(() -> booklets().fetchAllList().size() == 4);

        offline();
        RecyclerView stored = host(BookletListStudyMaterialFragment.newInstance()).getView().findViewById(R.id.booklet_listview);
        waitForRows(stored, 3);
        // Offline, the same 3 booklets come from the table, with a toast saying they are the last
        // synced data.
        assertEquals("No Internet Connection. Showing Last Synced Data.", ShadowToast.getTextOfLatestToast());

        // An empty table leads to a different toast below, and the loading dialog must still be
        // closed.
        booklets().deleteStudyMaterialTable();
        host(BookletListStudyMaterialFragment.newInstance());
        TestSupport.waitFor(() -> "No Offline Data Available!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
