/*
 * Holds the switches for one logger (enabled, tag, log type, and whether to show caller, thread,
 * stack and timestamp), plus a Formatter that turns the parts of a log entry into one string. A
 * LogConf is made by chaining LogBuilder calls and ending with build. The log type can only be set
 * through the builder, while the other options also have public setters and can change later.
 * Every new LogConf starts with a DefaultFormatter.
 */
package com.privitra.modules.common.conf;

import app.extends_.StringUtils;

public class LogConf {
    /**
     * Unset booleans default to false, so a built config is disabled and shows no extras unless
     * the builder turns them on. tag and logType stay null if they are never set.
     */
    private boolean enabled;
    private String tag;
    private LogType logType;
    private boolean showCaller;
    private boolean showThread;
    private boolean showStack;
    private boolean showTimestamp;
    /**
     * Every instance starts with a DefaultFormatter, and getFormatter is the only member that
     * exposes it.
     */
    private Formatter formatter = new DefaultFormatter();


    public Formatter getFormatter() {
        return formatter;
    }

    public boolean isShowTimestamp() {
        return showTimestamp;
    }

    public boolean isShowStack() {
        return showStack;
    }

    public boolean isShowThread() {
        return showThread;
    }

    public String getTag() {
        return tag;
    }

    public LogType getLogType() {
        return logType;
    }

    public boolean isShowCaller() {
        return showCaller;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public enum LogType {
        /**
         * Each label equals its constant name, so toString and name give the same text, for
         * example DEBUG.
         */
        DEBUG("DEBUG"), ERROR("ERROR"), VERBOSE("VERBOSE"), INFO("INFO"), WARNING("WARNING");

        private String type;

        LogType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return type;
        }
    }

    /**
     * Private, so instances come only from LogBuilder.
     */
    private LogConf() {

    }

    private void setLogType(LogType logType) {
        this.logType = logType;
    }

    public void setShowTimestamp(boolean showTimestamp) {
        this.showTimestamp = showTimestamp;
    }

    public void setShowStack(boolean showStack) {
        this.showStack = showStack;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setShowCaller(boolean showCaller) {
        this.showCaller = showCaller;
    }

    public void setShowThread(boolean showThread) {
        this.showThread = showThread;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public static class LogBuilder {
        /**
         * The builder creates its LogConf up front and each call changes that object. build
         * returns the same object every time, so builder calls made after build still change the
         * config already handed out.
         */
        LogConf config = new LogConf();

        public LogBuilder logType(LogType logType) {
            config.setLogType(logType);
            return this;
        }

        public LogBuilder showTimestamp(boolean showTimestamp) {
            config.setShowTimestamp(showTimestamp);
            return this;
        }

        public LogBuilder showStack(boolean showStack) {
            config.setShowStack(showStack);
            return this;
        }

        public LogBuilder enabled(boolean enabled) {
            config.setEnabled(enabled);
            return this;
        }

        public LogBuilder showCaller(boolean showCaller) {
            config.setShowCaller(showCaller);
            return this;
        }

        public LogBuilder showThread(boolean showThread) {
            config.setShowThread(showThread);
            return this;
        }

        public LogBuilder tag(String tag) {
            config.setTag(tag);
            return this;
        }

        public LogConf build() {
            return this.config;
        }
    }

    public interface Formatter {

        /**
         * Builds one log line from the given parts.
         */
        String format(final String logType, final String thread, final String callerMethod,
                      final String callerClass, final String lineNumber, final String logOutput);
    }

    /**
     * Formats a log line as "[ logType , Thread: t, method(Class.java:line) ]"
     * followed by the log output on the next line; blank parts are left out.
     */
    public static final class DefaultFormatter implements Formatter {
        /**
         * For DEBUG, main, onCreate, MainActivity, 42 and hello, this gives " ---> [ DEBUG ,
         * Thread: main, onCreate(MainActivity.java:42) ] " followed by a newline and " --->
         * hello".
         */
        @Override
        public String format(final String logType, final String thread, final String callerMethod,
                             final String callerClass, final String lineNumber, final String logOutput) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(" ---> [ ");
            // The log type is appended without a blank check, so a null log type prints as "null".
            buffer.append(logType);

            if (!StringUtils.isBlank(thread)) {
                buffer.append(" , ");
                buffer.append("Thread: ");
                buffer.append(StringUtils.orEmpty(thread));
            }

            if (!StringUtils.isBlank(callerMethod)) {
                buffer.append(", ");
                buffer.append(StringUtils.orEmpty(callerMethod));
            }

            if (!StringUtils.isBlank(callerClass)) {
                buffer.append("(");
                buffer.append(StringUtils.orEmpty(callerClass));
                buffer.append(".java");
                // The line number sits inside the class branch, so it is dropped when the class is
                // blank even if a number was given.
                if (!StringUtils.isBlank(lineNumber)) {
                    buffer.append(":");
                    buffer.append(StringUtils.orEmpty(lineNumber));
                }
                buffer.append(")");
            }

            // The closing bracket and the newline are appended whatever parts were blank, so the
            // log output always sits on its own line after the header.
            buffer.append(" ] ");
            buffer.append("\n ---> ");
            buffer.append(StringUtils.orEmpty(logOutput));

            return buffer.toString();
        }
    }

}
