package app.db.query

import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.view.Choreographer
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import app.billing.ProductBuilder
import app.deferred.DeferredAction
import app.dispatch.DispatchListener
import app.format.SdkInitListener
import app.holder.ObjectHolder
import app.overlay.ViewRecord
import app.pending.PendingTask
import app.recreate.ActivityRecreateHelper
import app.recreate.RecreateCallbacks
import app.scheduled.ScheduledTask
import app.tasks.CallbackRunnable
import app.ui2.ActionDialogListener
import app.ui2.DialogDismissListener
import app.ui2.DismissClickListener
import app.ui2.EmptyInitListener
import app.ui2.ExportReportFragment
import app.ui2.PdfExportFragment
import app.ui2.ProductQueryBuilder
import app.ui2.ReportFragment
import app.ui2.ReportFragment2
import app.ui2.ResultHandler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.gms.ads.MobileAds
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.common.collect.ImmutableList
import com.google.firebase.installations.FirebaseInstallations
import com.mbridge.msdk.config.component.style.StyleCpt
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.vungle.ads.VunglePrivacySettings
import incomeexpense.incomeexpense.MyApplication
import incomeexpense.incomeexpense.R
import incomeexpense.incomeexpense.RewardedVideoActivity
import kotlinx.coroutines.launch

/**
 * Dispatches on taskId. target must be of the type the chosen branch casts to, or run throws
 * ClassCastException. Any id outside 0 to 27 treats target as a DeferredAction.
 */
