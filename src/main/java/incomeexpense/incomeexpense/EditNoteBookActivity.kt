/*
 * Sets up a screen for adding a note stamped with a date and time, or for editing an existing one.
 * onCreate inflates the binding, pads it for the system bars and either schedules the ad container
 * or hides it. It then fills time, date and dateTime with the current moment and shows the time in
 * the stored 12- or 24-hour style. When the intent carries a "Class" extra, it loads the entry
 * named by "entryId" on the database executor, overwrites those fields and the input text from it,
 * and sets entryMode to 1. The click listeners are built with this activity, and the lifecycle
 * callbacks forward pause, resume and destroy to adView.
 */
package incomeexpense.incomeexpense

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import app.ads.AdPolicy
import app.binding.BindingInflater
import androidx.appcompat.app.AppCompatActivity as HostActivity
import app.db.query.DateLabels
import app.edge.EdgeToEdgeHelper
import app.tasks2.ActionRunnable
import app.ui.binding.AbstractDialogBinding
import app.ui2.EditNoteBookActivityRef as DateTimeClickListener
import app.ui2.EntryLookupCallable
import app.ui2.LabeledTime
import app.ui2.NoteBookViewModel
import app.ui2.NoteEditClickListener
import com.google.android.gms.ads.AdView
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutionException

