/*
 * Writes Logcat messages tagged "EverestGold" that are prefixed with the calling method and end
 * with its file and line. Every method is gated by a static flag that defaults to false, so
 * nothing is logged until it is set. error, info and debug find the caller by scanning the stack.
 * The WithLocation variants and getLocationSuffix read a fixed stack index instead.
 */
package gold.everest.android.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * 输出持有 文件名 、方法名 和 代码行数 的log。
 * 默认情况下不输出log。
 */
public class EverestLog {
    private static boolean enabled;

    public static void error(String msg) {
        if(!enabled) return;
        Log.e("EverestGold", buildLogMessage(msg));
    }

    public static void info(String msg) {
        if(!enabled) return;
        Log.i("EverestGold", buildLogMessage(msg));
    }

    public static void debug(String msg) {
        if(!enabled) return;
        Log.d("EverestGold", buildLogMessage(msg));
    }

    public static void errorWithLocation(String msg) {
        if(enabled) Log.e("EverestGold", getCallerMethodName() + msg + getLocationSuffix());
    }

    public static void debugWithLocation(String msg) {
        if(enabled)  Log.d("EverestGold", getCallerMethodName() + msg + getLocationSuffix());
    }

    public static String getLocationSuffix() {
        return " (" + getCallerSimpleName() + ".java:" + getCallerLineNumber() + ")";
    }

    /**
     * Index 5 is a fixed depth counted from the getStackTrace call. These helpers report the
     * intended frame only when they are reached through the current chain of wrappers, so adding
     * or removing a layer between a public method and these helpers shifts the frame they read.
     */
    private static int getCallerLineNumber() {
        final StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        return ste[5].getLineNumber();
    }

    private static String getCallerSimpleName() {
        final StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        String fileName = ste[5].getFileName();
        // Drops the five-character ".java" extension, so "DeviceInfo.java" becomes "DeviceInfo".
        return fileName.substring(0, fileName.length() - 5);
    }

    private static String getCallerMethodName() {
        final StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        return ste[5].getMethodName() + " ";
    }

    private static String buildLogMessage(String msg) {
        StackTraceElement[] stackTrace = Thread
                .currentThread().getStackTrace();
        int lineNumber = 0;
        String simpleNameStr = null;
        String methodStr = null;
        try {
            // Logger frames are skipped until one is followed by a frame from another class. For a
            // call to info, the buildLogMessage frame is followed by info and is skipped; info is
            // followed by the caller, and that frame is taken.
            for (int i = 0, len = stackTrace.length; i < len; i++) {
                if (TextUtils.equals(EverestLog.class.getName(), stackTrace[i].getClassName())) {
                    if (TextUtils.equals(EverestLog.class.getName(), stackTrace[i + 1].getClassName()))  {
                        continue;
                    }
                    int index = i + 1;
                    simpleNameStr = stackTrace[index].getFileName();
                    lineNumber = stackTrace[index].getLineNumber();
                    methodStr = stackTrace[index].getMethodName();
                    break;
                }
            }
        } catch (Exception e) {
            // 调用栈不完整时保留已取得的位置信息
        }

        // The result looks like "onCreate hello - (MainActivity.java:42)". If no caller frame was
        // found, it reads "null hello - (null:0)".
        String numberStr = " -" + " (" + simpleNameStr + ":" + lineNumber + ")";
        return methodStr + " " + msg + numberStr;
    }
}
