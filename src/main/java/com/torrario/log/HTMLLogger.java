/*
 * Each logger keeps a class and groups only to build the line head; filtering uses the single
 * static global level. All loggers share one static PrintWriter, opened on the first kept message
 * and flushed after every line.
 */
package com.torrario.log;

import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * Writes each message at or above the global level to standard output and, as one HTML line
 * coloured by level, to log.html in the working directory; the file is begun afresh each run.
 */
public class HTMLLogger {

    /** one colour per LogLevel, in order **/
    private static final String[] COLOURS = { "gray", "black", "darkorange", "red" };

    /**
     * Debug is the lowest level, so everything is kept until setGlobalLogLevel raises it.
     */
    private static LogLevel globalLogLevel = LogLevel.Debug;
    private static PrintWriter file;

    private final Class<?> clazz;
    /**
     * Printed through Arrays.toString, e.g. "[UI]", or "[]" when none were given.
     */
    private final LogGroup[] groups;

    private HTMLLogger(Class<?> clazz, LogGroup... groups) {
        this.clazz = clazz;
        this.groups = groups;
    }

    public static HTMLLogger getLogger(Class<?> clazz, LogGroup... groups) {
        return new HTMLLogger(clazz, groups);
    }

    public static void setGlobalLogLevel(LogLevel level) {
        globalLogLevel = level;
    }

    public void debug(Object message) {
        log(LogLevel.Debug, message);
    }

    public void info(Object message) {
        log(LogLevel.Info, message);
    }

    public void warn(Object message) {
        log(LogLevel.Warn, message);
    }

    public void error(Object message) {
        log(LogLevel.Error, message);
    }

    private void log(LogLevel level, Object message) {
        // Compares ordinals: with the global level at Warn, Info (1 < 2) is dropped and Error (3)
        // is kept.
        if (level.compareTo(globalLogLevel) < 0) {
            return;
        }
        // A new SimpleDateFormat per call, since that class is not safe to share between threads.
        String time = new SimpleDateFormat("HH:mm:ss.SSS").format(new Date());
        String head = time + " " + level + " " + Arrays.toString(groups) + " " + clazz.getSimpleName();
        System.out.println(head + ": " + message);
        // The class lock covers the lazy open and the write, so file lines from different threads
        // do not interleave; the console line is printed outside it.
        synchronized (HTMLLogger.class) {
            if (file == null) {
                try {
                    // PrintWriter(String) truncates an existing log.html; when opening fails, file
                    // stays null and the next message tries again.
                    file = new PrintWriter("log.html");
                } catch (FileNotFoundException e) {
                    throw new RuntimeException(e);
                }
            }
            // COLOURS is indexed by ordinal, so it needs one entry per LogLevel, in order.
            file.println("<div style=\"color:" + COLOURS[level.ordinal()] + "\">" + escape(head)
                    + ": " + escape(String.valueOf(message)) + "</div>");
            file.flush();
        }
    }

    /**
     * "&" is replaced first; replacing it later would turn "&lt;" into "&amp;lt;". Newlines become
     * <br> so a multi-line message stays in one div.
     */
    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("\n", "<br>");
    }
}
