/*
 * Loads an image file downsampled toward 720×1280 and re-encodes it as JPEG at falling quality
 * until it is about 200 KB or quality bottoms out. It then writes it with a timestamp name into a
 * FNComman folder on external storage and passes the absolute path to the callback.
 * decodeSampledBitmap first reads only the bounds, then uses calculateInSampleSize's factor for
 * the real decode. getMimeType maps a URL's extension to a MIME type, defaulting to image/jpeg.
 */
package gold.everest.android.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.webkit.MimeTypeMap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ImageUtils {

    companion object {

        fun saveImage(path: String, onSaveSuccessListener: StringCallback) {
            // If the file cannot be decoded, the method returns without calling the callback.
            val bitmap = decodeSampledBitmap(path, 720, 1280) ?: return

            val mByteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, mByteArrayOutputStream)
            var options = 100
            // Integer division means the loop runs while the size in whole KB exceeds 200. Quality
            // steps through 90, 80 and so on down to 20. At 10, the check below compresses once
            // more and stops whatever the size.
            while (mByteArrayOutputStream.toByteArray().size / 1024 > 200) {  //循环判断如果压缩后图片是否大于200kb,大于继续压缩
                mByteArrayOutputStream.reset() //重置baos即清空baos
                options -= 10//每次都减少10
                if (options < 11) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options, mByteArrayOutputStream) // 这里压缩options%，把压缩后的数据存放到baos中
                    break
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, mByteArrayOutputStream) // 这里压缩options%，把压缩后的数据存放到baos中
            }

            val filePath = Environment.getExternalStorageDirectory().toString() + "/FNComman"
            val file = File(filePath)
            if (!file.exists()) {
                file.mkdirs()
            }
            val fileName = System.currentTimeMillis().toString()
            val file1 = File(filePath, "$fileName.jpg")
            try {
                val fos = FileOutputStream(file1)
                fos.use {
                    fos.write(mByteArrayOutputStream.toByteArray())
                    fos.flush()
                }

                val savePath = file1.absolutePath
                // The callback runs only after a successful write; on an IOException the trace is
                // printed and the callback is not invoked.
                onSaveSuccessListener.onResult(savePath)

            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        private fun decodeSampledBitmap(pathName: String,
                                        reqWidth: Int,
                                        reqHeight: Int): Bitmap? {

            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(pathName, options)

            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)

            options.inJustDecodeBounds = false
            return BitmapFactory.decodeFile(pathName, options)
        }

        private fun calculateInSampleSize(
                options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
            val width = options.outWidth
            val height = options.outHeight
            var inSampleSize = 1

            // Example: a 3000×4000 image against 720×1280 gives max(round(4.17), round(3.125)) =
            // max(4, 3) = 4. Images smaller than the request on both sides keep a factor of 1.
            if (width >= reqWidth || height >= reqHeight) {
                inSampleSize = Math.max(Math.round(width * 1F / reqWidth), Math.round(height * 1F / reqHeight))
            }

            return inSampleSize
        }

        fun getMimeType(url: String): String {
            val extension = MimeTypeMap.getFileExtensionFromUrl(url)

            // If no extension can be found, or it maps to no known type, the second let
            // substitutes image/jpeg.
            return extension?.let {
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
                mimeType
            }.let {
                val default = "image/jpeg"
                it ?: default
            }
        }

    }

}
