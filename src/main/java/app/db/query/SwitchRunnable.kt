/*
 * Runs one of several UI, export-result, ad SDK and billing actions, chosen by taskId and applied
 * to target after a cast. The export branches (6, 8, 10, 11) share one pattern: dismiss the
 * fragment's progress dialog, then, if the output Uri is set, show a success dialog and launch
 * view (and for Excel also share) intents, otherwise show an error toast. Branch 7 sets Vungle and
 * MBridge privacy flags before initializing those SDKs and MobileAds. Branch 9 asks the activity's
 * billing client for details of four subscription products, with the answer delivered later to
 * ResultHandler.
 */
package app.db.query

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.app.ActivityCompat
import app.dispatch.DispatchListener
import app.format.SdkInitListener
import app.ui2.DialogDismissListener
import app.ui2.DismissClickListener
import app.ui2.EmptyInitListener
import app.ui2.ExportReportFragment
import app.ui2.PdfExportFragment
import app.ui2.ReportFragment
import app.ui2.ExportDialogFragment as ReportFragment2
import app.ui2.ResultHandler
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.gms.ads.MobileAds
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.common.collect.ImmutableList
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.vungle.ads.VunglePrivacySettings
import incomeexpense.incomeexpense.MyApplication
import incomeexpense.incomeexpense.R
import incomeexpense.incomeexpense.RewardedVideoActivity

/**
 * Dispatches on taskId. target must be of the type the chosen branch casts to, or run throws
 * ClassCastException.
 */
