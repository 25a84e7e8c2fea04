/*
 * Keeps two caller-owned lists in step with a multi-choice dialog: the checked item indices, and
 * the labels of those items taken from the labels list. Every kind runs the same add-on-check,
 * remove-on-uncheck code, so kind does not change behavior. The lists are changed in place, and
 * the code that created the listener reads its choices from the same list objects.
 */
package app.ui2;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final int kind;
    /**
     * Shared with the creator and holds boxed Integer indices in tap order. It stays parallel to
     * checkedLabels only while the labels are distinct.
     */
    public final ArrayList checkedIndices;
    /**
     * Read-only here. Position i of the dialog's items must map to labels.get(i), or a cast or
     * index error follows.
     */
    public final List labels;
    public final ArrayList checkedLabels;

    public MultiChoiceListener(ArrayList checkedIndices, List labels, ArrayList checkedLabels, int kind) {
        this.kind = kind;
        this.checkedIndices = checkedIndices;
        this.labels = labels;
        this.checkedLabels = checkedLabels;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i, boolean z) {
        // Kinds 0 to 8 and the default branch all hold identical code.
        switch (this.kind) {
            case 0: {
                ArrayList selectedLabels = this.checkedLabels;
                List labelList = this.labels;
                ArrayList selectedIndices = this.checkedIndices;
                // z is the new checked state of item i. Example: with labels [Food, Rent, Fuel],
                // checking item 1 gives indices [1] and labels [Rent], and unchecking it empties
                // both.
                if (z) {
                    selectedIndices.add(i);
                    selectedLabels.add((String) labelList.get(i));
                    return;
                } else if (selectedIndices.contains(i)) {
                    // Integer.valueOf makes remove() delete by value rather than by position. With
                    // indices [2, 0], removing value 0 leaves [2], whereas remove(0) would drop
                    // the 2 and leave [0].
                    selectedIndices.remove(Integer.valueOf(i));
                    selectedLabels.remove((String) labelList.get(i));
                    return;
                } else {
                    return;
                }
            }
            case 1: {
                ArrayList selectedLabels = this.checkedLabels;
                List labelList = this.labels;
                ArrayList selectedIndices = this.checkedIndices;
                // Entries are appended in tap order, not index order. Tapping 2 and then 0 gives
                // indices [2, 0] and labels [Fuel, Food].
                if (z) {
                    selectedIndices.add(i);
                    selectedLabels.add((String) labelList.get(i));
                    return;
                } else if (selectedIndices.contains(i)) {
                    selectedIndices.remove(Integer.valueOf(i));
                    selectedLabels.remove((String) labelList.get(i));
                    return;
                } else {
                    return;
                }
            }
            case 2: {
                ArrayList selectedLabels = this.checkedLabels;
                List labelList = this.labels;
                ArrayList selectedIndices = this.checkedIndices;
                if (z) {
                    selectedIndices.add(i);
                    selectedLabels.add((String) labelList.get(i));
                    return;
                } else if (selectedIndices.contains(i)) {
                    selectedIndices.remove(Integer.valueOf(i));
                    // Labels are removed by equality, and only the first equal string goes. If two
                    // items share a label, unchecking either one removes the earlier copy.
                    selectedLabels.remove((String) labelList.get(i));
                    return;
                } else {
                    return;
                }
            }
            case 3: {
                ArrayList selectedLabels = this.checkedLabels;
                List labelList = this.labels;
                ArrayList selectedIndices = this.checkedIndices;
                // No duplicate check is made on add. A second true for the same index would record
                // it twice, and a single uncheck would remove only one copy.
                if (z) {
                    selectedIndices.add(i);
                    selectedLabels.add((String) labelList.get(i));
                    return;
                } else if (selectedIndices.contains(i)) {
                    selectedIndices.remove(Integer.valueOf(i));
                    selectedLabels.remove((String) labelList.get(i));
                    return;
                } else {
                    return;
                }
            }
            case 4: {
                ArrayList selectedLabels = this.checkedLabels;
                List labelList = this.labels;
                ArrayList selectedIndices = this.checkedIndices;
                if (z) {
                    selectedIndices.add(i);
                    // labelList.get(i) throws IndexOutOfBoundsException if the dialog shows more
                    // items than labels holds, and the cast fails if an element is not a String.
                    selectedLabels.add((String) labelList.get(i));
                    return;
                } else if (selectedIndices.contains(i)) {
                    selectedIndices.remove(Integer.valueOf(i));
                    selectedLabels.remove((String) labelList.get(i));
                    return;
                } else {
                    return;
                }
            }
            case 5: {
                ArrayList selectedLabels = this.checkedLabels;
                List labelList = this.labels;
                ArrayList selectedIndices = this.checkedIndices;
                if (z) {
                    selectedIndices.add(i);
                    selectedLabels.add((String) labelList.get(i));
                    return;
                } else if (selectedIndices.contains(i)) {
                    // Both removals happen together, so after any completed tap the two lists have
                    // the same size, given distinct labels.
                    selectedIndices.remove(Integer.valueOf(i));
                    selectedLabels.remove((String) labelList.get(i));
                    return;
                } else {
                    return;
                }
            }
            case 6: {
                ArrayList selectedLabels = this.checkedLabels;
                List labelList = this.labels;
                ArrayList selectedIndices = this.checkedIndices;
                if (z) {
                    selectedIndices.add(i);
                    selectedLabels.add((String) labelList.get(i));
                    return;
                } else if (selectedIndices.contains(i)) {
                    selectedIndices.remove(Integer.valueOf(i));
                    selectedLabels.remove((String) labelList.get(i));
                    return;
                } else {
                    return;
                }
            }
            case 7: {
                ArrayList selectedLabels = this.checkedLabels;
                List labelList = this.labels;
                ArrayList selectedIndices = this.checkedIndices;
                if (z) {
                    selectedIndices.add(i);
                    selectedLabels.add((String) labelList.get(i));
                    return;
                } else if (selectedIndices.contains(i)) {
                    selectedIndices.remove(Integer.valueOf(i));
                    selectedLabels.remove((String) labelList.get(i));
                    return;
                } else {
                    return;
                }
            }
            case 8: {
                ArrayList selectedLabels = this.checkedLabels;
                List labelList = this.labels;
                ArrayList selectedIndices = this.checkedIndices;
                if (z) {
                    selectedIndices.add(i);
                    selectedLabels.add((String) labelList.get(i));
                    return;
                } else if (selectedIndices.contains(i)) {
                    selectedIndices.remove(Integer.valueOf(i));
                    selectedLabels.remove((String) labelList.get(i));
                    return;
                } else {
                    return;
                }
            }
            default: {
                ArrayList selectedLabels = this.checkedLabels;
                List labelList = this.labels;
                ArrayList selectedIndices = this.checkedIndices;
                // The default branch covers kind values 9 and above and negative ones, with the
                // same effect as kind 0.
                if (z) {
                    selectedIndices.add(i);
                    selectedLabels.add((String) labelList.get(i));
                    return;
                } else if (selectedIndices.contains(i)) {
                    selectedIndices.remove(Integer.valueOf(i));
                    selectedLabels.remove((String) labelList.get(i));
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
