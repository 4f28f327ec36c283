package prinefen.wtaynawdaran.complex;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * This is a singleton class to manage our application preferences
 * We create a SINGLETON to just have one centralized instance of this class that will be the only one managing our preferences
 */
public class SharedPreferencesManager {
    /**
     * Static members
     */
    private static SharedPreferencesManager instance;

    /**
     * Property members
     */
    public boolean rtl;
    public boolean keepScreenOn;
    public boolean fullWidth;
    public static String Yakamjarkrdnawa = "Yakamjarkrdnawa";
    /**
     * Private members
     */
    private Context context;
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;
    /**
     * Preferences members
     */
   public static final String KEEP_SCREEN_ON = "keepScreenOn";
   public static final String DATABASE_VERSION = "dbVersion";
   public static final boolean defaultKeepScreenOn = true;
    public static final String FIRST_RUN = "firstRun";


    /**
     * Return the singleton instance of this SharedPreferencesManager
     * @param context : The current context object
     * **/
    public static SharedPreferencesManager getInstance(Context context){
        // Created on the first call and reused by every later call.
        if( instance == null ){
            instance = new SharedPreferencesManager();
        }

        // Every call replaces the stored context, so reads and writes use the latest caller's
        // context.
        instance.setContext(context);
        return instance;
    }

    public void setBooleanPref(String key, Boolean value) {
        // Works only after getInstance has set a context.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putBoolean(key, value);
        // apply writes in the background and returns at once, while savePreferences uses commit,
        // which blocks until the write finishes.
        editor.apply();
    }

    public boolean getBooleanPref(String key, boolean defValue) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean(key, defValue);
    }

    /**
     * Set the current context to get the default shared configuration
     * @param context : The current context object
     */
    private void setContext( Context context ){
        this.context = context;
    }


    /**
     * Get boolean preferences JUST USE THIS TO GET APP PREFERENCES
     * @param key : The preference key
     * @param defaultBoolean : default boolean
     * @return  : The preference value, or false when no context is set
     */
    public Boolean getBooleanPreferences(String key, Boolean defaultBoolean){
        if(context != null){
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultBoolean);
        }
        // Returns false when no context is set, even if defaultBoolean is true.
        return false;
    }
    /**
     * Set the boolean value to the key
     * @param key : The preference key
     * @param keep : The new preference value
     */
    public void savePreferences(String key, boolean keep) {
        // Without a context the write is silently dropped.
        if(context != null){
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putBoolean(key, keep);
            editor.commit();
        }
    }
    public void SetupPreferences() {

    }

}
