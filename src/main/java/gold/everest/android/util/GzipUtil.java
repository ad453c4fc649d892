/*
 * Inflates gzip-compressed bytes into a string, using UTF-8 by default or a named charset. It
 * returns null instead of throwing when the input is null, empty or not valid gzip.
 */
package gold.everest.android.util;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class GzipUtil {

    /**
     *  用gzip解压
     * @param encList  压缩数据
     * @return 解压字符串
     */
    public static String decompressGzip(byte[] encList) {
        return decompressGzipWithCharset(encList, "UTF-8");
    }

    /**
     * 用gzip解压
     * @param encList 压缩数据
     * @param charSet 字符编码
     * @return 指定字符编码下的字符串，失败时返回null
     */
    public static String decompressGzipWithCharset(byte[] encList, String charSet) {
        if (encList == null || encList.length == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(encList);
        GZIPInputStream gunzip = null;
        try {
            gunzip = new GZIPInputStream(in);
            byte[] buffer = new byte[1024];
            int offset = -1;
            // read returns -1 only at the end of the stream, so each chunk of up to 1024 bytes is
            // appended until the whole payload is in memory.
            while ((offset = gunzip.read(buffer)) >= 0) {
                out.write(buffer, 0, offset);
            }
            // An unknown charset name throws UnsupportedEncodingException, which is an
            // IOException, so it also ends in the null return.
            return out.toString(charSet);
        }catch (IOException e){
            e.printStackTrace();
            Log.d("**********sss*****",e.toString());
            return null;
        } finally {
            // Only the gzip stream is closed, because the byte-array streams hold no system
            // resources.
            if (gunzip != null) {
                try {
                    gunzip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
