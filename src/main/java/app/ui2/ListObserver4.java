/*
 * Observes LiveData for a PDF export fragment. Kind 0 reacts to a string by reattaching a
 * StringObserver to the fragment's summary data. Every other kind takes a list, shows it in the
 * fragment's adapter and keeps it as the fragment's entries.
 */
package app.ui2;

import java.util.List;

public final class ListObserver4 implements androidx.lifecycle.Observer {
  public final int kind;
  public final PdfExportFragment fragment;
  /**
   * The StringObserver attached by the latest kind 0 update, kept so the next update can remove
   * it. It is null before the first one.
   */
  private StringObserver summaryObserver;

  public ListObserver4(PdfExportFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object obj) {
    switch (this.kind) {
      case 0: {
        String value = (String) obj;
        // The received string itself is not read. Its arrival only attaches a new StringObserver
        // to the summary data, in place of the one attached before.
        if (this.summaryObserver != null) {
          this.fragment.summaryModel.liveData.removeObserver(this.summaryObserver);
        }
        this.summaryObserver = new StringObserver();
        // Observing with the view lifecycle owner detaches this observer when the fragment's view
        // is destroyed.
        this.fragment.summaryModel.liveData.observe(this.fragment.getViewLifecycleOwner(), this.summaryObserver);
        return;
      }
      case 1: {
        List list = (List) obj;
        // The adapter and the entries field are both set from the same delivered list.
        this.fragment.adapter.setItems(list);
        this.fragment.entries = list;
        return;
      }
      case 2: {
        List list = (List) obj;
        this.fragment.adapter.setItems(list);
        this.fragment.entries = list;
        return;
      }
      case 3: {
        List list = (List) obj;
        this.fragment.adapter.setItems(list);
        this.fragment.entries = list;
        return;
      }
      case 4: {
        List list = (List) obj;
        this.fragment.adapter.setItems(list);
        this.fragment.entries = list;
        return;
      }
      case 5: {
        List list = (List) obj;
        this.fragment.adapter.setItems(list);
        this.fragment.entries = list;
        return;
      }
      case 6: {
        List list = (List) obj;
        this.fragment.adapter.setItems(list);
        this.fragment.entries = list;
        return;
      }
      case 7: {
        List list = (List) obj;
        this.fragment.adapter.setItems(list);
        this.fragment.entries = list;
        return;
      }
      default: {
        List list = (List) obj;
        this.fragment.adapter.setItems(list);
        this.fragment.entries = list;
        return;
      }
    }
  }
}
