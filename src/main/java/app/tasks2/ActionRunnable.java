package app.tasks2;

import app.db.query.CategoryPopulateTask;

import app.ui2.ExpenseRecord;
import app.ui2.EntryDataLoader;
import app.ui2.RefreshTimerTask;
import app.ui2.DelayedUiTask;
import app.ui2.DaoDelegate;
import core.LabelDao;
import app.ui2.LabelItem;
import app.ui2.ValueHolder;
import core.DaoHolder;

import android.util.DisplayMetrics;
import android.view.Display;

import androidx.room.util.DBUtil;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import incomeexpense.incomeexpense.AllAccountTransactionActivity;
import incomeexpense.incomeexpense.BudgetActivity;
import incomeexpense.incomeexpense.CategoryActivity;
import incomeexpense.incomeexpense.CategoryChart;
import incomeexpense.incomeexpense.EditNoteBookActivity;
import incomeexpense.incomeexpense.EntryRoomDatabase;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;
import incomeexpense.incomeexpense.PaymentMethodActivity;
import incomeexpense.incomeexpense.PaymentMethodTransactionActivity;
import incomeexpense.incomeexpense.RecyclerBinActivity;
import incomeexpense.incomeexpense.SubcategoryActivity;
import incomeexpense.incomeexpense.SummaryActivity;
import incomeexpense.incomeexpense.TransactionActivity;
import incomeexpense.incomeexpense.TrendsActivity;

