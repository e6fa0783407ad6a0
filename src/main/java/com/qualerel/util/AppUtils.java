/*
 * Static helpers shared across the app: airline-code icon lookup, device and network identity, MD5
 * hashing and request signing, analytics events, phone dialing, image loading with a placeholder,
 * gzip decompression, Java-serialization storage, folder cleanup and text normalization. File
 * helpers resolve relative paths under rootDir, and saveObject and loadObject are synchronized on
 * the class, so their reads and writes do not interleave. Directory cleanup goes through
 * clearDirectory, which calls isCacheValid for files in cache folders; that check depends on the
 * global AppConfig.sortType. The dial-list dialog and loadImage hand their follow-up work to
 * PhoneDialListener and ImageViewCallback.
 */
package com.qualerel.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.ImageView;

import com.qualerel.train.R;
import com.qualerel.train.base.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.StreamCorruptedException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.Enumeration;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * APP相关工具
 */
public class AppUtils
{
    /**
     * Base folder, ending in a separator, for every relative path given to saveObject, loadObject,
     * getOrCreateDir, createFileIfAbsent and clearCache; e.g. directoryPath "data" and fileName
     * "a.obj" become rootPath + "/data/a.obj".
     */
    private static String rootDir = ToastUtil.rootPath + File.separator;

    /**
     * Returns null for any code not listed, and for null. The first 26 codes must match case
     * exactly; the last five (GJ, YI, DZ, DR, QW) also match in lower or mixed case, so "gj" finds
     * an icon but "ca" does not.
     */
    public static Drawable getCountryIcon(final Resources r, final String icao) {
        Drawable drawable = null;

        if ("BK".equals(icao)) {
            drawable = r.getDrawable(R.drawable.icon_bk);
        } else if ("EU".equals(icao)) {
            drawable = r.getDrawable(R.drawable.icon_eu);
        } else if ("8L".equals(icao)) {
            drawable = r.getDrawable(R.drawable.icon_8l);
        } else if ("GS".equals(icao)) {
            drawable = r.getDrawable(R.drawable.icon_gs);
        } else if ("PN".equals(icao)) {
            drawable = r.getDrawable(R.drawable.icon_pn);
        } else if ("CN".equals(icao)) {
            drawable = r.getDrawable(R.drawable.icon_cn);
        } else if ("KN".equals(icao)) {
            drawable = r.getDrawable(R.drawable.icon_kn);
        } else if ("HO".equals(icao)) {
            drawable = r.getDrawable(R.drawable.icon_ho);
        } else if ("CA".equals(icao)) {
            drawable = r.getDrawable(R.drawable.icon_ca);
        } else if ("MU".equals(icao)) {
            drawable = r.getDrawable(R.drawable.icon_mu);
        } else if ("CZ".equals(icao)) {
            drawable = r.getDrawable(R.drawable.icon_cz);
        } else if ("OQ".equals(icao)) {
            drawable = r.getDrawable(R.drawable.icon_oq);
        } else if ("NS".equals(icao)) {
            drawable = r.getDrawable(R.drawable.icon_ns);
        } else if ("HU".equals(icao)) {
            drawable = r.getDrawable(R.drawable.icon_hu);
        } else if ("VD".equals(icao)) {
            drawable = r.getDrawable(R.drawable.icon_vd);
        } else if ("G5".equals(icao)) {
            drawable = r.getDrawable(R.drawable.icon_g5);
        } else if ("JD".equals(icao)) {
            drawable = r.getDrawable(R.drawable.icon_jd);
        } else if ("KY".equals(icao)) {
            drawable = r.getDrawable(R.drawable.icon_ky);
        } else if ("SC".equals(icao)) {
            drawable = r.getDrawable(R.drawable.icon_sc);
        } else if ("FM".equals(icao)) {
            drawable = r.getDrawable(R.drawable.icon_fm);
        } else if ("ZH".equals(icao)) {
            drawable = r.getDrawable(R.drawable.icon_zh);
        } else if ("3U".equals(icao)) {
            drawable = r.getDrawable(R.drawable.icon_3u);
        } else if ("MF".equals(icao)) {
            drawable = r.getDrawable(R.drawable.icon_mf);
        } else if ("JR".equals(icao)) {
            drawable = r.getDrawable(R.drawable.icon_jr);
        } else if ("TV".equals(icao)) {
            drawable = r.getDrawable(R.drawable.icon_tv);
        } else if ("8C".equals(icao)) {
            drawable = r.getDrawable(R.drawable.icon_8c);
        } else if ("9C".equals(icao)) {
            drawable = r.getDrawable(R.drawable.icon_9c);
        } else if ("GJ".equalsIgnoreCase(icao)) {
            drawable = r.getDrawable(R.drawable.icon_gj);
        } else if ("YI".equalsIgnoreCase(icao)) {
            drawable = r.getDrawable(R.drawable.icon_yi);
        } else if ("DZ".equalsIgnoreCase(icao)) {
            drawable = r.getDrawable(R.drawable.icon_dz);
        } else if ("DR".equalsIgnoreCase(icao)) {
            drawable = r.getDrawable(R.drawable.icon_dr);
        } else if ("QW".equalsIgnoreCase(icao)) {
            drawable = r.getDrawable(R.drawable.icon_qw);
        }

        return drawable;
    }

