/*
 * Gets an image from the camera or the gallery, can pass it through the system crop activity, and
 * hands back a downscaled Bitmap plus a file path through ImageListener. Construction asks for
 * storage permission and prepares a folder. takePhoto and pickImage launch activities whose
 * results the host must forward to onActivityResult, which routes on the request code. The camera
 * path is kept in imagePath between takePhoto and the later decode, so one instance handles one
 * pending capture at a time. Request codes live in the companion and are the same for every
 * instance.
 */
package gold.everest.android.util

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import gold.everest.android.R

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PhotoPicker {
    /**
     * Subfolder under the external storage root, with slashes on both sides, so mkdirs and the
     * string concatenation in takePhoto can append to it directly.
     */
    private val folder = "/FNComman/"//设置图片保存的文件夹名称
    //图片最大宽度和高度
    private val maxWidth = 720
    /**
     * Bounds used by calculateInSampleSize. Sampling only shrinks by whole factors, so a decoded
     * bitmap can still be larger than these.
     */
    private val maxHeight = 1280
    //裁剪时图片的宽度和高度
    private val cropWidth = 320
    /**
     * Crop box aspect and output size, passed to cropImage when cropAfterPick is true.
     */
    private val cropHeight = 190
    /**
     * Receives the chosen image. bitmap is null when decoding fails, and path is the file the
     * image came from or was saved to.
     */
    interface ImageListener {
        fun onImageReady(bitmap: Bitmap?, path: String?)
    }
    private var context: Context? = null
    private var fragment: Fragment? =null
    /**
     * Absolute path of the pending camera capture. takePhoto sets it, and decodeImageAsync and its
     * Handler read it later.
     */
    private var imagePath:String? =null
    /**
     * Decides whether activities start from fragment or from the Activity, so that results reach
     * the matching onActivityResult.
     */
    private var useFragment = false
    @Suppress
    private var cropAfterPick = false//是否在选取图片后裁剪图片

    @Suppress
    constructor(fragment: Fragment){
        this.fragment = fragment
        this.context = fragment.activity
        this.useFragment = true
        ensureStorageDir()
    }
    @Suppress
    constructor(activity: Activity){
        this.context = activity
        ensureStorageDir()
    }
    /**
     * Asks for WRITE_EXTERNAL_STORAGE asynchronously. When granted, it creates the folder and an
     * empty .nomedia file so media scanners skip its images. When denied, it shows a snackbar on
     * the Activity's content view.
     */
    private fun ensureStorageDir(){
        val activity = if (useFragment) fragment!!.requireActivity() else context as Activity
        com.tbruyelle.rxpermissions2.RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe  { isGranted->
                        if (isGranted){
                            val storageDir = File(Environment.getExternalStorageDirectory().toString() + folder)
                            if (!storageDir.exists()) {
                                storageDir.mkdirs()
                            }

                            val file = File(storageDir, ".nomedia")
                            if (!file.exists()) {
                                try {
                                    file.createNewFile()
                                } catch (e: Throwable) {
                                    try {
                                        throw IOException("无法创建${file}文件")
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                }

                            }
                        }else{
                            val rootView = (context as Activity).window.decorView.findViewById<View>(android.R.id.content)
                            SnackbarUtils.showSnackbar(rootView
                                    , context?.getString(R.string.no_storage_permission)
                                    , false)
                        }
                }
    }
      /**
       * Needs camera permission. When external storage is mounted, it builds a path of storage
       * root + folder + current millis + ".jpg", stores it in imagePath, and asks the camera app
       * to write there. If storage is not mounted, nothing is launched.
       */
      fun takePhoto() {
          val activity = if (useFragment) fragment!!.requireActivity() else context as Activity
          com.tbruyelle.rxpermissions2.RxPermissions(activity)
                  .request(Manifest.permission.CAMERA)
                  .subscribe({ isGranted->
                          if (isGranted){
                              val intent = Intent()

                              //判断是否挂载了SD卡
                              val storageState = Environment.getExternalStorageState()
                              if (storageState == Environment.MEDIA_MOUNTED) {
                                  val savePath = Environment.getExternalStorageDirectory()
                                  imagePath = savePath.absolutePath + folder
                                  imagePath = imagePath +  "${System.currentTimeMillis()}.jpg"
                                  intent.action = MediaStore.ACTION_IMAGE_CAPTURE
                                  val uri = fileUri(imagePath!!)
                                  intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                                  try {
                                      if (useFragment) {
                                          fragment?.startActivityForResult(intent, getCameraRequestCode())
                                      } else {
                                          (context as Activity).startActivityForResult(intent, getCameraRequestCode())
                                      }
                                  } catch (e: ActivityNotFoundException) {
                                      e.printStackTrace()
                                  }
                              }
                          }else{
                              val rootView = (context as Activity).window.decorView.findViewById<View>(android.R.id.content)
                              SnackbarUtils.showSnackbar(rootView
                                      , context?.getString(R.string.no_camera_permission)
                                      , false)
                          }
                  }){
                      val rootView = (context as Activity).window.decorView.findViewById<View>(android.R.id.content)
                      SnackbarUtils.showSnackbar(rootView
                              , it.localizedMessage
                              , false)
                      it.printStackTrace()
                  }
    }

    /**
     * Opens the gallery; the chosen image comes back to onActivityResult with pickRequestCode. A
     * launch failure is only logged.
     */
    fun pickImage() {
        try {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            if (useFragment) {
                fragment?.startActivityForResult(intent, pickRequestCode)
            } else {
                (context as Activity).startActivityForResult(intent, pickRequestCode)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Returns false only when the result is not RESULT_OK. With RESULT_OK it returns true even for
     * request codes it does not handle, and then listener is not called. Camera results are
     * delivered later from a background decode; pick and crop results are delivered before this
     * returns.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?, listener: ImageListener  ): Boolean {
        if (resultCode != Activity.RESULT_OK) {
            return false
        }
        if (requestCode == cameraRequestCode) {

            // With cropping on, the decoded bitmap is ignored and only its path is used to start
            // the crop. The crop result then comes back under cropRequestCode.
            if (cropAfterPick) {
                decodeImageAsync(object : ImageListener {
                    override fun onImageReady(bitmap: Bitmap?, path: String?) {
                        cropImage(fileUri(path!!), cropWidth, cropHeight)
                    }
                })
            } else {
                decodeImageAsync(listener)
            }
        } else if (requestCode == pickRequestCode) {
            val uri = intent!!.data


            // Gets the file path from the DATA column of the picked content URI;
            // decodePickedBitmap runs the same query again to load the bitmap.
            val proj = arrayOf<String>(MediaStore.Images.Media.DATA)
            val actualimagecursor = context!!.contentResolver.query(uri!!, proj, null, null, null)
            try {
                actualimagecursor!!.moveToFirst()
                val filePath = actualimagecursor.getString(actualimagecursor.getColumnIndex(proj[0]))

                if (cropAfterPick) {
                    // Crops the picked content URI itself, not a URI built from filePath.
                    val fileUri = uri!!
                    cropImage(fileUri, cropWidth, cropHeight)
                } else {
                    listener.onImageReady(decodePickedBitmap(intent), filePath)
                }
            } finally {
                actualimagecursor?.close()
            }
        } else if (requestCode == cropRequestCode) {

            // The crop activity returns its bitmap in the "data" extra because cropImage sets
            // return-data.
            val bitmap = getBitmapFromIntent(intent)
            val fileName = createImageFile()
            val f = File(fileName)
            var fOut: FileOutputStream? = null
            try {
                f.createNewFile()
                fOut = FileOutputStream(fileName)
                // Saves the cropped bitmap as JPEG at quality 80. A write failure is only logged,
                // and the listener still gets the bitmap and the path.
                bitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, fOut)
                fOut.flush()

            } catch (e: IOException) {
                e.printStackTrace()
            } finally {

                try {
                    fOut?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }

            listener.onImageReady(bitmap, fileName)
        }
        return true
    }

    /**
     * Returns null when the intent or its extras are null, or when no bitmap is stored under
     * "data".
     */
    fun getBitmapFromIntent(intent: Intent?): Bitmap? {
        val extras = intent?.extras
        val bitmap = extras?.getParcelable<Bitmap>("data")
        return bitmap
    }

    /**
     * Decodes imagePath on a worker thread in two passes, bounds first and then sampled pixels. It
     * posts the bitmap to a Handler created on the calling thread, so it must be called on a
     * thread with a Looper, such as the main thread. The listener gets whatever imagePath holds
     * when the message is handled.
     */
    fun decodeImageAsync(listener: ImageListener) {

        val uiHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                listener.onImageReady(msg.obj as Bitmap?, imagePath)
            }
        }

        object : Thread() {
            override fun run() {
                //获取bitmap对象方式一
                val optsDecode = BitmapFactory.Options()
                optsDecode.inJustDecodeBounds = true //不加载到内存，只返回图片信息
                BitmapFactory.decodeFile(imagePath, optsDecode) // 此时返回bm为空
                // The bounds-only pass fills outWidth and outHeight without allocating pixels,
                // which is all calculateInSampleSize needs.
                val sampleSize = calculateInSampleSize(optsDecode, maxWidth, maxHeight)


                val option = BitmapFactory.Options()
                option.inJustDecodeBounds = false //加载到内存
                option.inSampleSize = sampleSize

                val bitmap = BitmapFactory.decodeFile(imagePath, option)

                val message = uiHandler.obtainMessage()
                message.obj = bitmap
                message.what = 0
                uiHandler.sendMessage(message)
            }
        }.start()
    }

    /**
     * Turns the picked content URI into a file path through the DATA column. It decodes with the
     * same two-pass sampling as decodeImageAsync, but on the calling thread, and returns null when
     * the query finds no row.
     */
    fun decodePickedBitmap(data: Intent): Bitmap? {

        val projection = arrayOf<String>(MediaStore.Images.Media.DATA)
        val uri = data.data
        var cursor: Cursor? = null
        try {
            cursor = context!!.contentResolver.query(uri!!, projection, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(projection[0])
                val path = cursor.getString(index)
                cursor.close()
                //获取bitmap对象方式一
                val optsDecode = BitmapFactory.Options()
                optsDecode.inJustDecodeBounds = true //不加载到内存，只返回图片信息
                BitmapFactory.decodeFile(path, optsDecode) // 此时返回bm为空
                val sampleSize = calculateInSampleSize(optsDecode, maxWidth, maxHeight)


                val option = BitmapFactory.Options()
                option.inJustDecodeBounds = false //加载到内存
                option.inSampleSize = sampleSize
                return BitmapFactory.decodeFile(path, option)
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * Takes the smaller of the two rounded ratios, so one side can stay above its limit. For
     * 3000x4000 against 720x1280, round(4.17)=4 and round(3.125)=3, so the result is 3. Images
     * within both limits keep 1. A ratio can round to 0: 1000x500 gives 1 and 0, so the result is
     * 0, which BitmapFactory treats as 1.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, maxWidth: Int, maxHeight: Int): Int {
        // 源图片的宽度
        val width = options.outWidth
        val height = options.outHeight
        // 计算出实际宽度和目标宽度的比率

        var inSampleSize = 1
        if (height > maxHeight || width > maxWidth) {
            val widthRatio = Math.round(width / maxWidth.toFloat())
            val heightRatio = Math.round(height / maxHeight.toFloat())
            inSampleSize = if (widthRatio < heightRatio) widthRatio else heightRatio
        }
        return inSampleSize
    }

    /** The app's FileProvider URI for the file from Android N on, a file:// URI before it. */
    private fun fileUri(path: String): Uri =
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared in the manifest whose paths cover the folder.
            FileProvider.getUriForFile(
                context!!, "${context!!.packageName}" + ".provider",
                File(path)
            )
        }else{
            Uri.fromFile(File(path))
        }

    /**
     * Starts the crop action with a fixed aspect and output size of width by height, and asks for
     * the result as a bitmap in the extras. The read grant lets the crop app open a content URI.
     * If no app handles the action, a toast is shown.
     */
    fun cropImage(url: Uri, width: Int, height: Int) {
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(url, "image/*")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", width)// 裁剪框比例
        intent.putExtra("aspectY", height)
        intent.putExtra("outputX", width)// 输出图片大小
        intent.putExtra("outputY", height)
        intent.putExtra("return-data", true)
        try {
            if (useFragment) {
                fragment?.startActivityForResult(intent, cropRequestCode)
            } else {
                (context as Activity).startActivityForResult(intent, cropRequestCode)
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(context, "未找到可以剪裁图片的程序", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Creates a "common" folder under the app's external files directory, in the subdirectory
     * named by Environment.MEDIA_MOUNTED, and returns a timestamped .jpg path inside it without
     * creating the file.
     */
    fun createImageFile(): String {
        val storageDir = context!!.getExternalFilesDir(Environment.MEDIA_MOUNTED)
        val outImage = File(storageDir, "common")
        if (!outImage.exists()) {
            outImage.mkdirs()
        }
        return outImage.absolutePath + "/" + System.currentTimeMillis() + ".jpg"
    }
     /**
      * Encodes the bitmap as JPEG at quality 100 and returns it as Base64 text, where
      * Base64.DEFAULT inserts line breaks; a null bitmap gives null.
      */
     fun encodeBitmapToBase64(bitmap: Bitmap?):String?{
         return bitmap?.run {
             val baos  = ByteArrayOutputStream()
             compress(Bitmap.CompressFormat.JPEG, 100, baos)
             val base64 = Base64.encodeToString(baos.toByteArray(),Base64.DEFAULT)
             base64}
     }

    /**
     * Request codes shared by all instances; only the camera code is exposed, so hosts can
     * recognize it.
     */
    companion object {
        fun getCameraRequestCode(): Int {
            return cameraRequestCode
        }

        private var cameraRequestCode = 300
        private var pickRequestCode = 301
        private var cropRequestCode = 302
    }
}
