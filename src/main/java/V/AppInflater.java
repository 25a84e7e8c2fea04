package V;

/** Another name the list adapters use for the data-binding inflater: {@link app.databinding.BindingInflater}. */
public class AppInflater extends app.databinding.BindingInflater {
}
