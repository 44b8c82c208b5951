/*
 * Small file helpers: one pads a key string to 32 characters, another reads a text file, and a
 * third uses that reader to load a per-app device id from a fixed folder on external storage. Read
 * errors are swallowed and produce an empty or partial string.
 */
package app.util2;

import android.content.Context;
import android.os.Environment;

import com.hd.trans.R;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class FileUtils2 {




    /**
     * Adds one leading '0' per recursive call until the length reaches 32. For example, "abc"
     * becomes 29 zeros followed by "abc". Strings of 32 or more characters are returned unchanged.
     */
    public static String normalizeKey(String pwd){
        if(pwd.length() < 32){
            return normalizeKey("0" + pwd);
        }
        return pwd;
    }


    /**
     * Lines are joined without their line breaks, so "a\nb" is read as "ab". Any exception returns
     * whatever text was read so far.
     */
    public static String readFileText(String fileName) {
        String res="";
        try{
            FileInputStream fin = new FileInputStream(fileName);
            InputStreamReader inputStreamReader=new InputStreamReader(fin,"UTF-8");
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line = null ;
            while((line = reader.readLine()) != null) {
                res += line;
            }
            reader.close();
            inputStreamReader.close();
            fin.close();
        }catch(Exception e){}
        return res;
    }

    public static String readDeviceFile(Context context){
        String devId = "";
        try{
            String mSdRootPath = "";
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                mSdRootPath = Environment.getExternalStorageDirectory().toString();
            }
            // The file name is the app_name string plus ".txt". When storage is not mounted the
            // root is empty, so the path starts at "/".
            String filePath = mSdRootPath.concat("/.hudundevice/").concat(
                    context.getResources().getString(R.string.app_name).concat(".txt"));
            devId = readFileText(filePath);
        }catch (Exception e){}
        return devId;
    }



}
