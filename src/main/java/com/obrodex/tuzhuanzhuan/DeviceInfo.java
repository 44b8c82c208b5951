/*
 * Gathers device facts as strings: network type, audio volumes, free storage, boot time, the first
 * line of CPU info and a local IPv4 address. Each static reader wraps its platform calls in a
 * catch-all and returns an empty, zero or null result instead of throwing. getIpAddress is the
 * only instance method. It keeps its result in ipAddress and ipCacheTime and reuses it for up to
 * an hour, so callers sharing INSTANCE share that cache.
 */
package com.obrodex.tuzhuanzhuan;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import org.json.JSONObject;

public final class DeviceInfo {
    /**
     * Shared instance, so the hour-long IP cache kept by getIpAddress is common to every caller
     * that goes through it.
     */
    public static DeviceInfo INSTANCE = new DeviceInfo();
    public static boolean isRecent(long time) {
        // True when less than 3,600,000 ms (one hour) has passed since time; a time of 0, the
        // starting value of ipCacheTime, is not recent.
        return System.currentTimeMillis() - time < 3600000L;
    }

    public String cpuModel;
    public String audioVolumes;
    public String bootTime;
    /**
     * Wall-clock millis of the last IP lookup; it stays 0 until the first lookup, so the first
     * call always scans.
     */
    public long ipCacheTime = 0L;
    public String ipAddress;

    public static String getNetworkType(Context context) {

        // Without the network-state permission the result is an empty string rather than null.
        if(isPermissionDenied(context,"android.permission.ACCESS_NETWORK_STATE"))
            return "";
        // Stays null when there is no active network, when its type is neither 1 nor 0, or when
        // the lookup throws.
        String result = null;
        try{
            NetworkInfo currentNetwork = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if(currentNetwork != null) {
                if(currentNetwork.getType() == 1) {
                    result = "WIFI";
                } else if(currentNetwork.getType() == 0) {
                    // Mobile subtype codes are grouped into generations by the lists below; any
                    // code not listed, including 0, gives UNKNOW.
                    int subType = currentNetwork.getSubtype();
                    if(subType == 4 || subType == 1 || subType == 2 || subType == 7 || subType == 11) {
                        result = "2G";
                    } else if(subType == 3 || subType == 5 || subType == 6 || subType == 8 || subType == 9
                            || subType == 10 || subType == 12 || subType == 14 || subType == 15) {
                        result = "3G";
                    } else if(subType == 13) {
                        result = "4G";
                    } else {
                        result = "UNKNOW";
                    }
                }
            }
        }catch (Throwable localThrowable){

        }

        return result;

    }

    public static String getAudioStatus(Context context) {
        JSONObject jsonObject = new JSONObject();
        try{
            // If a call here throws, keys already put remain and the rest are missing; a failure
            // at getSystemService gives {}.
            AudioManager audioManager = (AudioManager)context.getSystemService(context.AUDIO_SERVICE);
            boolean isSilentMode = audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT;
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            int systemVolume = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
            int ringVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
            int musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int alarmVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);

            // 1 means silent ringer mode and 0 any other mode; every value is stored as a string.
            jsonObject.put("ringermode",String.valueOf(isSilentMode?1:0));
            jsonObject.put("call",String.valueOf(currentVolume));
            jsonObject.put("system",String.valueOf(systemVolume));
            jsonObject.put("ring",String.valueOf(ringVolume));
            jsonObject.put("music",String.valueOf(musicVolume));
            jsonObject.put("alarm",String.valueOf(alarmVolume));
        }catch (Throwable localThrowable){

        }

