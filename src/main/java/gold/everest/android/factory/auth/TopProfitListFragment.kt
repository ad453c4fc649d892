/*
 * Shows the top-profit ranking in pages, much like the lowest-profit list, and also watches the
 * user's nickname. Summary emissions go to the parent LeaderboardFragment's view model. A summary
 * with a null or empty nickname dismisses any open dialog and opens NicknameDialog, whose callback
 * calls updateNickname. A later resultLive emission dismisses the stored dialog and reloads the
 * ranking. The dialog is kept in listener through setListener, so the next summary or result can
 * dismiss it.
 */
package gold.everest.android.factory.auth

import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jaychang.srv.OnLoadMoreListener
import com.jaychang.srv.SimpleRecyclerView
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.TopProfitListBinding
import gold.everest.android.role.UserInfo
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.dialog.NicknameDialog
import gold.everest.android.ui.leaderboard.TopLowestItem
import gold.everest.android.ui.leaderboard.WinnersItem

class TopProfitListFragment : BaseFragment<TopProfitListBinding>, InjectableFragment {
    /**
     * Holds the dialog currently on screen; it is null until the first nickname prompt is shown.
     */
    private var listener: com.timmy.tdialog.TDialog? = null
    val viewModel: LeaderboardFragmentViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(LeaderboardFragmentViewModel::class.java)
    }
    /**
     * Read once in setupViews and only logged or returned by getCurrentUser; it is null before the
     * view is set up.
     */
    private var userInfo: UserInfo? = null

    // The pager adds this page to LeaderboardFragment's child manager, so that is its parent, also
    // when the system recreates it without arguments. The JVM name keeps this private getter
    // apart from getParentHandler() below.
    @get:JvmName("leaderboardParent")
    private val parentHandler: LeaderboardFragment get() = parentFragment as LeaderboardFragment

    /**
     * The system recreates fragments through a public no-argument constructor.
     */
    constructor() : super()

    override fun getLayoutId() = R.layout.fragment_top_profit_list

    override fun getViewModel(): BaseViewModel = viewModel

    override fun setupViews() {
        observeViewModel()
        setupListeners()
        viewModel.attachFragment(parentHandler)
        // This is a snapshot; later changes to the user are not copied into this field.
        userInfo = viewModel.getUserInfo()
        view!!.findViewById<SwipeRefreshLayout>(R.id.refresh_leaderboard_top_layout).apply {
            isEnabled = false
        }
        Log.d("", "TopProfitListFragment initView")
    }

    fun nicknameDialog() = listener
    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }

    override fun onViewDestroyed() {
    }

    override fun isDataBound(): Boolean = true

    override fun onResume() {
        super.onResume()
        // The ranking reloads on every resume, so returning to the page brings in fresh data for
        // the current page state.
        viewModel.loadTradeRank()
        Log.d("", "TopProfitListFragment onResume")
    }

    /**
     * Replaces the stored dialog without dismissing the old one, so callers dismiss first, as the
     * summary observer does.
     */
    fun setListener(listener: com.timmy.tdialog.TDialog?) {
        this.listener = listener
    }

    private fun setupListeners() {
        view!!.findViewById<SimpleRecyclerView>(R.id.rvTopProfitList)
            .setAutoLoadMoreThreshold(10)
        view!!.findViewById<SimpleRecyclerView>(R.id.rvTopProfitList)
            .setOnLoadMoreListener(TopProfitLoadMoreListener(this))
        view!!.findViewById<SwipeRefreshLayout>(R.id.refresh_leaderboard_top_layout).setOnRefreshListener {
            Log.d("", "refresh_leaderboard_top_layout called")
            viewModel.resetPageState()
        }
    }

    private fun observeViewModel() {

        viewModel.infoLive.observe(this, Observer {
            parentHandler.viewModel.infoLive.value = it
        })

        // The emitted value is not read: any result closes the dialog and requests the ranking
        // again.
        viewModel.resultLive.observe(this, Observer {
            listener?.dismiss()
            viewModel.loadTradeRank()
        })

        viewModel.summaryLive.observe(this, Observer{
            // The value is forwarded before the null check, so the parent also receives null
            // summaries.
            parentHandler.viewModel.summaryLive.value = it
            if (it == null) return@Observer
            Log.d("", "it.nickName ${it.nickName}")
            Log.d("", "userInfo?.nickName ${userInfo?.nickName}")
            Log.d("", "it?.nickName Flag ${it.nickName=="" || it.nickName==null}")
            Log.d("", "userInfo?.nickName Flag ${userInfo?.nickName=="" || userInfo?.nickName==null}")
            // without a nickname the user is asked to pick one
            if(it.nickName=="" || it.nickName==null){
                // Null or empty input from the dialog is ignored and no update is sent, so the
                // prompt can come back on the next summary.
                val callback: (String?) -> Unit = { it ->
                    if ( it != null && it.isNotEmpty()) {
                        viewModel.updateNickname(it)
                    }
                }
                // Dismissing first keeps a repeated blank-nickname summary from stacking a second
                // dialog; the TDialog returned by show() becomes the new stored one.
                listener?.dismiss()
                // context!! throws if the fragment is detached when the summary arrives.
                setListener(NicknameDialog(context!!,callback).show())
            }

        })

        viewModel.rankLive.observe(this, Observer{
            view!!.findViewById<SimpleRecyclerView>(R.id.rvTopProfitList).hideLoadMoreView()

            if (viewModel.pageState.isFirstPage())
                view!!.findViewById<SimpleRecyclerView>(R.id.rvTopProfitList).removeAllCells(false)

            // Example: an emission of 7 rows adds 5 WinnersItem cells and then 2 TopLowestItem
            // cells, because the index counts within each emitted list.
            if (it?.isNotEmpty() == true) {
                // the first five entries use the winners layout
                it.forEachIndexed { index, profitRankItem ->
                    when (index + 1) {
                        1 -> view!!.findViewById<SimpleRecyclerView>(R.id.rvTopProfitList).addCell(WinnersItem(profitRankItem))
                        2 -> view!!.findViewById<SimpleRecyclerView>(R.id.rvTopProfitList).addCell(WinnersItem(profitRankItem))
                        3 -> view!!.findViewById<SimpleRecyclerView>(R.id.rvTopProfitList).addCell(WinnersItem(profitRankItem))
                        4 -> view!!.findViewById<SimpleRecyclerView>(R.id.rvTopProfitList).addCell(WinnersItem(profitRankItem))
                        5 -> view!!.findViewById<SimpleRecyclerView>(R.id.rvTopProfitList).addCell(WinnersItem(profitRankItem))
                        else -> view!!.findViewById<SimpleRecyclerView>(R.id.rvTopProfitList).addCell(TopLowestItem(profitRankItem))
                    }
                }
            }

        })
    }

    class TopProfitLoadMoreListener(private val fragment: TopProfitListFragment): OnLoadMoreListener {
        override fun shouldLoadMore(): Boolean {
            // Both conditions must hold: another page must exist and loadingLive must be exactly
            // false.
            return fragment.viewModel.pageState.hasMore() && fragment.viewModel.loadingLive.value == false
        }

        override fun onLoadMore() {
            val listView = fragment.view!!.findViewById<SimpleRecyclerView>(R.id.rvTopProfitList)
            listView.post(
                TopProfitLoadMoreRunnable(
                    listView,
                    this
                )
            )
        }

        /**
         * Reaches the view model through the listener's fragment reference, so the runnable keeps
         * the fragment alive until it runs.
         */
        class TopProfitLoadMoreRunnable(private val view: SimpleRecyclerView, private val listener: TopProfitLoadMoreListener): Runnable {
            override fun run() {
                view.showLoadMoreView()
                listener.fragment.viewModel.loadTradeRank()
            }
        }
    }

    /**
     * Gives outside code the same parent cast, which throws under the same conditions as the
     * private getter.
     */
    fun getParentHandler() = parentHandler
    fun getCurrentUser() = userInfo
}
