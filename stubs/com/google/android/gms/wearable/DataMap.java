// Stand-in for Google Play services' DataMap: typed String and int values by key, turned into
// bytes and back.
package com.google.android.gms.wearable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DataMap {
    private static final byte TYPE_INT = 'I';
    private static final byte TYPE_STRING = 'S';

    /**
     * This stub holds only String and int values, while the Play services DataMap also holds types
     * such as longs, booleans, arrays and nested DataMaps.
     */
    private final Map<String, Object> mValues = new HashMap<>();

    public void putString(String key, String value) {
        mValues.put(key, value);
    }

    public void putInt(String key, int value) {
        mValues.put(key, value);
    }

    /** Null when the key is missing or holds no String. */
    public String getString(String key) {
        Object value = mValues.get(key);
        return value instanceof String ? (String) value : null;
    }

    /** 0 when the key is missing or holds no int. */
    public int getInt(String key) {
        Object value = mValues.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void putAll(DataMap dataMap) {
        mValues.putAll(dataMap.mValues);
    }

    public boolean containsKey(String key) {
        return mValues.containsKey(key);
    }

    public Set<String> keySet() {
        return mValues.keySet();
    }

    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(mValues.size());
            for (Map.Entry<String, Object> entry : mValues.entrySet()) {
                out.writeUTF(entry.getKey());
                if (entry.getValue() instanceof Integer) {
                    out.writeByte(TYPE_INT);
                    out.writeInt((Integer) entry.getValue());
                } else {
                    out.writeByte(TYPE_STRING);
                    out.writeUTF((String) entry.getValue());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static DataMap fromByteArray(byte[] bytes) {
        DataMap dataMap = new DataMap();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
            for (int count = in.readInt(); count > 0; count--) {
                String key = in.readUTF();
                byte type = in.readByte();
                if (type == TYPE_INT) {
                    dataMap.putInt(key, in.readInt());
                } else if (type == TYPE_STRING) {
                    dataMap.putString(key, in.readUTF());
                } else {
                    throw new IllegalArgumentException("Unknown value type " + type);
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Not a DataMap", e);
        }
        return dataMap;
    }

    @Override
    public String toString() {
        return "DataMap" + mValues;
    }
}
