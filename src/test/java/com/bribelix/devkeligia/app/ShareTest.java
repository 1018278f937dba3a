/*
 * Tests ChooserHistoryModel both through the viewer's share menu and directly: the order of the
 * offered apps, the weight a default gets, the cap of fifty records, and a chooser policy that
 * claims a choice. installApps registers three activities for a plain-text ACTION_SEND before each
 * test, so they are listed as Mail, Notes, Chat until history reorders them. Each test passes
 * obtain its own history name.
 */
package com.bribelix.devkeligia.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private static final String[] APPS = {"Mail", "Notes", "Chat"};
    private final Context context = RuntimeEnvironment.getApplication();
    private final Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");

    /** Installs apps that take a text share, as the package manager would list them. */
    @Before
    public void installApps() {
        for (String app : APPS) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            // The package and class names are made up; the tests match apps by their label alone.
            info.activityInfo.packageName = "org.example." + app.toLowerCase();
            info.activityInfo.name = info.activityInfo.packageName + ".Send";
            info.nonLocalizedLabel = app;
            shadowOf(context.getPackageManager()).addResolveInfoForIntent(send, info);
        }
    }

    private static String name(ChooserHistoryModel model, int i) {
        // nonLocalizedLabel names the app without a package manager lookup.
        return model.getActivity(i).nonLocalizedLabel.toString();
    }

    private static AlertDialog share(PhotoViewerActivity viewer) {
        // Each call opens a fresh dialog from the menu and returns the most recent one shown.
        shadowOf(viewer).clickMenuItem(R.id.share);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void theChosenAppComesFirstNowAndAfterARestart() throws Exception {
        PhotoViewerActivity viewer = GalleryTest.openPhoto(GalleryTest.openGallery(0), 0);
        // With no history yet, the apps come in the package manager's order.
        assertArrayEquals(APPS, shadowOf(share(viewer)).getItems());
        // Item 1 is Notes.
        shadowOf(share(viewer)).clickOnItem(1);
        Intent started = shadowOf(viewer).getNextStartedActivity();
        assertEquals(new ComponentName("org.example.notes", "org.example.notes.Send"), started.getComponent());
        // The text is the title of gallery 0's first photo, a newline, then its caption.
        assertEquals("Morning moorings\nFishing boats tied up before the tide turns.",
                started.getStringExtra(Intent.EXTRA_TEXT));
        // After one choice, Notes moves to the front.
        assertArrayEquals(new String[] {"Notes", "Mail", "Chat"}, shadowOf(share(viewer)).getItems());

        File saved = context.getFileStreamPath("share_history.xml");
        // The history is written to share_history.xml in the background, so the test polls until
        // the file holds the chosen component's flattened name.
        Screens.waitUntil(() -> saved.exists() && read(saved).contains(started.getComponent().flattenToString()));
        // The copy gives a new history name whose file already holds the saved records, as after a
        // restart.
        Files.copy(saved.toPath(), context.getFileStreamPath("restarted.xml").toPath());
        ChooserHistoryModel restarted = ChooserHistoryModel.obtain(context, "restarted");
        restarted.setIntent(send);
        // Loading the file also happens in the background, hence the polling.
        Screens.waitUntil(() -> "Notes".equals(name(restarted, 0)));
    }

    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), "UTF-8");
        } catch (Exception e) {
            // A file that cannot be read yet counts as empty, so waitUntil simply keeps polling.
            return "";
        }
    }

    @Test
    public void aDefaultGoesFiveAboveTheFirst() {
        ChooserHistoryModel model = ChooserHistoryModel.obtain(context, "default");
        model.setIntent(send);
        for (String app : new String[] {"Notes", "Mail", "Mail"}) {
            model.chooseActivity(indexOf(model, app));
        }
        // Mail 2, Notes 1, Chat 0: Chat gets 2 - 0 + 5.
        model.setDefaultActivity(2);
        assertEquals("Chat", name(model, 0));
        // The default's record is added after the three choices, at index 3, and carries the
        // weight 7.
        assertEquals(7f, ((HistoryRecord)model.historyRecords.get(3)).weight, 0f);
    }

    @Test
    public void theHistoryKeepsTheNewestFifty() {
        ChooserHistoryModel model = ChooserHistoryModel.obtain(context, "limit");
        model.setIntent(send);
        for (int i = 0; i < 53; i++) {
            // The first 50 choices are Chat, then 3 are Mail.
            model.chooseActivity(indexOf(model, i < 50 ? "Chat" : "Mail"));
        }
        // 53 choices leave 50 records: the three oldest Chat records are dropped.
        assertEquals(50, model.historyRecords.size());
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Send");
        assertEquals(mail, ((HistoryRecord)model.historyRecords.get(49)).component);
        // The newest records sit at the end, so the three Mail choices fill indices 47 to 49.
        assertEquals(mail, ((HistoryRecord)model.historyRecords.get(47)).component);
        // Chat keeps 47 records against Mail's 3, so it stays first.
        assertEquals("Chat", name(model, 0));
    }

    private static int indexOf(ChooserHistoryModel model, String label) {
        for (int i = 0; i < model.getActivityCount(); i++) {
            if (label.equals(name(model, i))) {
                return i;
            }
        }
        // A label that is not listed fails the test.
        throw new AssertionError(label);
    }

    @Test
    public void aChoiceThePolicyClaimsIsHandedToItButNeitherStartedNorRecorded() {
        ChooserHistoryModel model = ChooserHistoryModel.obtain(context, "policy");
        model.setIntent(send);
        final Intent[] claimed = new Intent[1];
        model.setChooserPolicy(intent -> {
            claimed[0] = intent;
            return true;
        });
        // A claimed choice returns null, so the caller starts nothing.
        assertNull(model.chooseActivity(2));
        assertEquals(Intent.ACTION_SEND, claimed[0].getAction());
        assertEquals(new ComponentName("org.example.chat", "org.example.chat.Send"), claimed[0].getComponent());
        // The claimed choice is not written to the history.
        assertEquals(0, model.historyRecords.size());
        // With no record added, the order stays as the package manager gave it.
        assertEquals("Mail", name(model, 0));
    }
}