class EditNoteBookActivity : HostActivity() {
    @JvmField
    var time: String = ""
    @JvmField
    var date: String = ""
    @JvmField
    var dateTime: String = ""
    @JvmField
    var is24Hour: Boolean = false
    @JvmField
    var timeFormat: String = ""
    lateinit var viewModel: NoteBookViewModel
    /**
     * 0 until an existing entry has been loaded, then 1.
     */
    @JvmField
    var entryMode = 0
    @JvmField
    var entry: LabeledTime? = null
    @JvmField
    var adView: AdView? = null
    lateinit var binding : AbstractDialogBinding
    companion object{
        /**
         * Bundle.getInt returns 0 for a missing key, so an intent without "entryId" yields this
         * value.
         */
        const val NO_ENTRY_ID = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        EdgeToEdgeHelper.enable(this)
        super.onCreate(savedInstanceState)
        binding = BindingInflater.inflate(null, layoutInflater, 2131558438) as AbstractDialogBinding
        setContentView(binding.root)
        this.setSupportActionBar(binding.toolbar)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Pads the left, right and bottom by the bar and cutout insets but leaves the top at 0. It
        // returns the insets unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.check_dialog) { view, insets ->
            val bars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout()
            )
            view.updatePadding(bars.left, 0, bars.right, bars.bottom)
            insets
        }


        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        // False makes the status bar draw light icons, suited to a dark bar.
        insetsController.isAppearanceLightStatusBars = false

        title = resources.getString(R.string.add_note_title)

        adView = AdView(this)
        val showAds = AdPolicy.shouldShowAds(this)
        // The ad work runs later through the container's message queue; when ads are off, the
        // empty container is hidden instead.
        if (showAds) {
            binding.containerLayout.post(ActionRunnable(this, 8))
        } else binding.containerLayout.visibility = View.GONE

        viewModel = ViewModelProvider(this)[NoteBookViewModel::class.java]

        val sh = getSharedPreferences("timeFormat", MODE_PRIVATE)
        // Defaults to "12 hour" when nothing is stored; any other stored value takes the 24-hour
        // branch below.
        timeFormat = sh.getString("timeFormat", "12 hour")!!
        val df = DecimalFormat("00")
        // The "00" pattern only sets a minimum of two digits: 7 becomes "07" while a year such as
        // 2024 stays four digits. DOWN truncates any fraction in the doubles passed in.
        df.roundingMode = RoundingMode.DOWN

        //Set the time of day
        val now = Calendar.getInstance()
        val hour = now.get(Calendar.HOUR_OF_DAY)
        val minute = now.get(Calendar.MINUTE)
        val second = now.get(Calendar.SECOND)
        // For example, 9:05:03 becomes "09:05:03".
        time = "" + df.format(hour.toDouble()) + ":" +
                df.format(minute.toDouble()) + ":" +
                df.format(second.toDouble())

        val myDate = try{
            // DateFormat.parse(String) stops after the pattern, so only "09:05" is read and the
            // trailing ":03" is ignored. The result is a Date on the epoch day at that hour and
            // minute.
            SimpleDateFormat("HH:mm", Locale.getDefault()).parse(time)
        }catch (e: ParseException){
            e.printStackTrace()
            null
        }

        // The 12-hour style shows "09:05 AM"; otherwise "HH:mm" shows "09:05", or "21:05" in the
        // evening. If parsing failed, the raw seconds-included string is shown.
        if(timeFormat == "12 hour") {
            is24Hour = false
            if (myDate != null){
                val target24 = SimpleDateFormat("hh:mm a", Locale.getDefault())
                val newTime = target24.format(myDate)
                binding.messageView.text = newTime
            } else binding.messageView.text = time
        }else {
            is24Hour = true
            if (myDate != null) {
                val target12 = SimpleDateFormat("HH:mm", Locale.getDefault())
                val newTime = target12.format(myDate)
                binding.messageView.text = newTime
            } else binding.messageView.text = time
        }


        val today = Calendar.getInstance()
        val year = today.get(Calendar.YEAR)
        val month = today.get(Calendar.MONTH)
        val day = today.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH counts from 0, so the +1 yields 1–12; month index 2 becomes "03".
        date = df.format(year.toDouble()) + "-" +
                df.format((month + 1).toDouble()) + "-" +
                df.format(day.toDouble())
        val displayFormatDate = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())

        binding.titleView.text = DateLabels.formatDateLabel(this, date)

        dateTime = "$date $time"

        // The confirm button stays hidden in add mode and is shown only once an entry is being
        // edited.
        binding.confirmButton.visibility = View.GONE

        binding.inputView.requestFocus()

        entryMode = 0

        val thisIntent = intent
        val extras = thisIntent.extras
        if(extras != null){
            val str1 = extras.getString("Class")
            // Any non-null "Class" value switches to edit mode; its content is not checked.
            if(str1 != null){
                title =  resources.getString(R.string.edit_note_title)
                binding.confirmButton.visibility = View.VISIBLE
                val entryId = extras.getInt("entryId")
                val repository = viewModel.repository
                entry = try{
                    // The single-thread executor runs the lookup, and get() blocks onCreate until
                    // it finishes; an interrupt or a failed lookup yields null.
                    EntryRoomDatabase.executor.submit(
                        EntryLookupCallable(entryId, 1, repository)
                    ).get() as LabeledTime?
                }catch(e: InterruptedException){
                    e.printStackTrace()
                    null
                }catch (e: ExecutionException){
                    e.printStackTrace()
                    null
                }
                val myMilliseconds = entry?.time
                // The entry's time is epoch milliseconds. A null entry or time makes the !! throw
                // a NullPointerException.
                val amendDate = Date(myMilliseconds!!)
                dateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(amendDate)
                date = SimpleDateFormat("yyyy-MM-dd ", Locale.getDefault()).format(amendDate)

                // Unlike add mode, which labels from date alone, this label is built from the full
                // dateTime.
                binding.titleView.text = DateLabels.formatDateLabel(this, dateTime)

                time = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(amendDate)

                if (timeFormat == "12 hour"){
                    val text12 = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(amendDate)
                    binding.messageView.text = text12
                }else{
                    val text24 = SimpleDateFormat("HH:mm", Locale.getDefault()).format(amendDate)
                    binding.messageView.text = text24
                }

                binding.inputView.setText(entry!!.name)
                entryMode = 1
            }
        }

        // The title shows the date and the message view the time, so these two listeners differ
        // only in their last argument.
        binding.titleView.setOnClickListener(DateTimeClickListener(this, df, 0))
        binding.messageView.setOnClickListener(DateTimeClickListener(this, df, 1))

        // Cancel and confirm share one listener class, told apart by 0 and 1.
        binding.cancelButton.setOnClickListener(NoteEditClickListener(this, 0))
        binding.confirmButton.setOnClickListener(NoteEditClickListener(this, 1))

    }




    override fun onDestroy() {
        // adView is created in onCreate whether or not ads show, so it is normally non-null here.
        adView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        // The ad pauses before the activity pauses and resumes only after super.onResume.
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }

}