class SwitchRunnable(val target: Any, val taskId: Int) :
    Runnable {
    /**
     * Nothing is cached between calls, so running the same instance twice repeats the whole
     * branch, showing a second dialog and launching the intents again.
     */
    override fun run() {
        // Only ids 2, 6, 7, 8, 9, 10, 11 and 18 do work; any other id reaches else and throws
        // IllegalArgumentException with the id in its message, so callers must pass one of these.
        when (taskId) {
            // Recreating tears the activity down and builds it again, so any state it does not
            // save for recreation is lost.
            2 -> ActivityCompat.recreate(target as Activity)
            6 -> {
                val reportFragment = target as ReportFragment

                // Dismiss the progress dialog if it's showing
                val progressDialog = reportFragment.progressDialog
                // The dialog is dismissed before the Uri check, so both the success path and the
                // error toast start with it gone.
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
                    // The success dialog uses the fragment's activity as context and the myDialog
                    // style; OK is wired to DialogDismissListener(22), while branches 8 and 10
                    // pass 24 and 28 to the same listener class.
                    builder.setTitle(reportFragment.getResources().getString(R.string.success))
                    builder.setMessage(reportFragment.getResources().getString(R.string.report_saved))
                    builder.setPositiveButton(
                        reportFragment.getResources().getString(R.string.ok),
                        DialogDismissListener(22)
                    )
                    val alert = builder.create()
                    // show() returns at once, so the share chooser and viewer below are launched
                    // while the dialog is still showing.
                    alert.show()


                    // Share the Excel file
                    val xlsImages = ArrayList<Uri?>()
                    // ACTION_SEND_MULTIPLE reads EXTRA_STREAM as an ArrayList of Uris, so even
                    // this single file goes into a list.
                    xlsImages.add(reportFragment.xlsUri)
                    var share = Intent()
                    share.setAction(Intent.ACTION_SEND_MULTIPLE)
                    share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, xlsImages)

                    // The read grant lets the receiving app open the Uri; without it the receiver
                    // could not read a content Uri it holds no permission for.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // The wildcard type lets any app accepting shared streams be offered, and
                    // EXTRA_MIME_TYPES lists the image and Excel types alongside it.
                    share.setType("*/*")
                    share.putExtra(
                        Intent.EXTRA_MIME_TYPES,
                        arrayOf("image/*", "application/vnd.ms-excel")
                    )
                    // If no app can handle the chooser, the exception is swallowed and the viewer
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
                    openfile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // setDataAndType is needed because setData and setType each clear the other,
                    // so calling them separately would lose the Uri or the Excel MIME type.
                    openfile.setDataAndType(reportFragment.xlsUri, "application/vnd.ms-excel")
                    // A missing viewer is ignored silently; the success dialog stays the only
                    // feedback.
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
                // Branch 7 needs target to be the MyApplication instance, which serves as the
                // context for every SDK set up below.
                val application = target as MyApplication

                // Vungle gets GDPR status true with the given string and CCPA status true, both
                // before any SDK init in this branch.
                VunglePrivacySettings.setGDPRStatus(true, "v1.0.0")
                VunglePrivacySettings.setCCPAStatus(true)

                // MBridge consent and do-not-track are set on the SDK instance before its init
                // call below.
                val mbridgeSDK = MBridgeSDKFactory.getMBridgeSDK()
                mbridgeSDK.setConsentStatus(
                    application,
                    1
                )
                mbridgeSDK.setDoNotTrackStatus(false)

                // init takes a configuration map built from the app key and ad unit id string
                // resources; SdkInitListener(22) is passed to receive the init outcome.
                mbridgeSDK.init(
                    mbridgeSDK.getMBConfigurationMap(
                        application.getResources()
                            .getString(R.string.mintegral_add_app_key),
                        application.getResources().getString(R.string.mintegral_ads_unit_id)
                    ),
                    application,
                    SdkInitListener(22)
                )

                // setAppMuted is called right after initialize returns, not from its completion
                // listener.
                MobileAds.initialize(application, EmptyInitListener())
                MobileAds.setAppMuted(true)
            }

            8 -> {
                // Same flow as branch 6 for a PDF, except the dialog uses getContext(), OK gets
                // DialogDismissListener(24), no share chooser is offered and the error toast is
                // built directly with Toast.
                val pdfExportFragment = target as PdfExportFragment

                val progressDialog = pdfExportFragment.progressDialog
                if (progressDialog != null) {
                    progressDialog.dismiss()
                }


                // When pdfUri is null, no dialog or intent is created and only the error toast
                // appears.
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
                    // The PDF MIME type lets the system choose a PDF viewer; if none exists, the
                    // exception below is swallowed.
                    openFile.setDataAndType(pdfExportFragment.pdfUri, "application/pdf")

                    try {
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
                // Branch 9 receives a DispatchListener and casts its own target to
                // RewardedVideoActivity, so both casts must hold or run throws ClassCastException.
                val dispatchListener = target as DispatchListener
                val activity = dispatchListener.target as RewardedVideoActivity
                // Starts empty and goes to ResultHandler together with the activity and 0; run
                // never reads it again.
                val productDetails = ArrayList<Any?>()

                // Each of the four products takes its id from a string resource and the type
                // "subs", the Play Billing product type for subscriptions.
                val firstBuilder = QueryProductDetailsParams.Product.newBuilder()
                firstBuilder.setProductId(activity.getResources().getString(R.string.product_id_1))
                firstBuilder.setProductType("subs")
                val firstProduct = firstBuilder.build()
                val secondBuilder = QueryProductDetailsParams.Product.newBuilder()
                secondBuilder.setProductId(activity.getResources().getString(R.string.product_id_2))
                secondBuilder.setProductType("subs")
                val secondProduct = secondBuilder.build()
                val thirdBuilder = QueryProductDetailsParams.Product.newBuilder()
                thirdBuilder.setProductId(activity.getResources().getString(R.string.product_id_3))
                thirdBuilder.setProductType("subs")
                val thirdProduct = thirdBuilder.build()
                val fourthBuilder = QueryProductDetailsParams.Product.newBuilder()
                fourthBuilder.setProductId(activity.getResources().getString(R.string.product_id_4))
                fourthBuilder.setProductType("subs")
                // ImmutableList keeps the order first to fourth; the fourth Product is built
                // inline here.
                val productList = ImmutableList.of(firstProduct, secondProduct, thirdProduct, fourthBuilder.build())

                val paramsBuilder = QueryProductDetailsParams.newBuilder()
                // setProductList throws IllegalArgumentException for an empty list; the query is
                // then never sent.
                paramsBuilder.setProductList(productList)

                val queryProductDetailsParams = paramsBuilder.build()
                // The query is asynchronous: run returns before any response, so work that needs
                // the product details must happen in ResultHandler.
                activity.billingClient.queryProductDetailsAsync(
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
                        DialogDismissListener(28)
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
                // Same as branch 10 for ExportDialogFragment, imported here as ReportFragment2,
                // except the OK button gets DismissClickListener(3).
                val reportFragment2 = target as ReportFragment2
                val progressDialog = reportFragment2.progressDialog
                if (progressDialog != null) {
                    progressDialog.dismiss()
                }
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

            // target must be a MaterialBackOrchestrator; starting its back-callback listening with
            // the overlay priority is the whole task.
            18 -> (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            else -> throw IllegalArgumentException("taskId $taskId")
        }
    }
}
