/*
 * Shows the recurring transactions list, filtered by type through tab buttons, with a banner ad
 * and an optional interstitial shown on leaving. onCreate sets up the toolbar, insets, back
 * handling and ads first. It then builds the view model and adapter and calls selectTab last,
 * because that call reads both. selectTab resets the filter to the All tab and calls
 * loadTransactions, which writes the filter into the view model and observes its transactions with
 * this activity as lifecycle owner. adState records whether an interstitial load was started, and
 * finishWithAd reads it to choose between finishing at once and waiting on a timer.
 */
package incomeexpense.incomeexpense

import ads.BannerAdLoadListener
import common.BackPressedCallback
import common.TransactionTypeFilter
import common.RecurringTransactionViewModel
import common.RecurringTimerTask
import common.ListActivityCallback
import common.RecurringListClickListener
import common.TransactionsObserver
import common.PaddingInsetsListener
import common.RecurringListAdapter
import databinding.RecurringListBinding

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.d_2
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd

import java.util.Date
import java.util.Timer

class RecurringListActivity : BaseActivity() {

	lateinit var binding: RecurringListBinding

	lateinit var viewModel: RecurringTransactionViewModel

	/**
	 * Filter code handed to TransactionTypeFilter; loadTransactions also uses it to choose the
	 * observer variant, 0 or anything else.
	 */
	var transactionType = DEFAULT_TYPE

	lateinit var adapter: RecurringListAdapter

	/**
	 * Stays 0 unless onCreate started an interstitial load, which sets it to 1; finishWithAd
	 * finishes directly for any value but 1.
	 */
	var adState = 0
	/**
	 * Built only next to an interstitial load; otherwise it stays null, so the safe calls in
	 * finishWithAd and onDestroy do nothing.
	 */
	var loadingDialog: AlertDialog? = null
	var dialog: Dialog? = null

	///////////////Ad/////////////////////////////

	var interstitialAd: InterstitialAd? = null

	////////////////Activity Events////////////////////////////////

