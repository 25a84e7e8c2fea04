/*
 * Writes the default rows of a new database in one pass: 61 expense and 7 income categories
 * through the category DAO, 4 labels through the label DAO, then one payment method through a
 * blocking Room call. The DAOs arrive as Object and are cast inside run, so a wrong type only
 * shows up once run starts. Every name is looked up in the string resources when run executes, so
 * the rows hold text in the language active at that moment and keep it afterwards. The rows are
 * written in the order shown, one call each.
 */
package app.db.query;

import androidx.room.util.DBUtil;

import app.ui2.DaoDelegate;
import app.ui2.DaoHolder;
import app.ui2.EntryDataLoader;
import app.ui2.ExpenseRecord;
import app.ui2.LabelItem;
import app.ui2.RoomInserter;
import app.ui2.ValueHolder;

import incomeexpense.incomeexpense.EntryRoomDatabase;
import incomeexpense.incomeexpense.EntryRoomDatabase_Impl;

/**
 * Seeds a new database with the default categories, payment methods and account. Started from the
 * database's onCreate callback on EntryRoomDatabase.executor. (The shrinker had moved this body into
 * ActionRunnable as its mode 11.)
 */
public final class CategoryPopulateTask implements Runnable {
    /**
     * Cast to EntryDataLoader in run; it receives every expense and income category.
     */
    public final Object categoryDao;
    public final int kind;
    /**
     * Cast to RoomInserter in run and used only for the four labels.
     */
    public final Object labelDao;
    /** Holds the accounts DAO, despite its name. */
    public final Object paymentMethodDao;

    /**
     * Only stores the references; no cast or check happens until run, so a mismatched DAO is not
     * caught here.
     */
    public CategoryPopulateTask(Object categoryDao, int kind, Object labelDao, Object paymentMethodDao) {
        this.categoryDao = categoryDao;
        this.kind = kind;
        this.labelDao = labelDao;
        this.paymentMethodDao = paymentMethodDao;
    }

