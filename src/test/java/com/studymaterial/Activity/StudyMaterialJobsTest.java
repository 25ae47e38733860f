/*
 * Robolectric tests drive the study-material screens against a local HTTP server: booklet chapter
 * lists, chapter content lists, HTML viewers, file attachments, lecture pages and the chapter
 * popup. Each test builds an activity from an Intent and waits through TestSupport.waitFor for its
 * background loading. It then checks the rows shown, the Intent the screen starts next, toasts,
 * dialogs or files in the study-material folder. setUp clears singletons, starts a fresh server
 * and logs in, so no test depends on another having run first. Several tests call offline()
 * partway through to reach the stored-data paths.
 */
package com.studymaterial.Activity;

import static com.studymaterial.ContentTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpServer;
import com.studymaterial.Bean.ContentDataBean;
import com.studymaterial.util.PDFViewActivity;
import com.studymaterial.util.ShadowPdfRenderer;
import com.tech.vvacademy.R;
import com.tech.vvacademy.TestSupport;
import com.zalvitec.Activity.MainApplication;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.util.CommonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import stub.StandInServer;

/**
 * The Robolectric runner provides the shadowed Toast, AlertDialog, Dialog and WebView that the
 * assertions read back.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyMaterialJobsTest {

    /**
     * Expected file links are built as FILES plus a name, e.g. FILES + "kinematics-notes.pdf" is
     * the fileNameLink a content row must pass on.
     */
    private static final String FILES = "https://files.learnhub.example/Content/Files/";
    /**
     * Held so tests can edit the server's store tables, as with the chapters' Message field,
     * before a screen requests them.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Singletons are reset before the server starts and the login runs, so database and
        // manager instances from an earlier test are not reused.
        TestSupport.resetSingletons();
        server = TestSupport.startServer();
        app = logIn();
    }

    @After
    public void tearDown() {
        // Stopping the server here lets the next test's setUp start a fresh one.
        TestSupport.stopServer(server);
    }

    private MainDatabase db() {
        // The same DatabaseManager instance the screens use, so rows inserted here are what those
        // activities read.
        return DatabaseManager.getInstance(app).getMainDatabase();
    }

    private static String shown(WebView webView) {
        // Returns "" rather than null before any loadDataWithBaseURL call, so waitFor's contains
        // checks stay false instead of throwing.
        return shadowOf(webView).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    private static void search(android.app.Activity screen, String text) {
        // The query goes through the toolbar's search action view with submit false, so only the
        // live text filtering runs.
        Toolbar toolbar = screen.findViewById(R.id.toolbar_actionbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(text, false);
    }

    /** The HTML viewer of content 5001, once it shows the server's text with its image downloaded. */
    private WebViewHtmlContentActivity htmlContent(Intent intent) throws Exception {
        WebViewHtmlContentActivity html = Robolectric.buildActivity(WebViewHtmlContentActivity.class, intent).setup().get();
        WebView webView = html.findViewById(R.id.html_webview);
        TestSupport.waitFor(() -> shown(webView).contains("src=\"file://"));
        return html;
    }

    @Test
    public void chaptersOfABookletAndSearch() throws Exception {
        Intent intent = new Intent(app, BookletChapterList.class).putExtra("bookletId", "101").putExtra("bookletName", "Mechanics");
        BookletChapterList screen = Robolectric.buildActivity(BookletChapterList.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.chapter_listview);
        // Chapters arrive asynchronously, so the rows are awaited before their names are read.
        waitForRows(list, 3);
        assertEquals(Arrays.asList("Kinematics", "Laws of Motion", "Work and Energy"), texts(list, R.id.chapter_name));
        // Lowercase "work" still matches "Work and Energy", so the filter ignores case.
        search(screen, "work");
        assertEquals(Arrays.asList("Work and Energy"), texts(list, R.id.chapter_name));
        // Row 0 of the filtered list yields chapterid 1003, the third chapter, so the id follows
        // the filtered row and not its position in the full list.
        row(list, 0).performClick();
        Intent contents = next(screen);
        assertEquals(BookletChaptercontent.class.getName(), contents.getComponent().getClassName());
        assertEquals(1003, contents.getIntExtra("chapterid", -1));
    }

    @Test
    public void chaptersSentWithAMessageOtherThanNoDataAreShown() throws Exception {
        // Every chapter record gets Message "Success" before the screen loads; the rows must still
        // appear because only some other message hides them.
        for (JsonElement chapter : server.store.table("chapters")) {
            chapter.getAsJsonObject().addProperty("Message", "Success");
        }
        Intent booklet = new Intent(app, BookletChapterList.class).putExtra("bookletId", "101").putExtra("bookletName", "Mechanics");
        // new Intent(booklet) copies the extras, so adding productId 301 here leaves the later
        // unfiltered screen without it; the product shows 2 of the 3 chapters.
        RecyclerView ofProduct = Robolectric.buildActivity(BookletChapterList.class, new Intent(booklet).putExtra("productId", 301))
                .setup().get().findViewById(R.id.chapter_listview);
        waitForRows(ofProduct, 2);
        RecyclerView all = Robolectric.buildActivity(BookletChapterList.class, booklet).setup().get().findViewById(R.id.chapter_listview);
        waitForRows(all, 3);
    }

    @Test
    public void contentsOpenByTypeAndOfflineHtmlOnlyWhenStored() throws Exception {
        BookletChaptercontent screen = chapterContents(app);
        RecyclerView list = screen.findViewById(R.id.booklet_listview);
        // The chapter's web-only live class is left out of this list.
        assertFalse(texts(list, R.id.contenttitle).contains("Live: web-only seminar"));
        // Row 1 is a file content; its Intent carries the full file URL.
        row(list, 1).performClick();
        Intent file = next(screen);
        assertEquals(BookletFileContentActivity.class.getName(), file.getComponent().getClassName());
        assertEquals(FILES + "kinematics-notes.pdf", file.getStringExtra("fileNameLink"));

        row(list, 0).performClick();
        Intent html = next(screen);
        assertEquals(5001, html.getIntExtra("contentid", -1));
        // Building the viewer from the captured Intent also stores content 5001 for the offline
        // step below.
        assertTrue(shown(htmlContent(html).findViewById(R.id.html_webview)).contains("For constant acceleration"));

        search(screen, "graphs");
        assertEquals(Arrays.asList("Graphs of motion"), texts(list, R.id.contenttitle));
        // With search "graphs" only that content remains; it was never opened, so offline there is
        // nothing stored and a toast is shown.
        offline();
        row(list, 0).performClick();
        TestSupport.waitFor(() -> "No Offline Data Available!".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the search brings back row 0, content 5001, which the viewer stored above, so
        // it opens offline.
        search(screen, "");
        row(list, 0).performClick();
        assertEquals(WebViewHtmlContentActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void htmlContentOfAProductShowsItsTextAndImages() throws Exception {
        ContentDataBean bean = new ContentDataBean();
        bean.setContentId(5001);
        bean.setChapterID(1001);
        bean.setContentTypeId(1);
        bean.setContent("<p>For constant acceleration: v = u + at.</p><img src=\"https://files.learnhub.example/Content/Images/diagram.png\"/>");
        // The content is inserted straight into the database instead of coming from the server,
        // and must still render with its image downloaded.
        db().contentDataDao().insertOnlySingleRecord(bean);
        Intent intent = new Intent(app, WebViewHtmlContentActivityFromProduct.class).putExtra("contenttitle", "Equations")
                .putExtra("contentid", 5001).putExtra("chapterId", 1001);
        WebView webView = Robolectric.buildActivity(WebViewHtmlContentActivityFromProduct.class, intent).setup().get()
                .findViewById(R.id.html_webview);
        TestSupport.waitFor(() -> shown(webView).contains("src=\"file://"));
        assertTrue(shown(webView).contains("For constant acceleration"));
    }

    private BookletFileContentActivity fileContent(String file) {
        Intent intent = new Intent(app, BookletFileContentActivity.class).putExtra("contenttitle", file)
                .putExtra("content", "<p>Notes</p>").putExtra("fileNameLink", FILES + file).putExtra("chapterId", 1001);
        return Robolectric.buildActivity(BookletFileContentActivity.class, intent).setup().get();
    }

    @Test
    @Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
    public void pdfDownloadsIsKeptEncryptedAndOpensDecrypted() throws Exception {
        // ShadowPdfRenderer records the bytes handed to the renderer in ShadowPdfRenderer.opened.
        BookletFileContentActivity screen = fileContent("kinematics-notes.pdf");
        screen.findViewById(R.id.attachment).performClick();
        File dir = CommonUtils.getstudymaterialFile(app);
        // The latest dialog stops being a ProgressDialog once the download ends and the open
        // prompt appears.
        TestSupport.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        byte[] original = Files.readAllBytes(Paths.get("stubs/data/files/kinematics-notes.pdf"));
        // The download is kept only as "encrypt" plus the file name; the plain name must not exist
        // and the bytes must differ from the source.
        byte[] stored = Files.readAllBytes(new File(dir, "encryptkinematics-notes.pdf").toPath());
        assertFalse(new File(dir, "kinematics-notes.pdf").exists());
        assertFalse(Arrays.equals(original, stored));

        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button of the prompt starts the PDF viewer.
        Intent viewer = next(screen);
        assertEquals(PDFViewActivity.class.getName(), viewer.getComponent().getClassName());
        PDFViewActivity pdf = Robolectric.buildActivity(PDFViewActivity.class, viewer).setup().get();
        // The renderer receives the original bytes, so the stored copy is decrypted before
        // rendering; the fixture yields one page view.
        assertTrue(Arrays.equals(original, ShadowPdfRenderer.opened));
        assertEquals(1, ((ViewGroup) pdf.findViewById(R.id.pdf_pages)).getChildCount());
    }

    @Test
    public void aPdfWhoseNameHasSeveralDotsIsKeptEncryptedAndOpensAgain() throws Exception {
        BookletFileContentActivity screen = fileContent("kinematics.notes.v2.pdf");
        screen.findViewById(R.id.attachment).performClick();
        File dir = CommonUtils.getstudymaterialFile(app);
        TestSupport.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        // With "kinematics.notes.v2.pdf" the prefix is added to the whole name, dots and all.
        assertTrue(new File(dir, "encryptkinematics.notes.v2.pdf").exists());
        assertFalse(new File(dir, "kinematics.notes.v2.pdf").exists());

        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // After the negative button dismisses the prompt, a second click on the stored file starts
        // PDFViewActivity.
        screen.findViewById(R.id.attachment).performClick();
        assertEquals(PDFViewActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void aFailedDownloadAnsweredWithoutALengthIsNotComplete() throws Exception {
        BookletFileContentActivity screen = fileContent("kinematics-notes.pdf");
        // Port 0 takes any free port; a length of 0 in sendResponseHeaders sends the 404 body
        // chunked, with no Content-Length.
        HttpServer missing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        missing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, 0);
            exchange.getResponseBody().write("Not found".getBytes());
            exchange.close();
        });
        missing.start();
        // The current API base is saved so the finally block can point later work back at the
        // regular server.
        String base = System.getProperty(MainApplication.API_BASE_PROPERTY);
        System.setProperty(MainApplication.API_BASE_PROPERTY, "http://127.0.0.1:" + missing.getAddress().getPort());
        try {
            screen.findViewById(R.id.attachment).performClick();
            TestSupport.waitFor(() -> app.getString(R.string.download_not_complete).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty(MainApplication.API_BASE_PROPERTY, base);
            missing.stop(0);
        }
        // A failed download must leave no encrypted file behind.
        assertFalse(new File(CommonUtils.getstudymaterialFile(app), "encryptkinematics-notes.pdf").exists());
    }

    @Test
    public void otherFilesOpenWithAChooserAndOfflineNothingDownloads() throws Exception {
        // A png goes to the system chooser instead of the PDF viewer.
        BookletFileContentActivity screen = fileContent("formula-sheet.png");
        screen.findViewById(R.id.attachment).performClick();
        TestSupport.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent chooser = next(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", view.getType());
        // The view Intent carries a content URI under the app's provider authority, not a file
        // path.
        assertEquals("content://com.tech.vvacademy.provider/study_material/formula-sheet.png", view.getData().toString());

        offline();
        fileContent("kinematics-notes.pdf").findViewById(R.id.attachment).performClick();
        // Offline, the download is refused at once with a toast, so no wait is needed.
        assertEquals("Can't Download,Internet Connection is not Available", ShadowToast.getTextOfLatestToast());
    }

    /** The list on the lecture page shown now, or null while there is none. */
    private static RecyclerView lectures(LecturesContentsActivtiy screen) {
        // Only the first fragment is looked at; it has no view until the pager creates it, hence
        // the null result.
        List<Fragment> pages = screen.getSupportFragmentManager().getFragments();
        return pages.isEmpty() || pages.get(0).getView() == null ? null : pages.get(0).getView().findViewById(R.id.lecture_list);
    }

    @Test
    public void lectureContentsOpenFromTheirPage() throws Exception {
        Intent intent = new Intent(app, LecturesContentsActivtiy.class).putExtra("chapterid", 1001).putExtra("chaptername", "Kinematics");
        LecturesContentsActivtiy screen = Robolectric.buildActivity(LecturesContentsActivtiy.class, intent).setup().get();
        // The page is rebuilt with the server's contents: wait for its list, not the activity's.
        TestSupport.waitFor(() -> lectures(screen) != null && count(lectures(screen)) > 0);
        RecyclerView list = lectures(screen);
        // The chapter's 11 contents less its web-only live class.
        assertEquals(10, count(list));
        assertFalse(texts(list, R.id.content_name).contains("Live: web-only seminar"));
        // The first row's status label reads "View Content".
        assertEquals("View Content", texts(list, R.id.watch_status).get(0));
        row(list, 0).performClick();
        Intent html = next(screen);
        assertEquals(WebViewHtmlContentActivity.class.getName(), html.getComponent().getClassName());
        assertEquals(5001, html.getIntExtra("contentid", -1));
    }

    @Test
    public void chapterPopupOpensAStoredHtmlContentOffline() throws Exception {
        // Opening the chapter list and the HTML viewer online stores the chapter's contents and
        // content 5001 for the offline popup.
        chapterContents(app);
        htmlContent(new Intent(app, WebViewHtmlContentActivity.class).putExtra("contentid", 5001).putExtra("chapterId", 1001));
        offline();
        BookletFileContentActivity screen = fileContent("kinematics-notes.pdf");
        // clickMenuItem returns true only if the activity handled the chapter-contents item.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_chapter_contents));
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.gridViewfilter);
        // The popup lists all 11 contents, including the web-only live class the lecture page
        // leaves out.
        assertEquals(11, items.getAdapter().getCount());
        shadowOf(items).performItemClick(0);
        Intent html = next(screen);
        assertEquals(WebViewHtmlContentActivity.class.getName(), html.getComponent().getClassName());
        // After starting the HTML viewer the file screen finishes itself.
        assertTrue(screen.isFinishing());
    }
}
