package app.extends_;

import android.content.Context;
import android.content.SharedPreferences;

import com.privitra.modules.common.conf.AppSettings;

import java.util.Set;

/**
 * Simple wrapper for SharedPreferences.
 */
public class SharedPrefs {
	private static volatile SharedPrefs instance;
	private AppSettings config;
	private SharedPrefs() { 
		super();
	} 
	//--------------------------------
	/**
	 * Convenience method for getting a Integer.
	 */
	public static Integer getInteger(String key) {
		// A missing key reads as 0, so an absent value cannot be told apart from a stored 0.
		return getInstance().getPreferences().getInt(key, 0);
	}
	/**
	 * Convenience method for getting a boolean.
	 */
	public static boolean getBoolean(String key) {
		// A missing key reads as false.
		return getInstance().getPreferences().getBoolean(key, false);
	}
	/**
	 * Getting the initialized instance. 
	 */
	public static SharedPrefs getInstance() {
		ensureInitialized(); 
		
		return instance;
	}

	/**
	 * Check if is initialized?
	 * If not, it will throw exception to yell you.
	 */
	public static void ensureInitialized() {
		if(!isInitialized()){
			throw new RuntimeException("SharedPrefUtil need initial it before use it.");
		} 
	}
	/**
	 * Set up the settings holding the context, file name and mode.
	 * @param config
	 */
	public static void init(AppSettings config) {
		if(instance == null){
			synchronized(SharedPrefs.class){
				if(instance == null){
					instance = new SharedPrefs(); 
				}
			}
		}
		instance.setConfig(config);
	}
	/**
	 * Check if initialized? 
	 * 
	 * @return
	 */
	public static boolean isInitialized(){
		return instance != null && 
				instance.getConfig() != null;
	} 
	/**
	 * Convenience method for put a key pair value into SharedPreferences.
	 * 
	 * @param key
	 * @param value
	 */
	public static void put(String key, Object value) {
		getInstance().putValue(key, value);
	}
	/**
	 * Convenience method for putting a key-value pair.
	 */
	public void putValue(String key, Object value) {
		// commit() writes synchronously on the calling thread. For an unsupported value type the
		// editor is empty, so nothing is written.
		buildEditor(key, value).commit();
	}
	public void setConfig(AppSettings config) {
		this.config = config;
	}

	/**
	 * Get SharedPreferences.
	 *   
	 * @return
	 */
	public SharedPreferences getPreferences() {
		// A new preferences handle is looked up on every call, so the values come from whatever
		// name and mode the current config holds.
		return config.getContext().getSharedPreferences(config.getName(), config.getMode());
	} 
	public AppSettings getConfig() {
		return config;
	}
	/// Builds an editor holding the value under the key; unsupported types are ignored.
	public SharedPreferences.Editor buildEditor(String key, Object value){
		Context context = config.getContext(); 
		SharedPreferences.Editor editor = context.getSharedPreferences(config.getName(), config.getMode()).edit();
		if (value instanceof String){
			editor.putString(key, (String)value);
		}else if (value instanceof Boolean){
			editor.putBoolean(key,  (Boolean)value);
		}else if (value instanceof Float){
			editor.putFloat(key,  (Float)value);
		}else if (value instanceof Integer){
			editor.putInt(key,  (Integer)value);
		}else if (value instanceof Long){
			editor.putLong(key,  (Long)value);
		}else if (value instanceof Set){
			// This is an unchecked cast: a set holding non-String elements is accepted here.
			editor.putStringSet(key,  (Set<String>)value);
		}
		return editor;
	}
}
