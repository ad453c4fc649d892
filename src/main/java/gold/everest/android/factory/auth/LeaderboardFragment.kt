/*
 * Shows the leaderboard screen. It binds the view model, asks it to load the trade rank, fills a
 * tabbed pager and offers a "more info" link and two share buttons. Sharing runs as a chain: ask
 * for storage permission, capture a hidden card as a bitmap, write it to a fixed JPEG in external
 * storage, then pass a FileProvider content URI to a share chooser. The imageFile field carries
 * the save step's result to the share step. It is null after a failed capture or write, and then
 * the chain ends with a log line.
 */
package gold.everest.android.factory.auth

import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import gold.everest.android.R
import gold.everest.android.ResourceIds
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.TabPagerBinding
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.ui.leaderboard.LeaderboardPagerAdapter
import gold.everest.android.ui.setting.WebviewActivity
import gold.everest.android.util.LanguageManager
import gold.everest.android.util.SnackbarUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class LeaderboardFragment : BaseFragment<TabPagerBinding>(), InjectableFragment {

    /**
     * Assigned by saveBitmap before the write starts, and cleared when the capture or the write
     * fails.
     */
    var imageFile: File? = null

    /**
     * Created on first access through viewModelFactory and scoped to this fragment, so each use in
     * this class gets the same instance.
     */
    val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(LeaderboardFragmentViewModel::class.java) }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getLayoutId(): Int = R.layout.fragment_leaderboard

    override fun isDataBound(): Boolean {
        return true
    }

    override fun setupViews() {
        val rootView = requireView()
        binding.setViewModel(viewModel)
        // The load is asynchronous, so infoLive can still be empty when the "more info" handler
        // below first runs.
        viewModel.loadTradeRank()
        val currentLanguage = LanguageManager.currentLanguage
        val shareImageId =
            if (currentLanguage == LanguageManager.fallbackLanguage|| currentLanguage != LanguageManager.defaultLanguage) {
                R.drawable.ic_share_img_en
            } else {
                R.drawable.ic_share_img_zh
            }

        val imgToolTip = rootView.findViewById<ImageView>(ResourceIds.imgInfoToolTip)
        imgToolTip?.setImageResource(shareImageId)




        val viewPager = rootView.findViewById<ViewPager>(ResourceIds.leaderboard_view_pager)

        viewPager.setAdapter(
            LeaderboardPagerAdapter(
                requireContext(),
                childFragmentManager, this
            )
        )

        val tabs = rootView.findViewById<TabLayout>(ResourceIds.tabs)
        // setupWithViewPager builds one tab per adapter page and keeps the selected tab and the
        // page in step.
        tabs.setupWithViewPager(viewPager)

        viewPager.setCurrentItem(0)

        rootView.findViewById<TextView>(ResourceIds.textViewMoreInfo)
            .setOnClickListener {
                val tradeRank = viewModel.infoLive.value
                // A tap does nothing until the rank has loaded with a news URL.
                if (tradeRank == null || tradeRank.newsUrl == null) {
                    return@setOnClickListener
                }
                val url = tradeRank.newsUrl
                val bundle = Bundle()
                // The URL and a help title go to WebviewActivity under these extra keys.
                bundle.putString("URL_EXTRA", url)
                bundle.putString(
                    "SCREEN_TITLE_EXTRA",
                    getString(R.string.menu_help_title)
                )
                baseAction.openActivity(WebviewActivity::class.java, bundle)
            }

        // This Space and the tooltip image both start the same share flow.
        rootView.findViewById<Space>(ResourceIds.imgInfo)
            .setOnClickListener {
                checkPermissionAndShare()
            }

        imgToolTip.setOnClickListener{checkPermissionAndShare() }

    }

    private fun checkPermissionAndShare()  {
        // RxPermissions emits true only when WRITE_EXTERNAL_STORAGE is granted.
        val requester = RxPermissions(requireActivity())
        requester
            .request(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            .subscribe( {
                if (it) {
                    // The capture can be null. Then the !! below throws, the catch clears
                    // imageFile, and nothing is shared.
                    val bitmap = captureLeaderboard()
                    try {
                        // A missing capture is logged like any other save error
                        saveBitmap(bitmap!!)
                    } catch (e:Exception) {
                        Log.d("","Exception ${e.message}")
                        imageFile = null
                    }


                    // imageFile is non-null here only when saveBitmap finished without an
                    // exception.
                    if (imageFile!=null) {
                        imageFile!!.setReadable(true)
                        val imagePath = imageFile!!.absolutePath
                        val fileUri = Uri.parse(imagePath)



                        // FileProvider turns the file into a content URI other apps can read. The
                        // authority must match a provider declared for this app, or the call
                        // throws.
                        val uri = FileProvider.getUriForFile(
                            context!!,
                            "gold.everest.android.provider",
                            imageFile!!
                        )

                        val builder = ShareCompat.IntentBuilder.from(requireActivity())
                        builder.setChooserTitle(getString(R.string.share));
                        builder.setType("image/*");
                        builder.addStream(uri);
                        builder.startChooser();
                    } else {
                        Log.d("","imagePath is null")
                    }


                } else {
                    // A denied permission only shows a snackbar; nothing is captured.
                    SnackbarUtils.showSnackbar(view,getString(R.string.no_storage_permission),false)
                }

            }


        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun captureLeaderboard() : Bitmap? {
        val rootView = requireView()
        // The drawing cache is read from a card that is not visible on screen. getDrawingCache can
        // return null, and the caller treats that as a failed save.
        val topRangkdiv = rootView.findViewById<CardView>(ResourceIds.topleaderboardcontenthidden)
        topRangkdiv.isDrawingCacheEnabled = true
        return topRangkdiv.drawingCache

    }


    /**
     * Always writes the same file in the external storage root, overwriting the previous capture.
     * JPEG quality is 100. Errors are logged, not thrown; a failed write clears imageFile.
     */
    fun saveBitmap(bitmap: Bitmap) {

        // Each share overwrites this one file.
        val filepath = Environment.getExternalStorageDirectory().absolutePath.toString() + "/everestgoldrank.jpg"
        imageFile = File(filepath)

        try {

            val fileOutputStream = FileOutputStream(imageFile)

            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)

                fileOutputStream.flush()
            } finally {
                // The stream is closed even when compress or flush throws. The exception still
                // reaches the catches below.
                fileOutputStream.close()
            }

        } catch (e: FileNotFoundException) {
            Log.d("GREC", e.message, e)
            imageFile = null
        } catch (e: IOException) {
            Log.d("GREC", e.message, e)
            imageFile = null
        }
    }



}
