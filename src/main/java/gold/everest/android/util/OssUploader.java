/*
 * Uploads a local image to an OSS bucket with temporary STS credentials. uploadImage derives the
 * object key from the file's hash, and uploadObject builds a client for that call and sends the
 * file with a blocking putObject. It returns the object's public URL, or the string "error" if
 * anything throws. The client is built on EverestGoldApplication.appContext, which must already be
 * set when an upload starts.
 */
package gold.everest.android.util;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import gold.everest.android.EverestGoldApplication;

import java.io.File;

public class OssUploader {

    private static OSS createOssClient(String accessKeyId,
                                       String accessKeySecret,String  endpoint,String securityToken) {
        // 使用STS凭证初始化OSSClient
        OSSStsTokenCredentialProvider credentialProvider =
                new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // A new client with its own credential provider and settings is made for every upload, so
        // the credentials passed in serve only that request.
        OSS oss = new OSSClient(EverestGoldApplication.appContext, endpoint, credentialProvider, conf);
        return oss;
    }

    public static String uploadImage(String filePath,
                                     String mAccessKeyId,
                                     String mAccessKeySecret,
                                     String mStoreBucket,
                                     String mEndpoint,
                                     String securityToken, String prefix) {
        String objectKey = buildObjectKey(filePath, prefix);
        return uploadObject(objectKey, filePath, mAccessKeyId, mAccessKeySecret, mStoreBucket, mEndpoint, securityToken);
    }

    private static String uploadObject(String objectKey, String filePath,
                                       String mAccessKeyId,
                                       String mAccessKeySecret,
                                       String mStoreBucket,
                                       String mEndpoint,
                                       String securityToken) {
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(mStoreBucket, objectKey, filePath);
        try {
            OSS oss = createOssClient(mAccessKeyId, mAccessKeySecret, mEndpoint, securityToken);
            oss.putObject(put);
            // presignPublicObjectURL builds a URL with no signature, so the URL opens only if the
            // object or bucket allows public reads.
            String publishObjectURL = oss.presignPublicObjectURL(mStoreBucket, objectKey);
            Log.e("PublicObjectURL:%s", publishObjectURL);
            return publishObjectURL;

        } catch (Exception e) {
            e.printStackTrace();
            return "error";
        }

    }


    private static String buildObjectKey(String pathToFile, String prefix) {
        File file = new File(pathToFile);
        String objectKey;
        String md5 = FileHashUtil.getFileHash(file);
        // The prefix becomes part of the format pattern itself, so a '%' in it is read as a format
        // specifier. With prefix "avatar/", the key is "avatar/" plus the hash plus ".jpg", and
        // the key ends in ".jpg" whatever the file type.
        objectKey = String.format(prefix + "%s.jpg", md5);
        return objectKey;
    }
}
