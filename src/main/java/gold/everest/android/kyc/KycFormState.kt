/*
 * Holds the KYC form's inputs in one observable object: twelve delegated properties are created
 * through DelegateFactory.bindable with a start value and a field id, while the plain var fields
 * are ordinary properties that make no BaseObservable notification call when changed.
 */
package gold.everest.android.kyc

import androidx.databinding.BaseObservable
import gold.everest.android.util.DelegateFactory

// KYCFormState 状态绑定
// The numeric arguments of the delegates are data binding field ids.
class KycFormState : BaseObservable() {

    /**
     * Flags kept as Int rather than Boolean, starting at different values.
     */
    var isEdd = 0
    var isPep = 1
    var otherIncome: String = ""
    var annualIncome: String = ""
    var occupation: String = ""
    var nationality: String = ""

    /**
     * The twelve field ids passed below are all distinct.
     */
    var name: String by DelegateFactory.bindable("", 46)

    var familyName: String by DelegateFactory.bindable("", 27)

    var userName: String by DelegateFactory.bindable("", 78)

    var certificateNumber: String by DelegateFactory.bindable("", 15)

    var nationalityName:String by DelegateFactory.bindable("",47)

    var countryName:String by DelegateFactory.bindable("",18)

    var firstPhotoPath:String by DelegateFactory.bindable("",29)

    var secondPhotoPath:String by DelegateFactory.bindable("",56)

    var thirdPhotoPath:String by DelegateFactory.bindable("",64)

    var fourthPhotoPath:String by DelegateFactory.bindable("",30)

    var fifthPhotoPath:String by DelegateFactory.bindable("",28)

    var sixthPhotoPath:String by DelegateFactory.bindable("",62)

    var token: String = ""
    var countryCode:String = ""
    var certificateType: Int? = 2
    var gender: Int? = 1
    var resideCountryCode:String = ""

    /**
     * Plain strings kept apart from the bindable photo paths above.
     */
    var firstPhoto: String = ""
    var secondPhoto: String = ""
    var thirdPhoto: String = ""
    var fifthPhoto: String = ""
    var fourthPhoto: String = ""
    var sixthPhoto: String = ""
}
