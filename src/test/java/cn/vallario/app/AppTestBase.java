package cn.vallario.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.club.fragment.FragmentHomeClubRoles;
import cn.vallario.app.club.view.clubbtn.BaseClubBtnView;
import cn.vallario.app.common.db.DBHelper;
import cn.vallario.app.common.greendao.DBManager;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ClubUnreadUtils;
import cn.vallario.app.common.util.KVUtils;
import cn.vallario.app.common.util.LanguageUtils;
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.common.util.location.LocationUtils;
import cn.vallario.app.entry.activity.ActivityEntry;
import cn.vallario.app.entry.activity.ActivityEntryAgreement;
import cn.vallario.app.entry.activity.ActivityEntryLogin;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.view.HomeTabItemView;
import cn.vallario.app.home.view.ViewHomeTab;
import cn.vallario.app.im.db.IMDBUtils;

import clubserver.ClubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the club-server stand-in on the app's base URL with an empty data folder that each test
 * fills, starts every test signed out and without an accepted agreement, and drives the screens
 * the way the app starts them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    protected static final int PORT = 18089;
    protected static final int DEV_PORT = 18090;
    private static final long WAIT_MILLIS = 10_000;

    /**
     * The session answered by the login and stored for "signed in" tests.
     */
    protected static final String USER_JSON = "{\"sess\":\"sess-1001\",\"inClubs\":0,\"isChat\":1,"
            + "\"chatToken\":\"\",\"im\":{\"host\":\"\",\"port\":0},\"leafletUrl\":\"\",\"showTeleSales\":0,"
            + "\"userData\":{\"id\":1001,\"nickname\":\"林小跑\",\"avatar\":\"\",\"gender\":1,\"realname\":\"林跑\","
            + "\"phone\":\"13912345678\",\"weight\":\"60\",\"height\":\"172\",\"age\":\"28\",\"clubId\":0,"
            + "\"clubName\":\"\",\"clubLogo\":\"\",\"userRoles\":[],\"isWxBind\":1,\"homeIndex\":0,\"hideCircle\":0}}";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    @Rule
    public TestName mTestName = new TestName();
    private int mScreenCount;

    protected ClubServer server;
    protected File data;
    private final List<ActivityController<? extends Activity>> mControllers = new ArrayList<>();

    /**
     * Helpers that the program keeps for its whole process (its databases and caches, its message store,
     * its location client, its settings and the language taken from them, the file provider's roots in the
     * test's folders) start anew with each test's program, as after a fresh install; then the stand-in
     * starts on a new data folder.
     */
    @Before
    public void startServer() throws Exception {
        DBManager.close();
        DBManager.initialize();
        reset(DBHelper.class, "instance");
        reset(IMDBUtils.class, "sInstance");
        reset(LocationUtils.class, "sInstance");
        reset(SPUtils.class, "sInstance");
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        SPUtils.init(RuntimeEnvironment.getApplication());
        LanguageUtils.getInstance().init(RuntimeEnvironment.getApplication());

        data = dataFolder();
        server = ClubServer.start(PORT, data);

        KVUtils.clear();
        GlobalModels.setCurrentUser(null);
        SPUtils.getInstance().saveHomeDefaultShowClubPage(false);
        ClubUnreadUtils.resetUnread();
        Constant.refreshBaseUrl();
        RxHttpUtils.switchBaseUrl();
        emptyCache();
    }

    /**
     * Every test starts with the app's response cache empty, as after a fresh install, so a screen
     * never shows a list an earlier test left there. An answer to an earlier test that is stored
     * after the delete is deleted again.
     */
    private void emptyCache() {
        int[] left = {-1};
        waitUntil("the cache emptied", () -> {
            if (left[0] != 0) DBCacheUtils.getInstance().deleteAllItems();
            DBCacheUtils.getInstance().queryAll(list -> left[0] = list.size());
            idle();
            return left[0] == 0;
        });
    }

    private static void reset(Class<?> cls, String field) throws Exception {
        Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    @After
    public void stopServer() {
        try {
            List<ActivityController<? extends Activity>> controllers = new ArrayList<>(mControllers);
            Collections.reverse(controllers);
            for (ActivityController<? extends Activity> controller : controllers) {
                try {
                    if (!controller.get().isDestroyed()) {
                        controller.pause().stop().destroy();
                    }
                } catch (RuntimeException ignored) {
                    // An activity that its test left half-way is dropped as it is.
                }
            }
        } finally {
            // The port is freed whatever happened, so the tests after this one can start their server.
            if (server != null) {
                server.stop();
            }
        }
    }

    /**
     * The folder the stand-in answers from: an empty one that the test fills.
     */
    protected File dataFolder() throws IOException {
        return temp.newFolder("club-data");
    }

    /**
     * Writes {"cn":0,"message":"","data":data} as the answer of a path.
     */
    protected void answer(String path, String data) throws IOException {
        write(path, "{\"cn\":0,\"message\":\"\",\"data\":" + data + "}");
    }

    protected void answerError(String path, int cn, String message) throws IOException {
        write(path, "{\"cn\":" + cn + ",\"message\":" + JSONObject.quote(message) + "}");
    }

    protected void write(String path, String json) throws IOException {
        File file = new File(data, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Stores the user of USER_JSON as signed in, as a login leaves it.
     */
    protected void storeSession() throws JSONException {
        GlobalModels.setCurrentUser(ItemUser.parseItem(new JSONObject(USER_JSON)));
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), cls), cls);
    }

    protected <T extends Activity> T launch(Intent intent, Class<T> cls) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        mControllers.add(controller);
        controller.setup();
        idle();
        return controller.get();
    }

    /**
     * Waits for the next screen the app starts, checks it is of the class expected, and starts it.
     */
    protected <T extends Activity> T follow(Class<T> cls) {
        Intent[] next = new Intent[1];
        waitUntil("a started " + cls.getSimpleName(), () -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null;
        });
        assertNotNull(next[0].getComponent());
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return launch(next[0], cls);
    }

    protected Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, a little clock time at a time, until the condition holds; server
     * answers come back on other threads and are posted to it. Bounded by real time: at least
     * WAIT_MILLIS of sleeping. A timeout names the requests, the last toast and what waits on the
     * main looper.
     */
    protected void waitUntil(String what, BooleanSupplier condition) {
        for (long slept = 0; ; slept += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (slept > WAIT_MILLIS) {
                StringBuilder queue = new StringBuilder();
                Looper.getMainLooper().dump(line -> queue.append('\n').append(line), "");
                fail("timed out waiting for " + what + "; requests: " + server.requests()
                        + "; last toast: " + ShadowToast.getTextOfLatestToast() + "; main looper:" + queue);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted waiting for " + what);
            }
        }
    }

    /**
     * Waits until the stand-in got a request of the path, then gives the answer a moment of real time
     * to come back to the main looper.
     */
    protected void waitForRequest(String path) {
        waitUntil("a request of " + path, () -> !server.requests(path).isEmpty());
        for (int i = 0; i < 5; i++) {
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    protected ClubServer.Request lastRequest(String path) {
        List<ClubServer.Request> requests = server.requests(path);
        if (requests.isEmpty()) {
            fail("no request of " + path + "; requests: " + server.requests());
        }
        return requests.get(requests.size() - 1);
    }

    protected void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /**
     * A user's tap after a human pause, so the app's guard against fast repeated clicks lets it through:
     * the view is first scrolled into sight as a user scrolls to it, and must then be shown, laid out
     * inside its window with a width and a height, carry a word or a picture (its own or a child's), lie
     * under no dialog or popup, and take a touch at its centre.
     */
    protected void tap(View view) {
        pause(view);
        assertTappable(view);
        screenshot(view);
        click(view);
    }

    /**
     * A human pause of about 600 ms, in frames: each frame lets the views of the window finish
     * their scrolls and slides (a pager sliding to its page), as drawing the frame does on a phone.
     */
    protected void pause(View view) {
        for (int i = 0; i < 38; i++) {
            if (view != null) {
                computeScrolls(view.getRootView());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static void computeScrolls(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                computeScrolls(group.getChildAt(i));
            }
        }
    }

    /**
     * What a user's finger needs of a view before it touches it (see tap).
     */
    protected void assertTappable(View view) {
        assertNotNull(view);
        String name = describe(view);
        View window = view.getRootView();
        if (modalWindowAbove(window) != null) {
            // A user waits while a loading dialog shows.
            try {
                waitUntil(name + " out from under a window", () -> modalWindowAbove(window) == null);
            } catch (AssertionError e) {
                View cover = modalWindowAbove(window);
                fail(name + " lies under a window of " + ownerOf(cover) + ": " + texts(cover));
            }
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size: " + view.getWidth() + "x" + view.getHeight(),
                view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(name + " at " + at[0] + "," + at[1] + " (" + view.getWidth() + "x" + view.getHeight()
                        + ") is outside its window of " + window.getWidth() + "x" + window.getHeight(),
                at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= window.getWidth()
                        && at[1] + view.getHeight() <= window.getHeight());
        assertTrue(name + " shows no word or picture", carriesWordOrPicture(view));
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View target = touchTarget(window, x, y);
        assertTrue(name + ": a touch at its centre goes to " + (target == null ? "no view" : describe(target)),
                target != null && (isWithin(target, view) || isWithin(view, target)));
    }

    /**
     * The view that takes a touch at (x, y) of the view's own coordinates, as a ViewGroup hands a touch
     * down: children on top first (drawing and Z order), the deepest view that takes touches.
     */
    private static View touchTarget(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
            try {
                Method ordered = ViewGroup.class.getDeclaredMethod("buildTouchDispatchChildList");
                ordered.setAccessible(true);
                List<?> list = (List<?>) ordered.invoke(group);
                if (list != null) {
                    children.clear();
                    for (Object child : list) {
                        children.add((View) child);
                    }
                    list.clear();
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            for (int i = children.size() - 1; i >= 0; i--) {
                View child = children.get(i);
                if (child.getVisibility() != View.VISIBLE) {
                    continue;
                }
                float[] point = {x + group.getScrollX() - child.getLeft(), y + group.getScrollY() - child.getTop()};
                if (!child.getMatrix().isIdentity()) {
                    Matrix inverse = new Matrix();
                    child.getMatrix().invert(inverse);
                    inverse.mapPoints(point);
                }
                if (point[0] < 0 || point[1] < 0 || point[0] >= child.getWidth() || point[1] >= child.getHeight()) {
                    continue;
                }
                View target = touchTarget(child, point[0], point[1]);
                if (target != null) {
                    return target;
                }
            }
        }
        return takesTouches(view) ? view : null;
    }

    /**
     * A dialog or popup window shown above the window that takes every touch (a modal window), if any.
     */
    private static View modalWindowAbove(View window) {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field views = global.getClass().getDeclaredField("mViews");
            Field params = global.getClass().getDeclaredField("mParams");
            views.setAccessible(true);
            params.setAccessible(true);
            List<?> roots = new ArrayList<>((List<?>) views.get(global));
            List<?> layouts = new ArrayList<>((List<?>) params.get(global));
            int flagsLettingTouchesThrough = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            for (int i = roots.indexOf(window) + 1; i > 0 && i < roots.size(); i++) {
                View root = (View) roots.get(i);
                WindowManager.LayoutParams layout = (WindowManager.LayoutParams) layouts.get(i);
                Activity owner = ownerOf(root);
                if (root.getVisibility() == View.VISIBLE && root.getWidth() > 0
                        && (owner == null || !owner.isFinishing() && !owner.isDestroyed())
                        && layout.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION
                        && (layout.flags & flagsLettingTouchesThrough) == 0) {
                    return root;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Activity ownerOf(View root) {
        return root instanceof ViewGroup && ((ViewGroup) root).getChildCount() > 0
                ? activityOf(((ViewGroup) root).getChildAt(0).getContext()) : null;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private static boolean takesTouches(View view) {
        return view.isClickable() || view.isLongClickable() || view instanceof AdapterView
                || view instanceof ScrollView || view instanceof EditText
                || (view instanceof RecyclerView && (((RecyclerView) view).getLayoutManager() != null));
    }

    private static boolean isWithin(View view, View ancestor) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static String describe(View view) {
        String id = "no id";
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = String.valueOf(view.getId());
            }
        }
        return view.getClass().getSimpleName() + " (" + id + ")";
    }

    private static boolean carriesWordOrPicture(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().toString().trim().length() > 0
                    || (view instanceof EditText && text.getHint() != null && text.getHint().length() > 0)) {
                return true;
            }
            for (Drawable drawable : text.getCompoundDrawables()) {
                if (drawable != null) {
                    return true;
                }
            }
        }
        if (view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null) {
            return true;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        if (view instanceof ProgressBar && ((ProgressBar) view).getProgressDrawable() != null) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return view.getBackground() != null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (carriesWordOrPicture(group.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * With -Dscreens, writes the window about to be tapped, the view framed in red, to
     * target/screens/Test.method-NN.png, and the texts it shows beside it (needs
     * -Drobolectric.graphicsMode=NATIVE to draw).
     */
    private void screenshot(View tapped) {
        if (System.getProperty("screens") == null) {
            return;
        }
        View window = tapped == null ? null : tapped.getRootView();
        if (window == null || window.getWidth() == 0 || window.getHeight() == 0) {
            return;
        }
        try {
            File folder = new File("target/screens");
            folder.mkdirs();
            String base = getClass().getSimpleName() + "." + mTestName.getMethodName()
                    + String.format("-%02d", ++mScreenCount);
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            window.draw(canvas);
            int[] at = new int[2];
            tapped.getLocationInWindow(at);
            Paint paint = new Paint();
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            canvas.drawRect(at[0], at[1], at[0] + tapped.getWidth(), at[1] + tapped.getHeight(), paint);
            try (OutputStream out = new FileOutputStream(new File(folder, base + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            List<String> shown = texts(window);
            shown.add(0, "tapped: " + describe(tapped));
            Files.write(new File(folder, base + ".txt").toPath(), shown, StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            System.err.println("screenshot failed: " + e);
        }
    }

    /**
     * Accepts the agreement on its screen and drops the screen it goes on to.
     */
    protected void agree() {
        ActivityEntryAgreement agreement = launch(ActivityEntryAgreement.class);
        tap(agreement.findViewById(R.id.tv_confirm));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * A first start as a user makes it: entry, agreement accepted, login.
     */
    protected ActivityEntryLogin startToLogin() {
        launch(ActivityEntry.class);
        ActivityEntryAgreement agreement = follow(ActivityEntryAgreement.class);
        tap(agreement.findViewById(R.id.tv_confirm));
        return follow(ActivityEntryLogin.class);
    }

    /**
     * The text of the latest toast; the app's toasts carry it in their own view.
     */
    protected String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            TextView text = toast.getView().findViewById(R.id.tv_toast);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    protected void waitForToast(int stringId) {
        String expected = RuntimeEnvironment.getApplication().getString(stringId);
        waitUntil("the toast \"" + expected + "\"", () -> expected.equals(latestToast()));
    }

    /**
     * The one fragment of the class that the activity shows, or null.
     */
    protected static <T extends Fragment> T shownFragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment) && fragment.isAdded() && !fragment.isHidden()) {
                return cls.cast(fragment);
            }
        }
        return null;
    }

    protected void tapTab(ActivityHome home, ViewHomeTab.TabType type) {
        HomeTabItemView tab = findTab(home.findViewById(R.id.lay_tabs), type);
        assertNotNull("tab " + type, tab);
        tap(tab);
    }

    protected static HomeTabItemView findTab(View view, ViewHomeTab.TabType type) {
        return (HomeTabItemView) findView(view, v -> v instanceof HomeTabItemView && ((HomeTabItemView) v).mType == type);
    }

    /**
     * The first view under root, root included and depth first, that passes the test, or null.
     */
    protected static View findView(View root, Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findView(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The first shown view under root that shows the text, or null.
     */
    protected static View findText(View root, String text) {
        return findView(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown());
    }

    /**
     * Waits until the screen shows the text, and returns its view.
     */
    protected View waitForText(View root, String text) {
        View[] found = new View[1];
        waitUntil("the text \"" + text + "\"", () -> {
            root.requestLayout();
            found[0] = findText(root, text);
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * The shown view under root whose text is the one given.
     */
    protected static TextView viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = viewWithText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Every text shown under the view, in order.
     */
    protected static List<String> texts(View view) {
        List<String> list = new ArrayList<>();
        collect(view, list);
        return list;
    }

    private static void collect(View view, List<String> list) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && !(view instanceof EditText)) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                list.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), list);
            }
        }
    }

    /**
     * The nearest view from this one up that reacts to a click.
     */
    protected static View clickableParent(View view) {
        View v = view;
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("a clickable view around " + view, v);
        return v;
    }

    /**
     * Taps the row of an AdapterView (a ListView or GridView) as a user's finger does: the row the
     * list shows, scrolled into sight, with what tap asks of a view.
     */
    protected void tapRow(AdapterView<?> list, int position) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        idle();
        list.setSelection(position);
        idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull("row " + position + " of " + describe(list) + " is not shown", row);
        pause(row);
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        idle();
        assertTappable(row);
        screenshot(row);
        list.performItemClick(row, position, adapter.getItemId(position));
        idle();
    }

    /**
     * The home endpoints of the staff club page (FragmentHomeClubRoles), by RoleType ordinal.
     */
    protected static final String[] STAFF_HOME_PATHS = {"", "app/club/coache/home",
            "app/club/membership/maintain/home", "app/club/membership/receptionist/home", "app/club/charge/get-home-list"};

    /**
     * A button of the staff page as its home endpoints list it in a grid (layout type 8): the route
     * key of the app's screen and its title.
     */
    protected static String staffButton(String key, String title) {
        return "{\"title\":\"" + title + "\",\"img\":\"\",\"jumpType\":\"app\",\"jumpUrl\":\"" + key
                + "\",\"isLock\":0,\"count\":0,\"msg\":\"\",\"content\":{}}";
    }

    /**
     * Answers the role's staff page with one grid of the buttons given.
     */
    protected void answerStaffPage(RoleType role, String... buttons) throws IOException {
        answer(STAFF_HOME_PATHS[role.ordinal()], "[{\"layoutType\":8,\"list\":[" + String.join(",", buttons) + "]}]");
    }

    /**
     * Waits until the club tab shows the staff page with the text, and returns the page.
     */
    protected FragmentHomeClubRoles staffPageShowing(ActivityHome home, String text) {
        return fragmentShowing(home, FragmentHomeClubRoles.class, text);
    }

    /**
     * Waits until the activity shows a fragment of the class that shows the text (a page may be
     * rebuilt while its data loads), and returns it.
     */
    protected <T extends Fragment> T fragmentShowing(FragmentActivity activity, Class<T> cls, String text) {
        Object[] page = new Object[1];
        waitUntil("a " + cls.getSimpleName() + " showing \"" + text + "\"", () -> {
            T shown = shownFragment(activity, cls);
            page[0] = shown;
            if (shown == null || shown.getView() == null) {
                return false;
            }
            shown.getView().requestLayout();
            return findText(shown.getView(), text) != null;
        });
        return cls.cast(page[0]);
    }

    /**
     * Taps the button of the staff page that the club tab shows whose route key is given.
     */
    protected void tapStaffButton(ActivityHome home, String key) {
        FragmentHomeClubRoles page = shownFragment(home, FragmentHomeClubRoles.class);
        assertNotNull("the staff page", page);
        View button = findView(page.getView(), v -> v instanceof BaseClubBtnView && ((BaseClubBtnView<?>) v).mItem != null
                && key.equals(((BaseClubBtnView<?>) v).mItem.jumpType));
        assertNotNull("a staff button " + key, button);
        tap(button);
    }

    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    protected static View cell(RecyclerView grid, int position) {
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        assertNotNull("cell " + position, holder);
        return holder.itemView;
    }

    /**
     * The row view of a RecyclerView at the position, scrolled to and laid out where the list stands.
     */
    protected View rowOf(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        if (list.findViewHolderForAdapterPosition(position) == null && list.getWidth() > 0) {
            // As the next frame lays the list out, in its own place and size.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        }
        return cell(list, position);
    }

    protected void waitForRows(RecyclerView list, int count) {
        waitUntil(count + " rows", () -> itemCount(list) == count);
    }

    /**
     * The rows of the list's own adapter, without a load-more footer.
     */
    protected static int itemCount(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter instanceof ConcatAdapter) {
            adapter = ((ConcatAdapter) adapter).getAdapters().get(0);
        }
        return adapter == null ? 0 : adapter.getItemCount();
    }
}
