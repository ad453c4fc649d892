package gold.everest.android.kyc

/**
 * Answer of common/get_image_token: short-lived OSS credentials for uploading identity photos,
 * and the folder (object key prefix) the photos go under.
 */
class RealNameConfig {
    var endpoint: String = ""
    var accessKeyId: String = ""
    var accessKeySecret: String = ""
    var securityToken: String = ""
    var bucketName: String = ""
    var folder: String = ""

    val bucket: String get() = bucketName
}
