package gold.everest.android.role

/** Public info's feature switches; ossSwitch "1" sends image uploads straight to OSS. */
class SwitchInfo {
    var ossSwitch: String = "0"
}
