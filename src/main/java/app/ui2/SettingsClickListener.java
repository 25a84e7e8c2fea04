/*
 * Handles the settings screen's dialog clicks for one SettingsActivity, with kind choosing the
 * dialog. Kind 0 opens a follow-up confirmation dialog. Kind 1 only records the chosen language
 * code in selectedFilter, which ChoiceClickListener kind 12 later reads to save and apply. Kinds 2
 * and 3 and the default write the picked date format, first day of month or first day of week
 * through the activity's editors, then dismiss the dialog. Kinds that read which treat it as a
 * list position: positions outside a known range either store nothing or hit a fallback.
 */
package app.ui2;

import android.app.AlertDialog;
import android.content.DialogInterface;

import incomeexpense.incomeexpense.SettingsActivity;

import java.util.Calendar;

public class SettingsClickListener implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 3 pick their own cases, and any other value handles the first-day-of-week list.
     */
    public final int kind;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                SettingsActivity ctx = this.activity;
                // Builds the confirmation dialog with a fixed theme. The positive button passes
                // this listener to DialogActionListener with kind 11, and the negative button uses
                // DialogDismissListener kind 7.
                AlertDialog.Builder builder = new AlertDialog.Builder(ctx, 2132017489);
                builder.setTitle(ctx.getResources().getString(2131951863));
                builder.setPositiveButton(ctx.getResources().getString(2131951628), new DialogActionListener(this, 11));
                builder.setNegativeButton(ctx.getResources().getString(2131951622), new DialogDismissListener(7));
                builder.create().show();
                return;
            }
            case 1: {
                // Maps the chosen list position to a language code
                switch (which) {
                    // Position 0 stores deviceLanguage rather than a language code. These cases
                    // must stay in the same order as the rows of the language list.
                    case 0:
                        activity.selectedFilter = "deviceLanguage";
                        break;
                    case 1:
                        activity.selectedFilter = "en";
                        break;
                    case 2:
                        activity.selectedFilter = "hh";
                        break;
                    case 3:
                        activity.selectedFilter = "es";
                        break;
                    case 4:
                        activity.selectedFilter = "fr";
                        break;
                    case 5:
                        activity.selectedFilter = "de";
                        break;
                    case 6:
                        activity.selectedFilter = "in";
                        break;
                    case 7:
                        activity.selectedFilter = "it";
                        break;
                    case 8:
                        activity.selectedFilter = "ru";
                        break;
                    case 9:
                        activity.selectedFilter = "pt";
                        break;
                    case 10:
                        activity.selectedFilter = "pl";
                        break;
                    case 11:
                        activity.selectedFilter = "nl";
                        break;
                    case 12:
                        activity.selectedFilter = "tr";
                        break;
                    case 13:
                        activity.selectedFilter = "vi";
                        break;
                    case 14:
                        activity.selectedFilter = "el";
                        break;
                    case 15:
                        activity.selectedFilter = "hi";
                        break;
                    case 16:
                        activity.selectedFilter = "ar";
                        break;
                    case 17:
                        activity.selectedFilter = "bn";
                        break;
                    case 18:
                        activity.selectedFilter = "ur";
                        break;
                    case 19:
                        activity.selectedFilter = "ja";
                        break;
                    case 20:
                        activity.selectedFilter = "ko";
                        break;
                    case 21:
                        activity.selectedFilter = "zh";
                        break;
                    case 22:
                        activity.selectedFilter = "th";
                        break;
                    // Positions past 22 keep the previous choice. This kind neither saves nor
                    // dismisses: the choice lives only in selectedFilter until ChoiceClickListener
                    // kind 12 writes it out.
                    default:
                        break;
                }
                return;
            }
            case 2: {
                SettingsActivity activity = this.activity;
                // Stores the resource string for the picked format under dateFormat, calling apply
                // after each put. A position past 5 writes nothing but still dismisses.
                if (which == 0) {
                    activity.financialYearEditor.putString("dateFormat", activity.getResources().getString(2131951851));
                    activity.financialYearEditor.apply();
                } else if (which == 1) {
                    activity.financialYearEditor.putString("dateFormat", activity.getResources().getString(2131951853));
                    activity.financialYearEditor.apply();
                } else if (which == 2) {
                    activity.financialYearEditor.putString("dateFormat", activity.getResources().getString(2131951852));
                    activity.financialYearEditor.apply();
                } else if (which == 3) {
                    activity.financialYearEditor.putString("dateFormat", activity.getResources().getString(2131952153));
                    activity.financialYearEditor.apply();
                } else if (which == 4) {
                    activity.financialYearEditor.putString("dateFormat", activity.getResources().getString(2131951642));
                    activity.financialYearEditor.apply();
                } else if (which == 5) {
                    activity.financialYearEditor.putString("dateFormat", activity.getResources().getString(2131952471));
                    activity.financialYearEditor.apply();
                }
                dialog.dismiss();
                return;
            }
            case 3: {
                // Positions are zero-based and days one-based, so position 0 saves day 1 and
                // position 27 saves day 28. No upper bound is checked, so the list's length sets
                // the range.
                int selectedDay = which + 1;
                SettingsActivity activity = this.activity;
                activity.timeEditor.putInt("firstDayOfMonth", selectedDay);
                activity.timeEditor.apply();
                // Concatenating with an empty string turns the int into its decimal text, for
                // example "28".
                activity.binding.firstDayOfMonthText.setText("" + selectedDay);
                dialog.dismiss();
                return;
            }
            default: {
                SettingsActivity activity = this.activity;
                // Positions 0 to 6 store 1 to 7, the same range as Calendar's day-of-week
                // constants that the fallback stores. The matching day name is saved with each
                // value and shown, so the int and the name stay in step.
                switch (which) {
                    case 0:
                        activity.firstDayEditor.putInt("firstDayOfWeek", 1);
                        activity.firstDayEditor.putString("firstDayOfWeekName", activity.getResources().getString(2131952419));
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so the label can be set straight after.
                        activity.firstDayEditor.apply();
                        activity.binding.firstDayOfWeekText.setText(activity.getResources().getString(2131952419));
                        break;
                    case 1:
                        activity.firstDayEditor.putInt("firstDayOfWeek", 2);
                        activity.firstDayEditor.putString("firstDayOfWeekName", activity.getResources().getString(2131952155));
                        activity.firstDayEditor.apply();
                        activity.binding.firstDayOfWeekText.setText(activity.getResources().getString(2131952155));
                        break;
                    case 2:
                        activity.firstDayEditor.putInt("firstDayOfWeek", 3);
                        activity.firstDayEditor.putString("firstDayOfWeekName", activity.getResources().getString(2131952449));
                        activity.firstDayEditor.apply();
                        activity.binding.firstDayOfWeekText.setText(activity.getResources().getString(2131952449));
                        break;
                    case 3:
                        activity.firstDayEditor.putInt("firstDayOfWeek", 4);
                        activity.firstDayEditor.putString("firstDayOfWeekName", activity.getResources().getString(2131952464));
                        activity.firstDayEditor.apply();
                        activity.binding.firstDayOfWeekText.setText(activity.getResources().getString(2131952464));
                        break;
                    case 4:
                        activity.firstDayEditor.putInt("firstDayOfWeek", 5);
                        activity.firstDayEditor.putString("firstDayOfWeekName", activity.getResources().getString(2131952427));
                        activity.firstDayEditor.apply();
                        activity.binding.firstDayOfWeekText.setText(activity.getResources().getString(2131952427));
                        break;
                    case 5:
                        activity.firstDayEditor.putInt("firstDayOfWeek", 6);
                        activity.firstDayEditor.putString("firstDayOfWeekName", activity.getResources().getString(2131951949));
                        activity.firstDayEditor.apply();
                        activity.binding.firstDayOfWeekText.setText(activity.getResources().getString(2131951949));
                        break;
                    case 6:
                        activity.firstDayEditor.putInt("firstDayOfWeek", 7);
                        activity.firstDayEditor.putString("firstDayOfWeekName", activity.getResources().getString(2131952355));
                        activity.firstDayEditor.apply();
                        activity.binding.firstDayOfWeekText.setText(activity.getResources().getString(2131952355));
                        break;
                    default:
                        // Any other position falls back to the default calendar's first day of
                        // week and stores an empty name, which also clears the label.
                        activity.firstDayEditor.putInt("firstDayOfWeek", Calendar.getInstance().getFirstDayOfWeek());
                        activity.firstDayEditor.putString("firstDayOfWeekName", "");
                        activity.firstDayEditor.apply();
                        activity.binding.firstDayOfWeekText.setText("");
                        break;
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
