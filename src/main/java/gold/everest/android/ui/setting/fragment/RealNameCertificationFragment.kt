/*
 * Collects a person's name, document type, document number and country for real-name verification,
 * then hands them to the upload step. Each PwdSettingView listener copies its field's text into a
 * property as the user types. Picking a document type from a dialog sets certificateTypeIndex and
 * credentialsType together, and the country field mirrors the CountryCodePicker's selection.
 * Tapping next runs isInputValid and, only if it passes, asks SettingsActivity to show
 * RealNameUploadFragment with the collected values as arguments.
 */
package gold.everest.android.ui.setting.fragment

import gold.everest.android.base.BaseViewModel
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.hbb20.CountryCodePicker
import com.timmy.tdialog.TDialog
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.components.PwdSettingView
import gold.everest.android.dialog.ItemSelectionListener
import gold.everest.android.dialog.ListItemDialog
import gold.everest.android.ui.setting.SettingViewModel
import gold.everest.android.ui.setting.SettingsActivity
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.SnackbarUtils

/**
 * helps to perform user real name authentication
 */
class RealNameCertificationFragment : BaseFragment<ViewDataBinding>(), InjectableFragment {
    /**
     * Holds the dialog opened from the document type field so its selection callback can dismiss
     * it; a new dialog replaces it on every tap.
     */
    var listener: TDialog? = null
    /**
     * Passed back to the dialog as the preselected row, so reopening it shows the last choice; 0
     * matches the first row.
     */
    var certificateTypeIndex = 0
    /**
     * Both text properties start empty and change only through the field listeners below;
     * isInputValid rejects either one while it is still empty.
     */
    var realName = ""
    var certificateNumber = ""
    /**
     * Value sent to the upload step: 1 for the first dialog row and 2 for the second; the default
     * of 1 agrees with index 0, so an untouched form sends 1.
     */
    var credentialsType = 1
    override fun getLayoutId() = R.layout.fragment_real_name_certification
    override fun isDataBound() = true
    override fun getViewModel(): BaseViewModel? = viewModel

