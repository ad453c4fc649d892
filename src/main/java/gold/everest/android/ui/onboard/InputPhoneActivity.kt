/*
 * Collects a phone number and country code during registration and asks the server to send a code
 * to it. Next validates the number and calls requestPhoneCode. When phoneCodeResult emits, it
 * opens OTPVerificationActivity. That screen receives the country code, the phone number, and the
 * email and password this screen got from its own extras. The country picker is limited to a fixed
 * list of country codes set up front.
 */
package gold.everest.android.ui.onboard

import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.hbb20.CountryCodePicker
import gold.everest.android.R
import gold.everest.android.ResourceIds
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.util.AnalyticsTracker

class InputPhoneActivity : BaseActivity<ViewDataBinding>() {

    val viewModel: OnBoardViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(OnBoardViewModel::class.java)
    }
    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    override fun setupViews() {
        // The picker offers only the codes in this comma-separated list.
        findViewById<CountryCodePicker>(ResourceIds.pick_country).setCustomMasterCountries(
            "AF,AX,AL,DZ,AS,AD,AO,AI,AG,AG,AR,AM,AW,AU,AT,AZ,BH,BB,BY,BE,BZ,BJ,BM,BT,BR,IO,BN,BG,BF,BI,TD,CL,CX,CC,CO,KM,CK,CR,HR,CU,DK,DJ,EG,SV,GQ,ER,EE,ET,FK,FO,FJ,FI,FR,GF,PF,GA,GM,GE,DE,GH,GI,GR,GL,GD,GP,GU,GT,GG,GN,GW,GY,HT,VA,HN,HK,HU,IS,IN,ID,IQ,IE,IM,IT,JM,JP,JE,JO,KZ,KE,KI,KW,LA,LV,LS,LI,LT,LU,MK,MG,MW,MY,MV,ML,MT,MH,MQ,MR,MU,YT,MX,MD,MC,MN,ME,MS,MZ,MM,NA,NR,NL,NC,NZ,NI,NE,NG,NU,NF,MP,NO,OM,PW,PS,PA,PG,PY,PE,PH,PL,PT,PR,QA,RO,RU,RW,RE,BL,SH,KN,LC,MF,PM,VC,WS,SM,ST,SA,SN,RS,SC,SL,SG,SK,SI,SB,SO,ZA,ES,LK,SD,SR,SJ,SZ,SE,CH,TW,TJ,TZ,TH,TL,TG,TK,TO,TT,TN,TR,TM,TV,UG,UA,AE,GB,UY,UZ,VU,VE,VN,VI,WF,ZM,ZW"
        )

        findViewById<Button>(ResourceIds.btn_next).setOnClickListener {
            submitPhoneNumber()
        }
        // The back control is a LinearLayout that calls onBackPressed, because hasBackButton
        // returns false.
        findViewById<LinearLayout>(ResourceIds.btn_back).setOnClickListener {
            onBackPressed()
        }
        // Once the code has been requested, continue to OTP verification with the registration data
        viewModel.phoneCodeResult.observe(this, Observer {
            // Country and number are read from the views when the result arrives, not taken from
            // the submitted request.
            val countryCode = findViewById<CountryCodePicker>(ResourceIds.pick_country).selectedCountryCode
            val phoneNumber = findViewById<EditText>(ResourceIds.edt_phone_number).text.toString().trim()
            // Email and password come from this activity's intent and pass through unchanged; they
            // are null if the extras are absent.
            val emailRegister = intent.extras?.getString("EMAIL_REGISTER_EXTRA")
            val passwordRegister = intent.extras?.getString("PASSWORD_REGISTER_EXTRA")
            navigateTo(
                OTPVerificationActivity::class.java,
                bundleOf(
                    "COUNTRY_REGISTER_EXTRA" to countryCode,
                    "PHONE_REGISTER_EXTRA" to phoneNumber,
                    "EMAIL_REGISTER_EXTRA" to  emailRegister,
                    "PASSWORD_REGISTER_EXTRA" to passwordRegister
                )
            )
        })
    }
    /**
     * The number is trimmed, so one made only of spaces gets the required-field error and no
     * request is sent.
     */
    private fun submitPhoneNumber() {
        val phoneNumber = findViewById<EditText>(ResourceIds.edt_phone_number).text.toString().trim()
        if(phoneNumber.isEmpty()){
            findViewById<EditText>(ResourceIds.edt_phone_number).error = getString(R.string.phone_number_required)
            return
        }
        // The picker's dialing code is sent separately from the local number entered in the text
        // field.
        val countryCode = findViewById<CountryCodePicker>(ResourceIds.pick_country).selectedCountryCode
        viewModel.requestPhoneCode(countryCode,phoneNumber)
    }

    override fun initActivityHelper() {
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, null)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_input_phone
    }

    /**
     * Nothing is held that needs releasing.
     */
    override fun releaseResources() {

    }
    override fun onResume() {
        super.onResume()
        // The screen view is logged on every resume, including a return from OTP verification.
        AnalyticsTracker.track(this,
            AnalyticsTracker.ScreenName.ENTER_PHONE_NUMBER.value)
    }
    override fun hasBackButton(): Boolean {
        return false
    }

}
