/*
 * Drives the app through a first launch and a later launch under Robolectric, and saves every
 * screen it reaches. run() empties target/screens, walks entry, agreement and login, then stores a
 * session user and relaunches to reach home and up to three of its tabs. Each stop calls screen(),
 * which takes its number from the shared mScreenCount so the files sort in visit order.
 * dataFolder() points the inherited base at the start-data folder, and the requests it saw are
 * printed at the end.
 */
package cn.vallario.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.entry.activity.ActivityEntry;
import cn.vallario.app.entry.activity.ActivityEntryAgreement;
import cn.vallario.app.entry.activity.ActivityEntryLogin;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.view.HomeTabItemView;
import cn.vallario.app.home.view.ViewHomeTab;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start under Robolectric: the club-server stand-in answers from
 * src/test/resources/start-data, and the screens a user goes through are written to
 * target/screens as a PNG and the texts they show. Run with {@code mvn test -Dtest=StartProgram}.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class StartProgram extends AppTestBase {
    /**
     * Relative path, resolved against the working directory the test runs in.
     */
    private static final File START_DATA = new File("src/test/resources/start-data");
    private static final File SCREENS = new File("target/screens");

    /**
     * Screens written so far in this run; a fresh test instance starts at 0, so the first files
     * are named 01-....
     */
    private int mScreenCount;

    /**
     * Returned absolute, so the base class gets a full path rather than one relative to the
     * current directory.
     */
    @Override
    protected File dataFolder() {
        return START_DATA.getAbsoluteFile();
    }

    @Test
    public void run() throws Exception {
        // Clears earlier output so a shorter run leaves no stale screens with higher numbers;
        // listFiles returns null when the folder can't be listed, hence the check.
        SCREENS.mkdirs();
        File[] old = SCREENS.listFiles();
        if (old != null) {
            for (File file : old) {
                file.delete();
            }
        }

        // First run: entry, agreement, login.
        ActivityEntry entry = launch(ActivityEntry.class);
        screen("entry", entry);
        ActivityEntryAgreement agreement = follow(ActivityEntryAgreement.class);
        screen("agreement", agreement);
        // Confirming the agreement is what opens the login screen, which follow() then expects.
        tap(agreement.findViewById(R.id.tv_confirm));
        ActivityEntryLogin login = follow(ActivityEntryLogin.class);
        // Waits until the login screen's version check has gone out before capturing it.
        waitForRequest("app/version/check-update");
        screen("login", login);

        // Later run with a session stored: home with its tabs.
        String session = new String(Files.readAllBytes(new File(START_DATA, "session.json").toPath()), StandardCharsets.UTF_8);
        GlobalModels.setCurrentUser(ItemUser.parseItem(new JSONObject(session)));
        launch(ActivityEntry.class);
        ActivityHome home = follow(ActivityHome.class);
        waitForRequest("app/posts/wefit-home");
        // Gives the posts answer time to land and the home screen time to redraw before the shot.
        settle();
        screen("home-main", home);

        // Only these three tabs are visited, in this order; a tab that is missing or hidden is
        // skipped rather than failing the run, and numbering goes on without a gap.
        ViewHomeTab tabs = home.findViewById(R.id.lay_tabs);
        for (ViewHomeTab.TabType type : new ViewHomeTab.TabType[]{ViewHomeTab.TabType.Club,
                ViewHomeTab.TabType.ImHistory, ViewHomeTab.TabType.Mine}) {
            HomeTabItemView tab = findTab(tabs, type);
            if (tab == null || !tab.isShown()) {
                continue;
            }
            tap(tab);
            settle();
            // Names come from the lowercased enum name, for example "home-club" or
            // "home-imhistory".
            screen("home-" + type.name().toLowerCase(), home);
        }
        System.out.println("screens written to " + SCREENS.getAbsolutePath() + "; requests: " + server.requests());
    }

    /**
     * Lets the answers in flight arrive and the screen redraw.
     */
    private void settle() throws InterruptedException {
        // Forty rounds of 50 ms looper time and 20 ms real sleep: 2 s of simulated time and about
        // 0.8 s of wall time, so work from other threads can post to the main looper.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * Writes NN-name.png, the window as drawn, and NN-name.txt, the texts it shows.
     */
    private void screen(String name, Activity activity) throws IOException {
        // Runs pending main-looper work first so the drawing reflects the current state.
        idle();
        mScreenCount++;
        // %02d pads the count, so the third screen, "login", becomes "03-login"; past 99 it simply
        // grows to three digits.
        String base = String.format("%02d-%s", mScreenCount, name);
        View decor = activity.getWindow().getDecorView();
        // A decor view not yet laid out has zero size and createBitmap rejects that, so the PNG is
        // skipped while the text file is still written.
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(new File(SCREENS, base + ".png"))) {
                // PNG is lossless, so the quality argument has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        Files.write(new File(SCREENS, base + ".txt").toPath(), texts, StandardCharsets.UTF_8);
    }

    /**
     * Walks the view tree depth-first in child order and stops at any view that isn't shown, since
     * none below it is shown either. An empty EditText reports its hint instead, and texts are
     * trimmed, with blank ones dropped.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if ((text == null || text.length() == 0) && view instanceof EditText) {
                text = textView.getHint();
            }
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