class SwitchRunnable(val target: Any, val taskId: Int) :
    Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                val adapter = target as TransactionAdapter
                val isActive = adapter.activeCount > 0
                // The flag flips from false to true at most once until something clears it, so a
                // burst of table changes launches only one refresh. When activeCount is zero the
                // flag is still set, but no refresh is launched.
                if (adapter.invalid.compareAndSet(false, true) && isActive) {
                    adapter.database.coroutineScope.launch(adapter.launchContext) {
                        TransactionAdapter.refresh(adapter)
                    }
                }
            }

            1 -> com.mbridge.msdk.config.component.common.file.a_2.i(target as String)
            2 -> {
                val activity = target as Activity
                // A finishing activity is never recreated.
                if (!activity.isFinishing()) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // From API 28 the plain recreate is used with no reflection.
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        // Relaunch through reflection where the framework allows it, else recreate normally
                        val needsOreoFixes = sdkInt == 26 || sdkInt == 27
                        val requestRelaunchMethod = ActivityRecreateHelper.requestRelaunchMethod
                        // On API 26 and 27 the relaunch must go through requestRelaunchMethod, so
                        // that method has to exist. Every pre-28 path also needs one of the two
                        // stop methods; otherwise control falls through to the plain recreate at
                        // the end.
                        if ((!needsOreoFixes || requestRelaunchMethod != null) &&
                            (ActivityRecreateHelper.fallbackStopMethod != null || ActivityRecreateHelper.stopMethod != null)
                        ) {
                            try {
                                // A null token or activity thread skips the relaunch handoff and
                                // ends in the plain recreate below.
                                val token = ActivityRecreateHelper.tokenField.get(activity)
                                val activityThread =
                                    if (token != null) ActivityRecreateHelper.mainThreadField.get(activity) else null
                                if (token != null && activityThread != null) {
                                    val application = activity.getApplication()
                                    // The lifecycle callbacks are registered before the relaunch
                                    // is requested, so they can observe the events of the
                                    // recreated instance.
                                    val callbacks = RecreateCallbacks(activity)
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    val handler = ActivityRecreateHelper.mainHandler
                                    handler.post(CallbackRunnable(callbacks, 1, token, false))
                                    try {
                                        if (needsOreoFixes) {
                                            // The nine arguments are positional. Their count and
                                            // types must match the reflected method's parameters,
                                            // or invoke throws.
                                            requestRelaunchMethod.invoke(
                                                activityThread,
                                                *arrayOf<Any?>(token, null, null, 0, false, null, null, false, false)
                                            )
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        // The finally block posts the callbacks' cleanup even when
                                        // the relaunch throws. The exception is then swallowed
                                        // below, and a plain recreate follows.
                                        handler.post(CallbackRunnable(application, 2, callbacks, false))
                                    }
                                    // Returning here keeps the activity from being recreated a
                                    // second time by the fallback below.
                                    return
                                }
                            } catch (err: Throwable) {
                            }
                        }
                        activity.recreate()
                    }
                }
            }

            3 -> PendingTask.runPending(target as PendingTask)
            4 -> {
                // A view with no ViewGroup parent is left as is.
                val view = (target as ViewRecord).view
                val parent = view.getParent()
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
            }

            5 -> ScheduledTask.runScheduled(target as ScheduledTask)
            6 -> {
                val reportFragment = target as ReportFragment

                // Dismiss the progress dialog if it's showing
                val progressDialog = reportFragment.progressDialog
                // The progress dialog is dismissed on both the success and the error path.
                if (progressDialog != null) {
                    progressDialog.dismiss()
                }


                // Check if the Excel URI is available
                if (reportFragment.xlsUri != null) {
                    // Create a success dialog
                    val builder = AlertDialog.Builder(
                        reportFragment.getActivity(),
                        R.style.myDialog
                    )
                    builder.setTitle(reportFragment.getResources().getString(R.string.success))
                    builder.setMessage(reportFragment.getResources().getString(R.string.report_saved))
                    builder.setPositiveButton(
                        reportFragment.getResources().getString(R.string.ok),
                        DialogDismissListener(22)
                    )
                    val alert = builder.create()
                    alert.show()


                    // Share the Excel file
                    val xlsImages = ArrayList<Uri?>()
                    // A single file is sent with ACTION_SEND_MULTIPLE, so EXTRA_STREAM carries a
                    // list.
                    xlsImages.add(reportFragment.xlsUri)
                    var share = Intent()
                    share.setAction(Intent.ACTION_SEND_MULTIPLE)
                    share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, xlsImages)

                    // The read grant lets the receiving app open the content URI.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // The wildcard type stays broad, while EXTRA_MIME_TYPES lists the types
                    // actually offered.
                    share.setType("*/*")
                    share.putExtra(
                        Intent.EXTRA_MIME_TYPES,
                        arrayOf("image/*", "application/vnd.ms-excel")
                    )
                    // If no app can handle the chooser, the exception is ignored and the viewer
                    // intent below is still tried.
                    try {
                        reportFragment.startActivity(
                            Intent.createChooser(
                                share,
                                reportFragment.getResources().getText(R.string.send_to)
                            )
                        )
                    } catch (_: ActivityNotFoundException) {
                    }

                    // Open the Excel file in a viewer
                    val openfile = Intent(Intent.ACTION_VIEW)
                    // The share chooser and this viewer are started one after the other, so both
                    // may be shown.
                    openfile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    openfile.setDataAndType(reportFragment.xlsUri, "application/vnd.ms-excel")
                    try {
                        reportFragment.startActivity(openfile)
                    } catch (_: ActivityNotFoundException) {
                    }
                } else {
                    // Show a toast if the Excel URI is not available
                    reportFragment.showToast(reportFragment.getResources().getString(R.string.error))
                }
            }

            7 -> {
                val application = target as MyApplication

                // Privacy and consent flags are set before the SDK init calls below. Keep that
                // order so they are in place when each SDK starts.
                VunglePrivacySettings.setGDPRStatus(true, "v1.0.0")
                VunglePrivacySettings.setCCPAStatus(true)

                val mbridgeSDK = MBridgeSDKFactory.getMBridgeSDK()
                mbridgeSDK.setConsentStatus(
                    application,
                    1
                )
                mbridgeSDK.setDoNotTrackStatus(false)

                mbridgeSDK.init(
                    mbridgeSDK.getMBConfigurationMap(
                        application.getResources()
                            .getString(R.string.mintegral_add_app_key),
                        application.getResources().getString(R.string.mintegral_ads_unit_id)
                    ),
                    application,
                    SdkInitListener(22)
                )

                // MobileAds is initialised after the other SDK has been configured, and its audio
                // is muted.
                MobileAds.initialize(application, EmptyInitListener())
                MobileAds.setAppMuted(true)
            }

            8 -> {
                val pdfExportFragment = target as PdfExportFragment

                val progressDialog = pdfExportFragment.progressDialog
                if (progressDialog != null) {
                    progressDialog.dismiss()
                }


                // A null pdfUri means the export failed, and only an error toast is shown.
                if (pdfExportFragment.pdfUri != null) {
                    // Show success dialog
                    val builder = AlertDialog.Builder(
                        pdfExportFragment.getContext(),
                        R.style.myDialog
                    )
                    builder.setTitle(pdfExportFragment.getResources().getString(R.string.success))
                    builder.setMessage(pdfExportFragment.getResources().getString(R.string.report_saved))
                    builder.setPositiveButton(
                        pdfExportFragment.getResources().getString(R.string.ok),
                        DialogDismissListener(24)
                    )
                    val alert = builder.create()
                    alert.show()

                    // Create an Intent to open the PDF file
                    val openFile = Intent(Intent.ACTION_VIEW)
                    openFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    openFile.setDataAndType(pdfExportFragment.pdfUri, "application/pdf")

                    try {
                        // If no PDF viewer is installed, the exception is ignored after the
                        // success dialog has already been shown.
                        pdfExportFragment.startActivity(openFile)
                    } catch (_: ActivityNotFoundException) {
                    }
                } else {
                    // Show error messages
                    Toast.makeText(
                        pdfExportFragment.getContext(),
                        pdfExportFragment.getResources().getString(R.string.error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            9 -> {
                val dispatchListener = target as DispatchListener
                val activity = dispatchListener.activity as RewardedVideoActivity
                val productDetails = ArrayList<Any?>()

                // Four subscription products are queried, each with type "subs" and an id from
                // string resources.
                val firstBuilder = ProductBuilder()
                firstBuilder.productId = activity.getResources().getString(R.string.product_id_1)
                firstBuilder.productType = "subs"
                val firstProduct = firstBuilder.build()
                val secondBuilder = ProductBuilder()
                secondBuilder.productId = activity.getResources().getString(R.string.product_id_2)
                secondBuilder.productType = "subs"
                val secondProduct = secondBuilder.build()
                val thirdBuilder = ProductBuilder()
                thirdBuilder.productId = activity.getResources().getString(R.string.product_id_3)
                thirdBuilder.productType = "subs"
                val thirdProduct = thirdBuilder.build()
                val fourthBuilder = ProductBuilder()
                fourthBuilder.productId = activity.getResources().getString(R.string.product_id_4)
                fourthBuilder.productType = "subs"
                val productList = ImmutableList.of(firstProduct, secondProduct, thirdProduct, fourthBuilder.build())

                val paramsBuilder = ProductQueryBuilder(17)
                paramsBuilder.setProducts(productList)
                // Throws IllegalArgumentException if setProducts left products null; the query is
                // then never sent.
                if (paramsBuilder.products == null) {
                    throw IllegalArgumentException("Product list must be set to a non empty list.")
                }

                val queryProductDetailsParams = ObjectHolder(paramsBuilder)
                // productDetails starts empty and is handed to ResultHandler along with the
                // activity.
                activity.billingClient.queryProductDetails(
                    queryProductDetailsParams,
                    ResultHandler(activity, productDetails, 0)
                )
            }

            10 -> {
                val exportReportFragment = target as ExportReportFragment
                val progressDialog = exportReportFragment.progressDialog
                if (progressDialog != null) {
                    progressDialog.dismiss()
                }
                // A null excelUri shows only the error toast, with no dialog or intents.
                if (exportReportFragment.excelUri != null) {
                    // Show success dialog
                    val builder = AlertDialog.Builder(
                        exportReportFragment.getActivity(),
                        R.style.myDialog
                    )
                    builder.setTitle(exportReportFragment.getResources().getString(R.string.success))
                    builder.setMessage(exportReportFragment.getResources().getString(R.string.report_saved))
                    builder.setPositiveButton(
                        exportReportFragment.getResources().getString(R.string.ok),
                        ActionDialogListener(28)
                    )
                    val alert = builder.create()
                    alert.show()

                    // Share Excel file
                    val uris = ArrayList<Uri?>()
                    uris.add(exportReportFragment.excelUri)
                    var share = Intent()
                    share.setAction(Intent.ACTION_SEND_MULTIPLE)
                    share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)

                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    share.setType("*/*")
                    share.putExtra(
                        Intent.EXTRA_MIME_TYPES,
                        arrayOf("*/*", "application/vnd.ms-excel")
                    )
                    try {
                        exportReportFragment.startActivity(
                            Intent.createChooser(
                                share,
                                exportReportFragment.getResources().getText(R.string.send_to)
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                    }

                    // Open file in viewer
                    val openfile = Intent(Intent.ACTION_VIEW)
                    openfile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    openfile.setDataAndType(exportReportFragment.excelUri, "application/vnd.ms-excel")
                    try {
                        exportReportFragment.startActivity(openfile)
                    } catch (e: ActivityNotFoundException) {
                    }
                } else {
                    // Show error messages
                    exportReportFragment.showToast(exportReportFragment.getResources().getString(R.string.error))
                }
            }

            11 -> {
                val reportFragment2 = target as ReportFragment2
                val progressDialog = reportFragment2.progressDialog
                if (progressDialog != null) {
                    progressDialog.dismiss()
                }
                // A null excelUri shows only the error toast, with no dialog or intents.
                if (reportFragment2.excelUri != null) {
                    // Show success dialog
                    val builder = AlertDialog.Builder(
                        reportFragment2.getActivity(),
                        R.style.myDialog
                    )
                    builder.setTitle(reportFragment2.getResources().getString(R.string.success))
                    builder.setMessage(reportFragment2.getResources().getString(R.string.report_saved))
                    builder.setPositiveButton(
                        reportFragment2.getResources().getString(R.string.ok),
                        DismissClickListener(3)
                    )
                    val alert = builder.create()
                    alert.show()

                    // Share Excel file
                    val uris = ArrayList<Uri?>()
                    uris.add(reportFragment2.excelUri)
                    val share = Intent()
                    share.setAction(Intent.ACTION_SEND_MULTIPLE)
                    share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)

                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    share.setType("*/*")
                    share.putExtra(
                        Intent.EXTRA_MIME_TYPES,
                        arrayOf("*/*", "application/vnd.ms-excel")
                    )
                    try {
                        reportFragment2.startActivity(
                            Intent.createChooser(
                                share,
                                reportFragment2.getResources().getText(R.string.send_to)
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                    }

                    // Open file in viewer
                    val openfile = Intent(Intent.ACTION_VIEW)
                    openfile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    openfile.setDataAndType(reportFragment2.excelUri, "application/vnd.ms-excel")
                    try {
                        reportFragment2.startActivity(openfile)
                    } catch (e: ActivityNotFoundException) {
                    }
                } else {
                    // Show error messages
                    reportFragment2.showToast(reportFragment2.getResources().getString(R.string.error))
                }
            }

            // Runs one frame for every registered animation, then decides whether another frame is
            // needed.
            12 -> {
                // Advances every registered animation by one frame
                val dispatcher = (target as androidx.dynamicanimation.animation.c_2).c
                // Two clock reads are taken: frameTime is stored as each animation's last frame
                // time and drives its step, while currentTime is only compared against delayed
                // start times.
                val frameTime = SystemClock.uptimeMillis()
                val animationHandler = dispatcher.value as androidx.dynamicanimation.animation.c_2
                val currentTime = SystemClock.uptimeMillis()
                var finished = true
                var index = 0
                var callbacks = animationHandler.b
                // The list b is re-read on every pass, so entries appended while callbacks run are
                // still visited in this same frame.
                while (true) {
                    callbacks = animationHandler.b
                    if (index >= callbacks.size) {
                        break
                    }
                    val animation = callbacks[index] as androidx.dynamicanimation.animation.i_2?
                    run step@{
                        // Null slots are entries that finished earlier; they stay in place until
                        // the compaction after the loop, so indexes stay stable during iteration.
                        if (animation == null) {
                            return@step
                        }
                        val delayedStarts = animationHandler.a
                        val startTime = delayedStarts.get(animation) as Long?
                        if (startTime != null) {
                            // An animation whose delayed start time has not passed yet is skipped
                            // this frame. Once the time has passed, its entry is removed so the
                            // check is not repeated.
                            if (startTime >= currentTime) {
                                return@step
                            }
                            delayedStarts.remove(animation)
                        }
                        val lastFrameTime = animation.g
                        // A zero g marks the first frame after a start. It only records the time
                        // and reports the current value. No physics step runs, so there is no
                        // elapsed time to scale.
                        if (lastFrameTime == 0L) {
                            animation.g = frameTime
                            animation.c(animation.b)
                        } else {
                            animation.g = frameTime
                            val durationScale = androidx.dynamicanimation.animation.i_2.b().g
                            // A duration scale of zero becomes a step of 2147483647 ms instead of
                            // a division by zero. Otherwise elapsed time is divided by the scale,
                            // so 16 ms at scale 0.5 gives a 32 ms step.
                            val deltaT = if (durationScale == 0.0f) 2147483647L
                            else ((frameTime - lastFrameTime) / durationScale).toLong()
                            // When m is set, the animation snaps straight to k.i, after applying
                            // any pending final position from l. Velocity is zeroed, and finished
                            // stays true.
                            if (animation.m) {
                                val pendingPosition = animation.l
                                // Float.MAX_VALUE in l is the sentinel for no pending final
                                // position.
                                if (pendingPosition != Float.MAX_VALUE) {
                                    animation.k.i = pendingPosition.toDouble()
                                    animation.l = Float.MAX_VALUE
                                }
                                animation.b = animation.k.i.toFloat()
                                animation.a = 0.0f
                                animation.m = false
                            } else {
                                if (animation.l != Float.MAX_VALUE) {
                                    val spring = animation.k
                                    val value = animation.b
                                    val velocity = animation.a.toDouble()
                                    // With a pending final position, the step is split: half with
                                    // the old target, then half after switching to the new target.
                                    // Integer halving drops a remainder, so a 17 ms delta runs as
                                    // two 8 ms steps.
                                    val halfDelta = deltaT / 2L
                                    val midState = spring.c(value, velocity, halfDelta)
                                    val pendingSpring = animation.k
                                    pendingSpring.i = animation.l.toDouble()
                                    animation.l = Float.MAX_VALUE
                                    val endState = pendingSpring.c(midState.a, midState.b.toDouble(), halfDelta)
                                    animation.b = endState.a
                                    animation.a = endState.b
                                } else {
                                    val state = animation.k.c(animation.b, animation.a.toDouble(), deltaT)
                                    animation.b = state.a
                                    animation.a = state.b
                                }
                                // Clamps the value to the finite float range, from
                                // -Float.MAX_VALUE to Float.MAX_VALUE, before the rest check.
                                animation.b = Math.max(animation.b, -3.4028235E38f)
                                animation.b = Math.min(animation.b, Float.MAX_VALUE)
                                val position = animation.b
                                val currentVelocity = animation.a
                                val force = animation.k
                                // The animation counts as at rest only when velocity is below k.e
                                // and distance to k.i is below k.d. Then it is snapped exactly
                                // onto k.i with zero velocity.
                                if (Math.abs(currentVelocity) < force.e && Math.abs(position - force.i.toFloat()) < force.d) {
                                    animation.b = animation.k.i.toFloat()
                                    animation.a = 0.0f
                                    finished = true
                                } else {
                                    finished = false
                                }
                            }
                            animation.b = Math.min(animation.b, Float.MAX_VALUE)
                            animation.b = Math.max(animation.b, -3.4028235E38f)
                            animation.c(animation.b)
                            if (finished) {
                                // On finish the handler slot is set to null rather than removed,
                                // so the outer loop's index still points at the right entry.
                                // Setting f requests compaction once the loop ends.
                                animation.f = false
                                val currentHandler = androidx.dynamicanimation.animation.i_2.b()
                                currentHandler.a.remove(animation)
                                val handlerCallbacks = currentHandler.b
                                val callbackIndex = handlerCallbacks.indexOf(animation)
                                if (callbackIndex >= 0) {
                                    handlerCallbacks[callbackIndex] = null
                                    currentHandler.f = true
                                }
                                // Resetting g to zero makes a later restart take the first-frame
                                // path above.
                                animation.g = 0L
                                animation.c = false
                                var listenerIndex = 0
                                while (listenerIndex < animation.i.size) {
                                    if (animation.i[listenerIndex] != null) {
                                        throw ClassCastException()
                                    }
                                    listenerIndex++
                                }
                                val endListeners = animation.i
                                for (removeIndex in endListeners.size - 1 downTo 0) {
                                    if (endListeners[removeIndex] == null) {
                                        endListeners.removeAt(removeIndex)
                                    }
                                }
                            }
                        }
                    }
                    // finished defaults to true for the next entry. Only a spring step that is not
                    // at rest clears it.
                    index++
                    finished = true
                }
                if (animationHandler.f) {
                    // Compaction walks backwards, so each removal leaves the indexes still to be
                    // checked unchanged.
                    for (removeIndex in callbacks.size - 1 downTo 0) {
                        if (callbacks[removeIndex] == null) {
                            callbacks.removeAt(removeIndex)
                        }
                    }
                    // On API 33 and up, an empty list also unregisters the duration-scale listener
                    // and clears its reference. A later start must register it again.
                    if (callbacks.size == 0 && Build.VERSION.SDK_INT >= 33) {
                        val scaleListenerRef = animationHandler.h
                        ValueAnimator.unregisterDurationScaleChangeListener(
                            scaleListenerRef.ref as androidx.dynamicanimation.animation.a_2
                        )
                        scaleListenerRef.ref = null
                    }
                    animationHandler.f = false
                }
                // The next frame is requested only while animations remain, so an empty list ends
                // the frame loop.
                if (callbacks.size > 0) {
                    val scheduler = animationHandler.e
                    val frameCallback = androidx.dynamicanimation.animation.b_2(animationHandler.d)
                    (scheduler.ref as Choreographer).postFrameCallback(frameCallback)
                }
            }

            13 -> {
                val owner = target as androidx.lifecycle.I_2
                val resumedCount = owner.b
                val registry = owner.f
                // ON_PAUSE is dispatched before the stop check, so when both conditions hold in
                // one run, pause precedes stop.
                if (resumedCount == 0) {
                    owner.c = true
                    registry.e(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP requires c, which the pause branch sets. A stop therefore never goes out
                // unless a pause was recorded first.
                if (owner.a == 0 && owner.c) {
                    registry.e(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }

            14 -> WorkInitializer.b(target as WorkInitializer)
            15 -> MaterialButton.a(target as MaterialButton)
            16 -> CarouselLayoutManager.d(target as CarouselLayoutManager)
            17 -> com.google.android.material.datepicker.d_2.c(target as EditText)
            18 -> (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            19 -> FirebaseInstallations.d(target as FirebaseInstallations)
            20 -> com.mbridge.msdk.config.component.common.network.connect.socket.c_2.a(
                target as com.mbridge.msdk.config.component.common.network.connect.socket.c_2
            )
            21 -> com.mbridge.msdk.config.component.info.provider.subprovider.b_2.a(
                target as com.mbridge.msdk.config.component.info.provider.subprovider.b_2
            )
            22 -> com.mbridge.msdk.config.component.status.b_2.a(target as com.mbridge.msdk.config.component.status.b_2)
            23 -> StyleCpt.g(target as StyleCpt)
            24 -> MoreOfferContainerView.b(target as MoreOfferContainerView)
            25 -> com.vungle.ads.internal.p_2.b(target as com.vungle.ads.internal.p_2)
            26 -> com.vungle.ads.internal.load.c_2.a(target as com.vungle.ads.internal.load.c_2)
            27 -> com.vungle.ads.internal.ui.view.k_2.b_2.a(target as com.vungle.ads.internal.ui.view.k_2.b_2)
            else -> {
                // Runs the stored runnable once, then clears it, so running this task again does
                // nothing. If the runnable throws, the field is not cleared.
                val action = target as DeferredAction
                val runnable = action.runnable
                if (runnable != null) {
                    runnable.run()
                    action.runnable = null
                }
            }
        }
    }
}