	override fun onCreate(savedInstanceState: Bundle?) {
		// Called before super.onCreate so the window draws behind the system bars; the insets
		// listener set below then pads the root layout.
		enableEdgeToEdge()
		super.onCreate(savedInstanceState)

		binding = RecurringListBinding.inflate(layoutInflater)
		setContentView(binding.root)
		window.setBackgroundDrawable(null)

		this.title = resources.getString(R.string.pref_recurring)
		setSupportActionBar(binding.recurringListToolbar)

		supportActionBar?.setDisplayHomeAsUpEnabled(true)

		ViewCompat.setOnApplyWindowInsetsListener(
			binding.recurringListConstraintLayout,
			PaddingInsetsListener(3)
		)

		WindowInsetsControllerCompat(window, window.decorView)
			.apply { isAppearanceLightStatusBars = false }

		onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 3))

		// The banner is requested only when d_2.J(this) is true; otherwise the view is set to
		// GONE. If the SDK is not yet initialized, no request is made and the view stays visible
		// but empty.
		if (d_2.J(this)) {
			if (MobileAds.isInitialized()) {
				val displayMetrics = resources.displayMetrics
				// Converts pixels to dp for the adaptive size. For example, 1080 px at density
				// 2.625 gives 411 dp.
				val adWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()
				val adSize = AdSize.getInlineAdaptiveBannerAdSize(adWidth, 50)
				val bannerAdRequest = BannerAdRequest.Builder(resources.getString(R.string.recurring_banner_ad_unit_id), adSize).build()
				binding.recurringListBannerAdView.loadAd(bannerAdRequest, BannerAdLoadListener(13))
			}
		} else
			binding.recurringListBannerAdView.visibility = View.GONE

		adState = 0

		getSharedPreferences("isPremium", Context.MODE_PRIVATE).getInt("premiumStatus", 0)

		// The condition is always true, so the interstitial is never loaded
		val isReady = if (1 == 1)
			false
		else {
			val updateDate = getSharedPreferences("updateDate", Context.MODE_PRIVATE)
				.getLong("updateDate", 0L)
			val inputDialogShowTime = getSharedPreferences("interstitialShowTime", Context.MODE_PRIVATE)
				.getLong("interstitialShowTime", 0L)
			val recurringInterstitialShowTime = getSharedPreferences("recurringInterstitialShowTime", Context.MODE_PRIVATE)
				.getLong("recurringInterstitialShowTime", 0L)
			val adTime =
				getSharedPreferences("adTime", Context.MODE_PRIVATE).getLong("adTime", 0L)
			val currentTime = Date(System.currentTimeMillis()).time
			val condition = currentTime - updateDate > 3600000L
			val condition2 = currentTime - adTime > 691200000L

			if (condition)
				(
						condition2 &&
								currentTime - recurringInterstitialShowTime > 3600000L &&
								currentTime - inputDialogShowTime > 20000L
						)
			else
				false
		}

		// With isReady false, adState stays 0 and loadingDialog stays null, so leaving the screen
		// finishes immediately.
		if (isReady && MobileAds.isInitialized()) {
			adState = 1

			InterstitialAd.load(
				AdRequest.Builder(resources.getString(R.string.recurring_interstitial_ad_unit_id)).build(),
				ListActivityCallback(this)
			)

			loadingDialog = AlertDialog.Builder(this, R.style.AlertDialogTheme)
				.apply {
					setCancelable(false)
					setView(LayoutInflater.from(this@RecurringListActivity).inflate(R.layout.layout_progress, null))
				}.create()
		}

		transactionType = DEFAULT_TYPE
		// Created here so onDestroy can dismiss it if it is showing.
		dialog = Dialog(this, R.style.AlertDialogTheme)

		// ViewModelProvider gives back the same instance across configuration changes of this
		// activity.
		viewModel =
			ViewModelProvider(this).get(RecurringTransactionViewModel::class.java)

		adapter = RecurringListAdapter(this)
		binding.recurringListRecyclerView.adapter = adapter
		binding.recurringListRecyclerView.layoutManager = LinearLayoutManager(this)
		binding.recurringListFab.setOnClickListener(RecurringListClickListener(this, 0))

		adapter.callback = ListActivityCallback(this)

		binding.allTabButton.setOnClickListener(RecurringListClickListener(this, 1))
		binding.incomeTabButton.setOnClickListener(RecurringListClickListener(this, 2))
		binding.expenseTabButton.setOnClickListener(RecurringListClickListener(this, 3))
		binding.transfersTabButton.setOnClickListener(RecurringListClickListener(this, 4))
		// Must run after viewModel and adapter are assigned, because loadTransactions uses
		// viewModel at once.
		selectTab()
	}

	/**
	 * Dismisses the dialogs before super.onDestroy so their windows are not left attached to a
	 * destroyed activity.
	 */
	override fun onDestroy() {
		loadingDialog?.dismiss()
		if (dialog?.isShowing == true) {
			dialog?.dismiss()
		}
		super.onDestroy()
	}

	//#region Toolbar Events

	override fun onSupportNavigateUp(): Boolean {
		finishWithAd()
		return true
	}

	/**
	 * Reached from Up navigation. With adState 1, the loading dialog is shown and a
	 * RecurringTimerTask runs on a new Timer thread after the delay. This method does not call
	 * finish itself in that branch. Any other adState finishes right away.
	 */
	fun finishWithAd() {
		if (adState == 1) {
			if (interstitialAd != null) {
				loadingDialog?.show()
				Timer().schedule(RecurringTimerTask(this, 0), 750L)
			} else {
				loadingDialog?.show()
				Timer().schedule(RecurringTimerTask(this, 1), 3000L)
			}
		} else {
			finish()
		}
	}

	//#endregion

	//#region List Methods

	fun selectTab() {
		// Always selects the All tab (code 0), whatever tab was chosen before: All is highlighted
		// with major_negative and the others are set back to dark_grey.
		transactionType = 0
		binding.incomeTabButton.isSelected = false
		binding.expenseTabButton.isSelected = false
		binding.transfersTabButton.isSelected = false
		binding.allTabButton.isSelected = true

		binding.incomeTabButton.setTextColor(getColor(R.color.dark_grey))
		binding.expenseTabButton.setTextColor(getColor(R.color.dark_grey))
		binding.transfersTabButton.setTextColor(getColor(R.color.dark_grey))
		binding.allTabButton.setTextColor(getColor(R.color.major_negative))

		loadTransactions()
	}

	fun loadTransactions() {
		// The filter is set before observing. Code 0 selects observer variant 0, and every other
		// code selects variant 1.
		viewModel.typeFilter.value = TransactionTypeFilter(transactionType)
		if (transactionType == 0) {
			viewModel.transactions.observe(this, TransactionsObserver(this, 0))
		} else {
			viewModel.transactions.observe(this, TransactionsObserver(this, 1))
		}
	}

	//#endregion

	companion object {

		/**
		 * Starting filter code, equal to the 0 that selectTab uses for the All tab.
		 */
		const val DEFAULT_TYPE = 0
	}
}
