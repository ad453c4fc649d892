// Stand-in for MMKV (com.tencent:mmkv, class com.tencent.mmkv.MMKV): the served AAR's native library cannot load on a JVM, so this keeps each store in memory and, once initialize(Context) has run, in a file under the app's files folder.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {

    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static File rootDir;
    private static final Map<String, MMKV> stores = new HashMap<>();

    private final String cryptKey;
    private final File file;
    private final HashMap<String, Object> values = new HashMap<>();

    private MMKV(String cryptKey, File file) {
        this.cryptKey = cryptKey;
        this.file = file;
        load();
    }

    /** Stores made after this call are kept in files under filesDir/mmkv; returns that folder. */
    public static String initialize(Context context) {
        synchronized (stores) {
            File dir = new File(context.getFilesDir(), "mmkv");
            if (!dir.equals(rootDir)) stores.clear();   // stores of another folder are other files
            rootDir = dir;
            rootDir.mkdirs();
            return rootDir.getAbsolutePath();
        }
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE, null);
    }

    /**
     * One store per id. A file written under another crypt key is not read: that store starts
     * empty, as an encrypted file can't be read with the wrong key.
     */
    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        synchronized (stores) {
            MMKV store = stores.get(mmapID);
            if (store == null || !same(store.cryptKey, cryptKey)) {
                store = new MMKV(cryptKey, rootDir == null ? null : new File(rootDir, mmapID));
                stores.put(mmapID, store);
            }
            return store;
        }
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, Set<String> value) {
        return put(key, value == null ? null : new HashSet<>(value));
    }

    /** Kept as the parcel's bytes, so a later decode gives a new copy. */
    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return put(key, null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public synchronized Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object value = values.get(key);
        return value instanceof Set ? new HashSet<>((Set<String>) value) : defaultValue;
    }

    /** Rebuilt with the class's CREATOR; null when nothing is stored under the key. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes;
        synchronized (this) {
            Object value = values.get(key);
            if (!(value instanceof byte[])) {
                return null;
            }
            bytes = (byte[]) value;
        }
        Parcelable.Creator<T> creator;
        try {
            creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(tClass.getName() + " has no public static CREATOR", e);
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) {
            save();
        }
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    /** SharedPreferences.Editor style: empties the store (written at once, like every change). */
    public MMKV clear() {
        clearAll();
        return this;
    }

    /** SharedPreferences.Editor style: every change is already written, so this only reports success. */
    public boolean commit() {
        return true;
    }

    private synchronized boolean put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return save();
    }

    private boolean save() {
        if (file == null) {
            return true;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(keyTag(cryptKey));
            out.writeObject(values);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private void load() {
        if (file == null || !file.isFile()) {
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            Object key = in.readObject();
            Object stored = in.readObject();
            if (same((String) key, keyTag(cryptKey)) && stored instanceof Map) {
                values.putAll((Map<String, Object>) stored);
            }
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            values.clear();
        }
    }

    /** The file records only a tag of the key, not the key itself. */
    private static String keyTag(String cryptKey) {
        return cryptKey == null ? null : Integer.toHexString(cryptKey.hashCode());
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