/**
 * One Runnable whose work is chosen by mode. target is cast to a different type in each case, so a
 * mode paired with the wrong target type throws ClassCastException. Every case returns.
 */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public ActionRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 4:
                AllAccountTransactionActivity ac = (AllAccountTransactionActivity) this.target;
                ac.adView.setAdUnitId(ac.getResources().getString(2131951768));
                ac.binding.adContainer.removeAllViews();
                ac.binding.adContainer.addView(ac.adView);
                DisplayMetrics outMetric1 = ac.getResources().getDisplayMetrics();
                int adWidth1 = outMetric1.widthPixels;
                if (android.os.Build.VERSION.SDK_INT >= 30) {
                    android.graphics.Rect bounds = ac.getWindowManager().getCurrentWindowMetrics().getBounds();
                    adWidth1 = bounds.width();
                }

                float density1 = outMetric1.density;

                int adWidthFinal1 = (int) (adWidth1 / density1);
                AdSize adSize1 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ac, adWidthFinal1);
                ac.adView.setAdSize(adSize1);
                // Create an ad request.
                AdRequest adRequest1 = new AdRequest.Builder().build();
                AdView adView1 = ac.adView;
                return;

            case 5:
                BudgetActivity budget = (BudgetActivity) this.target;
                // A new AdView replaces the one in the field on every run. The container is
                // cleared first so only the new banner stays attached.
                budget.adView = new AdView(budget);
                budget.adView.setAdUnitId(budget.getResources().getString(2131951768));
                budget.adContainer.removeAllViews();
                budget.adContainer.addView(budget.adView);
                DisplayMetrics outMetric4 = budget.getResources().getDisplayMetrics();
                int adWidth4 = outMetric4.widthPixels;
                if (android.os.Build.VERSION.SDK_INT >= 30) {
                    android.graphics.Rect bounds = budget.getWindowManager().getCurrentWindowMetrics().getBounds();
                    adWidth4 = bounds.width();
                }

                float density4 = outMetric4.density;

                int adWidthFinal4 = (int) (adWidth4 / density4);
                AdSize adSize4 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(budget, adWidthFinal4);
                budget.adView.setAdSize(adSize4);
                // Create an ad request.
                AdRequest adRequest4 = new AdRequest.Builder().build();
                AdView adView4 = budget.adView;
                return;

            case 6:
                CategoryActivity category = (CategoryActivity) this.target;
                category.adView = new AdView(category);
                category.adView.setAdUnitId(category.getResources().getString(2131951768));
                category.adContainer.removeAllViews();
                category.adContainer.addView(category.adView);
                DisplayMetrics outMetric5 = category.getResources().getDisplayMetrics();
                int adWidth5 = outMetric5.widthPixels;
                if (android.os.Build.VERSION.SDK_INT >= 30) {
                    android.graphics.Rect bounds = category.getWindowManager().getCurrentWindowMetrics().getBounds();
                    adWidth5 = bounds.width();
                }

                float density5 = outMetric5.density;

                int adWidthFinal5 = (int) (adWidth5 / density5);
                AdSize adSize5 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(category, adWidthFinal5);
                category.adView.setAdSize(adSize5);
                // Create an ad request.
                AdRequest adRequest5 = new AdRequest.Builder().build();
                AdView adView5 = category.adView;
                return;
            case 7:
                CategoryChart chart = (CategoryChart) this.target;
                // Reuses the existing adView, so it must be non-null before this mode runs.
                chart.adView.setAdUnitId(chart.getResources().getString(2131951799));
                chart.adContainer.removeAllViews();
                chart.adContainer.addView(chart.adView);
                Display display6 = chart.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics6 = new DisplayMetrics();
                display6.getMetrics(outMetrics6);

                float density6  = outMetrics6.density;

                float adWidthPixels6 = chart.adContainer.getWidth();

                // If the ad hasn't been laid out, default to the full screen width.
                if (adWidthPixels6 == 0) {
                    adWidthPixels6 = outMetrics6.widthPixels;
                }

                // Example: a 720 px container at density 2.0 gives 360 dp.
                int adWidth6 = (int) (adWidthPixels6 / density6);

                AdSize adSize6 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(chart, adWidth6);
                chart.adView.setAdSize(adSize6);
                // Create an ad request.
                AdRequest adRequestFinal6 = new AdRequest.Builder().build();
                AdView adView6 = chart.adView;
                return;
            case 8:
                EditNoteBookActivity ac1 = (EditNoteBookActivity) this.target;
                ac1.adView = new AdView(ac1);
                ac1.adView.setAdUnitId(ac1.getResources().getString(2131952252));
                ac1.binding.adContainer.removeAllViews();
                ac1.binding.adContainer.addView(ac1.adView);
                DisplayMetrics outMetric11 = ac1.getResources().getDisplayMetrics();
                int adWidth11 = outMetric11.widthPixels;
                if (android.os.Build.VERSION.SDK_INT >= 30) {
                    android.graphics.Rect bounds = ac1.getWindowManager().getCurrentWindowMetrics().getBounds();
                    adWidth11 = bounds.width();
                }

                float density11 = outMetric11.density;

                int adWidthFinal11 = (int) (adWidth11 / density11);
                AdSize adSize11 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ac1, adWidthFinal11);
                ac1.adView.setAdSize(adSize11);
                // Create an ad request.
                AdRequest adRequest11 = new AdRequest.Builder().build();
                AdView adView11 = ac1.adView;
                return;

            case 9:
                DelayedUiTask task = (DelayedUiTask) this.target;
                // The dialog is dismissed only while showing. The activity finishes only when
                // nothing was loaded; a loaded result keeps it open.
                if (task.activity.loadingDialog != null && task.activity.loadingDialog.isShowing())
                    task.activity.loadingDialog.dismiss();
                if (task.activity.loadedResult == null)
                    task.activity.finish();
                return;

            case 10:
                DelayedUiTask task1 = (DelayedUiTask) this.target;
                if (task1.activity.loadingDialog != null && task1.activity.loadingDialog.isShowing())
                    task1.activity.loadingDialog.dismiss();
                if (task1.activity.loadedResult == null)
                    task1.activity.finish();
                return;
            case 11:
                // Seeds the default rows. Every name comes from resources through
                // EntryRoomDatabase.appContext, which must be set before this runs. Nothing here
                // checks for existing rows, so a second run calls insert for every entry again.
                ExpenseRecord expenseCategory = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951945), "ic_cutlery", 0d, "Expense", 0d);
                CategoryPopulateTask populator2 = (CategoryPopulateTask) this.target;
                EntryDataLoader dao2 = (EntryDataLoader) populator2.categoryDao;
                dao2.insert(expenseCategory);


                ExpenseRecord expenseCategory2 = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951806),"ic_shirt", 0d, "Expense", 0d);
                dao2.insert(expenseCategory2);

                ExpenseRecord expenseCategoryTransportation = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952444), "ic_train_24dp", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryTransportation);


                ExpenseRecord expenseCategoryEducation = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951899), "ic_education", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryEducation);

                ExpenseRecord expenseCategoryEntertainment = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951911), "ic_popcorn", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryEntertainment);

                ExpenseRecord expenseCategoryApartment = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951875), "ic_driver", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryApartment);

                ExpenseRecord expenseCategoryBills = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952274), "ic_about", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryBills);

                ExpenseRecord expenseCategoryCar = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951785), "ic_car", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryCar);
                ExpenseRecord expenseCategoryHealth = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951970), "ic_hospital__24dp", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryHealth);

                ExpenseRecord expenseCategoryCharity = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952403), "ic_social_network", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryCharity);

                ExpenseRecord expenseCategoryInvestment = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952022), "ic_investment", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryInvestment);

                ExpenseRecord expenseCategoryPersonalCare = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952302), "ic_cosmetics", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryPersonalCare);

                ExpenseRecord expenseCategoryEntrepreneur = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951980), "ic_guitar", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryEntrepreneur);

                ExpenseRecord expenseCategorySport = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951943), "ic_weight", 0d, "Expense", 0d);
                dao2.insert(expenseCategorySport);

                ExpenseRecord expenseCategoryBaby = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952031), "ic_baby", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryBaby);

                ExpenseRecord expenseCategoryGift = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951962), "ic_gift_box", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryGift);

                ExpenseRecord expenseCategoryLearningSkills = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951760), "ic_text_lines", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryLearningSkills);

                ExpenseRecord expenseCategoryDue = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952421), "ic_tax", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryDue);

                ExpenseRecord expenseCategoryPets = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952303), "ic_pet_care", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryPets);

                ExpenseRecord expenseCategoryTaxies = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952422), "ic_taxi", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryTaxies);

                ExpenseRecord expenseCategoryCarLoan = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952359), "ic_piggy_bank", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryCarLoan);

                ExpenseRecord expenseCategoryHouseRoom = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951990), "ic_home2", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryHouseRoom);

                ExpenseRecord expenseCategoryGroceries = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951969), "ic_grocery", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryGroceries);

                ExpenseRecord expenseCategoryRelaxation = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951771), "ic_television", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryRelaxation);

                ExpenseRecord expenseCategoryCelebration = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952279), "ic_cake", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryCelebration);


                ExpenseRecord expenseCategoryMedia = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951788), "ic_credit_card", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryMedia);

                ExpenseRecord expenseCategoryUtilities = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951900), "ic_light_bulb", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryUtilities);

                ExpenseRecord expenseCategoryVegetables = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951951), "ic_salad", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryVegetables);

                ExpenseRecord expenseCategoryToys = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952439), "ic_giraffetoys", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryToys);

                ExpenseRecord expenseCategoryPocketWifi = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952020), "ic_wifi_24dp", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryPocketWifi);

                ExpenseRecord expenseCategoryEatingOut = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952342), "ic_dining_24dp", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryEatingOut);

                ExpenseRecord expenseCategoryTools = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952338), "ic_tools_and_utensils", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryTools);

                ExpenseRecord expenseCategoryMaid = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952071), "ic_housekeeping", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryMaid);

                ExpenseRecord expenseCategoryBabySupplies = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952149), "ic_milk", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryBabySupplies);

                ExpenseRecord expenseCategoryMobileRecharge = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952154), "ic_smartphone", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryMobileRecharge);

                ExpenseRecord expenseCategoryLicenseFees = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951952), "ic_dispenser", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryLicenseFees);

                ExpenseRecord expenseCategoryHouseRent = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952336), "ic_house_rent", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryHouseRent);

                ExpenseRecord expenseCategoryGrocery = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952388), "ic_shopping_cart", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryGrocery);

                ExpenseRecord expenseCategoryFees = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952407), "ic_notebook", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryFees);

                ExpenseRecord expenseCategoryParkingTicket = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952278), "ic_parking", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryParkingTicket);

                ExpenseRecord expenseCategoryToiletries = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952432), "ic_toiletries", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryToiletries);

                ExpenseRecord expenseCategoryBathroomSupplies = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952462), "ic_drops", 0d, "Expense", 0d);
                dao2.insert(expenseCategoryBathroomSupplies);

                ExpenseRecord expenseRoomSupplies = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952455), "ic_sunbed", 0d, "Expense", 0d);
                dao2.insert(expenseRoomSupplies);

                ExpenseRecord expenseTable = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951953), "ic_table2", 0d, "Expense", 0d);
                dao2.insert(expenseTable);

                ExpenseRecord expenseRefrigerator = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951876), "ic_fridge", 0d, "Expense", 0d);
                dao2.insert(expenseRefrigerator);

                ExpenseRecord expenseDependentsHoly = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951901), "ic_pension2", 0d, "Expense", 0d);
                dao2.insert(expenseDependentsHoly);

                ExpenseRecord expenseWasher = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952036), "ic_laundry_basket", 0d, "Expense", 0d);
                dao2.insert(expenseWasher);

                ExpenseRecord expenseSmallGift = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951931), "ic_fireworks", 0d, "Expense", 0d);
                dao2.insert(expenseSmallGift);

                ExpenseRecord expenseMedicine = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952148), "ic_medicine", 0d, "Expense", 0d);
                dao2.insert(expenseMedicine);

                ExpenseRecord expenseJitney = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951748), "ic_rickshaw", 0d, "Expense", 0d);
                dao2.insert(expenseJitney);

                ExpenseRecord expenseSmoking = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951802), "ic_cigarette", 0d, "Expense", 0d);
                dao2.insert(expenseSmoking);

                ExpenseRecord expenseLifeInsurance = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951982), "ic_insurance", 0d, "Expense", 0d);
                dao2.insert(expenseLifeInsurance);

                ExpenseRecord expenseCarInsurance = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951786), "ic_car_insurance", 0d, "Expense", 0d);
                dao2.insert(expenseCarInsurance);

                ExpenseRecord expenseMedicalInsurance = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951971), "ic_medical_insurance", 0d, "Expense", 0d);
                dao2.insert(expenseMedicalInsurance);

                ExpenseRecord expenseGeneralInsurance = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952019), "general_insurance", 0d, "Expense", 0d);
                dao2.insert(expenseGeneralInsurance);

                ExpenseRecord expenseMotorbike = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951759), "ic_motorcycle", 0d, "Expense", 0d);
                dao2.insert(expenseMotorbike);

                ExpenseRecord expenseGas = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951955), "ic_gas", 0d, "Expense", 0d);
                dao2.insert(expenseGas);

                ExpenseRecord expenseTravel = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951725), "airplane", 0d, "Expense", 0d);
                dao2.insert(expenseTravel);

                ExpenseRecord expenseTollRoadTicket = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952433), "ic_toll_road", 0d, "Expense", 0d);
                dao2.insert(expenseTollRoadTicket);

                ExpenseRecord expenseSnack = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951929), "ic_fast_food", 0d, "Expense", 0d);
                dao2.insert(expenseSnack);

                ExpenseRecord expenseLunch = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951873), "ic_wine_glass", 0d, "Expense", 0d);
                dao2.insert(expenseLunch);

                //incomeList
                ExpenseRecord salaryIncome = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952354), "ic_salary", 0d, "Income", 0d);
                dao2.insert(salaryIncome);

                ExpenseRecord salesIncome = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951769), "ic_icons8_briefcase", 0d, "Income", 0d);
                dao2.insert(salesIncome);

                ExpenseRecord investmentIncome = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952023), "ic_investment", 0d, "Income", 0d);
                dao2.insert(investmentIncome);

                ExpenseRecord pensionIncome = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952297), "ic_pension2", 0d, "Income", 0d);
                dao2.insert(pensionIncome);

                ExpenseRecord awardIncome = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951761), "ic_money_bag", 0d, "Income", 0d);
                dao2.insert(awardIncome);

                ExpenseRecord pocketMoneyIncome = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951728), "ic_allowance", 0d, "Income", 0d);
                dao2.insert(pocketMoneyIncome);

                ExpenseRecord otherIncome = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952275), "ic_about", 0d, "Income", 0d);
                dao2.insert(otherIncome);

                // Default labels go through the label DAO, a different DAO from the one used for
                // categories above.
                LabelItem label = new LabelItem(EntryRoomDatabase.appContext.getResources().getString(2131951789));
                LabelDao dao = (LabelDao) populator2.labelDao;
                dao.insert(label);

                LabelItem label1 = new LabelItem(EntryRoomDatabase.appContext.getResources().getString(2131951787));
                dao.insert(label1);

                LabelItem label2 = new LabelItem(EntryRoomDatabase.appContext.getResources().getString(2131951758));
                dao.insert(label2);

                LabelItem label3 = new LabelItem(EntryRoomDatabase.appContext.getResources().getString(2131952276));
                dao.insert(label3);

                ValueHolder paymentMethod = new ValueHolder(EntryRoomDatabase.appContext.getResources().getString(2131951736));
                DaoHolder dao1 = (DaoHolder) populator2.paymentMethodDao;
                // The payment method is inserted through DBUtil.performBlocking, so this call
                // waits for it. Unboxing needs the delegate to return a non-null Long.
                long id = ((Long) DBUtil.performBlocking((EntryRoomDatabase_Impl) dao1.database, false, true,
                        new DaoDelegate(dao1, paymentMethod, 0))).longValue();


                return;
            case 12:
                PaymentMethodActivity paymentMethods = (PaymentMethodActivity) this.target;
                // Reuses the existing adView, so it must already exist when this runs.
                paymentMethods.adView.setAdUnitId(paymentMethods.getResources().getString(2131952291));
                paymentMethods.binding.adContainer.removeAllViews();
                paymentMethods.binding.adContainer.addView(paymentMethods.adView);
                Display display12 = paymentMethods.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetricsx = new DisplayMetrics();
                display12.getMetrics(outMetricsx);

                float densityx  = outMetricsx.density;

                float adWidthPixelsx = paymentMethods.binding.adContainer.getWidth();

                // If the ad hasn't been laid out, default to the full screen width.
                if (adWidthPixelsx == 0) {
                    adWidthPixelsx = outMetricsx.widthPixels;
                }

                int adWidthx = (int) (adWidthPixelsx / densityx);

                AdSize adSizex = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(paymentMethods, adWidthx);
                paymentMethods.adView.setAdSize(adSizex);
                // Create an ad request.
                AdRequest adRequestFinalx = new AdRequest.Builder().build();
                AdView advx = paymentMethods.adView;
                return;
            case 13:
                PaymentMethodTransactionActivity paymentTransactions = (PaymentMethodTransactionActivity) this.target;
                paymentTransactions.adView = new AdView(paymentTransactions);
                paymentTransactions.adView.setAdUnitId(paymentTransactions.getResources().getString(2131952292));
                paymentTransactions.binding.adContainer.removeAllViews();
                paymentTransactions.binding.adContainer.addView(paymentTransactions.adView);
                Display display13 = paymentTransactions.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetricsy = new DisplayMetrics();
                display13.getMetrics(outMetricsy);

                float densityy  = outMetricsy.density;

                float adWidthPixelsy = paymentTransactions.binding.adContainer.getWidth();

                // If the ad hasn't been laid out, default to the full screen width.
                if (adWidthPixelsy == 0) {
                    adWidthPixelsy = outMetricsy.widthPixels;
                }

                int adWidthy = (int) (adWidthPixelsy / densityy);

                AdSize adSizey = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(paymentTransactions, adWidthy);
                paymentTransactions.adView.setAdSize(adSizey);
                // Create an ad request.
                AdRequest adRequestFinaly = new AdRequest.Builder().build();
                AdView advy = paymentTransactions.adView;
                return;
            case 14:
                RecyclerBinActivity recyclerBin = (RecyclerBinActivity) this.target;
                recyclerBin.adView = new AdView(recyclerBin);
                recyclerBin.adView.setAdUnitId(recyclerBin.getResources().getString(2131952323));
                recyclerBin.binding.adContainer.removeAllViews();
                recyclerBin.binding.adContainer.addView(recyclerBin.adView);
                Display display14 = recyclerBin.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetricsz = new DisplayMetrics();
                display14.getMetrics(outMetricsz);

                float densityz  = outMetricsz.density;

                float adWidthPixelsz = recyclerBin.binding.adContainer.getWidth();

                // If the ad hasn't been laid out, default to the full screen width.
                if (adWidthPixelsz == 0) {
                    adWidthPixelsz = outMetricsz.widthPixels;
                }

                int adWidthz = (int) (adWidthPixelsz / densityz);

                AdSize adSizez = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(recyclerBin, adWidthz);
                recyclerBin.adView.setAdSize(adSizez);
                // Create an ad request.
                AdRequest adRequestFinalz = new AdRequest.Builder().build();
                AdView advz = recyclerBin.adView;
                return;
            case 15:
                SubcategoryActivity subcategory = (SubcategoryActivity) this.target;
                // Reuses the existing adView, so it must already exist when this runs.
                subcategory.adView.setAdUnitId(subcategory.getResources().getString(2131952291));
                subcategory.binding.adContainer.removeAllViews();
                subcategory.binding.adContainer.addView(subcategory.adView);
                Display display15 = subcategory.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetricsa = new DisplayMetrics();
                display15.getMetrics(outMetricsa);

                float densitya  = outMetricsa.density;

                float adWidthPixelsa = subcategory.binding.adContainer.getWidth();

                // If the ad hasn't been laid out, default to the full screen width.
                if (adWidthPixelsa == 0) {
                    adWidthPixelsa = outMetricsa.widthPixels;
                }

                int adWidtha = (int) (adWidthPixelsa / densitya);

                AdSize adSizea = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(subcategory, adWidtha);
                subcategory.adView.setAdSize(adSizea);
                // Create an ad request.
                AdRequest adRequestFinala = new AdRequest.Builder().build();
                AdView advza = subcategory.adView;
                return;
            case 16:
                SummaryActivity summary = (SummaryActivity) this.target;
                summary.adView = new AdView(summary);
                summary.adView.setAdUnitId(summary.getResources().getString(2131951768));
                BaseAdView bannerView = summary.adView;
                Display display16 = summary.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics16 = new DisplayMetrics();
                display16.getMetrics(outMetrics16);

                float density16 = outMetrics16.density;

                // The width is read from the container before the old banner is removed. The size
                // is set before the new view is added.
                float adWidthPixels16 = summary.binding.adContainer.getWidth();

                // If the ad hasn't been laid out, default to the full screen width.
                if (adWidthPixels16 == 0) {
                    adWidthPixels16 = outMetrics16.widthPixels;
                }

                int adWidth16 = (int) (adWidthPixels16 / density16);

                AdSize adSizefinal10 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(summary, adWidth16);
                bannerView.setAdSize(adSizefinal10);
                // The swap happens after sizing, so the banner is attached with its size already
                // set.
                summary.binding.adContainer.removeAllViews();
                summary.binding.adContainer.addView(summary.adView);
                AdRequest adRequestFinal10 = new AdRequest.Builder().build();
                AdView adView10 = summary.adView;
                return;
            case 17:
                RefreshTimerTask task17 = (RefreshTimerTask) this.target;
                // Same rule as above: dismiss a showing dialog, and finish only when loadedResult
                // is null.
                if (task17.activity.loadingDialog != null && task17.activity.loadingDialog.isShowing())
                    task17.activity.loadingDialog.dismiss();
                if (task17.activity.loadedResult == null)
                    task17.activity.finish();
                return;
            case 18:
                RefreshTimerTask task18 = (RefreshTimerTask) this.target;
                if (task18.activity.loadingDialog != null && task18.activity.loadingDialog.isShowing())
                    task18.activity.loadingDialog.dismiss();
                if (task18.activity.loadedResult == null)
                    task18.activity.finish();
                return;
            case 19:
                setUpTransactionAd();
                return;
            case 20:
                setUpTrendsAd();
                return;
            default:
                throw new IllegalArgumentException("mode " + mode);
        }
    }
    private void setUpTransactionAd() {
        int TRANSACTION_AD = TransactionActivity.DEFAULT_STATE;
        TransactionActivity transaction = (TransactionActivity) this.target;
        // A fresh AdView replaces the field each run; the container is emptied first so only it
        // remains.
        transaction.adView = new AdView(transaction);
        transaction.adView.setAdUnitId(transaction.getResources().getString(2131952441));
        transaction.binding.adContainer.removeAllViews();
        transaction.binding.adContainer.addView(transaction.adView);
        Display display2 = transaction.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics2 = new DisplayMetrics();
        display2.getMetrics(outMetrics2);

        float density2  = outMetrics2.density;

        float adWidthPixels2 = transaction.binding.adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels2 == 0) {
            adWidthPixels2 = outMetrics2.widthPixels;
        }

        int adWidth2 = (int) (adWidthPixels2 / density2);

        AdSize adSizefinal2 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(transaction, adWidth2);
        transaction.adView.setAdSize(adSizefinal2);
        // Create an ad request.
        AdRequest adRequestFinal2 = new AdRequest.Builder().build();
        AdView adView2 = transaction.adView;


    }

    private void setUpTrendsAd() {
        TrendsActivity trends = (TrendsActivity) this.target;
        // Reuses the existing adView, so it must already exist when this mode runs.
        trends.adView.setAdUnitId(trends.getResources().getString(2131952447));
        trends.binding.adContainer.removeAllViews();
        trends.binding.adContainer.addView(trends.adView);
        Display display3 = trends.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics3 = new DisplayMetrics();
        display3.getMetrics(outMetrics3);

        float density3  = outMetrics3.density;

        float adWidthPixels3 = trends.binding.adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels3 == 0) {
            adWidthPixels3 = outMetrics3.widthPixels;
        }

        int adWidth3 = (int) (adWidthPixels3 / density3);

        AdSize adSizefinal3 = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(trends, adWidth3);
        trends.adView.setAdSize(adSizefinal3);
        // Create an ad request.
        AdRequest adRequestFinal3 = new AdRequest.Builder().build();
        AdView adView3 = trends.adView;


    }
}
