/*
 * A SharedPreferences wrapper held as a process-wide singleton. init must be called once with a
 * Context before getInstance is used, since getInstance only returns the stored instance. Every
 * read and write looks up the same private preferences file, and writes use apply(). On top of
 * typed get/put helpers, it stores the current coach as a group of keys and a home-page flag.
 */
package cn.vallario.app.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.club.model.ItemCoach;

public class SPUtils {


    private final Context mContext;
    /**
     * Set only by init; stays null until init runs.
     */
    private static SPUtils sInstance;

    private SPUtils(Context context) {
        mContext = context;
    }

    /**
     * Only the first call takes effect; later contexts are ignored. The context is held for the
     * life of the instance.
     */
    public static void init(Context context) {
        if (sInstance == null) {
            sInstance = new SPUtils(context);
        }
    }

    public static synchronized SPUtils getInstance() {
        return sInstance;
    }

    /**
     * The file name is Constant.UNIQUE_NAME plus "_sp", so every method reads and writes the same
     * file.
     */
    private SharedPreferences getSharedPreferences() {
        return mContext.getSharedPreferences(Constant.UNIQUE_NAME + "_sp", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // Returns null when the key is absent.
        return getSharedPreferences().getString(key, null);
    }

    public String getString(String key, String defValue) {
        return getSharedPreferences().getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        getSharedPreferences().edit().putString(key, value).apply();
    }



    public void removeString(String key) {
        SharedPreferences sharedPreferences = getSharedPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.apply();
    }



    public boolean getBoolean(String key, boolean defValue) {
        return getSharedPreferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).apply();
    }



    public void putInt(String key, int value) {
        getSharedPreferences().edit().putInt(key, value).apply();
    }



    public int getInt(String key) {
        // An absent key reads as 0, which cannot be told apart from a stored 0.
        return getSharedPreferences().getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return getSharedPreferences().getInt(key, defValue);
    }

    public void putLong(String key, long value) {
        getSharedPreferences().edit().putLong(key, value).apply();
    }



    public long getLong(String key, long defValue) {
        return getSharedPreferences().getLong(key, defValue);
    }

    /**
     * Clears every key in the file, including the push token, the coach and the home-page flag.
     */
    public void clear() {
        getSharedPreferences().edit().clear().apply();
    }


    public static final String PUSH_TOKEN           = "user_push_token";        // 推送token

    //教练信息
    public static final String COACH_ID             = "coach_id";
    public static final String COACH_AVATAR         = "coach_avatar";
    public static final String COACH_NICKNAME       = "coach_nickName";
    public static final String COACH_DESC           = "coach_desc";
    public static final String COACH_GOODAT         = "coach_goodAt";
    public static final String COACH_PHONE          = "coach_phone";
    public static final String COACH_GENDER         = "coach_gender";
    public static final String COACH_USER_ID        = "coach_user_id";
    public static final String COACH_HOME_PAGE      = "coach_url";
    public static final String COACH_HAS_ORDERED    = "coach_has_ordered";
    public static final String COACH_CLUB_ID        = "coach_club_id";

    /**
     * All coach fields go into one editor and one apply(), so they are committed together.
     */
    public void saveCurrentCoach(ItemCoach coach){
        SharedPreferences sharedPreferences = getSharedPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(COACH_ID,coach.id);
        editor.putString(COACH_AVATAR,coach.avatar);
        editor.putString(COACH_NICKNAME,coach.nickname);
        editor.putString(COACH_DESC,coach.desc);
        editor.putString(COACH_GOODAT,coach.goodAt);
        editor.putString(COACH_PHONE,coach.phone);
        editor.putInt(COACH_GENDER,coach.gender);
        editor.putInt(COACH_USER_ID,coach.userId);
        editor.putString(COACH_HOME_PAGE,coach.url);
        editor.putBoolean(COACH_HAS_ORDERED,coach.isUserOrderedCoach);
        // The club id comes from GlobalModels' current club at save time, not from the coach
        // object.
        editor.putInt(COACH_CLUB_ID, GlobalModels.getCurrentClubId());
        editor.apply();
    }



    public ItemCoach getCurrentCoach(){
        ItemCoach coach = new ItemCoach();
        // Absent keys read as 0, "" or false, so after removeCurrentCoach this returns a coach
        // with id 0 instead of null.
        coach.id = (getSharedPreferences().getInt(COACH_ID,0));
        coach.avatar = (getSharedPreferences().getString(COACH_AVATAR,""));
        coach.nickname = (getSharedPreferences().getString(COACH_NICKNAME,""));
        coach.desc = (getSharedPreferences().getString(COACH_DESC,""));
        coach.goodAt = (getSharedPreferences().getString(COACH_GOODAT,""));
        coach.phone = (getSharedPreferences().getString(COACH_PHONE,""));
        coach.gender = (getSharedPreferences().getInt(COACH_GENDER,0));
        coach.userId = (getSharedPreferences().getInt(COACH_USER_ID,0));
        coach.url = (getSharedPreferences().getString(COACH_HOME_PAGE,""));
        coach.isUserOrderedCoach = (getSharedPreferences().getBoolean(COACH_HAS_ORDERED,false));
        coach.clubId = (getSharedPreferences().getInt(COACH_CLUB_ID,0));
        return coach;
    }

    /**
     * Removes the same eleven keys that saveCurrentCoach writes, in one apply().
     */
    public void removeCurrentCoach(){
        SharedPreferences sharedPreferences = getSharedPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(COACH_ID);
        editor.remove(COACH_AVATAR);
        editor.remove(COACH_NICKNAME);
        editor.remove(COACH_DESC);
        editor.remove(COACH_GOODAT);
        editor.remove(COACH_PHONE);
        editor.remove(COACH_GENDER);
        editor.remove(COACH_USER_ID);
        editor.remove(COACH_HOME_PAGE);
        editor.remove(COACH_HAS_ORDERED);
        editor.remove(COACH_CLUB_ID);
        editor.apply();
    }




    private static final String HOME_DEFAULT_SHOW_CLUB_PAGE  = "home_default_show_club_page";

    public void saveHomeDefaultShowClubPage(boolean isShow) {
        SharedPreferences sharedPreferences = getSharedPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(HOME_DEFAULT_SHOW_CLUB_PAGE, isShow);
        editor.apply();
    }
    public boolean getHomeDefaultShowClubPage(){
        // Defaults to false when the flag was never saved.
        return getSharedPreferences().getBoolean(HOME_DEFAULT_SHOW_CLUB_PAGE,false);
    }

}