    @Override
    public void run() {
        // Seeds the default rows. Every name comes from resources through
        // EntryRoomDatabase.appContext, which must be set before this runs. Nothing here
        // checks for existing rows, so a second run calls insert for every entry again.
        ExpenseRecord expenseCategory = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951945), "ic_cutlery", 0d, "Expense", 0d);
        // populator2 is this under another name; all DAO fields are read through it.
        CategoryPopulateTask populator2 = this;
        // Cast once and reused for all 68 category rows, both the Expense and the Income group.
        EntryDataLoader dao2 = (EntryDataLoader) populator2.categoryDao;
        // Nothing in run groups the inserts, so each is a separate DAO call; if one throws, run
        // stops and this code does not take back the rows already passed on.
        dao2.insert(expenseCategory);


        // Every category has the same shape: resource name, icon name, 0d, type text, 0d. From row
        // to row only the name, the icon and the type text change.
        ExpenseRecord expenseCategory2 = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951806),"ic_shirt", 0d, "Expense", 0d);
        dao2.insert(expenseCategory2);

        // The icon goes in as a drawable name, not a resource id, so stored rows stay valid when
        // generated ids change between builds.
        ExpenseRecord expenseCategoryTransportation = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952444), "ic_train_24dp", 0d, "Expense", 0d);
        dao2.insert(expenseCategoryTransportation);


        // getString throws Resources.NotFoundException for an id the app does not have, which
        // would end the seeding at that row.
        ExpenseRecord expenseCategoryEducation = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951899), "ic_education", 0d, "Expense", 0d);
        dao2.insert(expenseCategoryEducation);

        // appContext is read again for every row, so it must stay set for the whole of run, not
        // only when it starts.
        ExpenseRecord expenseCategoryEntertainment = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951911), "ic_popcorn", 0d, "Expense", 0d);
        dao2.insert(expenseCategoryEntertainment);

        ExpenseRecord expenseCategoryApartment = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951875), "ic_driver", 0d, "Expense", 0d);
        dao2.insert(expenseCategoryApartment);

        // ic_about is used again by the last income row; icon names need not be unique across
        // categories.
        ExpenseRecord expenseCategoryBills = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952274), "ic_about", 0d, "Expense", 0d);
        dao2.insert(expenseCategoryBills);

        ExpenseRecord expenseCategoryCar = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951785), "ic_car", 0d, "Expense", 0d);
        dao2.insert(expenseCategoryCar);
        // The icon text is stored exactly as written; nothing here checks it against the
        // drawables.
        ExpenseRecord expenseCategoryHealth = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951970), "ic_hospital__24dp", 0d, "Expense", 0d);
        dao2.insert(expenseCategoryHealth);

        ExpenseRecord expenseCategoryCharity = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952403), "ic_social_network", 0d, "Expense", 0d);
        dao2.insert(expenseCategoryCharity);

        // ic_investment appears again for the investment income row; the two rows differ in string
        // id and type text.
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

        // A row added to this list reaches only databases created after the change, since the
        // onCreate callback runs once for each database file.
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

        // This row and the one at ic_grocery use different string ids and icons, so they are two
        // separate categories.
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

        // ic_pension2 is shared with the pension income row further down.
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

        // The four insurance rows that follow each have their own string id and icon.
        ExpenseRecord expenseLifeInsurance = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951982), "ic_insurance", 0d, "Expense", 0d);
        dao2.insert(expenseLifeInsurance);

        ExpenseRecord expenseCarInsurance = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951786), "ic_car_insurance", 0d, "Expense", 0d);
        dao2.insert(expenseCarInsurance);

        ExpenseRecord expenseMedicalInsurance = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951971), "ic_medical_insurance", 0d, "Expense", 0d);
        dao2.insert(expenseMedicalInsurance);

        // Like "airplane" below, this icon name has no ic_ prefix; the text is stored verbatim, so
        // it has to match that drawable's name as it is.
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
        // Last expense row; every row above is typed "Expense", and every row in the next group is
        // typed "Income".
        dao2.insert(expenseLunch);

        //incomeList
        ExpenseRecord salaryIncome = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952354), "ic_salary", 0d, "Income", 0d);
        // Income categories use the same ExpenseRecord type and the same DAO; only the type text
        // marks them as income.
        dao2.insert(salaryIncome);

        ExpenseRecord salesIncome = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951769), "ic_icons8_briefcase", 0d, "Income", 0d);
        dao2.insert(salesIncome);

        // The string id differs from the investment expense row's, so the income row can carry its
        // own name while sharing the icon.
        ExpenseRecord investmentIncome = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952023), "ic_investment", 0d, "Income", 0d);
        dao2.insert(investmentIncome);

        ExpenseRecord pensionIncome = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952297), "ic_pension2", 0d, "Income", 0d);
        dao2.insert(pensionIncome);

        ExpenseRecord awardIncome = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951761), "ic_money_bag", 0d, "Income", 0d);
        dao2.insert(awardIncome);

        ExpenseRecord pocketMoneyIncome = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131951728), "ic_allowance", 0d, "Income", 0d);
        dao2.insert(pocketMoneyIncome);

        // Last category row; it reuses ic_about from the expense group.
        ExpenseRecord otherIncome = new ExpenseRecord(EntryRoomDatabase.appContext.getResources().getString(2131952275), "ic_about", 0d, "Income", 0d);
        dao2.insert(otherIncome);

        // Default labels go through the label DAO, a different DAO from the one used for
        // categories above.
        LabelItem label = new LabelItem(EntryRoomDatabase.appContext.getResources().getString(2131951789));
        // Labels carry only a name, so each insert here writes just the resource text, after all
        // categories are in.
        RoomInserter dao = (RoomInserter) populator2.labelDao;
        dao.insert(label);

        LabelItem label1 = new LabelItem(EntryRoomDatabase.appContext.getResources().getString(2131951787));
        dao.insert(label1);

        LabelItem label2 = new LabelItem(EntryRoomDatabase.appContext.getResources().getString(2131951758));
        dao.insert(label2);

        LabelItem label3 = new LabelItem(EntryRoomDatabase.appContext.getResources().getString(2131952276));
        dao.insert(label3);

        // One default payment method, built from a single resource name like the labels.
        ValueHolder paymentMethod = new ValueHolder(EntryRoomDatabase.appContext.getResources().getString(2131951736));
        // The DAO's database field is cast to EntryRoomDatabase_Impl for DBUtil.performBlocking,
        // whose false and true ask for a writable connection inside a transaction; DaoDelegate
        // carries the DAO and the record into that block.
        DaoHolder dao1 = (DaoHolder) populator2.paymentMethodDao;
        // The payment method is inserted through DBUtil.performBlocking, so this call
        // waits for it. Unboxing needs the delegate to return a non-null Long.
        long id = ((Long) DBUtil.performBlocking((EntryRoomDatabase_Impl) dao1.database, false, true,
                new DaoDelegate(dao1, paymentMethod, 0))).longValue();
    }
}
