/*
 * Holds the views of an analytics dashboard layout as public final fields, which a subclass fills
 * through one long constructor, and adds nine more names that point at five buttons and four
 * labels already held. The constructor takes its views in an order unlike the field list. It
 * passes a null binding component and zero observed fields to ViewDataBinding, then copies the
 * aliases, so each alias and its source are one object. fragmentHolder is the only non-final
 * instance field, and the constructor leaves it null.
 */
package app.ui.binding;

import app.ui2.DashboardCallbacks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.ViewDataBinding;

public abstract class AnalyticsBaseBinding extends ViewDataBinding {
   public static final int DEFAULT_FLAG = 0;
   /**
    * Nothing in this class assigns it, so it stays null until set from outside.
    */
   public DashboardCallbacks fragmentHolder;
   public final TextView analyticsTitle;
   public final CardView barcard;
   public final CardView barues;
   public final FloatingActionButton budgetButton;
   public final TextView budgetTitle;
   public final TextView linecard;
   public final CardView linecardcolected;
   public final TextView linecardtext;
   public final RelativeLayout piecard;
   public final RecyclerView piecardRecyclerview;
   public final CardView piecardcolected;
   public final TextView piecardcolectedResult;
   public final FloatingActionButton piecardcolectedtextResult;
   public final ProgressBar progressBar;
   public final CardView summaryAmount;
   public final LinearLayout summaryCard;
   public final TextView summaryTitle;
   public final TextView summaryTotal;
   public final TextView totalResult;
   public final CardView totalProgressContainer;
   public final CardView totalProgressMainContainer;
   public final FloatingActionButton totalProgressTextResult;
   public final FloatingActionButton transferButton;
   public final FloatingActionButton transferButton2;
   public final TextView transferTitle;
   public final TextView textview_key;
   public final TextView textview_resultKey;
   public final TextView totalProgressTextView;
   public final TextView transaction;
   public final CardView transactionCardView;
   public final BarChart barChart;
   public final LineChart lineChart;
   public final TextView volumeValue;
   public final RecyclerView volumeView;
   public final TextView dateView;
   public final TextView valueView;
   public final CardView jobButton;
   // Java callers read these views under their own names.
   public final FloatingActionButton menuButton, secondActionButton, firstActionButton, fourthActionButton, thirdActionButton;
   public final TextView secondActionLabel, firstActionLabel, fourthActionLabel, thirdActionLabel;

   /**
    * Arguments are matched by position, and many neighbours share a type (TextView, CardView,
    * FloatingActionButton), so a swapped argument still compiles and binds the wrong view; keep
    * any subclass call in step with this exact parameter order.
    */
   public AnalyticsBaseBinding(View view, TextView analyticsTitle, FloatingActionButton budgetButton, FloatingActionButton transferButton, TextView budgetTitle, FloatingActionButton transferButton2, TextView transferTitle, FloatingActionButton totalProgressTextResult, TextView totalResult, FloatingActionButton piecardcolectedtextResult, TextView piecardcolectedResult, TextView summaryTitle, CardView summaryAmount, TextView summaryTotal, LinearLayout summaryCard, CardView barcard, BarChart barChart, CardView barues, TextView linecard, LineChart lineChart, TextView linecardtext, CardView linecardcolected, TextView textview_key, RelativeLayout piecard, TextView textview_resultKey, TextView totalProgressTextView, TextView transaction, CardView piecardcolected, RecyclerView piecardRecyclerview, TextView volumeValue, ProgressBar progressBar, CardView transactionCardView, RecyclerView volumeView, TextView dateView, TextView valueView, CardView totalProgressContainer, CardView totalProgressMainContainer, CardView jobButton) {
      // A null binding component and a local field count of 0 mean this binding observes no
      // fields.
      super(null, view, 0);
      this.analyticsTitle = analyticsTitle;
      this.budgetButton = budgetButton;
      this.transferButton = transferButton;
      this.budgetTitle = budgetTitle;
      this.transferButton2 = transferButton2;
      this.transferTitle = transferTitle;
      this.totalProgressTextResult = totalProgressTextResult;
      this.totalResult = totalResult;
      this.piecardcolectedtextResult = piecardcolectedtextResult;
      this.piecardcolectedResult = piecardcolectedResult;
      this.summaryTitle = summaryTitle;
      this.summaryAmount = summaryAmount;
      this.summaryTotal = summaryTotal;
      this.summaryCard = summaryCard;
      this.barcard = barcard;
      this.barChart = barChart;
      this.barues = barues;
      this.linecard = linecard;
      this.lineChart = lineChart;
      this.linecardtext = linecardtext;
      this.linecardcolected = linecardcolected;
      this.textview_key = textview_key;
      this.piecard = piecard;
      this.textview_resultKey = textview_resultKey;
      this.totalProgressTextView = totalProgressTextView;
      this.transaction = transaction;
      this.piecardcolected = piecardcolected;
      this.piecardRecyclerview = piecardRecyclerview;
      this.volumeValue = volumeValue;
      this.progressBar = progressBar;
      this.transactionCardView = transactionCardView;
      this.volumeView = volumeView;
      this.dateView = dateView;
      this.valueView = valueView;
      this.totalProgressContainer = totalProgressContainer;
      this.totalProgressMainContainer = totalProgressMainContainer;
      this.jobButton = jobButton;
      // These aliases read fields assigned above, so the lines must stay after those assignments;
      // menuButton is transferButton2, and the action buttons, first to fourth, are
      // piecardcolectedtextResult, totalProgressTextResult, transferButton and budgetButton.
      this.menuButton = this.transferButton2; this.secondActionButton = this.totalProgressTextResult; this.firstActionButton = this.piecardcolectedtextResult; this.fourthActionButton = this.budgetButton;
      // The label aliases, first to fourth, are budgetTitle, analyticsTitle, totalResult and
      // transferTitle, each the same TextView object.
      this.thirdActionButton = this.transferButton; this.secondActionLabel = this.analyticsTitle; this.firstActionLabel = this.budgetTitle; this.fourthActionLabel = this.transferTitle;
      this.thirdActionLabel = this.totalResult;
   }
}
