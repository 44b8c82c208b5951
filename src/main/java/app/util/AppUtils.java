/*
 * Static helpers for the app: building OkHttp and Retrofit clients, MD5 hex digests, dp-to-pixel
 * conversion and screen density adaptation, MIME detection and file sharing, PCM-to-WAV
 * conversion, UTF-8 text saving and sorted query strings. Network calls flow from buildRequest
 * into createHttpClient, whose interceptors log, sign and optionally tag each request in turn. The
 * class-wide fields cachedMetrics, density and scaledDensity are shared by every caller; density
 * stays zero until the first adaptScreen call records the original values.
 */
package app.util;

import app.activity.FontScaleListener;
import app.share.EntryKeyComparator;
import app.util2.ApiClient;
import app.util2.WavHeader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.hd.trans.R;
import com.hd.trans.network.RetrofitManager;
import com.obrodex.tuzhuanzhuan.JsonConverterFactory;
import com.obrodex.tuzhuanzhuan.SignInterceptor;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class AppUtils {


    public static ApiClient helper;

    /**
     * Application interceptors run in the order added, so the logger sees each request before
     * SignInterceptor and the A/B header step change it. Logging is at BODY level only when
     * RetrofitManager.isDebuggable() is true. Both timeouts are in seconds, and a null Long fails
     * with NullPointerException when it is unboxed.
     */
    public static OkHttpClient createHttpClient(String adId, Long connectTimeoutSecond, Long readTimeoutSecond) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        logger.setLevel(RetrofitManager.isDebuggable() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        builder
                .connectTimeout(connectTimeoutSecond, TimeUnit.SECONDS)
                .readTimeout(readTimeoutSecond, TimeUnit.SECONDS)
                .addInterceptor(logger).
                addInterceptor(new SignInterceptor())
                .addInterceptor(chain -> addAbTestParam(adId, chain))
                .addInterceptor(chain -> {
                    return chain.proceed(chain.request());
                });
        return builder.build();
    }


    /**
     * Passes a null adId, so no ab_test_type_data header is added, and uses 20-second connect and
     * read timeouts. createAsync makes calls run through OkHttp's asynchronous enqueue.
     */
    public static Retrofit buildRequest(String host) {
        int connectTimeoutSecond = 20;
        int readTimeoutSecond = 20;
        OkHttpClient client = createHttpClient(null, (long) connectTimeoutSecond, (long) readTimeoutSecond);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(client);
        builder.baseUrl(host);
        builder.addConverterFactory(JsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync());
        return builder.build();
    }


    /**
     * A null input is hashed as the empty string, and getBytes uses the platform default charset.
     * BigInteger with signum 1 reads the digest as unsigned, but toString(16) drops leading zeros,
     * so a digest starting with byte 0x0a yields 31 hex digits that ensureMd5 pads back to 32.
     */
    public static String md5(String info) {
        try {
            byte[] digest;
            digest = MessageDigest.getInstance("MD5").digest((info == null ? "" : info).getBytes());

            return ensureMd5(new BigInteger(1, digest).toString(16));
        } catch (Exception e) {
            throw new RuntimeException("" + e.getMessage(), e);
        }
    }

    /**
     * Prepends one "0" per recursive call until the length reaches 32, so "abc" becomes 29 zeros
     * followed by "abc". A null input becomes 32 zeros, and strings of 32 or more characters are
     * returned unchanged.
     */
    public static String ensureMd5(String md5) {
        md5 = (md5 == null ? "" : md5);

        return md5.length() < 32 ? ensureMd5("0" + md5) : md5;
    }

    // 复制原请求，adId 非空时追加 ab_test_type_data 请求头后继续执行
    public static Response addAbTestParam(String adId, Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if (!TextUtils.isEmpty(adId)) {
            // header() replaces any value already set under this name instead of adding a second
            // one.
            builder.header("ab_test_type_data", adId);
        }
        return chain.proceed(builder.build());
    }

    /**
     * Overwritten on every dpToPx call, so it holds the metrics of whichever context converted
     * last.
     */
    public static DisplayMetrics cachedMetrics; // 缓存显示信息

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
     * density 2.75 gives 27.5 + 0.5 = 28 px. The class lock serialises the write to cachedMetrics.
     */
    public static int dpToPx(Context context, float dp) {
    synchronized (AppUtils.class) {
    cachedMetrics = context.getResources().getDisplayMetrics(); // 缓存显示信息
    return (int) (dp * cachedMetrics.density + 0.5f);
    }
    }

    /**
     * Applies the same rounding as dpToPx but takes no lock and touches no shared field.
     */
    public static int dpToPxDirect(Context context, float dp) {
    // 直接获取最新显示信息,不缓存
        return (int) (dp *  context.getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * Original app density and scaledDensity, captured before adaptScreen overwrites the metrics;
     * zero means adaptScreen has not run yet.
     */
    public static float density;
    public static float scaledDensity;

    /**
     * Rewrites the density of both the application and the activity metrics so that 375 dp spans
     * the screen width in portrait or its height in landscape. For example, 1080 px wide in
     * portrait gives density 2.88 and densityDpi (int) 460.8 = 460.
     */
    public static void adaptScreen(Activity activity, Application bCtx) {
        final DisplayMetrics appDisplayMetrics = bCtx.getResources().getDisplayMetrics();

        // Runs on the first call only: it saves the unmodified values and registers
        // FontScaleListener once. Later calls see a nonzero density and skip this.
        if (density == 0) {
            density = appDisplayMetrics.density;
            scaledDensity = appDisplayMetrics.scaledDensity;

            bCtx.registerComponentCallbacks(new FontScaleListener(bCtx));
        }
        // Width-based default, kept for orientations that are neither landscape nor portrait.
        float targetDensity = appDisplayMetrics.widthPixels / 375f;
        int orientation = activity.getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            targetDensity = appDisplayMetrics.heightPixels / 375f;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            targetDensity = appDisplayMetrics.widthPixels / 375f;
        }

        // 160 dpi is Android's baseline for density 1.0.
        int targetDensityDpi = (int) (160 * targetDensity);

        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        // The activity's resources can carry their own metrics object, so they are set as well.
        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;

        activityDisplayMetrics.scaledDensity = targetDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }



    /**
     * Returns "text/plain" when the path is null or setDataSource throws. It may return null when
     * the media has no MIME metadata, because extractMetadata then returns null. Release is
     * attempted in every case.
     */
    public static String getMimeType(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String mimeType = "text/plain";
        if (filePath!= null) {
            try {
                retriever.setDataSource(filePath);
                mimeType = retriever.extractMetadata(MediaMetadataRetriever
                        .METADATA_KEY_MIMETYPE);
            } catch (RuntimeException ex) {
            }

        }
        try {
            retriever.release();
        } catch (Exception e) {
            // release failure leaves nothing else to clean up
        }
        return mimeType;
    }


    /**
     * A null context returns silently, but file must not be null. On API 24 and above, the
     * FileProvider authority is the package name plus ".FileProvider".
     */
    public static void shareFile(final Context context, final File file, String title) {
        if (context == null) {
            return;
        }
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //如果 API 级别>=24，即 大于等于7.0
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.setType(getMimeType(file.getAbsolutePath()));
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                intent.setType(getMimeType(file.getAbsolutePath()));
            }
            try {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The chooser lets the user pick a target, and any start failure shows the
                // share-failed toast.
                context.startActivity(Intent.createChooser(intent, title));
            } catch (Exception e) {
                Toast.makeText(context,  context.getString(R.string.toast_share_failed), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context,  context.getString(R.string.toast_share_file_not_exist), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Wraps raw PCM in a fixed 44-byte header for 16-bit stereo 8000 Hz data: blockAlign = 2 × 16
     * / 8 = 4 and byteRate = 4 × 8000 = 32000. riffSize is the data length plus 36, the header
     * minus the 8-byte RIFF id and size fields. Returns false when the source is missing, the
     * header is not 44 bytes, or I/O fails.
     */
    public static boolean pcmToWav(String pcmPath,String wavPath,boolean flag){
        // 得到pcm音频数据
        File pcmFile = new File(pcmPath);
        if (!pcmFile.exists()) {
            return false;
        }
        int fileSize = (int) pcmFile.length();
        // 填入参数，比特率等等。
        WavHeader header = new WavHeader();
        header.riffSize = fileSize + (44 - 8);
        header.fmtSize = 16;
        header.bitsPerSample = 16;
        header.numChannels = 2;
        header.audioFormat = 0x0001;
        header.sampleRate = 8000;
        header.blockAlign = (short) (header.numChannels * header.bitsPerSample / 8);
        header.byteRate = header.blockAlign * header.sampleRate;
        header.dataSize = fileSize;

        byte[] h;
        try {
            h = header.toBytes();
        } catch (IOException e1) {
            Log.e("PcmToWav", e1.getMessage()            );
            return false;
        }
        // The riffSize arithmetic assumes exactly 44 header bytes.
        if (h.length != 44) {
            return false;
        }
        // WAV文件
        File destFile = new File(wavPath);
        if (destFile.exists()) {
            destFile.delete();
        }
        // 将WAV头写入音频文件
        byte[] buf = new byte[1024 * 4];
        int size = 0;
        try {
            OutputStream ouStream = new BufferedOutputStream(
                    new FileOutputStream(wavPath));
            ouStream.write(h, 0, h.length);
            BufferedInputStream buffInStream = new BufferedInputStream(
                    new FileInputStream(pcmFile));
            // Copies the PCM bytes after the header in 4 KB chunks.
            while ((size = buffInStream.read(buf)) != -1) {
                ouStream.write(buf, 0, size);
            }
            buffInStream.close();
            ouStream.close();
        } catch (FileNotFoundException e) {
            Log.e("PcmToWav", e.getMessage());
            return false;
        } catch (IOException e) {
            Log.e("PcmToWav", e.getMessage());
            return false;
        }
        // The source is deleted only after the whole copy has succeeded.
        if (flag) {
            pcmFile.delete();//删除源文件
        }
        Log.i("PcmToWav","makePCMFileToWAVFile  success!" + new SimpleDateFormat("yyyy-MM-dd hh:mm").format(new Date()));
        return true;
    }
    public static boolean isVendorDevice() {
        boolean isVendor = false;
        if (Build.MANUFACTURER.contains("")) {
            isVendor = true;
        }
        return isVendor;
    }
    /**
     * Prepends zeros until the length is exactly 32, like ensureMd5, but a null argument throws
     * NullPointerException.
     */
    public static String padMd5(String md5) {
        return md5.length() != 32 ? padMd5("0" + md5) : md5;
    }

    /**
     * Writes content as UTF-8 and replaces any existing file. A null content makes write throw,
     * which is caught, logged and reported as false.
     */
    public static boolean saveText(String content, String filePath) {
        FileOutputStream fo = null;
        OutputStreamWriter out = null;
        BufferedWriter bw = null;
        try {
            // 打开文件输出流
            fo = new FileOutputStream(filePath);
            // 打开写入流
            out = new OutputStreamWriter(fo, StandardCharsets.UTF_8);
            // 构建字符缓冲
            bw = new BufferedWriter(out);
            bw.write(content);
            bw.flush();
            out.flush();
            fo.flush();
            return true;
        } catch (Exception e) {
            Log.e("TAG", "saveText--------------error--->" + e);
            return false;
        } finally {
            try {
                if (fo != null) {
                    fo.close();
                }
                if (out != null) {
                    out.close();
                }
                if (bw != null) {
                    bw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Entries are ordered by EntryKeyComparator and joined as key=value pairs. Sorted entries x=1
     * and y=2 build "&x=1&y=2", and removing the first '&' leaves "x=1&y=2". A null value is
     * appended as "null", and an empty map yields "".
     */
    public static String buildQueryString(Map<String,Object> masterMap){
        //map转换成链表
        List<Map.Entry<String, Object>> entryList = new ArrayList(masterMap.entrySet());

        Collections.sort(entryList, new EntryKeyComparator());
        //复制排序后的链表
        List<Map.Entry<String, Object>> sortedList = new ArrayList<>(entryList);

        StringBuilder queryStringBuilder= new StringBuilder();
        //遍历排序后的链表
        for (Map.Entry<String, Object> mapping : sortedList){
            queryStringBuilder.append("&");
            queryStringBuilder.append(mapping.getKey()).append("=").append(mapping.getValue());
        }
        queryStringBuilder.append("");
        String target = queryStringBuilder.toString();
        if (target.startsWith("&")) {
            target = queryStringBuilder.toString().replaceFirst("&", "");
        }
        return target;
    }
}
