/*
 * Maps layout resource ids to the ViewDataBinding subclass that wraps an inflated view, in the
 * shape the androidx data binding DataBinderMapper contract expects. A static SparseIntArray turns
 * each known R.layout id into a compact index from 1 to 122. getDataBinder splits that index into
 * blocks of 50 and hands it to one of three private helpers. Each helper's switch checks the root
 * view's tag against the expected layout tag string before constructing the binding. Unknown
 * layouts give null, a missing tag raises RuntimeException, and a tag that does not fit the chosen
 * case raises IllegalArgumentException; the View[] overload only checks the tag and returns null,
 * and collectDependencies supplies the base adapters mapper.
 */
package gold.everest.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import gold.everest.android.binding.AccountSettingsBinding;
import gold.everest.android.binding.ActivityAddBankAccountBinding;
import gold.everest.android.binding.ActivityForgotPasswordBinding;
import gold.everest.android.binding.ActivityRewardRedeemSuccessBinding;
import gold.everest.android.binding.AmountBottomBinding;
import gold.everest.android.binding.AssetDocumentBinding;
import gold.everest.android.binding.AssetListBinding;
import gold.everest.android.binding.AuthenticatorBinding;
import gold.everest.android.binding.BalanceBinding;
import gold.everest.android.binding.BalanceProgressBinding;
import gold.everest.android.binding.BankAccountBinding;
import gold.everest.android.binding.BankAccountNoticeBindingImpl;
import gold.everest.android.binding.BuyMarketBindingImpl;
import gold.everest.android.binding.CertificationBinding;
import gold.everest.android.binding.ClaimRewardBindingImpl;
import gold.everest.android.binding.ConfirmAmountBindingImpl;
import gold.everest.android.binding.ConfirmDialogBinding;
import gold.everest.android.binding.ConfirmDialogBinding2;
import gold.everest.android.binding.ConstraintRootBinding;
import gold.everest.android.binding.ContainerFragmentBinding;
import gold.everest.android.binding.ContentDialogBindingImpl;
import gold.everest.android.binding.CountryPickerBindingImpl;
import gold.everest.android.binding.DailyLimitBinding;
import gold.everest.android.binding.DailyLimitBinding2;
import gold.everest.android.binding.DailyLimitBinding3;
import gold.everest.android.binding.DialogDoneBinding;
import gold.everest.android.binding.EddLimitBinding;
import gold.everest.android.binding.EgtItemBinding;
import gold.everest.android.binding.EgtPurchaseBinding;
import gold.everest.android.binding.EgtSubscribeBinding;
import gold.everest.android.binding.EmailEditBinding;
import gold.everest.android.binding.FragmentAssetBinding;
import gold.everest.android.binding.FragmentAssetListEventBinding;
import gold.everest.android.binding.FragmentContainerBinding;
import gold.everest.android.binding.FragmentEditProfileBinding;
import gold.everest.android.binding.FragmentInviteBinding;
import gold.everest.android.binding.FrozenRewardBinding;
import gold.everest.android.binding.GoldAmountBinding;
import gold.everest.android.binding.GoldBadgeBinding;
import gold.everest.android.binding.GoldBalanceBinding;
import gold.everest.android.binding.GoldCardBinding;
import gold.everest.android.binding.GoldHomeFragmentBinding;
import gold.everest.android.binding.HelpQuestionBinding;
import gold.everest.android.binding.HistoryBinding;
import gold.everest.android.binding.HistoryListAltBindingImpl;
import gold.everest.android.binding.HistoryListBindingImpl;
import gold.everest.android.binding.HistoryTotalBinding;
import gold.everest.android.binding.HomeGoldCardBinding;
import gold.everest.android.binding.ImageCardBinding;
import gold.everest.android.binding.IeoSubscribeBindingImpl;
import gold.everest.android.binding.IncomeDetailsBinding;
import gold.everest.android.binding.InfoItemBinding;
import gold.everest.android.binding.ItemBinding;
import gold.everest.android.binding.ItemDetailBinding;
import gold.everest.android.binding.ItemLeaderboardWinnersBindingImpl;
import gold.everest.android.binding.ItemSummaryBinding;
import gold.everest.android.binding.ItemVendorBindingImpl;
import gold.everest.android.binding.ItemVoucherBinding;
import gold.everest.android.binding.KycIdentityBinding;
import gold.everest.android.binding.KycIncomeBinding;
import gold.everest.android.binding.KycStepsBinding;
import gold.everest.android.binding.KycUploadBinding;
import gold.everest.android.binding.KycUploadBindingImpl;
import gold.everest.android.binding.LeaderboardBinding;
import gold.everest.android.binding.ListItemBinding;
import gold.everest.android.binding.LowestProfitListBinding;
import gold.everest.android.binding.LuckyWheelBindingImpl;
import gold.everest.android.binding.MarketHistoryBinding;
import gold.everest.android.binding.NewsFeedBinding;
import gold.everest.android.binding.NicknameBinding;
import gold.everest.android.binding.OpenTradeBinding2;
import gold.everest.android.binding.OpenTradeBinding3;
import gold.everest.android.binding.OpenTradeBinding5;
import gold.everest.android.binding.OpenTradeBinding6;
import gold.everest.android.binding.OpenTradeBindingImpl;
import gold.everest.android.binding.OpenTradeBindingImpl2;
import gold.everest.android.binding.OpenTradeBuyBinding;
import gold.everest.android.binding.OpenTradeConfirmBindingImpl;
import gold.everest.android.binding.OpenTradeFragmentBinding;
import gold.everest.android.binding.OpenTradeMarketBinding;
import gold.everest.android.binding.OpenTradeMarketBindingImpl;
import gold.everest.android.binding.OpenTradeResultBindingImpl;
import gold.everest.android.binding.OrderBookBinding;
import gold.everest.android.binding.OrderSummaryBinding2;
import gold.everest.android.binding.OrderSummaryBindingImpl;
import gold.everest.android.binding.OtpBinding;
import gold.everest.android.binding.OtpEmailBinding;
import gold.everest.android.binding.PasswordFormBinding;
import gold.everest.android.binding.PaymentItemBinding;
import gold.everest.android.binding.PhoneInputBinding2;
import gold.everest.android.binding.PhoneInputBinding3;
import gold.everest.android.binding.ProfileMenuBinding;
import gold.everest.android.binding.RewardsListBinding;
import gold.everest.android.binding.RewardsLimitBinding;
import gold.everest.android.binding.RootOnlyBindingImpl;
import gold.everest.android.binding.SelectableRowBinding;
import gold.everest.android.binding.SignInBinding;
import gold.everest.android.binding.SignInUpBinding;
import gold.everest.android.binding.SimpleImageBinding;
import gold.everest.android.binding.SimpleViewBindingImpl;
import gold.everest.android.binding.SubscribeBinding;
import gold.everest.android.binding.SubscribeBinding2;
import gold.everest.android.binding.SubscribeBinding3;
import gold.everest.android.binding.SummaryCardBindingImpl;
import gold.everest.android.binding.SummaryDetailBinding;
import gold.everest.android.binding.SummaryRowBinding;
import gold.everest.android.binding.SwipeListBinding;
import gold.everest.android.binding.TabbedScrollBinding;
import gold.everest.android.binding.TopProfitListBindingImpl;
import gold.everest.android.binding.TradeChartBinding;
import gold.everest.android.binding.TradeDetailBindingImpl;
import gold.everest.android.binding.TradeInfoCardBinding;
import gold.everest.android.binding.TradeListItemBinding;
import gold.everest.android.binding.TradeSummaryItemBindingImpl;
import gold.everest.android.binding.TradeVolumeBinding;
import gold.everest.android.binding.ToolbarImageBinding;
import gold.everest.android.binding.TransactionResultBindingImpl;
import gold.everest.android.binding.TransferDetailBinding;
import gold.everest.android.binding.VerifyCodeBinding;
import gold.everest.android.binding.WithdrawConfirmBinding;
import gold.everest.android.binding.WithdrawalEddBinding;
import gold.everest.android.binding.WithdrawalLimitBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields; all lookup data lives in the static table, which only the static block
 * writes. Every instance therefore answers identically, and calls share nothing but that table.
 * Each public method works from its arguments plus the table alone, so there is no required call
 * order between getDataBinder, its overload and collectDependencies.
 */
