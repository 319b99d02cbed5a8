package app.extends_;

import android.util.Log;

import com.privitra.modules.common.conf.LogConf;

/**
 * Static logging helper configured through a {@link LogConf}.
 */
public class Logger {
	private static volatile Logger instance;
	private LogConf config;
	//------------------------------------ 
	private Logger() { 
		super();
	}
	//------------------------------------ 
	public void setConfig(LogConf config) {
		this.config = config;
	}
	public LogConf getConfig() {
		return config;
	} 
	//------------------------------------  
	/**
	 * Warning message. 
	 *    
	 * @param message
	 */
	public static void warning(String message) {
		warningWithTag("", message);
	}
	/**
	 * Warning message with a tag; a blank tag falls back to the configured one. 
	 *   
	 * @param tag
	 * @param message
	 */
	public static void warningWithTag(String tag, String message) { 
		logWithTag(tag, LogConf.LogType.WARNING, message);
	} 
	/**
	 * Check if is initialized?
	 * If not, it will throw exception to yell you.
	 */
	public static void ensureInitialized() {
		if(!isInitialized()){
			throw new RuntimeException("LogUtils need initial it before use it.");
		} 
	} 
	//------------------------------------  
	/**
	 * Error message. 
	 *    
	 * @param message
	 */
	public static void error(String message) {
		errorWithTag("", message);
	}
	/**
	 * Error message with a tag; a blank tag falls back to the configured one. 
	 *   
	 * @param tag
	 * @param message
	 */
	public static void errorWithTag(String tag, String message) { 
		logWithTag(tag, LogConf.LogType.ERROR, message);
	} 
	//------------------------------------  
	/**
	 * Debug message. 
	 *    
	 * @param message
	 */
	public static void debug(String message) {
		debugWithTag("", message);
	}
	/**
	 * Debug message with a tag; a blank tag falls back to the configured one. 
	 *   
	 * @param tag
	 * @param message
	 */
	public static void debugWithTag(String tag, String message) { 
		logWithTag(tag, LogConf.LogType.DEBUG, message);
	} 
	//------------------------------------  
	/**
	 * Exception message. 
	 *   
	 * @param e
	 */
	public static void exception(Throwable e) {
		exceptionWithTag("", e);
	}
	/**
	 * Exception message with a tag; a blank tag falls back to the configured one. 
	 *  
	 * @param tag
	 * @param e
	 */
	public static void exceptionWithTag(String tag, Throwable e) {
		if(e == null){
			logWithTag(tag, LogConf.LogType.ERROR, " error message: there is a exception.");
			return;
		}
		String msg = "error type: " + e.getClass().getName() + ", error message: " + e.getMessage();
		logWithTag(tag, LogConf.LogType.ERROR, msg);
		if(isInitialized()	
				&& instance.getConfig().isShowThread()){
			e.printStackTrace();
		} 
		
	}
	//-------------------------------- 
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
	 * Initial the logger.
	 * Create instance and config the LogConf.
	 * @param config
	 */
	public static void init(LogConf config) {
		// Double-checked locking on the volatile field ensures only one instance is ever created.
		// A later init call just replaces the config.
		if(instance == null){
			synchronized(Logger.class){
				if(instance == null){
					instance = new Logger(); 
				}
			}
		}
		instance.setConfig(config);
	}
	//---------------------------------- 
	/**
	 * Logs a message at the given level, formatted by the configured formatter if any.
	 * 
	 * @param tag
	 * @param type
	 * @param msg
	 */
	public static void logWithTag(String tag, LogConf.LogType type, String msg) { 
		ensureInitialized();  
		LogConf config = instance.getConfig(); 
		if(!config.isEnabled()){// disable all log with flag
			return;
		}
 
		// The tag falls back in order: the caller's tag, then the configured tag, then "LOG_TAG".
		String logTag = StringUtils.defaultIfBlank(tag, StringUtils.defaultIfBlank(config.getTag(), "LOG_TAG"));
		String message = " ---> " + msg;
		try{
			StackTraceElement[] stackArray = Thread.currentThread().getStackTrace();
			// Index 5 skips getStackTrace and this class's wrapper frames. That only holds for the
			// public helpers that pass through exactly two wrappers, such as warning →
			// warningWithTag → logWithTag. A direct call, or a call through log(), reports a
			// different frame.
			StackTraceElement element = stackArray[5];// the caller outside this class
			String className = element.getClassName();
			// The simple class name is the last dot-separated part, for example "a.b.Foo" becomes
			// "Foo".
			String[] cls = className.split("\\.");
			if (cls.length > 0){
				className = cls[cls.length - 1]; 
			}
			LogConf.Formatter formatter = config.getFormatter();
			if(formatter != null){
				String threadName = ! config.isShowCaller()? "": Thread.currentThread().getName();
				String methodName = ! config.isEnabled()? "": element.getMethodName();
				String callerClass = ! config.isShowStack()? "": className;
				String lineNumber = ! config.isShowTimestamp()? "": String.valueOf(element.getLineNumber());
						
				// If the formatter returns a blank result, the message becomes an empty string.
				message = StringUtils.orEmpty(formatter.format(config.getLogType().toString(), threadName, methodName, callerClass, lineNumber, msg));
			} 
		}catch(Exception e){
			Log.e(logTag, e.getMessage());
			if(config.isShowThread()) e.printStackTrace(); 
			// If formatting fails, the unformatted message is still logged, with this marker in
			// front of it.
			message = "---> [ LogMessageFormater occured error. ] \n" + message;
		} 
		switch (type) { 
		case INFO:
			Log.i(logTag, message);
			break;
		case DEBUG:
			Log.d(logTag, message);
			break;
		case WARNING: 
			Log.w(logTag, message); 
			break;
		case ERROR:
			Log.e(logTag, message); 
			break;
		case VERBOSE:
			Log.v(logTag, message); 
			break;
		default: 
			Log.v(logTag, message); 
		}
	}
	//------------------------------------  
	/**
	 * Logs a message at the given level without a tag. 
	 *   
	 * @param type
	 * @param message
	 */
	public static void log(LogConf.LogType type, String message) {
		logWithTag("", type, message);
	} 
}