    /**
     * Resolved on first access and scoped to this fragment, so repeated reads return the same
     * instance.
     */
    val viewModel: SettingViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SettingViewModel::class.java)
    }

    override fun setupViews() {
        // Restricts the picker to this fixed list of ISO country codes.
        view!!.findViewById<CountryCodePicker>(R.id.pick_country).setCustomMasterCountries("AF,AX,AL,DZ,AS,AD,AO,AI,AG,AG,AR,AM,AW,AU,AT,AZ,BH,BB,BY,BE,BZ,BJ,BM,BT,BR,IO,BN,BG,BF,BI,TD,CL,CX,CC,CO,KM,CK,CR,HR,CU,DK,DJ,EG,SV,GQ,ER,EE,ET,FK,FO,FJ,FI,FR,GF,PF,GA,GM,GE,DE,GH,GI,GR,GL,GD,GP,GU,GT,GG,GN,GW,GY,HT,VA,HN,HK,HU,IS,IN,ID,IQ,IE,IM,IT,JM,JP,JE,JO,KZ,KE,KI,KW,LA,LV,LS,LI,LT,LU,MK,MG,MW,MY,MV,ML,MT,MH,MQ,MR,MU,YT,MX,MD,MC,MN,ME,MS,MZ,MM,NA,NR,NL,NC,NZ,NI,NE,NG,NU,NF,MP,NO,OM,PW,PS,PA,PG,PY,PE,PH,PL,PT,PR,QA,RO,RU,RW,RE,BL,SH,KN,LC,MF,PM,VC,WS,SM,ST,SA,SN,RS,SC,SL,SG,SK,SI,SB,SO,ZA,ES,LK,SD,SR,SJ,SZ,SE,CH,TW,TJ,TZ,TH,TL,TG,TK,TO,TT,TN,TR,TM,TV,UG,UA,AE,GB,UY,UZ,VU,VE,VN,VI,WF,ZM,ZW");
        // This field is only tapped, never typed into, so its text and index callbacks do nothing.
        view!!.findViewById<PwdSettingView>(R.id.choose_certificate_type)?.setListener(object : PwdSettingView.OnTextListener {

            override fun onTextChanged(content: String): String {
                return content
            }

            override fun onIndexChanged(index: Int) {

            }

            override fun onTextClick() {
                // A new two-row dialog is built on each tap, starting at the current
                // certificateTypeIndex.
                listener = ListItemDialog(
                    context!!,
                    arrayListOf(
                        getString(R.string.type_certificate_id_card),
                        getString(R.string.type_certificate_passport)
                    ),
                    certificateTypeIndex,
                    object : ItemSelectionListener {
                        override fun onItemSelected(data: ArrayList<String>, position: Int) {
                            certificateTypeIndex = position
                            // For example, picking the second row (position 1) sets
                            // credentialsType to 2; any other position leaves it unchanged.
                            when (position) {
                                0 -> credentialsType = 1
                                1 -> credentialsType = 2
                            }
                            // The safe call skips the update if the view is already gone when the
                            // selection arrives.
                            view?.findViewById<PwdSettingView>(R.id.choose_certificate_type)?.setEditText(data[position])
                            listener?.dismiss()
                        }
                    }
                ).show()
            }
        })
        // Seeds the country field with the picker's current country, because the listener below
        // only fires on later changes.
        view!!.findViewById<PwdSettingView>(R.id.choose_country).setEditText(view!!.findViewById<CountryCodePicker>(R.id.pick_country).selectedCountryName)
        view!!.findViewById<CountryCodePicker>(R.id.pick_country).setOnCountryChangeListener {
            view!!.findViewById<PwdSettingView>(R.id.choose_country).setEditText(view!!.findViewById<CountryCodePicker>(R.id.pick_country).selectedCountryName)
        }
        view!!.findViewById<PwdSettingView>(R.id.tvRealName).setListener(object : PwdSettingView.OnTextListener {

            // Copies each edit into realName and returns the text unchanged.
            override fun onTextChanged(content: String): String {
                realName = content
                return content
            }

            override fun onIndexChanged(index: Int) {

            }

            override fun onTextClick() {

            }
        })
        view!!.findViewById<PwdSettingView>(R.id.tvCertification).setListener(object : PwdSettingView.OnTextListener {

            // Same pattern as the name field, feeding certificateNumber.
            override fun onTextChanged(content: String): String {
                certificateNumber = content
                return content
            }

            override fun onIndexChanged(index: Int) {

            }

            override fun onTextClick() {

            }
        })
        view!!.findViewById<Button>(R.id.btn_next).setOnClickListener {
            // Read at click time so it reflects the country picked last (no number field is registered, so only the code).
            val areaInfo = view!!.findViewById<CountryCodePicker>(R.id.pick_country).selectedCountryCodeWithPlus
            // Nothing is sent if validation fails; isInputValid has already shown the reason.
            if(isInputValid()) {
                (activity as SettingsActivity).showFragment(
                    RealNameUploadFragment().apply {
                        // The upload screen receives exactly these four keys; for example,
                        // area_info could be "+44" and credentials_type could be 2.
                        arguments = bundleOf(
                            "area_info" to areaInfo, "real_name" to realName,
                            "credentials_type" to credentialsType, "cert_num" to certificateNumber
                        )
                    }, getString(R.string.real_name_certification_title)
                )
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Calls the fragment's own cleanup hook after the base class has torn down the view.
        onViewDestroyed()
    }


    override fun onViewDestroyed() {
    }

    /**
     * Checks the name first, so when both fields are empty only the name hint appears. Text made
     * only of spaces is not empty, so it passes.
     */
    private fun isInputValid() : Boolean {
        if(realName.isEmpty()) {
            SnackbarUtils.showSnackbar(requireActivity().window.decorView, getString(R.string.input_real_name_hint), false)
            return false
        }
        else if(certificateNumber.isEmpty()) {
            SnackbarUtils.showSnackbar(requireActivity().window.decorView, getString(R.string.input_real_name_authentication_id_hint), false)
            return false
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user comes back from the upload screen.
        AnalyticsTracker.screenView(requireActivity(), AnalyticsTracker.ScreenName.REAL_NAME_AUTH.description)
    }
}
