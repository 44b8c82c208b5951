package com.solnero.sensors.utils;

import android.content.Context;

/**
 * Stand-in for the channel reader of the maker's analytics wrapper com.solnero.sensors (not rebuilt):
 * this build is packed with no channel mark, so there is none and callers read the manifest's SENSORS_CHANNEL.
 */
public class ChannelUtil {
    public static String getChannel(Context context) {
        return null;
    }
}
