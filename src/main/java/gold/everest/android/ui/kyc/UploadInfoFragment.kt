/*
 * Runs the KYC document-upload step as a non-swipeable pager of upload pages, with a step
 * indicator above it, backed by a shared KycViewModel. setupViews reads the PEP and origin flags
 * from the arguments, adjusts the view model's currentSection and isEdd, then builds the pager and
 * the step labels. The page methods move the pager within limits set by currentSection, and the
 * step methods change currentSection and resize the indicator. When the flow ends,
 * showSubmittedSuccess or openCustomerDueDiligence hands over to the next fragment through
 * whichever host launched this one, KYCMainActivity or HomeActivity.
 */
package gold.everest.android.ui.kyc

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.AbstractKycBinding
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.components.step_view.StepView
import gold.everest.android.components.view_pager.WrapContentViewPager
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.ui.kyc.adapter.TabPagerAdapter
import gold.everest.android.ui.kyc.address.KycIncomeFragment
import gold.everest.android.ui.kyc.address.OfficialIdFragment
import gold.everest.android.ui.kyc.address.ProofAddressFragment
import gold.everest.android.ui.kyc.address.SelfieUploadFragment
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.CountryDetector
import gold.everest.android.util.SnackbarUtils

class UploadInfoFragment : BaseFragment<AbstractKycBinding>(), InjectableFragment {

    companion object {
        const val EXTRA_IS_PEP = "EXTRA_IS_PEP"
        const val EXTRA_SHOW_KYC_POPUP = "SHOW_KYC_POPUP"
        const val FROM_KYC_ACTIVITY = "FROM_KYC_ACTIVITY"
    }

