// Stand-in for Goldfinger 1.x (co.infinum:goldfinger, class co.infinum.goldfinger.Goldfinger): a fingerprint device that has no sensor and no enrolled finger until a test says so (setDevice), and whose readings come only from a test's touchSensor call.
package co.infinum.goldfinger;

import android.content.Context;

public class Goldfinger {

    private static boolean hasHardware;
    private static boolean hasEnrolled;
    /** The instance whose authenticate() is waiting for a reading. */
    private static Goldfinger listening;

    private Callback callback;

    private Goldfinger() {
    }

    /** Test hook: what the device has. Both start false. */
    public static synchronized void setDevice(boolean hardware, boolean enrolledFingerprint) {
        hasHardware = hardware;
        hasEnrolled = enrolledFingerprint;
    }

    /**
     * Test hook: a reading of the sensor, handed to the waiting authenticate() callback. SUCCESS
     * and ERROR end that authentication; INFO (e.g. a partial touch) leaves it waiting.
     * Returns false when nothing is waiting.
     */
    public static boolean touchSensor(Type type, String message) {
        Goldfinger target;
        Callback callback;
        synchronized (Goldfinger.class) {
            target = listening;
            if (target == null || target.callback == null) {
                return false;
            }
            callback = target.callback;
            if (type != Type.INFO) {
                target.callback = null;
                listening = null;
            }
        }
        callback.onResult(new Result(type, message));
        return true;
    }

    public boolean hasFingerprintHardware() {
        synchronized (Goldfinger.class) {
            return hasHardware;
        }
    }

    public boolean hasEnrolledFingerprint() {
        synchronized (Goldfinger.class) {
            return hasHardware && hasEnrolled;
        }
    }

    /** Waits for a reading; without a sensor or an enrolled finger it fails at once. */
    public void authenticate(Callback callback) {
        synchronized (Goldfinger.class) {
            if (hasHardware && hasEnrolled) {
                this.callback = callback;
                listening = this;
                return;
            }
        }
        callback.onError(new IllegalStateException(
                hasHardware ? "No fingerprint is enrolled on this device" : "This device has no fingerprint hardware"));
    }

    /** Stops waiting; a later reading reaches no callback of this instance. */
    public void cancel() {
        synchronized (Goldfinger.class) {
            callback = null;
            if (listening == this) {
                listening = null;
            }
        }
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public Goldfinger build() {
            return new Goldfinger();
        }
    }

    public interface Callback {

        void onError(Exception e);

        void onResult(Result result);
    }

    public enum Type {
        SUCCESS, INFO, ERROR
    }

    public static class Result {

        private final Type type;
        private final String message;

        public Result(Type type, String message) {
            this.type = type;
            this.message = message;
        }

        public Type type() {
            return type;
        }

        public String message() {
            return message;
        }
    }
}
