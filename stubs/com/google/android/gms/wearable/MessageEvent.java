// Stand-in for Google Play services' MessageEvent: a message that another node sent here.
package com.google.android.gms.wearable;

public interface MessageEvent {
    String getPath();

    byte[] getData();
}
