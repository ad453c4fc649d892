package gold.everest.android.funds;
import gold.everest.android.AppRule;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.settings.SignedIn;
import gold.everest.android.ui.funds.FundMainFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
@RunWith(RobolectricTestRunner.class)
public class DebugTest {
    @Rule public AppRule app = new AppRule();
    @Test public void debug() {
        ExchangeApi api = SignedIn.phoneUser(app, "+65", FundsTest.PHONE, "Passw0rd!");
        app.backend.credit(FundsTest.PHONE, "SGD", "1000");
        app.backend.credit(FundsTest.PHONE, "EGT", "2.5");
        gold.everest.android.data.networking.HttpResult r = api.getAccountInfo().blockingFirst();
        System.out.println("DBG code=" + r.getCode() + " msg=" + r.getMessage() + " data=" + r.getData());
        FundsTest t = new FundsTest(); t.app = app;
        FundMainFragment f = t.openFunds();
        SignedIn.settle();
        System.out.println("DBG total=" + f.initBaseAction().getTotalBalance().getValue() + " egt=" + f.initBaseAction().getEgtBalance().getValue()+ " daily=" + f.initBaseAction().getDailyLimit().getValue());
    }
}
