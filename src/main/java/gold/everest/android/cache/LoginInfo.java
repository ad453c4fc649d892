package gold.everest.android.cache;

/**
 * What the last sign-in on this device used: the account (phone or email), its password and, for
 * a phone sign-up, the phone number and its country code. Kept by LocalDataSource.
 */
public class LoginInfo {

    private String account = "";
    private String password = "";
    private String email = "";
    private String mobile = "";
    private String countryCode = "";

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getcountryCode() {
        return countryCode;
    }

    public void setcountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