    /**
     * Created lazily on first access through viewModelFactory, so the factory must be available
     * before setupViews or any public method touches viewModel.
     */
    val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(KycViewModel::class.java) }
    /**
     * Set in setupViews and read later to hide the header and to choose which host activity to
     * cast to when leaving this screen.
     */
    private var fromKycActivity : Boolean = false
    lateinit var viewPagerAdapter: TabPagerAdapter
    /**
     * Filled in setupSteps, so calling goToPreviousStep or goToNextStep before setupViews fails on
     * the uninitialised lateinit.
     */
    lateinit var steps: ArrayList<String>
    /**
     * Drives the title text, the isEdd flag, whether the income tab survives, and whether the step
     * view gets a third label.
     */
    private var isPep = false
    lateinit var countryCode: String

    override fun getLayoutId(): Int {
        return R.layout.fragment_kyc_upload_info
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun isDataBound(): Boolean {
        return true
    }

    override fun setupViews() {
        binding.setKycViewModel(viewModel)

        countryCode = CountryDetector.getCountryCode(requireContext())

        isPep = arguments?.getBoolean(EXTRA_IS_PEP) ?: false

        val showKyc = arguments?.getBoolean(EXTRA_SHOW_KYC_POPUP)

        // A missing key and a null arguments bundle both give false.
        fromKycActivity = arguments?.getBoolean(FROM_KYC_ACTIVITY, false) ?: false

        requireView().findViewById<TextView>(R.id.textView102).visibility = if(fromKycActivity) View.GONE else View.VISIBLE

        if(!isPep) {
            // Non-PEP customers start one section lower; if currentSection holds null it stays
            // null. For example, a value of 3 becomes 2 here.
            viewModel.currentSection.value = viewModel.currentSection.value?.minus(1)
            // isEdd is stored as 1 for PEP and 0 otherwise.
            viewModel.kycData.isEdd = 0
        } else {
            viewModel.kycData.isEdd = 1
        }

        // Exact lowercase match only. This decrement stacks with the non-PEP one, so a non-PEP
        // customer in "sg" who starts at 3 ends at 1.
        if(countryCode =="sg") {
            viewModel.currentSection.value = viewModel.currentSection.value?.minus(1)
        }

        // Always 1, whatever the PEP flag or country.
        viewModel.lastSection.value = 1

        requireView().findViewById<TextView>(R.id.textView102).setText(if(isPep) getString(R.string.enhanced_due_diligence) else getString(R.string.customer_due_diligence))

        setupViewPager()

        // Must run after setupViewPager, because it reads the adapter that call creates. Non-PEP
        // customers drop the income tab, leaving 3 pages.
        disableStepsIfNotPep()
        // Two step labels, or three with income for PEP; proof of address has no label of its own.
        setupSteps()
    }

    private fun setupSteps() {

        // A new list on each call, so earlier labels are dropped.
        steps = ArrayList()
        steps.add(getString(R.string.official_id))
        steps.add(getString(R.string.selfie_with_id))

        if(isPep) {
            steps.add(getString(R.string.income))
        }

        requireView().findViewById<StepView>(R.id.step_view).setSteps(steps)
    }

    private fun setupViewPager() {
        // Uses childFragmentManager, so the upload pages are owned by this fragment.
        viewPagerAdapter = TabPagerAdapter(childFragmentManager)

        // Tab order matters: disableStepsIfNotPep removes whichever tab is last, so the income tab
        // must be added last.
        viewPagerAdapter.addTab(OfficialIdFragment(), getString(R.string.official_id))
        viewPagerAdapter.addTab(SelfieUploadFragment(), getString(R.string.selfie_with_id))
        viewPagerAdapter.addTab(ProofAddressFragment(), getString(R.string.proof_of_address))
        viewPagerAdapter.addTab(KycIncomeFragment(), getString(R.string.income))

        requireView().findViewById<WrapContentViewPager>(R.id.view_pager).run {
            adapter = viewPagerAdapter
            // Keeps every page alive, so entered data survives paging. With 4 tabs this is 3, and
            // it is not recomputed after the income tab is removed.
            offscreenPageLimit = viewPagerAdapter.count - 1
            setCurrentItem(0)
            // Turns scrolling off on the pager, so within this class pages change only through the
            // setCurrentItem calls in goToNextPage and goToPreviousPage.
            setScrollable(false)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // The scroll is posted so it runs after the new page is laid out, when line222's
                // top position reflects that page.
                override fun onPageSelected(position: Int) {
                    try {
                        requireView().findViewById<ScrollView>(R.id.scroll_view).post {
                            run {
                                requireView().findViewById<ScrollView>(R.id.scroll_view)
                                        .smoothScrollTo(0, requireView().findViewById<View>(R.id.line222).top)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }

    // The last tab (income) is only kept for PEP customers
    private fun disableStepsIfNotPep() {

        if(!isPep) {
            // With 4 tabs this removes index 3, the income tab.
            viewPagerAdapter.removeTab(viewPagerAdapter.count - 1)
        }
    }

    /**
     * Lowers currentSection, blocks navigation and clears the income fields, then resizes the step
     * view to match the number of labels.
     */
    fun goToPreviousStep() {
        viewModel.canNavigate.value = false
        viewModel.currentSection.value = viewModel.currentSection.value?.minus(1)
        viewModel.kycData.occupation = ""
        viewModel.kycData.annualIncome = ""
        viewModel.kycData.otherIncome = ""
        viewModel.kycData.certificateNumber = ""

        // Two labels means a non-PEP customer, whose indicator is held to 250dp; the PEP case with
        // three labels spans the full screen width.
        if (steps.size == 2) {

            val widthInPixels = SnackbarUtils.dpToPx(requireContext(), 250f)
            requireView().findViewById<StepView>(R.id.step_view).layoutParams.width = widthInPixels

        } else {
            val metrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            val widthInPixels = metrics.widthPixels

            requireView().findViewById<StepView>(R.id.step_view).layoutParams.width = widthInPixels
        }

        // Labels are set again after the width changes.
        requireView().findViewById<StepView>(R.id.step_view).setSteps(steps)
    }

    /**
     * Mirrors goToPreviousStep, but raises currentSection, allows navigation and always uses the
     * full screen width.
     */
    fun goToNextStep() {
        viewModel.currentSection.value = viewModel.currentSection.value?.plus(1)
        viewModel.canNavigate.value = true
        viewModel.kycData.occupation = ""
        viewModel.kycData.annualIncome = ""
        viewModel.kycData.otherIncome = ""
        viewModel.kycData.certificateNumber = ""

        val metrics = DisplayMetrics()
        // Reads the display width in pixels and uses it as the step view's layout width.
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        val widthInPixels = metrics.widthPixels

        requireView().findViewById<StepView>(R.id.step_view).layoutParams.width = widthInPixels
        requireView().findViewById<StepView>(R.id.step_view).setSteps(steps)

    }

    fun markStepsCompleted() {
        requireView().findViewById<StepView>(R.id.step_view).completeSteps(true)
    }

    fun goToNextPage() {

        val viewPager = requireView().findViewById<WrapContentViewPager>(R.id.view_pager)
        val currentItem = viewPager.currentItem

        // currentSection acts as the highest page index the pager may reach. With section 2, item
        // 1 moves to 2, but item 2 stays put. A null section never moves the pager.
        viewModel.currentSection.value?.apply {
            if (currentItem < this) {
                viewPager.setCurrentItem(currentItem + 1, true)
            }
        }

        // The indicator is sent to currentItem + 1 whether or not the pager moved.
        requireView().findViewById<StepView>(R.id.step_view).goToStep(currentItem + 1, false)
    }

    fun goToPreviousPage() {
        val viewPager = requireView().findViewById<WrapContentViewPager>(R.id.view_pager)
        val currentItem = viewPager.currentItem

        viewModel.currentSection.value?.apply {
            // Moves back only from pages 1 through section minus 1, so page 0 never moves.
            if (currentItem in 1 until this) {
                viewPager.setCurrentItem(currentItem - 1, true)
            }
        }

        // From page 0 this passes -1 to the step view.
        requireView().findViewById<StepView>(R.id.step_view).goToStep(currentItem - 1, false)
    }

    /**
     * Opens the success screen through the host activity. Any exception, including a host that is
     * neither expected activity, is logged through AnalyticsTracker with its message, or with
     * toString when the message is null.
     */
    fun showSubmittedSuccess() {
        try {
            if(fromKycActivity) {
                val kycActivity = activity as KYCMainActivity
                val fragment = KycSubmittedSuccessFragment()
                fragment.arguments = Bundle().apply {
                    putBoolean(FROM_KYC_ACTIVITY, true)
                    // Written under the literal key "IS_PEP", not under EXTRA_IS_PEP.
                    putBoolean("IS_PEP", isPep)
                }
                // The title resource follows the same EDD/CDD choice used for the header text.
                kycActivity.showFragment(fragment, if(isPep) R.string.enhanced_due_diligence else R.string.customer_due_diligence)
            } else {
                val homeActivity = activity as HomeActivity
                val fragment = KycSubmittedSuccessFragment()
                fragment.arguments = Bundle().apply {
                    // The HomeActivity path passes only IS_PEP, so the success fragment gets no
                    // FROM_KYC_ACTIVITY flag.
                    putBoolean("IS_PEP", isPep)
                }
                homeActivity.clearBackBaseStack(null, fragment)
            }
        } catch (e: Exception) {
            AnalyticsTracker.logCrashTrace(requireContext(), e.message ?: e.toString())
        }
    }

    fun openCustomerDueDiligence() {
        // Sections are reset before the due diligence questions are shown, so that screen starts
        // with reset section values.
        viewModel.resetSections()
        if(fromKycActivity) {
            val kycActivity = activity as KYCMainActivity
            val fragment = DueDiligenceQuestionFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(FROM_KYC_ACTIVITY, true)
            }
            kycActivity.showFragment(fragment, R.string.customer_due_diligence)
        } else {
            (activity as HomeActivity).clearBackBaseStack(null, DueDiligenceQuestionFragment())
        }
    }
}