    public static String getLocalIpAddress() {
        try {
            Enumeration en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface nif = (NetworkInterface) en.nextElement();
                Enumeration inet = nif.getInetAddresses();
                while (inet.hasMoreElements()) {
                    InetAddress ip = (InetAddress) inet.nextElement();
                    if (!ip.isLoopbackAddress() && ip instanceof Inet4Address) {
                        return ip.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception e) {
        }
        return "127.0.0.1";
    }

    /**
     * Keeps at most two decimal places and drops trailing zeros: 3.456 gives "3.46" and 2.0 gives
     * "2".
     */
    public static String formatDecimal(double value) {

        DecimalFormat format = new DecimalFormat("#.##");

        return format.format(value);
    }

    /**
     * Returns, in order of preference, the id already saved in preferences, the telephony device
     * id, or a random UUID with its dashes removed (32 hex characters). The saved value is reused
     * on later calls, so a generated UUID stays the same across calls for as long as the
     * preference survives.
     */
    public static String getDeviceId2(final Context ctx) {
        String deviceCode = "";
        SharedPreferences my_pro;
        try {
            my_pro = ctx.getSharedPreferences("myPreferences_pro", Context.MODE_PRIVATE);
            deviceCode = my_pro.getString("mydeviceid", "");
            if (deviceCode.equals("")) {
                deviceCode = ((TelephonyManager) ctx
                        .getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            }
            if ((deviceCode == null) || deviceCode.equals("")) {
                deviceCode = UUID.randomUUID().toString();
                deviceCode = deviceCode.replaceAll("-", "");
            }
            // The chosen id is written back on every call, including when it was just read from
            // the preference.
            final SharedPreferences.Editor mypro_editor = my_pro.edit();
            mypro_editor.putString("mydeviceid", deviceCode);
            mypro_editor.commit();
            return deviceCode;
        } catch (Exception e) {
            // Any failure, such as the telephony lookup throwing, yields the fixed code "00", and
            // nothing is saved.
            return "00";
        } finally {
            my_pro = null;
        }
    }

    public static String md5(final String data) {
        return md5Hex(data, "utf-8");
    }

    /**
     * Hex-encodes the 16-byte MD5 digest as 32 lowercase characters, high nibble first. Returns
     * null when the charset name is unknown or byteStr is null, because the exception is caught
     * and only printed.
     */
    public static String md5Hex(final String byteStr, final String charset) {

        String md5Str = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(byteStr.getBytes(charset));
            byte[] byteArray = messageDigest.digest();
            char[] md5Chars = new char[32];

            char[] encodeds = new char[] { '0', '1', '2', '3', '4', '5',
                    '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
            };

            int index = 0;
            byte byte0;
            for (int i = 0; i < 16; i++) {
                byte0 = byteArray[i];
                // The byte is widened to a sign-extended int, but masking with 0xF after the shift
                // still keeps only the high nibble: -93 (0xA3) becomes 0xFFFFFFA3, shifted to
                // 0x0FFFFFFA, masked to 0xA, giving 'a' and then '3'.
                md5Chars[(index++)] = encodeds[(byte0 >>> 4 & 0xF)];
                md5Chars[(index++)] = encodeds[(byte0 & 0xF)];
            }
            md5Str = new String(md5Chars);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return md5Str;
    }

    /**
     * Joins the params with "&", appends md5Key with no separator, and hashes the result with the
     * given charset. For example {"a=1","b=2"} with key "K" hashes "a=1&b=2K". With an empty array
     * only the key is hashed.
     */
    public static String signParams(String[] params, String md5Key,
                                    String charset) {
        StringBuilder strBuilder = new StringBuilder();
        for (int i = 0; i < params.length; i++) {
            if (i == params.length - 1) {
                strBuilder.append(params[i]);
            } else {
                strBuilder.append(params[i] + "&");
            }
        }
        String sign = strBuilder.append(md5Key).toString();

        sign = md5Hex(sign, charset);
        return sign;
    }

    /**
     * Each selected entry is prefixed with linkChar; adding a char to a String concatenates rather
     * than adding numbers. For source {"x","y","z"}, indexs {2,0} and ',', the loop builds ",z,x"
     * and the method returns "z,x". An empty indexs returns null, and an index outside source
     * throws.
     */
    public static String joinSelected(String[] source, int[] indexs,
                                      char linkChar) {
        String result = "";
        for (int i = 0; i < indexs.length; i++) {
            result += linkChar + source[indexs[i]];
        }

        if (result.length() > 0) {
            // Drops only the leading linkChar from the first iteration.
            result = result.substring(1, result.length());
            return result;
        } else {
            return null;
        }
    }

    /**
     * Passes event id "6_0_0_<subTypeId>" to MobclickAgent.onEvent, adding countryName only when it is non-null.
     */
    public static void logEventType0(Context context, int subTypeId,
                                     String countryName) {
        String eventId = "6_0_0_" + subTypeId;
        if (null == countryName) {
            MobclickAgent.onEvent(context, eventId);
        } else {
            MobclickAgent.onEvent(context, eventId, countryName);
        }
    }

    //拨打电话
    public static void dialPhone(Context context, String number) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                    + number));
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showToast(context.getString(R.string.err_phone_tip),
                    context);
        }
    }

    public static void loadImage(ImageView imageView, String imageUrl) {
        ImageLoader mImageLoader = new ImageLoader();
        Drawable drawable = mImageLoader.getDrawable(imageUrl, new ImageViewCallback(
                imageView));
        // A null result from the loader shows the placeholder resource for now; ImageViewCallback,
        // passed to the loader, sets the image in onImageLoaded.
        if (drawable == null) {
            imageView.setImageResource(R.drawable.bg_huisetupian);
        } else {
            imageView.setImageDrawable(drawable);
        }
    }

    //gzip
    public static void gunzipTo(InputStream in, OutputStream out)
            throws IOException {
        // Copies the decompressed bytes in 1 KB chunks until end of stream. Does not flush or
        // close out; the caller owns it.
        GZIPInputStream gis = new GZIPInputStream(in);
        byte[] buf = new byte[1024];
        int len = 0;

        while ((len = gis.read(buf, 0, buf.length)) != -1) {
            out.write(buf, 0, len);
        }

        // Closing the gzip wrapper also closes the source stream in.
        gis.close();
    }

    //判断文件是否有效
    public static boolean isCacheValid(File file) {
        boolean result = false;
        if (file.exists()) {
            long cacheMillis = System.currentTimeMillis() - file.lastModified();
            // A file is valid in these cases: with sortType 0 at any age; with sortType 1 when its
            // age is 0 to 5 minutes; with sortType 2 when its age is 0 to 10 minutes; with any
            // other value when its age is not negative. For example, a file modified 6 minutes ago
            // with sortType 1 has 360000 ms > 300000 and is invalid.
            if ((AppConfig.sortType == 0 || cacheMillis >= 0)
                    && (AppConfig.sortType != 1 || cacheMillis <= 5 * 60 * 1000)
                    && (AppConfig.sortType != 2 || cacheMillis <= 10 * 60 * 1000)) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Overwrites rootDir/directoryPath/fileName with obj using Java serialization, creating the
     * folder and file first if needed. Returns false when any IOException occurs, including obj
     * not being Serializable. Both streams are closed in finally.
     */
    public synchronized static boolean saveObject(Object obj,
                                                  String directoryPath, String fileName) {
        getOrCreateDir(directoryPath);

        File saveFile = new File(rootDir + directoryPath
                + File.separator + fileName);
        if (!saveFile.exists()) {
            createFileIfAbsent(directoryPath + File.separator + fileName);
        }

        FileOutputStream fileOutputStream = null;
        ObjectOutputStream objectOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(saveFile);
            objectOutputStream = new ObjectOutputStream(fileOutputStream);
            objectOutputStream.writeObject(obj);
            objectOutputStream.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (null != objectOutputStream) {
                    objectOutputStream.close();
                }
                if (null != fileOutputStream) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //解压gzip流为字节数组
    public static byte[] gunzipToBytes(InputStream in) throws IOException {
        // Decompresses the whole stream into memory and closes both the buffer and the input
        // stream before returning.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        gunzipTo(in, out);
        byte[] data = out.toByteArray();
        out.flush();
        out.close();
        in.close();
        return data;
    }

    //冒泡排序字符串数组（原地排序）
    public static String[] sortStrings(String[] array) {
        // In-place bubble sort in ascending String.compareTo order. Each pass moves the smallest
        // remaining element from the end down to index i. A pass with no swaps stops early, so
        // already sorted input takes one pass. A null element throws.
        for (int i = 0; i < array.length; i++) {
            Boolean swapped = false;
            for (int j = array.length - 2; j >= i; j--) {
                if (array[j + 1].compareTo(array[j]) < 0) {
                    String temp = array[j + 1];
                    array[j + 1] = array[j];
                    array[j] = temp;
                    swapped = true;
                }
            }
            if (!swapped) {
                break;
            }
        }
        return array;
    }

    /**
     * Reads one serialized object from rootDir/directoryPath/fileName. Returns null when the file
     * does not exist or when reading fails for any caught reason, so callers must check for null
     * before casting.
     */
    public synchronized static Object loadObject(String directoryPath,
                                                 String fileName) {
        Object resultObject = null;

        File file = new File(rootDir + directoryPath + File.separator
                + fileName);
        if (file.exists()) {
            FileInputStream fileInputStream = null;
            ObjectInputStream objectInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                objectInputStream = new ObjectInputStream(fileInputStream);
                resultObject = objectInputStream.readObject();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (null != objectInputStream) {
                    try {
                        objectInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (null != fileInputStream) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return resultObject;
    }

    public static void showServiceDialog(Context context) {
        String[] mobiles = {
                "国内  400-000-0000",
                "海外  86-000-0000-0000"};
        // Choosing an entry passes that item's full label text, including the region prefix, to
        // dialPhone through PhoneDialListener.
        Dialog mDialog = new AlertDialog.Builder(context)
                .setTitle("示例旅行客服电话")
                .setItems(mobiles, new PhoneDialListener(context, mobiles))
                .show();
        mDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Same logic as logEventType0, with prefix "6_0_1_"; logEventType2 and logEventType3 use
     * "6_2_0_" and "6_3_0_".
     */
    public static void logEventType1(Context context, int subTypeId,
                                     String countryName) {
        String eventId = "6_0_1_" + subTypeId;
        if (null == countryName) {
            MobclickAgent.onEvent(context, eventId);
        } else {
            MobclickAgent.onEvent(context, eventId, countryName);
        }
    }

    /**
     * Applies the Luhn check to the digits only: it doubles every second digit from the right and
     * subtracts 9 when the doubled value is above 9, then tests that the total is divisible by 10.
     * For "79927398713" the undoubled digits sum to 42 and the doubled ones to 28, giving 70,
     * which is valid. Input with no digits gives a total of 0 and returns true.
     */
    public static boolean isValidLuhn(String cardNo) {
        String number = extractDigits(cardNo);
        boolean second = false;
        int total = 0;
        for (int i = number.length() - 1; i >= 0; i--) {
            int n = Integer.parseInt(number.substring(i, i + 1));
            if (second == true) {
                n *= 2;
                if (n > 9) {
                    n -= 9;
                }
            }
            total += n;
            second = !second;
        }
        return (total % 10 == 0);
    }

    private static String extractDigits(String cardNo) {
        StringBuffer digits = new StringBuffer();
        char c;
        for (int i = 0; i < cardNo.length(); i++) {
            c = cardNo.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        return digits.toString();
    }

    public static void logEventType2(Context context, int subTypeId,
                                     String countryName) {
        String eventId = "6_2_0_" + subTypeId;
        if (null == countryName) {
            MobclickAgent.onEvent(context, eventId);
        } else {
            MobclickAgent.onEvent(context, eventId, countryName);
        }
    }

    //删除文件夹
    public static void deleteFolder(String folderPath) {
        // Empties the folder through clearDirectory, then removes the folder itself. File.delete
        // reports failure by returning false rather than throwing, so a folder that is not empty
        // stays in place without reaching the catch.
        try {
            clearDirectory(folderPath);
            String filePath = folderPath.toString();
            File myFilePath = new File(filePath);
            myFilePath.delete();
        } catch (Exception e) {
            System.out.println("删除文件夹操作出错");
            e.printStackTrace();
        }
    }

    /**
     * Appends the current millisecond time to the absolute path, so "/x/a.txt" becomes
     * "/x/a.txt<millis>". The new path is returned whether or not renameTo succeeded.
     */
    public static String renameWithTimestamp(String filePath) {
        File file = new File(filePath);
        File newFile = new File(file.getAbsolutePath() + System.currentTimeMillis());
        file.renameTo(newFile);
        return newFile.getAbsolutePath();
    }

    public static void logEventType3(Context context, int subTypeId,
                                     String countryName) {
        String eventId = "6_3_0_" + subTypeId;
        if (null == countryName) {
            MobclickAgent.onEvent(context, eventId);
        } else {
            MobclickAgent.onEvent(context, eventId, countryName);
        }
    }

    //尝试删除文件夹，返回是否成功
    public static boolean tryDeleteFolder(String folderPath) {
        // Does the same steps as deleteFolder; bea becomes true once they run without throwing.
        boolean bea = false;
        try {
            clearDirectory(folderPath);
            String filePath = folderPath.toString();
            File myFilePath = new File(filePath);
            myFilePath.delete();
            bea = true;
        } catch (Exception e) {
            System.out.println("删除文件夹操作出错");
            e.printStackTrace();
        }
        return bea;
    }

    //清空目录
    public static void clearDirectory(String directoryPath) {
        // Returns quietly when the path does not exist, is not a directory, or cannot be listed.
        File directory = new File(directoryPath);
        if (!directory.exists() || !directory.isDirectory()) {
            return;
        }
        if (null == directory.list()) {
            return;
        }

        File file2 = null;
        String[] fileNames = directory.list();
        for (int i = 0; i < fileNames.length; i++) {
            if (directoryPath.endsWith(File.separator)) {
                file2 = new File(directoryPath + fileNames[i]);
            } else {
                file2 = new File(directoryPath + File.separator + fileNames[i]);
            }

            if (file2.isFile()) {
                // In any path that contains the cache folder name, only files that isCacheValid
                // rejects are deleted, so fresh cache entries survive.
                if (directoryPath.contains(ToastUtil.cacheDirName)) {
                    if (!isCacheValid(file2)) {
                        file2.delete();
                    }
                } else {
                    file2.delete();
                }
            }

            // Subfolders are cleared recursively and then removed through deleteFolder, which
            // clears them a second time before deleting.
            if (file2.isDirectory()) {
                clearDirectory(directoryPath + "/" + fileNames[i]);
                deleteFolder(directoryPath + "/" + fileNames[i]);
            }
        }
    }

    /**
     * 判断文件夹是否存在，如果不存在则创建文件夹
     */
    public static File getOrCreateDir(String directoryPath) {
        // The path is relative to rootDir; mkdirs also creates any missing parent folders.
        File directory = new File(rootDir + directoryPath);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    /**
     * Returns true only when the file did not exist and was created. An existing file or a failed
     * create returns false. The parent folder must already exist, which is why saveObject calls
     * getOrCreateDir first.
     */
    public static boolean createFileIfAbsent(String filePath) {
        boolean result = false;
        File file = new File(rootDir + filePath);
        if (!file.exists()) {
            try {
                file.createNewFile();
                result = true;
            } catch (IOException e) {
                e.printStackTrace();
                result = false;
            }
        }
        return result;
    }

    public static void clearCache(String cacheDir) {
        // Resolves the cache folder under rootDir before clearing it, so the cache-name test in
        // clearDirectory sees the full path.
        File file1 = new File(rootDir + cacheDir);
        String filePath = file1.getAbsolutePath();
        clearDirectory(filePath);
    }

    /**
     * 将全角转换半角
     */
    public static String toHalfWidth(final String s) {
        // Rewrites the same array it scans. Char 12288 becomes a plain space, and chars from 65281
        // to 65374 move down by 65248 into ASCII 33 to 126; for example 65313 becomes 65, 'A'.
        char[] chars = s.toCharArray();
        char[] transChar = chars;
        for (int i = 0; i < transChar.length; i++) {
            if (transChar[i] == 12288) {
                transChar[i] = ' ';
            } else if ((transChar[i] > 65280) && (transChar[i] < 65375)) {
                transChar[i] = (char) (transChar[i] - 65248);
            }
        }
        return new String(transChar);
    }

    /**
     * 将部分特殊标点符号转换半角格式
     */
    public static String normalizePunctuation(String s) {
        // For example "【通知】！ " becomes "[通知]!": the brackets, exclamation mark and colon are
        // swapped for ASCII, the 『』 marks are removed, and the ends are trimmed.
        String result = s.replaceAll("【", "[").replaceAll("】", "]")
                .replaceAll("！", "!").replaceAll("：", ":");

        Pattern p = Pattern.compile("[『』]");
        Matcher m = p.matcher(result);
        result = m.replaceAll("");
        result = result.trim();

        return result;
    }

    /**
     * Parses as a double, then truncates toward zero: "3.9" gives 3 and "-2.7" gives -2. Null,
     * empty or unparseable text gives 0.
     */
    public static int parseIntSafe(String value) {
        int result = 0;
        try {
            if (!TextUtils.isEmpty(value)) {
                Double valueDb = Double.parseDouble(value);
                result = valueDb.intValue();
            }
        } catch (NumberFormatException e) {
        }
        return result;
    }

    public static ProgressDialog showProgressDialog(Context context,
            CharSequence title, CharSequence message,
            boolean indeterminate, boolean cancelable) {
        // Shows the dialog immediately and returns it so the caller can dismiss it.
        ProgressDialog pd = new ProgressDialog(context);

        pd.setTitle(title);
        pd.setMessage(message);
        pd.setIndeterminate(indeterminate);
        pd.setCancelable(false);
        pd.setOnCancelListener(new NoOpCancelListener());
        pd.show();

        return pd;
    }

    public static void ignore(String tag, String message) {

    }

    /**
     * Lines are appended without their terminators, so "a\nb" becomes "ab". Decoding uses the
     * platform default charset. On a read error the text gathered so far is returned, and the
     * input stream is closed in every case.
     */
    public static String readStreamToString(InputStream inputStream) {
        BufferedReader br = new BufferedReader(new InputStreamReader(
                inputStream));
        StringBuilder sb = new StringBuilder();
        try {
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return sb.toString();

    }

    /**
     * Starts the chmod process without waiting for it or reading its exit status; only a failure
     * to start it is caught and printed.
     */
    public static void chmod(String mode, String path) {
        try {
            String command = "chmod " + mode + " " + path;
            Runtime.getRuntime().exec(command);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
