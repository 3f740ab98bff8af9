/*
 * Chooses and applies the app's display language. init maps the device's first locale to a default
 * Language and saves it, then setAppLanguage reads the user's saved choice and resolves System to
 * that default. The result is set on a copy of the Configuration, and the returned Context carries
 * the locale. Both indexes are stored through SPUtils, and mCurrent holds the resolved language
 * for getPostLanguage.
 */
package cn.vallario.app.common.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import cn.vallario.app.R;

import java.util.Locale;

public class LanguageUtils{

    public enum Language{
        /**
         * Locale.getDefault() is read once when the enum class loads, so System keeps that locale
         * even if the default changes later.
         */
        System(0, Locale.getDefault(), R.string.txt_setting_language_system),
        Simple(1, Locale.SIMPLIFIED_CHINESE, R.string.txt_setting_language_simple),
        Traditional(2, Locale.TRADITIONAL_CHINESE, R.string.txt_setting_language_traditional),
        English(3, Locale.ENGLISH, R.string.txt_setting_language_english);

        public int mIndex;
        public Locale mLocale;
        public int mNameRes;

        Language(int index, Locale locale, int nameRes){
            mIndex = index;
            mLocale = locale;
            mNameRes = nameRes;
        }

        /**
         * Unknown indexes, such as a stale stored value, fall back to System.
         */
        public static Language findByIndex(int index){
            for(Language language : Language.values()){
                if(language.mIndex == index)
                    return language;
            }
            return System;
        }
    }

    private static LanguageUtils sInstance;

    private LanguageUtils(){
    }

    public static LanguageUtils getInstance(){
        if(sInstance == null)
            sInstance = new LanguageUtils();

        return sInstance;
    }

    /**
     * Example: a zh-TW device saves Traditional (2) as the default; if the saved choice is System
     * (0), mCurrent becomes Traditional and getPostLanguage returns "Traditional". Any language
     * other than zh or en defaults to Simple.
     */
    public Context init(Context sourceContext){
        Locale locale = LocaleList.getDefault().get(0);
        switch(locale.getLanguage()){
            case "zh":
                if(locale.getCountry().equals("CN"))//zh-cn
                    saveDefaultLanguage(Language.Simple);
                else    //zh-tw zh-xx
                    saveDefaultLanguage(Language.Traditional);
                break;
            case "en":
                saveDefaultLanguage(Language.English);
                break;
            default:
                saveDefaultLanguage(Language.Simple);
                break;
        }

        // Callers must use the returned Context; the source context's resources keep their old
        // locale.
        return setAppLanguage(sourceContext, getCurrentLanguage());
    }

    /**
     * 设置当前应用语言
     */
    public Context setAppLanguage(Context sourceContext){
        return setAppLanguage(sourceContext, getCurrentLanguage());
    }

    /**
     * 设置当前应用语言
     */
    private Context setAppLanguage(Context sourceContext, Language toLanguage){
        // The raw choice is saved, so System stays stored as 0 and follows whatever default init
        // saved last.
        saveCurrentLanguage(toLanguage);
        // If init has never run, the default index is missing and resolves to System, whose locale
        // is the one captured when the enum loaded.
        mCurrent = toLanguage == Language.System ? getDefaultLanguage() : toLanguage;
        Configuration configuration = sourceContext.getResources().getConfiguration();
        configuration.setLocale(mCurrent.mLocale);
        // createConfigurationContext returns a new Context with the locale applied and leaves
        // sourceContext unchanged.
        return sourceContext.createConfigurationContext(configuration);
    }

    public String getPostLanguage(){
        // mCurrent is set only by setAppLanguage, so init or setAppLanguage must run first; a null
        // mCurrent throws here.
        switch(mCurrent){
            case English:
                return "English";
            case Traditional:
                return "Traditional";
            default:
                return "Simplified";
        }
    }

    private Language mCurrent;

    private final String SP_LANGUAGE_INDEX = "sp_language_index";
    private final String SP_LANGUAGE_INDEX_DEFAULT = "sp_language_index_default";

    /**
     * 获取当前语言
     *
     * @return 当前语言
     */
    public Language getCurrentLanguage(){
        return Language.findByIndex(SPUtils.getInstance().getInt(SP_LANGUAGE_INDEX, Language.System.mIndex));
    }

    public void saveCurrentLanguage(Language language){
        SPUtils.getInstance().putInt(SP_LANGUAGE_INDEX, language.mIndex);
    }

    private Language getDefaultLanguage(){
        return Language.findByIndex(SPUtils.getInstance().getInt(SP_LANGUAGE_INDEX_DEFAULT, Language.System.mIndex));
    }

    private void saveDefaultLanguage(Language language){
        SPUtils.getInstance().putInt(SP_LANGUAGE_INDEX_DEFAULT, language.mIndex);
    }
}
