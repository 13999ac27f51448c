package com.cymeria.engine.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Static logger. Each message gets an elapsed-seconds prefix. Messages go to the native log once
 * onNativeReady has run. Before that they are held in a buffer that keeps only the newest
 * MAX_LINES entries, and debuggable builds also write them to Android's log.
 */
public final class Logger
{
    // The tag for messages to be sent to Android
    public static final String LOG_TAG = "SmokingGun";

    // These define the indexes for the messages into a single array stream.
    private static final int Stream_Debug   = 0;
    private static final int Stream_Normal  = 1;
    private static final int Stream_Warning = 2;
    private static final int Stream_Error   = 3;
    
    // Max Lines that we want buffered.
    private static final int MAX_LINES = 50;
    
    // Taken when the class loads, so our logs show seconds elapsed since then.
    private static long s_initialTimestamp = System.nanoTime();
    
    // We need to keep this buffer on the Java/Dalvik side because the native side isn't alive when
    // we get some log messages. These will be forwarded to native once it's initialized, then throw out
    // the old messages.
    private static ArrayList<Entry> s_extraBuffer = new ArrayList<Entry>();
    
    /**
     * Changes only once, from false to true, inside onNativeReady after the buffer has been
     * replayed.
     */
    private static boolean s_nativeReady = false;
    
    /**
     * Append the exception and its stack trace to the builder.
     */
    private static void AddExceptionToString(StringBuilder error, Throwable e)
    {
        // A null builder or throwable appends nothing, so logException then logs only its prefix
        // line.
        if ( error == null || e == null ) {
            return; // nothing to do
        }

        error.append("==> " + e.toString() + "\r\n");

        StackTraceElement[] stack = e.getStackTrace();
        for ( int i = 0; i < stack.length; i++ ) {
            error.append( "==> \t " + stack[i].toString() + "\r\n");
        }
    }
    
    /**
     * Appends the string to the native log, or to the buffer while native isn't ready.
     * @param stream
     * @param str
     */    
    private static void AppendToLog(int stream, String str)
    {
        // If native is not ready, add this to the buffer.
        if (s_nativeReady)
        {
            Native_Log(stream,  str);
        }
        else
        {
            // Check if the buffer is full, if it is, remove the first line.
            synchronized (s_extraBuffer) {
                // Native may have become ready while we waited for the lock.
                if (s_nativeReady)
                {
                    Native_Log(stream, str);
                    return;
                }
                // Add first, then trim, so the buffer never holds more than MAX_LINES. The 51st
                // message pushes out the oldest one.
                s_extraBuffer.add(new Entry(stream, str));
                if( s_extraBuffer.size() > MAX_LINES )
                {
                    s_extraBuffer.remove(0);
                }            
            }
        }
    }
    
    /**
     * The foundation function called to dump data to the native log.
     * @param stream
     * @param message
     */
    private native static void Native_Log(int stream, String message);

    /**
     * Debug message, also sent to android's logger in debuggable builds until native is ready.
     * 
     * @param message
     */
    public static void d(String message)
    {
        String str = finalFormat(message);

        // Let's debug to android's logger if we're a debug build.
        if ( SgiDebug.isDebug() && !s_nativeReady)
        {
            Log.d(LOG_TAG, str);
        }

        AppendToLog(Stream_Debug, str);
    }    
    
    // Our new format message for each string we feed into the logger.
    private static String finalFormat(String message) {
        // Converts nanoseconds to seconds, e.g. 2,500,000,000 ns gives 2.5, printed as "[   2.500]
        // ". Locale.ENGLISH keeps the decimal point whatever the device locale is.
        float dt = ( System.nanoTime() - s_initialTimestamp ) / 1000000000.0f; 
        String str = new StringBuilder().append( String.format(Locale.ENGLISH, "[%1$8.3f] ", dt) ).append(message).toString();
        return str;
    }
    
    /**
     * Debug message with formatter.
     * 
     * @param fmt
     * @param varargs
     */
    public static void d(String fmt, Object... varargs)
    {
        // Formatting uses the default locale. A malformed format string throws here, before
        // anything is logged.
        d(String.format(fmt, varargs));
    }


    /**
     * Error message
     * 
     * @param message
     */
    // --------------------------------------------------------
    public static void e(String message)
    {
        String str = finalFormat(message);

        // Let's debug to android's logger if we're a debug build.
        if ( SgiDebug.isDebug() && !s_nativeReady)
        {
            Log.e(LOG_TAG, str);
        }

        AppendToLog(Stream_Error, str);
    }

    /**
     * Error message with formatter.
     * 
     * @param fmt
     * @param varargs
     */
    public static void e(String fmt, Object... varargs)
    {
        e(String.format(fmt, varargs));
    }
    
    /**
     * This is the System.nanoTime value taken when the class loaded, not wall-clock time. It only
     * means something when compared with other nanoTime readings in this process.
     */
    public static long getProcessStartTime()
    {
        return s_initialTimestamp;
    }

    /**
     * Info message
     * 
     * @param message
     */
    public static void i(String message)
    {
        String str = finalFormat(message);


        // Let's debug to android's logger if we're a debug build.
        if ( SgiDebug.isDebug() && !s_nativeReady)
        {
            Log.i(LOG_TAG, str);
        }

        AppendToLog(Stream_Normal, str);
    }

    /**
     * Info message with formatter
     * 
     * @param fmt
     * @param varargs
     */
    public static void i(String fmt, Object... varargs)
    {
        i(String.format(fmt, varargs));
    }

    /**
     * Log the exception.
     * 
     * @param inPrefix
     * @param inData
     */
    public static void logException(String inPrefix, Throwable inData)
    {
        StringBuilder error = new StringBuilder();
        // The prefix line ends in "\n", while the exception lines end in "\r\n".
        error.append( inPrefix + ", with exception:\n" );
        AddExceptionToString(error, inData);
        e(error.toString());
    }

    /**
     * Trigger the logger to indicate that native function finished initializing.
     */
    public static void onNativeReady()
    {
        // This will dump the buffer of log extras that occured before we were ready.
        // We'll also keep the reference of the extra buffer the same, since the java stuff
        // most likely was logging on multiple threads.
        synchronized (s_extraBuffer) {
            // Buffered entries are replayed oldest first. The buffer is then emptied and the flag
            // set while the lock is still held.
            for ( int i = 0; i < s_extraBuffer.size(); i++ ){
                Entry e = s_extraBuffer.get(i);
                Native_Log(e.stream, e.msg);
            }
            s_extraBuffer.clear();
            s_nativeReady = true;
        }
    }

    /**
     * Warning message
     * 
     * @param message
     */
    public static void w(String message)
    {
        String str = finalFormat(message);

        // Let's debug to android's logger if we're a debug build.
        if ( SgiDebug.isDebug() && !s_nativeReady)
        {
            Log.w(LOG_TAG, str);
        }

        AppendToLog(Stream_Warning, str);
    }

    /**
     * Warning message with formatter
     * 
     * @param fmt
     * @param varargs
     */
    public static void w(String fmt, Object... varargs)
    {
        w(String.format(fmt, varargs));
    }

    /**
     * Simple class that creates an entry from a stream and message, to hold messages before Native is ready to receive.
     */
    public static class Entry
    {
        /**
         * Holds the Stream_* index and the message after the timestamp has been added.
         */
        public Entry(int inStream, String inMsg)
        {
            stream = inStream;
            msg    = inMsg;
        }
        public int stream;
        public String msg;
    }

}
