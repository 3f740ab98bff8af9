package cn.vallario.app;

import android.app.Activity;

import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.view.ViewHomeTab;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Stack of the app's open activities, oldest first. BaseActivity adds each screen in onCreate and
 * removes it in onDestroy.
 */
public class ActivitiesContainer {
    private static ActivitiesContainer sInstance;
    private final Stack<Activity> mActivityStack = new Stack<>();

    private ActivitiesContainer() {
    }

    public static synchronized ActivitiesContainer getInstance() {
        if (sInstance == null) {
            sInstance = new ActivitiesContainer();
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityStack.remove(activity);
    }

    public boolean isInStack(Activity activity) {
        return mActivityStack.contains(activity);
    }

    /**
     * The newest activity, or null when none is open.
     */
    public Activity getCurrentActivity() {
        return mActivityStack.isEmpty() ? null : mActivityStack.lastElement();
    }

    /**
     * A copy, so callers may finish activities while iterating.
     */
    public List<Activity> getActivityStack() {
        return new ArrayList<>(mActivityStack);
    }

    /**
     * Finishes every open activity of this class.
     */
    public void finishSpecialActivities(Class<? extends Activity> cls) {
        for (Activity activity : getActivityStack()) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    public void finishAllActivities() {
        for (Activity activity : getActivityStack()) {
            activity.finish();
        }
    }

    /**
     * Finishes every activity opened after the home screen and shows the given tab there, its pages
     * rebuilt for the club now stored.
     *
     * @return false when no home screen is open; then nothing is finished
     */
    public boolean finishAllActivitiesUntilHome(ViewHomeTab.TabType tabType) {
        List<Activity> activities = getActivityStack();
        int homeIndex = -1;
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i) instanceof ActivityHome) {
                homeIndex = i;
                break;
            }
        }
        if (homeIndex < 0) {
            return false;
        }
        for (int i = activities.size() - 1; i > homeIndex; i--) {
            activities.get(i).finish();
        }
        ActivityHome home = (ActivityHome) activities.get(homeIndex);
        // A club joined, switched or quit on the way shows at once.
        home.checkClubChanged();
        home.switchToPosition(tabType);
        return true;
    }
}
