package host

/** AppCompatActivity under the name the subcategory screen uses. */
typealias HostActivity = androidx.appcompat.app.AppCompatActivity
