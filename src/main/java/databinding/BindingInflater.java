package databinding;

/** Another name the callers use for the data-binding inflater: {@link app.databinding.BindingInflater}. */
public class BindingInflater extends app.databinding.BindingInflater {
}