        return jsonObject.toString();
    }

    public static boolean isPermissionDenied(Context context, String permission) {
        return !(context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
    }

    public static String getExternalAvailableSize(){
        long totalSize = 0;
        try{
            // Returns "0" when external storage isn't mounted or a call fails.
            if(android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())){
                File externalPath = android.os.Environment.getExternalStorageDirectory();
                StatFs statFs = new StatFs(externalPath.getPath());//磁盘
                // The cast makes the multiplication long; in int, 4096-byte blocks times 1,000,000
                // free blocks (4,096,000,000) would overflow.
                totalSize = (long) statFs.getBlockSize() * statFs.getAvailableBlocks();
            }
        }catch (Throwable localThrowable){

        }

        return String.valueOf(totalSize);
    }

    public static String getBootTimeMillis(){
        try{
            long ctime = System.currentTimeMillis();
            long sctime = SystemClock.elapsedRealtime();
            long syst = ctime-sctime;
            // Boot time is current wall time minus time since boot, rounded down to a whole
            // second: 10,000,750 minus 3,000,200 is 7,000,550, which becomes 7,000,000.
            long bootTime = syst-(syst%1000);
            return bootTime + "";
        }catch (Throwable localThrowable){

        }
        return "";
    }

    public static String getCpuModel() {
        String cpuModel = "";
        BufferedReader bufferedReader = null;
        try{
            FileReader fileReader = new FileReader("/proc/cpuinfo");
            try{
                bufferedReader = new BufferedReader(fileReader);
                // Only the first line is read; an empty file makes line null, and the resulting
                // exception is caught, leaving "".
                String line = bufferedReader.readLine();
                // Splits once at a colon followed by whitespace and keeps the rest, so "name :
                // value x" yields "value x".
                String[] split = line.split(":\\s+", 2);
                if(split != null && split.length > 1)
                    cpuModel = split[1];
            }catch (Throwable localThrowable){
            }finally{
               // Each close has its own guard, so a failure, such as bufferedReader still being
               // null, doesn't skip the other close.
               try{
                   fileReader.close();
               }catch (Throwable localThrowable){
               }
               try{
                   bufferedReader.close();
               }catch (Throwable localThrowable){
               }
            }
        }catch (Throwable localThrowable){

        }
        return cpuModel;
    }

    public static String getDataAvailableSize(){
        long totalSize = 0;
        try{
            File dataPath = Environment.getDataDirectory();
            StatFs statFs = new StatFs(dataPath.getPath());//磁盘
            long blockSize = statFs.getBlockSize();//块的大小
            // blockSize is a long, so the product is already computed in long without a cast.
            totalSize = statFs.getAvailableBlocks()*blockSize;
        }catch (Throwable localThrowable){

        }
        return String.valueOf(totalSize);
    }

    public long storageCacheTime = 0L;
    public long unusedSize = 0L;
    public long dataSizeCache = 0L;

    public final String getIpAddress() {
        // A cached address, including the empty string, is reused for an hour; null forces a fresh
        // scan.
        if (isRecent(this.ipCacheTime) && this.ipAddress != null) {
            return this.ipAddress;
        }
        // Cleared so the scan below can use null as its not-found marker.
        this.ipAddress = null;
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            // Stops at the first interface that yields an address, so the result depends on the
            // order in which interfaces are enumerated.
            while (networkInterfaces.hasMoreElements() && this.ipAddress == null) {
                Enumeration<InetAddress> eAddress = networkInterfaces.nextElement().getInetAddresses();
                while (true) {
                    if (!eAddress.hasMoreElements()) {
                        break;
                    }
                    InetAddress nextElement = eAddress.nextElement();
                    // Only non-loopback IPv4 addresses count; the break ends this interface once
                    // one is taken.
                    if (!nextElement.isLoopbackAddress() && (nextElement instanceof Inet4Address)) {
                        this.ipAddress = ((Inet4Address) nextElement).getHostAddress().toString();
                        break;
                    }
                }
            }
        } catch (Throwable e) {
        }
        // No match or a failed scan yields "". That result is stamped and cached like a real
        // address.
        if (this.ipAddress == null) {
            this.ipAddress = "";
        }
        this.ipCacheTime = System.currentTimeMillis();
        return this.ipAddress;
    }

}