public class LayoutDataBinderMapper extends androidx.databinding.DataBinderMapper {

  /**
   * Keys are R.layout resource ids and values are the compact indices the helpers switch on. The
   * capacity of 122 equals the number of put calls in the static block, so the array does not need
   * to grow while it is filled. A key that was never put reads back as 0 from get, and
   * getDataBinder treats 0 as unknown; that is why the indices start at 1 rather than 0. If two
   * put calls ever used the same resource id, the later index would replace the earlier one and
   * the earlier layout would stop being recognised.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(122);

  static {
    // Indices run in the alphabetical order of the layout names, with no gaps. The group
    // arithmetic in getDataBinder depends on this: indices 1 to 50 go to the first helper, 51 to 100 to the
    // second, and 101 to 150 to the third. If an index changes here but its case is not moved to
    // match, the result changes. An index that lands on another layout's case throws, because that
    // case's tag will not match. An index with no case returns null.
    layoutIdLookup.put(R.layout.activity_add_bank_account, 1);
    // Every line has the same shape: a resource id as key and the next index as value. Inserting a
    // layout in the middle of the alphabetical run shifts every later index up by one. Every later
    // case label in the helpers must then shift with it, and one entry can cross a block boundary,
    // for example index 50 becoming 51, which moves it into the other helper. Appending after 122
    // only needs a new case in bindLayoutsGroupThree.
    layoutIdLookup.put(R.layout.activity_add_bank_account_confirm, 2);
    layoutIdLookup.put(R.layout.activity_asset_information, 3);
    layoutIdLookup.put(R.layout.activity_cancel_remaining_order, 4);
    layoutIdLookup.put(R.layout.activity_confirm_redemption, 5);
    layoutIdLookup.put(R.layout.activity_confirm_subscription, 6);
    layoutIdLookup.put(R.layout.activity_deposit_bank_transfer, 7);
    layoutIdLookup.put(R.layout.activity_deposit_bank_transfer_comfirm, 8);
    layoutIdLookup.put(R.layout.activity_deposit_history, 9);
    layoutIdLookup.put(R.layout.activity_edit_bank_account, 10);
    layoutIdLookup.put(R.layout.activity_enable_biometric, 11);
    layoutIdLookup.put(R.layout.activity_forgot_google_auth_verification, 12);
    layoutIdLookup.put(R.layout.activity_forgot_new_password, 13);
    layoutIdLookup.put(R.layout.activity_forgot_password, 14);
    layoutIdLookup.put(R.layout.activity_forgot_verification, 15);
    // Traced end to end: R.layout.activity_home reads back as 16, (16 - 1) / 50 = 0 picks
    // bindLayoutsGroupOne, and case 16 there checks for "layout/activity_home_0".
    layoutIdLookup.put(R.layout.activity_home, 16);
    layoutIdLookup.put(R.layout.activity_ieo_running, 17);
    layoutIdLookup.put(R.layout.activity_input_phone, 18);
    layoutIdLookup.put(R.layout.activity_login_biometric, 19);
    layoutIdLookup.put(R.layout.activity_onboard, 20);
    layoutIdLookup.put(R.layout.activity_open_trade_success, 21);
    // activity_open_trade_tab and activity_open_trade_tab_simpleui are separate layouts with their
    // own indices, 22 and 23, and their own cases. A view tagged for one variant is rejected by
    // the other's case rather than bound with the wrong class.
    layoutIdLookup.put(R.layout.activity_open_trade_tab, 22);
    layoutIdLookup.put(R.layout.activity_open_trade_tab_simpleui, 23);
    layoutIdLookup.put(R.layout.activity_otp_email_verification, 24);
    layoutIdLookup.put(R.layout.activity_otpverification, 25);
    layoutIdLookup.put(R.layout.activity_point_reward_list, 26);
    layoutIdLookup.put(R.layout.activity_reward_redeem_success, 27);
    layoutIdLookup.put(R.layout.activity_splash, 28);
    layoutIdLookup.put(R.layout.activity_submit_official_id_success, 29);
    layoutIdLookup.put(R.layout.activity_summary, 30);
    layoutIdLookup.put(R.layout.activity_summary_simpleui, 31);
    layoutIdLookup.put(R.layout.activity_transfer_history_list, 32);
    layoutIdLookup.put(R.layout.activity_transfer_otc, 33);
    layoutIdLookup.put(R.layout.activity_unsuccessful, 34);
    layoutIdLookup.put(R.layout.activity_withdrawal_history, 35);
    layoutIdLookup.put(R.layout.activity_withrawal_bank_transfer, 36);
    layoutIdLookup.put(R.layout.activity_withrawal_bank_transfer_comfirm, 37);
    // The fragment_ entries begin at 38. Because the order is only alphabetical, name prefixes do
    // not line up with blocks: fragment layouts 38 to 50 go to the first helper and 51 to 92 go to
    // the second.
    layoutIdLookup.put(R.layout.fragment_account_settings, 38);
    layoutIdLookup.put(R.layout.fragment_asset, 39);
    layoutIdLookup.put(R.layout.fragment_asset_list_event, 40);
    layoutIdLookup.put(R.layout.fragment_bind_phone_num, 41);
    layoutIdLookup.put(R.layout.fragment_buy_limit_simpleui, 42);
    layoutIdLookup.put(R.layout.fragment_buy_market, 43);
    layoutIdLookup.put(R.layout.fragment_buy_market_simpleui, 44);
    layoutIdLookup.put(R.layout.fragment_change_email, 45);
    layoutIdLookup.put(R.layout.fragment_change_nick_name, 46);
    layoutIdLookup.put(R.layout.fragment_change_phone_num, 47);
    layoutIdLookup.put(R.layout.fragment_claim_reward, 48);
    layoutIdLookup.put(R.layout.fragment_collect_gold, 49);
    // Index 50 is the last one the first helper owns: (50 - 1) / 50 = 0. Its case label only
    // breaks, so the tag check for fragment_deposit sits after the switch in bindLayoutsGroupOne.
    layoutIdLookup.put(R.layout.fragment_deposit, 50);
    // Index 51 starts the second block: (51 - 1) / 50 = 1, so it and every index up to 100 go to
    // bindLayoutsGroupTwo.
    layoutIdLookup.put(R.layout.fragment_due_diligence, 51);
    layoutIdLookup.put(R.layout.fragment_edit_personal_info, 52);
    layoutIdLookup.put(R.layout.fragment_egt_transfer, 53);
    layoutIdLookup.put(R.layout.fragment_egt_transfer_otc, 54);
    layoutIdLookup.put(R.layout.fragment_fund_main, 55);
    layoutIdLookup.put(R.layout.fragment_gold, 56);
    layoutIdLookup.put(R.layout.fragment_gold_simpleui, 57);
    layoutIdLookup.put(R.layout.fragment_home_menu, 58);
    layoutIdLookup.put(R.layout.fragment_ieo_history, 59);
    layoutIdLookup.put(R.layout.fragment_ieo_subscribed, 60);
    layoutIdLookup.put(R.layout.fragment_ieo_subscribed_unfulfilled_alert, 61);
    layoutIdLookup.put(R.layout.fragment_ieo_subscribed_unfulfilled_place_a_new_order, 62);
    layoutIdLookup.put(R.layout.fragment_ieo_subscribed_untilfulfilled, 63);
    layoutIdLookup.put(R.layout.fragment_initial_detail, 64);
    layoutIdLookup.put(R.layout.fragment_invite_friend, 65);
    layoutIdLookup.put(R.layout.fragment_kyc_income, 66);
    layoutIdLookup.put(R.layout.fragment_kyc_main, 67);
    layoutIdLookup.put(R.layout.fragment_kyc_official_id, 68);
    layoutIdLookup.put(R.layout.fragment_kyc_proof_address, 69);
    layoutIdLookup.put(R.layout.fragment_kyc_selfie_upload, 70);
    layoutIdLookup.put(R.layout.fragment_kyc_upload_info, 71);
    layoutIdLookup.put(R.layout.fragment_leaderboard, 72);
    layoutIdLookup.put(R.layout.fragment_lowest_profit_list, 73);
    layoutIdLookup.put(R.layout.fragment_luckywheel_fragment_one, 74);
    layoutIdLookup.put(R.layout.fragment_market_history, 75);
    layoutIdLookup.put(R.layout.fragment_newfeed, 76);
    layoutIdLookup.put(R.layout.fragment_open_trade, 77);
    layoutIdLookup.put(R.layout.fragment_open_trade_simpleui, 78);
    layoutIdLookup.put(R.layout.fragment_order_book, 79);
    layoutIdLookup.put(R.layout.fragment_real_name_certification, 80);
    layoutIdLookup.put(R.layout.fragment_rewards, 81);
    layoutIdLookup.put(R.layout.fragment_sell_limit_simpleui, 82);
    layoutIdLookup.put(R.layout.fragment_sell_market, 83);
    layoutIdLookup.put(R.layout.fragment_sell_market_simpleui, 84);
    layoutIdLookup.put(R.layout.fragment_summary, 85);
    layoutIdLookup.put(R.layout.fragment_summary_simpleui, 86);
    layoutIdLookup.put(R.layout.fragment_top_profit_list, 87);
    // Traced: R.layout.fragment_trade_limit reads back as 88, (88 - 1) / 50 = 1 selects
    // bindLayoutsGroupTwo, and case 88 there expects "layout/fragment_trade_limit_0".
    layoutIdLookup.put(R.layout.fragment_trade_limit, 88);
    layoutIdLookup.put(R.layout.fragment_trading_gold_detail, 89);
    layoutIdLookup.put(R.layout.fragment_vendor, 90);
    layoutIdLookup.put(R.layout.fragment_verify_real_name_success, 91);
    layoutIdLookup.put(R.layout.fragment_withdrawal, 92);
    // The item_ entries straddle two blocks: 93 to 100 are handled in bindLayoutsGroupTwo and 101
    // to 113 in bindLayoutsGroupThree.
    layoutIdLookup.put(R.layout.item_asset, 93);
    layoutIdLookup.put(R.layout.item_banner_home, 94);
    layoutIdLookup.put(R.layout.item_deposit_history, 95);
    layoutIdLookup.put(R.layout.item_end_of_list, 96);
    layoutIdLookup.put(R.layout.item_ieo_history, 97);
    layoutIdLookup.put(R.layout.item_leaderboard_toplowest, 98);
    layoutIdLookup.put(R.layout.item_leaderboard_winners, 99);
    // Index 100 is the top of the second block: (100 - 1) / 50 = 1. Like index 50, its tag check
    // sits after the switch in bindLayoutsGroupTwo rather than inside it.
    layoutIdLookup.put(R.layout.item_market_history, 100);
    // Index 101 opens the third block: (101 - 1) / 50 = 2, handled by bindLayoutsGroupThree.
    layoutIdLookup.put(R.layout.item_newsfeed, 101);
    layoutIdLookup.put(R.layout.item_notification, 102);
    layoutIdLookup.put(R.layout.item_order_book, 103);
    layoutIdLookup.put(R.layout.item_redemption_catalogue, 104);
    layoutIdLookup.put(R.layout.item_reward_earn, 105);
    layoutIdLookup.put(R.layout.item_reward_earn_by_type, 106);
    layoutIdLookup.put(R.layout.item_reward_point_history, 107);
    layoutIdLookup.put(R.layout.item_summary_history_order, 108);
    layoutIdLookup.put(R.layout.item_summary_history_order_simpleui, 109);
    layoutIdLookup.put(R.layout.item_summary_order, 110);
    layoutIdLookup.put(R.layout.item_trade_detail, 111);
    layoutIdLookup.put(R.layout.item_vendor, 112);
    layoutIdLookup.put(R.layout.item_withdrawal_history, 113);
    // Entries from 114 to 122, the layout_ names, all fall in the third block.
    layoutIdLookup.put(R.layout.layout_banner_rewards, 114);
    layoutIdLookup.put(R.layout.layout_gold_card_home, 115);
    layoutIdLookup.put(R.layout.layout_gold_card_home_simpleui, 116);
    layoutIdLookup.put(R.layout.layout_gold_card_summary, 117);
    layoutIdLookup.put(R.layout.layout_gold_card_summary_simpleui, 118);
    layoutIdLookup.put(R.layout.layout_home_progressview, 119);
    layoutIdLookup.put(R.layout.layout_open_trade_bottomcashbalance, 120);
    layoutIdLookup.put(R.layout.layout_open_trade_main, 121);
    // 122 is the highest index and the last entry. The third block has room up to 150; an index of
    // 151 would give (151 - 1) / 50 = 3, for which getDataBinder has no helper and returns null.
    layoutIdLookup.put(R.layout.layout_open_trade_main_simpleui, 122);
  }

  /**
   * Builds the binding for indices 1 to 50. Each case calls equals on the string literal with tag
   * as argument, so the comparison never runs on a null receiver. On a match it constructs the
   * binding from the component and view it was given. On a mismatch it throws, naming the layout
   * and the tag actually received. getDataBinder is the only caller and has already rejected a
   * null tag. Being private, the method cannot be overridden anyway, so the final modifier changes
   * nothing about dispatch.
   */
  private final ViewDataBinding bindLayoutsGroupOne(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // layoutId here is the compact index from layoutIdLookup, not the R.layout resource id, so
    // each case label must equal the value put for its layout in the static block.
    switch (layoutId) {
      // Written first but still taken only when no case label matches. For example, index 51
      // passed here would return null, which is why getDataBinder must route by block before
      // calling.
      default:
        return null;
      // Example: a view tagged "layout/activity_add_bank_account_0" yields a new
      // ActivityAddBankAccountBinding. A view carrying another layout's tag, such as
      // "layout/activity_home_0", throws here instead of reaching case 16, because the case was
      // chosen from the index and not from the tag.
      case 1:
        if ("layout/activity_add_bank_account_0".equals(tag))
          return new ActivityAddBankAccountBinding(bindingComponent, view);
        // Every case ends in either return or throw, so control never falls into the next label.
        // Only the last case of the helper uses break.
        throw new IllegalArgumentException("The tag for activity_add_bank_account is invalid. Received: " + tag);
      // The layout name in each tag string must match the name in the table at the same index.
      // Here index 2 must be activity_add_bank_account_confirm in both places, or every view of
      // that layout is rejected.
      case 2:
        if ("layout/activity_add_bank_account_confirm_0".equals(tag))
          return new BankAccountNoticeBindingImpl(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_add_bank_account_confirm is invalid. Received: " + tag);
      case 3:
        if ("layout/activity_asset_information_0".equals(tag))
          return new AssetDocumentBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_asset_information is invalid. Received: " + tag);
      case 4:
        if ("layout/activity_cancel_remaining_order_0".equals(tag))
          return new OpenTradeConfirmBindingImpl(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_cancel_remaining_order is invalid. Received: " + tag);
      case 5:
        if ("layout/activity_confirm_redemption_0".equals(tag))
          return new RewardsLimitBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_confirm_redemption is invalid. Received: " + tag);
      case 6:
        if ("layout/activity_confirm_subscription_0".equals(tag))
          return new ConfirmAmountBindingImpl(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_confirm_subscription is invalid. Received: " + tag);
      case 7:
        if ("layout/activity_deposit_bank_transfer_0".equals(tag))
          return new TransferDetailBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_deposit_bank_transfer is invalid. Received: " + tag);
      case 8:
        if ("layout/activity_deposit_bank_transfer_comfirm_0".equals(tag))
          return new TransactionResultBindingImpl(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_deposit_bank_transfer_comfirm is invalid. Received: " + tag);
      case 9:
        if ("layout/activity_deposit_history_0".equals(tag))
          return new HistoryListBindingImpl(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_deposit_history is invalid. Received: " + tag);
      case 10:
        if ("layout/activity_edit_bank_account_0".equals(tag))
          return new BankAccountBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_edit_bank_account is invalid. Received: " + tag);
      case 11:
        if ("layout/activity_enable_biometric_0".equals(tag))
          return new ConfirmDialogBinding2(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_enable_biometric is invalid. Received: " + tag);
      case 12:
        if ("layout/activity_forgot_google_auth_verification_0".equals(tag))
          return new AuthenticatorBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_forgot_google_auth_verification is invalid. Received: " + tag);
      case 13:
        if ("layout/activity_forgot_new_password_0".equals(tag))
          return new PasswordFormBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_forgot_new_password is invalid. Received: " + tag);
      case 14:
        if ("layout/activity_forgot_password_0".equals(tag))
          return new ActivityForgotPasswordBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      case 15:
        if ("layout/activity_forgot_verification_0".equals(tag))
          return new VerifyCodeBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_forgot_verification is invalid. Received: " + tag);
      case 16:
        if ("layout/activity_home_0".equals(tag))
          return new SimpleViewBindingImpl(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      case 17:
        if ("layout/activity_ieo_running_0".equals(tag))
          return new EgtSubscribeBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_ieo_running is invalid. Received: " + tag);
      case 18:
        if ("layout/activity_input_phone_0".equals(tag))
          return new CountryPickerBindingImpl(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_input_phone is invalid. Received: " + tag);
      case 19:
        if ("layout/activity_login_biometric_0".equals(tag))
          return new SimpleImageBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_login_biometric is invalid. Received: " + tag);
      case 20:
        if ("layout/activity_onboard_0".equals(tag))
          return new SignInUpBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_onboard is invalid. Received: " + tag);
      case 21:
        if ("layout/activity_open_trade_success_0".equals(tag))
          return new OpenTradeResultBindingImpl(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_open_trade_success is invalid. Received: " + tag);
      case 22:
        if ("layout/activity_open_trade_tab_0".equals(tag))
          return new OpenTradeBindingImpl2(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_open_trade_tab is invalid. Received: " + tag);
      // The simpleui variant at 23 has its own tag string and its own binding type, separate from
      // case 22 just above.
      case 23:
        if ("layout/activity_open_trade_tab_simpleui_0".equals(tag))
          return new OpenTradeBinding5(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_open_trade_tab_simpleui is invalid. Received: " + tag);
      case 24:
        if ("layout/activity_otp_email_verification_0".equals(tag))
          return new OtpEmailBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_otp_email_verification is invalid. Received: " + tag);
      case 25:
        if ("layout/activity_otpverification_0".equals(tag))
          return new OtpBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_otpverification is invalid. Received: " + tag);
      case 26:
        if ("layout/activity_point_reward_list_0".equals(tag))
          return new HistoryBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_point_reward_list is invalid. Received: " + tag);
      case 27:
        if ("layout/activity_reward_redeem_success_0".equals(tag))
          return new ActivityRewardRedeemSuccessBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_reward_redeem_success is invalid. Received: " + tag);
      case 28:
        if ("layout/activity_splash_0".equals(tag))
          return new SignInBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      case 29:
        if ("layout/activity_submit_official_id_success_0".equals(tag))
          return new ContentDialogBindingImpl(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_submit_official_id_success is invalid. Received: " + tag);
      // activity_summary at 30 and activity_summary_simpleui at 31 follow the same pairing:
      // adjacent indices, distinct tags, distinct binding classes.
      case 30:
        if ("layout/activity_summary_0".equals(tag))
          return new ConstraintRootBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_summary is invalid. Received: " + tag);
      case 31:
        if ("layout/activity_summary_simpleui_0".equals(tag))
          return new RootOnlyBindingImpl(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_summary_simpleui is invalid. Received: " + tag);
      case 32:
        if ("layout/activity_transfer_history_list_0".equals(tag))
          return new SwipeListBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_transfer_history_list is invalid. Received: " + tag);
      case 33:
        if ("layout/activity_transfer_otc_0".equals(tag))
          return new ToolbarImageBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_transfer_otc is invalid. Received: " + tag);
      case 34:
        if ("layout/activity_unsuccessful_0".equals(tag))
          return new ConfirmDialogBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_unsuccessful is invalid. Received: " + tag);
      case 35:
        if ("layout/activity_withdrawal_history_0".equals(tag))
          return new HistoryListAltBindingImpl(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_withdrawal_history is invalid. Received: " + tag);
      case 36:
        if ("layout/activity_withrawal_bank_transfer_0".equals(tag))
          return new WithdrawalEddBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_withrawal_bank_transfer is invalid. Received: " + tag);
      case 37:
        if ("layout/activity_withrawal_bank_transfer_comfirm_0".equals(tag))
          return new WithdrawConfirmBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for activity_withrawal_bank_transfer_comfirm is invalid. Received: " + tag);
      case 38:
        if ("layout/fragment_account_settings_0".equals(tag))
          return new AccountSettingsBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_account_settings is invalid. Received: " + tag);
      case 39:
        if ("layout/fragment_asset_0".equals(tag))
          return new FragmentAssetBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_asset is invalid. Received: " + tag);
      case 40:
        if ("layout/fragment_asset_list_event_0".equals(tag))
          return new FragmentAssetListEventBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_asset_list_event is invalid. Received: " + tag);
      case 41:
        if ("layout/fragment_bind_phone_num_0".equals(tag))
          return new PhoneInputBinding2(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_bind_phone_num is invalid. Received: " + tag);
      case 42:
        if ("layout/fragment_buy_limit_simpleui_0".equals(tag))
          return new BuyMarketBindingImpl(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_buy_limit_simpleui is invalid. Received: " + tag);
      case 43:
        if ("layout/fragment_buy_market_0".equals(tag))
          return new OpenTradeBuyBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_buy_market is invalid. Received: " + tag);
      // fragment_buy_market_simpleui at 44 sits next to fragment_buy_market at 43. If a new layout
      // were inserted between them alphabetically, both this label and every later one would have
      // to move.
      case 44:
        if ("layout/fragment_buy_market_simpleui_0".equals(tag))
          return new OpenTradeMarketBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_buy_market_simpleui is invalid. Received: " + tag);
      case 45:
        if ("layout/fragment_change_email_0".equals(tag))
          return new EmailEditBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_change_email is invalid. Received: " + tag);
      case 46:
        if ("layout/fragment_change_nick_name_0".equals(tag))
          return new NicknameBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_change_nick_name is invalid. Received: " + tag);
      case 47:
        if ("layout/fragment_change_phone_num_0".equals(tag))
          return new PhoneInputBinding3(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_change_phone_num is invalid. Received: " + tag);
      case 48:
        if ("layout/fragment_claim_reward_0".equals(tag))
          return new ClaimRewardBindingImpl(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_claim_reward is invalid. Received: " + tag);
      // Case 49 is the last case inside the switch that both returns and throws; index 50 is
      // handled after the switch.
      case 49:
        if ("layout/fragment_collect_gold_0".equals(tag))
          return new DailyLimitBinding2(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_collect_gold is invalid. Received: " + tag);
      // The only case that breaks: control jumps past the switch to the fragment_deposit check
      // below. default has already returned, so index 50 is the only path that reaches that code.
      case 50:
        break;
    }
    // Runs only for index 50 and keeps the same contract as the cases above: an exact tag match
    // builds the binding, and anything else throws.
    if ("layout/fragment_deposit_0".equals(tag))
      return new DailyLimitBinding3(bindingComponent, view);
    // The message embeds tag by string concatenation, which calls its toString. tag cannot be null
    // here because getDataBinder checked it before calling.
    throw new IllegalArgumentException("The tag for fragment_deposit is invalid. Received: " + tag);
  }

  /**
   * Builds the binding for indices 101 to 122 of the third block. The block arithmetic allows up
   * to 150, and an index without a case, such as 123, takes default and returns null. It is
   * declared between the other two helpers; calls are resolved by name, so its place in the file
   * has no effect.
   */
  private final ViewDataBinding bindLayoutsGroupThree(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // Same pattern as the first helper: cases return on a matching tag and throw otherwise, and
    // only the final index breaks out of the switch.
    switch (layoutId) {
      // An index below 101 reaching here returns null. getDataBinder's division keeps that from
      // happening, since only indices 101 to 150 produce group 2.
      default:
        return null;
      // Traced: R.layout.item_newsfeed reads back as 101, (101 - 1) / 50 = 2 selects this helper,
      // and this case needs the tag "layout/item_newsfeed_0".
      case 101:
        if ("layout/item_newsfeed_0".equals(tag))
          return new EgtItemBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for item_newsfeed is invalid. Received: " + tag);
      case 102:
        if ("layout/item_notification_0".equals(tag))
          return new ItemDetailBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      case 103:
        if ("layout/item_order_book_0".equals(tag))
          return new BalanceProgressBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for item_order_book is invalid. Received: " + tag);
      case 104:
        if ("layout/item_redemption_catalogue_0".equals(tag))
          return new ItemVoucherBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for item_redemption_catalogue is invalid. Received: " + tag);
      case 105:
        if ("layout/item_reward_earn_0".equals(tag))
          return new ItemBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for item_reward_earn is invalid. Received: " + tag);
      case 106:
        if ("layout/item_reward_earn_by_type_0".equals(tag))
          return new ListItemBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for item_reward_earn_by_type is invalid. Received: " + tag);
      case 107:
        if ("layout/item_reward_point_history_0".equals(tag))
          return new PaymentItemBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for item_reward_point_history is invalid. Received: " + tag);
      case 108:
        if ("layout/item_summary_history_order_0".equals(tag))
          return new TradeListItemBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for item_summary_history_order is invalid. Received: " + tag);
      // item_summary_history_order_simpleui at 109 pairs with item_summary_history_order at 108.
      // The two share a name stem but have separate tags and binding types.
      case 109:
        if ("layout/item_summary_history_order_simpleui_0".equals(tag))
          return new SummaryCardBindingImpl(bindingComponent, view);
        throw new IllegalArgumentException("The tag for item_summary_history_order_simpleui is invalid. Received: " + tag);
      case 110:
        if ("layout/item_summary_order_0".equals(tag))
          return new TradeDetailBindingImpl(bindingComponent, view);
        throw new IllegalArgumentException("The tag for item_summary_order is invalid. Received: " + tag);
      case 111:
        if ("layout/item_trade_detail_0".equals(tag))
          return new ItemVendorBindingImpl(bindingComponent, view);
        throw new IllegalArgumentException("The tag for item_trade_detail is invalid. Received: " + tag);
      case 112:
        if ("layout/item_vendor_0".equals(tag))
          return new GoldBadgeBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for item_vendor is invalid. Received: " + tag);
      case 113:
        if ("layout/item_withdrawal_history_0".equals(tag))
          return new SelectableRowBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for item_withdrawal_history is invalid. Received: " + tag);
      case 114:
        if ("layout/layout_banner_rewards_0".equals(tag))
          return new FrozenRewardBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for layout_banner_rewards is invalid. Received: " + tag);
      case 115:
        if ("layout/layout_gold_card_home_0".equals(tag))
          return new GoldAmountBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for layout_gold_card_home is invalid. Received: " + tag);
      // layout_gold_card_home_simpleui at 116 and layout_gold_card_summary_simpleui at 118 each
      // follow their base layout at the index just below.
      case 116:
        if ("layout/layout_gold_card_home_simpleui_0".equals(tag))
          return new GoldCardBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for layout_gold_card_home_simpleui is invalid. Received: " + tag);
      // Traced: R.layout.layout_gold_card_summary reads back as 117, and (117 - 1) / 50 = 2 lands
      // here.
      case 117:
        if ("layout/layout_gold_card_summary_0".equals(tag))
          return new ItemSummaryBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for layout_gold_card_summary is invalid. Received: " + tag);
      case 118:
        if ("layout/layout_gold_card_summary_simpleui_0".equals(tag))
          return new SummaryDetailBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for layout_gold_card_summary_simpleui is invalid. Received: " + tag);
      case 119:
        if ("layout/layout_home_progressview_0".equals(tag))
          return new TradeVolumeBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for layout_home_progressview is invalid. Received: " + tag);
      case 120:
        if ("layout/layout_open_trade_bottomcashbalance_0".equals(tag))
          return new AmountBottomBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for layout_open_trade_bottomcashbalance is invalid. Received: " + tag);
      // Case 121 is the last case inside this switch that returns or throws; index 122 is handled
      // after the switch.
      case 121:
        if ("layout/layout_open_trade_main_0".equals(tag))
          return new OpenTradeMarketBindingImpl(bindingComponent, view);
        throw new IllegalArgumentException("The tag for layout_open_trade_main is invalid. Received: " + tag);
      // Breaks to the layout_open_trade_main_simpleui check below, the highest index in the table.
      case 122:
        break;
    }
    // Reached only for index 122. The tag must match exactly, and any other value, including
    // another layout's tag, throws.
    if ("layout/layout_open_trade_main_simpleui_0".equals(tag))
      return new OpenTradeFragmentBinding(bindingComponent, view);
    // As in the other helpers, tag is already known to be non-null, so the message always shows a
    // real value.
    throw new IllegalArgumentException("The tag for layout_open_trade_main_simpleui is invalid. Received: " + tag);
  }

  /**
   * Builds the binding for indices 51 to 100 with the same return-or-throw cases as
   * bindLayoutsGroupOne. An index outside that range returns null through default.
   */
  private final ViewDataBinding bindLayoutsGroupTwo(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // The labels run from 51 to 99 inside the switch, with 100 handled after it. The numbers match
    // the second block of the static table exactly.
    switch (layoutId) {
      default:
        return null;
      // Index 51 is the first one this helper sees: (51 - 1) / 50 = 1. The tag for
      // fragment_due_diligence must match exactly.
      case 51:
        if ("layout/fragment_due_diligence_0".equals(tag))
          return new IncomeDetailsBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_due_diligence is invalid. Received: " + tag);
      case 52:
        if ("layout/fragment_edit_personal_info_0".equals(tag))
          return new FragmentEditProfileBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_edit_personal_info is invalid. Received: " + tag);
      case 53:
        if ("layout/fragment_egt_transfer_0".equals(tag))
          return new DailyLimitBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_egt_transfer is invalid. Received: " + tag);
      case 54:
        if ("layout/fragment_egt_transfer_otc_0".equals(tag))
          return new WithdrawalLimitBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_egt_transfer_otc is invalid. Received: " + tag);
      case 55:
        if ("layout/fragment_fund_main_0".equals(tag))
          return new TabbedScrollBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_fund_main is invalid. Received: " + tag);
      case 56:
        if ("layout/fragment_gold_0".equals(tag))
          return new GoldHomeFragmentBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_gold is invalid. Received: " + tag);
      case 57:
        if ("layout/fragment_gold_simpleui_0".equals(tag))
          return new HomeGoldCardBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_gold_simpleui is invalid. Received: " + tag);
      case 58:
        if ("layout/fragment_home_menu_0".equals(tag))
          return new ProfileMenuBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_home_menu is invalid. Received: " + tag);
      case 59:
        if ("layout/fragment_ieo_history_0".equals(tag))
          return new HistoryTotalBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_ieo_history is invalid. Received: " + tag);
      case 60:
        if ("layout/fragment_ieo_subscribed_0".equals(tag))
          return new SubscribeBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_ieo_subscribed is invalid. Received: " + tag);
      case 61:
        if ("layout/fragment_ieo_subscribed_unfulfilled_alert_0".equals(tag))
          return new IeoSubscribeBindingImpl(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_ieo_subscribed_unfulfilled_alert is invalid. Received: " + tag);
      case 62:
        if ("layout/fragment_ieo_subscribed_unfulfilled_place_a_new_order_0".equals(tag))
          return new SubscribeBinding2(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_ieo_subscribed_unfulfilled_place_a_new_order is invalid. Received: " + tag);
      case 63:
        if ("layout/fragment_ieo_subscribed_untilfulfilled_0".equals(tag))
          return new SubscribeBinding3(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_ieo_subscribed_untilfulfilled is invalid. Received: " + tag);
      case 64:
        if ("layout/fragment_initial_detail_0".equals(tag))
          return new EgtPurchaseBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_initial_detail is invalid. Received: " + tag);
      case 65:
        if ("layout/fragment_invite_friend_0".equals(tag))
          return new FragmentInviteBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_invite_friend is invalid. Received: " + tag);
      case 66:
        if ("layout/fragment_kyc_income_0".equals(tag))
          return new KycIncomeBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_kyc_income is invalid. Received: " + tag);
      case 67:
        if ("layout/fragment_kyc_main_0".equals(tag))
          return new HelpQuestionBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_kyc_main is invalid. Received: " + tag);
      case 68:
        if ("layout/fragment_kyc_official_id_0".equals(tag))
          return new KycIdentityBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_kyc_official_id is invalid. Received: " + tag);
      case 69:
        if ("layout/fragment_kyc_proof_address_0".equals(tag))
          return new KycUploadBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_kyc_proof_address is invalid. Received: " + tag);
      case 70:
        if ("layout/fragment_kyc_selfie_upload_0".equals(tag))
          return new KycUploadBindingImpl(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_kyc_selfie_upload is invalid. Received: " + tag);
      case 71:
        if ("layout/fragment_kyc_upload_info_0".equals(tag))
          return new KycStepsBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_kyc_upload_info is invalid. Received: " + tag);
      case 72:
        if ("layout/fragment_leaderboard_0".equals(tag))
          return new LeaderboardBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_leaderboard is invalid. Received: " + tag);
      case 73:
        if ("layout/fragment_lowest_profit_list_0".equals(tag))
          return new LowestProfitListBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_lowest_profit_list is invalid. Received: " + tag);
      case 74:
        if ("layout/fragment_luckywheel_fragment_one_0".equals(tag))
          return new LuckyWheelBindingImpl(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_luckywheel_fragment_one is invalid. Received: " + tag);
      case 75:
        if ("layout/fragment_market_history_0".equals(tag))
          return new MarketHistoryBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_market_history is invalid. Received: " + tag);
      case 76:
        if ("layout/fragment_newfeed_0".equals(tag))
          return new NewsFeedBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_newfeed is invalid. Received: " + tag);
      // fragment_open_trade at 77 and fragment_open_trade_simpleui at 78 are kept apart by their
      // tags, so a simpleui view cannot be bound through case 77.
      case 77:
        if ("layout/fragment_open_trade_0".equals(tag))
          return new ContainerFragmentBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_open_trade is invalid. Received: " + tag);
      case 78:
        if ("layout/fragment_open_trade_simpleui_0".equals(tag))
          return new FragmentContainerBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_open_trade_simpleui is invalid. Received: " + tag);
      case 79:
        if ("layout/fragment_order_book_0".equals(tag))
          return new OrderBookBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_order_book is invalid. Received: " + tag);
      case 80:
        if ("layout/fragment_real_name_certification_0".equals(tag))
          return new CertificationBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_real_name_certification is invalid. Received: " + tag);
      case 81:
        if ("layout/fragment_rewards_0".equals(tag))
          return new RewardsListBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_rewards is invalid. Received: " + tag);
      case 82:
        if ("layout/fragment_sell_limit_simpleui_0".equals(tag))
          return new OpenTradeBinding2(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_sell_limit_simpleui is invalid. Received: " + tag);
      case 83:
        if ("layout/fragment_sell_market_0".equals(tag))
          return new OpenTradeBindingImpl(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_sell_market is invalid. Received: " + tag);
      case 84:
        if ("layout/fragment_sell_market_simpleui_0".equals(tag))
          return new OpenTradeBinding3(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_sell_market_simpleui is invalid. Received: " + tag);
      case 85:
        if ("layout/fragment_summary_0".equals(tag))
          return new OrderSummaryBindingImpl(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_summary is invalid. Received: " + tag);
      case 86:
        if ("layout/fragment_summary_simpleui_0".equals(tag))
          return new OrderSummaryBinding2(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_summary_simpleui is invalid. Received: " + tag);
      case 87:
        if ("layout/fragment_top_profit_list_0".equals(tag))
          return new TopProfitListBindingImpl(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_top_profit_list is invalid. Received: " + tag);
      case 88:
        if ("layout/fragment_trade_limit_0".equals(tag))
          return new OpenTradeBinding6(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_trade_limit is invalid. Received: " + tag);
      case 89:
        if ("layout/fragment_trading_gold_detail_0".equals(tag))
          return new TradeChartBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_trading_gold_detail is invalid. Received: " + tag);
      case 90:
        if ("layout/fragment_vendor_0".equals(tag))
          return new AssetListBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_vendor is invalid. Received: " + tag);
      case 91:
        if ("layout/fragment_verify_real_name_success_0".equals(tag))
          return new DialogDoneBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_verify_real_name_success is invalid. Received: " + tag);
      case 92:
        if ("layout/fragment_withdrawal_0".equals(tag))
          return new EddLimitBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for fragment_withdrawal is invalid. Received: " + tag);
      case 93:
        if ("layout/item_asset_0".equals(tag))
          return new GoldBalanceBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for item_asset is invalid. Received: " + tag);
      case 94:
        if ("layout/item_banner_home_0".equals(tag))
          return new ImageCardBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for item_banner_home is invalid. Received: " + tag);
      case 95:
        if ("layout/item_deposit_history_0".equals(tag))
          return new InfoItemBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for item_deposit_history is invalid. Received: " + tag);
      case 96:
        if ("layout/item_end_of_list_0".equals(tag))
          return new TradeSummaryItemBindingImpl(bindingComponent, view);
        throw new IllegalArgumentException("The tag for item_end_of_list is invalid. Received: " + tag);
      case 97:
        if ("layout/item_ieo_history_0".equals(tag))
          return new BalanceBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for item_ieo_history is invalid. Received: " + tag);
      case 98:
        if ("layout/item_leaderboard_toplowest_0".equals(tag))
          return new ItemLeaderboardWinnersBindingImpl(bindingComponent, view);
        throw new IllegalArgumentException("The tag for item_leaderboard_toplowest is invalid. Received: " + tag);
      case 99:
        if ("layout/item_leaderboard_winners_0".equals(tag))
          return new TradeInfoCardBinding(bindingComponent, view);
        throw new IllegalArgumentException("The tag for item_leaderboard_winners is invalid. Received: " + tag);
      // Breaks to the item_market_history check after the switch. default has already returned for
      // unknown indices, so only 100 gets there.
      case 100:
        break;
    }
    // Reached only for index 100. A matching tag builds the binding, and anything else throws.
    if ("layout/item_market_history_0".equals(tag))
      return new SummaryRowBinding(bindingComponent, view);
    // tag is non-null here because getDataBinder rejects a null tag before any helper is called.
    throw new IllegalArgumentException("The tag for item_market_history is invalid. Received: " + tag);
  }

  /**
   * Entry point called with an R.layout id. The steps run in a fixed order: translate the id,
   * return null for unknown layouts before touching the view, require a tag, then pick the helper
   * by block. A null result means this mapper does not know the layout. An exception means it
   * knows the layout but the view's tag is missing or belongs to another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Overwrites the parameter with the compact index, so the resource id is not available after
    // this point. SparseIntArray.get returns 0 for any id not in the table.
    layoutId = layoutIdLookup.get(layoutId);
    // Stored indices are all 1 or more, so this test rejects only the 0 from a failed lookup.
    if (layoutId > 0) {
      // The tag is read once and passed down, so the helper compares and reports the same object.
      Object tag = view.getTag();
      // A null tag fails here with RuntimeException. If it reached a helper instead, equals would
      // be false and the error would be an IllegalArgumentException naming the layout.
      if (tag == null)
        throw new RuntimeException("view must have a tag");
      // Each helper handles a block of 50 consecutive ids.
      int group = (layoutId - 1) / 50;
      // Worked values for (layoutId - 1) / 50: index 1 gives 0, 50 gives 49 / 50 = 0, 51 gives 1,
      // 100 gives 1, 101 gives 2, and 122 gives 121 / 50 = 2. Integer division truncates, so
      // subtracting 1 is what keeps index 50 in group 0; without it 50 / 50 = 1 would send index
      // 50 to the second helper, which would return null.
      if (group != 0) {
        // Group 1 covers indices 51 to 100. Any other non-zero group is tested next.
        if (group != 1) {
          // Group 3 or higher, meaning an index of 151 or more, has no helper, so the call returns
          // null, the same answer as an unknown layout.
          if (group != 2)
            return null;
          // Group 2 covers indices 101 to 150, of which the table uses 101 to 122.
          return bindLayoutsGroupThree(bindingComponent, view, layoutId, tag);
        }
        // Group 1 covers indices 51 to 100.
        return bindLayoutsGroupTwo(bindingComponent, view, layoutId, tag);
      }
      // Group 0 covers indices 1 to 50.
      return bindLayoutsGroupOne(bindingComponent, view, layoutId, tag);
    }
    // Reached when the lookup gave 0. The view's tag is not read on this path, so an unknown
    // layout whose view has no tag still returns null rather than throwing.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. In this mapper it never builds a
   * binding: every path either throws or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The && chain is evaluated left to right and stops at the first false. A null or empty array
    // skips the rest, so views[0] is read only when at least one element exists. The table lookup
    // comes before the tag, so only layouts this mapper knows trigger the tag requirement, and
    // only the first view's tag is examined.
    if (views != null && views.length != 0 && layoutIdLookup.get(layoutId) > 0 && views[0].getTag() == null)
      throw new RuntimeException("view must have a tag");
    // Returned for every input that did not throw, including a known layout whose first view has a
    // tag.
    return null;
  }

  /**
   * Returns a new list on each call holding exactly one DataBinderMapper instance. The capacity of 1 matches
   * that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> dependencies = new ArrayList<>(1);
    // Each call constructs a new base adapters mapper, so lists from separate calls never share
    // the same mapper object.
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return dependencies;
  }
}
